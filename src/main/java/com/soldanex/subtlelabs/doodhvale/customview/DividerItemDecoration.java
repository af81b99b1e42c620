package com.soldanex.subtlelabs.doodhvale.customview;

import android.content.Context;

/** The theme's list divider between the rows of a RecyclerView (androidx's decoration, under the name the app imports). */
public class DividerItemDecoration extends androidx.recyclerview.widget.DividerItemDecoration {

    public DividerItemDecoration(Context context, int orientation) {
        super(context, orientation);
    }
}
