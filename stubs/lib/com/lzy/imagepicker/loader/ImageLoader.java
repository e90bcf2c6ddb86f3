// Stand-in for lzy ImagePicker's com.lzy.imagepicker.loader.ImageLoader: draws a local image file
// into the picker's grid cells; the app sets one (Glide-based) with ImagePicker.setImageLoader.
package com.lzy.imagepicker.loader;

import android.app.Activity;
import android.widget.ImageView;

public interface ImageLoader {

    void displayImage(Activity activity, String path, ImageView imageView, int width, int height);
}
