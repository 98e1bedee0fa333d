/*
 * An image view that pulses forever by scaling itself around its centre between 0.9 and 1.1 of its
 * size. show() starts the pulse on the first call, or cancels and restarts it on later calls, each
 * time after a 200 ms delay.
 */
package com.ixralin.life.view;

import android.content.Context;
import android.support.annotation.Nullable;
import android.support.v7.widget.AppCompatImageView;
import android.util.AttributeSet;
import android.view.animation.Animation;
import android.view.animation.ScaleAnimation;

public class ImageViewRenSheng extends android.support.v7.widget.AppCompatImageView {
    private ScaleAnimation scaleAni;
    public ImageViewRenSheng(Context context) {
        this(context,null);
    }

    public ImageViewRenSheng(Context context, @Nullable AttributeSet attrs) {
        this(context, attrs,0);
    }

    public ImageViewRenSheng(Context context, @Nullable AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        init();
    }
    private void init() {
        // Pivots of 0.5 relative to self keep the centre fixed. One pass from 0.9 to 1.1 takes
        // 5000 ms, and REVERSE then runs it back, so a full grow-and-shrink cycle lasts 10 s.
        scaleAni = new ScaleAnimation(0.9f, 1.1f, 0.9f, 1.1f, Animation.RELATIVE_TO_SELF, 0.5f, Animation.RELATIVE_TO_SELF, 0.5f);
        scaleAni.setDuration(5000);// 动画执行时间
        scaleAni.setRepeatCount(Animation.INFINITE);// 动画重复执行
        scaleAni.setRepeatMode(Animation.REVERSE);// 动画模式，翻转
    }
    public void show(){
        // hasStarted is false until the animation first runs. The first call attaches it with
        // startAnimation, and later calls restart the already attached animation.
        if (!scaleAni.hasStarted()){
            postDelayed(new Runnable() {
                @Override
                public void run() {
                    ImageViewRenSheng.this.startAnimation(scaleAni);
                }
            },200);
        }else if (scaleAni.hasStarted()){
            if (scaleAni!=null) {
                scaleAni.cancel();
            }
            postDelayed(new Runnable() {
                @Override
                public void run() {
                    scaleAni.start();
                }
            },200);
        }
    }
}
