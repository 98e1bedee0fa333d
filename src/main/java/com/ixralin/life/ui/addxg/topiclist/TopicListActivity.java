/*
 * Shows a refreshable list of topics loaded for the intent's eid. It marks the topics that match
 * the intent's "topicList" extra as selected and returns the selected topics to the caller.
 * onViewInit sets up the action bar, list and adapter. sendRequest reads the extras and asks
 * TopicListPresenter to load, which answers through IndexTopicListReturn or IndexTopicListError.
 * The "type" extra picks the mode: with "1", topics are picked and the right text is enabled only
 * while one is selected; with "2", tapping a topic opens another screen through IntentUtil. The
 * back arrow, the right text and the hardware back key all go through onBack, which returns the
 * selection with result code 1.
 */
package com.ixralin.life.ui.addxg.topiclist;

import android.content.Intent;
import android.support.v4.widget.SwipeRefreshLayout;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.KeyEvent;
import android.view.View;
import android.widget.TextView;

import butterknife.BindView;

import com.ixralin.life.R;
import com.ixralin.life.adapter.TopicListAdapter;
import com.ixralin.life.base.BaseActivity;
import com.ixralin.life.bean.Topic;
import com.ixralin.life.ui.addxg.AddXGActivity;
import com.ixralin.life.utils.IntentUtil;
import com.ixralin.life.view.ActionBarLogin;

import java.io.Serializable;
import java.util.ArrayList;
import java.util.List;

public class TopicListActivity extends BaseActivity<TopicListContract.View, TopicListPresenter> implements TopicListContract.View {

    @BindView(R.id.actionbar)
    ActionBarLogin actionbar;
    /**
     * Right-hand text of the action bar, fetched after the chain is built and used as the confirm
     * button. Its enabled state and background follow whether any topic is selected.
     */
    private TextView rightText;

    @BindView(R.id.activity_list_recycler)
    RecyclerView activityListRecycler;

    @BindView(R.id.activity_list_swiperefresh)
    SwipeRefreshLayout activityListSwiperefresh;

    private TopicListAdapter topicListAdapter;

    /**
     * Topics to show as selected: set from the intent in sendRequest, then replaced in onBack by
     * the rows selected in the adapter.
     */
    private List<Topic> mTopicList;

    /**
     * Read from the intent in sendRequest, sent with the load request and, in mode "2", passed on
     * when a topic is tapped.
     */
    private String eid;
    /**
     * Read first in onViewInit, because the right text, the adapter and selectTopic all branch on
     * it.
     */
    private String type;

    @Override
    protected int bindLayout() {
        return R.layout.activity_list;
    }

    @Override
    protected TopicListPresenter bindPresenter() {
        return new TopicListPresenter(this);
    }

    @Override
    protected void onViewInit() {
        type = getIntent().getStringExtra("type");

        actionbar.reset()
                .setTitle("全部话题")
                .setBackImage(R.mipmap.icon_nav_left_24)
                .addBackImageListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        onBack();
                    }
                })
                .setRightText("选好了")
                .addRightTextListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        onBack();
                    }
                });
        rightText = actionbar.getRightText();
        // The confirm text appears only in picking mode "1"; any other type value hides it.
        rightText.setVisibility("1".equals(type) ? View.VISIBLE : View.GONE);

        activityListRecycler.setLayoutManager(new LinearLayoutManager(this));
        activityListSwiperefresh.setOnRefreshListener(new SwipeRefreshLayout.OnRefreshListener() {
            @Override
            public void onRefresh() {
                sendRequest();
            }
        });

        // The adapter gets the same type string that selectTopic branches on.
        topicListAdapter = new TopicListAdapter(type);
        topicListAdapter.setiTopicListAdapter(new TopicListAdapter.ITopicListAdapter() {
            @Override
            public void selectTopic(Topic mTopic) {
                if ("1".equals(type)) {
                    // Rescans every row after a tap rather than keeping a count, so the button
                    // follows the adapter's current selection state.
                    boolean isSelect = false;
                    for (Topic topic: topicListAdapter.getData()) {
                        if (topic.isSelect()) {
                            isSelect = true;
                            break;
                        }
                    }

                    rightText.setEnabled(isSelect ? true : false);
                    rightText.setBackgroundResource(isSelect ? R.drawable.shape_fff53379_24 : R.drawable.shape_ffacafbf_24);
                } else if ("2".equals(type)) {
                    IntentUtil.StartEventActivity(TopicListActivity.this, eid, mTopic.getT_id(), "0");
                }
            }
        });
        activityListRecycler.setAdapter(topicListAdapter);
    }

    @Override
    protected void sendRequest() {
        // Extras are read again on each refresh, so a refreshed list takes its selection only from
        // the intent's list.
        eid = getIntent().getStringExtra("eid");
        mTopicList = (List<Topic>) getIntent().getSerializableExtra("topicList");

        activityListSwiperefresh.setRefreshing(true);
        // Swipe is turned off while a request is in flight so a second pull cannot start an
        // overlapping load; IndexTopicListReturn or IndexTopicListError turns it back on.
        activityListSwiperefresh.setEnabled(false);
        getPresenter().IndexTopicList(eid);
    }

    @Override
    public void IndexTopicListReturn(List<Topic> topicList) {
        // Marks each fetched topic whose T_id matches a preselected one. For example, preselected
        // {a} against fetched {a, b} selects a, leaves b unselected and enables the confirm text.
        // With no match the text is disabled and given the other background.
        boolean isSelect = false;
        for (Topic mTopic: mTopicList) {
            for (Topic topic: topicList) {
                if (mTopic.getT_id().equals(topic.getT_id())) {
                    topic.setSelect(true);
                    isSelect = true;
                }
            }
        }
        rightText.setEnabled(isSelect ? true : false);
        rightText.setBackgroundResource(isSelect ? R.drawable.shape_fff53379_24 : R.drawable.shape_ffacafbf_24);

        topicListAdapter.setNewData(topicList);
        // No further pages are ever requested, so load-more is marked finished at once.
        topicListAdapter.loadMoreEnd();
        activityListSwiperefresh.setRefreshing(false);
        activityListSwiperefresh.setEnabled(true);
    }

    /**
     * A failed load stops the spinner and turns swipe back on, so the user can pull to retry.
     */
    @Override
    public void IndexTopicListError() {
        activityListSwiperefresh.setRefreshing(false);
        activityListSwiperefresh.setEnabled(true);
    }

    private void onBack() {
        // Builds a fresh list of the selected rows in list order, which may be empty, and returns
        // it under "topicList".
        mTopicList = new ArrayList<>();
        for (Topic topic: topicListAdapter.getData()) {
            if (topic.isSelect()) {
                mTopicList.add(topic);
            }
        }
        setResult(1, new Intent(TopicListActivity.this, AddXGActivity.class).putExtra("topicList", (Serializable) mTopicList));
        finish();
    }

    @Override
    public boolean onKeyDown(int keyCode, KeyEvent event) {
        switch(keyCode) {
            // Consuming back here makes the hardware key return the selection too, instead of
            // closing with no result.
            case KeyEvent.KEYCODE_BACK:
                onBack();
                return true;
        }
        return super.onKeyDown(keyCode, event);
    }
}
