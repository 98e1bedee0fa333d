/*
 * Binds each day of a starlight list as a row with its date, its count and a nested RecyclerView
 * of that day's entries. The type string given at construction chooses, for every row, which of
 * three child adapters and layouts fills the nested list. Each child adapter is created anew per
 * bind and forwards its taps, as an event id and post id, to the single IIndexXingGuangAdapter set
 * on this adapter.
 */
package com.ixralin.life.adapter;

import android.content.Context;
import android.support.v7.widget.GridLayoutManager;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.chad.library.adapter.base.loadmore.LoadMoreView;
import com.ixralin.life.R;
import com.ixralin.life.result.IndexXGViewResult;

public class IndexXingGuangAdapter extends BaseQuickAdapter<IndexXGViewResult, BaseViewHolder> {
    private Context context;
    /**
     * These fields hold only the child adapter and nested list of the row bound last; convert
     * replaces them on every call.
     */
    private XingGuangXGRecyclerAdapter xingGuangXGRecyclerAdapter;
    private XingGuangLBRecyclerAdapter xingGuangLBRecyclerAdapter;
    private XingGuangEVENTRecyclerAdapter xingGuangEVENTRecyclerAdapter;
    private RecyclerView item_xingguang_recycler;

    private IIndexXingGuangAdapter iIndexXingGuangAdapter;
    /**
     * Fixed for the adapter's life: '1', '2' and '3' each choose a nested layout and child
     * adapter, and any other value leaves the nested list without a new layout manager or adapter.
     */
    private String type;

    /**
     * 构造
     * @param context 上下文
     * @param type 类型
     */
    public IndexXingGuangAdapter(Context context, String type) {
        super(R.layout.item_xingguang);
        this.context = context;
        this.type = type;
        // Custom load-more footer; layout_loadmore must contain the ids for the loading, failed
        // and ended states.
        setLoadMoreView(new LoadMoreView() {
            @Override
            public int getLayoutId() {
                return R.layout.layout_loadmore;
            }

            @Override
            protected int getLoadingViewId() {
                return R.id.load_more_loading_view;
            }

            @Override
            protected int getLoadFailViewId() {
                return R.id.load_more_load_fail_view;
            }

            @Override
            protected int getLoadEndViewId() {
                return R.id.load_more_load_end_view;
            }
        });
    }

    @Override
    protected void convert(BaseViewHolder helper, final IndexXGViewResult item) {
        helper.setText(R.id.item_xingguang_date, item.getDate());
        // Count followed by a fixed suffix, e.g. a count of 7 gives 7 and then the suffix text.
        helper.setText(R.id.item_xingguang_count, item.getCount() + "点星光");
        item_xingguang_recycler = helper.getView(R.id.item_xingguang_recycler);

        // Type '1' uses a three-column grid, so 5 entries fill one row of three and one row of
        // two.
        if ("1".equals(type)){
            item_xingguang_recycler.setLayoutManager(new GridLayoutManager(context, 3));
            xingGuangXGRecyclerAdapter = new XingGuangXGRecyclerAdapter(context);
            // Child taps go up with the event id and the post id. Nothing is sent when no
            // outer listener is set.
            xingGuangXGRecyclerAdapter.setiXingGuangXGRecyclerAdapter(new XingGuangXGRecyclerAdapter.IXingGuangXGRecyclerAdapter() {
                @Override
                public void OnClickListener(String e_id, String tp_id) {
                    if (iIndexXingGuangAdapter != null)
                        iIndexXingGuangAdapter.OnClickListener(e_id, tp_id);
                }
            });
            item_xingguang_recycler.setAdapter(xingGuangXGRecyclerAdapter);
            // The child adapter is attached first, then setNewData replaces its data with this
            // row's entries rather than appending them.
            xingGuangXGRecyclerAdapter.setNewData(item.getData());
        }else if ("2".equals(type)){
            // Type '2' is the only one that stacks entries vertically, one per line.
            item_xingguang_recycler.setLayoutManager(new LinearLayoutManager(context));
            xingGuangLBRecyclerAdapter = new XingGuangLBRecyclerAdapter(context);
            xingGuangLBRecyclerAdapter.setiXingGuangLBRecyclerAdapter(new XingGuangLBRecyclerAdapter.IXingGuangLBRecyclerAdapter() {
                @Override
                public void OnClickListener(String e_id, String tp_id) {
                    if (iIndexXingGuangAdapter != null)
                        iIndexXingGuangAdapter.OnClickListener(e_id, tp_id);
                }
            });
            item_xingguang_recycler.setAdapter(xingGuangLBRecyclerAdapter);
            xingGuangLBRecyclerAdapter.setNewData(item.getData());
        }else if ("3".equals(type)){
            // Type '3' uses the same three-column grid as '1' but with its own child adapter.
            item_xingguang_recycler.setLayoutManager(new GridLayoutManager(context, 3));
            xingGuangEVENTRecyclerAdapter = new XingGuangEVENTRecyclerAdapter(context);
            xingGuangEVENTRecyclerAdapter.setiXingGuangEVENTRecyclerAdapter(new XingGuangEVENTRecyclerAdapter.IXingGuangEVENTRecyclerAdapter() {
                @Override
                public void OnClickListener(String e_id, String tp_id) {
                    if (iIndexXingGuangAdapter != null)
                        iIndexXingGuangAdapter.OnClickListener(e_id, tp_id);
                }
            });
            item_xingguang_recycler.setAdapter(xingGuangEVENTRecyclerAdapter);
            xingGuangEVENTRecyclerAdapter.setNewData(item.getData());
        }
    }

    /**
     * Can be set before or after rows are bound, because each child callback reads this field only
     * when tapped; null turns taps into no-ops.
     */
    public void setiIndexXingGuangAdapter(IIndexXingGuangAdapter iIndexXingGuangAdapter) {
        this.iIndexXingGuangAdapter = iIndexXingGuangAdapter;
    }

    public interface IIndexXingGuangAdapter{
        void OnClickListener(String e_id, String tp_id);
    }
}
