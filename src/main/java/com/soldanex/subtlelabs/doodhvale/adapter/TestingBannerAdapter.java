/*
 * Lists testing banners in a RecyclerView, picking each row's image from a bundled drawable chosen
 * by the banner's action string. Glide loads the chosen drawable into the row's ImageView. Row
 * taps go to a listener stored in a static field, with the tapped layout position and a fixed
 * third argument of 6. Each bound holder is marked non-recyclable.
 */
package com.soldanex.subtlelabs.doodhvale.adapter;

import android.content.Context;
import android.graphics.drawable.Drawable;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.bumptech.glide.Glide;
import com.bumptech.glide.load.engine.DiskCacheStrategy;
import com.soldanex.subtlelabs.doodhvale.Interface.RecyclerViewClickListener;
import com.soldanex.subtlelabs.doodhvale.R;
import com.soldanex.subtlelabs.doodhvale.model.ResponseTestingBanner;

import java.util.List;

public class TestingBannerAdapter extends RecyclerView.Adapter<TestingBannerAdapter.MyViewHolder> {

    private List<ResponseTestingBanner> testingLists;
    private Context context;
    /**
     * Static, so it is shared by every instance: each new adapter replaces the listener that all
     * existing holders call.
     */
    private static RecyclerViewClickListener itemListener;
    /**
     * Scratch value for the current bind only; it is reset to null at the start of each
     * onBindViewHolder.
     */
    private Drawable testingBannerImg;

    public TestingBannerAdapter(Context mContext, List<ResponseTestingBanner> banners, RecyclerViewClickListener listener) {
        this.testingLists = banners;
        this.context = mContext;
        TestingBannerAdapter.itemListener = listener;
    }

    public class MyViewHolder extends RecyclerView.ViewHolder implements View.OnClickListener {

        TextView productName, outOfStock;
        ImageView imageView;

        public MyViewHolder(View view) {
            super(view);
            // The whole row view is the click target, handled by onClick below.
            view.setOnClickListener(this);
            imageView = view.findViewById(R.id.image);
            productName = view.findViewById(R.id.p_name);
            outOfStock = view.findViewById(R.id.text_over_image);
        }

        @Override
        public void onClick(View view) {
            // Reports getLayoutPosition, the position as currently laid out, with the constant 6
            // as the third argument.
            itemListener.recyclerViewListClicked(view, this.getLayoutPosition(), 6);
        }
    }

    @Override
    public TestingBannerAdapter.MyViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        // Inflated against the parent for its layout params but not attached, because RecyclerView
        // attaches the row itself.
        View itemView = LayoutInflater.from(parent.getContext())
                .inflate(R.layout.testing_banner_row_layout, parent, false);
        return new TestingBannerAdapter.MyViewHolder(itemView);
    }

    @Override
    public void onBindViewHolder(TestingBannerAdapter.MyViewHolder holder, int position) {
        // Actions are matched exactly and case-sensitively. An unmatched action leaves the drawable
        // null, so the default image is shown.
        testingBannerImg = null;
        if (testingLists.get(position).getTestingAction().equals("daily_milk_test_report"))
            testingBannerImg = context.getResources().getDrawable(R.drawable.test_daily_new);
        else if (testingLists.get(position).getTestingAction().equals("cow_milk_test_report"))
            testingBannerImg = context.getResources().getDrawable(R.drawable.test_lab_new);
        else if (testingLists.get(position).getTestingAction().equals("urea_test"))
            testingBannerImg = context.getResources().getDrawable(R.drawable.test_urea_new_video);
        else if (testingLists.get(position).getTestingAction().equals("starch_test"))
            testingBannerImg = context.getResources().getDrawable(R.drawable.test_starch_new_video);
        else if (testingLists.get(position).getTestingAction().equals("detergent_test"))
            testingBannerImg = context.getResources().getDrawable(R.drawable.test_detergent_new_video);
        else if (testingLists.get(position).getTestingAction().equals("purity_test"))
            testingBannerImg = context.getResources().getDrawable(R.drawable.test_purity_new_video);

        Glide.with(context)
                .load(testingBannerImg)
                .placeholder(R.drawable.default_image)
                .error(R.drawable.default_image)
                .diskCacheStrategy(DiskCacheStrategy.ALL)
                .into(holder.imageView);
        // Tells RecyclerView not to reuse this holder for another position while the flag is set.
        holder.setIsRecyclable(false);
    }

    @Override
    public int getItemCount() {
        return testingLists.size();
    }

}
