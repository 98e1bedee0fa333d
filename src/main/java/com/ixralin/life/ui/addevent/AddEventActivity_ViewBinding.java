package com.ixralin.life.ui.addevent;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.support.v7.widget.RecyclerView;
import android.view.View;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.ixralin.life.R;
import com.ixralin.life.view.ActionBarLogin;

/**
 * Binds the two fields of AddEventActivity from its layout and clears them again on unbind.
 */
public class AddEventActivity_ViewBinding implements Unbinder {
  /**
   * Non-null only between construction and unbind. unbind uses it to tell whether it has already
   * run.
   */
  private AddEventActivity target;

  @UiThread
  public AddEventActivity_ViewBinding(AddEventActivity target) {
    // With no source view given, the window's decor view is searched, so every id must be in
    // the activity's layout.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public AddEventActivity_ViewBinding(AddEventActivity target, View source) {
    this.target = target;

    // Each lookup throws if the id is missing or the view has another type, naming the field in
    // the message.
    target.actionbar = Utils.findRequiredViewAsType(source, R.id.actionbar, "field 'actionbar'", ActionBarLogin.class);
    // The lookup uses the id addevent_recycler, not the field name, so renaming that id in the
    // layout breaks this line.
    target.systemEventRecycler = Utils.findRequiredViewAsType(source, R.id.addevent_recycler, "field 'systemEventRecycler'", RecyclerView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    AddEventActivity target = this.target;
    // A second unbind throws instead of silently doing nothing.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    // Nulling the fields lets the activity release the views. Any use of them after unbind meets
    // null.
    target.actionbar = null;
    target.systemEventRecycler = null;
  }
}
