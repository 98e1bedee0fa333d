package com.ixralin.life.ui.main.xinghai;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.support.v4.view.ViewPager;
import android.view.View;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.ixralin.life.R;

/**
 * Binds the four fields of XingHaiFragment and sends the clicks of four views to onViewClicked;
 * unbind clears them again.
 */
public class XingHaiFragment_ViewBinding implements Unbinder {
  /**
   * Null after unbind; a null here is how a second unbind is detected.
   */
  private XingHaiFragment target;

  /**
   * The click targets are kept here so unbind() can detach their listeners.
   */
  private View fragmentXinghaiHotView;
  private View fragmentXinghaiNewView;
  private View fragmentXinghaiJoinView;
  private View fragmentXinghaiSettingView;

  /**
   * There is no one-argument form: a fragment has no window, so the caller passes the fragment's
   * inflated root view as source.
   */
  @UiThread
  public XingHaiFragment_ViewBinding(final XingHaiFragment target, View source) {
    this.target = target;

    View view;
    // Each lookup throws if the id is missing or the view has another type, naming the field in
    // the message.
    view = Utils.findRequiredView(source, R.id.fragment_xinghai_hot, "field 'fragmentXinghaiHot' and method 'onViewClicked'");
    target.fragmentXinghaiHot = Utils.castView(view, R.id.fragment_xinghai_hot, "field 'fragmentXinghaiHot'", TextView.class);
    fragmentXinghaiHotView = view;
    // DebouncingOnClickListener drops a click that arrives before the previous one has been
    // handled, so a double tap runs the handler once.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        // All four views share onViewClicked, which has to tell them apart by the id of p0.
        target.onViewClicked(p0);
      }
    });
    // The message names both the field and the click method, so a missing view reports what
    // depends on it.
    view = Utils.findRequiredView(source, R.id.fragment_xinghai_new, "field 'fragmentXinghaiNew' and method 'onViewClicked'");
    target.fragmentXinghaiNew = Utils.castView(view, R.id.fragment_xinghai_new, "field 'fragmentXinghaiNew'", TextView.class);
    fragmentXinghaiNewView = view;
    // The debounce flag is shared by every DebouncingOnClickListener, so two of these tabs tapped
    // in the same frame run only the first.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.fragment_xinghai_join, "field 'fragmentXinghaiJoin' and method 'onViewClicked'");
    target.fragmentXinghaiJoin = Utils.castView(view, R.id.fragment_xinghai_join, "field 'fragmentXinghaiJoin'", TextView.class);
    fragmentXinghaiJoinView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    // The pager has no click handler, so no view is stored for it.
    target.fragmentXinghaiViewpager = Utils.findRequiredViewAsType(source, R.id.fragment_xinghai_viewpager, "field 'fragmentXinghaiViewpager'", ViewPager.class);
    // fragment_xinghai_setting has no field, only the click; its view is kept only so unbind can
    // detach the listener.
    view = Utils.findRequiredView(source, R.id.fragment_xinghai_setting, "method 'onViewClicked'");
    fragmentXinghaiSettingView = view;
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
    XingHaiFragment target = this.target;
    // A second unbind throws instead of silently doing nothing.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.fragmentXinghaiHot = null;
    target.fragmentXinghaiNew = null;
    target.fragmentXinghaiJoin = null;
    target.fragmentXinghaiViewpager = null;

    // The listeners are detached so the views no longer call into the released fragment.
    fragmentXinghaiHotView.setOnClickListener(null);
    fragmentXinghaiHotView = null;
    fragmentXinghaiNewView.setOnClickListener(null);
    fragmentXinghaiNewView = null;
    fragmentXinghaiJoinView.setOnClickListener(null);
    fragmentXinghaiJoinView = null;
    fragmentXinghaiSettingView.setOnClickListener(null);
    fragmentXinghaiSettingView = null;
  }
}
