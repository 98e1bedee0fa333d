package com.ixralin.life.ui.findpassword;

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
 * Binds the eight fields of FindPasswordActivity and sends the clicks of four views to
 * onViewClicked; unbind clears them again.
 */
public class FindPasswordActivity_ViewBinding implements Unbinder {
  /**
   * Non-null from construction until unbind. The null check in unbind relies on this.
   */
  private FindPasswordActivity target;

  /**
   * The click targets are kept here so unbind() can detach their listeners.
   */
  private View findpasswordPhoneClearView;
  private View findpasswordCodeGetView;
  private View findpasswordSubmitView;
  private View findpasswordCodeNoView;

  @UiThread
  public FindPasswordActivity_ViewBinding(FindPasswordActivity target) {
    // With no source view given, the window's decor view is searched, so every id must be in
    // the activity's layout.
    this(target, target.getWindow().getDecorView());
  }

  /**
   * target is final so the click listeners can call it. The views keep it reachable until unbind
   * detaches them.
   */
  @UiThread
  public FindPasswordActivity_ViewBinding(final FindPasswordActivity target, View source) {
    this.target = target;

    View view;
    // Each lookup throws if the id is missing or the view has another type, naming the field in
    // the message.
    target.actionbar = Utils.findRequiredViewAsType(source, R.id.actionbar, "field 'actionbar'", ActionBarLogin.class);
    target.findpasswordPhoneLabel = Utils.findRequiredViewAsType(source, R.id.findpassword_phone_label, "field 'findpasswordPhoneLabel'", TextView.class);
    target.findpasswordPhone = Utils.findRequiredViewAsType(source, R.id.findpassword_phone, "field 'findpasswordPhone'", EditText.class);
    // Found once and kept below for detaching the listener, then cast for the field. The message
    // names both uses.
    view = Utils.findRequiredView(source, R.id.findpassword_phone_clear, "field 'findpasswordPhoneClear' and method 'onViewClicked'");
    // castView throws, naming the field, if the view found is not an ImageView.
    target.findpasswordPhoneClear = Utils.castView(view, R.id.findpassword_phone_clear, "field 'findpasswordPhoneClear'", ImageView.class);
    findpasswordPhoneClearView = view;
    // DebouncingOnClickListener drops a click that arrives before the previous one has been
    // handled, so a double tap runs the handler once.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    // The order of these lookups has no effect, since each id is searched in source on its own.
    target.findpasswordCode = Utils.findRequiredViewAsType(source, R.id.findpassword_code, "field 'findpasswordCode'", EditText.class);
    view = Utils.findRequiredView(source, R.id.findpassword_code_get, "field 'findpasswordCodeGet' and method 'onViewClicked'");
    target.findpasswordCodeGet = Utils.castView(view, R.id.findpassword_code_get, "field 'findpasswordCodeGet'", TextView.class);
    findpasswordCodeGetView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    target.findpasswordPhoneShow = Utils.findRequiredViewAsType(source, R.id.findpassword_phone_show, "field 'findpasswordPhoneShow'", TextView.class);
    view = Utils.findRequiredView(source, R.id.findpassword_submit, "field 'findpasswordSubmit' and method 'onViewClicked'");
    target.findpasswordSubmit = Utils.castView(view, R.id.findpassword_submit, "field 'findpasswordSubmit'", TextView.class);
    findpasswordSubmitView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    // This view has a click handler but no field on the activity, so it is held only in
    // findpasswordCodeNoView.
    view = Utils.findRequiredView(source, R.id.findpassword_code_no, "method 'onViewClicked'");
    findpasswordCodeNoView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        // All four views share onViewClicked, which must branch on the id of p0.
        target.onViewClicked(p0);
      }
    });
  }

  @Override
  @CallSuper
  public void unbind() {
    FindPasswordActivity target = this.target;
    // A second unbind throws instead of silently doing nothing.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.actionbar = null;
    target.findpasswordPhoneLabel = null;
    target.findpasswordPhone = null;
    // Nulled here while its view still holds a listener until that listener is detached below.
    target.findpasswordPhoneClear = null;
    target.findpasswordCode = null;
    target.findpasswordCodeGet = null;
    target.findpasswordPhoneShow = null;
    target.findpasswordSubmit = null;

    // The listeners are detached so the views no longer call into the released activity.
    findpasswordPhoneClearView.setOnClickListener(null);
    findpasswordPhoneClearView = null;
    findpasswordCodeGetView.setOnClickListener(null);
    findpasswordCodeGetView = null;
    findpasswordSubmitView.setOnClickListener(null);
    findpasswordSubmitView = null;
    findpasswordCodeNoView.setOnClickListener(null);
    findpasswordCodeNoView = null;
  }
}
