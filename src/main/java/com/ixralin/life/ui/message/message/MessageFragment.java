/*
 * Shows the message tab: a header with system and notice counts from the server, then a list of
 * recent chats from the NIM SDK with names filled in from the server. sendRequest asks the
 * presenter for header data and queries recent contacts locally. The contact ids go to the server
 * in pages of ten, and each IndexChatListReturn fills the adapter and requests the next page until
 * sumPage is passed. The SDK recent-contact observer and EventBus events re-run parts of this
 * flow, and onDestroy removes both registrations. The shared action bar of MessageMainActivity
 * fades with scroll position and shows a refresh animation while header data reloads.
 */
package com.ixralin.life.ui.message.message;

import android.graphics.drawable.AnimationDrawable;
import android.os.Bundle;
import android.support.annotation.Nullable;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.BindView;

import com.netease.nim.uikit.business.session.viewholder.custom.CustomAttachment;
import com.netease.nim.uikit.business.session.viewholder.custom.CustomAttachmentType;
import com.netease.nimlib.sdk.NIMClient;
import com.netease.nimlib.sdk.Observer;
import com.netease.nimlib.sdk.RequestCallbackWrapper;
import com.netease.nimlib.sdk.msg.MsgService;
import com.netease.nimlib.sdk.msg.MsgServiceObserve;
import com.netease.nimlib.sdk.msg.model.RecentContact;
import com.ixralin.life.R;
import com.ixralin.life.adapter.MessageAdapter;
import com.ixralin.life.base.BaseFragment;
import com.ixralin.life.bean.MyRecentContact;
import com.ixralin.life.result.IndexChatListResult;
import com.ixralin.life.result.IndexInformationResult;
import com.ixralin.life.result.IndexMessageResult;
import com.ixralin.life.result.IndexMessageSysResult;
import com.ixralin.life.ui.message.MessageMainActivity;
import com.ixralin.life.utils.IntentUtil;
import com.ixralin.life.utils.TextUtil;
import com.ixralin.life.view.DialogTowChoose;
import com.ixralin.life.view.NoFocusRecyclerView;
import com.ixralin.life.wangyi.YunXinChat;

import java.util.ArrayList;
import java.util.List;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;

public class MessageFragment extends BaseFragment<MessageContract.View, MessagePresenter> implements MessageContract.View {

    @BindView(R.id.fragment_xinghai_list)
    NoFocusRecyclerView fragmentXinghaiList;

    /**
     * Hook another screen can call to force a reload; onViewInit installs the implementation,
     * which starts the refresh animation and then calls sendRequest.
     */
    public interface INotifyDataSetChanged {
        void notifyDataSetChanged();
    }

    public INotifyDataSetChanged iNotifyDataSetChanged;

    /**
     * Inflated once in onViewInit and added above the chat rows; the view fields below point into
     * it and are filled by IndexInformationReturn.
     */
    private View HeaderView;
    LinearLayout headerMessageIgnore;
    RelativeLayout headerMessageSysLayout;
    TextView headerMessageSysCount;
    TextView headerMessageSysTime;
    TextView headerMessageSysContent;
    RelativeLayout headerMessageTpLayout;
    TextView headerMessageTpCount;
    TextView headerMessageTpTime;
    TextView headerMessageTpContent;
    /**
     * Last alpha set by controlAlpha, kept so loadFragment can restore it when this tab is shown
     * again.
     */
    private float mScrollY;

    private MessageAdapter messageAdapter;
    /**
     * Recent contacts from the last non-empty SDK query; page slicing, the match in
     * IndexChatListReturn and deletion all read this list.
     */
    private List<RecentContact> oldRecentContactList;
    private List<MyRecentContact> newRecentContactList;
    private MyRecentContact myRecentContact;

    //这两个是为了请求接口要传的数据
    private String yxuser;
    /**
     * 1-based number of the page whose reply is awaited; while it is 1 the next reply replaces the
     * adapter data instead of appending.
     */
    private int page;
    /**
     * Page count rounded up, e.g. 23 contacts give 3 pages.
     */
    private int sumPage;

    @Override
    protected int bindLayout() {
        return R.layout.fragment_xinghai_list;
    }

    @Override
    protected MessagePresenter bindPresenter() {
        return new MessagePresenter(this);
    }

    @Override
    protected void onViewInit() {
        fragmentXinghaiList.setLayoutManager(new LinearLayoutManager(getActivity()));
        messageAdapter = new MessageAdapter(getActivity());
        // A tap opens the chat with that contact; a long press asks for confirmation before
        // deleting.
        messageAdapter.setiMessageAdapter(new MessageAdapter.IMessageAdapter() {
            @Override
            public void OnClickListener(MyRecentContact myRecentContact) {
                YunXinChat.toChat(getActivity(), myRecentContact.getContactId(), null, null);
            }

            @Override
            public void OnLongClickListener(MyRecentContact myRecentContact) {
                DialogTowChoose.getNewInstance("确定要删除吗？","删除","取消")
                        .setiDialogTowChoose(new DialogTowChoose.IDialogTowChoose() {
                            @Override
                            public void leftClickListener() {
                                // Adapter rows are MyRecentContact objects, but the SDK deletes a
                                // RecentContact, so the first one with the same contact id is
                                // deleted in the SDK and the row is removed from the adapter.
                                for(RecentContact r:oldRecentContactList){
                                    if(myRecentContact.getContactId().equals(r.getContactId())){
                                        NIMClient.getService(MsgService.class).deleteRecentContact(r);
                                        messageAdapter.remove(myRecentContact);
                                        break;
                                    }
                                }
                            }

                            @Override
                            public void rightClickListener() {

                            }
                        }).show(getFragmentManager(),null);
            }
        });
        // Inflated without a parent because the adapter owns it as a header view.
        HeaderView = LayoutInflater.from(getActivity()).inflate(R.layout.header_message, null);
        headerMessageIgnore = HeaderView.findViewById(R.id.header_message_ignore);
        headerMessageSysLayout = HeaderView.findViewById(R.id.header_message_sys_layout);
        headerMessageSysCount = HeaderView.findViewById(R.id.header_message_sys_count);
        headerMessageSysTime = HeaderView.findViewById(R.id.header_message_sys_time);
        headerMessageSysContent = HeaderView.findViewById(R.id.header_message_sys_content);
        headerMessageTpLayout = HeaderView.findViewById(R.id.header_message_tp_layout);
        headerMessageTpCount = HeaderView.findViewById(R.id.header_message_tp_count);
        headerMessageTpTime = HeaderView.findViewById(R.id.header_message_tp_time);
        headerMessageTpContent = HeaderView.findViewById(R.id.header_message_tp_content);
        messageAdapter.addHeaderView(HeaderView);
        fragmentXinghaiList.setAdapter(messageAdapter);

        // Recomputes the action bar alpha on every scroll from the pixel offset and the first
        // visible position.
        fragmentXinghaiList.addOnScrollListener(new RecyclerView.OnScrollListener() {
            @Override
            public void onScrolled(RecyclerView recyclerView, int dx, int dy) {
                super.onScrolled(recyclerView, dx, dy);
                int firstVisibleItem = ((LinearLayoutManager) recyclerView.getLayoutManager()).findFirstVisibleItemPosition();
                controlAlpha(recyclerView.computeVerticalScrollOffset(), firstVisibleItem);
            }
        });
        setiNotifyDataSetChanged(new INotifyDataSetChanged() {
            @Override
            public void notifyDataSetChanged() {
                // Swaps the left action bar button to the refresh animation;
                // IndexInformationReturn stops it and restores the static icon.
                MessageMainActivity.actionbar.getActionbarMainLeft().setBackgroundResource(R.drawable.refresh_anim);
                animationDrawable = (AnimationDrawable) MessageMainActivity.actionbar.getActionbarMainLeft().getBackground();
                animationDrawable.start();
                sendRequest();
            }
        });
        //观察联系人
        messageObserver = new Observer<List<RecentContact>>() {
            @Override
            public void onEvent(List<RecentContact> messages) {
                // Any change in recent contacts re-runs the local query and restarts paging from
                // page 1; the presenter drops replies to the superseded chain.
                getMessageList();
            }
        };

        // Registered with true; onDestroy passes false with this same object, so the field must
        // keep this instance.
        NIMClient.getService(MsgServiceObserve.class).observeRecentContact(messageObserver,true);
        // Starts with the static icon; only a refresh through iNotifyDataSetChanged shows the
        // animation.
        MessageMainActivity.actionbar.getActionbarMainLeft().setBackgroundResource(R.mipmap.icon_main_left_24);
    }

    /**
     * Fades the bar in over the first 100 pixels while the header is still the first visible item;
     * past that, or once a chat row is first, it stays opaque.
     */
    private void controlAlpha(int distance, int firstVisibleItem) {
        if (firstVisibleItem < 1 && distance <= 100) {
            // Converts the offset to a fraction, e.g. 40 pixels give alpha 0.4.
            mScrollY = Float.parseFloat(distance + "") / 100;
            MessageMainActivity.actionbar.getActionbarMainBg().setAlpha(mScrollY);
        } else {
            mScrollY = 1;
            MessageMainActivity.actionbar.getActionbarMainBg().setAlpha(1);
        }
    }

    @Override
    protected void sendRequest() {
        getPresenter().IndexInformation();
        getMessageList();
    }

    /**
     * Null or empty results change nothing, so the adapter keeps its previous rows.
     */
    private void getMessageList() {
        NIMClient.getService(MsgService.class).queryRecentContacts().setCallback(new RequestCallbackWrapper<List<RecentContact>>() {
            @Override
            public void onResult(int code, List<RecentContact> recents, Throwable exception) {
                if (recents != null && recents.size() > 0) {
                    oldRecentContactList = recents;
                    // Ceiling of size/10: 20 contacts give 2 pages, 21 give 3.
                    sumPage = oldRecentContactList.size() % 10 == 0 ? oldRecentContactList.size() / 10 : oldRecentContactList.size() / 10 + 1;
                    // Resetting page makes the first reply replace the adapter data rather than
                    // append to it.
                    page = 1;
                    yxuser = "";
                    // The first request covers indexes 0 to 9, or every contact when there are ten
                    // or fewer.
                    if (oldRecentContactList.size() > 10) {
                        for (int i = 0; i < 10; i++) {
                            yxuser += oldRecentContactList.get(i).getContactId() + ",";
                        }
                    } else if (oldRecentContactList.size() >= 1) {
                        for (int i = 0; i < oldRecentContactList.size(); i++) {
                            yxuser += oldRecentContactList.get(i).getContactId() + ",";
                        }
                    }
                    // Drops the trailing comma so the ids are sent as "a,b,c".
                    if (yxuser.length() > 2) {
                        yxuser = yxuser.substring(0, yxuser.length() - 1);
                    }
                    if (!"".equals(yxuser)) {
                        getPresenter().IndexChatList(yxuser);
                    }
                }
            }
        });
    }

    /**
     * Re-applies the stored alpha when the tab is shown; the static action bar may not exist yet,
     * hence the null check.
     */
    public void loadFragment() {
        if (MessageMainActivity.actionbar != null) {
            MessageMainActivity.actionbar.getActionbarMainBg().setAlpha(mScrollY);
        }
    }

    @Override
    public void IndexInformationReturn(IndexInformationResult indexInformationResult) {
        // Counts are strings; each badge is hidden when its count is "0".
        headerMessageSysCount.setText(indexInformationResult.getSys_count());
        headerMessageSysCount.setVisibility("0".equals(indexInformationResult.getSys_count()) ? View.GONE : View.VISIBLE);
        headerMessageSysTime.setText(indexInformationResult.getSys_time());
        headerMessageSysContent.setText(indexInformationResult.getSys_content());
        headerMessageTpCount.setText(indexInformationResult.getTp_count());
        headerMessageTpCount.setVisibility(!"0".equals(indexInformationResult.getTp_count()) ? View.VISIBLE : View.GONE);
        headerMessageTpTime.setText(indexInformationResult.getTp_time());
        headerMessageTpContent.setText(indexInformationResult.getTp_content());
        // Listeners are reassigned on every reply; ignoring goes through the presenter and ends in
        // IndexIgnoreReturn, which reloads everything.
        headerMessageIgnore.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                getPresenter().IndexIgnore();
            }
        });
        headerMessageSysLayout.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                IntentUtil.StartMessageSysListActivity(getActivity());
            }
        });
        headerMessageTpLayout.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                IntentUtil.StartMessageListActivity(getActivity());
            }
        });
        // Guards the case where no refresh animation was started, e.g. a reload triggered by an
        // EventBus event.
        if (animationDrawable != null && animationDrawable.isRunning()) {
            animationDrawable.stop();
        }
        MessageMainActivity.actionbar.getActionbarMainLeft().setBackgroundResource(R.mipmap.icon_main_left_24);
    }

    @Override
    public void IndexIgnoreReturn(String result) {
        // Reloads header and list so the counts after the ignore request are shown.
        sendRequest();

    }

    @Override
    public void IndexChatListReturn(List<IndexChatListResult> indexChatListResults) {
        // Rows follow the server reply order; only server entries whose yx user matches a local
        // contact yield a row, taking unread count, content, time and id from the SDK contact and
        // name and username from the server.
        newRecentContactList = new ArrayList<>();
        int i;
        for (i = 0; i < indexChatListResults.size(); i++) {
            for (int j = 0; j < oldRecentContactList.size(); j++) {
                if (indexChatListResults.get(i).getR_u_yx_user().equals(oldRecentContactList.get(j).getContactId())) {
                    myRecentContact = new MyRecentContact();
                    myRecentContact.setCount(oldRecentContactList.get(j).getUnreadCount());
                    myRecentContact.setName(indexChatListResults.get(i).getR_ename());
                    myRecentContact.setUsername(indexChatListResults.get(i).getR_busername());
                    // Custom messages show "[星光]" for attachment types XGNET and XGLOCAL and an
                    // empty string for any other type; this cast assumes every "[自定义消息]" entry
                    // carries a CustomAttachment.
                    myRecentContact.setContent("[自定义消息]".equals(oldRecentContactList.get(j).getContent()) ? (((CustomAttachment) oldRecentContactList.get(j).getAttachment()).type == CustomAttachmentType.XGNET ? "[星光]" : (((CustomAttachment) oldRecentContactList.get(j).getAttachment()).type == CustomAttachmentType.XGLOCAL ? "[星光]" : "")) : oldRecentContactList.get(j).getContent());
                    myRecentContact.setTime(TextUtil.getStandardDate(oldRecentContactList.get(j).getTime()));
                    myRecentContact.setContactId(oldRecentContactList.get(j).getContactId());
                    newRecentContactList.add(myRecentContact);
                }
            }
        }

        // The first page replaces any older rows; later pages append to them.
        if (page == 1) {
            messageAdapter.setNewData(newRecentContactList);
        } else {
            messageAdapter.addData(newRecentContactList);
        }
        // With 23 contacts: after page 1, page becomes 2 and indexes 10 to 19 are sent; after page
        // 2, page 3 equals sumPage so indexes 20 to 22 are sent; after page 3, page 4 exceeds
        // sumPage and paging stops.
        page++;
        if (sumPage >= page) {
            // only the ids of the next page are requested
            yxuser = "";
            // The last page ends at the list size instead of a full multiple of ten.
            for (i = (page - 1) * 10; i < (page == sumPage ? oldRecentContactList.size() : page * 10); i++) {
                yxuser += oldRecentContactList.get(i).getContactId() + ",";
            }
            if (yxuser.length() > 2) {
                yxuser = yxuser.substring(0, yxuser.length() - 1);
            }
            getPresenter().IndexChatList(yxuser);
        }

    }

    public void setiNotifyDataSetChanged(INotifyDataSetChanged iNotifyDataSetChanged) {
        this.iNotifyDataSetChanged = iNotifyDataSetChanged;
    }

    /**
     * Static so it is shared by every instance; set when a refresh starts and stopped in
     * IndexInformationReturn.
     */
    public static AnimationDrawable animationDrawable;
    private Observer<List<RecentContact>> messageObserver;

    @Override
    public void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // The notice and system message lists post their result once read; the header counts
        // reload then.
        EventBus.getDefault().register(this);
    }

    /**
     * Only the header reloads on these events; the chat list is left as it is.
     */
    @Subscribe
    public void onEvent(IndexMessageResult indexMessageResult) {
        getPresenter().IndexInformation();
    }

    @Subscribe
    public void onEvent(IndexMessageSysResult indexMessageSysResult) {
        getPresenter().IndexInformation();
    }

    /**
     * Removes both registrations so neither the SDK nor EventBus calls into this destroyed
     * fragment.
     */
    @Override
    public void onDestroy() {
        super.onDestroy();
        NIMClient.getService(MsgServiceObserve.class).observeRecentContact(messageObserver,false);
        EventBus.getDefault().unregister(this);
    }
}
