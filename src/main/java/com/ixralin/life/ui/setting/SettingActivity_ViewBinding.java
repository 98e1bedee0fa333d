package com.ixralin.life.ui.setting;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.Switch;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.ixralin.life.R;
import com.ixralin.life.view.ActionBarLogin;

/**
 * Binds the three fields of SettingActivity and sends the clicks of six views to onViewClicked;
 * unbind clears them again.
 */
public class SettingActivity_ViewBinding implements Unbinder {
  private SettingActivity target;

  /**
   * The click targets are kept here so unbind() can detach their listeners.
   */
  private View settingNotificationChoooseLayoutView;
  private View settingPersonalDataView;
  private View settingAboutView;
  private View settingCacheView;
  private View settingAccountManagementView;
  private View settingNotificationView;

  /**
   * Use this only after the activity's content view is set. Earlier, the ids are not found and the
   * first lookup throws.
   */
  @UiThread
  public SettingActivity_ViewBinding(SettingActivity target) {
    // With no source view given, the window's decor view is searched, so every id must be in
    // the activity's layout.
    this(target, target.getWindow().getDecorView());
  }

  /**
   * This binds several of the same ids as SettingFragment_ViewBinding. Each binding is a separate
   * object with its own listeners and its own unbind.
   */
  @UiThread
  public SettingActivity_ViewBinding(final SettingActivity target, View source) {
    // If a lookup throws, fields and listeners set before it stay in place and no binding is
    // returned.
    this.target = target;

    View view;
    // Each lookup throws if the id is missing or the view has another type, naming the field in
    // the message.
    target.actionbar = Utils.findRequiredViewAsType(source, R.id.actionbar, "field 'actionbar'", ActionBarLogin.class);
    // The Switch itself gets no listener here. Only its surrounding layout, bound below, is a
    // click target.
    target.settingNotificationChoose = Utils.findRequiredViewAsType(source, R.id.setting_notification_chooose, "field 'settingNotificationChoose'", Switch.class);
    target.settingCacheValue = Utils.findRequiredViewAsType(source, R.id.setting_cache_value, "field 'settingCacheValue'", TextView.class);
    view = Utils.findRequiredView(source, R.id.setting_notification_chooose_layout, "method 'onViewClicked'");
    settingNotificationChoooseLayoutView = view;
    // DebouncingOnClickListener drops a click that arrives before the previous one has been
    // handled, so a double tap runs the handler once.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        // All six rows call the same method with the clicked view, so the handler must tell them
        // apart by that view.
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.setting_personal_data, "method 'onViewClicked'");
    settingPersonalDataView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.setting_about, "method 'onViewClicked'");
    settingAboutView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.setting_cache, "method 'onViewClicked'");
    settingCacheView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.setting_account_management, "method 'onViewClicked'");
    settingAccountManagementView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.setting_notification, "method 'onViewClicked'");
    settingNotificationView = view;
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
    SettingActivity target = this.target;
    // A second unbind throws instead of silently doing nothing.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    // This is cleared first, so a second call fails the check above.
    this.target = null;

    // These read null from here on, so the activity must not use them after unbind.
    target.actionbar = null;
    target.settingNotificationChoose = null;
    target.settingCacheValue = null;

    // The listeners are detached so the views no longer call into the released activity.
    settingNotificationChoooseLayoutView.setOnClickListener(null);
    settingNotificationChoooseLayoutView = null;
    settingPersonalDataView.setOnClickListener(null);
    settingPersonalDataView = null;
    settingAboutView.setOnClickListener(null);
    settingAboutView = null;
    settingCacheView.setOnClickListener(null);
    settingCacheView = null;
    settingAccountManagementView.setOnClickListener(null);
    settingAccountManagementView = null;
    settingNotificationView.setOnClickListener(null);
    settingNotificationView = null;
  }
}
