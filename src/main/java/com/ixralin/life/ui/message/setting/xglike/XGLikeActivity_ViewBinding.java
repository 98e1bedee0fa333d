/*
 * Links XGLikeActivity's three view fields to views in its layout and clears them again. The
 * one-argument constructor searches the activity window's decor view, and the other accepts any
 * root. unbind nulls target first, so calling it a second time throws.
 */
package com.ixralin.life.ui.message.setting.xglike;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.support.v4.widget.SwipeRefreshLayout;
import android.support.v7.widget.RecyclerView;
import android.view.View;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.ixralin.life.R;
import com.ixralin.life.view.ActionBarLogin;

public class XGLikeActivity_ViewBinding implements Unbinder {
  private XGLikeActivity target;

  @UiThread
  public XGLikeActivity_ViewBinding(XGLikeActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public XGLikeActivity_ViewBinding(XGLikeActivity target, View source) {
    this.target = target;

    // Each lookup throws, naming the field, when the id is absent or the view has a different
    // type.
    target.actionbar = Utils.findRequiredViewAsType(source, R.id.actionbar, "field 'actionbar'", ActionBarLogin.class);
    target.activityListSwiperefresh = Utils.findRequiredViewAsType(source, R.id.activity_list_swiperefresh, "field 'activityListSwiperefresh'", SwipeRefreshLayout.class);
    target.activityListRecycler = Utils.findRequiredViewAsType(source, R.id.activity_list_recycler, "field 'activityListRecycler'", RecyclerView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    XGLikeActivity target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    // Clearing target before the fields makes any repeat unbind fail the check above.
    this.target = null;

    target.actionbar = null;
    target.activityListSwiperefresh = null;
    target.activityListRecycler = null;
  }
}
