package com.ixralin.life.view;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.RelativeLayout;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.ixralin.life.R;

/**
 * Binds the three fields of DialogGuide and sends the clicks of three views to onViewClicked;
 * unbind clears them again.
 */
public class DialogGuide_ViewBinding implements Unbinder {
  /**
   * Non-null while bound; unbind sets it to null, and that null is how a second unbind is
   * detected.
   */
  private DialogGuide target;

  /**
   * The click targets are kept here so unbind() can detach their listeners.
   */
  private View dialogGuideOneIknowView;
  private View dialogGuideTwoIknowView;
  private View dialogGuideThreeIknoeView;

  @UiThread
  public DialogGuide_ViewBinding(final DialogGuide target, View source) {
    this.target = target;

    View view;
    // Each lookup throws if the id is missing or the view has another type, naming the field in
    // the message.
    target.dialogGuideOne = Utils.findRequiredViewAsType(source, R.id.dialog_guide_one, "field 'dialogGuideOne'", RelativeLayout.class);
    target.dialogGuideTwo = Utils.findRequiredViewAsType(source, R.id.dialog_guide_two, "field 'dialogGuideTwo'", RelativeLayout.class);
    target.dialogGuideThree = Utils.findRequiredViewAsType(source, R.id.dialog_guide_three, "field 'dialogGuideThree'", RelativeLayout.class);
    // These three views all call the same onViewClicked, which has to tell them apart by the view
    // it is given.
    view = Utils.findRequiredView(source, R.id.dialog_guide_one_iknow, "method 'onViewClicked'");
    dialogGuideOneIknowView = view;
    // DebouncingOnClickListener drops a click that arrives before the previous one has been
    // handled, so a double tap runs the handler once.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        // This uses the captured constructor argument, not the field, so it would still reach the
        // dialog after unbind if the listener were left attached.
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.dialog_guide_two_iknow, "method 'onViewClicked'");
    dialogGuideTwoIknowView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.dialog_guide_three_iknoe, "method 'onViewClicked'");
    dialogGuideThreeIknoeView = view;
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
    // The dialog is read into a local before the field is cleared, so the remaining steps can
    // still reach it.
    DialogGuide target = this.target;
    // A second unbind throws instead of silently doing nothing.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.dialogGuideOne = null;
    target.dialogGuideTwo = null;
    target.dialogGuideThree = null;

    // The listeners are detached so the views no longer call into the released dialog.
    dialogGuideOneIknowView.setOnClickListener(null);
    dialogGuideOneIknowView = null;
    dialogGuideTwoIknowView.setOnClickListener(null);
    dialogGuideTwoIknowView = null;
    dialogGuideThreeIknoeView.setOnClickListener(null);
    dialogGuideThreeIknoeView = null;
  }
}
