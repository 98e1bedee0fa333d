/*
 * Binds EventActivity's four @BindView fields to views found under a root view and clears them on
 * unbind. The one-argument constructor uses the window's decor view as the root, and each lookup
 * requires the id to exist with the stated type. unbind works once: it drops the target, then
 * nulls the fields.
 */
package com.ixralin.life.ui.event;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.support.v4.widget.SwipeRefreshLayout;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.LinearLayout;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.ixralin.life.R;
import com.ixralin.life.view.ActionBarLogin;

public class EventActivity_ViewBinding implements Unbinder {
    private EventActivity target;

    @UiThread
    public EventActivity_ViewBinding(EventActivity target) {
        this(target, target.getWindow().getDecorView());
    }

    @UiThread
    public EventActivity_ViewBinding(EventActivity target, View source) {
        this.target = target;

        target.actionbar = Utils.findRequiredViewAsType(source, R.id.actionbar, "field 'actionbar'", ActionBarLogin.class);
        target.activityListSwiperefresh = Utils.findRequiredViewAsType(source, R.id.activity_list_swiperefresh, "field 'activityListSwiperefresh'", SwipeRefreshLayout.class);
        target.activityListRecycler = Utils.findRequiredViewAsType(source, R.id.activity_list_recycler, "field 'activityListRecycler'", RecyclerView.class);
        target.activityListBottom = Utils.findRequiredViewAsType(source, R.id.activity_list_bottom, "field 'activityListBottom'", LinearLayout.class);
    }

    @Override
    @CallSuper
    public void unbind() {
        EventActivity target = this.target;
        // target is cleared first, so a second unbind fails here instead of touching the activity
        // again.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        target.actionbar = null;
        target.activityListSwiperefresh = null;
        target.activityListRecycler = null;
        target.activityListBottom = null;
    }
}
