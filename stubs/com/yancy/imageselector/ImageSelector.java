// Stand-in for ImageSelector 1.3.x (com.yancy.imageselector.ImageSelector).
package com.yancy.imageselector;

import android.app.Activity;
import android.content.Intent;

public class ImageSelector {

    public static final int IMAGE_REQUEST_CODE = 1002;

    /** Starts the picker; activity gets onActivityResult(1002) once the paths are in config's list. */
    public static void open(Activity activity, ImageConfig config) {
        ImageSelectorActivity.config = config;
        activity.startActivityForResult(new Intent(activity, ImageSelectorActivity.class), IMAGE_REQUEST_CODE);
    }
}
