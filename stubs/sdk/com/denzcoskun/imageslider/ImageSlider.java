/* Stand-in for the ImageSlider library (com.github.denzcoskun:ImageSlideshow), which no registry serves: only the members this app calls. */
package com.denzcoskun.imageslider;

import android.content.Context;
import android.graphics.Color;
import android.graphics.drawable.ColorDrawable;
import android.util.AttributeSet;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;

import androidx.annotation.NonNull;
import androidx.viewpager.widget.PagerAdapter;
import androidx.viewpager.widget.ViewPager;

import com.bumptech.glide.Glide;
import com.denzcoskun.imageslider.constants.ScaleTypes;
import com.denzcoskun.imageslider.interfaces.ItemClickListener;
import com.denzcoskun.imageslider.models.SlideModel;

import java.util.ArrayList;
import java.util.List;

/**
 * A swipeable row of images: a ViewPager with one ImageView per slide. URLs and resource ids are
 * loaded with Glide; a tap on a slide reports its index to the item click listener.
 */
public class ImageSlider extends FrameLayout {

    private final ViewPager viewPager;
    private final List<SlideModel> slides = new ArrayList<>();
    private ScaleTypes defaultScaleType = ScaleTypes.FIT;
    private ItemClickListener itemClickListener;

    public ImageSlider(Context context, AttributeSet attrs) {
        super(context, attrs);
        viewPager = new ViewPager(context);
        viewPager.setId(View.generateViewId());
        addView(viewPager, new LayoutParams(LayoutParams.MATCH_PARENT, LayoutParams.MATCH_PARENT));
        viewPager.setAdapter(new SlideAdapter());
    }

    /**
     * Replaces the slides and goes back to the first one. A slide without its own scale type
     * takes the given one.
     */
    public void setImageList(List<SlideModel> imageList, ScaleTypes scaleType) {
        slides.clear();
        slides.addAll(imageList);
        defaultScaleType = scaleType;
        viewPager.getAdapter().notifyDataSetChanged();
        viewPager.setCurrentItem(0, false);
    }

    public void setItemClickListener(ItemClickListener itemClickListener) {
        this.itemClickListener = itemClickListener;
    }

    /**
     * Pages the slides; each page is an ImageView made when ViewPager asks for it.
     */
    private class SlideAdapter extends PagerAdapter {

        @Override
        public int getCount() {
            return slides.size();
        }

        @Override
        public boolean isViewFromObject(@NonNull View view, @NonNull Object object) {
            return view == object;
        }

        @NonNull
        @Override
        public Object instantiateItem(@NonNull ViewGroup container, final int position) {
            SlideModel slide = slides.get(position);
            ImageView imageView = new ImageView(container.getContext());
            ScaleTypes scaleType = slide.getScaleType() != null ? slide.getScaleType() : defaultScaleType;
            imageView.setScaleType(scaleType.getImageScaleType());
            // like the library's error image, a slide that cannot load shows a plain grey one
            if (slide.getImageUrl() != null) {
                Glide.with(imageView).load(slide.getImageUrl()).error(new ColorDrawable(Color.LTGRAY)).into(imageView);
            } else if (slide.getImagePath() != null) {
                Glide.with(imageView).load(slide.getImagePath()).error(new ColorDrawable(Color.LTGRAY)).into(imageView);
            }
            imageView.setOnClickListener(new OnClickListener() {
                @Override
                public void onClick(View view) {
                    if (itemClickListener != null) {
                        itemClickListener.onItemSelected(position);
                    }
                }
            });
            container.addView(imageView, new ViewGroup.LayoutParams(
                    ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT));
            return imageView;
        }

        @Override
        public void destroyItem(@NonNull ViewGroup container, int position, @NonNull Object object) {
            View view = (View) object;
            // The application's request manager clears the load whichever screen started it,
            // also once that screen has been destroyed.
            Glide.with(container.getContext().getApplicationContext()).clear(view);
            container.removeView(view);
        }

        /**
         * Every page is rebuilt after setImageList, so a new list never shows old images.
         */
        @Override
        public int getItemPosition(@NonNull Object object) {
            return POSITION_NONE;
        }
    }
}
