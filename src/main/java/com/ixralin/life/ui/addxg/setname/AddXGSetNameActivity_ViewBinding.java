package com.ixralin.life.ui.addxg.setname;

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

/**
 * Binds the seven fields of AddXGSetNameActivity and sends the clicks of five views to
 * onViewClicked; unbind clears them again.
 */
public class AddXGSetNameActivity_ViewBinding implements Unbinder {
  /**
   * Non-null from construction until unbind. The null check in unbind relies on this.
   */
  private AddXGSetNameActivity target;

  /**
   * The click targets are kept here so unbind() can detach their listeners.
   */
  private View activitySetnameAddxgTwoRandomnameView;
  private View activitySetnameAddxgTwoUsednameView;
  private View activitySetnameAddxgOkView;
  private View activitySetnameAddxgLookView;
  private View activitySetnameAddxgThreePictureView;

  @UiThread
  public AddXGSetNameActivity_ViewBinding(AddXGSetNameActivity target) {
    // With no source view given, the window's decor view is searched, so every id must be in
    // the activity's layout.
    this(target, target.getWindow().getDecorView());
  }

  /**
   * target is final so the click listeners can call it. The views keep it reachable until unbind
   * detaches them.
   */
  @UiThread
  public AddXGSetNameActivity_ViewBinding(final AddXGSetNameActivity target, View source) {
    this.target = target;

    // view is reused for each click target, and each value is copied into its own field before the
    // next lookup.
    View view;
    // Each lookup throws if the id is missing or the view has another type, naming the field in
    // the message.
    target.actionbar = Utils.findRequiredViewAsType(source, R.id.actionbar, "field 'actionbar'", ActionBarLogin.class);
    target.activitySetnameAddxgOne = Utils.findRequiredViewAsType(source, R.id.activity_setname_addxg_one, "field 'activitySetnameAddxgOne'", RelativeLayout.class);
    target.activitySetnameAddxgTwo = Utils.findRequiredViewAsType(source, R.id.activity_setname_addxg_two, "field 'activitySetnameAddxgTwo'", RelativeLayout.class);
    target.activitySetnameAddxgThree = Utils.findRequiredViewAsType(source, R.id.activity_setname_addxg_three, "field 'activitySetnameAddxgThree'", RelativeLayout.class);
    target.activitySetnameAddxgOneName = Utils.findRequiredViewAsType(source, R.id.activity_setname_addxg_one_name, "field 'activitySetnameAddxgOneName'", TextView.class);
    target.activitySetnameAddxgTwoValue = Utils.findRequiredViewAsType(source, R.id.activity_setname_addxg_two_value, "field 'activitySetnameAddxgTwoValue'", EditText.class);
    // Bound from the id activity_setname_addxg_two_usedname_layout. The quoted field name only
    // appears in the error message.
    target.activitySetnameAddxgTwoUsernameLayout = Utils.findRequiredViewAsType(source, R.id.activity_setname_addxg_two_usedname_layout, "field 'activitySetnameAddxgTwoUsernameLayout'", LinearLayout.class);
    // Looked up as a plain View because only the click is bound, so no type check is made, unlike
    // the typed field lookups.
    view = Utils.findRequiredView(source, R.id.activity_setname_addxg_two_randomname, "method 'onViewClicked'");
    activitySetnameAddxgTwoRandomnameView = view;
    // DebouncingOnClickListener drops a click that arrives before the previous one has been
    // handled, so a double tap runs the handler once.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        // All five views share onViewClicked, which must tell them apart by the id of p0.
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.activity_setname_addxg_two_usedname, "method 'onViewClicked'");
    activitySetnameAddxgTwoUsednameView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.activity_setname_addxg_ok, "method 'onViewClicked'");
    activitySetnameAddxgOkView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.activity_setname_addxg_look, "method 'onViewClicked'");
    activitySetnameAddxgLookView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.activity_setname_addxg_three_picture, "method 'onViewClicked'");
    activitySetnameAddxgThreePictureView = view;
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
    AddXGSetNameActivity target = this.target;
    // A second unbind throws instead of silently doing nothing.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    // Cleared first, so a repeated call fails at the check above rather than part way through.
    this.target = null;

    // Nulling the fields lets the activity release the views. Any use after unbind meets null.
    target.actionbar = null;
    target.activitySetnameAddxgOne = null;
    target.activitySetnameAddxgTwo = null;
    target.activitySetnameAddxgThree = null;
    target.activitySetnameAddxgOneName = null;
    target.activitySetnameAddxgTwoValue = null;
    target.activitySetnameAddxgTwoUsernameLayout = null;

    // The listeners are detached so the views no longer call into the released activity.
    activitySetnameAddxgTwoRandomnameView.setOnClickListener(null);
    // Each of these view fields was set in the constructor, so none is null when unbind runs.
    activitySetnameAddxgTwoRandomnameView = null;
    activitySetnameAddxgTwoUsednameView.setOnClickListener(null);
    activitySetnameAddxgTwoUsednameView = null;
    activitySetnameAddxgOkView.setOnClickListener(null);
    activitySetnameAddxgOkView = null;
    activitySetnameAddxgLookView.setOnClickListener(null);
    activitySetnameAddxgLookView = null;
    activitySetnameAddxgThreePictureView.setOnClickListener(null);
    activitySetnameAddxgThreePictureView = null;
  }
}
