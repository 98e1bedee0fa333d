/*
 * Shows plain strings in item_cikecunzai rows and shows the extra view only on the first row.
 */
package com.ixralin.life.adapter;

import android.view.View;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.ixralin.life.R;

/**
 * 存在分类适配器
 */

public class CikeCunZaiAdapter extends BaseQuickAdapter<String, BaseViewHolder> {

    public CikeCunZaiAdapter() {
        super(R.layout.item_cikecunzai);
    }

    @Override
    protected void convert(BaseViewHolder helper, String item) {
        helper.setText(R.id.item_cikecunzai_value, item);
        // indexOf returns the first equal string, so a later duplicate of the first item also
        // shows this view.
        helper.getView(R.id.item_cikecunzai_view).setVisibility(mData.indexOf(item) == 0 ? View.VISIBLE : View.GONE);
    }
}
