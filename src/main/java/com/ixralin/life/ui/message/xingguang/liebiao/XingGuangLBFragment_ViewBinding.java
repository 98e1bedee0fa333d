/*
 * Connects the fragment's RecyclerView field to the view with id fragment_xinghai_list in the
 * inflated layout, failing if that view is missing, and clears the field again on unbind.
 */
package com.ixralin.life.ui.message.xingguang.liebiao;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.support.v7.widget.RecyclerView;
import android.view.View;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.ixralin.life.R;

public class XingGuangLBFragment_ViewBinding implements Unbinder {
  private XingGuangLBFragment target;

  @UiThread
  public XingGuangLBFragment_ViewBinding(XingGuangLBFragment target, View source) {
    this.target = target;

    target.fragmentXinghaiList = Utils.findRequiredViewAsType(source, R.id.fragment_xinghai_list, "field 'fragmentXinghaiList'", RecyclerView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    XingGuangLBFragment target = this.target;
    // A second unbind throws, since target was nulled by the first.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.fragmentXinghaiList = null;
  }
}
