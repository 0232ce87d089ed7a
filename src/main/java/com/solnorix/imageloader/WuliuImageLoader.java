package com.solnorix.imageloader;

import android.widget.ImageView;

import com.nostra13.universalimageloader.core.DisplayImageOptions;
import com.nostra13.universalimageloader.core.ImageLoader;

/**
 * Singleton entry to image loading; delegates to universal-image-loader's ImageLoader, which the
 * plugin's Application initialises.
 */
public final class WuliuImageLoader {

    /**
     * Created eagerly; it holds no state of its own.
     */
    private static final WuliuImageLoader INSTANCE = new WuliuImageLoader();

    private WuliuImageLoader() {
    }

    public static WuliuImageLoader getInstance() {
        return INSTANCE;
    }

    public void displayImage(String uri, ImageView imageView, DisplayImageOptions options) {
        // ImageLoader must be initialised first, as BaseAdminPluginApplication.onCreate does;
        // before that this call throws.
        ImageLoader.getInstance().displayImage(uri, imageView, options);
    }
}
