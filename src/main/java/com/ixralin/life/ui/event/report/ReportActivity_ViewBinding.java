/*
 * Fills ReportActivity's three bound view fields by id from a source view and clears them again on
 * unbind. The one-argument constructor uses the activity's window decor view as the source, so the
 * layout must already be set when it runs.
 */
package com.ixralin.life.ui.event.report;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.support.v4.widget.SwipeRefreshLayout;
import android.support.v7.widget.RecyclerView;
import android.view.View;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.ixralin.life.R;
import com.ixralin.life.view.ActionBarLogin;

public class ReportActivity_ViewBinding implements Unbinder {
  private ReportActivity target;

  @UiThread
  public ReportActivity_ViewBinding(ReportActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public ReportActivity_ViewBinding(ReportActivity target, View source) {
    this.target = target;

    // findRequiredViewAsType throws when the id is missing or the view has another type; the
    // quoted field name is used in that error message.
    target.actionbar = Utils.findRequiredViewAsType(source, R.id.actionbar, "field 'actionbar'", ActionBarLogin.class);
    target.activityListSwiperefresh = Utils.findRequiredViewAsType(source, R.id.activity_list_swiperefresh, "field 'activityListSwiperefresh'", SwipeRefreshLayout.class);
    target.activityListRecycler = Utils.findRequiredViewAsType(source, R.id.activity_list_recycler, "field 'activityListRecycler'", RecyclerView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    ReportActivity target = this.target;
    // A second unbind finds target already null and throws, so each binding can be cleared only
    // once.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.actionbar = null;
    target.activityListSwiperefresh = null;
    target.activityListRecycler = null;
  }
}
