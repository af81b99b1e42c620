package com.soldanex.subtlelabs.doodhvale.model.get_pdp_product_list;

import java.io.Serializable;

/**
 * One entry of PDPDetails' pdp_faqs_list. No caller reads a member of it, so Gson skips its keys.
 * It is Serializable because PDPDetails, which holds the list, is.
 */
public class PDPFaqsList implements Serializable {

}
