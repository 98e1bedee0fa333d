package com.ixralin.life.ui.message.xingguang;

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
 * Binds the four fields of XingGuangFragment and sends the clicks of three views to onViewClicked;
 * unbind clears them again.
 */
public class XingGuangFragment_ViewBinding implements Unbinder {
  private XingGuangFragment target;

  /**
   * The click targets are kept here so unbind() can detach their listeners.
   */
  private View fragmentXingguangXingguangView;
  private View fragmentXingguangLiebiaoView;
  private View fragmentXingguangEventView;

  /**
   * The source must contain all four ids. There is no one-argument form, so the fragment's
   * inflated root has to be passed in.
   */
  @UiThread
  public XingGuangFragment_ViewBinding(final XingGuangFragment target, View source) {
    this.target = target;

    View view;
    // Each lookup throws if the id is missing or the view has another type, naming the field in
    // the message.
    view = Utils.findRequiredView(source, R.id.fragment_xingguang_xingguang, "field 'fragmentXingguangXingguang' and method 'onViewClicked'");
    // The view is looked up once and then cast, so the field and the click target are the same
    // object. The cast throws if the view is not a TextView.
    target.fragmentXingguangXingguang = Utils.castView(view, R.id.fragment_xingguang_xingguang, "field 'fragmentXingguangXingguang'", TextView.class);
    // A separate copy is kept because unbind nulls the fragment's field before it detaches the
    // listener.
    fragmentXingguangXingguangView = view;
    // DebouncingOnClickListener drops a click that arrives before the previous one has been
    // handled, so a double tap runs the handler once.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        // All three tabs call the same method with the clicked view, so the handler must tell them
        // apart by that view.
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.fragment_xingguang_liebiao, "field 'fragmentXingguangLiebiao' and method 'onViewClicked'");
    target.fragmentXingguangLiebiao = Utils.castView(view, R.id.fragment_xingguang_liebiao, "field 'fragmentXingguangLiebiao'", TextView.class);
    fragmentXingguangLiebiaoView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.fragment_xingguang_event, "field 'fragmentXingguangEvent' and method 'onViewClicked'");
    target.fragmentXingguangEvent = Utils.castView(view, R.id.fragment_xingguang_event, "field 'fragmentXingguangEvent'", TextView.class);
    fragmentXingguangEventView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    // The pager is looked up last. A missing pager id throws only after the three tab listeners
    // are already attached.
    target.fragmentXingguangViewpager = Utils.findRequiredViewAsType(source, R.id.fragment_xingguang_viewpager, "field 'fragmentXingguangViewpager'", ViewPager.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    XingGuangFragment target = this.target;
    // A second unbind throws instead of silently doing nothing.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    // This is cleared first, so a second call fails the check above.
    this.target = null;

    target.fragmentXingguangXingguang = null;
    target.fragmentXingguangLiebiao = null;
    target.fragmentXingguangEvent = null;
    target.fragmentXingguangViewpager = null;

    // The listeners are detached so the views no longer call into the released fragment.
    fragmentXingguangXingguangView.setOnClickListener(null);
    fragmentXingguangXingguangView = null;
    fragmentXingguangLiebiaoView.setOnClickListener(null);
    fragmentXingguangLiebiaoView = null;
    fragmentXingguangEventView.setOnClickListener(null);
    fragmentXingguangEventView = null;
  }
}
