/*
 * Connects SetNewPasswordActivity's four annotated fields to views in its layout and routes clicks
 * on the show and submit views to onViewClicked; unbind reverses both steps. The lookups search
 * the window's decor view and fail on a missing id, so construction must come after the activity's
 * content view is set. The two clickable views are kept in fields so that unbind can remove their
 * listeners.
 */
package com.ixralin.life.ui.setnewpassword;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.ixralin.life.R;
import com.ixralin.life.view.ActionBarLogin;

public class SetNewPasswordActivity_ViewBinding implements Unbinder {
    private SetNewPasswordActivity target;

    private View view2131297141;
    private View view2131297142;

    @UiThread
    public SetNewPasswordActivity_ViewBinding(SetNewPasswordActivity target) {
        // Uses the decor view as the search root, so every id is looked up across the whole
        // window.
        this(target, target.getWindow().getDecorView());
    }

    @UiThread
    public SetNewPasswordActivity_ViewBinding(final SetNewPasswordActivity target, View source) {
        this.target = target;

        View view;
        target.actionbar = Utils.findRequiredViewAsType(source, R.id.actionbar, "field 'actionbar'", ActionBarLogin.class);
        target.setnewpasswordPassword = Utils.findRequiredViewAsType(source, R.id.setnewpassword_password, "field 'setnewpasswordPassword'", EditText.class);
        // The description string goes into the error raised when the id is missing, naming both
        // the field and the method that depend on it.
        view = Utils.findRequiredView(source, R.id.setnewpassword_password_show, "field 'setnewpasswordPasswordShow' and method 'onViewClicked'");
        target.setnewpasswordPasswordShow = Utils.castView(view, R.id.setnewpassword_password_show, "field 'setnewpasswordPasswordShow'", ImageView.class);
        view2131297141 = view;
        // The debouncing listener suppresses repeated clicks arriving in quick succession before
        // handing the click to onViewClicked, which switches on the view's id.
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onViewClicked(p0);
            }
        });
        view = Utils.findRequiredView(source, R.id.setnewpassword_password_submit, "field 'setnewpasswordPasswordSubmit' and method 'onViewClicked'");
        target.setnewpasswordPasswordSubmit = Utils.castView(view, R.id.setnewpassword_password_submit, "field 'setnewpasswordPasswordSubmit'", TextView.class);
        view2131297142 = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onViewClicked(p0);
            }
        });
    }

    @Override
    @CallSuper
    public void unbind() {
        SetNewPasswordActivity target = this.target;
        // A second unbind call throws instead of doing nothing.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        target.actionbar = null;
        target.setnewpasswordPassword = null;
        target.setnewpasswordPasswordShow = null;
        target.setnewpasswordPasswordSubmit = null;

        // Clearing the listeners means the views no longer reach the activity through the
        // anonymous listeners that capture target.
        view2131297141.setOnClickListener(null);
        view2131297141 = null;
        view2131297142.setOnClickListener(null);
        view2131297142 = null;
    }
}
