/*
 * Hosts three swipeable pages, XingGuangFragment, MessageFragment and SettingFragment, in a
 * ViewPager under an action bar and a bottom bar whose only active button closes the screen.
 * Action-bar clicks reach loadFragment, which switches pages, opens the music screen, or redraws
 * the current page's list; page swipes report back through the action bar. onResume and onPause
 * register and release a gyroscope that drives an image. onResume also syncs the action-bar music
 * animation with a stored playing flag. Activity results are forwarded to one page, chosen by
 * request code.
 */
package com.ixralin.life.ui.message;

import android.Manifest;
import android.content.Intent;
import android.graphics.drawable.AnimationDrawable;
import android.os.Build;
import android.support.v4.app.ActivityCompat;
import android.support.v4.app.Fragment;
import android.support.v4.view.ViewPager;
import android.view.View;

import com.ixralin.life.R;
import com.ixralin.life.adapter.CustomPagerAdapter;
import com.ixralin.life.base.BaseActivity;
import com.ixralin.life.base.BasePresenter;
import com.ixralin.life.ui.message.message.MessageFragment;
import com.ixralin.life.ui.message.setting.SettingFragment;
import com.ixralin.life.ui.message.xingguang.XingGuangFragment;
import com.ixralin.life.utils.IntentUtil;
import com.ixralin.life.utils.PreferencesJPush;
import com.ixralin.life.view.ActionBarMain;
import com.ixralin.life.view.BottomMain;
import com.ixralin.life.view.DialogTowChoose;
import com.ixralin.life.xgyroscope.GyroscopeManager;
import com.ixralin.life.xgyroscope.XImageView;

import java.util.ArrayList;
import java.util.List;

/**
 * 我的消息中心
 */
public class MessageMainActivity extends BaseActivity {
    /**
     * Static, so it holds the action bar of whichever instance ran onViewInit last.
     */
    public static ActionBarMain actionbar;

    public BottomMain bottommain;

    public ViewPager mainViewPager;


    private List<Fragment> mFragments;

    private AnimationDrawable animationDrawable;

    /**
     * Index 0 to 2 of the page last chosen through loadFragment; the refresh action uses it to
     * pick which page to redraw.
     */
    private int position;

    private XingGuangFragment xingGuangFragment;

    private MessageFragment messageFragment;

    private SettingFragment settingFragment;

    @Override
    protected int bindLayout() {
        return R.layout.activity_main;
    }

    @Override
    protected BasePresenter bindPresenter() {
        return null;
    }

    @Override
    protected void onViewInit() {
        actionbar = findViewById(R.id.actionbar);
        bottommain = findViewById(R.id.bottommain);
        mainViewPager = findViewById(R.id.main_viewpager);

        // The right action-bar button gets the music animation as its background, so the cast
        // below yields an AnimationDrawable that onResume can start or stop.
        actionbar.getActionbarMainRight().setBackgroundResource(R.drawable.music_anim);
        animationDrawable = (AnimationDrawable) actionbar.getActionbarMainRight().getBackground();//获取动画

        // Swaps the bottom bar to its message-centre layout; of its callbacks, only tohome acts,
        // by finishing this activity.
        bottommain.getBottomMainLayout().setVisibility(View.GONE);
        bottommain.getBottomMainMessageLayout().setVisibility(View.VISIBLE);

        bottommain.setiBottomMain(new BottomMain.IBottomMain() {
            @Override
            public void message() {

            }

            @Override
            public void event() {

            }

            @Override
            public void cike() {

            }

            @Override
            public void tohome() {
                finish();
            }
        });

        // The fragments must exist before loadNavigation and addFragments run, since both reach
        // them through mFragments and the three fragment fields.
        mFragments = getFragments();
        //导航栏点击事件
        loadNavigation();
        //添加fragment
        addFragments();


        // Asks for the phone-call permission only on API 23 and up, where such permissions are
        // granted at run time.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.M) {
            ActivityCompat.requestPermissions(this, new String[]{Manifest.permission.CALL_PHONE}, 123);
        }


        //陀螺仪图片
        gyroscopeManager = new GyroscopeManager();
        XImageView imageView1 = findViewById(R.id.iv1);
        imageView1.setGyroscopeManager(gyroscopeManager);
    }

    /**
     * Created in onViewInit; onResume and onPause use it without a null check.
     */
    private GyroscopeManager gyroscopeManager;

    @Override
    protected void onResume() {
        gyroscopeManager.register(this);
        super.onResume();
        // The animation mirrors the stored flag each time the screen returns, so it plays only
        // when music was started.
        if (PreferencesJPush.getInstance().getMyapplicationMusicIsstart()) {
            animationDrawable.start();
        } else {
            animationDrawable.stop();
        }
    }

    @Override
    protected void onPause() {
        gyroscopeManager.unregister();
        super.onPause();
    }

    @Override
    protected void sendRequest() {

    }

    /**
     * The order here fixes the page index: 0 is XingGuang, 1 is Message and 2 is Setting, matching
     * the cases in loadFragment.
     */
    private List<Fragment> getFragments() {
        List<Fragment> fragments = new ArrayList<>();
        xingGuangFragment = new XingGuangFragment();
        fragments.add(xingGuangFragment);
        messageFragment = new MessageFragment();
        fragments.add(messageFragment);
        settingFragment = new SettingFragment();
        fragments.add(settingFragment);
        return fragments;
    }

    private void loadNavigation() {
        // Type values 0 to 4 go to loadFragment; noLogin shows the same login or sign-up dialog as
        // the list fragments.
        actionbar.setiActionBarMain(new ActionBarMain.IActionBarMain() {
            @Override
            public void onClick(int type) {
                loadFragment(type);
            }

            @Override
            public void noLogin() {
                //如果未登录，则提示登陆
                DialogTowChoose.getNewInstance("为避免你的数据丢失，请登录信标；\n" + "新人请注册", "登录信标", "新人注册").setiDialogTowChoose(new DialogTowChoose.IDialogTowChoose() {
                    @Override
                    public void leftClickListener() {
                        IntentUtil.StartLoginActivity(MessageMainActivity.this);
                    }

                    @Override
                    public void rightClickListener() {
                        IntentUtil.StartRookieActivity(MessageMainActivity.this);
                    }
                }).show(MessageMainActivity.this.getSupportFragmentManager(), null);
            }
        });
    }

    private void addFragments() {
        CustomPagerAdapter customPagerAdapter = new CustomPagerAdapter(getSupportFragmentManager(), mFragments);
        mainViewPager.addOnPageChangeListener(new ViewPager.OnPageChangeListener() {
            @Override
            public void onPageScrolled(int position, float positionOffset, int positionOffsetPixels) {

            }

            @Override
            public void onPageSelected(int position) {
                actionbar.setActionBarText(2);
                actionbar.setActionBar(position);
            }

            @Override
            public void onPageScrollStateChanged(int state) {

            }
        });

        // A limit of 3 exceeds the 2 neighbours any of the three pages can have, so every page
        // stays created and keeps its state when not shown.
        mainViewPager.setOffscreenPageLimit(3);

        mainViewPager.setAdapter(customPagerAdapter);

        // The screen opens on the message page, index 1; the page change goes through the action
        // bar to loadFragment, which sets position, so refresh (type 4) targets the page shown.
        mainViewPager.setCurrentItem(1);

    }

    /**
     * 加载页面
     *
     * @param fragment 页面序号
     */
    private void loadFragment(int fragment) {
        switch (fragment) {
            case 0://星光
                position = fragment;
                mainViewPager.setCurrentItem(fragment);
                xingGuangFragment.loadFragment();
                break;
            case 1://信息
                position = fragment;
                mainViewPager.setCurrentItem(fragment);
                messageFragment.loadFragment();
                break;
            case 2://设置
                position = fragment;
                mainViewPager.setCurrentItem(fragment);
                settingFragment.loadFragment();
                break;
            // Opens the music screen without changing position or the page shown.
            case 3://音乐页面
                IntentUtil.StartMusicActivity(this);
                break;
            case 4://刷新按钮
                // position is set above, on taps and, through the action bar, on swipes.
                switch (position) {
                    case 0:
                        // Each page's listener may still be null, so it is checked before that
                        // page is asked to redraw; for example, on the settings page (position 2)
                        // only settingFragment is redrawn.
                        if (xingGuangFragment.iNotifyDataSetChanged != null) {
                            xingGuangFragment.iNotifyDataSetChanged.notifyDataSetChanged();
                        }
                        break;
                    case 1:
                        if (messageFragment.iNotifyDataSetChanged != null) {
                            messageFragment.iNotifyDataSetChanged.notifyDataSetChanged();
                        }
                        break;
                    case 2:
                        if (settingFragment.iNotifyDataSetChanged != null) {
                            settingFragment.iNotifyDataSetChanged.notifyDataSetChanged();
                        }
                        break;
                }
                break;
        }
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // Request codes 1, 2 and 3 route the result to the pages at index 0, 1 and 2; other codes
        // are handled only by the superclass call above.
        switch (requestCode) {
            case 1:
                xingGuangFragment.onActivityResult(requestCode, resultCode, data);
                break;
            case 2:
                messageFragment.onActivityResult(requestCode, resultCode, data);
                break;
            case 3:
                settingFragment.onActivityResult(requestCode, resultCode, data);
                break;
        }
    }
}
