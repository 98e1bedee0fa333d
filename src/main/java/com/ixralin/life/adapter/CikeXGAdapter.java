/*
 * Binds IndexXGView items to the same item_cikeevent row layout and load-more footer used for
 * events. A row whose e_id is "-1" is a placeholder showing the count and a "点星光" label on a
 * highlighted background. Other rows show the content and a second line chosen by type. Only
 * non-placeholder rows forward taps, to the listener set through setiCikeXGAdapter.
 */
package com.ixralin.life.adapter;

import android.content.Context;
import android.view.View;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.chad.library.adapter.base.loadmore.LoadMoreView;
import com.ixralin.life.R;
import com.ixralin.life.bean.IndexXGView;

public class CikeXGAdapter extends BaseQuickAdapter<IndexXGView, BaseViewHolder> {

    public interface ICikeXGAdapter {
        void OnClick(IndexXGView item);
    }

    private Context context;
    private String type;

    public CikeXGAdapter(Context context, String type) {
        super(R.layout.item_cikeevent);
        this.context = context;
        this.type = type;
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
    protected void convert(BaseViewHolder helper, final IndexXGView item) {
        helper.getView(R.id.cikeevent_view).setVisibility(mData.indexOf(item) == 0 ? View.VISIBLE : View.GONE);
        helper.setText(R.id.cikeevent_count, item.getE_count());
        helper.setText(R.id.cikeevent_name, item.getTp_content());
        // With type "xg_lately" the second line is the event name; any other type shows the item's
        // time.
        helper.setText(R.id.cikeevent_time, "xg_lately".equals(type) ? item.getE_name() : item.getTp_time());
        // The count and label show only for the placeholder row; the image view is hidden for
        // every row of this adapter.
        helper.setVisible(R.id.cikeevent_count, "-1".equals(item.getE_id()));
        helper.setVisible(R.id.cikeevent_gsj, "-1".equals(item.getE_id()));
        helper.setText(R.id.cikeevent_gsj, "点星光");
        helper.getView(R.id.cikeevent_img).setVisibility(View.GONE);

        helper.setVisible(R.id.cikeevent_name, !"-1".equals(item.getE_id()));
        helper.setVisible(R.id.cikeevent_time, !"-1".equals(item.getE_id()));
        helper.setBackgroundRes(R.id.cikeevent_add, "-1".equals(item.getE_id()) ? R.drawable.shape_ffffb931_8 : R.drawable.shape_ffffff_8);
        helper.getView(R.id.cikeevent_add).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Taps on the placeholder row are ignored, and other rows are passed on only when
                // a listener is set.
                if (!"-1".equals(item.getE_id()) && iCikeXGAdapter != null)
                    iCikeXGAdapter.OnClick(item);
            }
        });
    }

    private ICikeXGAdapter iCikeXGAdapter;

    public void setiCikeXGAdapter(ICikeXGAdapter iCikeXGAdapter) {
        this.iCikeXGAdapter = iCikeXGAdapter;
    }
}
