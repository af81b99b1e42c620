/*
 * Callback that receives the clicked View and an int position.
 */
package com.soldanex.subtlelabs.doodhvale.listener;

import android.view.View;

public interface OnItemClickListener {

    void onClick(View view, int position);
}
