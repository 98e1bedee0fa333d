/*
 * Inflates a bottom bar into this FrameLayout and turns taps on its message and home buttons into
 * calls on an IBottomMain that the host supplies. The two layout views are looked up once, at
 * construction, and handed out through the getters.
 */
package com.ixralin.life.view;

import android.content.Context;
import android.support.annotation.NonNull;
import android.support.annotation.Nullable;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.FrameLayout;

import com.ixralin.life.R;

/**
 * 底部栏：首页显示消息入口，消息中心显示回到首页入口
 */
public class BottomMain extends FrameLayout {

    public interface IBottomMain {
        void tohome();

        void cike();

        void event();

        void message();
    }

    private IBottomMain iBottomMain;
    private View bottomMainLayout;
    private View bottomMainMessageLayout;

    public BottomMain(@NonNull Context context) {
        this(context, null);
    }

    public BottomMain(@NonNull Context context, @Nullable AttributeSet attrs) {
        this(context, attrs, 0);
    }

    public BottomMain(@NonNull Context context, @Nullable AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        // Passing true for attachToRoot adds the inflated children under this view, which is why
        // the findViewById calls that follow find them.
        LayoutInflater.from(context).inflate(R.layout.view_bottom_main, this, true);
        bottomMainLayout = findViewById(R.id.bottom_main_layout);
        bottomMainMessageLayout = findViewById(R.id.bottom_main_message_layout);
        findViewById(R.id.bottom_main_message).setOnClickListener(v -> {
            // The callback is read at tap time, so one set after construction still applies; until
            // one is set, taps do nothing.
            if (iBottomMain != null) {
                iBottomMain.message();
            }
        });
        findViewById(R.id.bottom_main_tohome).setOnClickListener(v -> {
            if (iBottomMain != null) {
                iBottomMain.tohome();
            }
        });
    }

    /**
     * Replaces any earlier callback; passing null makes both buttons do nothing.
     */
    public void setiBottomMain(IBottomMain iBottomMain) {
        this.iBottomMain = iBottomMain;
    }

    public View getBottomMainLayout() {
        return bottomMainLayout;
    }

    public View getBottomMainMessageLayout() {
        return bottomMainMessageLayout;
    }
}
