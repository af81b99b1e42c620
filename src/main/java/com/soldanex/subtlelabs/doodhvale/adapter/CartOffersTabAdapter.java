/*
 * Lists coupon codes in a RecyclerView, with one row per CodeList showing its promo string, header
 * and description. A coupon whose enable flag is 0 also shows its error message. Tapping the copy
 * icon copies the promo text shown in that row to the system clipboard. The click listener passed
 * to the constructor is kept in a static field, which every instance shares.
 */
package com.soldanex.subtlelabs.doodhvale.adapter;

import android.app.Activity;
import android.content.ClipData;
import android.content.ClipboardManager;
import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

import com.soldanex.subtlelabs.doodhvale.Interface.RecyclerViewClickListener;
import com.soldanex.subtlelabs.doodhvale.R;
import com.soldanex.subtlelabs.doodhvale.model.coupon_code_list_response.CodeList;

import java.util.List;

public class CartOffersTabAdapter extends RecyclerView.Adapter<CartOffersTabAdapter.MyViewHolder> {
    private List<CodeList> catLists;
    private Context context;
    private Activity activity;
    private int img_width, img_height;
    private static RecyclerViewClickListener itemListener;

    public CartOffersTabAdapter(Context context, List<CodeList> mCatList, RecyclerViewClickListener itemListener) {
        this.catLists = mCatList;
        this.context = context;
        CartOffersTabAdapter.itemListener = itemListener;

    }

    @NonNull
    @Override
    public MyViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        View view = LayoutInflater.from(parent.getContext()).inflate(R.layout.cart_item_coupon_list, parent, false);
        return new MyViewHolder(view);
    }

    @Override
    public void onBindViewHolder(@NonNull CartOffersTabAdapter.MyViewHolder holder, int position) {
        // Concatenating with an empty string always yields text; a null value would appear as
        // "null".
        holder.promo_str.setText("" + catLists.get(position).getPromoStr());
        holder.header.setText("" + catLists.get(position).getHeader());
        holder.description.setText("" + catLists.get(position).getDescription());
        // Only a flag of exactly 0 shows the error text; any other value hides the error view and
        // enables the copy icon.
        if (catLists.get(position).getIsEnable() == 0) {
            holder.error_msg.setVisibility(View.VISIBLE);
            holder.error_msg.setText("" + catLists.get(position).getmErrorMsg());
        } else {
            holder.copy_code.setEnabled(true);
            holder.error_msg.setVisibility(View.GONE);
        }
        // Stretch the background image to the measured height of the coupon frame
        holder.coupon_frame_ll.post(() -> {
            // Posting defers the read until the layout pass, so getHeight returns the frame's
            // measured height instead of 0 on the first bind.
            int ri = holder.coupon_frame_ll.getHeight();
            ViewGroup.LayoutParams lp = holder.coupon_bg.getLayoutParams();
            lp.height = ri;
            holder.coupon_bg.setLayoutParams(lp);
        });

        // Non-recyclable holders keep the posted height adjustment tied to the row it was measured
        // for.
        holder.setIsRecyclable(false);
    }


    @Override
    public int getItemCount() {
        return catLists.size();
    }

    public class MyViewHolder extends RecyclerView.ViewHolder implements View.OnClickListener {
        TextView promo_str, header, description, error_msg;
        ImageView copy_code, coupon_bg;
        LinearLayout coupon_frame_ll;

        public MyViewHolder(@NonNull View itemView) {
            super(itemView);
            promo_str = itemView.findViewById(R.id.promo_str);
            header = itemView.findViewById(R.id.header);
            description = itemView.findViewById(R.id.description);
            copy_code = itemView.findViewById(R.id.copy_code);
            error_msg = itemView.findViewById(R.id.error_msg);
            coupon_frame_ll = itemView.findViewById(R.id.coupon_frame_ll);
            coupon_bg = itemView.findViewById(R.id.coupon_bg);
            copy_code.setOnClickListener(this);
        }

        @Override
        public void onClick(View view) {
            // One listener serves the holder, so the view id decides the action.
            if (view.getId() == R.id.copy_code) {
                // Copies the text currently displayed rather than reading the model, cast directly
                // to String.
                copyToClipboard((String) promo_str.getText());
            }
        }


        private void copyToClipboard(String str) {
            // Uses the adapter's context to reach the system clipboard service and replaces the
            // primary clip with a plain-text clip labelled "Copied Text".
            ClipboardManager clipboard = (ClipboardManager) context.getSystemService(Context.CLIPBOARD_SERVICE);
            ClipData clip = ClipData.newPlainText("Copied Text", str);
            clipboard.setPrimaryClip(clip);
        }
    }
}
