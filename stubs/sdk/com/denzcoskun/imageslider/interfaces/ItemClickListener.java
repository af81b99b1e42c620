/* Stand-in for the ImageSlider library (com.github.denzcoskun:ImageSlideshow), which no registry serves: only the members this app calls. */
package com.denzcoskun.imageslider.interfaces;

/**
 * Told which slide was tapped or double-tapped.
 */
public interface ItemClickListener {

    /**
     * Called with the tapped slide's index in the list given to the slider.
     */
    void onItemSelected(int position);

    /**
     * Called instead of onItemSelected for the second tap of a quick double tap on one slide.
     */
    void doubleClick(int position);
}
