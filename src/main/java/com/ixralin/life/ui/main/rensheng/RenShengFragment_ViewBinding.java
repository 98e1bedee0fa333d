/*
 * Copies two views from the source view into a RenShengFragment's fields, the list and its
 * pull-to-refresh container, and clears them again on unbind.
 */
package com.ixralin.life.ui.main.rensheng;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.support.v4.widget.SwipeRefreshLayout;
import android.support.v7.widget.RecyclerView;
import android.view.View;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.ixralin.life.R;

public class RenShengFragment_ViewBinding implements Unbinder {
    private RenShengFragment target;

    @UiThread
    public RenShengFragment_ViewBinding(RenShengFragment target, View source) {
        this.target = target;

        // findRequiredViewAsType throws, naming the field, if the id is missing or has another
        // view type, so the layout must contain both ids.
        target.renshengRecycler = Utils.findRequiredViewAsType(source, R.id.rensheng_recycler, "field 'renshengRecycler'", RecyclerView.class);
        target.renShengSwipe = Utils.findRequiredViewAsType(source, R.id.rensheng_swipe, "field 'renShengSwipe'", SwipeRefreshLayout.class);
    }

    @Override
    @CallSuper
    public void unbind() {
        RenShengFragment target = this.target;
        // Unbinding is allowed once: the target is cleared before the fields, so a second call
        // throws instead of running again.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        target.renshengRecycler = null;
        target.renShengSwipe = null;
    }
}
