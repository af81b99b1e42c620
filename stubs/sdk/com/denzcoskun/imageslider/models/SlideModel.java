/* Stand-in for the ImageSlider library (com.github.denzcoskun:ImageSlideshow), which no registry serves: only the members this app calls. */
package com.denzcoskun.imageslider.models;

import com.denzcoskun.imageslider.constants.ScaleTypes;

/**
 * One slide: an image URL or a drawable resource id, and how it is fitted.
 */
public class SlideModel {

    private String imageUrl;
    private Integer imagePath;
    private ScaleTypes scaleType;

    public SlideModel(String imageUrl, ScaleTypes scaleType) {
        this.imageUrl = imageUrl;
        this.scaleType = scaleType;
    }

    public SlideModel(int imagePath, ScaleTypes scaleType) {
        this.imagePath = imagePath;
        this.scaleType = scaleType;
    }

    /**
     * The image URL, or null for a slide made from a resource id.
     */
    public String getImageUrl() {
        return imageUrl;
    }

    /**
     * The drawable resource id, or null for a slide made from a URL.
     */
    public Integer getImagePath() {
        return imagePath;
    }

    public ScaleTypes getScaleType() {
        return scaleType;
    }
}
