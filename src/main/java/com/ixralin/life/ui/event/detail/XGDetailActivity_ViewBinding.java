/*
 * Fills the five layout views of XGDetailActivity by id, each one required and cast to its field's
 * type, and clears them again on unbind. The constructor may use the activity's decor view or any
 * given root view. A second unbind throws.
 */
package com.ixralin.life.ui.event.detail;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.support.v4.widget.SwipeRefreshLayout;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.LinearLayout;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.ixralin.life.R;
import com.ixralin.life.view.ActionBarLogin;

public class XGDetailActivity_ViewBinding implements Unbinder {

    private XGDetailActivity target;

    @UiThread
    public XGDetailActivity_ViewBinding(XGDetailActivity target) {
        // The window's decor view is the search root, so any view in the activity's layout can be
        // found.
        this(target, target.getWindow().getDecorView());
    }

    @UiThread
    public XGDetailActivity_ViewBinding(XGDetailActivity target, View source) {
        this.target = target;
        // Each lookup fails with the quoted field name if the id is missing or the view has the
        // wrong type.
        target.actionbar = Utils.findRequiredViewAsType(source, R.id.actionbar, "field 'actionbar'", ActionBarLogin.class);
        target.activityListSwiperefresh = Utils.findRequiredViewAsType(source, R.id.activity_list_swiperefresh, "field 'activityListSwiperefresh'", SwipeRefreshLayout.class);
        target.activityListView = Utils.findRequiredViewAsType(source, R.id.activity_list_view, "field 'activityListView'", LinearLayout.class);
        target.activityListRecycler = Utils.findRequiredViewAsType(source, R.id.activity_list_recycler, "field 'activityListRecycler'", RecyclerView.class);
        target.activityListBottom = Utils.findRequiredViewAsType(source, R.id.activity_list_bottom, "field 'activityListBottom'", LinearLayout.class);
    }

    @Override
    @CallSuper
    public void unbind() {
        XGDetailActivity target = this.target;
        // The target is cleared first, so a second unbind reaches this check and throws.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        // Nulling the fields lets the views be freed while the activity object is still
        // referenced.
        target.actionbar = null;
        target.activityListSwiperefresh = null;
        target.activityListView = null;
        target.activityListRecycler = null;
        target.activityListBottom = null;
    }
}
