/*
 * Binds NewFragment's list field to the RecyclerView with id fragment_xinghai_list in the given
 * root view, and fails if that view is missing or of another type. unbind clears the field and the
 * held fragment, and throws IllegalStateException on a second call.
 */
package com.ixralin.life.ui.main.xinghai.news;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.support.v7.widget.RecyclerView;
import android.view.View;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.ixralin.life.R;

public class NewFragment_ViewBinding implements Unbinder {
  private NewFragment target;

  @UiThread
  public NewFragment_ViewBinding(NewFragment target, View source) {
    this.target = target;

    target.fragmentXinghaiList = Utils.findRequiredViewAsType(source, R.id.fragment_xinghai_list, "field 'fragmentXinghaiList'", RecyclerView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    NewFragment target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.fragmentXinghaiList = null;
  }
}
