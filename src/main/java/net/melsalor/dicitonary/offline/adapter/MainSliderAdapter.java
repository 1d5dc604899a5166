package net.melsalor.dicitonary.offline.adapter;

import net.melsalor.dicitonary.offline.R;

import ss.com.bannerslider.SliderAdapter;

/**
 * The home banner: one slide for each store link of MainActivity.setupViews(), in the same order.
 */
public class MainSliderAdapter extends SliderAdapter {
    private static final int[] SLIDES = {R.drawable.slide1, R.drawable.slide2, R.drawable.slide3,
            R.drawable.slide4, R.drawable.slide5};

    @Override
    public int getItemCount() {
        return SLIDES.length;
    }

    @Override
    public int getImage(int position) {
        return SLIDES[position];
    }
}
