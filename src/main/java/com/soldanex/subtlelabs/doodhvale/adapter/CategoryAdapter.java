/*
 * Supplies category rows to an AdapterView, each showing a category name and a square image loaded
 * with Glide. The constructor works out the image side once from the screen width, and getView
 * applies that size to each newly inflated row and to every Glide request. Rows are reused through
 * a ViewHolder kept in the view tag. A tap on a row goes to the shared click listener with the row
 * position and the fixed code 7.
 */
package com.soldanex.subtlelabs.doodhvale.adapter;

import android.app.Activity;
import android.content.Context;
import android.util.DisplayMetrics;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.ImageView;
import android.widget.TextView;

import com.bumptech.glide.Glide;
import com.bumptech.glide.load.engine.DiskCacheStrategy;
import com.soldanex.subtlelabs.doodhvale.Interface.RecyclerViewClickListener;
import com.soldanex.subtlelabs.doodhvale.R;
import com.soldanex.subtlelabs.doodhvale.model.category_list.CatList;

import java.util.List;

public class CategoryAdapter extends BaseAdapter {
    private List<CatList> catLists;
    private Context context;

    private RecyclerViewClickListener itemListener;
    /**
     * Side length in pixels shared by every row image. Only the constructor sets these, so both
     * stay 0 when no activity is given.
     */
    private int img_width, img_height;
    private Activity activity;


    public CategoryAdapter(Context context, List<CatList> catLists, RecyclerViewClickListener itemListener, Activity activity) {
        this.catLists = catLists;
        this.context = context;
        this.activity = activity;
        this.itemListener = itemListener;
        DisplayMetrics displayMetrics = new DisplayMetrics();
        if (activity != null) {

            // Square image whose side is 70% of 43% of the screen width
            activity.getWindowManager().getDefaultDisplay().getMetrics(displayMetrics);
            // On a 1080-pixel-wide screen, 1080*43/100 = 464 and then 464*70/100 = 324, so each
            // image is 324 by 324. Integer division drops the fraction at each step.
            img_width = displayMetrics.widthPixels;
            img_width = (img_width * 43) / 100;
            img_width = (img_width * 70) / 100;
            img_height = img_width;

        }

    }

    @Override
    public int getCount() {
        return catLists.size();
    }

    @Override
    public Object getItem(int position) {
        return catLists.get(position);
    }

    @Override
    public long getItemId(int position) {
        // The position itself is the id, so ids follow list order, not the items.
        return position;
    }

    @Override
    public View getView(final int position, View view, ViewGroup parent) {
        ViewHolder holder;
        // A null view means there is no recycled row, so a new row is inflated and its holder is
        // built once. The image size is set only here because recycled rows already carry it.
        if (view == null) {
            LayoutInflater inflater = LayoutInflater.from(context);
            view = inflater.inflate(R.layout.category_row_layout, parent, false);
            holder = new ViewHolder();
            holder.imageView = view.findViewById(R.id.image);
            holder.cat_name = view.findViewById(R.id.cat_name);
            holder.imageView.getLayoutParams().width = img_width;
            holder.imageView.getLayoutParams().height = img_height;
            view.setTag(holder);
        } else {
            holder = (ViewHolder) view.getTag();
        }

        // Two fields decide the image. A null getCatImageUrl loads the bundled default. Otherwise
        // the default is used when getCatImageUrlNew equals "empty" in any letter case, and
        // getCatImageUrlNew is loaded in all other cases.
        CatList catList = catLists.get(position);
        if (catList.getCatImageUrl() != null) {
            if ("empty".equalsIgnoreCase(catList.getCatImageUrlNew())) {
                Glide.with(context)
                        .load(R.drawable.default_image)
                        .placeholder(R.drawable.default_image)
                        .error(R.drawable.default_image)
                        .override(img_width, img_height)
                        .diskCacheStrategy(DiskCacheStrategy.ALL)
                        .into(holder.imageView);
            } else {
                Glide.with(context)
                        .load(catList.getCatImageUrlNew())
                        .placeholder(R.drawable.default_image)
                        .error(R.drawable.default_image)
                        .override(img_width, img_height)
                        .into(holder.imageView);
            }
        } else {
            Glide.with(context)
                    .load(R.drawable.default_image)
                    .override(img_width, img_height)
                    .into(holder.imageView);
        }
        holder.cat_name.setText((catList.getCatName()));


        // The listener is set on every bind, not only at inflation, so a recycled row reports its
        // current position rather than the one it was built for.
        view.setOnClickListener(view1 -> {

            itemListener.recyclerViewListClicked(view1, position, 7);
        });


        return view;
    }

    private static class ViewHolder {
        ImageView imageView;
        TextView cat_name;
    }
}
