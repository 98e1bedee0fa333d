/*
 * Wires DialogStarFragment's recycler view field to the view with that id inside a given root, and
 * clears it again on unbind. The constructor does the lookup, and unbind nulls both the field and
 * its own target reference. Because of that, a second unbind throws.
 */
package com.ixralin.life.view;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.support.v7.widget.RecyclerView;
import android.view.View;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.ixralin.life.R;

public class DialogStarFragment_ViewBinding implements Unbinder {
  private DialogStarFragment target;

  @UiThread
  public DialogStarFragment_ViewBinding(DialogStarFragment target, View source) {
    this.target = target;

    // Fails if the root has no view with this id, or if that view is not a RecyclerView.
    target.fragmentDialogstarRecycler = Utils.findRequiredViewAsType(source, R.id.fragment_dialogstar_recycler, "field 'fragmentDialogstarRecycler'", RecyclerView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    DialogStarFragment target = this.target;
    // The target is set to null before the field is cleared, so any later call lands on this
    // check.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.fragmentDialogstarRecycler = null;
  }
}
