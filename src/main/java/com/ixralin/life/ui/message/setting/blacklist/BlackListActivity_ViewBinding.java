package com.ixralin.life.ui.message.setting.blacklist;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.support.v4.widget.SwipeRefreshLayout;
import android.support.v7.widget.RecyclerView;
import android.view.View;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.ixralin.life.R;
import com.ixralin.life.view.ActionBarLogin;

/**
 * Binds the three fields of BlackListActivity from its layout and clears them again on unbind.
 */
public class BlackListActivity_ViewBinding implements Unbinder {
  /**
   * Null after unbind. A second unbind then throws.
   */
  private BlackListActivity target;

  /**
   * Use this only after the activity's content view is set. Earlier, the ids are not in the window
   * yet and the first lookup throws.
   */
  @UiThread
  public BlackListActivity_ViewBinding(BlackListActivity target) {
    // With no source view given, the window's decor view is searched, so every id must be in
    // the activity's layout.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public BlackListActivity_ViewBinding(BlackListActivity target, View source) {
    // If a lookup throws, fields assigned before it stay set and no binding is returned.
    this.target = target;

    // Each lookup throws if the id is missing or the view has another type, naming the field in
    // the message.
    target.actionbar = Utils.findRequiredViewAsType(source, R.id.actionbar, "field 'actionbar'", ActionBarLogin.class);
    target.activityListRecycler = Utils.findRequiredViewAsType(source, R.id.activity_list_recycler, "field 'activityListRecycler'", RecyclerView.class);
    target.activityListSwiperefresh = Utils.findRequiredViewAsType(source, R.id.activity_list_swiperefresh, "field 'activityListSwiperefresh'", SwipeRefreshLayout.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    BlackListActivity target = this.target;
    // A second unbind throws instead of silently doing nothing.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    // These read null from here on, so the activity must not use them after unbind.
    target.actionbar = null;
    target.activityListRecycler = null;
    target.activityListSwiperefresh = null;
  }
}
