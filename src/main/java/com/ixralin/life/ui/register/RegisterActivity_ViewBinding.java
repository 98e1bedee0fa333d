package com.ixralin.life.ui.register;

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
 * Binds the six fields of RegisterActivity and sends the clicks of five views to onViewClicked;
 * unbind clears them again.
 */
public class RegisterActivity_ViewBinding implements Unbinder {
  private RegisterActivity target;

  /**
   * The click targets are kept here so unbind() can detach their listeners.
   */
  private View registerPhoneClearView;
  private View registerPasswordShowView;
  private View registerSubmitView;
  private View registerFwxyView;
  private View registerGrxxbhzcView;

  /**
   * Use this only after the activity's content view is set. Earlier, the ids are not found and the
   * first lookup throws.
   */
  @UiThread
  public RegisterActivity_ViewBinding(RegisterActivity target) {
    // With no source view given, the window's decor view is searched, so every id must be in
    // the activity's layout.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public RegisterActivity_ViewBinding(final RegisterActivity target, View source) {
    // If a lookup throws, fields and listeners set before it stay in place and no binding is
    // returned.
    this.target = target;

    View view;
    // Each lookup throws if the id is missing or the view has another type, naming the field in
    // the message.
    target.actionbar = Utils.findRequiredViewAsType(source, R.id.actionbar, "field 'actionbar'", ActionBarLogin.class);
    target.registerPhone = Utils.findRequiredViewAsType(source, R.id.register_phone, "field 'registerPhone'", EditText.class);
    view = Utils.findRequiredView(source, R.id.register_phone_clear, "field 'registerPhoneClear' and method 'onViewClicked'");
    // This throws if the view is not an ImageView. The field and the click target are the same
    // object.
    target.registerPhoneClear = Utils.castView(view, R.id.register_phone_clear, "field 'registerPhoneClear'", ImageView.class);
    // A separate copy is kept because unbind nulls the activity's field before it detaches the
    // listener.
    registerPhoneClearView = view;
    // DebouncingOnClickListener drops a click that arrives before the previous one has been
    // handled, so a double tap runs the handler once.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        // All five click targets call the same method with the clicked view, so the handler must
        // tell them apart by that view.
        target.onViewClicked(p0);
      }
    });
    // The password field gets no listener. Only the show toggle next to it is a click target.
    target.registerPassword = Utils.findRequiredViewAsType(source, R.id.register_password, "field 'registerPassword'", EditText.class);
    view = Utils.findRequiredView(source, R.id.register_password_show, "field 'registerPasswordShow' and method 'onViewClicked'");
    target.registerPasswordShow = Utils.castView(view, R.id.register_password_show, "field 'registerPasswordShow'", ImageView.class);
    registerPasswordShowView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.register_submit, "field 'registerSubmit' and method 'onViewClicked'");
    target.registerSubmit = Utils.castView(view, R.id.register_submit, "field 'registerSubmit'", TextView.class);
    registerSubmitView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    // registerFwxy and registerGrxxbhzc are click-only, with no field in the activity. This
    // binding holds the only reference to them.
    view = Utils.findRequiredView(source, R.id.register_fwxy, "method 'onViewClicked'");
    registerFwxyView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.register_grxxbhzc, "method 'onViewClicked'");
    registerGrxxbhzcView = view;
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
    RegisterActivity target = this.target;
    // A second unbind throws instead of silently doing nothing.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    // These read null from here on, so the activity must not use them after unbind.
    target.actionbar = null;
    target.registerPhone = null;
    target.registerPhoneClear = null;
    target.registerPassword = null;
    target.registerPasswordShow = null;
    target.registerSubmit = null;

    // The listeners are detached so the views no longer call into the released activity.
    registerPhoneClearView.setOnClickListener(null);
    registerPhoneClearView = null;
    registerPasswordShowView.setOnClickListener(null);
    registerPasswordShowView = null;
    registerSubmitView.setOnClickListener(null);
    registerSubmitView = null;
    registerFwxyView.setOnClickListener(null);
    registerFwxyView = null;
    registerGrxxbhzcView.setOnClickListener(null);
    registerGrxxbhzcView = null;
  }
}
