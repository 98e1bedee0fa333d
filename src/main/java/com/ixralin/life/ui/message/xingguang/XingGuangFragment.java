/*
 * Hosts a three-page ViewPager of child list fragments, switched by swiping or by three tab
 * TextViews, and turns the action bar's left icon into a refresh spinner. The first onViewInit
 * call builds the children, wires the adapter and page listener, and installs a refresh callback.
 * Each page selection records its index in position and restyles the tabs. A refresh starts the
 * shared animationDrawable, hands the current child a callback that stops it and restores the
 * icon, then asks that child to reload page 1. onViewInit dereferences
 * MessageMainActivity.actionbar without a null check, so the activity must set it first.
 */
package com.ixralin.life.ui.message.xingguang;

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
import com.ixralin.life.ui.message.MessageMainActivity;
import com.ixralin.life.ui.message.xingguang.event.XingGuangEVENTFragment;
import com.ixralin.life.ui.message.xingguang.liebiao.XingGuangLBFragment;
import com.ixralin.life.ui.message.xingguang.xingguang.XingGuangXGFragment;

import java.util.ArrayList;
import java.util.List;

public class XingGuangFragment extends BaseFragment {

    @BindView(R.id.fragment_xingguang_xingguang)
    TextView fragmentXingguangXingguang;
    @BindView(R.id.fragment_xingguang_liebiao)
    TextView fragmentXingguangLiebiao;
    @BindView(R.id.fragment_xingguang_event)
    TextView fragmentXingguangEvent;
    @BindView(R.id.fragment_xingguang_viewpager)
    ViewPager fragmentXingguangViewpager;

    /**
     * Order matters: index 0, 1 and 2 here are the page indexes used by position, the tab click
     * handler and loadFragment(int).
     */
    private List<Fragment> mFragments;
    private XingGuangXGFragment xingGuangXgFragment;
    private XingGuangLBFragment xingGuangLBFragment;
    private XingGuangEVENTFragment xingGuangEVENTFragment;

    /**
     * Makes child creation, adapter wiring and the refresh callback install happen on the first
     * onViewInit call only.
     */
    private boolean isFirstShow = true;
    /**
     * Index of the last selected page, written by loadFragment(int) and read by the refresh
     * callback to pick the child to reload; it starts at 0, matching the start page.
     */
    private int position;

    /**
     * Static and reassigned on every refresh, so each stop callback stops whichever drawable was
     * started most recently, not the one current when it was installed.
     */
    public static AnimationDrawable animationDrawable;
    /**
     * Public so the holder of this fragment can trigger a refresh; it stays null until the first
     * onViewInit call.
     */
    public INotifyDataSetChanged iNotifyDataSetChanged;

    @Override
    protected int bindLayout() {
        return R.layout.fragment_xingguang;
    }

    @Override
    protected BasePresenter bindPresenter() {
        // This container has no presenter of its own; each child page brings its own.
        return null;
    }

    @Override
    protected void onViewInit() {
        // Runs on every onViewInit, so the left icon is reset to the static image even if a
        // spinner was running.
        MessageMainActivity.actionbar.getActionbarMainLeft().setBackgroundResource(R.mipmap.icon_main_left_24);
        if (isFirstShow) {
            mFragments = getFragments();
            addFragments();
            setiNotifyDataSetChanged(new INotifyDataSetChanged() {
                @Override
                public void notifyDataSetChanged() {
                    MessageMainActivity.actionbar.getActionbarMainLeft().setBackgroundResource(R.drawable.refresh_anim);
                    // The cast holds only while refresh_anim is an animation drawable; the
                    // background must be read back after it is set to get the running instance.
                    animationDrawable = (AnimationDrawable) MessageMainActivity.actionbar.getActionbarMainLeft().getBackground();
                    animationDrawable.start();
                    //给当前页设置停止动画的回调，然后刷新当前页的数据
                    switch (position){
                        case 0:
                            // Each refresh replaces the child's previous stop callback; the child
                            // calls it at the end of its response handling.
                            xingGuangXgFragment.setiAnimationDrawableStop(new XingGuangXGFragment.IAnimationDrawableStop() {
                                @Override
                                public void AnimationDrawableStop() {
                                    animationDrawable.stop();
                                    MessageMainActivity.actionbar.getActionbarMainLeft().setBackgroundResource(R.mipmap.icon_main_left_24);
                                }
                            });
                            // A child's reload callback is set in its own onViewInit, so if that
                            // has not run yet no request is sent, and the spinner keeps running
                            // until some later response calls the stop callback.
                            if (xingGuangXgFragment.iNotifyDataSetChanged != null) {
                                xingGuangXgFragment.iNotifyDataSetChanged.setNewData();
                            }
                            break;
                        case 1:
                            xingGuangLBFragment.setiAnimationDrawableStop(new XingGuangLBFragment.IAnimationDrawableStop() {
                                @Override
                                public void AnimationDrawableStop() {
                                    animationDrawable.stop();
                                    MessageMainActivity.actionbar.getActionbarMainLeft().setBackgroundResource(R.mipmap.icon_main_left_24);
                                }
                            });
                            if (xingGuangLBFragment.iNotifyDataSetChanged != null) {
                                xingGuangLBFragment.iNotifyDataSetChanged.setNewData();
                            }
                            break;
                        case 2:
                            xingGuangEVENTFragment.setiAnimationDrawableStop(new XingGuangEVENTFragment.IAnimationDrawableStop() {
                                @Override
                                public void AnimationDrawableStop() {
                                    animationDrawable.stop();
                                    MessageMainActivity.actionbar.getActionbarMainLeft().setBackgroundResource(R.mipmap.icon_main_left_24);
                                }
                            });
                            if (xingGuangEVENTFragment.iNotifyDataSetChanged != null) {
                                xingGuangEVENTFragment.iNotifyDataSetChanged.setNewData();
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

    //把结果转交给对应的子fragment
    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        // Only request code 1 is routed: result 2 goes to the first page and result 3 to the
        // second; other codes and results are ignored here.
        if (requestCode == 1) {
            if (resultCode == 2) {
                xingGuangXgFragment.onActivityResult(requestCode, resultCode, data);
            }
            if (resultCode == 3) {
                xingGuangLBFragment.onActivityResult(requestCode, resultCode, data);
            }
        }
    }

    /**
     * Distinct from the private loadFragment(int) overload: this one only makes the action bar
     * background fully transparent, and checks for null because the action bar is a static field
     * owned by the activity.
     */
    public void loadFragment() {
        if (MessageMainActivity.actionbar != null) {
            MessageMainActivity.actionbar.getActionbarMainBg().setAlpha(0f);
        }
    }

    //初始化Fragment集合
    private List<Fragment> getFragments() {
        // Keeps each new child in a field as well, so the refresh switch and onActivityResult can
        // reach them directly.
        List<Fragment> fragments = new ArrayList<>();

        xingGuangXgFragment = new XingGuangXGFragment();
        fragments.add(xingGuangXgFragment);

        xingGuangLBFragment = new XingGuangLBFragment();
        fragments.add(xingGuangLBFragment);

        xingGuangEVENTFragment = new XingGuangEVENTFragment();
        fragments.add(xingGuangEVENTFragment);

        return fragments;
    }

    //添加数据到ViewPager
    private void addFragments() {
        // Uses the child manager, so the child pages live and die with this fragment.
        CustomPagerAdapter adapter = new CustomPagerAdapter(getChildFragmentManager(), mFragments);
        // onPageSelected fires both for swipes and for setCurrentItem from the tab clicks, so
        // loadFragment(int) is the single place that updates position and the tab styles.
        fragmentXingguangViewpager.addOnPageChangeListener(new ViewPager.OnPageChangeListener() {
            @Override
            public void onPageScrolled(int position, float positionOffset,
                                       int positionOffsetPixels) {

            }

            /**
             * ViewPager左右切换滑动改变各个button的状态
             */
            @Override
            public void onPageSelected(int position) {
                loadFragment(position);
            }

            @Override
            public void onPageScrollStateChanged(int state) {

            }
        });

        //预加载限制到个数
        fragmentXingguangViewpager.setOffscreenPageLimit(3);
        fragmentXingguangViewpager.setAdapter(adapter);
        // Page 0 is the start page, which matches the initial value of position.
        fragmentXingguangViewpager.setCurrentItem(0);
    }


    /**
     * The tab for the given page gets the highlight shape at full opacity and the other two get a
     * transparent background at 0.6 alpha; for example, position 2 highlights the event tab. Any
     * other index is still stored in position but changes no styles.
     */
    private void loadFragment(int position) {
        this.position = position;
        switch (position) {
            case 0://第一个fragment展示
                fragmentXingguangXingguang.setBackground(getResources().getDrawable(R.drawable.shape_ff7a47ff_24));
                fragmentXingguangXingguang.setAlpha(1.0f);
                fragmentXingguangLiebiao.setBackground(getResources().getDrawable(R.color.c_00000000));
                fragmentXingguangLiebiao.setAlpha(0.6f);
                fragmentXingguangEvent.setBackground(getResources().getDrawable(R.color.c_00000000));
                fragmentXingguangEvent.setAlpha(0.6f);
                break;
            case 1://第二个fragment展示
                fragmentXingguangXingguang.setBackground(getResources().getDrawable(R.color.c_00000000));
                fragmentXingguangXingguang.setAlpha(0.6f);
                fragmentXingguangLiebiao.setBackground(getResources().getDrawable(R.drawable.shape_ff7a47ff_24));
                fragmentXingguangLiebiao.setAlpha(1.0f);
                fragmentXingguangEvent.setBackground(getResources().getDrawable(R.color.c_00000000));
                fragmentXingguangEvent.setAlpha(0.6f);
                break;
            case 2://第三个fragment展示
                fragmentXingguangXingguang.setBackground(getResources().getDrawable(R.color.c_00000000));
                fragmentXingguangXingguang.setAlpha(0.6f);
                fragmentXingguangLiebiao.setBackground(getResources().getDrawable(R.color.c_00000000));
                fragmentXingguangLiebiao.setAlpha(0.6f);
                fragmentXingguangEvent.setBackground(getResources().getDrawable(R.drawable.shape_ff7a47ff_24));
                fragmentXingguangEvent.setAlpha(1.0f);
                break;
            default:
                break;
        }
    }

    /**
     * Each tab maps to a fixed page index; changing the page fires onPageSelected, which does the
     * restyling.
     */
    @OnClick({R.id.fragment_xingguang_xingguang, R.id.fragment_xingguang_liebiao, R.id.fragment_xingguang_event})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.fragment_xingguang_xingguang:
                fragmentXingguangViewpager.setCurrentItem(0);
                break;
            case R.id.fragment_xingguang_liebiao:
                fragmentXingguangViewpager.setCurrentItem(1);
                break;
            case R.id.fragment_xingguang_event:
                fragmentXingguangViewpager.setCurrentItem(2);
                break;
        }
    }

    /**
     * Implemented once in onViewInit; calling it starts the spinner and reloads the current page.
     */
    public interface INotifyDataSetChanged {
        void notifyDataSetChanged();
    }

    public void setiNotifyDataSetChanged(INotifyDataSetChanged iNotifyDataSetChanged) {
        this.iNotifyDataSetChanged = iNotifyDataSetChanged;
    }
}
