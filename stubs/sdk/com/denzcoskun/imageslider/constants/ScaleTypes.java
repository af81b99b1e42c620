/* Stand-in for the ImageSlider library (com.github.denzcoskun:ImageSlideshow), which no registry serves: only the members this app calls. */
package com.denzcoskun.imageslider.constants;

import android.widget.ImageView;

/**
 * How a slide's image is fitted into the slider.
 */
public enum ScaleTypes {
    /** Stretched to fill the whole slide. */
    FIT(ImageView.ScaleType.FIT_XY),
    /** Scaled to cover the slide, the overflow cropped. */
    CENTER_CROP(ImageView.ScaleType.CENTER_CROP),
    /** Shown whole inside the slide, never scaled up. */
    CENTER_INSIDE(ImageView.ScaleType.CENTER_INSIDE);

    private final ImageView.ScaleType imageScaleType;

    ScaleTypes(ImageView.ScaleType imageScaleType) {
        this.imageScaleType = imageScaleType;
    }

    /**
     * The ImageView scale type that gives this fit.
     */
    public ImageView.ScaleType getImageScaleType() {
        return imageScaleType;
    }
}
