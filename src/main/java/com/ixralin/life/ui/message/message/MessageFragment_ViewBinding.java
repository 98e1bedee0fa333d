package com.ixralin.life.ui.message.message;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.ixralin.life.R;
import com.ixralin.life.view.NoFocusRecyclerView;

/**
 * Binds the one field of MessageFragment from its layout and clears it again on unbind.
 */
public class MessageFragment_ViewBinding implements Unbinder {
  /**
   * Null after unbind; a null here is how a second unbind is detected.
   */
  private MessageFragment target;

  /**
   * source is the fragment's root view. The view with fragment_xinghai_list must be a
   * NoFocusRecyclerView or a subclass, or the type check throws.
   */
  @UiThread
  public MessageFragment_ViewBinding(MessageFragment target, View source) {
    this.target = target;

    // Each lookup throws if the id is missing or the view has another type, naming the field in
    // the message.
    target.fragmentXinghaiList = Utils.findRequiredViewAsType(source, R.id.fragment_xinghai_list, "field 'fragmentXinghaiList'", NoFocusRecyclerView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    MessageFragment target = this.target;
    // A second unbind throws instead of silently doing nothing.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.fragmentXinghaiList = null;
  }
}
