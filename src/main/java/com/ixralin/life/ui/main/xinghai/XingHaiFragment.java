/*
 * Shows three child pages (hot, new, join) in a ViewPager under three tab labels, and drives a
 * refresh animation on the left button of MainActivity's action bar. On the first view setup it
 * builds the pages, attaches the adapter and adds a page listener that records the selected
 * position and restyles the tabs. It also stores a refresh callback that starts the animation,
 * gives the current page a stop callback that ends it and restores the icon, then asks that page
 * for new data. A settings button flips a saved display style between "0" and "1" and tells each
 * page to redraw.
 */
package com.ixralin.life.ui.main.xinghai;

import android.content.Intent;
import android.graphics.drawable.AnimationDrawable;
import android.support.v4.app.Fragment;
import android.support.v4.view.ViewPager;
import android.view.View;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import com.ixralin.life.R;
import com.ixralin.life.adapter.CustomPagerAdapter;
import com.ixralin.life.base.BaseFragment;
import com.ixralin.life.base.BasePresenter;
import com.ixralin.life.ui.main.MainActivity;
import com.ixralin.life.ui.main.cike.CiKeFragment;
import com.ixralin.life.ui.main.xinghai.hot.HotFragment;
import com.ixralin.life.ui.main.xinghai.join.JoinFragment;
import com.ixralin.life.ui.main.xinghai.news.NewFragment;
import com.ixralin.life.utils.PreferencesJPush;
import com.ixralin.life.view.DialogXingHaiStyleChoose;

import java.util.ArrayList;
import java.util.List;

public class XingHaiFragment extends BaseFragment {
    @BindView(R.id.fragment_xinghai_hot)
    TextView fragmentXinghaiHot;
    @BindView(R.id.fragment_xinghai_new)
    TextView fragmentXinghaiNew;
    @BindView(R.id.fragment_xinghai_join)
    TextView fragmentXinghaiJoin;
    @BindView(R.id.fragment_xinghai_viewpager)
    ViewPager fragmentXinghaiViewpager;

    private List<Fragment> mFragments;
    private HotFragment hotFragment;
    private NewFragment newFragment;
    private JoinFragment joinFragment;
    /**
     * Static, so it is shared across instances; reassigned whenever the animated background is
     * set, because the frame animation must be taken from the button's current background.
     */
    public static AnimationDrawable animationDrawable;
    private DialogXingHaiStyleChoose dialogXingHaiStyleChoose;


    /**
     * Refresh callback stored in onViewInit; calling it refreshes whichever page position points
     * at.
     */
    public CiKeFragment.INotifyDataSetChanged iNotifyDataSetChanged;
    /**
     * Index of the selected page, written only by loadFragment(int); it starts at 0, which is the
     * first page.
     */
    private int position;

    @Override
    protected int bindLayout() {
        return R.layout.fragment_xinghai;
    }

    @Override
    protected BasePresenter bindPresenter() {
        // Returns no presenter, since this screen sends no requests of its own.
        return null;
    }

    /**
     * Guards the one-time setup so the pages, adapter and listener are not created again when
     * onViewInit runs more than once.
     */
    private boolean isFirstShow = true;

    @Override
    protected void onViewInit() {
        // The animation resource is set only to obtain an AnimationDrawable from it, and the
        // static icon is then put back until a refresh starts.
        MainActivity.actionbar.getActionbarMainLeft().setBackgroundResource(R.drawable.refresh_anim);
        animationDrawable = (AnimationDrawable) MainActivity.actionbar.getActionbarMainLeft()
                .getBackground();
        MainActivity.actionbar.getActionbarMainLeft().setBackgroundResource(R.mipmap.icon_main_left_24);
        if (isFirstShow) {
            mFragments = getFragments();
            addFragments();
            // This callback is the only place that starts the animation in this class.
            setiNotifyDataSetChanged(new CiKeFragment.INotifyDataSetChanged() {
                @Override
                public void notifyDataSetChanged() {
                    // The drawable is fetched again from the newly set background, because the one
                    // stored earlier was replaced by the static icon.
                    MainActivity.actionbar.getActionbarMainLeft().setBackgroundResource(R.drawable.refresh_anim);
                    animationDrawable = (AnimationDrawable) MainActivity.actionbar.getActionbarMainLeft()
                            .getBackground();
                    animationDrawable.start();
                    // Only the page at the current position is refreshed; for example, after a
                    // swipe to page 1, newFragment gets the stop callback and setNewData().
                    switch (position) {
                        case 0:
                            // The stop callback is attached before the data request, so it is
                            // already in place when the page asks to end the animation.
                            hotFragment.setiAnimationDrawableStop(new HotFragment.IAnimationDrawableStop() {
                                @Override
                                public void AnimationDrawableStop() {
                                    animationDrawable.stop();
                                    MainActivity.actionbar.getActionbarMainLeft()
                                            .setBackgroundResource(R.mipmap.icon_main_left_24);
                                }
                            });
                            // Skipped when the page has not set its own callback.
                            if(hotFragment.iNotifyDataSetChanged!=null){
                                hotFragment.iNotifyDataSetChanged.setNewData();
                            }
                            break;
                        case 1:
                            newFragment.setiAnimationDrawableStop(new NewFragment.IAnimationDrawableStop() {
                                @Override
                                public void AnimationDrawableStop() {
                                    animationDrawable.stop();
                                    MainActivity.actionbar.getActionbarMainLeft()
                                            .setBackgroundResource(R.mipmap.icon_main_left_24);
                                }
                            });
                            if(newFragment.iNotifyDataSetChanged!=null){
                                newFragment.iNotifyDataSetChanged.setNewData();
                            }
                            break;
                        case 2:
                            joinFragment.setiAnimationDrawableStop(new JoinFragment.IAnimationDrawableStop() {
                                @Override
                                public void AnimationDrawableStop() {
                                    animationDrawable.stop();
                                    MainActivity.actionbar.getActionbarMainLeft()
                                            .setBackgroundResource(R.mipmap.icon_main_left_24);
                                }
                            });
                            if(joinFragment.iNotifyDataSetChanged!=null){
                                joinFragment.iNotifyDataSetChanged.setNewData();
                            }
                            break;
                    }
                }
            });
            isFirstShow = false;
        }
    }

    @Override
    protected void sendRequest() {

    }

    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {

    }

    /**
     * Makes the action bar background fully transparent while this screen is used.
     */
    public void loadFragment() {
        // MainActivity.actionbar is static and is checked for null before use.
        if(MainActivity.actionbar!=null) {
            MainActivity.actionbar.getActionbarMainBg().setAlpha(0f);
        }
    }

    @OnClick({R.id.fragment_xinghai_hot, R.id.fragment_xinghai_join, R.id.fragment_xinghai_new, R.id.fragment_xinghai_setting})
    public void onViewClicked(View view) {
        // Each tab label selects its page by index, which matches the order in getFragments().
        switch (view.getId()) {
            case R.id.fragment_xinghai_hot:
                fragmentXinghaiViewpager.setCurrentItem(0);
                break;
            case R.id.fragment_xinghai_new:
                fragmentXinghaiViewpager.setCurrentItem(1);
                break;
            case R.id.fragment_xinghai_join:
                fragmentXinghaiViewpager.setCurrentItem(2);
                break;
            case R.id.fragment_xinghai_setting://显示样式选择
                // The dialog is created once and reused, and its listener is attached only at
                // creation.
                if(dialogXingHaiStyleChoose==null){
                    dialogXingHaiStyleChoose=new DialogXingHaiStyleChoose().setiDialogXingHaiStyleChoose(new DialogXingHaiStyleChoose.IDialogXingHaiStyleChoose() {
                        @Override
                        public void XingHaiStyleChooseListener() {
                            // Toggles the stored style: "0" becomes "1", and any other value,
                            // including an unset one, becomes "0".
                            PreferencesJPush.getInstance().saveDialogXingHaiStyle("0".equals(PreferencesJPush.getInstance().getDialogXingHaiStyle())?"1":"0");
                            // Every page, not only the visible one, is told to redraw with the new
                            // style, and pages without a callback are skipped.
                            if(hotFragment.iNotifyDataSetChanged!=null){
                                hotFragment.iNotifyDataSetChanged.notifyDataSetChanged();
                            }
                            if(newFragment.iNotifyDataSetChanged!=null){
                                newFragment.iNotifyDataSetChanged.notifyDataSetChanged();
                            }
                            if(joinFragment.iNotifyDataSetChanged!=null){
                                joinFragment.iNotifyDataSetChanged.notifyDataSetChanged();
                            }
                        }
                    });
                }
                dialogXingHaiStyleChoose.show(getFragmentManager(),null);
                break;
        }
    }

    /**
     * The list order fixes the indexes used by the tabs and the refresh switch: 0 hot, 1 new, 2
     * join. The fields keep direct references to each page.
     */
    private List<Fragment> getFragments() {
        List<Fragment> fragments = new ArrayList<>();
        hotFragment = new HotFragment();
        fragments.add(hotFragment);
        newFragment = new NewFragment();
        fragments.add(newFragment);
        joinFragment = new JoinFragment();
        fragments.add(joinFragment);
        return fragments;
    }

    // 添加Fragment
    private void addFragments() {
        CustomPagerAdapter customPagerAdapter = new CustomPagerAdapter(getChildFragmentManager(), mFragments);
        // The listener keeps position and the tab styles in step with the page shown, and the
        // refresh callback reads that position.
        fragmentXinghaiViewpager.addOnPageChangeListener(new ViewPager.OnPageChangeListener() {
            @Override
            public void onPageScrolled(int position, float positionOffset, int positionOffsetPixels) {
            }

            @Override
            public void onPageSelected(int position) {
                loadFragment(position);
            }

            @Override
            public void onPageScrollStateChanged(int state) {
            }
        });
        // With three pages, a limit of 3 keeps every page alive off screen, so their callbacks
        // stay set while the user swipes.
        fragmentXinghaiViewpager.setOffscreenPageLimit(3);
        fragmentXinghaiViewpager.setAdapter(customPagerAdapter);
        fragmentXinghaiViewpager.setCurrentItem(0);
    }

    // 切换页面后更新标签样式
    private void loadFragment(int position) {
        // Stored first so that a later refresh targets the page now shown.
        this.position = position;
        // The selected tab gets the rounded shape at full opacity, and the other two get a
        // transparent background at 0.6 alpha.
        switch (position) {
            case 0:
                fragmentXinghaiHot.setBackground(getResources().getDrawable(R.drawable.shape_ff7a47ff_24));
                fragmentXinghaiHot.setAlpha(1f);
                fragmentXinghaiNew.setBackground(getResources().getDrawable(R.color.c_00000000));
                fragmentXinghaiNew.setAlpha(0.6f);
                fragmentXinghaiJoin.setBackground(getResources().getDrawable(R.color.c_00000000));
                fragmentXinghaiJoin.setAlpha(0.6f);
                break;
            case 1:
                fragmentXinghaiHot.setBackground(getResources().getDrawable(R.color.c_00000000));
                fragmentXinghaiHot.setAlpha(0.6f);
                fragmentXinghaiNew.setBackground(getResources().getDrawable(R.drawable.shape_ff7a47ff_24));
                fragmentXinghaiNew.setAlpha(1f);
                fragmentXinghaiJoin.setBackground(getResources().getDrawable(R.color.c_00000000));
                fragmentXinghaiJoin.setAlpha(0.6f);
                break;
            case 2:
                fragmentXinghaiHot.setBackground(getResources().getDrawable(R.color.c_00000000));
                fragmentXinghaiHot.setAlpha(0.6f);
                fragmentXinghaiNew.setBackground(getResources().getDrawable(R.color.c_00000000));
                fragmentXinghaiNew.setAlpha(0.6f);
                fragmentXinghaiJoin.setBackground(getResources().getDrawable(R.drawable.shape_ff7a47ff_24));
                fragmentXinghaiJoin.setAlpha(1f);
                break;
        }
    }

    /**
     * Replaces any earlier callback, so only one refresh handler is active.
     */
    public void setiNotifyDataSetChanged(CiKeFragment.INotifyDataSetChanged iNotifyDataSetChanged) {
        this.iNotifyDataSetChanged = iNotifyDataSetChanged;
    }

    public interface INotifyDataSetChanged {
        void notifyDataSetChanged();
    }
}
