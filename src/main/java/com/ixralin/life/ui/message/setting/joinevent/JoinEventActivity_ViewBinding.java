/*
 * Links JoinEventActivity's three view fields to views in its layout and clears them again. The
 * one-argument constructor searches the activity window's decor view, and the two-argument one
 * takes any root view. unbind works once: target is nulled first, so a second call throws.
 */
package com.ixralin.life.ui.message.setting.joinevent;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.support.v4.widget.SwipeRefreshLayout;
import android.support.v7.widget.RecyclerView;
import android.view.View;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.ixralin.life.R;
import com.ixralin.life.view.ActionBarLogin;

public class JoinEventActivity_ViewBinding implements Unbinder {
  private JoinEventActivity target;

  @UiThread
  public JoinEventActivity_ViewBinding(JoinEventActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public JoinEventActivity_ViewBinding(JoinEventActivity target, View source) {
    this.target = target;

    // Each lookup throws, naming the field, if the id is missing or the view has another type.
    target.actionbar = Utils.findRequiredViewAsType(source, R.id.actionbar, "field 'actionbar'", ActionBarLogin.class);
    target.activityListSwiperefresh = Utils.findRequiredViewAsType(source, R.id.activity_list_swiperefresh, "field 'activityListSwiperefresh'", SwipeRefreshLayout.class);
    target.activityListRecycler = Utils.findRequiredViewAsType(source, R.id.activity_list_recycler, "field 'activityListRecycler'", RecyclerView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    JoinEventActivity target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    // Nulling target before the fields makes a repeat unbind hit the check above.
    this.target = null;

    target.actionbar = null;
    target.activityListSwiperefresh = null;
    target.activityListRecycler = null;
  }
}
