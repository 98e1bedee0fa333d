/*
 * Fills a dialog's view fields from its root view and routes taps to its one click handler through
 * ButterKnife's Utils and Unbinder. A view that is only a field comes from a single typed lookup.
 * Each click target is found, cast if it is also a field, kept in a private field here and given a
 * listener that calls back into the dialog. unbind reverses both halves and is valid only once per
 * binding.
 */
package com.ixralin.life.view;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.Switch;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.ixralin.life.R;

/**
 * Binds the sixteen fields of DialogEventAdd and sends the clicks of eleven views to onViewClicked;
 * unbind clears them again.
 */
public class DialogEventAdd_ViewBinding implements Unbinder {
  /**
   * Set by the constructor and nulled by unbind; that null is what lets unbind detect a second
   * call.
   */
  private DialogEventAdd target;

  /**
   * The click targets are kept here so unbind() can detach their listeners.
   */
  private View eventaddStartView;
  private View eventaddEndView;
  private View dialogEventaddDeleteView;
  private View dialogEventaddSubmitView;
  private View eventaddImgView;
  private View dialogEventaddBackView;
  private View eventaddRemindView;
  private View eventaddRemindTimeView;
  private View eventaddRemindRepeatView;
  private View eventaddRemindNotificationView;
  private View eventaddRemindRemindVoiceView;

  /**
   * target is final so the anonymous listeners below can capture it; the caller also supplies the
   * view tree that is searched.
   */
  @UiThread
  public DialogEventAdd_ViewBinding(final DialogEventAdd target, View source) {
    this.target = target;

    // One local serves every click target: it holds the found view while it is cast, stored and
    // given a listener, and the next lookup then overwrites it.
    View view;
    // Each lookup throws if the id is missing or the view has another type, naming the field in
    // the message.
    target.eventaddNameSystem = Utils.findRequiredViewAsType(source, R.id.eventadd_name_system, "field 'eventaddNameSystem'", TextView.class);
    target.eventaddImgImage = Utils.findRequiredViewAsType(source, R.id.eventadd_img_image, "field 'eventaddImgImage'", ImageView.class);
    target.eventaddImgName = Utils.findRequiredViewAsType(source, R.id.eventadd_img_name, "field 'eventaddImgName'", TextView.class);
    target.eventaddName = Utils.findRequiredViewAsType(source, R.id.eventadd_name, "field 'eventaddName'", EditText.class);
    // A view that is both a field and a click target is found once and then cast, so the field and
    // the listener refer to the same instance; the description names both uses for the error
    // message.
    view = Utils.findRequiredView(source, R.id.eventadd_start, "field 'eventaddStart' and method 'onViewClicked'");
    target.eventaddStart = Utils.castView(view, R.id.eventadd_start, "field 'eventaddStart'", TextView.class);
    // Kept as an untyped View so that unbind can still reach it after the dialog's typed field has
    // been nulled.
    eventaddStartView = view;
    // DebouncingOnClickListener drops a click that arrives before the previous one has been
    // handled, so a double tap runs the handler once.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        // Every listener passes the tapped view, so onViewClicked has only that argument to tell
        // the eleven targets apart.
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.eventadd_end, "field 'eventaddEnd' and method 'onViewClicked'");
    target.eventaddEnd = Utils.castView(view, R.id.eventadd_end, "field 'eventaddEnd'", TextView.class);
    eventaddEndView = view;
    // DebouncingOnClickListener keeps its flag in a static field shared by every instance. Two
    // taps on different bound views therefore give one handler call when the second comes before
    // the reset posted to the main thread has run.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    // Views that are only fields use findRequiredViewAsType, which finds and type-checks in one
    // call; a widget at this id that is not a Switch fails here rather than later.
    target.eventaddRemindOpen = Utils.findRequiredViewAsType(source, R.id.eventadd_remind_open, "field 'eventaddRemindOpen'", Switch.class);
    target.eventaddRemindNotificationLayout = Utils.findRequiredViewAsType(source, R.id.eventadd_remind_notification_layout, "field 'eventaddRemindNotificationLayout'", LinearLayout.class);
    target.eventaddRemindLayout = Utils.findRequiredViewAsType(source, R.id.eventadd_remind_layout, "field 'eventaddRemindLayout'", LinearLayout.class);
    target.eventaddUserLayout = Utils.findRequiredViewAsType(source, R.id.eventadd_user_layout, "field 'eventaddUserLayout'", LinearLayout.class);
    target.eventaddRemindTitle = Utils.findRequiredViewAsType(source, R.id.eventadd_remind_title, "field 'eventaddRemindTitle'", EditText.class);
    target.eventaddRemindTimeValue = Utils.findRequiredViewAsType(source, R.id.eventadd_remind_time_value, "field 'eventaddRemindTimeValue'", TextView.class);
    target.eventaddRemindRepeatValue = Utils.findRequiredViewAsType(source, R.id.eventadd_remind_repeat_value, "field 'eventaddRemindRepeatValue'", TextView.class);
    target.eventaddRemindRemindVoiceValue = Utils.findRequiredViewAsType(source, R.id.eventadd_remind_remind_voice_value, "field 'eventaddRemindRemindVoiceValue'", TextView.class);
    // The field and id names differ here, eventaddDelete against dialog_eventadd_delete; the
    // private copy follows the id name, so search by the id when tracing this view.
    view = Utils.findRequiredView(source, R.id.dialog_eventadd_delete, "field 'eventaddDelete' and method 'onViewClicked'");
    target.eventaddDelete = Utils.castView(view, R.id.dialog_eventadd_delete, "field 'eventaddDelete'", TextView.class);
    dialogEventaddDeleteView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.dialog_eventadd_submit, "field 'eventaddSubmit' and method 'onViewClicked'");
    target.eventaddSubmit = Utils.castView(view, R.id.dialog_eventadd_submit, "field 'eventaddSubmit'", TextView.class);
    dialogEventaddSubmitView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    // Click-only views skip castView: no field type needs checking and any View accepts a
    // listener, so the description mentions only the method.
    view = Utils.findRequiredView(source, R.id.eventadd_img, "method 'onViewClicked'");
    eventaddImgView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.dialog_eventadd_back, "method 'onViewClicked'");
    dialogEventaddBackView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.eventadd_remind, "method 'onViewClicked'");
    eventaddRemindView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    // Adding a click target takes three matching edits: a private field, a lookup-and-listener
    // block like this one, and a detach plus null in unbind.
    view = Utils.findRequiredView(source, R.id.eventadd_remind_time, "method 'onViewClicked'");
    eventaddRemindTimeView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.eventadd_remind_repeat, "method 'onViewClicked'");
    eventaddRemindRepeatView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.eventadd_remind_notification, "method 'onViewClicked'");
    eventaddRemindNotificationView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    // If any lookup above throws, the constructor exits without returning a binding, so views
    // wired before the failing one keep their fields and listeners.
    view = Utils.findRequiredView(source, R.id.eventadd_remind_remind_voice, "method 'onViewClicked'");
    eventaddRemindRemindVoiceView = view;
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
    // this.target is nulled before any clearing, so a repeat call stops at the check instead of
    // reaching the private views that were already nulled.
    DialogEventAdd target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.eventaddNameSystem = null;
    target.eventaddImgImage = null;
    target.eventaddImgName = null;
    target.eventaddName = null;
    target.eventaddStart = null;
    target.eventaddEnd = null;
    target.eventaddRemindOpen = null;
    target.eventaddRemindNotificationLayout = null;
    target.eventaddRemindLayout = null;
    target.eventaddUserLayout = null;
    target.eventaddRemindTitle = null;
    target.eventaddRemindTimeValue = null;
    target.eventaddRemindRepeatValue = null;
    target.eventaddRemindRemindVoiceValue = null;
    target.eventaddDelete = null;
    target.eventaddSubmit = null;

    // The listeners are detached so the views no longer call into the released dialog.
    eventaddStartView.setOnClickListener(null);
    // Each listener captured the final target, so a view that kept its listener would keep the
    // dialog reachable. The detach must come before the null, or setOnClickListener would be
    // called on null.
    eventaddStartView = null;
    eventaddEndView.setOnClickListener(null);
    eventaddEndView = null;
    dialogEventaddDeleteView.setOnClickListener(null);
    dialogEventaddDeleteView = null;
    dialogEventaddSubmitView.setOnClickListener(null);
    dialogEventaddSubmitView = null;
    eventaddImgView.setOnClickListener(null);
    eventaddImgView = null;
    dialogEventaddBackView.setOnClickListener(null);
    dialogEventaddBackView = null;
    eventaddRemindView.setOnClickListener(null);
    eventaddRemindView = null;
    eventaddRemindTimeView.setOnClickListener(null);
    eventaddRemindTimeView = null;
    eventaddRemindRepeatView.setOnClickListener(null);
    eventaddRemindRepeatView = null;
    eventaddRemindNotificationView.setOnClickListener(null);
    eventaddRemindNotificationView = null;
    eventaddRemindRemindVoiceView.setOnClickListener(null);
    // The binding now holds nothing and its target stays null, so binding again needs a new
    // instance.
    eventaddRemindRemindVoiceView = null;
  }
}
