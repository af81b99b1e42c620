package com.soldanex.subtlelabs.doodhvale.Interface;

import android.view.View;

public interface AutoTextSearchIntereface {

    void onClick(View view);
    /**
     * Called with the search text: the name of the product entry that was clicked.
     */
    void productViewListClicked(String searchText);
}
