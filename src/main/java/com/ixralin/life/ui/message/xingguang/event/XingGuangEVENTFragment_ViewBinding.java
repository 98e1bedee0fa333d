/*
 * Binds the fragment's RecyclerView field from its root view and clears it on unbind. The
 * constructor looks up fragment_xinghai_list and fails if that view is missing or not a
 * RecyclerView; unbind nulls the field and throws if called a second time.
 */
package com.ixralin.life.ui.message.xingguang.event;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.support.v7.widget.RecyclerView;
import android.view.View;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.ixralin.life.R;

public class XingGuangEVENTFragment_ViewBinding implements Unbinder {
  private XingGuangEVENTFragment target;

  @UiThread
  public XingGuangEVENTFragment_ViewBinding(XingGuangEVENTFragment target, View source) {
    this.target = target;

    target.fragmentXinghaiList = Utils.findRequiredViewAsType(source, R.id.fragment_xinghai_list, "field 'fragmentXinghaiList'", RecyclerView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    XingGuangEVENTFragment target = this.target;
    // Clearing target first makes a second unbind fail fast instead of silently doing nothing.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.fragmentXinghaiList = null;
  }
}
