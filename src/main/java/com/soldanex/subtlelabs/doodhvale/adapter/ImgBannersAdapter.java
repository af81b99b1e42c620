/*
 * Feeds a ViewPager with one page per InfoBanners entry. instantiateItem inflates the page, starts
 * a Glide load of the banner URL into its image and adds the page to the container. It returns the
 * view itself as the page key, which isViewFromObject compares by identity and destroyItem
 * removes. Taps go to the RecyclerViewClickListener the caller supplied.
 */
package com.soldanex.subtlelabs.doodhvale.adapter;

import android.app.Activity;
import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;

import androidx.annotation.NonNull;
import androidx.viewpager.widget.PagerAdapter;

import com.bumptech.glide.Glide;
import com.bumptech.glide.load.engine.DiskCacheStrategy;
import com.soldanex.subtlelabs.doodhvale.Interface.RecyclerViewClickListener;
import com.soldanex.subtlelabs.doodhvale.R;
import com.soldanex.subtlelabs.doodhvale.model.InfoBanners;

import java.util.List;

/**
 * Pages of the info banners on the delivery calendar. A tap reports the page position; the
 * caller acts on the position only, the id 10 is the same one the home info banners send.
 */
public class ImgBannersAdapter extends PagerAdapter {
    private Context context;
    private List<InfoBanners> infoBanners;
    private RecyclerViewClickListener itemListener;
    private Activity activity;
    private LayoutInflater layoutInflater;

    public ImgBannersAdapter(Context context, List<InfoBanners> infoBanners, RecyclerViewClickListener itemListener, Activity activity) {
        this.context = context;
        this.infoBanners = infoBanners;
        this.itemListener = itemListener;
        this.activity = activity;
        // The inflater is created once from the constructor's context and reused for every page.
        layoutInflater = LayoutInflater.from(context);
    }

    @Override
    public int getCount() {
        return infoBanners.size();
    }

    @Override
    public boolean isViewFromObject(@NonNull View view, @NonNull Object object) {
        // Identity works here because instantiateItem returns the page view itself as the key.
        return view == object;
    }

    @NonNull
    @Override
    public Object instantiateItem(@NonNull ViewGroup container, final int position) {
        View itemView = layoutInflater.inflate(R.layout.info_banner_row_layout, container, false);
        ImageView imageView = itemView.findViewById(R.id.image);

        // default_image shows while the URL loads and again if the load fails.
        // DiskCacheStrategy.ALL keeps the downloaded data and the decoded image on disk, so
        // revisiting a page skips the network.
        Glide.with(context)
                .load(infoBanners.get(position).getInfoBanner())
                .placeholder(R.drawable.default_image)
                .error(R.drawable.default_image)
                .diskCacheStrategy(DiskCacheStrategy.ALL)
                .into(imageView);

        // The listener captures the position the page was built for, and that is the index it
        // reports.
        itemView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                itemListener.recyclerViewListClicked(view, position, 10);
            }
        });

        // The pager does not attach pages itself. Without this addView the page would stay blank.
        container.addView(itemView);
        return itemView;
    }

    @Override
    public void destroyItem(@NonNull ViewGroup container, int position, @NonNull Object object) {
        // The object is the View that instantiateItem returned, so the cast holds.
        container.removeView((View) object);
    }
}
