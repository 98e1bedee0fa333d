/*
 * Shows the user's events in a RecyclerView and drives the shared MainActivity action bar: its
 * background alpha follows scrolling, and its left icon becomes a refresh animation while
 * IndexRensheng loads. Long-press, add and click callbacks from the adapter first check login,
 * then open a popup, the add dialog or an event screen. Every add, delete, top and cancel-top
 * result is posted on EventBus, and this fragment's own subscriber reloads the whole list on any
 * Event. It registers on EventBus in onCreate and unregisters in onDestroy.
 */
package com.ixralin.life.ui.main.rensheng;

import android.content.Intent;
import android.graphics.drawable.AnimationDrawable;
import android.os.Bundle;
import android.support.annotation.Nullable;
import android.support.v4.widget.SwipeRefreshLayout;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.TextView;

import butterknife.BindView;

import com.ixralin.life.R;
import com.ixralin.life.adapter.RenShengAdapter;
import com.ixralin.life.base.BaseFragment;
import com.ixralin.life.bean.Event;
import com.ixralin.life.result.IndexEventimgResult;
import com.ixralin.life.result.IndexRenShengResult;
import com.ixralin.life.ui.main.MainActivity;
import com.ixralin.life.utils.DensityUtil;
import com.ixralin.life.utils.IntentUtil;
import com.ixralin.life.utils.Preferences;
import com.ixralin.life.view.DialogEventAdd;
import com.ixralin.life.view.DialogTowChoose;
import com.ixralin.life.view.PopupWindowRenSheng;

import java.util.ArrayList;
import java.util.List;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;

public class RenShengFragment extends BaseFragment<RenShengContract.View, RenShengPresenter> implements RenShengContract.View {

    @BindView(R.id.rensheng_recycler)
    public RecyclerView renshengRecycler;
    @BindView(R.id.rensheng_swipe)
    SwipeRefreshLayout renShengSwipe;

    private List<Event> eventList;
    private RenShengAdapter renShengAdapter;
    private View HeaderView, FooterView;
    /**
     * Screen coordinates of the long-pressed text, refilled on each press.
     */
    private int[] location;
    /**
     * Last action-bar alpha set by controlAlpha, from 0 to 1, reapplied by loadFragment.
     */
    private float mScrollY;
    private PopupWindowRenSheng popupWindowRenSheng;
    /**
     * Static, holding the refresh animation started on the action bar so IndexRenshengReturn can
     * stop it.
     */
    public static AnimationDrawable animationDrawable;
    private DialogEventAdd dialogEventAdd;
    /**
     * The event the popup or add dialog acts on, set before either opens.
     */
    private Event mEvent;
    public INotifyDataSetChanged iNotifyDataSetChanged;
    /**
     * Limits sendRequest to a single load.
     */
    private boolean isFirstShow = true;

    @Override
    protected int bindLayout() {
        return R.layout.fragment_rensheng;
    }

    @Override
    protected RenShengPresenter bindPresenter() {
        return new RenShengPresenter(this);
    }

    @Override
    protected void onViewInit() {
        renshengRecycler.setLayoutManager(new LinearLayoutManager(getActivity()));
        renShengAdapter = new RenShengAdapter(getActivity());
        renShengAdapter.setiRenShengAdapter(new RenShengAdapter.IRenShengAdapter() {
            @Override
            public void OnLongClickListener(final Event event, TextView tv) {
                // A uid of 0 or an empty token counts as logged out; the same test guards all
                // three adapter callbacks.
                if (Preferences.getInstance().getUid() == 0 || "".equals(Preferences.getInstance().getToken())) {
                    noLogin();
                } else {
                    mEvent = event;
                    popupWindowRenSheng = new PopupWindowRenSheng(getActivity(), mEvent);
                    popupWindowRenSheng.setiPopupWindowRenSheng(new PopupWindowRenSheng.IPopupWindowRenSheng() {
                        @Override
                        public void editOnClick() {
                            getPresenter().IndexEventimg();
                            popupWindowRenSheng.dismiss();
                        }

                        @Override
                        public void topOnClick() {
                            // When e_top is "1" the cancel request is sent, otherwise the top
                            // request; the popup stays open until the matching Return dismisses
                            // it.
                            if ("1".equals(mEvent.getE_top())) {
                                getPresenter().IndexCancelTop(mEvent);
                            } else {
                                getPresenter().IndexTop(mEvent);
                            }
                        }

                        @Override
                        public void deleteOnClick() {
                            // Deletion runs only after the left button of the confirm dialog is
                            // pressed.
                            DialogTowChoose.getNewInstance("确定要删除吗？", "删除", "取消")
                                    .setiDialogTowChoose(new DialogTowChoose.IDialogTowChoose() {
                                        @Override
                                        public void leftClickListener() {
                                            getPresenter().IndexEventdel(mEvent);
                                        }

                                        @Override
                                        public void rightClickListener() {

                                        }
                                    })
                                    .show(getFragmentManager(), null);
                        }

                        @Override
                        public void fabuxgOnClick() {
                            IntentUtil.StartAddXGActivity(getActivity(), mEvent.getE_id(), mEvent.getE_name(), null);
                        }
                    });
                    // The pressed text's screen position anchors the popup.
                    location = new int[2];
                    tv.getLocationOnScreen(location);
                    // The popup opens 18dp left of and 60dp above the pressed text.
                    popupWindowRenSheng.show(tv, Gravity.TOP | Gravity.START, location[0] - DensityUtil.dip2px(getActivity(), 18), location[1] - DensityUtil.dip2px(getActivity(), 60));
                }
            }

            @Override
            public void OnAddClickListener(Event event) {
                if (Preferences.getInstance().getUid() == 0 || "".equals(Preferences.getInstance().getToken())) {
                    noLogin();
                } else {
                    mEvent = event;
                    // Stores the event so IndexEventimgReturn can open the dialog for it once the
                    // image list arrives.
                    getPresenter().IndexEventimg();
                }
            }

            @Override
            public void OnClickListener(Event event) {
                if (Preferences.getInstance().getUid() == 0 || "".equals(Preferences.getInstance().getToken())) {
                    noLogin();
                } else {
                    // An e_id of "0" makes the system id be passed instead.
                    IntentUtil.StartEventActivity(getActivity(), "0".equals(event.getE_id()) ? event.getSystemid() : event.getE_id(), "","0");
                }
            }
        });
        // Header and footer are inflated separately from the same layout, because one view cannot
        // be attached twice.
        HeaderView = LayoutInflater.from(getActivity()).inflate(R.layout.footer_addevent, null);
        FooterView = LayoutInflater.from(getActivity()).inflate(R.layout.footer_addevent, null);
        renShengAdapter.addHeaderView(HeaderView);
        renShengAdapter.addFooterView(FooterView);
        renshengRecycler.setAdapter(renShengAdapter);
        renshengRecycler.addOnScrollListener(new RecyclerView.OnScrollListener() {
            @Override
            public void onScrolled(RecyclerView recyclerView, int dx, int dy) {
                super.onScrolled(recyclerView, dx, dy);
                // The cast relies on the LinearLayoutManager set above.
                int firstVisibleItem = ((LinearLayoutManager) recyclerView.getLayoutManager()).findFirstVisibleItemPosition();
                controlAlpha(recyclerView.computeVerticalScrollOffset(), firstVisibleItem);
                // The popup was placed from screen coordinates at press time, so any scroll
                // dismisses it.
                if (popupWindowRenSheng != null) {
                    popupWindowRenSheng.dismiss();
                }
            }
        });
        // Refreshes the same way as the first load in sendRequest: disable swipe, start the
        // action-bar animation, then reload.
        setiNotifyDataSetChanged(new INotifyDataSetChanged() {
            @Override
            public void notifyDataSetChanged() {
                renShengSwipe.setRefreshing(false);
                renShengSwipe.setEnabled(false);
                MainActivity.actionbar.getActionbarMainLeft().setBackgroundResource(R.drawable.refresh_anim);
                animationDrawable = (AnimationDrawable) MainActivity.actionbar.getActionbarMainLeft().getBackground();
                animationDrawable.start();
                getPresenter().IndexRensheng();
            }
        });
    }

    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
    }

    public void loadFragment() {
        if (MainActivity.actionbar != null) {
            // Reapplies the alpha saved by controlAlpha, and does nothing while
            // MainActivity.actionbar is null.
            MainActivity.actionbar.getActionbarMainBg().setAlpha(mScrollY);
        }
    }

    @Override
    protected void sendRequest() {
        // Loads only on the first call made while visible. Later calls do nothing; reloads come
        // from the callback or EventBus.
        if (!isHidden() && isFirstShow) {
            renShengSwipe.setRefreshing(false);
            renShengSwipe.setEnabled(false);
            MainActivity.actionbar.getActionbarMainLeft().setBackgroundResource(R.drawable.refresh_anim);
            animationDrawable = (AnimationDrawable) MainActivity.actionbar.getActionbarMainLeft().getBackground();
            animationDrawable.start();
            getPresenter().IndexRensheng();
            isFirstShow = false;
        }
    }

    private void controlAlpha(int distance, int firstVisibleItem) {
        // Alpha rises with the scroll offset over the first 100, e.g. 50 gives 0.5. Past 100, or
        // once position 0 is off the top, it stays at 1.
        if (firstVisibleItem >= 1 || distance > 100) {
            mScrollY = 1;
            MainActivity.actionbar.getActionbarMainBg().setAlpha(mScrollY);
        } else {
            mScrollY = Float.parseFloat("" + distance) / 100;
            MainActivity.actionbar.getActionbarMainBg().setAlpha(mScrollY);
        }
    }

    @Override
    public void IndexRenshengReturn(IndexRenShengResult indexRenShengResult) {
        // A failure anywhere here, such as a null group, is dropped silently and the adapter keeps
        // its old data; the refresh icon is restored below either way.
        try {
            // Builds the list in a fixed order: event_with entries, each marked with
            // setIs_event_with(true), then the now, over and system groups.
            eventList = new ArrayList<>();
            for (int i = 0; i < indexRenShengResult.getEvent_with().size(); i++) {
                indexRenShengResult.getEvent_with().get(i).setIs_event_with(true);
                eventList.add(indexRenShengResult.getEvent_with().get(i));
            }
            for (int i = 0; i < indexRenShengResult.getEvent_now().size(); i++) {
                eventList.add(indexRenShengResult.getEvent_now().get(i));
            }
            for (int i = 0; i < indexRenShengResult.getEvent_over().size(); i++) {
                eventList.add(indexRenShengResult.getEvent_over().get(i));
            }
            for (int i = 0; i < indexRenShengResult.getEvent_system().size(); i++) {
                eventList.add(indexRenShengResult.getEvent_system().get(i));
            }
            renShengAdapter.setNewData(eventList);
            // Jumps to the top, then scrolls down by 160dp per event_with entry plus 80dp, e.g. 2
            // entries give 400dp converted to pixels.
            renshengRecycler.scrollToPosition(0);
            renshengRecycler.scrollBy(0, DensityUtil.dip2px(getActivity(), indexRenShengResult.getEvent_with().size() * 160 + 80));
        } catch (Exception e) {
        }

        // Stops the animation if one exists; EventBus reloads do not start a new one.
        if (animationDrawable != null) {
            animationDrawable.stop();
        }
        MainActivity.actionbar.getActionbarMainLeft().setBackgroundResource(R.mipmap.icon_main_left_24);
    }

    @Override
    public void IndexEventimgReturn(List<IndexEventimgResult> indexEventimgResults) {
        // The dialog gets the images and mEvent from the add or edit path; submit and delete both
        // go back through the presenter.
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
        dialogEventAdd.show(getFragmentManager(), null);
    }

    @Override
    public void IndexAddeventReturn(Event event) {
        // Posting triggers onEventEvent here, which reloads the list, before the dialog is closed.
        EventBus.getDefault().post(event);
        if (dialogEventAdd != null && dialogEventAdd.isAdded()) {
            dialogEventAdd.dismiss();
        }
    }

    @Override
    public void IndexEventdelReturn(Event event) {
        // Follows the same post-then-close steps as adding, and also dismisses the popup that a
        // delete can come from.
        EventBus.getDefault().post(event);
        if (dialogEventAdd != null && dialogEventAdd.isAdded()) {
            dialogEventAdd.dismiss();
        }
        popupWindowRenSheng.dismiss();
    }

    @Override
    public void IndexTopReturn(Event event) {
        // Posting reloads the list through onEventEvent, and the popup that sent the request is
        // closed.
        EventBus.getDefault().post(event);
        popupWindowRenSheng.dismiss();
    }

    @Override
    public void IndexCancelTopReturn(Event event) {
        EventBus.getDefault().post(event);
        popupWindowRenSheng.dismiss();
    }

    /**
     * Lets a caller ask for a full refresh; the implementation is set in onViewInit.
     */
    public interface INotifyDataSetChanged {
        void notifyDataSetChanged();
    }

    public void setiNotifyDataSetChanged(INotifyDataSetChanged iNotifyDataSetChanged) {
        this.iNotifyDataSetChanged = iNotifyDataSetChanged;
    }

    private void noLogin() {
        // The left button opens login and the right one opens the new-user screen.
        DialogTowChoose.getNewInstance("为避免你的数据丢失，请登录信标；\n新人请注册", "登录信标", "新人注册")
                .setiDialogTowChoose(new DialogTowChoose.IDialogTowChoose() {
                    @Override
                    public void leftClickListener() {
                        IntentUtil.StartLoginActivity(getActivity());
                    }

                    @Override
                    public void rightClickListener() {
                        IntentUtil.StartRookieActivity(getActivity());
                    }
                })
                .show(getFragmentManager(), null);
    }

    @Override
    public void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Registered here and removed in onDestroy, so onEventEvent receives posts between the
        // two.
        EventBus.getDefault().register(this);
    }

    @Subscribe
    public void onEventEvent(Event event) {
        // Any posted Event, including this fragment's own results, reloads the full list.
        getPresenter().IndexRensheng();
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        if (EventBus.getDefault().isRegistered(this)) {
            EventBus.getDefault().unregister(this);
        }
    }
}
