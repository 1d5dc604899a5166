package ss.com.bannerslider.event;

/**
 * Part of the stand-in for the banner slider library, which no registry serves.
 */
public interface OnSlideClickListener {
    void onSlideClick(int position);
}
