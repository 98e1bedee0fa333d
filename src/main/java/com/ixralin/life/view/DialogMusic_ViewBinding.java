/*
 * Connects the four DialogMusic view fields (pager, dot container, cancel and confirm text) to
 * views in the inflated layout, and clears them again in unbind. The constructor fails through
 * Utils when an id is missing or has another type. unbind may run once per constructor call, since
 * it nulls the target and the null check throws on a second call.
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

public class DialogMusic_ViewBinding implements Unbinder {
  private DialogMusic target;

  @UiThread
  public DialogMusic_ViewBinding(DialogMusic target, View source) {
    this.target = target;

    target.dialogmusicViewpager = Utils.findRequiredViewAsType(source, R.id.dialog_music_viewpager, "field 'dialogmusicViewpager'", ViewPager.class);
    target.dialogmusicDot = Utils.findRequiredViewAsType(source, R.id.dialog_music_dot, "field 'dialogmusicDot'", LinearLayout.class);
    target.dialogmusicCancel = Utils.findRequiredViewAsType(source, R.id.dialog_music_cancel, "field 'dialogmusicCancel'", TextView.class);
    target.dialogmusicConfirm = Utils.findRequiredViewAsType(source, R.id.dialog_music_confirm, "field 'dialogmusicConfirm'", TextView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    DialogMusic target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    // From here on the dialog must not use these four fields until a new binding is made.
    target.dialogmusicViewpager = null;
    target.dialogmusicDot = null;
    target.dialogmusicCancel = null;
    target.dialogmusicConfirm = null;
  }
}
