/*
 * Butter Knife binding for PersonalDataActivity. The constructor finds each annotated view under a
 * root view and assigns it to the activity's fields, and it attaches debouncing click listeners
 * that forward taps on the gender, nickname and birthday rows to onViewClicked. The clicked views
 * are kept in fields so unbind can remove their listeners. unbind nulls every injected field and
 * listener and may run only once.
 */
package com.ixralin.life.ui.setting.personaldata;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.Switch;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.ixralin.life.R;
import com.ixralin.life.view.ActionBarLogin;

public class PersonalDataActivity_ViewBinding implements Unbinder {
  /**
   * This is null after unbind, which is how a second unbind is detected.
   */
  private PersonalDataActivity target;

  /**
   * Holds the gender row so its click listener can be removed in unbind.
   */
  private View view2131297022;

  /**
   * Holds the nickname row so its click listener can be removed in unbind.
   */
  private View view2131297024;

  /**
   * Holds the birthday row so its click listener can be removed in unbind.
   */
  private View view2131297020;

  @UiThread
  public PersonalDataActivity_ViewBinding(PersonalDataActivity target) {
    // Uses the window's decor view as the root, so every bound id must exist in the activity's
    // view hierarchy.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public PersonalDataActivity_ViewBinding(final PersonalDataActivity target, View source) {
    this.target = target;

    View view;
    // findRequiredViewAsType throws when the id is absent or the view is not of the given class.
    // The quoted text names the field in that error.
    target.actionbar = Utils.findRequiredViewAsType(source, R.id.actionbar, "field 'actionbar'", ActionBarLogin.class);
    target.personalDataGenderValue = Utils.findRequiredViewAsType(source, R.id.personal_data_gender_value, "field 'personalDataGenderValue'", TextView.class);
    target.personalDataNickValue = Utils.findRequiredViewAsType(source, R.id.personal_data_nick_value, "field 'personalDataNickValue'", TextView.class);
    target.personalDataBirthdayValue = Utils.findRequiredViewAsType(source, R.id.personal_data_birthday_value, "field 'personalDataBirthdayValue'", TextView.class);
    target.personalDataAgeChoose = Utils.findRequiredViewAsType(source, R.id.personal_data_age_choose, "field 'personalDataAgeChoose'", Switch.class);
    target.personalDataAgeInputLayout = Utils.findRequiredViewAsType(source, R.id.personal_data_age_input_layout, "field 'personalDataAgeInputLayout'", LinearLayout.class);
    target.personalDataAgeInput = Utils.findRequiredViewAsType(source, R.id.personal_data_age_input, "field 'personalDataAgeInput'", EditText.class);
    view = Utils.findRequiredView(source, R.id.personal_data_gender, "method 'onViewClicked'");
    view2131297022 = view;
    // DebouncingOnClickListener ignores repeat clicks in quick succession, so a double tap does
    // not open two dialogs or two activities.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.personal_data_nick, "method 'onViewClicked'");
    view2131297024 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.personal_data_birthday, "method 'onViewClicked'");
    view2131297020 = view;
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
    PersonalDataActivity target = this.target;
    // Clearing target before the fields makes a repeated unbind throw instead of silently running
    // again.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.actionbar = null;
    target.personalDataGenderValue = null;
    target.personalDataNickValue = null;
    target.personalDataBirthdayValue = null;
    target.personalDataAgeChoose = null;
    target.personalDataAgeInputLayout = null;
    target.personalDataAgeInput = null;

    // Removing the listeners drops the views' references to the activity, which the anonymous
    // listeners capture.
    view2131297022.setOnClickListener(null);
    view2131297022 = null;
    view2131297024.setOnClickListener(null);
    view2131297024 = null;
    view2131297020.setOnClickListener(null);
    view2131297020 = null;
  }
}
