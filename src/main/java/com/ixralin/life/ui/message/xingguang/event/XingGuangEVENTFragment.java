/*
 * Shows a paged vertical list of event items fed by XingGuangEVENTPresenter. Page 1 is requested
 * by the first visible sendRequest, by the parent's refresh through iNotifyDataSetChanged, and by
 * any IndexXGView posted on the default EventBus; reaching the end of the list requests the next
 * page. Each response replaces or appends data depending on the page field, updates the load-more
 * state, then calls iAnimationDrawableStop so the parent can stop its spinner. The EventBus
 * subscription lasts from onCreate to onDestroy.
 */
package com.ixralin.life.ui.message.xingguang.event;

import android.os.Bundle;
import android.support.annotation.Nullable;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.OrientationHelper;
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

public class XingGuangEVENTFragment extends BaseFragment<XingGuangEVENTContract.View, XingGuangEVENTPresenter> implements XingGuangEVENTContract.View {
    @BindView(R.id.fragment_xinghai_list)
    RecyclerView fragmentXinghaiList;

    private IndexXingGuangAdapter indexXingGuangAdapter;

    private boolean isFirstShow = true;
    /**
     * Number of the last requested page: every refresh path resets it to 1 and each load-more
     * increments it before sending, and IndexEventSortReturn reads it to choose between replacing
     * and appending.
     */
    private int page;

    /**
     * Public so the parent can call setNewData directly; null until onViewInit runs.
     */
    public INotifyDataSetChanged iNotifyDataSetChanged;
    public IAnimationDrawableStop iAnimationDrawableStop;

    @Override
    protected int bindLayout() {
        return R.layout.fragment_xinghai_list;
    }

    @Override
    protected XingGuangEVENTPresenter bindPresenter() {
        return new XingGuangEVENTPresenter(this);
    }

    @Override
    protected void onViewInit() {
        fragmentXinghaiList.setLayoutManager(new LinearLayoutManager(getActivity(), OrientationHelper.VERTICAL, false));
        indexXingGuangAdapter = new IndexXingGuangAdapter(getActivity(),"3");
        indexXingGuangAdapter.setiIndexXingGuangAdapter(new IndexXingGuangAdapter.IIndexXingGuangAdapter() {
            @Override
            public void OnClickListener(String eid, String tid) {
                //事件回调
                IntentUtil.StartEventActivity(getActivity(),eid,tid,"1");
            }
        });
        //加载更多监听
        indexXingGuangAdapter.setOnLoadMoreListener(new BaseQuickAdapter.RequestLoadMoreListener() {
            @Override
            public void onLoadMoreRequested() {
                // Pre-increment, so after page 1 the first load-more asks for page 2.
                getPresenter().IndexEventSort(++page);
            }
        },fragmentXinghaiList);
        fragmentXinghaiList.setAdapter(indexXingGuangAdapter);
        setiNotifyDataSetChanged(new INotifyDataSetChanged() {
            @Override
            public void setNewData() {
                // The assignment inside the argument resets the field and sends 1 in one step.
                getPresenter().IndexEventSort(page=1);
            }
        });
    }

    @Override
    protected void sendRequest() {
        // Nothing is requested while hidden or once isFirstShow is false; the list then relies on
        // a refresh or an EventBus event.
        if(!isHidden()){
            if(isFirstShow){//如果是第一次显示
                getPresenter().IndexEventSort(page=1);
            }
        }
    }

    @Override
    public void IndexEventSortReturn(List<IndexXGViewResult> indexXinghaiResultList) {
        // Uses the page field at response time. A load-more that finishes after a refresh has
        // reset the page to 1 is dropped by the presenter, which passes on the last request only.
        if (page == 1) {//说明是刷新，不是加载更多，那么，重新设置新的数据
            indexXingGuangAdapter.setNewData(indexXinghaiResultList);
            if (indexXinghaiResultList == null || indexXinghaiResultList.size() == 0) {
                // The empty view is set only for an empty first page; an empty later page just
                // ends loading.
                indexXingGuangAdapter.setEmptyView(new EmptyView(getActivity()).setType("2"));
            }
        } else if (indexXinghaiResultList != null) {//说明是加载更多，不是刷新，那么就加载后面的数据
            // A null list on a later page adds nothing but still reaches the load-more handling
            // below.
            indexXingGuangAdapter.addData(indexXinghaiResultList);
        }
        // For example, page 3 returning 0 items calls loadMoreEnd and stops further load-more
        // requests, while 10 items call loadMoreComplete so the next page can be requested.
        if (indexXinghaiResultList == null || indexXinghaiResultList.size() == 0) {//如果最后一页未返回数据，结束加载
            indexXingGuangAdapter.loadMoreEnd();
        } else {//否则，加载下一页
            indexXingGuangAdapter.loadMoreComplete();
        }
        //请求完成停止动画
        if(iAnimationDrawableStop!=null){
            iAnimationDrawableStop.AnimationDrawableStop();
        }
    }

    public interface INotifyDataSetChanged {
        void setNewData();
    }

    public void setiNotifyDataSetChanged(INotifyDataSetChanged iNotifyDataSetChanged) {
        this.iNotifyDataSetChanged = iNotifyDataSetChanged;
    }

    public interface IAnimationDrawableStop {
        void AnimationDrawableStop();
    }

    public void setiAnimationDrawableStop(IAnimationDrawableStop iAnimationDrawableStop) {
        this.iAnimationDrawableStop = iAnimationDrawableStop;
    }

    @Override
    public void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Registering in onCreate rather than with the view keeps the subscription for the whole
        // fragment lifetime, matching the unregister in onDestroy.
        EventBus.getDefault().register(this);
    }

    /**
     * With no thread mode given, EventBus runs this on the posting thread; the event's contents
     * are not used, only its arrival.
     */
    @Subscribe
    public void onEventEvent(IndexXGView indexXGView){
        getPresenter().IndexEventSort(page=1);
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        // The isRegistered guard keeps unregister from being called for a fragment that never
        // registered.
        if(EventBus.getDefault().isRegistered(this)){
            EventBus.getDefault().unregister(this);
        }
    }
}
