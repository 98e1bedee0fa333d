/*
 * Draws a LinearLayout, at its current size, into a new ARGB_8888 bitmap.
 */
package com.valnorix.myapplibrary.util;

import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.widget.LinearLayout;

/**
 * 图片工具类
 */
public class BitmapUtil {

    /**
     * 把布局按当前大小画成图片
     */
    public static Bitmap getLinearLayoutBitmap(LinearLayout linearLayout) {
        // A layout that has not been measured has zero size, and createBitmap throws for that.
        Bitmap bitmap = Bitmap.createBitmap(linearLayout.getWidth(), linearLayout.getHeight(), Bitmap.Config.ARGB_8888);
        linearLayout.draw(new Canvas(bitmap));
        return bitmap;
    }
}
