package com.soldanex.subtlelabs.doodhvale.model.get_pdp_product_list;

import java.io.Serializable;

/**
 * The delivery_slot object of a PDP product. No caller reads a member of it, so Gson skips its
 * keys. It is Serializable because ProductList, which holds it, is.
 */
public class DeliverySlot implements Serializable {

}
