package com.ixralin.life.view;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.ixralin.life.R;
import com.wx.wheelview.widget.WheelView;

/**
 * Binds the one field of DialogWheelOne and sends the clicks of two views to onViewClicked; unbind
 * clears them again.
 */
public class DialogWheelOne_ViewBinding implements Unbinder {
  /**
   * Non-null while bound; a null here makes a second unbind throw.
   */
  private DialogWheelOne target;

  /**
   * The click targets are kept here so unbind() can detach their listeners.
   */
  private View dialogTimeCancelView;
  private View dialogTimeConfirmView;

  @UiThread
  public DialogWheelOne_ViewBinding(final DialogWheelOne target, View source) {
    this.target = target;

    View view;
    // Each lookup throws if the id is missing or the view has another type, naming the field in
    // the message.
    target.dialogTimeOne = Utils.findRequiredViewAsType(source, R.id.dialog_wheel_one, "field 'dialogTimeOne'", WheelView.class);
    // The layout of this dialog must use the same dialog_time_cancel and dialog_time_confirm ids
    // as the time dialog.
    view = Utils.findRequiredView(source, R.id.dialog_time_cancel, "method 'onViewClicked'");
    dialogTimeCancelView = view;
    // DebouncingOnClickListener drops a click that arrives before the previous one has been
    // handled, so a double tap runs the handler once.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        // This uses the captured constructor argument, not the field, so it keeps the dialog
        // reachable until unbind.
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.dialog_time_confirm, "method 'onViewClicked'");
    dialogTimeConfirmView = view;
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
    DialogWheelOne target = this.target;
    // A second unbind throws instead of silently doing nothing.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.dialogTimeOne = null;

    // The listeners are detached so the views no longer call into the released dialog.
    dialogTimeCancelView.setOnClickListener(null);
    dialogTimeCancelView = null;
    dialogTimeConfirmView.setOnClickListener(null);
    dialogTimeConfirmView = null;
  }
}
