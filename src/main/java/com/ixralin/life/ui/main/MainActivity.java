/*
 * Home screen that puts three tab fragments in a ViewPager and sends action bar taps, swipes and
 * the refresh action through loadFragment. The position field records the last tab shown, so a
 * later refresh (type 4) notifies only that tab's fragment. onActivityResult passes each request
 * code to the fragment that owns it. onResume and onPause register and unregister the gyroscope
 * manager and sync the music icon animation with the saved music state. Both depend on fields that
 * onViewInit sets, so it must run first.
 */
package com.ixralin.life.ui.main;

import android.content.Intent;
import android.graphics.drawable.AnimationDrawable;
import android.support.v4.app.Fragment;
import android.support.v4.view.ViewPager;

import com.ixralin.life.R;
import com.ixralin.life.adapter.CustomPagerAdapter;
import com.ixralin.life.base.BaseActivity;
import com.ixralin.life.base.BasePresenter;
import com.ixralin.life.ui.main.cike.CiKeFragment;
import com.ixralin.life.ui.main.rensheng.RenShengFragment;
import com.ixralin.life.ui.main.xinghai.XingHaiFragment;
import com.ixralin.life.utils.IntentUtil;
import com.ixralin.life.utils.PreferencesJPush;
import com.ixralin.life.view.ActionBarMain;
import com.ixralin.life.view.BottomMain;
import com.ixralin.life.view.DialogGuide;
import com.ixralin.life.view.DialogTowChoose;
import com.ixralin.life.xgyroscope.GyroscopeManager;
import com.ixralin.life.xgyroscope.XImageView;

import java.util.ArrayList;
import java.util.List;

/**
 * 首页：人生、此刻、星海
 */
public class MainActivity extends BaseActivity {
    /**
     * Static, so the three tab fragments reach the action bar of the latest home screen.
     */
    public static ActionBarMain actionbar;

    public BottomMain bottommain;

    public ViewPager mainViewPager;


    /**
     * Pages in pager order, built once by getFragments and given to CustomPagerAdapter.
     */
    private List<Fragment> mFragments;

    /**
     * Frame animation on the action bar's right icon, started or stopped in each onResume.
     */
    private AnimationDrawable animationDrawable;

    /**
     * Index of the tab last shown by loadFragment (0 to 2), starting at 0; only cases 0 to 2
     * change it.
     */
    private int position;

    /**
     * The same instances as in mFragments, kept so loadFragment and onActivityResult can call them
     * directly.
     */
    private RenShengFragment renShengFragment;

    private CiKeFragment ciKeFragment;

    private XingHaiFragment xingHaiFragment;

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

        actionbar.setActionBarText(1);
        // The background is set first so that getBackground on the next line returns this
        // drawable; the cast works only if music_anim is a frame animation.
        actionbar.getActionbarMainRight().setBackgroundResource(R.drawable.music_anim);
        animationDrawable = (AnimationDrawable) actionbar.getActionbarMainRight().getBackground();//获取动画

        bottommain.setiBottomMain(new BottomMain.IBottomMain() {
            // Only "message" does anything here; it opens the message centre.
            @Override
            public void message() {
                IntentUtil.StartMessageMainActivity(MainActivity.this);
            }

            @Override
            public void event() {

            }

            @Override
            public void cike() {

            }

            @Override
            public void tohome() {

            }
        });

        // This must come before loadNavigation and addFragments, because the setActionBar call at
        // the end of addFragments can reach loadFragment, which uses the fragment fields set here.
        mFragments = getFragments();
        //导航栏点击事件
        loadNavigation();
        //添加fragment
        addFragments();


        //陀螺仪图片
        gyroscopeManager = new GyroscopeManager();
        // The image gets its tilt readings from this manager, which onResume registers and onPause
        // unregisters.
        XImageView imageView1 = findViewById(R.id.iv1);
        imageView1.setGyroscopeManager(gyroscopeManager);

        //新手引导，每一页看过后不再显示
        if (PreferencesJPush.getInstance().getGuide_one() || PreferencesJPush.getInstance().getGuide_two()
                || PreferencesJPush.getInstance().getGuide_three()) {
            // The guide shows while any of the three guide flags is still true.
            DialogGuide.getNewInstance().show(getSupportFragmentManager(), null);
        }

        //背景音乐
        playMusic();
    }

    private GyroscopeManager gyroscopeManager;

    @Override
    protected void onResume() {
        // Registered before super.onResume; it fails if onViewInit has not yet created the
        // manager.
        gyroscopeManager.register(this);
        super.onResume();
        // The icon animates only while the saved music flag is on, so returning from the music
        // screen shows the current state.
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

    /**
     * Runs what the action bar's refresh runs for the tab shown, e.g. when the network is back. At
     * the first onCreate the tabs aren't attached yet, so it loads nothing there.
     */
    @Override
    protected void sendRequest() {
        loadFragment(4);
    }

    /**
     * List order sets the pager index: 0 RenSheng, 1 CiKe, 2 XingHai. loadFragment and
     * onActivityResult rely on the same indexes.
     */
    private List<Fragment> getFragments() {
        List<Fragment> fragments = new ArrayList<>();
        renShengFragment = new RenShengFragment();
        fragments.add(renShengFragment);
        ciKeFragment = new CiKeFragment();
        fragments.add(ciKeFragment);
        xingHaiFragment = new XingHaiFragment();
        fragments.add(xingHaiFragment);
        return fragments;
    }

    private void loadNavigation() {
        // Action bar taps pass their type straight to loadFragment, so they use the same 0 to 4
        // codes handled there.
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
                        IntentUtil.StartLoginActivity(MainActivity.this);
                    }

                    @Override
                    public void rightClickListener() {
                        IntentUtil.StartRookieActivity(MainActivity.this);
                    }
                }).show(MainActivity.this.getSupportFragmentManager(), null);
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
                // Keeps the action bar's tab in step with a swipe; this parameter hides the
                // position field.
                actionbar.setActionBar(position);
            }

            @Override
            public void onPageScrollStateChanged(int state) {

            }
        });

        // With three pages, any limit of 2 or more keeps every page attached, so switching tabs
        // never destroys one.
        mainViewPager.setOffscreenPageLimit(3);

        mainViewPager.setAdapter(customPagerAdapter);

        // Opens on the tab chosen in the settings: "0" 人生, "1" 此刻 (default), "2" 星海.
        // setActionBar styles the tab and, through loadFragment, shows its page.
        actionbar.setActionBar(Integer.parseInt(PreferencesJPush.getInstance().getSettingMain()));

    }

    /**
     * 加载页面
     *
     * @param fragment 页面序号
     */
    private void loadFragment(int fragment) {
        // Example: type 2 stores position 2, moves the pager to page 2 and makes XingHaiFragment
        // load; a later type 4 then notifies only XingHaiFragment. Types 3 and 4 leave position
        // unchanged, and other values do nothing.
        switch (fragment) {
            case 0://人生
                position = fragment;
                mainViewPager.setCurrentItem(fragment);
                renShengFragment.loadFragment();
                break;
            case 1://此刻
                position = fragment;
                mainViewPager.setCurrentItem(fragment);
                ciKeFragment.loadFragment();
                break;
            case 2://星海
                position = fragment;
                mainViewPager.setCurrentItem(fragment);
                xingHaiFragment.loadFragment();
                break;
            // Opens the music screen without changing the current tab.
            case 3://音乐页面
                IntentUtil.StartMusicActivity(this);
                break;
            case 4://刷新按钮
                switch (position) {
                    case 0:
                        // Each listener stays null until its fragment sets it, so a refresh before
                        // then is ignored.
                        if (renShengFragment.iNotifyDataSetChanged != null) {
                            renShengFragment.iNotifyDataSetChanged.notifyDataSetChanged();
                        }
                        break;
                    case 1:
                        if (ciKeFragment.iNotifyDataSetChanged != null) {
                            ciKeFragment.iNotifyDataSetChanged.notifyDataSetChanged();
                        }
                        break;
                    case 2:
                        if (xingHaiFragment.iNotifyDataSetChanged != null) {
                            xingHaiFragment.iNotifyDataSetChanged.notifyDataSetChanged();
                        }
                        break;
                }
                break;
        }
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        // super runs first, so request codes other than 1 to 3 reach only the base handling.
        super.onActivityResult(requestCode, resultCode, data);
        // Request codes 1 to 3 go to the RenSheng, CiKe and XingHai fragments (CiKe starts its
        // settings and add-event screens with 2).
        switch (requestCode) {
            case 1:
                // The result goes to the stored instance, which is the same fragment the pager
                // shows.
                renShengFragment.onActivityResult(requestCode, resultCode, data);
                break;
            case 2:
                ciKeFragment.onActivityResult(requestCode, resultCode, data);
                break;
            case 3:
                xingHaiFragment.onActivityResult(requestCode, resultCode, data);
                break;
        }
    }
}
