/*
 * Data-binding adapter that lets android:src on an ImageView take a relative image path, which it
 * prefixes with a host and loads with xUtils.
 */
package com.alvetro.reviewdatalibrary.base.adapter;

import android.databinding.BindingAdapter;
import android.widget.ImageView;

import org.xutils.x;

public class ImageLoaderBindingAdapter {
    @BindingAdapter("android:src")
    public static void loadImage(ImageView imageView, String imageText) {
        if (imageText == null || imageText.isEmpty()) {
            return;
        }
        // The host comes from the reviewdata.image_host system property, else a built-in default.
        String url = System.getProperty("reviewdata.image_host", "http://203.0.113.1") + imageText;
        x.image().bind(imageView, url);
    }

}
