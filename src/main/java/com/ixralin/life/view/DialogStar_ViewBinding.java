/*
 * Wires DialogStar's pager, dot container and two buttons to the views with those ids inside a
 * given root. The constructor looks up each view and writes it into the target's package-private
 * field. Unbind nulls those four fields and the target reference. That makes the binding usable
 * once: a second unbind throws IllegalStateException.
 */
package com.ixralin.life.view;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.support.v4.view.ViewPager;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.ixralin.life.R;

public class DialogStar_ViewBinding implements Unbinder {
  private DialogStar target;

  @UiThread
  public DialogStar_ViewBinding(DialogStar target, View source) {
    this.target = target;

    // Each lookup fails if the id is missing or the view has a different type, so all four views
    // must exist in the layout.
    target.dialogStarViewpager = Utils.findRequiredViewAsType(source, R.id.dialog_star_viewpager, "field 'dialogStarViewpager'", ViewPager.class);
    target.dialogStarDot = Utils.findRequiredViewAsType(source, R.id.dialog_star_dot, "field 'dialogStarDot'", LinearLayout.class);
    target.dialogStarCancel = Utils.findRequiredViewAsType(source, R.id.dialog_star_cancel, "field 'dialogStarCancel'", TextView.class);
    target.dialogStarConfirm = Utils.findRequiredViewAsType(source, R.id.dialog_star_confirm, "field 'dialogStarConfirm'", TextView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    DialogStar target = this.target;
    // Clearing the target reference first makes any repeated unbind fail at this check.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    // Nulling these fields is why DialogStar must not touch its views after onDestroyView.
    target.dialogStarViewpager = null;
    target.dialogStarDot = null;
    target.dialogStarCancel = null;
    target.dialogStarConfirm = null;
  }
}
