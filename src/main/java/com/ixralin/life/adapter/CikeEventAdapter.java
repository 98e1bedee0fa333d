/*
 * Binds Event objects to item_cikeevent rows for two lists chosen by type. A row whose e_id is
 * "-1" is a placeholder: it shows the count, label and image views on a highlighted background,
 * and the other rows show the name and a second line. Taps on the add view go to the listener set
 * through setiCikeEventAdapter: onAddClick for the placeholder, editOnClick for real events. The
 * constructor also swaps in a custom load-more footer layout.
 */
package com.ixralin.life.adapter;

import android.content.Context;
import android.view.View;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.chad.library.adapter.base.loadmore.LoadMoreView;
import com.ixralin.life.R;
import com.ixralin.life.bean.Event;

/**
 * 我参与的事件和我创建的事件共用适配
 */

public class CikeEventAdapter extends BaseQuickAdapter<Event, BaseViewHolder> {

    public interface ICikeEventAdapter {
        void onAddClick();

        void editOnClick(Event mEvent);
    }

    private Context context;
    private String type;

    public CikeEventAdapter(Context context, String type) {
        super(R.layout.item_cikeevent);
        this.context = context;
        this.type = type;
        // Points the base adapter's load-more footer at layout_loadmore_event and its loading,
        // failed and end child views.
        setLoadMoreView(new LoadMoreView() {
            @Override
            public int getLayoutId() {
                return R.layout.layout_loadmore_event;
            }

            @Override
            protected int getLoadingViewId() {
                return R.id.load_more_event_loading_view;
            }

            @Override
            protected int getLoadFailViewId() {
                return R.id.load_more_event_load_fail_view;
            }

            @Override
            protected int getLoadEndViewId() {
                return R.id.load_more_event_load_end_view;
            }
        });
    }

    @Override
    protected void convert(BaseViewHolder helper, final Event item) {
        // The top view shows only for the position where mData.indexOf finds the item, which is
        // normally the first row.
        helper.getView(R.id.cikeevent_view).setVisibility(mData.indexOf(item) == 0 ? View.VISIBLE : View.GONE);
        helper.setText(R.id.cikeevent_count, item.getE_name());
        helper.setText(R.id.cikeevent_name, item.getE_name());
        // With type "join" the second line is the count followed by "点星光"; any other type shows
        // the event time.
        helper.setText(R.id.cikeevent_time, "join".equals(type) ? item.getE_count() + "点星光" : item.getE_time());

        // An e_id of "-1" marks the placeholder row; these three views show only for it, and name
        // and time show only for other rows.
        helper.setVisible(R.id.cikeevent_count, "-1".equals(item.getE_id()));
        helper.setVisible(R.id.cikeevent_gsj, "-1".equals(item.getE_id()));
        helper.setVisible(R.id.cikeevent_img, "-1".equals(item.getE_id()));

        helper.setVisible(R.id.cikeevent_name, !"-1".equals(item.getE_id()));
        helper.setVisible(R.id.cikeevent_time, !"-1".equals(item.getE_id()));

        helper.setBackgroundRes(R.id.cikeevent_add, "-1".equals(item.getE_id()) ? R.drawable.shape_ff7a47ff_8 : R.drawable.shape_ffffff_8);
        helper.getView(R.id.cikeevent_add).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Placeholder taps call onAddClick and other taps call editOnClick; with no
                // listener set, the tap does nothing.
                if ("-1".equals(item.getE_id()) && iCikeEventAdapter != null) {
                    iCikeEventAdapter.onAddClick();
                } else if (iCikeEventAdapter != null) {
                    iCikeEventAdapter.editOnClick(item);
                }
            }
        });
    }

    private ICikeEventAdapter iCikeEventAdapter;

    public void setiCikeEventAdapter(ICikeEventAdapter iCikeEventAdapter) {
        this.iCikeEventAdapter = iCikeEventAdapter;
    }

}
