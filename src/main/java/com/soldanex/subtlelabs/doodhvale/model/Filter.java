package com.soldanex.subtlelabs.doodhvale.model;

import java.io.Serializable;

/**
 * One entry of a product list's "filter_list". No caller reads a member of it, so Gson skips its
 * keys. It is Serializable because Product, which holds the list, is.
 */
public class Filter implements Serializable {

}
