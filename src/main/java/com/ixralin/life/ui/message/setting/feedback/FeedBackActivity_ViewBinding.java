package com.ixralin.life.ui.message.setting.feedback;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.EditText;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.ixralin.life.R;
import com.ixralin.life.view.ActionBarLogin;

/**
 * Binds the three fields of FeedBackActivity from its layout and clears them again on unbind.
 */
public class FeedBackActivity_ViewBinding implements Unbinder {
  /**
   * Null after unbind. A second unbind then throws.
   */
  private FeedBackActivity target;

  /**
   * Use this only after the activity's content view is set. Earlier, the ids are not found and the
   * first lookup throws.
   */
  @UiThread
  public FeedBackActivity_ViewBinding(FeedBackActivity target) {
    // With no source view given, the window's decor view is searched, so every id must be in
    // the activity's layout.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public FeedBackActivity_ViewBinding(FeedBackActivity target, View source) {
    // If a lookup throws, fields assigned before it stay set and no binding is returned.
    this.target = target;

    // Each lookup throws if the id is missing or the view has another type, naming the field in
    // the message.
    target.actionbar = Utils.findRequiredViewAsType(source, R.id.actionbar, "field 'actionbar'", ActionBarLogin.class);
    target.activityFeedbackImage = Utils.findRequiredViewAsType(source, R.id.activity_feedback_image, "field 'activityFeedbackImage'", RecyclerView.class);
    target.activityFeedbackContent = Utils.findRequiredViewAsType(source, R.id.activity_feedback_content, "field 'activityFeedbackContent'", EditText.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    FeedBackActivity target = this.target;
    // A second unbind throws instead of silently doing nothing.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    // These read null from here on, so the activity must not use them after unbind.
    target.actionbar = null;
    target.activityFeedbackImage = null;
    target.activityFeedbackContent = null;
  }
}
