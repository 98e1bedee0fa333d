/*
 * Shows the user's joined events as a three-column grid that loads page by page from the
 * presenter. The first load and pull-to-refresh both go through sendRequest, which resets the page
 * to 1. Scrolling to the end asks for the next page. The presenter answers through
 * UserJoinEventReturn, which replaces or appends rows depending on the shared page counter. While
 * a request is running, the spinner shows and the pull gesture is off until the reply restores
 * both.
 */
package com.ixralin.life.ui.message.setting.joinevent;

import android.support.v4.widget.SwipeRefreshLayout;
import android.support.v7.widget.GridLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.View;

import butterknife.BindView;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.ixralin.life.R;
import com.ixralin.life.adapter.XingHaiRecyclerAdapter;
import com.ixralin.life.base.BaseActivity;
import com.ixralin.life.bean.Event;
import com.ixralin.life.utils.IntentUtil;
import com.ixralin.life.view.ActionBarLogin;
import com.valnorix.myapplibrary.view.EmptyView;

import java.util.List;

public class JoinEventActivity extends BaseActivity<JoinEventContract.View, JoinEventPresenter> implements JoinEventContract.View{

    @BindView(R.id.actionbar)
    ActionBarLogin actionbar;
    @BindView(R.id.activity_list_recycler)
    RecyclerView activityListRecycler;
    @BindView(R.id.activity_list_swiperefresh)
    SwipeRefreshLayout activityListSwiperefresh;
    private XingHaiRecyclerAdapter xingHaiRecyclerAdapter;
    /**
     * Page number of the latest request, set just before each call and read when the reply
     * arrives: 1 means the list is rebuilt, higher values mean rows are appended.
     */
    private int page;

    @Override
    protected int bindLayout() {
        return R.layout.activity_list;
    }

    @Override
    protected JoinEventPresenter bindPresenter() {
        return new JoinEventPresenter(this);
    }

    @Override
    protected void onViewInit() {
        actionbar.reset()
                .setTitle("我加入的星球")
                .setBackImage(R.mipmap.icon_nav_left_24)
                .addBackImageListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        finish();
                    }
                });

        // Three columns per grid row.
        activityListRecycler.setLayoutManager(new GridLayoutManager(this, 3));
        xingHaiRecyclerAdapter = new XingHaiRecyclerAdapter(this, "joinevent");
        xingHaiRecyclerAdapter.setiXingHaiRecyclerAdapter(new XingHaiRecyclerAdapter.IXingHaiRecyclerAdapter() {
            @Override
            public void OnClickListener(Event event) {
                // Opens the tapped event by its id, with the two trailing string arguments fixed
                // for this screen.
                IntentUtil.StartEventActivity(JoinEventActivity.this, event.getE_id(), "", "0");
            }
        });
        xingHaiRecyclerAdapter.setOnLoadMoreListener(new com.chad.library.adapter.base.BaseQuickAdapter.RequestLoadMoreListener() {
            @Override
            public void onLoadMoreRequested() {
                // Shows the spinner and blocks the pull gesture until UserJoinEventReturn
                // re-enables it. The pre-increment raises page before the call, so after page 1
                // the first load-more asks for page 2.
                activityListSwiperefresh.setRefreshing(true);
                activityListSwiperefresh.setEnabled(false);
                getPresenter().UserJoinEvent(++page);
            }
        });
        activityListSwiperefresh.setOnRefreshListener(new SwipeRefreshLayout.OnRefreshListener() {
            @Override
            public void onRefresh() {
                sendRequest();
            }
        });
        activityListRecycler.setAdapter(xingHaiRecyclerAdapter);
    }

    @Override
    protected void sendRequest() {
        activityListSwiperefresh.setRefreshing(true);
        activityListSwiperefresh.setEnabled(false);
        // The assignment inside the argument resets the counter and passes 1 in one step, so the
        // reply is treated as a fresh list.
        getPresenter().UserJoinEvent(page = 1);
    }

    @Override
    public void UserJoinEventReturn(List<Event> eventList) {
        // Page 1 replaces all rows, even with null. A null or empty first page also installs the
        // empty view. Later pages append only non-null lists.
        if (page == 1) {
            xingHaiRecyclerAdapter.setNewData(eventList);
            if(eventList == null
                    || eventList.size() == 0) {
                xingHaiRecyclerAdapter.setEmptyView(
                        new EmptyView(this).setType("1")
                );
            }
        }else if (eventList != null) {
            xingHaiRecyclerAdapter.addData(eventList);
        }

        // A null or empty page tells the adapter there is nothing more to load, which stops
        // further load-more callbacks. Otherwise the load is marked complete so the next one can
        // fire.
        if(eventList == null
                || eventList.size() == 0) {
            xingHaiRecyclerAdapter.loadMoreEnd();
        }else{
            xingHaiRecyclerAdapter.loadMoreComplete();
        }
        // Clears the busy state set by sendRequest or the load-more listener.
        activityListSwiperefresh.setRefreshing(false);
        activityListSwiperefresh.setEnabled(true);
    }
}
