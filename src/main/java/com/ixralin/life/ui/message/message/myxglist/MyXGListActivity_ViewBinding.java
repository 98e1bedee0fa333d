/*
 * Binds MyXGListActivity's three annotated view fields by looking each id up under a root view and
 * casting the result to the field's type. It clears them again on unbind.
 */
package com.ixralin.life.ui.message.message.myxglist;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.support.v4.widget.SwipeRefreshLayout;
import android.support.v7.widget.RecyclerView;
import android.view.View;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.ixralin.life.R;
import com.ixralin.life.view.ActionBarLogin;

public class MyXGListActivity_ViewBinding implements Unbinder {
    private MyXGListActivity target;

    @UiThread
    public MyXGListActivity_ViewBinding(MyXGListActivity target) {
        // The activity constructor uses the window's decor view as the search root.
        this(target, target.getWindow().getDecorView());
    }

    @UiThread
    public MyXGListActivity_ViewBinding(MyXGListActivity target, View source) {
        this.target = target;

        // findRequiredViewAsType throws if the id is absent or has another type, and the quoted
        // field name goes into that error message.
        target.actionbar = Utils.findRequiredViewAsType(source, R.id.actionbar, "field 'actionbar'", ActionBarLogin.class);
        target.activityListSwiperefresh = Utils.findRequiredViewAsType(source, R.id.activity_list_swiperefresh, "field 'activityListSwiperefresh'", SwipeRefreshLayout.class);
        target.activityListRecycler = Utils.findRequiredViewAsType(source, R.id.activity_list_recycler, "field 'activityListRecycler'", RecyclerView.class);
    }

    @Override
    @CallSuper
    public void unbind() {
        MyXGListActivity target = this.target;
        // A second unbind finds target already null and throws, so each binding is cleared only
        // once.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        target.actionbar = null;
        target.activityListSwiperefresh = null;
        target.activityListRecycler = null;
    }
}
