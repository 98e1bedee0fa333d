package com.ixralin.life.ui.setting.personaldata.setname;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.EditText;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.ixralin.life.R;
import com.ixralin.life.view.ActionBarLogin;

/**
 * Binds the two fields of SetNameActivity and sends the clicks of two views to onViewClicked;
 * unbind clears them again.
 */
public class SetNameActivity_ViewBinding implements Unbinder {
  private SetNameActivity target;

  /**
   * The click targets are kept here so unbind() can detach their listeners.
   */
  private View setnameRandomnameView;
  private View setnameUsednameView;

  /**
   * Use this only after the activity's content view is set. Earlier, the ids are not found and the
   * first lookup throws.
   */
  @UiThread
  public SetNameActivity_ViewBinding(SetNameActivity target) {
    // With no source view given, the window's decor view is searched, so every id must be in
    // the activity's layout.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public SetNameActivity_ViewBinding(final SetNameActivity target, View source) {
    this.target = target;

    View view;
    // Each lookup throws if the id is missing or the view has another type, naming the field in
    // the message.
    target.actionbar = Utils.findRequiredViewAsType(source, R.id.actionbar, "field 'actionbar'", ActionBarLogin.class);
    // The edit field gets no listener. Only the two views below are click targets.
    target.setnameValue = Utils.findRequiredViewAsType(source, R.id.setname_value, "field 'setnameValue'", EditText.class);
    view = Utils.findRequiredView(source, R.id.setname_randomname, "method 'onViewClicked'");
    setnameRandomnameView = view;
    // DebouncingOnClickListener drops a click that arrives before the previous one has been
    // handled, so a double tap runs the handler once.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        // Both click targets call the same method with the clicked view, so the handler must tell
        // them apart by that view.
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.setname_usedname, "method 'onViewClicked'");
    setnameUsednameView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
  }

  @Override
  @CallSuper
  public void unbind() {
    SetNameActivity target = this.target;
    // A second unbind throws instead of silently doing nothing.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    // These read null from here on, so the activity must not use them after unbind.
    target.actionbar = null;
    target.setnameValue = null;

    // The listeners are detached so the views no longer call into the released activity.
    setnameRandomnameView.setOnClickListener(null);
    setnameRandomnameView = null;
    setnameUsednameView.setOnClickListener(null);
    setnameUsednameView = null;
  }
}
