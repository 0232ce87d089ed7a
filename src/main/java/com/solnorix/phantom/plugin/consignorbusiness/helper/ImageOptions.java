/*
 * Builds Universal Image Loader display options for head pictures. The default head picture shows
 * while an image loads, for an empty URI and on failure; images are cached in memory and on disc,
 * and corners are rounded. Each call returns a new options object, so callers may keep or discard
 * it freely.
 */
package com.solnorix.phantom.plugin.consignorbusiness.helper;

import com.nostra13.universalimageloader.core.DisplayImageOptions;
import com.nostra13.universalimageloader.core.display.RoundedBitmapDisplayer;
import com.solnorix.phantom.plugin.consignorbusiness.R;

public final class ImageOptions {

    /**
     * 使用头像默认配置
     */
    public static DisplayImageOptions defaultOptions() {
        // Gives the same result as optionsWithRadius(8).
        return new DisplayImageOptions.Builder()
                .showStubImage(R.drawable.default_head_pic)
                .showImageForEmptyUri(R.drawable.default_head_pic)
                .showImageOnFail(R.drawable.default_head_pic)
                .cacheInMemory(true)
                .cacheOnDisc(true)
                .displayer(new RoundedBitmapDisplayer(8))
                .build();
    }

    /**
     * 使用头像默认配置
     *
     * @param radius 弧形半径
     *
     * @return 配置项
     */
    public static DisplayImageOptions optionsWithRadius(int radius) {
        // The radius goes straight to RoundedBitmapDisplayer; all other settings match
        // defaultOptions.
        return new DisplayImageOptions.Builder()
                .showStubImage(R.drawable.default_head_pic)
                .showImageForEmptyUri(R.drawable.default_head_pic)
                .showImageOnFail(R.drawable.default_head_pic)
                .cacheInMemory(true)
                .cacheOnDisc(true)
                .displayer(new RoundedBitmapDisplayer(radius))
                .build();
    }
}
