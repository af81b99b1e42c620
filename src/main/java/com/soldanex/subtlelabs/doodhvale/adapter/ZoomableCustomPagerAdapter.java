/*
 * Supplies ViewPager pages, one per feedback resource. Each page inflates a zoomable item layout
 * and has Glide load the resource URL into its image, caching both source and decoded data on
 * disk. Pages are added to the container when created and removed when destroyed. Because
 * getItemPosition always returns POSITION_NONE, the pager discards and rebuilds every page
 * whenever it is notified of a change.
 */
package com.soldanex.subtlelabs.doodhvale.adapter;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;

import androidx.viewpager.widget.PagerAdapter;

import com.bumptech.glide.Glide;
import com.bumptech.glide.load.engine.DiskCacheStrategy;
import com.soldanex.subtlelabs.doodhvale.R;
import com.soldanex.subtlelabs.doodhvale.model.get_feedback_list.ResourcesItem;

import java.util.List;

public class ZoomableCustomPagerAdapter extends PagerAdapter {

    private Context mContext;
    private LayoutInflater mLayoutInflater;
    private int[] mResources;
    private List<ResourcesItem> list;

    public ZoomableCustomPagerAdapter(Context context, List<ResourcesItem> file_url) {
        mContext = context;
        this.list = file_url;
        mLayoutInflater = (LayoutInflater)context.getSystemService(Context.LAYOUT_INFLATER_SERVICE);
    }

    /**
     * Swaps in the new list without notifying the pager. The caller must then call
     * notifyDataSetChanged so the pager reads the new count and rebuilds its pages.
     */
    public void updateList(List<ResourcesItem> file_url1) {
        this.list = file_url1;
    }

    @Override
    public int getCount() {
        return list.size();
    }

    @Override
    public boolean isViewFromObject(View container, Object object) {
        // The page object is the inflated root view itself, so this cast needs the root of
        // zoomable_pager_item to be a LinearLayout.
        return container == ((LinearLayout) object);
    }

    @Override
    public Object instantiateItem(ViewGroup container, int position) {
        View itemView = mLayoutInflater.inflate(R.layout.zoomable_pager_item, container, false);

        ImageView pro_image = itemView.findViewById(R.id.pro_image);
        Glide.with(mContext)
                .load(list.get(position).getResourceUrl())
                .placeholder(R.drawable.default_image)
                .error(R.drawable.default_image)
                .diskCacheStrategy(DiskCacheStrategy.ALL)
                .into(pro_image);

        // The page must be attached here, because the ViewPager only shows views that the adapter
        // adds to the container.
        container.addView(itemView);

        return itemView;
    }

    @Override
    public void destroyItem(ViewGroup container, int position, Object object) {
        // Removes the same root view that instantiateItem added and returned for this position.
        container.removeView((LinearLayout) object);
    }

    @Override
    public int getItemPosition(Object object) {
        // No page keeps its position, so after notifyDataSetChanged every page is recreated and
        // content from updateList appears even at positions that already existed.
        return POSITION_NONE;
    }

}
