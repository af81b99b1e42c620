/*
 * A RecyclerView adapter for referral banners. The constructor derives one banner size from the
 * screen width, and each MyViewHolder applies it to its ImageView at creation and forwards taps to
 * itemListener. onBindViewHolder only loads the banner URL for the position through Glide. Because
 * MyViewHolder is an inner class, all holders read the same img_width and img_height.
 */
package com.soldanex.subtlelabs.doodhvale.adapter;

import android.app.Activity;
import android.content.Context;
import android.util.DisplayMetrics;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

import com.bumptech.glide.Glide;
import com.bumptech.glide.load.engine.DiskCacheStrategy;
import com.soldanex.subtlelabs.doodhvale.Interface.RecyclerViewClickListener;
import com.soldanex.subtlelabs.doodhvale.R;
import com.soldanex.subtlelabs.doodhvale.model.ResponseReferralBanner;

import java.util.List;

/**
 * Horizontal row of referral banners on the home screen. A tap reports the row position with id 5.
 */
public class ReferralBannerAdapter extends RecyclerView.Adapter<ReferralBannerAdapter.MyViewHolder> {
    private Context context;
    private List<ResponseReferralBanner> referralBanners;
    private RecyclerViewClickListener itemListener;
    private Activity activity;
    private int img_width, img_height;

    public ReferralBannerAdapter(Context context, List<ResponseReferralBanner> referralBanners, RecyclerViewClickListener itemListener, Activity activity) {
        this.context = context;
        this.referralBanners = referralBanners;
        this.itemListener = itemListener;
        this.activity = activity;
        // A null activity leaves the sizes at 0, so holders keep the referal_banner_row_layout
        // size.
        if (activity != null) {
            // Banner 80% of the screen width wide, with a height of 45% of that width
            DisplayMetrics displayMetrics = new DisplayMetrics();
            activity.getWindowManager().getDefaultDisplay().getMetrics(displayMetrics);
            // For example, a 1440 px wide screen gives 1440*80/100 = 1152 px wide and 1152*45/100
            // = 518 px high. Integer division drops the .4.
            img_width = (displayMetrics.widthPixels * 80) / 100;
            img_height = (img_width * 45) / 100;
        }
    }

    public class MyViewHolder extends RecyclerView.ViewHolder implements View.OnClickListener {
        ImageView imageView;

        public MyViewHolder(View view) {
            super(view);
            imageView = view.findViewById(R.id.image);
            // This guard keeps the layout's size whenever no activity supplied screen metrics.
            if (img_width > 0) {
                // The params are changed in place before the first layout, so no setLayoutParams
                // call is needed for the change to apply.
                imageView.getLayoutParams().width = img_width;
                imageView.getLayoutParams().height = img_height;
            }
            view.setOnClickListener(this);
        }

        @Override
        public void onClick(View view) {
            // getLayoutPosition is taken at tap time, so the reported index matches the row's
            // current layout place.
            itemListener.recyclerViewListClicked(view, this.getLayoutPosition(), 5);
        }
    }

    @NonNull
    @Override
    public MyViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        View itemView = LayoutInflater.from(parent.getContext())
                .inflate(R.layout.referal_banner_row_layout, parent, false);
        return new MyViewHolder(itemView);
    }

    @Override
    public void onBindViewHolder(@NonNull MyViewHolder holder, int position) {
        // A new load into a recycled holder cancels the one it held before. default_image shows
        // while loading and after a failure.
        Glide.with(context)
                .load(referralBanners.get(position).getReferralBanner())
                .placeholder(R.drawable.default_image)
                .error(R.drawable.default_image)
                .diskCacheStrategy(DiskCacheStrategy.ALL)
                .into(holder.imageView);
    }

    @Override
    public int getItemCount() {
        return referralBanners.size();
    }
}
