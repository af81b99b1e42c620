/*
 * Shows the shopping cart as a RecyclerView list with one row per CartItemList: image, name with
 * unit, struck-through old price, current price and a quantity stepper. The plus and minus buttons
 * change the item's quantity in the shared list and report the new value to the CartActivity
 * through addUpdateCart. They then redraw the whole list, and a quantity that reaches zero drops
 * the row. getDefaultSavings reads the same list, so its total reflects any quantity changes made
 * through the buttons.
 */
package com.soldanex.subtlelabs.doodhvale.adapter;

import android.content.Context;
import android.graphics.Paint;
import android.graphics.Typeface;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;
import android.widget.Toast;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

import com.bumptech.glide.Glide;
import com.soldanex.subtlelabs.doodhvale.Interface.RecyclerViewClickListener;
import com.soldanex.subtlelabs.doodhvale.R;
import com.soldanex.subtlelabs.doodhvale.dairyapp.CartActivity;
import com.soldanex.subtlelabs.doodhvale.model.get_cart_list.CartItemList;

import java.util.List;

public class CartAdapter extends RecyclerView.Adapter<CartAdapter.MyViewHolder> {
    private List<CartItemList> cartItemLists;
    private Context context;
    private static RecyclerViewClickListener itemListener;
    private CartActivity cartActivity;
    private int imgWidth;
    private int imgHeight;
    private Typeface typeface;
    /**
     * Public and overwritten on every getDefaultSavings call, so it only holds the most recently
     * computed total.
     */
    public Double default_savings = 0.0;

    public CartAdapter(Context context, List<CartItemList> cartItemLists, CartActivity cartActivity) {
        this.cartItemLists = cartItemLists;
        this.context = context;
        this.cartActivity = cartActivity;
        CartAdapter.itemListener = itemListener;
        // The font is only loaded when a context is given; otherwise typeface stays null and
        // setTypeface later receives null.
        if (context != null)
            typeface = Typeface.createFromAsset(context.getAssets(), "fonts/Calibri.ttf");
    }

    @NonNull
    @Override
    public MyViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        View view = LayoutInflater.from(parent.getContext()).inflate(R.layout.cart_layout_adapter, parent, false);
        return new CartAdapter.MyViewHolder(view);
    }

    @Override
    public void onBindViewHolder(@NonNull MyViewHolder holder, final int position) {
        // The placeholder shows while the image loads, and the error drawable shows if the load
        // fails.
        Glide.with(context)
                .load(cartItemLists.get(position).getmProductImageS3Url())
                .placeholder(R.drawable.default_image)
                .error(R.drawable.default_image)
                .override(imgWidth, imgHeight)
                .into(holder.imageView);

        // Only the first entry of the price list feeds the unit label and both prices; when the
        // list is null the name is shown alone and the price views are left untouched.
        if (cartItemLists.get(position).getProductPriceList() != null) {
            holder.productName.setText(cartItemLists.get(position).getProductName() + " "
                    + cartItemLists.get(position).getProductPriceList().get(0).getQuantity() + " " +
                    cartItemLists.get(position).getProductPriceList().get(0).getUnit());

            holder.product_price_qty.setText(cartItemLists.get(position).getProductPriceList().get(0).getQuantity() + " " + cartItemLists.get(position).getProductPriceList().get(0).getUnit());
        } else {
            holder.productName.setText(cartItemLists.get(position).getProductName());

        }
        if (cartItemLists.get(position).getProductPriceList() != null)
            holder.flat_price.setText("\u20b9" + cartItemLists.get(position).getProductPriceList().get(0).getProductPreSlasher());
        // The strike-through flag is OR-ed into the existing flags so other paint flags survive,
        // and it is applied even when no price was set.
        holder.flat_price.setPaintFlags(holder.flat_price.getPaintFlags() | Paint.STRIKE_THRU_TEXT_FLAG);
        holder.flat_price.setTypeface(typeface);
        if (cartItemLists.get(position).getProductPriceList() != null)
            holder.product_price.setText("\u20b9" + cartItemLists.get(position).getProductPriceList().get(0).getMrp());
        // Concatenating with an empty string passes text; passing the bare int to setText would be
        // read as a string resource id.
        holder.product_qnty.setText("" + cartItemLists.get(position).getQuantity());

        holder.minus.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                // The position is read from the holder at click time rather than from the bound
                // position, because rows shift after removals and full redraws.
                int qty = cartItemLists.get(holder.getAdapterPosition()).getQuantity();
                qty--;

                cartItemLists.get(holder.getAdapterPosition()).setQuantity(qty);
                cartActivity.addUpdateCart("" + cartItemLists.get(holder.getAdapterPosition()).getProductId(), "" + qty, false);
                // The zero quantity is reported before the row is dropped: a quantity of 1 becomes
                // 0, addUpdateCart is called with "0", and only then is the item removed from the
                // list.
                if(qty == 0){
                    cartItemLists.remove(holder.getAdapterPosition());
                }
                // A full redraw rebinds every row, so each row picks up the new quantity and
                // positions after a removal.
                notifyDataSetChanged();

            }
        });

        holder.plus.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                int qty = cartItemLists.get(holder.getAdapterPosition()).getQuantity();
                // Increases are capped at the item's max order quantity: with a max of 5 and a
                // current quantity of 5, the toast is shown and nothing is sent.
                if (qty < cartItemLists.get(holder.getAdapterPosition()).getMaxOrderQuantity()) {
                    qty++;
                    cartItemLists.get(holder.getAdapterPosition()).setQuantity(qty);
                    cartActivity.addUpdateCart("" + cartItemLists.get(holder.getAdapterPosition()).getProductId(), "" + qty, false);
                    // Only the increase path asks the activity to show the place-order control.
                    cartActivity.checkPlaceOrderVisibility(true);
                    notifyDataSetChanged();
                } else {

                    Toast.makeText(context, "Max Quantity Reached", Toast.LENGTH_SHORT).show();
                }
            }
        });

        // Marking the holder non-recyclable keeps its views and the click listeners attached to
        // this row from being reused for another row.
        holder.setIsRecyclable(false);

    }

    /**
     * Sums (pre-slasher price minus MRP) times quantity over items that have a price list, using
     * each item's first price entry; for example 60 and 50 at quantity 2 add 20.
     */
    public Double getDefaultSavings() {
        default_savings = 0.0;
        for (int i = 0; i < cartItemLists.size(); i++)
            if (cartItemLists.get(i).getProductPriceList() != null)
                default_savings = default_savings + (cartItemLists.get(i).getProductPriceList().get(0).getProductPreSlasher() - cartItemLists.get(i).getProductPriceList().get(0).getMrp())*cartItemLists.get(i).getQuantity();
        return default_savings;
    }

    @Override
    public int getItemCount() {
        return cartItemLists.size();
    }

    /**
     * Looks up each child view once so binding does not repeat findViewById.
     */
    public class MyViewHolder extends RecyclerView.ViewHolder {
        ImageView imageView;
        TextView productName, product_price, product_qnty, minus, plus, product_price_qty, flat_price;

        public MyViewHolder(@NonNull View itemView) {
            super(itemView);
            imageView = itemView.findViewById(R.id.product_image);
            productName = itemView.findViewById(R.id.productName);
            product_price = itemView.findViewById(R.id.product_price);
            product_qnty = itemView.findViewById(R.id.product_qnty);
            minus = itemView.findViewById(R.id.minus);
            plus = itemView.findViewById(R.id.plus);
            product_price_qty = itemView.findViewById(R.id.product_price_qty);
            flat_price = itemView.findViewById(R.id.flat_price);


        }
    }
}
