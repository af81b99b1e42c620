package com.soldanex.subtlelabs.doodhvale.model.get_pdp_product_list;

import java.io.Serializable;

/**
 * One row of PDPDetails' pdp_ingredient_table. No caller reads a member of it, so Gson skips its
 * keys. It is Serializable because PDPDetails, which holds the list, is.
 */
public class PDPIngredientTable implements Serializable {

}
