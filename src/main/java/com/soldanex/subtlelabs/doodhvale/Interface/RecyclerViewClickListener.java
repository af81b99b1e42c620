/*
 * Callback reporting a clicked list row's view, position and id.
 */
package com.soldanex.subtlelabs.doodhvale.Interface;

import android.view.View;

public interface RecyclerViewClickListener {


    void recyclerViewListClicked(View v, int position, int id);


}
