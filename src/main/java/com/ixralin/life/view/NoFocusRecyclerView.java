/*
 * A RecyclerView that is not focusable and keeps focus away from its children. The shorter
 * constructors chain into the three-argument one, so the setting holds however the view is built.
 */
package com.ixralin.life.view;

import android.content.Context;
import android.support.annotation.Nullable;
import android.support.v7.widget.RecyclerView;
import android.util.AttributeSet;

/**
 * 不获取焦点的 RecyclerView，刷新数据时列表不会因子项抢焦点而跳动
 */
public class NoFocusRecyclerView extends RecyclerView {

    public NoFocusRecyclerView(Context context) {
        this(context, null);
    }

    public NoFocusRecyclerView(Context context, @Nullable AttributeSet attrs) {
        this(context, attrs, 0);
    }

    public NoFocusRecyclerView(Context context, @Nullable AttributeSet attrs, int defStyle) {
        super(context, attrs, defStyle);
        setFocusable(false);
        // Children cannot take focus even when they are focusable themselves.
        setDescendantFocusability(FOCUS_BLOCK_DESCENDANTS);
    }
}
