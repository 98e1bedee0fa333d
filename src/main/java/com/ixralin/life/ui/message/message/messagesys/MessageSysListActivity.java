/*
 * Shows a paged list of system messages with pull-to-refresh and scroll-to-load-more. Both
 * gestures call the presenter's IndexSysMessage, and the reply comes back through
 * IndexSysMessageReturn. There the shared page field decides whether the reply replaces the list
 * or extends it. While a request is out, the swipe layout is disabled, and it is re-enabled only
 * when the reply arrives.
 */
package com.ixralin.life.ui.message.message.messagesys;

import android.support.v4.widget.SwipeRefreshLayout;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.View;

import butterknife.BindView;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.ixralin.life.R;
import com.ixralin.life.adapter.MessageSysListAdapter;
import com.ixralin.life.base.BaseActivity;
import com.ixralin.life.result.IndexMessageSysResult;
import com.ixralin.life.view.ActionBarLogin;
import com.valnorix.myapplibrary.view.EmptyView;

import java.util.ArrayList;
import java.util.List;

import org.greenrobot.eventbus.EventBus;

public class MessageSysListActivity extends BaseActivity<MessageSysListContract.View, MessageSysListPresenter> implements MessageSysListContract.View {
    @BindView(R.id.actionbar)
    ActionBarLogin actionbar;
    @BindView(R.id.activity_list_swiperefresh)
    SwipeRefreshLayout activityListSwiperefresh;
    @BindView(R.id.activity_list_recycler)
    RecyclerView activityListRecycler;

    private MessageSysListAdapter messageSysListAdapter;
    /**
     * Page to request next. It is 0 until sendRequest sets it to 1, then goes up by one on each
     * load-more, so the first load-more asks for page 2.
     */
    private int page;

    @Override
    protected int bindLayout() {
        return R.layout.activity_list;
    }

    @Override
    protected MessageSysListPresenter bindPresenter() {
        return new MessageSysListPresenter(this);
    }

    @Override
    protected void onViewInit() {
        actionbar.reset().setTitle("系统消息").setBackImage(R.mipmap.icon_nav_left_24).addBackImageListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                finish();
            }
        });
        activityListRecycler.setLayoutManager(new LinearLayoutManager(this));
        // The adapter starts with an empty list, so nothing shows until the first reply.
        messageSysListAdapter = new MessageSysListAdapter(this, new ArrayList<IndexMessageSysResult>());
        messageSysListAdapter.setOnLoadMoreListener(new BaseQuickAdapter.RequestLoadMoreListener() {
            @Override
            public void onLoadMoreRequested() {
                // Disabling the swipe layout keeps a pull-to-refresh from resetting page while
                // this page is still loading.
                activityListSwiperefresh.setRefreshing(true);
                activityListSwiperefresh.setEnabled(false);
                // The pre-increment raises page before the call, so IndexSysMessageReturn later
                // sees 2 or more and appends instead of replacing.
                getPresenter().IndexSysMessage(++page);
            }
        }, activityListRecycler);
        activityListSwiperefresh.setOnRefreshListener(new SwipeRefreshLayout.OnRefreshListener() {
            @Override
            public void onRefresh() {
                sendRequest();
            }
        });
        activityListRecycler.setAdapter(messageSysListAdapter);
    }

    @Override
    protected void sendRequest() {
        activityListSwiperefresh.setRefreshing(true);
        activityListSwiperefresh.setEnabled(false);
        // Going back to 1 makes the reply replace all adapter data, dropping pages loaded before.
        page = 1;
        getPresenter().IndexSysMessage(page);
    }

    @Override
    public void IndexSysMessageReturn(List<IndexMessageSysResult> indexMessageSysResultList) {
        // Let subscribers know the system message list has been loaded
        EventBus.getDefault().post(new IndexMessageSysResult());
        // A later page appends only when it is not null. On page 1 the empty view is set only when
        // nothing came back.
        if (page == 1) {
            messageSysListAdapter.setNewData(indexMessageSysResultList);
            if (indexMessageSysResultList == null || indexMessageSysResultList.size() == 0) {
                messageSysListAdapter.setEmptyView(new EmptyView(this).setType("3"));
            }
        } else if (indexMessageSysResultList != null) {
            messageSysListAdapter.addData(indexMessageSysResultList);
        }
        // A null or empty reply ends paging so the adapter stops asking for more; any other reply
        // re-arms load-more.
        if (indexMessageSysResultList == null || indexMessageSysResultList.size() == 0) {
            messageSysListAdapter.loadMoreEnd();
        } else {
            messageSysListAdapter.loadMoreComplete();
        }
        // Clearing the spinner and re-enabling pull-to-refresh happen only here, so both wait on a
        // reply.
        activityListSwiperefresh.setRefreshing(false);
        activityListSwiperefresh.setEnabled(true);
    }
}
