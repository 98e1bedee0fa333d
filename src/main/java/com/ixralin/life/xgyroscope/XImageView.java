/*
 * Draws the drawable scaled to cover the whole view and shifts it inside the overflow by a
 * progress pair that GyroscopeManager sets. At 0 the image is centred and at ±1 it meets an edge.
 * setGyroscopeManager only adds this view to the manager's list.
 */
package com.ixralin.life.xgyroscope;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.drawable.Drawable;
import android.support.annotation.Nullable;
import android.util.AttributeSet;
import android.widget.ImageView;

/**
 * 随陀螺仪移动的背景图：图片铺满控件，超出的部分随手机转动露出
 */
public class XImageView extends ImageView {
    // -1..1 on each axis, 0 is centred
    private float progressX, progressY;

    public XImageView(Context context) {
        super(context);
    }

    public XImageView(Context context, @Nullable AttributeSet attrs) {
        super(context, attrs);
    }

    public XImageView(Context context, @Nullable AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
    }

    public void setGyroscopeManager(GyroscopeManager gyroscopeManager) {
        gyroscopeManager.addView(this);
    }

    void setProgress(float progressX, float progressY) {
        this.progressX = progressX;
        this.progressY = progressY;
        invalidate();
    }

    @Override
    protected void onDraw(Canvas canvas) {
        Drawable drawable = getDrawable();
        // Without a drawable of positive intrinsic size there is nothing to scale, so plain
        // ImageView drawing is used.
        if (drawable == null || drawable.getIntrinsicWidth() <= 0 || drawable.getIntrinsicHeight() <= 0) {
            super.onDraw(canvas);
            return;
        }
        int width = drawable.getIntrinsicWidth();
        int height = drawable.getIntrinsicHeight();
        // The larger ratio makes the image cover both sides. Example: a 1000×500 image in a
        // 500×500 view gives max(0.5, 1.0) = 1.0, so dx = -250 and dy = 0.
        float scale = Math.max((float) getWidth() / width, (float) getHeight() / height);
        // dx and dy are the centred offsets (zero or negative); progress ±1 moves the image to either edge.
        float dx = (getWidth() - width * scale) / 2;
        float dy = (getHeight() - height * scale) / 2;
        canvas.save();
        // With dx = -250, progress 0 shifts by -250 (centred), 1 by 0 (left edge shown) and -1 by
        // -500 (right edge shown).
        canvas.translate(dx * (1 - progressX), dy * (1 - progressY));
        canvas.scale(scale, scale);
        // Bounds stay at the intrinsic size because the canvas scale does the resizing.
        drawable.setBounds(0, 0, width, height);
        drawable.draw(canvas);
        canvas.restore();
    }
}
