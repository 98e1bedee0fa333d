/*
 * Connects RookieActivity's annotated fields and click handler to the views of a layout, and later
 * disconnects them. The constructor finds each id under the given root, casts it to the field's
 * type and assigns it to the activity. The six clickable views also get a listener that forwards
 * to onViewClicked, and are kept here so unbind can remove those listeners. unbind may run at most
 * once; afterwards the activity's view fields are null.
 */
package com.ixralin.life.ui.rookie;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.ixralin.life.R;
import com.ixralin.life.view.ActionBarLogin;
import com.ixralin.life.view.MyScrollView;

public class RookieActivity_ViewBinding implements Unbinder {
  /**
   * Cleared by unbind; a null value marks the bindings as already released.
   */
  private RookieActivity target;

  /**
   * Held only so unbind can detach their click listeners.
   */
  private View rookieBirthdayView;
  private View rookieAgeNeverView;
  private View rookieAgeConfirmView;
  private View rookieGenderSecrecyView;
  private View rookieGenderBoyView;
  private View rookieGenderGirlView;

  @UiThread
  public RookieActivity_ViewBinding(RookieActivity target) {
    // With only the activity given, its window's decor view is the root searched for every id, so
    // the content view must already be set.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public RookieActivity_ViewBinding(final RookieActivity target, View source) {
    this.target = target;

    View view;
    // A required lookup throws, quoting the description text, when the id is absent under the
    // root, so a view dropped from the layout makes the screen fail as it binds.
    target.actionbar = Utils.findRequiredViewAsType(source, R.id.actionbar, "field 'actionbar'", ActionBarLogin.class);
    target.rookieScroll = Utils.findRequiredViewAsType(source, R.id.rookie_scroll, "field 'rookieScroll'", MyScrollView.class);
    // One lookup serves both the field and the listener; castView checks that the view is a
    // TextView.
    view = Utils.findRequiredView(source, R.id.rookie_birthday, "field 'rookieBirthday' and method 'onViewClicked'");
    target.rookieBirthday = Utils.castView(view, R.id.rookie_birthday, "field 'rookieBirthday'", TextView.class);
    rookieBirthdayView = view;
    // DebouncingOnClickListener ignores clicks that arrive before it re-enables itself after the
    // first, so a quick double tap advances the guide by one step, not two.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    target.rookieAge = Utils.findRequiredViewAsType(source, R.id.rookie_age, "field 'rookieAge'", EditText.class);
    target.rookieAgeLabel = Utils.findRequiredViewAsType(source, R.id.rookie_age_label, "field 'rookieAgeLabel'", TextView.class);
    view = Utils.findRequiredView(source, R.id.rookie_age_never, "field 'rookieAgeNever' and method 'onViewClicked'");
    target.rookieAgeNever = Utils.castView(view, R.id.rookie_age_never, "field 'rookieAgeNever'", TextView.class);
    rookieAgeNeverView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.rookie_age_confirm, "field 'rookieAgeConfirm' and method 'onViewClicked'");
    target.rookieAgeConfirm = Utils.castView(view, R.id.rookie_age_confirm, "field 'rookieAgeConfirm'", TextView.class);
    rookieAgeConfirmView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    target.rookieGender = Utils.findRequiredViewAsType(source, R.id.rookie_gender, "field 'rookieGender'", TextView.class);
    target.rookieAgeLayout = Utils.findRequiredViewAsType(source, R.id.rookie_age_layout, "field 'rookieAgeLayout'", LinearLayout.class);
    target.rookieGenderLayout = Utils.findRequiredViewAsType(source, R.id.rookie_gender_layout, "field 'rookieGenderLayout'", LinearLayout.class);
    target.rookieGenderChoose = Utils.findRequiredViewAsType(source, R.id.rookie_gender_choose, "field 'rookieGenderChoose'", LinearLayout.class);
    target.rookieStep1 = Utils.findRequiredViewAsType(source, R.id.rookie_step_1, "field 'rookieStep1'", RelativeLayout.class);
    target.rookieStep2 = Utils.findRequiredViewAsType(source, R.id.rookie_step_2, "field 'rookieStep2'", RelativeLayout.class);
    target.rookieStep3 = Utils.findRequiredViewAsType(source, R.id.rookie_step_3, "field 'rookieStep3'", RelativeLayout.class);
    target.rookieStep4 = Utils.findRequiredViewAsType(source, R.id.rookie_step_4, "field 'rookieStep4'", RelativeLayout.class);
    // The three gender buttons have no fields in the activity; they are looked up only to attach
    // the click listener.
    view = Utils.findRequiredView(source, R.id.rookie_gender_secrecy, "method 'onViewClicked'");
    rookieGenderSecrecyView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.rookie_gender_boy, "method 'onViewClicked'");
    rookieGenderBoyView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.rookie_gender_girl, "method 'onViewClicked'");
    rookieGenderGirlView = view;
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
    RookieActivity target = this.target;
    // A second call throws, because target is cleared on the first.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    // Nulling the fields releases the activity's references to the views.
    target.actionbar = null;
    target.rookieScroll = null;
    target.rookieBirthday = null;
    target.rookieAge = null;
    target.rookieAgeLabel = null;
    target.rookieAgeNever = null;
    target.rookieAgeConfirm = null;
    target.rookieGender = null;
    target.rookieAgeLayout = null;
    target.rookieGenderLayout = null;
    target.rookieGenderChoose = null;
    target.rookieStep1 = null;
    target.rookieStep2 = null;
    target.rookieStep3 = null;
    target.rookieStep4 = null;

    // Listeners are removed from the held views so a later click cannot reach the activity after
    // unbinding.
    rookieBirthdayView.setOnClickListener(null);
    rookieBirthdayView = null;
    rookieAgeNeverView.setOnClickListener(null);
    rookieAgeNeverView = null;
    rookieAgeConfirmView.setOnClickListener(null);
    rookieAgeConfirmView = null;
    rookieGenderSecrecyView.setOnClickListener(null);
    rookieGenderSecrecyView = null;
    rookieGenderBoyView.setOnClickListener(null);
    rookieGenderBoyView = null;
    rookieGenderGirlView.setOnClickListener(null);
    rookieGenderGirlView = null;
  }
}
