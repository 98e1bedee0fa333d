/*
 * Connects the views of a settings screen to fields and one click handler of SettingFragment. The
 * constructor looks up four views by id and stores them on the fragment. It then finds twelve more
 * views and gives each a listener that passes the tapped view to the fragment's onViewClicked, so
 * that one method has to tell the twelve apart. The constructor must run before any bound field is
 * read. unbind may run once afterwards: it nulls the four fields, detaches every listener and
 * drops the fragment reference.
 */
package com.ixralin.life.ui.message.setting;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.Switch;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.ixralin.life.R;
import com.ixralin.life.view.MyScrollView;

/**
 * Binds the four fields of SettingFragment and sends the clicks of twelve views to onViewClicked;
 * unbind clears them again.
 */
public class SettingFragment_ViewBinding implements Unbinder {
  /**
   * Set by the constructor and nulled by unbind; a null value marks the bindings as already
   * cleared, which the guard in unbind relies on.
   */
  private SettingFragment target;

  /**
   * The click targets are kept here so unbind() can detach their listeners.
   */
  private View settingAboutView;
  private View settingPersonalDataView;
  private View settingXqJoinView;
  private View settingAccountManagementView;
  private View settingXgCommentView;
  private View settingXgLikeView;
  private View settingFeedbackView;
  private View settingMainView;
  private View settingCacheView;
  private View settingNotificationView;
  private View settingNotificationChoooseLayoutView;
  private View settingBlacklistView;

  /**
   * There is no one-argument form like the activity bindings have, so the caller must pass a
   * source view that holds all sixteen ids, four for fields and twelve for clicks.
   */
  @UiThread
  public SettingFragment_ViewBinding(final SettingFragment target, View source) {
    this.target = target;

    // view is a scratch slot reused for each click target; each value is copied into its own field
    // before the next lookup overwrites it.
    View view;
    // Each lookup throws if the id is missing or the view has another type, naming the field in
    // the message.
    target.settingCacheValue = Utils.findRequiredViewAsType(source, R.id.setting_cache_value, "field 'settingCacheValue'", TextView.class);
    target.settingMainValue = Utils.findRequiredViewAsType(source, R.id.setting_main_value, "field 'settingMainValue'", TextView.class);
    target.settingNotificationChoose = Utils.findRequiredViewAsType(source, R.id.setting_notification_chooose, "field 'settingNotificationChoose'", Switch.class);
    target.settingScroll = Utils.findRequiredViewAsType(source, R.id.setting_scroll, "field 'settingScroll'", MyScrollView.class);
    // For click-only views the message names the method rather than a field, because no fragment
    // field receives the view; only this binding keeps it.
    view = Utils.findRequiredView(source, R.id.setting_about, "method 'onViewClicked'");
    settingAboutView = view;
    // DebouncingOnClickListener drops a click that arrives before the previous one has been
    // handled, so a double tap runs the handler once.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        // p0 is the view that was tapped, so onViewClicked receives this setting_about view
        // itself.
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
    view = Utils.findRequiredView(source, R.id.setting_xq_join, "method 'onViewClicked'");
    settingXqJoinView = view;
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
    view = Utils.findRequiredView(source, R.id.setting_xg_comment, "method 'onViewClicked'");
    settingXgCommentView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.setting_xg_like, "method 'onViewClicked'");
    settingXgLikeView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.setting_feedback, "method 'onViewClicked'");
    settingFeedbackView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.setting_main, "method 'onViewClicked'");
    settingMainView = view;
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
    view = Utils.findRequiredView(source, R.id.setting_notification, "method 'onViewClicked'");
    settingNotificationView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    // The layout with this id gets a click listener, while setting_notification_chooose itself was
    // bound above only as a field and gets no listener from this binding.
    view = Utils.findRequiredView(source, R.id.setting_notification_chooose_layout, "method 'onViewClicked'");
    settingNotificationChoooseLayoutView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.setting_blacklist, "method 'onViewClicked'");
    settingBlacklistView = view;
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
    // Reading target into a local first lets the guard and the clearing use one value; a second
    // call finds this.target null and throws instead of touching fields that are already cleared.
    SettingFragment target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    // this.target is nulled before anything else, so a repeated call is refused even if a later
    // step in this method throws.
    this.target = null;

    // After this, code in the fragment that reads these four fields gets null.
    target.settingCacheValue = null;
    target.settingMainValue = null;
    target.settingNotificationChoose = null;
    target.settingScroll = null;

    // The listeners are detached so the views no longer call into the released fragment.
    settingAboutView.setOnClickListener(null);
    // Each view field is cleared only after its listener is removed, since removing the listener
    // needs the reference; swapping the two lines would throw a NullPointerException.
    settingAboutView = null;
    settingPersonalDataView.setOnClickListener(null);
    settingPersonalDataView = null;
    settingXqJoinView.setOnClickListener(null);
    settingXqJoinView = null;
    settingAccountManagementView.setOnClickListener(null);
    settingAccountManagementView = null;
    settingXgCommentView.setOnClickListener(null);
    settingXgCommentView = null;
    settingXgLikeView.setOnClickListener(null);
    settingXgLikeView = null;
    settingFeedbackView.setOnClickListener(null);
    settingFeedbackView = null;
    settingMainView.setOnClickListener(null);
    settingMainView = null;
    settingCacheView.setOnClickListener(null);
    settingCacheView = null;
    settingNotificationView.setOnClickListener(null);
    settingNotificationView = null;
    settingNotificationChoooseLayoutView.setOnClickListener(null);
    settingNotificationChoooseLayoutView = null;
    settingBlacklistView.setOnClickListener(null);
    // After this line all twelve view fields and target are null, so the binding holds no
    // reference to the fragment or its views.
    settingBlacklistView = null;
  }
}
