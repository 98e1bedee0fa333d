package com.ixralin.life.ui.login;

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

/**
 * Binds the six fields of LoginActivity and sends the clicks of four views to onViewClicked; unbind
 * clears them again.
 */
public class LoginActivity_ViewBinding implements Unbinder {
  /**
   * Null after unbind; a null here is how a second unbind is detected.
   */
  private LoginActivity target;

  /**
   * The click targets are kept here so unbind() can detach their listeners.
   */
  private View loginPhoneClearView;
  private View loginPasswordShowView;
  private View loginSubmitView;
  private View loginPasswordForgetView;

  /**
   * Call only after setContentView, since the lookups go through the decor view.
   */
  @UiThread
  public LoginActivity_ViewBinding(LoginActivity target) {
    // With no source view given, the window's decor view is searched, so every id must be in
    // the activity's layout.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public LoginActivity_ViewBinding(final LoginActivity target, View source) {
    this.target = target;

    View view;
    // Each lookup throws if the id is missing or the view has another type, naming the field in
    // the message.
    target.actionbar = Utils.findRequiredViewAsType(source, R.id.actionbar, "field 'actionbar'", ActionBarLogin.class);
    target.loginPhone = Utils.findRequiredViewAsType(source, R.id.login_phone, "field 'loginPhone'", EditText.class);
    // The message names both the field and the click method, so a missing view reports what
    // depends on it.
    view = Utils.findRequiredView(source, R.id.login_phone_clear, "field 'loginPhoneClear' and method 'onViewClicked'");
    target.loginPhoneClear = Utils.castView(view, R.id.login_phone_clear, "field 'loginPhoneClear'", ImageView.class);
    loginPhoneClearView = view;
    // DebouncingOnClickListener drops a click that arrives before the previous one has been
    // handled, so a double tap runs the handler once.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        // All four views share onViewClicked, which has to tell them apart by the id of p0.
        target.onViewClicked(p0);
      }
    });
    // login_password is a plain field with no click handler, so no view is stored for it.
    target.loginPassword = Utils.findRequiredViewAsType(source, R.id.login_password, "field 'loginPassword'", EditText.class);
    view = Utils.findRequiredView(source, R.id.login_password_show, "field 'loginPasswordShow' and method 'onViewClicked'");
    target.loginPasswordShow = Utils.castView(view, R.id.login_password_show, "field 'loginPasswordShow'", ImageView.class);
    loginPasswordShowView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.login_submit, "field 'loginSubmit' and method 'onViewClicked'");
    target.loginSubmit = Utils.castView(view, R.id.login_submit, "field 'loginSubmit'", TextView.class);
    loginSubmitView = view;
    // The debounce flag is shared by every DebouncingOnClickListener, so a tap on submit in the
    // same frame as a tap on another bound view is dropped.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    // login_password_forget has no field, only the click; its view is kept only so unbind can
    // detach the listener.
    view = Utils.findRequiredView(source, R.id.login_password_forget, "method 'onViewClicked'");
    loginPasswordForgetView = view;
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
    LoginActivity target = this.target;
    // A second unbind throws instead of silently doing nothing.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.actionbar = null;
    target.loginPhone = null;
    target.loginPhoneClear = null;
    target.loginPassword = null;
    target.loginPasswordShow = null;
    target.loginSubmit = null;

    // The listeners are detached so the views no longer call into the released activity.
    loginPhoneClearView.setOnClickListener(null);
    loginPhoneClearView = null;
    loginPasswordShowView.setOnClickListener(null);
    loginPasswordShowView = null;
    loginSubmitView.setOnClickListener(null);
    loginSubmitView = null;
    loginPasswordForgetView.setOnClickListener(null);
    loginPasswordForgetView = null;
  }
}
