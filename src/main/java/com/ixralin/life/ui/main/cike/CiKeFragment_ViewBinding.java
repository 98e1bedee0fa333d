/*
 * Wires a CiKeFragment to its layout. The constructor looks up each view by ID inside the given
 * root, casts it to the field's type and stores it in the fragment, then routes taps on the
 * settings view to the fragment's onViewClicked. unbind reverses this by clearing every stored
 * field and the click listener. It may run only once per binding, because the fragment reference
 * is dropped on the first call.
 */
package com.ixralin.life.ui.main.cike;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.support.v4.widget.SwipeRefreshLayout;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.ixralin.life.R;
import com.ixralin.life.view.CircleProgressBar;
import com.ixralin.life.view.MyScrollView;

public class CiKeFragment_ViewBinding implements Unbinder {
    /**
     * The fragment being bound; it becomes null after unbind, which is how a second unbind call is
     * detected.
     */
    private CiKeFragment target;

    /**
     * Kept only so unbind can detach the click listener from the settings view; the fragment
     * itself has no field for this view.
     */
    private View cikeSettingView;

    @UiThread
    public CiKeFragment_ViewBinding(final CiKeFragment target, View source) {
        this.target = target;

        // Each lookup fails at bind time with an exception naming the field if the ID is missing
        // from the layout or the view has another type, so a layout change surfaces here rather
        // than as a later null pointer.
        target.cikeCircleProgressBar = Utils.findRequiredViewAsType(source, R.id.cike_circleProgressBar, "field 'cikeCircleProgressBar'", CircleProgressBar.class);
        target.cikeScroll = Utils.findRequiredViewAsType(source, R.id.cike_scroll, "field 'cikeScroll'", MyScrollView.class);
        target.cikeSwipe = Utils.findRequiredViewAsType(source, R.id.cike_swipe, "field 'cikeSwipe'", SwipeRefreshLayout.class);
        target.cikeDate = Utils.findRequiredViewAsType(source, R.id.cike_date, "field 'cikeDate'", TextView.class);
        target.cikeTime = Utils.findRequiredViewAsType(source, R.id.cike_time, "field 'cikeTime'", TextView.class);
        target.cikeWeather = Utils.findRequiredViewAsType(source, R.id.cike_weather, "field 'cikeWeather'", TextView.class);
        target.cikeCity = Utils.findRequiredViewAsType(source, R.id.cike_city, "field 'cikeCity'", TextView.class);
        target.cikeAge = Utils.findRequiredViewAsType(source, R.id.cike_age, "field 'cikeAge'", TextView.class);
        target.cikeCunzai = Utils.findRequiredViewAsType(source, R.id.cike_cunzai, "field 'cikeCunzai'", RecyclerView.class);
        target.cikeGuiji = Utils.findRequiredViewAsType(source, R.id.cike_guiji, "field 'cikeGuiji'", RecyclerView.class);
        target.cikeXGBefore = Utils.findRequiredViewAsType(source, R.id.cike_xg_before, "field 'cikeXGBefore'", RecyclerView.class);
        target.cikeShengxia = Utils.findRequiredViewAsType(source, R.id.cike_shengxia, "field 'cikeShengxia'", RecyclerView.class);
        target.cikeShengxiaLayout = Utils.findRequiredViewAsType(source, R.id.cike_shengxia_layout, "field 'cikeShengxiaLayout'", RelativeLayout.class);
        target.cikeShijian = Utils.findRequiredViewAsType(source, R.id.cike_shijian, "field 'cikeShijian'", RecyclerView.class);
        target.cikeXGWith = Utils.findRequiredViewAsType(source, R.id.cike_xg_with, "field 'cikeXGWith'", RecyclerView.class);
        target.cikeEventJoinLabel = Utils.findRequiredViewAsType(source, R.id.cike_event_join_label, "field 'cikeEventJoinLabel'", TextView.class);
        target.cikeEventJoin = Utils.findRequiredViewAsType(source, R.id.cike_event_join, "field 'cikeEventJoin'", RecyclerView.class);
        target.cikeXGLatelyLayout = Utils.findRequiredViewAsType(source, R.id.cike_xg_lately_layout, "field 'cikeXGLatelyLayout'", RelativeLayout.class);
        target.cikeXGLately = Utils.findRequiredViewAsType(source, R.id.cike_xg_lately, "field 'cikeXGLately'", RecyclerView.class);
        View view;
        view = Utils.findRequiredView(source, R.id.cike_setting, "method 'onViewClicked'");
        cikeSettingView = view;
        // The debouncing listener drops a tap that arrives while an earlier one is still pending,
        // so a quick double tap calls onViewClicked once.
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onViewClicked();
            }
        });
    }

    @Override
    @CallSuper
    public void unbind() {
        CiKeFragment target = this.target;
        // Throws on a repeated call instead of silently passing, because target was set to null by
        // the first call.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        // Clearing the fields releases the view tree while the fragment object lives on; fragment
        // code that reads these fields after unbind sees null.
        target.cikeCircleProgressBar = null;
        target.cikeScroll = null;
        target.cikeSwipe = null;
        target.cikeDate = null;
        target.cikeTime = null;
        target.cikeWeather = null;
        target.cikeCity = null;
        target.cikeAge = null;
        target.cikeCunzai = null;
        target.cikeGuiji = null;
        target.cikeXGBefore = null;
        target.cikeShengxia = null;
        target.cikeShengxiaLayout = null;
        target.cikeShijian = null;
        target.cikeXGWith = null;
        target.cikeEventJoinLabel = null;
        target.cikeEventJoin = null;
        target.cikeXGLatelyLayout = null;
        target.cikeXGLately = null;

        // The listener captures the fragment, so it is removed before the reference is dropped;
        // otherwise the settings view could still call into the fragment.
        cikeSettingView.setOnClickListener(null);
        cikeSettingView = null;
    }
}
