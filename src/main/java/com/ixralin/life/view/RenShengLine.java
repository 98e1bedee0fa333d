/*
 * A view that draws a single straight white line between two pixel points. The points are passed
 * to invalidate(float, float, float, float), which stores them and asks for a redraw, and onDraw
 * then uses them. Until that call all four coordinates are zero.
 */
package com.ixralin.life.view;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Paint;
import android.support.annotation.Nullable;
import android.util.AttributeSet;
import android.view.View;

/**
 * 人生时间轴上连接两个节点的斜线
 */
public class RenShengLine extends View {
    private final Paint paint = new Paint(Paint.ANTI_ALIAS_FLAG);
    private float startX, startY, stopX, stopY;

    public RenShengLine(Context context) {
        this(context, null);
    }

    public RenShengLine(Context context, @Nullable AttributeSet attrs) {
        this(context, attrs, 0);
    }

    public RenShengLine(Context context, @Nullable AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        paint.setColor(0xFFFFFFFF);
        // The stroke width equals the display density, so the line is 1dp thick on every screen.
        paint.setStrokeWidth(getResources().getDisplayMetrics().density);
    }

    /**
     * 设置线的起点和终点（像素）并重绘
     */
    public void invalidate(float startX, float startY, float stopX, float stopY) {
        this.startX = startX;
        this.startY = startY;
        this.stopX = stopX;
        this.stopY = stopY;
        // Calls the no-argument invalidate, so the next onDraw uses the new endpoints.
        invalidate();
    }

    @Override
    protected void onDraw(Canvas canvas) {
        canvas.drawLine(startX, startY, stopX, stopY, paint);
    }
}
