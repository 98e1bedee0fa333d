/*
 * Shows a paged vertical list of IndexXGViewResult items, and opens a detail screen with the
 * tapped item's eid and tid. Page 1 is requested on the first visible load, through the setNewData
 * callback, and on each posted IndexXGView event. Reaching the end of the list requests the next
 * page. Every caller updates page before calling the presenter, because the reply handler reads
 * that field to decide between replacing and appending.
 */
package com.ixralin.life.ui.message.xingguang.liebiao;

import android.os.Bundle;
import android.support.annotation.Nullable;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;

import butterknife.BindView;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.ixralin.life.R;
import com.ixralin.life.adapter.IndexXingGuangAdapter;
import com.ixralin.life.base.BaseFragment;
import com.ixralin.life.bean.IndexXGView;
import com.ixralin.life.result.IndexXGViewResult;
import com.ixralin.life.utils.IntentUtil;
import com.valnorix.myapplibrary.view.EmptyView;

import java.util.List;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;

public class XingGuangLBFragment extends BaseFragment<XingGuangLBContract.View, XingGuangLBPresenter> implements XingGuangLBContract.View {

    @BindView(R.id.fragment_xinghai_list)
    RecyclerView fragmentXinghaiList;
    private IndexXingGuangAdapter indexXingGuangAdapter;
    /**
     * Starts at 0 and is set to 1 on every reload, so a load-more right after a reload asks for
     * page 2.
     */
    private int page;
    private boolean isFirstShow = true;

    @Override
    protected int bindLayout() {
        return R.layout.fragment_xinghai_list;
    }

    @Override
    protected XingGuangLBPresenter bindPresenter() {
        return new XingGuangLBPresenter(this);
    }

    @Override
    protected void onViewInit() {
        fragmentXinghaiList.setLayoutManager(new LinearLayoutManager(getActivity(), LinearLayoutManager.VERTICAL, false));
        indexXingGuangAdapter = new IndexXingGuangAdapter(getActivity(), "2");
        indexXingGuangAdapter.setiIndexXingGuangAdapter(new IndexXingGuangAdapter.IIndexXingGuangAdapter() {
            @Override
            public void OnClickListener(String eid, String tid) {
                IntentUtil.StartXGDetailActivity(getActivity(), eid, tid, 3);
            }
        });
        indexXingGuangAdapter.setOnLoadMoreListener(new BaseQuickAdapter.RequestLoadMoreListener() {
            @Override
            public void onLoadMoreRequested() {
                // The pre-increment sends the new number: with pages 1 and 2 shown, page becomes 3
                // and 3 is requested.
                getPresenter().IndexXGSort(++page);
            }
        }, fragmentXinghaiList);
        fragmentXinghaiList.setAdapter(indexXingGuangAdapter);
        setiNotifyDataSetChanged(new INotifyDataSetChanged() {
            @Override
            public void setNewData() {
                // The assignment both resets page and passes 1, so the reply replaces the list
                // rather than being appended to it.
                getPresenter().IndexXGSort(page = 1);
            }
        });
    }

    @Override
    protected void sendRequest() {
        if (!isHidden() && isFirstShow) {
            getPresenter().IndexXGSort(page = 1);
        }
    }

    @Override
    public void IndexXGSortReturn(List<IndexXGViewResult> indexXinghaiResultList) {
        // page is read when the response arrives; the presenter passes on only the reply to the
        // last request, so a reset or increment cannot meet an earlier response.
        if (page == 1) {
            // The first page replaces the adapter's data, and a null or empty first page also
            // shows the empty view.
            indexXingGuangAdapter.setNewData(indexXinghaiResultList);
            if (indexXinghaiResultList == null || indexXinghaiResultList.size() == 0) {
                indexXingGuangAdapter.setEmptyView(new EmptyView(getActivity()).setType("2"));
            }
        } else if (indexXinghaiResultList != null) {
            indexXingGuangAdapter.addData(indexXinghaiResultList);
        }
        // Any null or empty reply ends load-more, so no further page is asked for; otherwise the
        // adapter accepts the next load. For example, page 3 with 0 items appends nothing and
        // calls loadMoreEnd.
        if (indexXinghaiResultList == null || indexXinghaiResultList.size() == 0) {
            indexXingGuangAdapter.loadMoreEnd();
        } else {
            indexXingGuangAdapter.loadMoreComplete();
        }
        // Runs after every delivered reply, whatever its size, once a listener has been set.
        if (iAnimationDrawableStop != null) {
            iAnimationDrawableStop.AnimationDrawableStop();
        }
    }

    /**
     * Holds the reload action set in onViewInit; because it is public, anyone holding the fragment
     * can call setNewData to reload from page 1.
     */
    public INotifyDataSetChanged iNotifyDataSetChanged;

    public void setiNotifyDataSetChanged(INotifyDataSetChanged iNotifyDataSetChanged) {
        this.iNotifyDataSetChanged = iNotifyDataSetChanged;
    }

    public IAnimationDrawableStop iAnimationDrawableStop;

    public void setiAnimationDrawableStop(IAnimationDrawableStop iAnimationDrawableStop) {
        this.iAnimationDrawableStop = iAnimationDrawableStop;
    }

    @Override
    public void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        EventBus.getDefault().register(this);
    }

    /**
     * Any IndexXGView event reloads from page 1 whatever the event holds; registering in onCreate
     * and removing in onDestroy limit when events arrive.
     */
    @Subscribe
    public void onEventEvent(IndexXGView IndexXGView) {
        getPresenter().IndexXGSort(page = 1);
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        if (EventBus.getDefault().isRegistered(this)) {
            EventBus.getDefault().unregister(this);
        }
    }

    public interface IAnimationDrawableStop {
        void AnimationDrawableStop();
    }

    public interface INotifyDataSetChanged {
        void setNewData();
    }
}
