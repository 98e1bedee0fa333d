// Stand-in for ImageSelector 1.3.x (com.yancy.imageselector.ImageLoader): how the picker would draw a
// thumbnail; the caller's loader travels in the ImageConfig.
package com.yancy.imageselector;

import android.content.Context;
import android.widget.ImageView;

import java.io.Serializable;

public interface ImageLoader extends Serializable {
    void displayImage(Context context, String path, ImageView imageView);
}
