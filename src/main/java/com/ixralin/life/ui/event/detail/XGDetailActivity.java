/*
 * Shows one post, identified by the "tpid" intent extra, with its header (author, time, topic
 * labels, text, images), a paged list of comments below it, and a bottom bar for chat, picture,
 * comment and like. onViewInit builds the header, footer and bottom-bar views. sendRequest asks
 * the presenter for the post and page 1 of comments. The presenter answers through the *Return
 * methods: IndexXGViewReturn fills the header and wires every button, and IndexGuestListReturn
 * replaces or appends comment pages. EventBus links the steps: comment add and delete post an
 * empty IndexXGView that triggers a reload unless isDel is set, and a like result updates the
 * cached post and redraws it.
 */
package com.ixralin.life.ui.event.detail;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.support.annotation.Nullable;
import android.support.v4.widget.SwipeRefreshLayout;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.text.TextUtils;
import android.view.KeyEvent;
import android.view.LayoutInflater;
import android.view.View;
import android.view.inputmethod.InputMethodManager;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.BindView;

import com.alibaba.fastjson.JSON;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.donkingliang.labels.LabelsView;
import com.ixralin.life.R;
import com.ixralin.life.adapter.IndexGuestListAdapter;
import com.ixralin.life.adapter.ScaleImageAdapter;
import com.ixralin.life.base.BaseActivity;
import com.ixralin.life.bean.IndexXGView;
import com.ixralin.life.bean.Topic;
import com.ixralin.life.bean.TpImg;
import com.ixralin.life.result.IndexGuestListResult;
import com.ixralin.life.result.IndexXGLikeResult;
import com.ixralin.life.ui.gallery.GalleryActivity;
import com.ixralin.life.utils.Config;
import com.ixralin.life.utils.IntentUtil;
import com.ixralin.life.utils.Preferences;
import com.ixralin.life.view.ActionBarLogin;
import com.ixralin.life.view.DialogPicture;
import com.ixralin.life.view.DialogTowChoose;
import com.ixralin.life.wangyi.YunXinChat;
import com.valnorix.myapplibrary.toast.ToastConter;

import java.io.Serializable;
import java.util.ArrayList;
import java.util.List;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;

/**
 * Presenter callbacks arrive through the XGDetailContract.View methods below; each one updates
 * views or posts an EventBus event that this same activity also receives.
 */
public class XGDetailActivity extends BaseActivity<XGDetailContract.View, XGDetailPresenter> implements XGDetailContract.View {

    @BindView(R.id.actionbar)
    ActionBarLogin actionbar;
    @BindView(R.id.activity_list_swiperefresh)
    SwipeRefreshLayout activityListSwiperefresh;
    @BindView(R.id.activity_list_view)
    LinearLayout activityListView;
    @BindView(R.id.activity_list_recycler)
    RecyclerView activityListRecycler;
    @BindView(R.id.activity_list_bottom)
    LinearLayout activityListBottom;

    /**
     * One-based page of the comment list. sendRequest resets it to 1 and load-more increments it,
     * and IndexGuestListReturn reads it to choose between replacing and appending.
     */
    private int page;
    private String tpid;
    /**
     * Set only when the post itself has been deleted, so the reload event this activity posts to
     * other screens does not make it request the deleted post again before it closes.
     */
    private boolean isDel = false;

    private IndexGuestListAdapter indexGuestListAdapter;

    private View HeaderView;
    LinearLayout headerXgdetailRoot;
    ImageView headerXgdetailIsopen;
    TextView headerXgdetailUsername;
    ImageView headerXgdetailSex;
    TextView headerXgdetailTime;
    TextView headerXgdetailName;
    TextView headerXgdetailWeek;
    TextView headerXgdetailComment;
    TextView headerXgdetailLike;
    ImageView headerXgdetailMore;
    LabelsView headerXgdetailLabels;
    TextView headerXgdetailContent;
    RecyclerView headerXgdetailImg;
    TextView headerXgdetailCommentTwo;

    /**
     * Last post received from the presenter; null until the first IndexXGViewReturn. The like
     * handler changes its fields in place and redraws from it.
     */
    private IndexXGView mIndexXGView;

    private View FooterView;
    private RelativeLayout bottom_xgdetail_layout;
    private ImageView bottom_xgdetail_chat;
    private ImageView bottom_xgdetail_pictrue;
    private ImageView bottom_xgdetail_comment;
    private RelativeLayout bottom_xgdetail_like;
    private ImageView bottom_xgdetail_like_image;
    private TextView bottom_xgdetail_like_label;
    private EditText bottom_xgdetail_edit;

    private View commentView;
    /**
     * Comment being replied to, or null for a comment on the post itself. toComment reads it for
     * the hint, and sending reads it for the parent id, where null becomes the empty string.
     */
    private IndexGuestListResult mIndexGuestListResult;

    private View pictureView;

    private InputMethodManager imm;

    private List<String> tImages;

    private List<TpImg> imageList;
    private ScaleImageAdapter scaleImageAdapter;

    @Override
    protected int bindLayout() {
        return R.layout.activity_list;
    }

    @Override
    protected XGDetailPresenter bindPresenter() {
        return new XGDetailPresenter(this);
    }

    /**
     * Only adds views; nothing is filled until data arrives. The header and commentView go inside
     * the list adapter, while FooterView is the fixed bottom bar placed outside the list. Each
     * container is emptied before the new view is added, so it holds just that one view.
     */
    @Override
    protected void onViewInit() {
        tpid = getIntent().getStringExtra("tpid");
        actionbar.reset().setTitle("")
                .setBackImage(R.mipmap.icon_nav_left_24)
                .addBackImageListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        finish();
                    }
                })
                .setRightImage(R.mipmap.icon_nav_right_24)
                .addRightImageListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        IntentUtil.StartMusicActivity(XGDetailActivity.this);
                    }
                });
        activityListRecycler.setLayoutManager(new LinearLayoutManager(this));

        indexGuestListAdapter = new IndexGuestListAdapter(this);
        // Per-row actions of the comment list: chat with the commenter, reply to the comment, or
        // on long press either delete it (own comment) or report it.
        indexGuestListAdapter.setiIndexGuestListAdapter(new IndexGuestListAdapter.IIndexGuestListAdapter() {
            @Override
            public void chat(IndexGuestListResult indexGuestListResult) {
                YunXinChat.toChat(XGDetailActivity.this, indexGuestListResult.getU_yx_user(), mIndexXGView, indexGuestListResult);
            }

            @Override
            public void reply(IndexGuestListResult indexGuestListResult) {
                mIndexGuestListResult = indexGuestListResult;
                toComment();
            }

            @Override
            public void onLongClick(final IndexGuestListResult indexGuestListResult) {
                mIndexGuestListResult = indexGuestListResult;
                // The uid is turned into a String by concatenating it with "" so it can be
                // compared with the string tpg_uid. Only the comment's author gets the delete
                // dialog.
                if (("" + Preferences.getInstance().getUid()).equals(indexGuestListResult.getTpg_uid())) {
                    DialogTowChoose.getNewInstance("评论删除后将无法恢复，确定要删除吗？", "删除", "取消")
                            .setiDialogTowChoose(new DialogTowChoose.IDialogTowChoose() {
                                @Override
                                public void leftClickListener() {
                                    // The left button is the delete choice; the result comes back
                                    // in IndexCommentDelReturn. The right button only closes the
                                    // dialog.
                                    getPresenter().IndexCommentDel(indexGuestListResult.getTpg_id());
                                }

                                @Override
                                public void rightClickListener() {

                                }
                            }).show(getSupportFragmentManager(), null);
                } else {
                    IntentUtil.StartReportActivity(XGDetailActivity.this, mIndexXGView, mIndexGuestListResult);
                }
            }
        });
        HeaderView = LayoutInflater.from(this).inflate(R.layout.header_xgdetail, null);
        headerXgdetailRoot = HeaderView.findViewById(R.id.header_xgdetail_root);
        headerXgdetailIsopen = HeaderView.findViewById(R.id.header_xgdetail_isopen);
        headerXgdetailUsername = HeaderView.findViewById(R.id.header_xgdetail_username);
        headerXgdetailSex = HeaderView.findViewById(R.id.header_xgdetail_sex);
        headerXgdetailTime = HeaderView.findViewById(R.id.header_xgdetail_time);
        headerXgdetailName = HeaderView.findViewById(R.id.header_xgdetail_name);
        headerXgdetailWeek = HeaderView.findViewById(R.id.header_xgdetail_week);
        headerXgdetailComment = HeaderView.findViewById(R.id.header_xgdetail_comment);
        headerXgdetailLike = HeaderView.findViewById(R.id.header_xgdetail_like);
        headerXgdetailMore = HeaderView.findViewById(R.id.header_xgdetail_more);
        headerXgdetailLabels = HeaderView.findViewById(R.id.header_xgdetail_labels);
        headerXgdetailContent = HeaderView.findViewById(R.id.header_xgdetail_content);
        headerXgdetailImg = HeaderView.findViewById(R.id.header_xgdetail_img);
        headerXgdetailCommentTwo = HeaderView.findViewById(R.id.header_xgdetail_comment_two);
        indexGuestListAdapter.addHeaderView(HeaderView);

        FooterView = LayoutInflater.from(this).inflate(R.layout.bottom_xgdetail, null);
        bottom_xgdetail_layout = FooterView.findViewById(R.id.bottom_xgdetail_layout);
        bottom_xgdetail_chat = FooterView.findViewById(R.id.bottom_xgdetail_chat);
        bottom_xgdetail_pictrue = FooterView.findViewById(R.id.bottom_xgdetail_pictrue);
        bottom_xgdetail_comment = FooterView.findViewById(R.id.bottom_xgdetail_comment);
        bottom_xgdetail_like = FooterView.findViewById(R.id.bottom_xgdetail_like);
        bottom_xgdetail_like_image = FooterView.findViewById(R.id.bottom_xgdetail_like_image);
        bottom_xgdetail_like_label = FooterView.findViewById(R.id.bottom_xgdetail_like_label);
        bottom_xgdetail_edit = FooterView.findViewById(R.id.bottom_xgdetail_edit);
        // imm may be null; toComment checks it before it hides or shows the keyboard.
        imm = (InputMethodManager) bottom_xgdetail_edit.getContext().getSystemService(Context.INPUT_METHOD_SERVICE);
        activityListBottom.removeAllViews();
        activityListBottom.addView(FooterView);

        commentView = LayoutInflater.from(this).inflate(R.layout.bottom_comment, null);
        indexGuestListAdapter.addFooterView(commentView);

        activityListBottom.setFitsSystemWindows(true);

        pictureView = LayoutInflater.from(this).inflate(R.layout.view_picture, null);
        activityListView.removeAllViews();
        activityListView.addView(pictureView);
    }

    @Override
    protected void sendRequest() {
        // Swipe is turned off while loading so a second pull cannot start overlapping requests.
        // Only IndexGuestListReturn stops the spinner and turns swipe back on.
        activityListSwiperefresh.setRefreshing(true);
        activityListSwiperefresh.setEnabled(false);
        getPresenter().IndexXGView(tpid);
        // The assignment inside the argument resets page to 1 and passes 1 in the same step.
        getPresenter().IndexGuestList(tpid, page = 1);
    }

    @Override
    public void IndexXGViewReturn(final IndexXGView indexXGView) {
        mIndexXGView = indexXGView;

        // The header gets one background when the post has no comments ("0") and another when
        // comments follow it.
        headerXgdetailRoot.setBackgroundResource(
                "0".equals(indexXGView.getTp_comment()) ? R.drawable.shape_ffffff_8 : R.drawable.shape_ffffff_8_8_0_0);

        headerXgdetailSex.setImageResource("1".equals(indexXGView.getU_sex()) ? R.mipmap.icon_male_14 : R.mipmap.icon_famale_14);
        // The sex icon shows only for "1" or "2". The line above picks the female icon for any value
        // other than "1", but the icon is hidden in those cases.
        headerXgdetailSex.setVisibility("1".equals(indexXGView.getU_sex()) || "2".equals(indexXGView.getU_sex()) ? View.VISIBLE : View.GONE);
        // The icon shows only when tp_isopen is "2".
        headerXgdetailIsopen.setVisibility("2".equals(indexXGView.getTp_isopen()) ? View.VISIBLE : View.GONE);
        headerXgdetailUsername.setText(indexXGView.getTp_username());
        headerXgdetailTime.setText(indexXGView.getTp_time());
        headerXgdetailName.setText(indexXGView.getE_name());
        // Year and week are joined with one space.
        headerXgdetailWeek.setText(indexXGView.getTp_year() + " " + indexXGView.getTp_week());
        headerXgdetailComment.setText(indexXGView.getTp_comment() + "评论");
        // The like count and e_label are joined with no separator.
        headerXgdetailLike.setText(indexXGView.getTp_like() + indexXGView.getE_label());
        headerXgdetailMore.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Same owner check as for comments: the author may delete the post; anyone else
                // opens the report screen with no comment attached.
                if (("" + Preferences.getInstance().getUid()).equals(indexXGView.getTp_uid())) {
                    DialogTowChoose.getNewInstance("星光删除后将无法恢复，确定要删除吗？", "删除", "取消")
                            .setiDialogTowChoose(new DialogTowChoose.IDialogTowChoose() {
                                @Override
                                public void leftClickListener() {
                                    getPresenter().IndexXGDel(indexXGView.getTp_id());
                                }

                                @Override
                                public void rightClickListener() {

                                }
                            }).show(getSupportFragmentManager(), null);
                } else {
                    IntentUtil.StartReportActivity(XGDetailActivity.this, indexXGView, null);
                }
            }
        });
        // The labels are hidden when the topic list is null or empty.
        headerXgdetailLabels.setVisibility(
                indexXGView.getTp_topic() == null || indexXGView.getTp_topic().size() == 0 ? View.GONE : View.VISIBLE);
        headerXgdetailLabels.setLabels(indexXGView.getTp_topic(), new LabelsView.LabelTextProvider<Topic>() {
            @Override
            public CharSequence getLabelText(TextView label, int position, Topic data) {
                // Each topic title is wrapped in '#' on both sides, so the title "run" shows as
                // "#run#".
                return "#" + data.getT_title() + "#";
            }
        });
        headerXgdetailLabels.setOnLabelClickListener(new LabelsView.OnLabelClickListener() {
            @Override
            public void onLabelClick(TextView label, Object data, int position) {
                // Opens the event screen for the post's event id and the tapped topic's id, with
                // "0" as the last argument.
                IntentUtil.StartEventActivity(XGDetailActivity.this, mIndexXGView.getTp_eid(), ((Topic) data).getT_id(), "0");
            }
        });
        headerXgdetailContent.setText(indexXGView.getTp_content());
        headerXgdetailImg.setLayoutManager(new LinearLayoutManager(this));
        // Image visibility is keyed on tp_img, the post's own images parsed below.
        headerXgdetailImg.setVisibility("".equals(indexXGView.getTp_img()) ? View.GONE : View.VISIBLE);
        scaleImageAdapter = new ScaleImageAdapter(this);
        scaleImageAdapter.setiScaleImageAdapter(new ScaleImageAdapter.IScaleImageAdapter() {
            @Override
            public void OnClickListener(TpImg item) {
                // The URL list is rebuilt on each tap in adapter order, and the tapped image's
                // index is sent as the start position. With three images, tapping the second one
                // sends position 1.
                tImages = new ArrayList<>();
                for (int i = 0; i < scaleImageAdapter.getData().size(); i++) {
                    tImages.add(scaleImageAdapter.getData().get(i).getUrl());
                }
                Intent intent = new Intent(XGDetailActivity.this, GalleryActivity.class);
                // The cast chooses the Serializable overload of putExtra; the value is an
                // ArrayList, which is Serializable.
                intent.putExtra(Config.BUNDLE_DATA, (Serializable) tImages);
                intent.putExtra(Config.BUNDLE_POSITION, scaleImageAdapter.getData().indexOf(item));
                startActivity(intent);
            }
        });
        headerXgdetailImg.setAdapter(scaleImageAdapter);
        // Parsed as a JSON array of TpImg only when tp_img is not empty. Otherwise the new adapter
        // made just above keeps no images.
        if (!"".equals(indexXGView.getTp_img())) {
            imageList = JSON.parseArray(indexXGView.getTp_img(), TpImg.class);
            scaleImageAdapter.setNewData(imageList);
        }
        headerXgdetailCommentTwo.setText(indexXGView.getTp_comment() + "评论");

        indexGuestListAdapter.setOnLoadMoreListener(new BaseQuickAdapter.RequestLoadMoreListener() {
            @Override
            public void onLoadMoreRequested() {
                // Pre-increment: when page 1 is loaded, the first load-more asks for page 2. This
                // call uses the post's tp_id, while sendRequest uses the tpid extra.
                getPresenter().IndexGuestList(indexXGView.getTp_id(), ++page);
            }
        });
        activityListSwiperefresh.setOnRefreshListener(new SwipeRefreshLayout.OnRefreshListener() {
            @Override
            public void onRefresh() {
                // A pull-to-refresh reloads both the post and comment page 1.
                sendRequest();
            }
        });

        // The adapter is set again on each redraw, including the redraw after a like.
        activityListRecycler.setAdapter(indexGuestListAdapter);

        bottom_xgdetail_chat.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                YunXinChat.toChat(XGDetailActivity.this, indexXGView.getU_yx_user(), mIndexXGView, null);
            }
        });
        // Chat is hidden when the author has no chat account, when tp_uid is "0", or when the
        // viewer is the author.
        bottom_xgdetail_chat.setVisibility(
                mIndexXGView.getU_yx_user() == null || "0".equals(mIndexXGView.getTp_uid()) || (("" + Preferences.getInstance().getUid()).equals(mIndexXGView.getTp_uid())) ? View.GONE : View.VISIBLE);
        bottom_xgdetail_pictrue.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                DialogPicture.getNewInstance(indexXGView).show(getSupportFragmentManager(), null);
            }
        });
        bottom_xgdetail_comment.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Clearing the reply target makes this a comment on the post itself, not a reply.
                mIndexGuestListResult = null;
                toComment();
            }
        });
        bottom_xgdetail_like.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Toggles the like on the server. The result goes to IndexXGLikeReturn, which
                // broadcasts it, and onEventEvent then updates the post.
                getPresenter().IndexXGLike(tpid);
            }
        });
        // An islike of "1" gives the red icon and red label color; any other value gives grey.
        bottom_xgdetail_like_image.setImageResource("1".equals(indexXGView.getIslike()) ? R.mipmap.icon_liked_red_20 : R.mipmap.icon_like_grey_20);
        bottom_xgdetail_like_label.setTextColor(getResources().getColor("1".equals(indexXGView.getIslike()) ? R.color.c_fff53379 : R.color.c_ff373f5d));
        bottom_xgdetail_like_label.setText(mIndexXGView.getE_label());
    }

    @Override
    public void IndexGuestListReturn(List<IndexGuestListResult> indexGuestListResultList) {
        // Page 1 replaces the list, for example after a refresh; later pages are appended.
        if (page == 1) {
            indexGuestListAdapter.setNewData(indexGuestListResultList);
        } else {
            indexGuestListAdapter.addData(indexGuestListResultList);
        }
        // An empty or null page ends load-more for good. Otherwise the adapter is told the page is
        // done, so scrolling to the end can ask for the next one.
        if (indexGuestListResultList == null || indexGuestListResultList.size() == 0) {
            indexGuestListAdapter.loadMoreEnd();
        } else {
            indexGuestListAdapter.loadMoreComplete();
        }
        activityListSwiperefresh.setRefreshing(false);
        activityListSwiperefresh.setEnabled(true);
    }

    @Override
    public void IndexXGDelReturn(String info) {
        ToastConter.getInstance().show(info);

        // isDel is set before the event is posted, so this activity's own subscriber skips the
        // reload. The other screens still get the event, and setResult(1) reports the deletion to
        // the caller before closing.
        isDel = true;
        EventBus.getDefault().post(new IndexXGView());

        setResult(1);

        finish();
    }

    @Override
    public void IndexXGLikeReturn(IndexXGLikeResult indexXGLikeResult) {
        // Broadcast to every subscriber, this activity included, so the post and any other open
        // screens show the new like state.
        EventBus.getDefault().post(indexXGLikeResult);
    }

    @Override
    public void IndexCommentDelReturn(String message) {
        // Clearing isDel lets the event below trigger a full reload, which drops the deleted
        // comment.
        isDel = false;

        EventBus.getDefault().post(new IndexXGView());

        ToastConter.getInstance().show(message);
    }

    /**
     * Hides the action buttons and shows the text box with the keyboard. Pressing Enter hides the
     * box again and sends the text. The key listener is replaced each time, so it always reads the
     * current reply target.
     */
    private void toComment() {
        bottom_xgdetail_layout.setVisibility(View.GONE);

        bottom_xgdetail_edit.setOnKeyListener(new View.OnKeyListener() {
            @Override
            public boolean onKey(View v, int keyCode, KeyEvent event) {
                // Only ACTION_DOWN is handled, so a single Enter press, which also sends an
                // ACTION_UP, submits once.
                if (keyCode == KeyEvent.KEYCODE_ENTER && event.getAction() == KeyEvent.ACTION_DOWN) {
                    bottom_xgdetail_edit.setVisibility(View.GONE);
                    if (imm != null) {
                        imm.hideSoftInputFromWindow(bottom_xgdetail_edit.getWindowToken(), 0);
                    }

                    bottom_xgdetail_layout.setVisibility(View.VISIBLE);

                    // The trimmed text is checked, so text made of spaces alone sends nothing. The
                    // post's author comments directly under the post's username; anyone else is
                    // first sent to choose a name.
                    if (!TextUtils.isEmpty(bottom_xgdetail_edit.getText().toString().trim())) {
                        if ((Preferences.getInstance().getUid() + "").equals(mIndexXGView.getTp_uid())) {
                            getPresenter().IndexAddComment(tpid, mIndexXGView.getTp_username(), bottom_xgdetail_edit.getText().toString().trim(), mIndexGuestListResult == null ? "" : mIndexGuestListResult.getTpg_id());
                        } else {
                            IntentUtil.StartCommentSetNameActivity(XGDetailActivity.this, tpid, bottom_xgdetail_edit.getText().toString().trim(), mIndexGuestListResult == null ? "" : mIndexGuestListResult.getTpg_id());
                        }
                    }
                }
                // Returning false lets the key event carry on to the default handling.
                return false;
            }
        });
        // Old text is cleared so each comment or reply starts empty.
        bottom_xgdetail_edit.setText("");
        // The hint shows whether this is a plain comment or a reply to the named commenter.
        bottom_xgdetail_edit.setHint(mIndexGuestListResult == null ? "评论一下…" : "回复@" + mIndexGuestListResult.getTpg_username());
        bottom_xgdetail_edit.setVisibility(View.VISIBLE);
        // Focus is requested before showSoftInput, which needs the focused view in order to show
        // the keyboard.
        if (imm != null) {
            bottom_xgdetail_edit.requestFocus();
            imm.showSoftInput(bottom_xgdetail_edit, 0);
        }
    }

    @Override
    public void IndexAddCommentReturn(String message) {
        // Same reload path as a comment delete: the posted event makes onEventEvent send
        // sendRequest again.
        isDel = false;

        EventBus.getDefault().post(new IndexXGView());

        ToastConter.getInstance().show(message);
    }

    @Override
    public void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Registered after super.onCreate; onDestroy unregisters it, so both @Subscribe methods
        // below get events only while the activity is alive.
        EventBus.getDefault().register(this);
    }

    /**
     * An empty IndexXGView works as a reload signal. It comes from this activity after a comment
     * is added or deleted, and it may come from other screens.
     */
    @Subscribe
    public void onEventEvent(IndexXGView indexXGView) {
        if (!isDel) {
            sendRequest();
        }
    }

    @Subscribe
    public void onEventEvent(IndexXGLikeResult indexXGLikeResult) {
        // type becomes islike and count becomes tp_like on the cached post. Then the header and
        // bottom bar are redrawn without a network request.
        mIndexXGView.setIslike(indexXGLikeResult.getType());
        mIndexXGView.setTp_like(indexXGLikeResult.getCount());
        IndexXGViewReturn(mIndexXGView);
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        // The check keeps unregister from being called on an object that was never registered.
        if (EventBus.getDefault().isRegistered(this)) {
            EventBus.getDefault().unregister(this);
        }
    }
}
