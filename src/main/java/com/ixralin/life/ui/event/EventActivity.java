/*
 * Shows one event's feed of posts, or one topic within it, as a paged pull-to-refresh list under
 * an event or topic header, and passes user actions to EventPresenter. onViewInit reads eid, tid
 * and type from the intent, picks the header layout by whether tid is empty, and wires the
 * adapter, filter bar and load-more. sendRequest then asks the presenter for the event details and
 * the first page. The presenter answers through the *Return callbacks, which fill the header,
 * replace or append pages, and post EventBus messages so open screens refresh. Fields such as
 * page, sex, age, mIndexXGView and mIndexEventResult carry state from a request to its callback.
 */
package com.ixralin.life.ui.event;

import android.os.Bundle;
import android.support.annotation.Nullable;
import android.support.v4.widget.SwipeRefreshLayout;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.BindView;

import com.bumptech.glide.Glide;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.donkingliang.labels.LabelsView;
import com.ixralin.life.R;
import com.ixralin.life.adapter.IndexXGListAdapter;
import com.ixralin.life.base.BaseActivity;
import com.ixralin.life.bean.Event;
import com.ixralin.life.bean.IndexXGView;
import com.ixralin.life.bean.Notice;
import com.ixralin.life.bean.Topic;
import com.ixralin.life.result.IndexEventResult;
import com.ixralin.life.result.IndexEventimgResult;
import com.ixralin.life.result.IndexXGLikeResult;
import com.ixralin.life.utils.IntentUtil;
import com.ixralin.life.utils.Preferences;
import com.ixralin.life.view.ActionBarLogin;
import com.ixralin.life.view.DialogEventAdd;
import com.ixralin.life.view.DialogEventShaixuan;
import com.ixralin.life.view.DialogTowChoose;
import com.valnorix.myapplibrary.toast.ToastConter;

import java.util.ArrayList;
import java.util.List;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;

public class EventActivity extends BaseActivity<EventContract.View, EventPresenter> implements EventContract.View {

    @BindView(R.id.actionbar)
    ActionBarLogin actionbar;
    @BindView(R.id.activity_list_swiperefresh)
    SwipeRefreshLayout activityListSwiperefresh;
    @BindView(R.id.activity_list_recycler)
    RecyclerView activityListRecycler;
    @BindView(R.id.activity_list_bottom)
    LinearLayout activityListBottom;

    private IndexXGListAdapter indexXGListAdapter;

    /**
     * Inflated in onViewInit from one of two layouts and added to the adapter as its list header;
     * the header fields below point into it.
     */
    private View HeaderView;//列表头部

    //Header Event
    ImageView headerEventImg;
    /**
     * The event layout looks up every view below; the topic layout looks up only the image, name,
     * topic name and post button with its layout, so the others stay null and are touched only on
     * the empty-tid path.
     */
    TextView headerEventName;
    ImageView headerEventIsopen;
    TextView headerEventData;
    TextView headerEventCount;
    LinearLayout headerEventSetting;
    ImageView headerEventIsjoinImage;
    TextView headerEventIsjoin;
    LinearLayout headerEventIsjoinLayout;
    View headerEventIsjoinLine;
    LabelsView headerEventLabels;
    TextView headerEventNotice;
    LinearLayout headerEventNoticeLayout;
    LinearLayout headerEventPostLayout;
    TextView headerEventPost;

    //header topic
    TextView headerEventTopicName;

    //底部栏
    View activityListBottomView;

    /**
     * Topic handed to the add-post screen; IndexEventReturn also briefly uses it to build the
     * appended all-topics entry.
     */
    private Topic topic;

    /**
     * An empty tid means the whole event is shown; that choice selects the header layout in
     * onViewInit and the branch in IndexEventReturn.
     */
    private String eid, tid;
    /**
     * Filter values from the filter dialog, sent with every list request; both start empty, which
     * the filter icon treats as no filter.
     */
    private String sex = "";
    private String age = "";

    //举报删除
    private IndexXGView mIndexXGView;

    //修改活动
    private IndexEventResult mIndexEventResult;
    /**
     * Event returned by IndexSetEvent, held until the image list arrives so the edit dialog can be
     * built with both.
     */
    private Event mEvent;
    /**
     * Kept so the save and delete callbacks can dismiss the dialog.
     */
    private DialogEventAdd dialogEventAdd;

    //分页
    private int page;
    /**
     * Labels shown in the event header; when topics exist the list ends with an entry whose id is
     * "-1".
     */
    private List<Topic> topicList;
    /**
     * Passed to every list request and to topic navigation; with "0" the post prompt is shown only
     * while the list is empty.
     */
    private String type;

    @Override
    protected int bindLayout() {
        return R.layout.activity_list;
    }

    @Override
    protected EventPresenter bindPresenter() {
        return new EventPresenter(this);
    }

    /**
     * The intent extras are read first because the header choice and every later request depend on
     * them.
     */
    @Override
    protected void onViewInit() {
        eid = getIntent().getStringExtra("eid");
        tid = getIntent().getStringExtra("tid");
        type = getIntent().getStringExtra("type");

        actionbar.reset()
                .setTitle("")
                .setBackImage(R.mipmap.icon_nav_left_24).addBackImageListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                finish();
            }
        })
                .setRightImage(R.mipmap.icon_nav_right_24).addRightImageListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        IntentUtil.StartMusicActivity(EventActivity.this);
                    }
                });

        activityListRecycler.setLayoutManager(new LinearLayoutManager(this));
        indexXGListAdapter = new IndexXGListAdapter(this);
        // Each adapter callback stores the post in mIndexXGView so the matching presenter callback
        // knows which item it concerns.
        indexXGListAdapter.setiIndexXGListAdapter(new IndexXGListAdapter.IIndexXGListAdapter() {
            @Override
            public void OnClickListener(IndexXGView indexXGView) {
                mIndexXGView = indexXGView;
                IntentUtil.StartXGDetailActivity(EventActivity.this, eid, indexXGView.getTp_id(), 1);
            }

            @Override
            public void OnMoreListener(IndexXGView indexXGView) {
                // The uid is turned into a string by concatenation so it can be compared with the
                // post's owner id; the owner gets a delete confirmation, anyone else the report
                // screen.
                if ((Preferences.getInstance().getUid()+"").equals(indexXGView.getTp_uid())) {
                    DialogTowChoose.getNewInstance("星光删除后将无法恢复，确定要删除吗？", "删除", "取消")
                            .setiDialogTowChoose(new DialogTowChoose.IDialogTowChoose() {
                                @Override
                                public void leftClickListener() {
                                    // The left button deletes; the post is stored again here so
                                    // IndexXGDelReturn removes this one.
                                    mIndexXGView = indexXGView;
                                    getPresenter().IndexXGDel(indexXGView.getTp_id());
                                }

                                @Override
                                public void rightClickListener() {

                                }
                            }).show(getSupportFragmentManager(), null);
                } else {
                    IntentUtil.StartReportActivity(EventActivity.this, indexXGView, null);
                }
            }

            @Override
            public void OnLikeListener(IndexXGView indexXGView) {
                mIndexXGView = indexXGView;
                getPresenter().IndexXGLike(indexXGView.getTp_id());
            }
        });

        //根据是否有话题选择头部布局
        if ("".equals(tid)) {
            HeaderView = LayoutInflater.from(EventActivity.this).inflate(R.layout.header_event, null);
            headerEventImg = HeaderView.findViewById(R.id.header_event_img);
            headerEventName = HeaderView.findViewById(R.id.header_event_name);
            headerEventIsopen = HeaderView.findViewById(R.id.header_event_isopen);
            headerEventData = HeaderView.findViewById(R.id.header_event_data);
            headerEventCount = HeaderView.findViewById(R.id.header_event_count);
            headerEventSetting = HeaderView.findViewById(R.id.header_event_setting);
            headerEventIsjoinImage = HeaderView.findViewById(R.id.header_event_isjoin_image);
            headerEventIsjoin = HeaderView.findViewById(R.id.header_event_isjoin);
            headerEventIsjoinLayout = HeaderView.findViewById(R.id.header_event_isjoin_layout);
            headerEventIsjoinLine = HeaderView.findViewById(R.id.header_event_isjoin_line);
            headerEventLabels = HeaderView.findViewById(R.id.header_event_labels);
            headerEventNotice = HeaderView.findViewById(R.id.header_event_notice);
            headerEventNoticeLayout = HeaderView.findViewById(R.id.header_event_notice_layout);
            headerEventPostLayout = HeaderView.findViewById(R.id.header_event_post_layout);
            headerEventPost = HeaderView.findViewById(R.id.header_event_post);
        } else {
            HeaderView = LayoutInflater.from(EventActivity.this).inflate(R.layout.header_event_topic, null);
            headerEventImg = HeaderView.findViewById(R.id.header_event_topic_img);
            headerEventName = HeaderView.findViewById(R.id.header_event_topic_name);
            headerEventTopicName = HeaderView.findViewById(R.id.header_event_topic_topic);
            headerEventPostLayout = HeaderView.findViewById(R.id.header_event_topic_post_layout);
            headerEventPost = HeaderView.findViewById(R.id.header_event_topic_post);
        }

        // Added before the adapter is attached to the RecyclerView at the end of this method.
        indexXGListAdapter.addHeaderView(HeaderView);

        activityListBottomView = LayoutInflater.from(EventActivity.this).inflate(R.layout.bottom_event, null);
        // Cleared before adding so the bar holds just this one bottom view.
        activityListBottom.removeAllViews();
        activityListBottomView.findViewById(R.id.bottom_event_shaixuan).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                DialogEventShaixuan.getNewInstance(sex, age).setiDialogEventShaixuan(new DialogEventShaixuan.IDialogEventShaixuan() {
                    @Override
                    public void onConfirm(String mSex, String mAge) {
                        ((ImageView) activityListBottomView.findViewById(R.id.bottom_event_shaixuan)).setImageResource(("".equals(mSex) && "".equals(mAge)) ? R.mipmap.icon_bottom_shaixuan_no : R.mipmap.icon_bottom_shaixuan);
                        // A first-page request is sent only when a value changed; confirming the
                        // same sex and age sends nothing, though the icon is still updated.
                        if (!sex.equals(mSex) || !age.equals(mAge)) {
                            sex = mSex;
                            age = mAge;
                            getPresenter().IndexXGList(page = 1, eid, sex, age, tid, type);
                        }
                    }
                }).show(getSupportFragmentManager(), null);
            }
        });
        activityListBottom.addView(activityListBottomView);

        // page is incremented before the call, so after page 1 the next request asks for page 2;
        // IndexXGListReturn reads page to choose between replacing and appending.
        indexXGListAdapter.setOnLoadMoreListener(new BaseQuickAdapter.RequestLoadMoreListener() {
            @Override
            public void onLoadMoreRequested() {
                getPresenter().IndexXGList(++page, eid, sex, age, tid, type);
            }
        });
        activityListSwiperefresh.setOnRefreshListener(new SwipeRefreshLayout.OnRefreshListener() {
            @Override
            public void onRefresh() {
                sendRequest();
            }
        });
        activityListRecycler.setAdapter(indexXGListAdapter);
    }

    @Override
    protected void sendRequest() {
        // Shows the spinner and disables swiping until IndexXGListReturn resets both, so a second
        // pull cannot start while one is pending; page is reset to 1 for the list request.
        activityListSwiperefresh.setRefreshing(true);
        activityListSwiperefresh.setEnabled(false);
        getPresenter().IndexEvent(eid);
        getPresenter().IndexXGList(page = 1, eid, sex, age, tid, type);
    }

    @Override
    public void IndexEventReturn(final IndexEventResult indexEventResult) {
        mIndexEventResult = indexEventResult;
        actionbar.setTitle("".equals(tid) ? indexEventResult.getE_name() : "话题");

        //判断显示设置
        if ("".equals(tid)) {

            Glide.with(this)
                    .load(indexEventResult.getE_img())
                    .into(headerEventImg);
            headerEventName.setText(indexEventResult.getE_name());
            // Flags arrive as strings: "1" turns a badge or the joined styling on, any other
            // value, including null, turns it off.
            headerEventIsopen.setVisibility("1".equals(indexEventResult.getE_issystem()) ? View.VISIBLE : View.GONE);
            headerEventData.setText(indexEventResult.getE_time());
            // The date row is hidden when the time is an empty string.
            headerEventData.setVisibility("".equals(indexEventResult.getE_time())?View.GONE:View.VISIBLE);
            headerEventCount.setText(indexEventResult.getE_count() + "点星光");

            // Settings and its divider appear only when e_show is "1"; tapping settings loads the
            // event for editing through IndexSetEvent.
            headerEventSetting.setVisibility("1".equals(indexEventResult.getE_show()) ? View.VISIBLE : View.GONE);
            headerEventIsjoinLine.setVisibility("1".equals(indexEventResult.getE_show()) ? View.VISIBLE : View.GONE);
            headerEventSetting.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    getPresenter().IndexSetEvent(eid);
                }
            });

            headerEventIsjoinLayout.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    // The loading dialog is shown only if it exists and isn't already added, since
                    // showing an added fragment again throws; IndexAddJoinReturn dismisses it.
                    if (dialogLoading != null && !dialogLoading.isAdded()) {
                        dialogLoading.show(getSupportFragmentManager(), null);
                    }
                    getPresenter().IndexAddJoin(eid);
                }
            });
            headerEventIsjoin.setText("1".equals(indexEventResult.getE_isjoin()) ? "已加入" : "加入");
            headerEventIsjoin.setAlpha("1".equals(indexEventResult.getE_isjoin()) ? 0.6f : 1f);
            headerEventIsjoinImage.setVisibility("1".equals(indexEventResult.getE_isjoin()) ? View.GONE : View.VISIBLE);
            headerEventIsjoinLayout.setVisibility(View.VISIBLE);

            headerEventPost.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    // The topic is looked up when clicked; in this branch tid is empty, so the
                    // add-post screen gets no topic.
                    if (!"".equals(tid)) {
                        for (int i = 0; i < mIndexEventResult.getTopic().size(); i++) {
                            if (tid.equals(mIndexEventResult.getTopic().get(i).getT_id())) {
                                topic = mIndexEventResult.getTopic().get(i);
                            }
                        }
                    } else {
                        topic = null;
                    }
                    IntentUtil.StartAddXGActivity(EventActivity.this, eid, indexEventResult.getE_name(), topic);
                }
            });

            // Labels hide when there are no topics; otherwise an entry with id "-1" is appended,
            // so two topics show three labels, the last with the other background.
            headerEventLabels.setVisibility((indexEventResult.getTopic() == null || indexEventResult.getTopic().size() == 0) ? View.GONE : View.VISIBLE);
            if (indexEventResult.getTopic()!=null&&indexEventResult.getTopic().size()>0){
                topicList = indexEventResult.getTopic();
                topic = new Topic();
                topic.setT_id("-1");
                topic.setT_title("全部话题");
                topicList.add(topic);
            }else{
                topicList = indexEventResult.getTopic();
            }
            headerEventLabels.setLabels(topicList, new LabelsView.LabelTextProvider<Topic>() {
                @Override
                public CharSequence getLabelText(TextView label, int position, Topic topic) {
                    // Each title is wrapped in # marks; the "-1" entry gets its own background.
                    label.setBackgroundResource("-1".equals(topic.getT_id()) ? R.drawable.hollow_ff7a47ff_50 : R.drawable.hollow_b35a3b9b_50);
                    return "#" + topic.getT_title() + "#";
                }
            });
            headerEventLabels.setOnLabelClickListener(new LabelsView.OnLabelClickListener() {
                @Override
                public void onLabelClick(TextView label, Object data, int position) {
                    // The "-1" entry opens the topic list with an empty list and "2"; any other
                    // label opens this activity again for that topic, keeping type.
                    if ("-1".equals(((Topic) data).getT_id())){
                        IntentUtil.StartTopicListActivity(EventActivity.this, eid, new ArrayList<Topic>(), "2");
                    }else{
                        IntentUtil.StartEventActivity(EventActivity.this, eid, ((Topic) data).getT_id(), type);
                    }

                }
            });

            // Only the first notice is shown; the layout hides when there are none, so the click
            // handler that reads index 0 runs only when one exists.
            headerEventNotice.setText(indexEventResult.getNotice() != null && indexEventResult.getNotice().size() > 0 ? indexEventResult.getNotice().get(0).getTp_ntitle() : "");
            headerEventNoticeLayout.setVisibility((indexEventResult.getNotice() == null || indexEventResult.getNotice().size() <= 0) ? View.GONE : View.VISIBLE);
            headerEventNoticeLayout.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    IntentUtil.StartXGDetailActivity(EventActivity.this, eid, mIndexEventResult.getNotice().get(0).getTp_id(), 1);
                }
            });

        } else {

            Glide.with(this)
                    .load(indexEventResult.getE_img())
                    .into(headerEventImg);
            headerEventName.setText(indexEventResult.getE_name());
            // Shows the title of the topic whose id equals tid; if none matches, the view keeps
            // its layout text.
            for (Topic t : indexEventResult.getTopic()) {
                if (t.getT_id().equals(tid)) {
                    headerEventTopicName.setText("#" + t.getT_title() + "#");
                }
            }

            headerEventPost.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    if (!"".equals(tid)) {
                        for (int i = 0; i < mIndexEventResult.getTopic().size(); i++) {
                            if (tid.equals(mIndexEventResult.getTopic().get(i).getT_id())) {
                                topic = mIndexEventResult.getTopic().get(i);
                            }
                        }
                    } else {
                        topic = null;
                    }
                    IntentUtil.StartAddXGActivity(EventActivity.this, eid, indexEventResult.getE_name(), topic);
                }
            });
        }

        //底部发布
        activityListBottomView.findViewById(R.id.bottom_event_fabu).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Same topic lookup as the header post button, read from mIndexEventResult so it
                // follows the latest result; the loop doesn't stop, so with several matches the
                // last one wins.
                if (!"".equals(tid)) {
                    for (int i = 0; i < mIndexEventResult.getTopic().size(); i++) {
                        if (tid.equals(mIndexEventResult.getTopic().get(i).getT_id())) {
                            topic = mIndexEventResult.getTopic().get(i);
                        }
                    }
                } else {
                    topic = null;
                }
                IntentUtil.StartAddXGActivity(EventActivity.this, eid, mIndexEventResult.getE_name(), topic);
            }
        });
    }

    @Override
    public void IndexXGListReturn(List<IndexXGView> indexXGViewList) {
        // Page 1 replaces the data and later pages append; a null or empty page ends load-more,
        // e.g. page 3 with no posts shows the end footer, otherwise load-more is re-armed.
        if (page == 1) {
            indexXGListAdapter.setNewData(indexXGViewList);
            // With type "0" the post prompt shows only when the first page is empty.
            if ("0".equals(type) && headerEventPostLayout != null) {
                headerEventPostLayout.setVisibility((indexXGViewList == null || indexXGViewList.size() == 0) ? View.VISIBLE : View.GONE);
            }
        } else {
            indexXGListAdapter.addData(indexXGViewList);
        }
        if (indexXGViewList == null || indexXGViewList.size() == 0) {
            indexXGListAdapter.loadMoreEnd();
        } else {
            indexXGListAdapter.loadMoreComplete();
        }
        // The refresh state is reset on every page, undoing sendRequest.
        activityListSwiperefresh.setRefreshing(false);
        activityListSwiperefresh.setEnabled(true);
    }

    @Override
    public void IndexAddJoinReturn(String info) {
        // info "1" means joined; the header gets the same three-way styling as in
        // IndexEventReturn.
        headerEventIsjoin.setText("1".equals(info) ? "已加入" : "加入");
        headerEventIsjoin.setAlpha("1".equals(info) ? 0.6f : 1f);
        headerEventIsjoinImage.setVisibility("1".equals(info) ? View.GONE : View.VISIBLE);
        if (dialogLoading.isAdded()) {
            dialogLoading.dismiss();
        }
        // An empty Event is posted on EventBus so other subscribers can refresh.
        EventBus.getDefault().post(new Event());
    }

    @Override
    public void IndexSetEventReturn(Event event) {
        // The event is stored before asking for images because IndexEventimgReturn needs both to
        // build the dialog.
        mEvent = event;
        getPresenter().IndexEventimg();
    }

    @Override
    public void IndexEventimgReturn(List<IndexEventimgResult> indexEventimgResults) {
        // Submit and delete go back through the presenter; their callbacks dismiss this dialog.
        dialogEventAdd = DialogEventAdd.getNewInstance(indexEventimgResults, mEvent)
                .setiDialogEventAdd(new DialogEventAdd.IDialogEventAdd() {
                    @Override
                    public void onSubmit(Event event) {
                        getPresenter().IndexAddevent(event);
                    }

                    @Override
                    public void onDelete(Event event) {
                        getPresenter().IndexEventdel(event);
                    }
                });
        dialogEventAdd.show(getSupportFragmentManager(), null);
    }

    @Override
    public void IndexAddeventReturn(Event event) {
        // After saving, the header and list reload and the saved event is broadcast.
        sendRequest();
        EventBus.getDefault().post(event);
        if (dialogEventAdd != null && dialogEventAdd.isAdded()) {
            dialogEventAdd.dismiss();
        }
    }

    @Override
    public void IndexEventdelReturn(Event event) {
        EventBus.getDefault().post(event);
        if (dialogEventAdd != null && dialogEventAdd.isAdded()) {
            dialogEventAdd.dismiss();
        }
        // The activity closes because the event it shows was deleted.
        finish();
    }

    @Override
    public void IndexXGDelReturn(String info) {
        // Shows the returned message, removes the stored post locally and re-checks the empty-list
        // prompt.
        ToastConter.getInstance().show(info);
        indexXGListAdapter.removeXG(mIndexXGView);
        if ("0".equals(type) && headerEventPostLayout != null) {
            headerEventPostLayout.setVisibility((indexXGListAdapter.getData() == null || indexXGListAdapter.getData().size() == 0) ? View.VISIBLE : View.GONE);
        }
        // This class subscribes to IndexXGView, so every registered instance, this one included,
        // reloads through sendRequest.
        EventBus.getDefault().post(new IndexXGView());
    }

    @Override
    public void IndexXGLikeReturn(IndexXGLikeResult indexXGLikeResult) {
        // The result is broadcast instead of applied here; the IndexXGLikeResult subscriber
        // applies it, in this instance too.
        EventBus.getDefault().post(indexXGLikeResult);
    }

    @Override
    public void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Pairs with the unregister in onDestroy, which checks isRegistered first so unregistering
        // cannot fail.
        EventBus.getDefault().register(this);
    }

    //删除接受通知
    @Subscribe
    public void onEventEvent(IndexXGView event) {
        // Any deletion broadcast reloads from page 1 with the current filters.
        sendRequest();
    }

    //点赞接受通知
    // Every open instance gets the broadcast; one that has not picked a post yet has nothing to
    // update.
    @Subscribe
    public void onEventEvent(IndexXGLikeResult indexXGLikeResult) {
        // Finds the stored post by id, copies the like state and count from the result and redraws
        // the list; only the first match changes.
        for (int i = 0; mIndexXGView != null && i < indexXGListAdapter.getData().size(); i++) {
            if (indexXGListAdapter.getData().get(i).getTp_id().equals(mIndexXGView.getTp_id())) {
                indexXGListAdapter.getData().get(i).setIslike(indexXGLikeResult.getType());
                indexXGListAdapter.getData().get(i).setTp_like(indexXGLikeResult.getCount());
                indexXGListAdapter.notifyDataSetChanged();
                break;
            }
        }
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        if (EventBus.getDefault().isRegistered(this)) {
            EventBus.getDefault().unregister(this);
        }
    }
}
