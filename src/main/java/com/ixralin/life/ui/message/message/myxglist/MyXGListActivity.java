/*
 * Shows a paged, pull-to-refresh list of XG entries and, when one is tapped, turns it into a
 * custom P2P chat message for the account passed in the "yxuser" extra. The presenter fetches each
 * page and calls back IndexMyXgListReturn, which uses the page field to decide whether to replace
 * or append the adapter data. Pull-to-refresh and load-more share the swipe layout: it is disabled
 * while a request is out and re-enabled only when a response arrives.
 */
package com.ixralin.life.ui.message.message.myxglist;

import android.content.Intent;
import android.support.v4.widget.SwipeRefreshLayout;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.View;

import butterknife.BindView;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.netease.nim.uikit.business.session.fragment.MessageFragment;
import com.netease.nim.uikit.business.session.viewholder.custom.xg.XGAttachment;
import com.netease.nim.uikit.business.session.viewholder.custom.xg.XGAttachmentData;
import com.netease.nimlib.sdk.msg.MessageBuilder;
import com.netease.nimlib.sdk.msg.constant.SessionTypeEnum;
import com.ixralin.life.R;
import com.ixralin.life.adapter.MyXGListAdapter;
import com.ixralin.life.base.BaseActivity;
import com.ixralin.life.result.IndexMyXgListResult;
import com.ixralin.life.utils.Preferences;
import com.ixralin.life.view.ActionBarLogin;

import java.util.List;

public class MyXGListActivity extends BaseActivity<MyXGListContract.View, MyXGListPresenter> implements MyXGListContract.View {


    @BindView(R.id.actionbar)
    ActionBarLogin actionbar;
    @BindView(R.id.activity_list_swiperefresh)
    SwipeRefreshLayout activityListSwiperefresh;
    @BindView(R.id.activity_list_recycler)
    RecyclerView activityListRecycler;

    private MyXGListAdapter myXGListAdapter;
    /**
     * Chat account id from the launching intent; the built message is addressed to it, and it is
     * null if the extra is missing.
     */
    private String yxuser;
    /**
     * Page last requested: reset to 1 by a refresh, incremented by each load-more, and read by
     * IndexMyXgListReturn to choose replace or append.
     */
    private int page;

    @Override
    protected int bindLayout() {
        return R.layout.activity_list;
    }

    @Override
    protected MyXGListPresenter bindPresenter() {
        return new MyXGListPresenter(this);
    }

    @Override
    protected void onViewInit() {
        yxuser = getIntent().getStringExtra("yxuser");

        actionbar.reset().setTitle("星光").setBackImage(R.mipmap.icon_nav_left_24).addBackImageListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                MyXGListActivity.this.finish();
            }
        });

        activityListRecycler.setLayoutManager(new LinearLayoutManager(this));
        myXGListAdapter = new MyXGListAdapter(this);

        myXGListAdapter.setiMyXGListAdapter(new MyXGListAdapter.IMyXGListAdapter() {
            @Override
            public void OnClickListener(IndexMyXgListResult indexMyXgListResult) {
                XGAttachment xgAttachment = new XGAttachment();
                XGAttachmentData xgAttachmentData = new XGAttachmentData();
                xgAttachmentData.setPlanet_name(indexMyXgListResult.getE_name());
                xgAttachmentData.setStar_name(indexMyXgListResult.getTp_username());
                // Gender comes from the locally stored profile, not from the tapped item.
                xgAttachmentData.setGender(Preferences.getInstance().getSex());
                xgAttachmentData.setStar_content(indexMyXgListResult.getTp_content());
                xgAttachmentData.setStar_time(indexMyXgListResult.getTp_time());
                xgAttachmentData.setStar_id(indexMyXgListResult.getTp_id());
                xgAttachment.xgAttachmentData = xgAttachmentData;
                // The message is handed over through MessageFragment's static field. The result
                // Intent below carries no extras, only the MessageFragment class as its component,
                // so the message reaches the caller only through that field.
                MessageFragment.xgMessage = MessageBuilder.createCustomMessage(yxuser, SessionTypeEnum.P2P, xgAttachment);

                MyXGListActivity.this.setResult(1, new Intent(MyXGListActivity.this, MessageFragment.class));
                MyXGListActivity.this.finish();

            }
        });

        myXGListAdapter.setOnLoadMoreListener(new BaseQuickAdapter.RequestLoadMoreListener() {
            @Override
            public void onLoadMoreRequested() {
                // Disabling pull-to-refresh while a page loads keeps a refresh from resetting page
                // to 1 mid-request. The pre-increment means the first load-more after a refresh
                // asks for page 2.
                activityListSwiperefresh.setRefreshing(true);
                activityListSwiperefresh.setEnabled(false);
                getPresenter().IndexMyXgList(++page);
            }
        }, activityListRecycler);

        activityListSwiperefresh.setOnRefreshListener(new SwipeRefreshLayout.OnRefreshListener() {
            @Override
            public void onRefresh() {
                sendRequest();
            }
        });

        activityListRecycler.setAdapter(myXGListAdapter);
    }

    @Override
    protected void sendRequest() {
        activityListSwiperefresh.setRefreshing(true);
        activityListSwiperefresh.setEnabled(false);
        // Assigning inside the argument resets the counter and sends page 1 in one step, so the
        // response replaces the list.
        getPresenter().IndexMyXgList(page = 1);
    }

    @Override
    public void IndexMyXgListReturn(List<IndexMyXgListResult> indexMyXgListResultList) {
        // Example: a refresh gets 10 items and replaces the list, and a load-more for page 2
        // appends its items. A later page that returns an empty or null list calls loadMoreEnd,
        // which stops further load-more requests.
        if (page == 1) myXGListAdapter.setNewData(indexMyXgListResultList);
        else myXGListAdapter.addData(indexMyXgListResultList);
        if (indexMyXgListResultList == null || indexMyXgListResultList.size() == 0)
            myXGListAdapter.loadMoreEnd();
        else myXGListAdapter.loadMoreComplete();
        // Runs for both kinds of request, so this is where the swipe layout becomes usable again.
        activityListSwiperefresh.setRefreshing(false);
        activityListSwiperefresh.setEnabled(true);
    }
}
