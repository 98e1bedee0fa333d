/*
 * Binds and unbinds the RecyclerView field of a DialogMusicFragment. The constructor looks the
 * view up by id and assigns it, and unbind clears both that field and its own target.
 */
package com.ixralin.life.view;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.support.v7.widget.RecyclerView;
import android.view.View;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.ixralin.life.R;

public class DialogMusicFragment_ViewBinding implements Unbinder {
  private DialogMusicFragment target;

  @UiThread
  public DialogMusicFragment_ViewBinding(DialogMusicFragment target, View source) {
    this.target = target;

    // ButterKnife throws here, naming the field, if the id is absent from source or the view is
    // not a RecyclerView.
    target.fragmentDialogstarRecycler = Utils.findRequiredViewAsType(source, R.id.fragment_dialogstar_recycler, "field 'fragmentDialogstarRecycler'", RecyclerView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    DialogMusicFragment target = this.target;
    // A second unbind throws, because the first one sets target to null.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.fragmentDialogstarRecycler = null;
  }
}
