/*
 * Binds each category as a row with its name and a three-column grid of its events, built with a
 * fresh child adapter on every bind. Taps on an event go from the child adapter up to the
 * IIndexXingHaiAdapter set here, carrying the Event; with none set they are dropped.
 */
package com.ixralin.life.adapter;

import android.content.Context;
import android.support.v7.widget.GridLayoutManager;
import android.support.v7.widget.RecyclerView;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.ixralin.life.R;
import com.ixralin.life.bean.Event;
import com.ixralin.life.result.IndexXinghaiResult;

public class IndexXingHaiAdapter extends BaseQuickAdapter<IndexXinghaiResult, BaseViewHolder> {
    private Context context;
    private XingHaiRecyclerAdapter xingHaiRecyclerAdapter;

    private RecyclerView item_xinghai_recycler;

    private IIndexXingHaiAdapter indexXingHaiAdapter;

    public IndexXingHaiAdapter(Context context) {
        super(R.layout.item_xinghai);
        this.context = context;
    }

    @Override
    protected void convert(BaseViewHolder helper, IndexXinghaiResult item) {
        helper.setText(R.id.item_xinghai_name, item.getEc_name());
        item_xinghai_recycler = helper.getView(R.id.item_xinghai_recycler);
        // Three columns, so 7 events take three rows, the last holding one.
        item_xinghai_recycler.setLayoutManager(new GridLayoutManager(context, 3));
        xingHaiRecyclerAdapter = new XingHaiRecyclerAdapter(context);
        xingHaiRecyclerAdapter.setiXingHaiRecyclerAdapter(new XingHaiRecyclerAdapter.IXingHaiRecyclerAdapter() {
            @Override
            public void OnClickListener(Event event) {
                if (indexXingHaiAdapter != null)
                    indexXingHaiAdapter.OnClickListener(event);
            }
        });
        item_xinghai_recycler.setAdapter(xingHaiRecyclerAdapter);
        // The category's ec_lists replaces the grid's data in full on each bind.
        xingHaiRecyclerAdapter.setNewData(item.getEc_lists());
    }

    public void setIndexXingHaiAdapter(IIndexXingHaiAdapter indexXingHaiAdapter) {
        this.indexXingHaiAdapter = indexXingHaiAdapter;
    }

    public interface IIndexXingHaiAdapter {
        void OnClickListener(Event event);
    }
}
