package com.ixralin.life.ui.inputcode;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.EditText;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.ixralin.life.R;
import com.ixralin.life.view.ActionBarLogin;

/**
 * Binds the five fields of InputCodeActivity and sends the clicks of three views to onViewClicked;
 * unbind clears them again.
 */
public class InputCodeActivity_ViewBinding implements Unbinder {
  /**
   * Null after unbind; a null here is how a second unbind is detected.
   */
  private InputCodeActivity target;

  /**
   * The click targets are kept here so unbind() can detach their listeners.
   */
  private View inputcodeCodeGetView;
  private View inputcodeSubmitView;
  private View inputcodeCodeNoView;

  /**
   * Call only after setContentView, since the lookups go through the decor view.
   */
  @UiThread
  public InputCodeActivity_ViewBinding(InputCodeActivity target) {
    // With no source view given, the window's decor view is searched, so every id must be in
    // the activity's layout.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public InputCodeActivity_ViewBinding(final InputCodeActivity target, View source) {
    this.target = target;

    View view;
    // Each lookup throws if the id is missing or the view has another type, naming the field in
    // the message.
    target.actionbar = Utils.findRequiredViewAsType(source, R.id.actionbar, "field 'actionbar'", ActionBarLogin.class);
    target.inputcodePhoneShow = Utils.findRequiredViewAsType(source, R.id.inputcode_phone_show, "field 'inputcodePhoneShow'", TextView.class);
    target.inputcodeCode = Utils.findRequiredViewAsType(source, R.id.inputcode_code, "field 'inputcodeCode'", EditText.class);
    // The message names both the field and the click method, so a missing view reports what
    // depends on it.
    view = Utils.findRequiredView(source, R.id.inputcode_code_get, "field 'inputcodeCodeGet' and method 'onViewClicked'");
    target.inputcodeCodeGet = Utils.castView(view, R.id.inputcode_code_get, "field 'inputcodeCodeGet'", TextView.class);
    inputcodeCodeGetView = view;
    // DebouncingOnClickListener drops a click that arrives before the previous one has been
    // handled, so a double tap runs the handler once.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        // All three views share onViewClicked, which has to tell them apart by the id of p0.
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.inputcode_submit, "field 'inputcodeSubmit' and method 'onViewClicked'");
    target.inputcodeSubmit = Utils.castView(view, R.id.inputcode_submit, "field 'inputcodeSubmit'", TextView.class);
    inputcodeSubmitView = view;
    // The debounce flag is shared by every DebouncingOnClickListener, so a tap here in the same
    // frame as a tap on get-code is dropped too.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    // inputcode_code_no has no field, only the click; its view is kept only so unbind can detach
    // the listener.
    view = Utils.findRequiredView(source, R.id.inputcode_code_no, "method 'onViewClicked'");
    inputcodeCodeNoView = view;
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
    InputCodeActivity target = this.target;
    // A second unbind throws instead of silently doing nothing.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.actionbar = null;
    target.inputcodePhoneShow = null;
    target.inputcodeCode = null;
    target.inputcodeCodeGet = null;
    target.inputcodeSubmit = null;

    // The listeners are detached so the views no longer call into the released activity.
    inputcodeCodeGetView.setOnClickListener(null);
    inputcodeCodeGetView = null;
    inputcodeSubmitView.setOnClickListener(null);
    inputcodeSubmitView = null;
    inputcodeCodeNoView.setOnClickListener(null);
    inputcodeCodeNoView = null;
  }
}
