/*
 * Binds a list of coupon codes to RecyclerView rows that show promo text, a header, a description
 * and an apply action. Each bind enables or greys out the apply text according to the item's
 * enable flag, and shows the item's error message when it is disabled. After layout, the
 * background image is stretched to the coupon frame's measured height. A tap on the apply text
 * goes to the listener with the row's layout position and the fixed code 1.
 */
package com.soldanex.subtlelabs.doodhvale.adapter;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.soldanex.subtlelabs.doodhvale.Interface.RecyclerViewClickListener;
import com.soldanex.subtlelabs.doodhvale.R;
import com.soldanex.subtlelabs.doodhvale.model.coupon_code_list_response.CodeList;

import java.util.List;

public class CouponListAdapter extends RecyclerView.Adapter<CouponListAdapter.MyViewHolder> {
    private List<CodeList> catLists;
    private Context context;
    /**
     * Listener for this adapter instance only.
     */
    private RecyclerViewClickListener itemListener;


    public CouponListAdapter(Context context, List<CodeList> catLists, RecyclerViewClickListener itemListener) {
        this.catLists = catLists;
        this.context = context;
        this.itemListener = itemListener;
    }


    @Override
    public MyViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        View itemView = LayoutInflater.from(parent.getContext()).inflate(R.layout.item_coupon_list, parent, false);
        return new MyViewHolder(itemView);
    }

    @Override
    public void onBindViewHolder(final MyViewHolder holder, final int position) {

        // Prefixing an empty string turns each value into text before setText, whatever its type.
        holder.promo_str.setText("" + catLists.get(position).getPromoStr());
        holder.header.setText("" + catLists.get(position).getHeader());
        holder.description.setText("" + catLists.get(position).getDescription());

        // Only 0 disables the apply action, and any other value enables it. Both branches set the
        // enabled state, colour and error visibility, so no earlier state is left on the row.
        if (catLists.get(position).getIsEnable() == 0) {
            holder.apply_tv.setEnabled(false);
            holder.apply_tv.setTextColor(context.getResources().getColor(R.color.greyed_out));
            holder.error_msg.setVisibility(View.VISIBLE);
            holder.error_msg.setText("" + catLists.get(position).getmErrorMsg());

        } else {
            holder.apply_tv.setEnabled(true);
            holder.apply_tv.setTextColor(context.getResources().getColor(R.color.coupon_orange));
            holder.error_msg.setVisibility(View.GONE);

        }


        // Stretch the background image to the measured height of the coupon frame
        holder.coupon_frame_ll.post(() -> {
            // This runs after the frame has been laid out, so getHeight returns the measured
            // height rather than the 0 it would give during binding.
            int height=holder.coupon_frame_ll.getHeight();
            ViewGroup.LayoutParams params = holder.coupon_bg.getLayoutParams();
            params.height = height;
            holder.coupon_bg.setLayoutParams(params);
        });
        // Marks the holder so RecyclerView does not reuse it for other positions.
        holder.setIsRecyclable(false);

    }


    @Override
    public int getItemCount() {
        return catLists.size();
    }


    public class MyViewHolder extends RecyclerView.ViewHolder implements View.OnClickListener {
        TextView promo_str, header, description, apply_tv, error_msg;
        LinearLayout coupon_frame_ll;
        ImageView coupon_bg;

        public MyViewHolder(View itemView) {
            super(itemView);
            promo_str = itemView.findViewById(R.id.promo_str);
            header = itemView.findViewById(R.id.header);
            description = itemView.findViewById(R.id.description);
            apply_tv = itemView.findViewById(R.id.apply_tv);
            error_msg = itemView.findViewById(R.id.error_msg);
            coupon_frame_ll = itemView.findViewById(R.id.coupon_frame_ll);
            coupon_bg = itemView.findViewById(R.id.coupon_bg);


            // Only the apply text gets the click handler, so taps elsewhere on the row are not
            // reported.
            apply_tv.setOnClickListener(this);

        }

        @Override
        public void onClick(View view) {

            if (view.getId() == R.id.apply_tv) {
                // getLayoutPosition gives the row's position in the current layout at the moment
                // of the click, and that position is passed together with code 1.
                itemListener.recyclerViewListClicked(view, (this.getLayoutPosition()), 1);
            }

        }
    }

}
