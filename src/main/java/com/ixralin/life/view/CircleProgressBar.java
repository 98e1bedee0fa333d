/*
 * Draws a translucent full ring as a track, then an opaque white arc over it, clockwise from the
 * top, sweeping in proportion to progress out of MAX. setProgress stores the value and requests a
 * redraw.
 */
package com.ixralin.life.view;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Paint;
import android.graphics.RectF;
import android.support.annotation.Nullable;
import android.util.AttributeSet;
import android.view.View;

/**
 * 圆环进度条，从顶部顺时针绘制
 */
public class CircleProgressBar extends View {
    /**
     * CiKeFragment advances the progress every 50 ms and resets it each minute: 1200 steps.
     */
    private static final int MAX = 1200;

    private final Paint paint = new Paint(Paint.ANTI_ALIAS_FLAG);
    private final RectF oval = new RectF();
    private int progress;

    public CircleProgressBar(Context context) {
        this(context, null);
    }

    public CircleProgressBar(Context context, @Nullable AttributeSet attrs) {
        this(context, attrs, 0);
    }

    public CircleProgressBar(Context context, @Nullable AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        paint.setStyle(Paint.Style.STROKE);
        // The stroke is 3 dp in pixels, e.g. 9 px at density 3.
        paint.setStrokeWidth(3 * getResources().getDisplayMetrics().density);
    }

    public void setProgress(int progress) {
        this.progress = progress;
        invalidate();
    }

    @Override
    protected void onDraw(Canvas canvas) {
        // The stroke is centred on the oval's edge, so insetting the oval by half the stroke keeps
        // the whole stroke inside the view bounds.
        float half = paint.getStrokeWidth() / 2;
        oval.set(half, half, getWidth() - half, getHeight() - half);
        paint.setColor(0x33FFFFFF);
        canvas.drawArc(oval, 0, 360, false, paint);
        paint.setColor(0xFFFFFFFF);
        // A start of -90 is 12 o'clock; progress 300 sweeps 90 degrees, and any value above MAX is
        // capped to a full circle.
        canvas.drawArc(oval, -90, 360f * Math.min(progress, MAX) / MAX, false, paint);
    }
}
