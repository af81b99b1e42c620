/*
 * Shows one day's order items in a ListView. getView inflates my_order_layout_adapter only for a
 * new row and caches its image and four texts in a ViewHolder set as the view's tag. On every call
 * it rebinds them from the ItemList at the position. The product image comes through Glide, and
 * the remaining fields are plain strings built from the item's getters.
 */
package com.soldanex.subtlelabs.doodhvale.adapter;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.ImageView;
import android.widget.TextView;

import com.bumptech.glide.Glide;
import com.soldanex.subtlelabs.doodhvale.R;
import com.soldanex.subtlelabs.doodhvale.fragment.MyOrderFragment;
import com.soldanex.subtlelabs.doodhvale.model.get_customer_order_detail.ItemList;

import java.util.List;

/**
 * Rows of one day's order: product image, name, quantity and unit, amount and MRP. The order
 * level actions (cancel, repeat) stay on MyOrderFragment's own buttons.
 */
public class MyOrderAdapter extends BaseAdapter {
    private Context context;
    private List<ItemList> itemLists;
    private MyOrderFragment myOrderFragment;

    public MyOrderAdapter(Context context, List<ItemList> itemLists, MyOrderFragment myOrderFragment) {
        this.context = context;
        this.itemLists = itemLists;
        this.myOrderFragment = myOrderFragment;
    }

    @Override
    public int getCount() {
        return itemLists.size();
    }

    @Override
    public Object getItem(int position) {
        return itemLists.get(position);
    }

    @Override
    public long getItemId(int position) {
        return position;
    }

    @Override
    public View getView(int position, View view, ViewGroup parent) {
        ViewHolder holder;
        // A null view means there is no row to recycle. A recycled row brings its holder back
        // through getTag.
        if (view == null) {
            view = LayoutInflater.from(context).inflate(R.layout.my_order_layout_adapter, parent, false);
            holder = new ViewHolder();
            holder.product_image = view.findViewById(R.id.product_image);
            holder.product_name = view.findViewById(R.id.product_name);
            holder.quantity = view.findViewById(R.id.quantity);
            holder.product_price = view.findViewById(R.id.product_price);
            holder.unit_price = view.findViewById(R.id.unit_price);
            view.setTag(holder);
        } else {
            holder = (ViewHolder) view.getTag();
        }

        ItemList item = itemLists.get(position);
        // Glide cancels any earlier request aimed at the same ImageView. A recycled row therefore
        // settles on this item's image rather than the last one's. default_image covers loading
        // and failure.
        Glide.with(context)
                .load(item.getmItemImageUrl())
                .placeholder(R.drawable.default_image)
                .error(R.drawable.default_image)
                .into(holder.product_image);
        holder.product_name.setText(item.getItemName());
        // Concatenating with "" shows a missing quantity as "null" instead of throwing.
        holder.quantity.setText("" + item.getItemQuantity() + " x " + item.getItemUnit());
        holder.product_price.setText("\u20b9" + item.getItemAmount());
        holder.unit_price.setText("MRP \u20b9" + item.getItemMrp());

        return view;
    }

    private static class ViewHolder {
        ImageView product_image;
        TextView product_name, quantity, product_price, unit_price;
    }
}
