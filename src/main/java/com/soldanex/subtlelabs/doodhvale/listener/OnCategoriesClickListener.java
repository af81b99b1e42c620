/*
 * Callback that receives a clicked category's list position and its Tag.
 */
package com.soldanex.subtlelabs.doodhvale.listener;

import com.soldanex.subtlelabs.doodhvale.model.category_list.Tag;

public interface OnCategoriesClickListener {
    void onCategoriesClick(int position, Tag tag);
}
