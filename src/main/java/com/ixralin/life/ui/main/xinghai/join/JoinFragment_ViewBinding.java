package com.ixralin.life.ui.main.xinghai.join;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.support.v7.widget.RecyclerView;
import android.view.View;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.ixralin.life.R;

/**
 * Binds the one field of JoinFragment from its layout and clears it again on unbind.
 */
public class JoinFragment_ViewBinding implements Unbinder {
  /**
   * Null after unbind; a null here is how a second unbind is detected.
   */
  private JoinFragment target;

  /**
   * source is the fragment's inflated root view. The id fragment_xinghai_list is shared with
   * HotFragment, and here it must be a RecyclerView.
   */
  @UiThread
  public JoinFragment_ViewBinding(JoinFragment target, View source) {
    this.target = target;

    // Each lookup throws if the id is missing or the view has another type, naming the field in
    // the message.
    target.fragmentXinghaiList = Utils.findRequiredViewAsType(source, R.id.fragment_xinghai_list, "field 'fragmentXinghaiList'", RecyclerView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    JoinFragment target = this.target;
    // A second unbind throws instead of silently doing nothing.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.fragmentXinghaiList = null;
  }
}
