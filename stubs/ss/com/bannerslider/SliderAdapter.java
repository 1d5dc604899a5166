package ss.com.bannerslider;

/**
 * Part of the stand-in for the banner slider library, which no registry serves: the slides, each
 * a drawable resource.
 */
public abstract class SliderAdapter {
    public abstract int getItemCount();

    public abstract int getImage(int position);
}
