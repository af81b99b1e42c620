/*
 * Renders coupon codes as cards showing promo text, header and description. Taps on a card's apply
 * button go to the listener given at construction, together with the row position. A coupon whose
 * enable flag is 0 gets a disabled, greyed apply button and its error message. Any other value
 * gets an enabled green button with no message. After layout, each card's background image is
 * resized to the height of its content frame.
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

public class WalletCouponListAdapter extends RecyclerView.Adapter<WalletCouponListAdapter.MyViewHolder> {
    private List<CodeList> catLists;
    private Context context;
    /**
     * Held per instance, so each adapter sends apply taps from its own coupon list to its own
     * listener.
     */
    private RecyclerViewClickListener itemListener;

    /**
     * Looks up the card's views once and handles clicks on its own apply button.
     */
    public class MyViewHolder extends RecyclerView.ViewHolder implements View.OnClickListener{

        ImageView imageView, coupon_bg;
        TextView promo_str, header, description,  apply_tv, error_msg;
        LinearLayout coupon_frame_ll;

        public MyViewHolder(View view) {
            super(view);
            promo_str = view.findViewById(R.id.promo_str);
            header = view.findViewById(R.id.header);
            description = view.findViewById(R.id.description);
            apply_tv = view.findViewById(R.id.apply_tv);
             error_msg = view.findViewById(R.id.error_msg);
            coupon_frame_ll = view.findViewById(R.id.coupon_frame_ll);
            coupon_bg = view.findViewById(R.id.coupon_bg);
            apply_tv.setOnClickListener(this);
        }

        @Override
        public void onClick(View view) {
            // Only the apply button registers this handler, so only its id is matched.
            // getLayoutPosition gives the row as it is currently drawn, and a fixed 1 is passed as
            // the third argument.
            switch (view.getId()) {
                case R.id.apply_tv:
                    itemListener.recyclerViewListClicked(view, this.getLayoutPosition(), 1);
                    break;
            }

        }
    }

    public WalletCouponListAdapter(Context ctx, List<CodeList> container, RecyclerViewClickListener listener) {
        this.catLists = container;
        this.context = ctx;
        itemListener = listener;
    }

    @Override
    public WalletCouponListAdapter.MyViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        View itemView = LayoutInflater.from(parent.getContext())
                .inflate(R.layout.new_item_coupon_list, parent, false);
        return new WalletCouponListAdapter.MyViewHolder(itemView);
    }

    @Override
    public void onBindViewHolder(WalletCouponListAdapter.MyViewHolder holder, int position) {
        // The empty-string prefix turns a null field into the text "null" instead of passing null
        // to setText.
        holder.promo_str.setText("" + catLists.get(position).getPromoStr());
        holder.header.setText("" + catLists.get(position).getHeader());
        holder.description.setText("" + catLists.get(position).getDescription());
        // Only exactly 0 disables the coupon. Both branches set the button state, its colour and
        // the message visibility, so no row keeps the look of an earlier bind.
        if (catLists.get(position).getIsEnable() == 0){
            holder.apply_tv.setEnabled(false);
            holder.apply_tv.setTextColor(context.getResources().getColor(R.color.greyed_out));
            holder.error_msg.setVisibility(View.VISIBLE);
            holder.error_msg.setText(""+ catLists.get(position).getmErrorMsg());
        } else {
            holder.apply_tv.setEnabled(true);
            holder.apply_tv.setTextColor(context.getResources().getColor(R.color.coupon_green));
            holder.error_msg.setVisibility(View.GONE);
        }

       // Posted so that it runs after the frame has been measured, because before layout getHeight
       // returns 0. For example, a frame laid out at 180 px makes the background image 180 px
       // tall.
       holder.coupon_frame_ll.post(() -> {
           int linear_heights = holder.coupon_frame_ll.getHeight();
           ViewGroup.LayoutParams layoutParams = holder.coupon_bg.getLayoutParams();
           layoutParams.height = linear_heights;
           holder.coupon_bg.setLayoutParams(layoutParams);
            });
       // Keeps this holder tied to its row, so the posted resize is never applied to a holder
       // rebound to another coupon.
       holder.setIsRecyclable(false);
    }

    @Override
    public int getItemCount() {
        // The count is read live from the list passed in, so changes to that list show up only
        // after the adapter is notified.
        return catLists.size();
    }

}
