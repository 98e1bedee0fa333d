/*
 * Placeholder chat row: it inflates a fixed layout, binds no message data, hides the timestamp and
 * draws no bubble.
 */
package com.netease.nim.uikit.business.session.viewholder.custom.xg;

import android.view.View;

import com.netease.nim.uikit.R;
import com.netease.nim.uikit.business.session.viewholder.MsgViewHolderBase;
import com.netease.nim.uikit.common.ui.recyclerview.adapter.BaseMultiItemFetchLoadAdapter;

/**
 * 占位消息
 */
public class MsgViewHolderDefault extends MsgViewHolderBase {

    public MsgViewHolderDefault(BaseMultiItemFetchLoadAdapter adapter) {
        super(adapter);
    }

    @Override
    protected int getContentResId() {
        return R.layout.nim_message_item_default;
    }

    /**
     * No child views are looked up, since bindContentView fills nothing.
     */
    @Override
    protected void inflateContentView() {
    }

    @Override
    protected void bindContentView() {
        // Hidden on every bind, so the placeholder never shows a time even where the base holder
        // displays one.
        timeTextView.setVisibility(View.GONE);
    }

    @Override
    protected boolean isShowBubble() {
        return false;
    }
}
