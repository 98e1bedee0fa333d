package com.ixralin.life.ui.setting.accountmanagement;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.ixralin.life.R;
import com.ixralin.life.view.ActionBarLogin;

/**
 * Binds the two fields of AccountManagementActivity and sends the clicks of three views to
 * onViewClicked; unbind clears them again.
 */
public class AccountManagementActivity_ViewBinding implements Unbinder {
  private AccountManagementActivity target;

  /**
   * The click targets are kept here so unbind() can detach their listeners.
   */
  private View accountmanagementUpdatapasswordView;
  private View accountmanagementLogoutView;
  private View accountmanagementPhoneView;

  /**
   * Use this only after the activity's content view is set. Earlier, the ids are not found and the
   * first lookup throws.
   */
  @UiThread
  public AccountManagementActivity_ViewBinding(AccountManagementActivity target) {
    // With no source view given, the window's decor view is searched, so every id must be in
    // the activity's layout.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public AccountManagementActivity_ViewBinding(final AccountManagementActivity target, View source) {
    this.target = target;

    View view;
    // Each lookup throws if the id is missing or the view has another type, naming the field in
    // the message.
    target.actionbar = Utils.findRequiredViewAsType(source, R.id.actionbar, "field 'actionbar'", ActionBarLogin.class);
    // This text field has no listener. The enclosing accountmanagement_phone view, bound below, is
    // the click target.
    target.accountmanagementPhoneValue = Utils.findRequiredViewAsType(source, R.id.accountmanagement_phone_value, "field 'accountmanagementPhoneValue'", TextView.class);
    view = Utils.findRequiredView(source, R.id.accountmanagement_updatapassword, "method 'onViewClicked'");
    accountmanagementUpdatapasswordView = view;
    // DebouncingOnClickListener drops a click that arrives before the previous one has been
    // handled, so a double tap runs the handler once.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        // All three rows call the same method with the clicked view, so the handler must tell them
        // apart by that view.
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.accountmanagement_logout, "method 'onViewClicked'");
    accountmanagementLogoutView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.accountmanagement_phone, "method 'onViewClicked'");
    accountmanagementPhoneView = view;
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
    AccountManagementActivity target = this.target;
    // A second unbind throws instead of silently doing nothing.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    // This is cleared first, so a second call fails the check above.
    this.target = null;

    // These read null from here on, so the activity must not use them after unbind.
    target.actionbar = null;
    target.accountmanagementPhoneValue = null;

    // The listeners are detached so the views no longer call into the released activity.
    accountmanagementUpdatapasswordView.setOnClickListener(null);
    accountmanagementUpdatapasswordView = null;
    accountmanagementLogoutView.setOnClickListener(null);
    accountmanagementLogoutView = null;
    accountmanagementPhoneView.setOnClickListener(null);
    accountmanagementPhoneView = null;
  }
}
