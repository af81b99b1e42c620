/*
 * Lists product USP tags, one row per tag, each with its detail text and an icon that Glide loads
 * from the tag's URL. A default image shows while the icon loads or if loading fails. Rows follow
 * the order of the list passed to the constructor.
 */
package com.soldanex.subtlelabs.doodhvale.adapter;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.bumptech.glide.Glide;
import com.soldanex.subtlelabs.doodhvale.R;
import com.soldanex.subtlelabs.doodhvale.model.get_pdp_product_list.PDPUspTagList;

import java.util.ArrayList;

public class UspTagListAdapter extends RecyclerView.Adapter<UspTagListAdapter.MyViewHolder> {
    private ArrayList<PDPUspTagList> catLists;
    private Context context;

    public class MyViewHolder extends RecyclerView.ViewHolder {

        TextView hero_head_tv;
        ImageView promo_img;

        public MyViewHolder(View view) {
            super(view);
            hero_head_tv = view.findViewById(R.id.hero_head_tv);
            promo_img = view.findViewById(R.id.promo_img);

        }
    }

    /**
     * Keeps the given list itself, and getItemCount reads its current size.
     */
    public UspTagListAdapter(Context ctx, ArrayList<PDPUspTagList> container) {
        this.catLists = container;
        this.context = ctx;
    }

    @Override
    public UspTagListAdapter.MyViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        View itemView = LayoutInflater.from(parent.getContext())
                .inflate(R.layout.usp_tag_list_row, parent, false);
        return new UspTagListAdapter.MyViewHolder(itemView);
    }

    @Override
    public void onBindViewHolder(UspTagListAdapter.MyViewHolder holder, int position) {
        // Concatenating with an empty string turns a null detail into the text "null", so null is
        // never passed to setText.
        holder.hero_head_tv.setText("" + catLists.get(position).getTag_detail());
        Glide.with(context)
                .load(catLists.get(position).getIcon_url())
                .placeholder(R.drawable.default_image)
                .error(R.drawable.default_image)
                .into(holder.promo_img);
        // Stops this holder from being reused for another position.
        holder.setIsRecyclable(false);
    }

    @Override
    public int getItemCount() {
        return catLists.size();
    }

}
