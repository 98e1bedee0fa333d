package com.ixralin.life.view;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.ixralin.life.R;

/**
 * Binds the six fields of ActionBarMain and sends the clicks of five views to onViewClicked; unbind
 * clears them again.
 */
public class ActionBarMain_ViewBinding implements Unbinder {
  /**
   * Null after unbind; the check at the top of unbind relies on this.
   */
  private ActionBarMain target;

  /**
   * The click targets are kept here so unbind() can detach their listeners.
   */
  private View actionbarMainLeftView;
  private View actionbarMainRenshengView;
  private View actionbarMainCikeView;
  private View actionbarMainXinghaiView;
  private View actionbarMainRightView;

  @UiThread
  public ActionBarMain_ViewBinding(ActionBarMain target) {
    // With one argument the target itself is searched for the child views.
    this(target, target);
  }

  /**
   * source is the view searched for every id below; target only receives the fields and the click
   * calls.
   */
  @UiThread
  public ActionBarMain_ViewBinding(final ActionBarMain target, View source) {
    this.target = target;

    // Reused for each click target in turn.
    View view;
    // Each lookup throws if the id is missing or the view has another type, naming the field in
    // the message.
    target.actionbarMainBg = Utils.findRequiredView(source, R.id.actionbar_main_bg, "field 'actionbarMainBg'");
    // This view is both a field and a click target, so it is found once and then cast.
    view = Utils.findRequiredView(source, R.id.actionbar_main_left, "field 'actionbarMainLeft' and method 'onViewClicked'");
    target.actionbarMainLeft = Utils.castView(view, R.id.actionbar_main_left, "field 'actionbarMainLeft'", ImageView.class);
    actionbarMainLeftView = view;
    // DebouncingOnClickListener drops a click that arrives before the previous one has been
    // handled, so a double tap runs the handler once.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        // All five views share onViewClicked, so the handler has to tell them apart by the view
        // passed in.
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.actionbar_main_rensheng, "field 'actionbarMainRensheng' and method 'onViewClicked'");
    target.actionbarMainRensheng = Utils.castView(view, R.id.actionbar_main_rensheng, "field 'actionbarMainRensheng'", TextView.class);
    actionbarMainRenshengView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.actionbar_main_cike, "field 'actionbarMainCike' and method 'onViewClicked'");
    target.actionbarMainCike = Utils.castView(view, R.id.actionbar_main_cike, "field 'actionbarMainCike'", TextView.class);
    actionbarMainCikeView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.actionbar_main_xinghai, "field 'actionbarMainXinghai' and method 'onViewClicked'");
    target.actionbarMainXinghai = Utils.castView(view, R.id.actionbar_main_xinghai, "field 'actionbarMainXinghai'", TextView.class);
    actionbarMainXinghaiView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.actionbar_main_right, "field 'actionbarMainRight' and method 'onViewClicked'");
    target.actionbarMainRight = Utils.castView(view, R.id.actionbar_main_right, "field 'actionbarMainRight'", ImageView.class);
    actionbarMainRightView = view;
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
    // Held in a local so this.target can be cleared before the fields are.
    ActionBarMain target = this.target;
    // A second unbind throws instead of silently doing nothing.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    // After this the target holds no views; touching these fields after unbind throws
    // NullPointerException.
    target.actionbarMainBg = null;
    target.actionbarMainLeft = null;
    target.actionbarMainRensheng = null;
    target.actionbarMainCike = null;
    target.actionbarMainXinghai = null;
    target.actionbarMainRight = null;

    // The listeners are detached so the views no longer call into the released unbound view.
    actionbarMainLeftView.setOnClickListener(null);
    // Dropping the stored view removes this binding's own reference to it.
    actionbarMainLeftView = null;
    actionbarMainRenshengView.setOnClickListener(null);
    actionbarMainRenshengView = null;
    actionbarMainCikeView.setOnClickListener(null);
    actionbarMainCikeView = null;
    actionbarMainXinghaiView.setOnClickListener(null);
    actionbarMainXinghaiView = null;
    actionbarMainRightView.setOnClickListener(null);
    actionbarMainRightView = null;
  }
}
