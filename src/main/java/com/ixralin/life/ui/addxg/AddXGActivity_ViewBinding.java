/*
 * Connects AddXGActivity's view fields to the views in its layout and sends clicks on the two
 * visibility rows to onViewClicked. The constructor looks up each id in the source view and fails
 * if a required view is missing or has the wrong type. It keeps the two clickable views so that
 * unbind can later remove their listeners and clear every field it set.
 */
package com.ixralin.life.ui.addxg;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.ixralin.life.R;
import com.ixralin.life.view.ActionBarLogin;
import com.valnorix.myapplibrary.view.MyLabelsView;

public class AddXGActivity_ViewBinding implements Unbinder {
  /**
   * Set by the constructor and cleared by unbind; a null value means the binding has already been
   * released.
   */
  private AddXGActivity target;

  /**
   * The two click targets are kept so that unbind can remove their listeners.
   */
  private View view2131296315;

  private View view2131296323;

  @UiThread
  public AddXGActivity_ViewBinding(AddXGActivity target) {
    // Without an explicit source, the search starts at the window's decor view, which contains the
    // whole activity layout.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public AddXGActivity_ViewBinding(final AddXGActivity target, View source) {
    this.target = target;

    View view;
    target.actionbar = Utils.findRequiredViewAsType(source, R.id.actionbar, "field 'actionbar'", ActionBarLogin.class);
    target.activityAddxgName = Utils.findRequiredViewAsType(source, R.id.activity_addxg_name, "field 'activityAddxgName'", TextView.class);
    target.activityAddxgTime = Utils.findRequiredViewAsType(source, R.id.activity_addxg_time, "field 'activityAddxgTime'", TextView.class);
    target.activityAddxgWeek = Utils.findRequiredViewAsType(source, R.id.activity_addxg_week, "field 'activityAddxgWeek'", TextView.class);
    target.activityAddxgContent = Utils.findRequiredViewAsType(source, R.id.activity_addxg_content, "field 'activityAddxgContent'", EditText.class);
    target.activityAddxgLabels = Utils.findRequiredViewAsType(source, R.id.activity_addxg_labels, "field 'activityAddxgLabels'", MyLabelsView.class);
    target.activityAddxgImage = Utils.findRequiredViewAsType(source, R.id.activity_addxg_image, "field 'activityAddxgImage'", RecyclerView.class);
    target.activityAddxgHudongImage = Utils.findRequiredViewAsType(source, R.id.activity_addxg_hudong_image, "field 'activityAddxgHudongImage'", ImageView.class);
    target.activityAddxgHudongLabel = Utils.findRequiredViewAsType(source, R.id.activity_addxg_hudong_label, "field 'activityAddxgHudongLabel'", TextView.class);
    // Uses findRequiredView followed by castView because this view is needed both as a
    // LinearLayout field and as a click source.
    view = Utils.findRequiredView(source, R.id.activity_addxg_hudong_layout, "field 'activityAddxgHudongLayout' and method 'onViewClicked'");
    target.activityAddxgHudongLayout = Utils.castView(view, R.id.activity_addxg_hudong_layout, "field 'activityAddxgHudongLayout'", LinearLayout.class);
    view2131296315 = view;
    // DebouncingOnClickListener filters rapid repeat clicks before passing the click on to
    // onViewClicked.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    target.activityAddxgZijiImage = Utils.findRequiredViewAsType(source, R.id.activity_addxg_ziji_image, "field 'activityAddxgZijiImage'", ImageView.class);
    target.activityAddxgZijiLabel = Utils.findRequiredViewAsType(source, R.id.activity_addxg_ziji_label, "field 'activityAddxgZijiLabel'", TextView.class);
    view = Utils.findRequiredView(source, R.id.activity_addxg_ziji_layout, "field 'activityAddxgZijiLayout' and method 'onViewClicked'");
    target.activityAddxgZijiLayout = Utils.castView(view, R.id.activity_addxg_ziji_layout, "field 'activityAddxgZijiLayout'", LinearLayout.class);
    view2131296323 = view;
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
    AddXGActivity target = this.target;
    // A second unbind throws instead of silently doing nothing.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.actionbar = null;
    target.activityAddxgName = null;
    target.activityAddxgTime = null;
    target.activityAddxgWeek = null;
    target.activityAddxgContent = null;
    target.activityAddxgLabels = null;
    target.activityAddxgImage = null;
    target.activityAddxgHudongImage = null;
    target.activityAddxgHudongLabel = null;
    target.activityAddxgHudongLayout = null;
    target.activityAddxgZijiImage = null;
    target.activityAddxgZijiLabel = null;
    target.activityAddxgZijiLayout = null;

    // Removing the listeners drops their captured reference to the activity.
    view2131296315.setOnClickListener(null);
    view2131296315 = null;
    view2131296323.setOnClickListener(null);
    view2131296323 = null;
  }
}
