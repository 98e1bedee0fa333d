/*
 * Drives a home screen that shows a live clock, how long the user has lived and how long is left
 * by a stored birthday and life span, and several horizontal lists of events and related items
 * from the server. A java.util.Timer ticks every 50 ms on its own thread. Each tick writes the
 * formatted time into shared fields and posts a message to mHandler, which updates the clock, a
 * progress ring, an age readout and the two time lists. Loading has two stages: IndexNow fills
 * every list and resets its page counter, then each list's load-more callback asks the presenter
 * for the next page, which the matching *Return method appends. View setup and the first load run
 * only when a uid and token are stored, and any Event or IndexXGView posted on EventBus, including
 * those this fragment posts after an add or delete, triggers a full IndexNow reload.
 */
package com.ixralin.life.ui.main.cike;

import android.annotation.SuppressLint;
import android.content.Intent;
import android.graphics.drawable.AnimationDrawable;
import android.os.Bundle;
import android.os.Handler;
import android.os.Message;
import android.support.annotation.Nullable;
import android.support.v4.widget.SwipeRefreshLayout;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.view.animation.Animation;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.ixralin.life.R;
import com.ixralin.life.adapter.CikeCunZaiAdapter;
import com.ixralin.life.adapter.CikeEventAdapter;
import com.ixralin.life.adapter.CikeXGAdapter;
import com.ixralin.life.base.BaseFragment;
import com.ixralin.life.bean.Event;
import com.ixralin.life.bean.IndexXGView;
import com.ixralin.life.result.IndexEventimgResult;
import com.ixralin.life.result.IndexNowResult;
import com.ixralin.life.ui.main.MainActivity;
import com.ixralin.life.utils.IntentUtil;
import com.ixralin.life.utils.Preferences;
import com.ixralin.life.view.CircleProgressBar;
import com.ixralin.life.view.DialogEventAdd;
import com.ixralin.life.view.DialogTowChoose;
import com.ixralin.life.view.MyScrollView;

import java.text.DecimalFormat;
import java.text.ParseException;
import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Calendar;
import java.util.Date;
import java.util.List;
import java.util.Timer;
import java.util.TimerTask;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;

/**
 * Acts as the view side of CiKeContract: the presenter built in bindPresenter sends the requests,
 * and the results come back through the overridden *Return methods.
 */
public class CiKeFragment extends BaseFragment<CiKeContract.View, CiKePresenter> implements CiKeContract.View {
    /**
     * Written by the timer thread as "yyyy.MM.dd HH:mm-ss" and split by mHandler on the space and
     * the dash, so the pattern and those splits must change together.
     */
    private String currentTime;
    /**
     * Action bar background alpha from the last scroll position (scrollY / 100, capped at 1), kept
     * so loadFragment can reapply it.
     */
    private float mScrollY;
    /**
     * Current page of each paginated list; IndexNowReturn sets each to 1 and the load-more
     * callbacks pre-increment, so the first load-more asks for page 2.
     */
    private int CikeGuijiPage, CikeXGBeforePage, CikeShijianPage, CikeXGWithPage, CikeEventJoinPage, CikeXGLatelyPage;
    /**
     * Ticks counted within the current minute, about 20 per second at the 50 ms period; -1 means
     * no tick has been handled yet, which lets the handler start from the current second instead
     * of 0.
     */
    private int progress = -1;
    /**
     * Which of city and weather is shown next when the handler swaps them every 100 ticks.
     */
    private boolean showWeather = true;
    /**
     * Scratch list rebuilt for each time list; it is replaced by a new ArrayList before the second
     * list is filled, so each adapter keeps its own list.
     */
    private List<String> CikeCunZaiList;
    /**
     * Epoch milliseconds: birthday parsed from preferences, and maxage as birthday plus the stored
     * life span in 365-day years; both fall back to the current time when parsing fails.
     */
    private long birthday, maxage;
    /**
     * Created only in onViewInit after the login check, so it stays null without a stored uid and
     * token, which onDestroy checks.
     */
    private Timer mTimer;
    /**
     * calendar, mWay and message are scratch state of the timer thread; mWay ends each tick as the
     * three-letter weekday that mHandler appends to the date.
     */
    private Calendar calendar;
    private String mWay;
    private Message message;
    /**
     * True until the first IndexNow request, so sendRequest loads at most once; the refresh
     * callback also clears it.
     */
    private boolean isFirstShow = true;

    /**
     * Static and shared: the refresh animation started by sendRequest or the refresh callback is
     * stopped by IndexNowReturn.
     */
    public static AnimationDrawable animationDrawable;

    @BindView(R.id.cike_scroll)
    MyScrollView cikeScroll;
    @BindView(R.id.cike_city)
    TextView cikeCity;
    @BindView(R.id.cike_weather)
    TextView cikeWeather;
    @BindView(R.id.cike_circleProgressBar)
    CircleProgressBar cikeCircleProgressBar;
    @BindView(R.id.cike_date)
    TextView cikeDate;
    @BindView(R.id.cike_time)
    TextView cikeTime;
    @BindView(R.id.cike_cunzai)
    RecyclerView cikeCunzai;
    @BindView(R.id.cike_age)
    TextView cikeAge;
    @BindView(R.id.cike_guiji)
    RecyclerView cikeGuiji;
    @BindView(R.id.cike_xg_before)
    RecyclerView cikeXGBefore;
    @BindView(R.id.cike_event_join)
    RecyclerView cikeEventJoin;
    @BindView(R.id.cike_event_join_label)
    TextView cikeEventJoinLabel;
    @BindView(R.id.cike_shengxia)
    RecyclerView cikeShengxia;
    @BindView(R.id.cike_shengxia_layout)
    RelativeLayout cikeShengxiaLayout;
    @BindView(R.id.cike_shijian)
    RecyclerView cikeShijian;
    @BindView(R.id.cike_xg_with)
    RecyclerView cikeXGWith;
    @BindView(R.id.cike_xg_lately)
    RecyclerView cikeXGLately;
    @BindView(R.id.cike_xg_lately_layout)
    RelativeLayout cikeXGLatelyLayout;
    @BindView(R.id.cike_swipe)
    SwipeRefreshLayout cikeSwipe;
    /**
     * Both time lists use the same adapter type: cikeCunZaiAdapter gets the time since birthday,
     * cikeShengxiaAdapter the time until maxage.
     */
    private CikeCunZaiAdapter cikeCunZaiAdapter, cikeShengxiaAdapter;

    private CikeEventAdapter cikeGuijiAdapter;
    private CikeXGAdapter cikeXGBeforeAdapter;
    private CikeEventAdapter cikeShijianAdapter;
    private CikeXGAdapter cikeXGWithAdapter;
    private CikeEventAdapter cikeEventJoinAdapter;
    private CikeXGAdapter cikeXGLatelyAdapter;

    private Event mEvent;

    private Animation showViewAnimation, hintViewAnimation;

    private DialogEventAdd dialogEventAdd;

    /**
     * Public so a holder of this fragment can force a full reload; onViewInit sets it to a
     * callback that starts the refresh animation and calls IndexNow.
     */
    public INotifyDataSetChanged iNotifyDataSetChanged;

    @Override
    protected int bindLayout() {
        return R.layout.fragment_cike;
    }

    @Override
    protected CiKePresenter bindPresenter() {
        return new CiKePresenter(this);
    }

    @Override
    public void onViewInit() {
        // Without a stored uid and token nothing below runs: no timer, scroll listener, adapters
        // or refresh callback are set up.
        if (Preferences.getInstance().getUid() == 0 || "".equals(Preferences.getInstance().getToken())) {
            return;
        }

        // Pull-to-refresh is switched off; reloads come from the refresh callback, sendRequest and
        // EventBus instead.
        cikeSwipe.setRefreshing(false);
        cikeSwipe.setEnabled(false);

        cikeScroll.setOnScrollListener(new MyScrollView.OnScrollListener() {

            @Override
            public void onScroll(int scrollY) {
                mScrollY = scrollY;
                // Fades the action bar background in over the first 100 units of scroll: scrollY
                // 40 gives alpha 0.4, anything above 100 gives 1.
                if (scrollY > 100) {
                    mScrollY = 1;
                    MainActivity.actionbar.getActionbarMainBg().setAlpha(mScrollY);
                } else {
                    mScrollY = Float.parseFloat(scrollY + "") / 100;
                    MainActivity.actionbar.getActionbarMainBg().setAlpha(mScrollY);
                }
            }
        });

        //获取时间
        try {
            // birthday has to be set before maxage, which is computed from it; an unparsable
            // birthday falls back to now, so the elapsed list stays empty until a minute has
            // passed.
            birthday = new SimpleDateFormat("yyyy-MM-dd").parse(Preferences.getInstance().getBirthday()).getTime();
        } catch (ParseException e) {
            birthday = System.currentTimeMillis();
        }
        try {
            // The 1000L makes the product long; a life span of 80 gives 80 × 31,536,000,000 ms,
            // far past the int range. A value that is not a number falls back to now, so the
            // remaining time soon goes negative and its layout is hidden.
            maxage = Long.parseLong(Preferences.getInstance().getMaxage()) * 1000L * 60 * 60 * 24 * 365 + birthday;
        } catch (Exception e) {
            maxage = System.currentTimeMillis();
        }

        //定时刷新时间
        mTimer = new Timer();
        // First tick after 1 s, then every 50 ms, so mHandler sees about 20 ticks per second; its
        // 20 and 100 tick thresholds rely on this period.
        mTimer.schedule(timerTask, 1000, 50L);

        //刻存在
        cikeCunzai.setLayoutManager(new LinearLayoutManager(getActivity(), LinearLayoutManager.HORIZONTAL, false));
        cikeCunZaiAdapter = new CikeCunZaiAdapter();
        cikeCunzai.setAdapter(cikeCunZaiAdapter);

        //刻轨迹
        cikeGuiji.setLayoutManager(new LinearLayoutManager(getActivity(), LinearLayoutManager.HORIZONTAL, false));
        cikeGuijiAdapter = new CikeEventAdapter(getActivity(), "");
        // In all three event lists, tapping an item opens the event page for its e_id, and the add
        // callback goes through addEvent, which asks for login first.
        cikeGuijiAdapter.setiCikeEventAdapter(new CikeEventAdapter.ICikeEventAdapter() {
            @Override
            public void onAddClick() {
                addEvent();
            }

            @Override
            public void editOnClick(Event event) {
                IntentUtil.StartEventActivity(getActivity(), event.getE_id(), "", "0");
            }
        });
        // Passes request code 1 so IndexMoreEventReturn appends the page to this list; cikeShijian
        // uses 2 with the same presenter call.
        cikeGuijiAdapter.setOnLoadMoreListener(new BaseQuickAdapter.RequestLoadMoreListener() {
            @Override
            public void onLoadMoreRequested() {
                //刻轨迹
                getPresenter().IndexMoreEvent(++CikeGuijiPage, 1);
            }
        }, cikeGuiji);
        cikeGuiji.setAdapter(cikeGuijiAdapter);

        //刻相关-即将
        cikeXGBefore.setLayoutManager(new LinearLayoutManager(getActivity(), LinearLayoutManager.HORIZONTAL, false));
        cikeXGBeforeAdapter = new CikeXGAdapter(getActivity(), "");
        // All three related-item lists open the same detail page with the item's e_id, tp_id and a
        // fixed 5.
        cikeXGBeforeAdapter.setiCikeXGAdapter(new CikeXGAdapter.ICikeXGAdapter() {
            @Override
            public void OnClick(IndexXGView indexXGView) {
                //相关页面
                IntentUtil.StartXGDetailActivity(getActivity(), indexXGView.getE_id(), indexXGView.getTp_id(), 5);
            }
        });
        // Request code 1 routes the IndexXGMore result to this list in IndexXGMoreReturn;
        // cikeXGWith uses 2.
        cikeXGBeforeAdapter.setOnLoadMoreListener(new BaseQuickAdapter.RequestLoadMoreListener() {
            @Override
            public void onLoadMoreRequested() {
                //刻相关-即将
                getPresenter().IndexXGMore(++CikeXGBeforePage, 1);
            }
        }, cikeXGBefore);
        cikeXGBefore.setAdapter(cikeXGBeforeAdapter);

        //刻剩下
        cikeShengxia.setLayoutManager(new LinearLayoutManager(getActivity(), LinearLayoutManager.HORIZONTAL, false));
        // Same adapter type as cikeCunzai, filled with the time until maxage instead of the time
        // since birthday.
        cikeShengxiaAdapter = new CikeCunZaiAdapter();
        cikeShengxia.setAdapter(cikeShengxiaAdapter);

        //刻时间
        cikeShijian.setLayoutManager(new LinearLayoutManager(getActivity(), LinearLayoutManager.HORIZONTAL, false));
        cikeShijianAdapter = new CikeEventAdapter(getActivity(), "");
        cikeShijianAdapter.setiCikeEventAdapter(new CikeEventAdapter.ICikeEventAdapter() {
            @Override
            public void onAddClick() {
                addEvent();
            }

            @Override
            public void editOnClick(Event event) {
                IntentUtil.StartEventActivity(getActivity(), event.getE_id(), "", "0");
            }
        });
        cikeShijianAdapter.setOnLoadMoreListener(new BaseQuickAdapter.RequestLoadMoreListener() {
            @Override
            public void onLoadMoreRequested() {
                //刻时间
                getPresenter().IndexMoreEvent(++CikeShijianPage, 2);
            }
        }, cikeShijian);
        cikeShijian.setAdapter(cikeShijianAdapter);

        //刻相关-总共
        cikeXGWith.setLayoutManager(new LinearLayoutManager(getActivity(), LinearLayoutManager.HORIZONTAL, false));
        cikeXGWithAdapter = new CikeXGAdapter(getActivity(), "");
        cikeXGWithAdapter.setiCikeXGAdapter(new CikeXGAdapter.ICikeXGAdapter() {
            @Override
            public void OnClick(IndexXGView indexXGView) {
                //相关页面
                IntentUtil.StartXGDetailActivity(getActivity(), indexXGView.getE_id(), indexXGView.getTp_id(), 5);
            }
        });
        cikeXGWithAdapter.setOnLoadMoreListener(new BaseQuickAdapter.RequestLoadMoreListener() {
            @Override
            public void onLoadMoreRequested() {
                //刻相关-总共
                getPresenter().IndexXGMore(++CikeXGWithPage, 2);
            }
        }, cikeXGWith);
        cikeXGWith.setAdapter(cikeXGWithAdapter);

        //刻参与的事件
        cikeEventJoin.setLayoutManager(new LinearLayoutManager(getActivity(), LinearLayoutManager.HORIZONTAL, false));
        cikeEventJoinAdapter = new CikeEventAdapter(getActivity(), "join");
        cikeEventJoinAdapter.setiCikeEventAdapter(new CikeEventAdapter.ICikeEventAdapter() {
            @Override
            public void onAddClick() {
                addEvent();
            }

            @Override
            public void editOnClick(Event event) {
                IntentUtil.StartEventActivity(getActivity(), event.getE_id(), "", "0");
            }
        });
        // Paged through its own presenter call, UserJoinEvent, so no request code is needed;
        // IndexXGLatelyMore below works the same way.
        cikeEventJoinAdapter.setOnLoadMoreListener(new BaseQuickAdapter.RequestLoadMoreListener() {
            @Override
            public void onLoadMoreRequested() {
                //刻参与事件
                getPresenter().UserJoinEvent(++CikeEventJoinPage);
            }
        }, cikeEventJoin);
        cikeEventJoin.setAdapter(cikeEventJoinAdapter);

        //刻相关-最近
        cikeXGLately.setLayoutManager(new LinearLayoutManager(getActivity(), LinearLayoutManager.HORIZONTAL, false));
        cikeXGLatelyAdapter = new CikeXGAdapter(getActivity(), "xg_lately");
        cikeXGLatelyAdapter.setiCikeXGAdapter(new CikeXGAdapter.ICikeXGAdapter() {
            @Override
            public void OnClick(IndexXGView indexXGView) {
                //相关页面
                IntentUtil.StartXGDetailActivity(getActivity(), indexXGView.getE_id(), indexXGView.getTp_id(), 5);
            }
        });
        cikeXGLatelyAdapter.setOnLoadMoreListener(new BaseQuickAdapter.RequestLoadMoreListener() {
            @Override
            public void onLoadMoreRequested() {
                //刻相关-最近
                getPresenter().IndexXGLatelyMore(++CikeXGLatelyPage);
            }
        }, cikeXGLately);
        cikeXGLately.setAdapter(cikeXGLatelyAdapter);

        // Installs the reload callback on this fragment's own public field.
        setiNotifyDataSetChanged(new INotifyDataSetChanged() {
            @Override
            public void notifyDataSetChanged() {
                // Same steps as sendRequest but without the isFirstShow check, so each call
                // reloads; clearing isFirstShow keeps sendRequest from loading a second time.
                MainActivity.actionbar.getActionbarMainLeft().setBackgroundResource(R.drawable.refresh_anim);
                animationDrawable = (AnimationDrawable) MainActivity.actionbar.getActionbarMainLeft().getBackground();
                animationDrawable.start();
                getPresenter().IndexNow();
                isFirstShow = false;
            }
        });
    }

    /**
     * Reapplies the saved action bar alpha; does nothing while MainActivity.actionbar is null.
     */
    public void loadFragment() {
        if (MainActivity.actionbar != null) {
            MainActivity.actionbar.getActionbarMainBg().setAlpha(mScrollY);
        }
    }

    @Override
    protected void sendRequest() {
        // Loads only when logged in, not hidden and not loaded before; later reloads come from the
        // refresh callback or EventBus.
        if (Preferences.getInstance().getUid() != 0 && !"".equals(Preferences.getInstance().getToken())) {
            if (!isHidden()) {
                if (isFirstShow) {
                    // The left action bar icon becomes a frame animation while IndexNow is
                    // pending; IndexNowReturn stops it and puts the static icon back.
                    MainActivity.actionbar.getActionbarMainLeft().setBackgroundResource(R.drawable.refresh_anim);
                    animationDrawable = (AnimationDrawable) MainActivity.actionbar.getActionbarMainLeft().getBackground();
                    animationDrawable.start();
                    getPresenter().IndexNow();
                    isFirstShow = false;
                }
            }
        }
    }


    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        //获取时间的返回
        if (requestCode == 2 && resultCode == 1) {
            updataTime();
        }
    }

    /**
     * Rereads birthday and life span and rebuilds both time lists by the same rules as mHandler,
     * which otherwise rebuilds them only when the minute changes.
     */
    private void updataTime() {
        //获取时间
        try {
            birthday = new SimpleDateFormat("yyyy-MM-dd").parse(Preferences.getInstance().getBirthday()).getTime();
        } catch (ParseException e) {
            birthday = System.currentTimeMillis();
        }

        CikeCunZaiList = new ArrayList<>();
        // Each unit is the whole span in that unit, not a remainder: 400 days gives 1年, 13月, 57周,
        // 400日, then the hours and minutes.
        if ((System.currentTimeMillis() - birthday) / 1000 / 60 / 60 / 24 / 365 > 0) {
            CikeCunZaiList.add((System.currentTimeMillis() - birthday) / 1000 / 60 / 60 / 24 / 365 + "年");
        }
        if ((System.currentTimeMillis() - birthday) / 1000 / 60 / 60 / 24 * 12 / 365 > 0) {
            CikeCunZaiList.add((System.currentTimeMillis() - birthday) / 1000 / 60 / 60 / 24 * 12 / 365 + "月");
        }
        if ((System.currentTimeMillis() - birthday) / 1000 / 60 / 60 / 24 / 7 > 0) {
            CikeCunZaiList.add((System.currentTimeMillis() - birthday) / 1000 / 60 / 60 / 24 / 7 + "周");
        }
        if ((System.currentTimeMillis() - birthday) / 1000 / 60 / 60 / 24 > 0) {
            CikeCunZaiList.add((System.currentTimeMillis() - birthday) / 1000 / 60 / 60 / 24 + "日");
        }
        if ((System.currentTimeMillis() - birthday) / 1000 / 60 / 60 > 0) {
            CikeCunZaiList.add((System.currentTimeMillis() - birthday) / 1000 / 60 / 60 + "时");
        }
        if ((System.currentTimeMillis() - birthday) / 1000 / 60 > 0) {
            CikeCunZaiList.add((System.currentTimeMillis() - birthday) / 1000 / 60 + "分");
        }
        cikeCunZaiAdapter.setNewData(CikeCunZaiList);

        try {
            maxage = Long.parseLong(Preferences.getInstance().getMaxage()) * 1000L * 60 * 60 * 24 * 365 + birthday;
        } catch (Exception e) {
            maxage = System.currentTimeMillis();
        }

        CikeCunZaiList = new ArrayList<>();
        // Same units counted down to maxage: a life span of 80 and 49.5 years left gives 49年 and
        // 593月. Once maxage has passed every value is zero or below and the list comes out empty.
        if ((maxage - System.currentTimeMillis()) / 1000 / 60 / 60 / 24 / 365 > 0) {
            CikeCunZaiList.add((maxage - System.currentTimeMillis()) / 1000 / 60 / 60 / 24 / 365 + "年");
        }
        if ((maxage - System.currentTimeMillis()) / 1000 / 60 / 60 / 24 * 12 / 365 > 0) {
            CikeCunZaiList.add((maxage - System.currentTimeMillis()) / 1000 / 60 / 60 / 24 * 12 / 365 + "月");
        }
        if ((maxage - System.currentTimeMillis()) / 1000 / 60 / 60 / 24 / 7 > 0) {
            CikeCunZaiList.add((maxage - System.currentTimeMillis()) / 1000 / 60 / 60 / 24 / 7 + "周");
        }
        if ((maxage - System.currentTimeMillis()) / 1000 / 60 / 60 / 24 > 0) {
            CikeCunZaiList.add((maxage - System.currentTimeMillis()) / 1000 / 60 / 60 / 24 + "日");
        }
        if ((maxage - System.currentTimeMillis()) / 1000 / 60 / 60 > 0) {
            CikeCunZaiList.add((maxage - System.currentTimeMillis()) / 1000 / 60 / 60 + "时");
        }
        if ((maxage - System.currentTimeMillis()) / 1000 / 60 > 0) {
            CikeCunZaiList.add((maxage - System.currentTimeMillis()) / 1000 / 60 + "分");
        }
        cikeShengxiaAdapter.setNewData(CikeCunZaiList);

        cikeShengxiaLayout.setVisibility(CikeCunZaiList.size() == 0 ? View.GONE : View.VISIBLE);
    }


    /**
     * Runs on the Timer's own thread, so it only builds strings and hands them over; view updates
     * happen in mHandler. java.util.Timer accepts a given task only once, so this field can be
     * scheduled by a single onViewInit per fragment instance.
     */
    TimerTask timerTask = new TimerTask() {
        @Override
        public void run() {
            // Minute and second are joined by a dash so the handler can split off "HH:mm" for the
            // clock and the seconds for the starting progress.
            currentTime = new SimpleDateFormat("yyyy.MM.dd HH:mm-ss").format(System.currentTimeMillis());
            calendar = Calendar.getInstance();
            calendar.setTime(new Date(System.currentTimeMillis()));
            // Calendar.DAY_OF_WEEK runs from 1 for Sunday to 7 for Saturday, which the chain below
            // maps to names.
            mWay = calendar.get(Calendar.DAY_OF_WEEK) + "";
            if ("1".equals(mWay)) {
                mWay = "Sun";
            } else if ("2".equals(mWay)) {
                mWay = "Mon";
            } else if ("3".equals(mWay)) {
                mWay = "Tue";
            } else if ("4".equals(mWay)) {
                mWay = "Wed";
            } else if ("5".equals(mWay)) {
                mWay = "Thu";
            } else if ("6".equals(mWay)) {
                mWay = "Fri";
            } else if ("7".equals(mWay)) {
                mWay = "Sat";
            }

            // A new Message each tick; what = 1 is the only code mHandler acts on, and onDestroy
            // removes pending messages by it.
            message = new Message();
            message.what = 1;
            mHandler.sendMessage(message);
        }
    };


    @SuppressLint("HandlerLeak")
    Handler mHandler = new Handler() {
        @SuppressLint("NewApi")
        public void handleMessage(android.os.Message msg) {
            if (msg.what == 1) {
                // Same "HH:mm" as the clock already shows, so only the tick is counted. A
                // different value redraws the date and clock and rebuilds both lists, about once a
                // minute.
                if (cikeTime.getText().toString().equals(currentTime.split(" ")[1].split("-")[0])) {
                    progress++;
                } else {
                    // Date shown as "yyyy.MM.dd/Wed", with the weekday name from the timer thread.
                    cikeDate.setText(currentTime.split(" ")[0] + "/" + mWay);
                    cikeTime.setText(currentTime.split(" ")[1].split("-")[0]);

                    // The first handled tick starts the ring at the current second times 20, so
                    // 12:34:15 gives 300; every later minute change restarts it at 0.
                    progress = progress == -1 ? Integer.parseInt(currentTime.split("-")[1]) * 20 : 0;

                    // Elapsed time since birthday as whole units. The months value is whole days
                    // times 12 over 365, so 2.9 years shows 2年 and 34月. A unit is added only
                    // when it is above zero, so a birthday less than a minute away, or in the
                    // future, gives an empty list.
                    CikeCunZaiList = new ArrayList<>();
                    if ((System.currentTimeMillis() - birthday) / 1000 / 60 / 60 / 24 / 365 > 0) {
                        CikeCunZaiList.add((System.currentTimeMillis() - birthday) / 1000 / 60 / 60 / 24 / 365 + "年");
                    }
                    if ((System.currentTimeMillis() - birthday) / 1000 / 60 / 60 / 24 * 12 / 365 > 0) {
                        CikeCunZaiList.add((System.currentTimeMillis() - birthday) / 1000 / 60 / 60 / 24 * 12 / 365 + "月");
                    }
                    if ((System.currentTimeMillis() - birthday) / 1000 / 60 / 60 / 24 / 7 > 0) {
                        CikeCunZaiList.add((System.currentTimeMillis() - birthday) / 1000 / 60 / 60 / 24 / 7 + "周");
                    }
                    if ((System.currentTimeMillis() - birthday) / 1000 / 60 / 60 / 24 > 0) {
                        CikeCunZaiList.add((System.currentTimeMillis() - birthday) / 1000 / 60 / 60 / 24 + "日");
                    }
                    if ((System.currentTimeMillis() - birthday) / 1000 / 60 / 60 > 0) {
                        CikeCunZaiList.add((System.currentTimeMillis() - birthday) / 1000 / 60 / 60 + "时");
                    }
                    if ((System.currentTimeMillis() - birthday) / 1000 / 60 > 0) {
                        CikeCunZaiList.add((System.currentTimeMillis() - birthday) / 1000 / 60 + "分");
                    }
                    cikeCunZaiAdapter.setNewData(CikeCunZaiList);

                    CikeCunZaiList = new ArrayList<>();
                    if ((maxage - System.currentTimeMillis()) / 1000 / 60 / 60 / 24 / 365 > 0) {
                        CikeCunZaiList.add((maxage - System.currentTimeMillis()) / 1000 / 60 / 60 / 24 / 365 + "年");
                    }
                    if ((maxage - System.currentTimeMillis()) / 1000 / 60 / 60 / 24 * 12 / 365 > 0) {
                        CikeCunZaiList.add((maxage - System.currentTimeMillis()) / 1000 / 60 / 60 / 24 * 12 / 365 + "月");
                    }
                    if ((maxage - System.currentTimeMillis()) / 1000 / 60 / 60 / 24 / 7 > 0) {
                        CikeCunZaiList.add((maxage - System.currentTimeMillis()) / 1000 / 60 / 60 / 24 / 7 + "周");
                    }
                    if ((maxage - System.currentTimeMillis()) / 1000 / 60 / 60 / 24 > 0) {
                        CikeCunZaiList.add((maxage - System.currentTimeMillis()) / 1000 / 60 / 60 / 24 + "日");
                    }
                    if ((maxage - System.currentTimeMillis()) / 1000 / 60 / 60 > 0) {
                        CikeCunZaiList.add((maxage - System.currentTimeMillis()) / 1000 / 60 / 60 + "时");
                    }
                    if ((maxage - System.currentTimeMillis()) / 1000 / 60 > 0) {
                        CikeCunZaiList.add((maxage - System.currentTimeMillis()) / 1000 / 60 + "分");
                    }
                    cikeShengxiaAdapter.setNewData(CikeCunZaiList);

                    // Unlike the elapsed list, this one hides its whole layout when empty, which
                    // happens once maxage has passed.
                    cikeShengxiaLayout.setVisibility(CikeCunZaiList.size() == 0 ? View.GONE : View.VISIBLE);
                }

                // The ring is updated on every tick, about 20 times a second.
                cikeCircleProgressBar.setProgress(progress);
                // Every 20 ticks, about once a second, the age is shown in 365-day years to eight
                // decimals: 30 years and 73 days reads 30.20000000岁了.
                if (progress % 20 == 0) {
                    DecimalFormat df = new DecimalFormat("0.00000000");
                    cikeAge.setText(df.format(Double.parseDouble((System.currentTimeMillis() - birthday) + "") / 1000d / 60d / 60d / 24d / 365d) + "岁了");
                }

                // Every 100 ticks, about every 5 seconds, city and weather swap by alpha alone;
                // both views keep their place and size.
                if (progress % 100 == 0) {
                    if (showWeather) {
                        cikeCity.setAlpha(1);
                        cikeWeather.setAlpha(0);
                        showWeather = false;
                    } else {
                        cikeCity.setAlpha(0);
                        cikeWeather.setAlpha(1);
                        showWeather = true;
                    }
                }
            }
        }
    };

    @OnClick(R.id.cike_setting)
    public void onViewClicked() {
        // Without login a two-choice dialog offers login (left) or sign-up (right); with login the
        // settings screen opens with the same 2 that onActivityResult checks.
        if (Preferences.getInstance().getUid() == 0 || "".equals(Preferences.getInstance().getToken())) {
            DialogTowChoose.getNewInstance("为避免你的数据丢失，请登录信标；\n新人请注册", "登录信标", "新人注册").setiDialogTowChoose(new DialogTowChoose.IDialogTowChoose() {
                @Override
                public void leftClickListener() {
                    IntentUtil.StartLoginActivity(getActivity());
                }

                @Override
                public void rightClickListener() {
                    IntentUtil.StartRookieActivity(getActivity());
                }
            }).show(((MainActivity) getActivity()).getSupportFragmentManager(), null);
        } else {
            IntentUtil.StartCikeSettingActivity(getActivity(), 2);
        }
    }

    @Override
    public void IndexNowReturn(IndexNowResult indexNowResult) {
        //居中
        String s = "";
        // Pads the city with spaces to the weather's length, split over both sides: weather of 7
        // chars and city of 2 gives 2 spaces after and 3 before, 7 chars in all. A city at least
        // as long as the weather is left unchanged.
        if (indexNowResult.getWeather().length() > indexNowResult.getCity().length()) {
            for (int i = 0; i < (indexNowResult.getWeather().length() - indexNowResult.getCity().length()) / 2; i++) {
                s += " ";
            }
            indexNowResult.setCity(indexNowResult.getCity() + s);

            // The second loop starts from no spaces and counts what is still missing after the
            // right padding, so the left side gets the other half (the larger one when odd).
            s = "";
            for (int i = 0; i < indexNowResult.getWeather().length() - indexNowResult.getCity().length(); i++) {
                s += " ";
            }
            indexNowResult.setCity(s + indexNowResult.getCity());
        }

        cikeWeather.setText(indexNowResult.getWeather());
        cikeCity.setText(indexNowResult.getCity());

        //刻轨迹
        Event cikeGuijiEvent = new Event();
        // Each of the four main lists gets a placeholder Event or IndexXGView with e_id "-1"
        // inserted at index 0 of the result's own list, carrying the list's total count as its
        // only other data.
        cikeGuijiEvent.setE_id("-1");
        cikeGuijiEvent.setE_name(indexNowResult.getEvent_count());
        List<Event> cikeGuijiEventList = indexNowResult.getEvent();
        cikeGuijiEventList.add(0, cikeGuijiEvent);
        // Page 1 is what IndexNow returned; the next load-more asks for page 2 and appends after
        // the placeholder and the first page.
        CikeGuijiPage = 1;
        cikeGuijiAdapter.setNewData(cikeGuijiEventList);

        //刻相关-即将
        IndexXGView cikeXGBeforeEvent = new IndexXGView();
        cikeXGBeforeEvent.setE_id("-1");
        // For related items the count goes into e_count, where the event placeholders use e_name.
        cikeXGBeforeEvent.setE_count(indexNowResult.getXg_count());
        List<IndexXGView> cikeXGBeforeEventList = indexNowResult.getXg_before();
        cikeXGBeforeEventList.add(0, cikeXGBeforeEvent);
        CikeXGBeforePage = 1;
        cikeXGBeforeAdapter.setNewData(cikeXGBeforeEventList);

        //刻时间
        Event cikeShijianEvent = new Event();
        cikeShijianEvent.setE_id("-1");
        cikeShijianEvent.setE_name(indexNowResult.getEvent_count_with());
        List<Event> cikeShijianEventList = indexNowResult.getEvent_with();
        cikeShijianEventList.add(0, cikeShijianEvent);
        CikeShijianPage = 1;
        cikeShijianAdapter.setNewData(cikeShijianEventList);

        //刻相关-总共
        IndexXGView cikeXGWithEvent = new IndexXGView();
        cikeXGWithEvent.setE_id("-1");
        cikeXGWithEvent.setE_count(indexNowResult.getXg_count_with());
        List<IndexXGView> cikeXGWithEventList = indexNowResult.getXg_with();
        cikeXGWithEventList.add(0, cikeXGWithEvent);
        CikeXGWithPage = 1;
        cikeXGWithAdapter.setNewData(cikeXGWithEventList);

        //刻参与事件
        CikeEventJoinPage = 1;
        // This list and the lately list get no placeholder; an empty or null join list is hidden
        // and its label shown in its place.
        cikeEventJoinAdapter.setNewData(indexNowResult.getEvent_join());
        cikeEventJoin.setVisibility(indexNowResult.getEvent_join() == null || indexNowResult.getEvent_join().size() == 0 ? View.GONE : View.VISIBLE);
        cikeEventJoinLabel.setVisibility(indexNowResult.getEvent_join() == null || indexNowResult.getEvent_join().size() == 0 ? View.VISIBLE : View.GONE);

        //刻相关-最近
        CikeXGLatelyPage = 1;
        cikeXGLatelyAdapter.setNewData(indexNowResult.getXg_lately());
        // An empty or null lately list hides its enclosing layout instead of showing a label.
        cikeXGLatelyLayout.setVisibility(indexNowResult.getXg_lately() == null || indexNowResult.getXg_lately().size() == 0 ? View.GONE : View.VISIBLE);

        // Ends the refresh animation; the null check covers a reload from EventBus before any
        // animation was started.
        if (animationDrawable != null) {
            animationDrawable.stop();
        }
        // The left icon is reset on every response, whether or not an animation was running.
        MainActivity.actionbar.getActionbarMainLeft().setBackgroundResource(R.mipmap.icon_main_left_24);
    }

    @Override
    public void IndexEventimgReturn(List<IndexEventimgResult> indexEventimgResults) {
        // The dialog is built from the returned images and this fragment's mEvent field and kept
        // in dialogEventAdd so the add and delete responses can close it; submit and delete go
        // back through the presenter.
        dialogEventAdd = DialogEventAdd.getNewInstance(indexEventimgResults, mEvent).setiDialogEventAdd(new DialogEventAdd.IDialogEventAdd() {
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

    private void addEvent() {
        // Same login gate as onViewClicked; a logged-in user goes to the add-event screen with 2.
        if (Preferences.getInstance().getUid() == 0 || "".equals(Preferences.getInstance().getToken())) {
            DialogTowChoose.getNewInstance("为避免你的数据丢失，请登录信标；\n新人请注册", "登录信标", "新人注册").setiDialogTowChoose(new DialogTowChoose.IDialogTowChoose() {
                @Override
                public void leftClickListener() {
                    IntentUtil.StartLoginActivity(getActivity());
                }

                @Override
                public void rightClickListener() {
                    IntentUtil.StartRookieActivity(getActivity());
                }
            }).show(((MainActivity) getActivity()).getSupportFragmentManager(), null);
        } else {
            IntentUtil.StartAddEventActivity(getActivity(), 2);
        }
    }

    public void setiNotifyDataSetChanged(INotifyDataSetChanged iNotifyDataSetChanged) {
        this.iNotifyDataSetChanged = iNotifyDataSetChanged;
    }

    /**
     * Implemented in onViewInit; invoking it forces a full reload.
     */
    public interface INotifyDataSetChanged {
        void notifyDataSetChanged();
    }

    @Override
    public void IndexAddeventReturn(Event mEvent) {
        // Posting the Event also reaches this fragment's own onEventEvent, which reloads every
        // list through IndexNow; the dialog is dismissed only while it is still added.
        EventBus.getDefault().post(mEvent);
        if (dialogEventAdd != null && dialogEventAdd.isAdded()) {
            dialogEventAdd.dismiss();
        }
    }

    @Override
    public void IndexEventdelReturn(Event mEvent) {
        // Same flow as adding: post, reload through this fragment's own subscriber, then dismiss.
        EventBus.getDefault().post(mEvent);
        if (dialogEventAdd != null && dialogEventAdd.isAdded()) {
            dialogEventAdd.dismiss();
        }
    }

    @Override
    public void IndexMoreEventReturn(int requestCode, List<Event> eventList) {
        // Request code 1 or 2 picks the list, matching the code its load-more listener passed; any
        // other code is ignored. An empty or null page ends paging for that list, otherwise
        // load-more is re-armed for the next page.
        if (requestCode == 1) {
            cikeGuijiAdapter.addData(eventList);
            if (eventList == null || eventList.size() == 0) {
                cikeGuijiAdapter.loadMoreEnd();
            } else {
                cikeGuijiAdapter.loadMoreComplete();
            }
        } else if (requestCode == 2) {
            cikeShijianAdapter.addData(eventList);
            if (eventList == null || eventList.size() == 0) {
                cikeShijianAdapter.loadMoreEnd();
            } else {
                cikeShijianAdapter.loadMoreComplete();
            }
        }
    }

    @Override
    public void IndexXGMoreReturn(int requestCode, List<IndexXGView> indexXGViewList) {
        // Same routing for related items: 1 for cikeXGBefore, 2 for cikeXGWith.
        if (requestCode == 1) {
            cikeXGBeforeAdapter.addData(indexXGViewList);
            if (indexXGViewList == null || indexXGViewList.size() == 0) {
                cikeXGBeforeAdapter.loadMoreEnd();
            } else {
                cikeXGBeforeAdapter.loadMoreComplete();
            }
        } else if (requestCode == 2) {
            cikeXGWithAdapter.addData(indexXGViewList);
            if (indexXGViewList == null || indexXGViewList.size() == 0) {
                cikeXGWithAdapter.loadMoreEnd();
            } else {
                cikeXGWithAdapter.loadMoreComplete();
            }
        }
    }

    @Override
    public void UserJoinEventReturn(List<Event> eventList) {
        // One list per presenter call, so no request code; an empty or null page ends its paging.
        cikeEventJoinAdapter.addData(eventList);
        if (eventList == null || eventList.size() == 0) {
            cikeEventJoinAdapter.loadMoreEnd();
        } else {
            cikeEventJoinAdapter.loadMoreComplete();
        }
    }

    @Override
    public void IndexXGLatelyMoreReturn(List<IndexXGView> indexXGViewList) {
        cikeXGLatelyAdapter.addData(indexXGViewList);
        if (indexXGViewList == null || indexXGViewList.size() == 0) {
            cikeXGLatelyAdapter.loadMoreEnd();
        } else {
            cikeXGLatelyAdapter.loadMoreComplete();
        }
    }

    @Override
    public void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Registered for the fragment's whole life, from onCreate to onDestroy, not only while
        // visible.
        EventBus.getDefault().register(this);
    }

    @Subscribe
    public void onEventEvent(Event mEvent) {
        // Any posted Event triggers a full reload; its content is not read.
        getPresenter().IndexNow();
    }

    @Subscribe
    public void onEventEvent(IndexXGView indexXGView) {
        // Any posted IndexXGView likewise triggers a full reload.
        getPresenter().IndexNow();
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        // Cancelling the timer stops new ticks; the ticks already queued are dropped, since the views
        // they update are unbound by now.
        if (mTimer != null) {
            mTimer.cancel();
            mHandler.removeMessages(1);
        }
        // Unregisters only when still registered, pairing with the registration in onCreate.
        if (EventBus.getDefault().isRegistered(this)) {
            EventBus.getDefault().unregister(this);
        }
    }
}
