/*
 * Connects MessageSysListActivity's three view fields to the views in its layout and clears them
 * again. The one-argument constructor searches the window's decor view, and the two-argument one
 * searches a given view. Each lookup fails when its view is missing or has another type. unbind
 * nulls the fields and can run only once.
 */
package com.ixralin.life.ui.message.message.messagesys;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.support.v4.widget.SwipeRefreshLayout;
import android.support.v7.widget.RecyclerView;
import android.view.View;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.ixralin.life.R;
import com.ixralin.life.view.ActionBarLogin;

public class MessageSysListActivity_ViewBinding implements Unbinder {
    private MessageSysListActivity target;

    @UiThread
    public MessageSysListActivity_ViewBinding(MessageSysListActivity target) {
        // Searches the whole window, so the layout must be set before this is built.
        this(target, target.getWindow().getDecorView());
    }

    @UiThread
    public MessageSysListActivity_ViewBinding(MessageSysListActivity target, View source) {
        this.target = target;

        target.actionbar = Utils.findRequiredViewAsType(source, R.id.actionbar, "field 'actionbar'", ActionBarLogin.class);
        target.activityListSwiperefresh = Utils.findRequiredViewAsType(source, R.id.activity_list_swiperefresh, "field 'activityListSwiperefresh'", SwipeRefreshLayout.class);
        target.activityListRecycler = Utils.findRequiredViewAsType(source, R.id.activity_list_recycler, "field 'activityListRecycler'", RecyclerView.class);
    }

    @Override
    @CallSuper
    public void unbind() {
        MessageSysListActivity target = this.target;
        // The target is cleared before the fields, so a second unbind throws instead of quietly
        // doing nothing.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        target.actionbar = null;
        target.activityListSwiperefresh = null;
        target.activityListRecycler = null;
    }
}
