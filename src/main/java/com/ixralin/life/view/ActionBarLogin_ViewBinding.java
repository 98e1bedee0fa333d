/*
 * Looks up each bound child of an ActionBarLogin by its id inside source and assigns it to the
 * matching field, so ButterKnife.bind(this, view) in the constructor leaves every field set. The
 * lookups are required: a missing id, or a view of the wrong class for the typed ones, fails at
 * bind time, with the quoted field name in the message. unbind() clears every field and may run
 * only once.
 */
package com.ixralin.life.view;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.ixralin.life.R;

public class ActionBarLogin_ViewBinding implements Unbinder {
  private ActionBarLogin target;

  @UiThread
  public ActionBarLogin_ViewBinding(ActionBarLogin target) {
    // The one-argument form searches the target view itself for the ids.
    this(target, target);
  }

  @UiThread
  public ActionBarLogin_ViewBinding(ActionBarLogin target, View source) {
    this.target = target;

    target.actionbarLoginBg = Utils.findRequiredView(source, R.id.actionbar_login_bg, "field 'actionbarLoginBg'");
    target.actionbarLoginBack = Utils.findRequiredViewAsType(source, R.id.actionbar_login_back, "field 'actionbarLoginBack'", ImageView.class);
    target.actionbarLoginTitle = Utils.findRequiredViewAsType(source, R.id.actionbar_login_title, "field 'actionbarLoginTitle'", TextView.class);
    target.actionbarLoginRight = Utils.findRequiredViewAsType(source, R.id.actionbar_login_right, "field 'actionbarLoginRight'", TextView.class);
    target.actionbarLoginMusic = Utils.findRequiredViewAsType(source, R.id.actionbar_login_music, "field 'actionbarLoginMusic'", ImageView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    ActionBarLogin target = this.target;
    // Clearing target first makes a second unbind() throw rather than pass silently.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.actionbarLoginBg = null;
    target.actionbarLoginBack = null;
    target.actionbarLoginTitle = null;
    target.actionbarLoginRight = null;
    target.actionbarLoginMusic = null;
  }
}
