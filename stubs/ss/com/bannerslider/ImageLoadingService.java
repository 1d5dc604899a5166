package ss.com.bannerslider;

import android.widget.ImageView;

/**
 * Part of the stand-in for the banner slider library, which no registry serves: loads a slide's
 * drawable into the slider's image view.
 */
public interface ImageLoadingService {
    void loadImage(int resource, ImageView imageView);
}
