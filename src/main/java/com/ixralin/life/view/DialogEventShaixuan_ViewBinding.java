/*
 * Looks up the dialog's 22 image and text views by id into its fields, then makes thirteen
 * separate views clickable, all feeding the dialog's single onViewClicked method. Here the field
 * lookups and the click targets are disjoint: no view is both, so the listeners need no cast and
 * the fields need no listener. unbind nulls the fields, then detaches and forgets each click view,
 * and it may run once.
 */
package com.ixralin.life.view;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.ixralin.life.R;

/**
 * Binds the 22 fields of DialogEventShaixuan and sends the clicks of thirteen views to
 * onViewClicked; unbind clears them again.
 */
public class DialogEventShaixuan_ViewBinding implements Unbinder {
  /**
   * The dialog being bound; unbind clears it, and from then on its null makes any further unbind
   * call throw.
   */
  private DialogEventShaixuan target;

  /**
   * The click targets are kept here so unbind() can detach their listeners.
   */
  private View dialogEventShaixuanCancelView;
  private View dialogEventShaixuanConfirmView;
  private View dialogEventShaixuanSexNullView;
  private View dialogEventShaixuanSexGayView;
  private View dialogEventShaixuanSexIsomerismView;
  private View dialogEventShaixuanAgeNullView;
  private View dialogEventShaixuanAge79View;
  private View dialogEventShaixuanAge80View;
  private View dialogEventShaixuanAge85View;
  private View dialogEventShaixuanAge90View;
  private View dialogEventShaixuanAge95View;
  private View dialogEventShaixuanAge00View;
  /**
   * Thirteen private views in all, one per click id; each is set once in the constructor and then
   * detached and nulled in unbind, in the same order.
   */
  private View dialogEventShaixuanAge05View;

  /**
   * Needs a source view that holds all 35 ids. The lookups run in a fixed order, so if several ids
   * are missing, the error names the first one reached, starting with the sex null image.
   */
  @UiThread
  public DialogEventShaixuan_ViewBinding(final DialogEventShaixuan target, View source) {
    this.target = target;

    // Reused only for the thirteen click lookups; the fields are assigned straight from
    // findRequiredViewAsType and never pass through it.
    View view;
    // Each lookup throws if the id is missing or the view has another type, naming the field in
    // the message.
    target.dialogEventShaixuanSexNullImage = Utils.findRequiredViewAsType(source, R.id.dialog_event_shaixuan_sex_null_image, "field 'dialogEventShaixuanSexNullImage'", ImageView.class);
    target.dialogEventShaixuanSexNullValue = Utils.findRequiredViewAsType(source, R.id.dialog_event_shaixuan_sex_null_value, "field 'dialogEventShaixuanSexNullValue'", TextView.class);
    target.dialogEventShaixuanSexGayImage = Utils.findRequiredViewAsType(source, R.id.dialog_event_shaixuan_sex_gay_image, "field 'dialogEventShaixuanSexGayImage'", ImageView.class);
    target.dialogEventShaixuanSexGayValue = Utils.findRequiredViewAsType(source, R.id.dialog_event_shaixuan_sex_gay_value, "field 'dialogEventShaixuanSexGayValue'", TextView.class);
    target.dialogEventShaixuanSexIsomerismImage = Utils.findRequiredViewAsType(source, R.id.dialog_event_shaixuan_sex_isomerism_image, "field 'dialogEventShaixuanSexIsomerismImage'", ImageView.class);
    target.dialogEventShaixuanSexIsomerismValue = Utils.findRequiredViewAsType(source, R.id.dialog_event_shaixuan_sex_isomerism_value, "field 'dialogEventShaixuanSexIsomerismValue'", TextView.class);
    target.dialogEventShaixuanAgeNullImage = Utils.findRequiredViewAsType(source, R.id.dialog_event_shaixuan_age_null_image, "field 'dialogEventShaixuanAgeNullImage'", ImageView.class);
    target.dialogEventShaixuanAgeNullValue = Utils.findRequiredViewAsType(source, R.id.dialog_event_shaixuan_age_null_value, "field 'dialogEventShaixuanAgeNullValue'", TextView.class);
    // The age ids carry the suffixes 79, 80, 85, 90, 95, 00 and 05 as they stand; each suffix
    // appears once in an image field, a value field, a click view and a private field.
    target.dialogEventShaixuanAge79Image = Utils.findRequiredViewAsType(source, R.id.dialog_event_shaixuan_age_79_image, "field 'dialogEventShaixuanAge79Image'", ImageView.class);
    target.dialogEventShaixuanAge79Value = Utils.findRequiredViewAsType(source, R.id.dialog_event_shaixuan_age_79_value, "field 'dialogEventShaixuanAge79Value'", TextView.class);
    target.dialogEventShaixuanAge80Image = Utils.findRequiredViewAsType(source, R.id.dialog_event_shaixuan_age_80_image, "field 'dialogEventShaixuanAge80Image'", ImageView.class);
    target.dialogEventShaixuanAge80Value = Utils.findRequiredViewAsType(source, R.id.dialog_event_shaixuan_age_80_value, "field 'dialogEventShaixuanAge80Value'", TextView.class);
    target.dialogEventShaixuanAge85Image = Utils.findRequiredViewAsType(source, R.id.dialog_event_shaixuan_age_85_image, "field 'dialogEventShaixuanAge85Image'", ImageView.class);
    target.dialogEventShaixuanAge85Value = Utils.findRequiredViewAsType(source, R.id.dialog_event_shaixuan_age_85_value, "field 'dialogEventShaixuanAge85Value'", TextView.class);
    target.dialogEventShaixuanAge90Image = Utils.findRequiredViewAsType(source, R.id.dialog_event_shaixuan_age_90_image, "field 'dialogEventShaixuanAge90Image'", ImageView.class);
    target.dialogEventShaixuanAge90Value = Utils.findRequiredViewAsType(source, R.id.dialog_event_shaixuan_age_90_value, "field 'dialogEventShaixuanAge90Value'", TextView.class);
    target.dialogEventShaixuanAge95Image = Utils.findRequiredViewAsType(source, R.id.dialog_event_shaixuan_age_95_image, "field 'dialogEventShaixuanAge95Image'", ImageView.class);
    target.dialogEventShaixuanAge95Value = Utils.findRequiredViewAsType(source, R.id.dialog_event_shaixuan_age_95_value, "field 'dialogEventShaixuanAge95Value'", TextView.class);
    target.dialogEventShaixuanAge00Image = Utils.findRequiredViewAsType(source, R.id.dialog_event_shaixuan_age_00_image, "field 'dialogEventShaixuanAge00Image'", ImageView.class);
    target.dialogEventShaixuanAge00Value = Utils.findRequiredViewAsType(source, R.id.dialog_event_shaixuan_age_00_value, "field 'dialogEventShaixuanAge00Value'", TextView.class);
    target.dialogEventShaixuanAge05Image = Utils.findRequiredViewAsType(source, R.id.dialog_event_shaixuan_age_05_image, "field 'dialogEventShaixuanAge05Image'", ImageView.class);
    target.dialogEventShaixuanAge05Value = Utils.findRequiredViewAsType(source, R.id.dialog_event_shaixuan_age_05_value, "field 'dialogEventShaixuanAge05Value'", TextView.class);
    // Click-only lookups pass a description that names just the method, so a missing id reports
    // that onViewClicked could not be bound and gives no field name.
    view = Utils.findRequiredView(source, R.id.dialog_event_shaixuan_cancel, "method 'onViewClicked'");
    // Stored so that unbind can find the view again, since no dialog field points at it.
    dialogEventShaixuanCancelView = view;
    // DebouncingOnClickListener drops a click that arrives before the previous one has been
    // handled, so a double tap runs the handler once.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        // All thirteen listeners call the same method with the tapped view, so cancel, confirm and
        // the option taps are told apart in the dialog from that view alone.
        target.onViewClicked(p0);
      }
    });
    // Cancel and confirm are wired before the options, but registration order has no effect on
    // which handler runs; only the tapped view decides.
    view = Utils.findRequiredView(source, R.id.dialog_event_shaixuan_confirm, "method 'onViewClicked'");
    dialogEventShaixuanConfirmView = view;
    // ButterKnife keeps the debounce state in one static flag shared by every
    // DebouncingOnClickListener. A tap here that comes right after one on cancel is dropped until
    // a runnable posted to the main thread re-enables the flag.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.dialog_event_shaixuan_sex_null, "method 'onViewClicked'");
    dialogEventShaixuanSexNullView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.dialog_event_shaixuan_sex_gay, "method 'onViewClicked'");
    dialogEventShaixuanSexGayView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.dialog_event_shaixuan_sex_isomerism, "method 'onViewClicked'");
    dialogEventShaixuanSexIsomerismView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.dialog_event_shaixuan_age_null, "method 'onViewClicked'");
    dialogEventShaixuanAgeNullView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    // Adding an age option takes edits in step: two field lookups, a private view with its lookup
    // and listener here, and the matching field and listener clears in unbind.
    view = Utils.findRequiredView(source, R.id.dialog_event_shaixuan_age_79, "method 'onViewClicked'");
    dialogEventShaixuanAge79View = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.dialog_event_shaixuan_age_80, "method 'onViewClicked'");
    dialogEventShaixuanAge80View = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.dialog_event_shaixuan_age_85, "method 'onViewClicked'");
    dialogEventShaixuanAge85View = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.dialog_event_shaixuan_age_90, "method 'onViewClicked'");
    dialogEventShaixuanAge90View = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.dialog_event_shaixuan_age_95, "method 'onViewClicked'");
    dialogEventShaixuanAge95View = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.dialog_event_shaixuan_age_00, "method 'onViewClicked'");
    dialogEventShaixuanAge00View = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    // This is the last click target. If any lookup before it threw, the constructor never finishes
    // and no binding reaches the caller, so the views wired so far stay wired.
    view = Utils.findRequiredView(source, R.id.dialog_event_shaixuan_age_05, "method 'onViewClicked'");
    dialogEventShaixuanAge05View = view;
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
    // Takes the target into a local and nulls the field before clearing anything. A second call
    // then sees null and throws this clear error, rather than a NullPointerException on the click
    // views already nulled.
    DialogEventShaixuan target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    // The dialog's references to all 22 views go first, so after unbind any read of, say,
    // dialogEventShaixuanAge90Value in the dialog gives null.
    target.dialogEventShaixuanSexNullImage = null;
    target.dialogEventShaixuanSexNullValue = null;
    target.dialogEventShaixuanSexGayImage = null;
    target.dialogEventShaixuanSexGayValue = null;
    target.dialogEventShaixuanSexIsomerismImage = null;
    target.dialogEventShaixuanSexIsomerismValue = null;
    target.dialogEventShaixuanAgeNullImage = null;
    target.dialogEventShaixuanAgeNullValue = null;
    target.dialogEventShaixuanAge79Image = null;
    target.dialogEventShaixuanAge79Value = null;
    target.dialogEventShaixuanAge80Image = null;
    target.dialogEventShaixuanAge80Value = null;
    target.dialogEventShaixuanAge85Image = null;
    target.dialogEventShaixuanAge85Value = null;
    target.dialogEventShaixuanAge90Image = null;
    target.dialogEventShaixuanAge90Value = null;
    target.dialogEventShaixuanAge95Image = null;
    target.dialogEventShaixuanAge95Value = null;
    target.dialogEventShaixuanAge00Image = null;
    target.dialogEventShaixuanAge00Value = null;
    target.dialogEventShaixuanAge05Image = null;
    target.dialogEventShaixuanAge05Value = null;

    // The listeners are detached so the views no longer call into the released dialog.
    dialogEventShaixuanCancelView.setOnClickListener(null);
    dialogEventShaixuanCancelView = null;
    // Each detach runs before its field is nulled; reversing the two would call setOnClickListener
    // on null and throw.
    dialogEventShaixuanConfirmView.setOnClickListener(null);
    dialogEventShaixuanConfirmView = null;
    dialogEventShaixuanSexNullView.setOnClickListener(null);
    dialogEventShaixuanSexNullView = null;
    dialogEventShaixuanSexGayView.setOnClickListener(null);
    dialogEventShaixuanSexGayView = null;
    dialogEventShaixuanSexIsomerismView.setOnClickListener(null);
    dialogEventShaixuanSexIsomerismView = null;
    dialogEventShaixuanAgeNullView.setOnClickListener(null);
    dialogEventShaixuanAgeNullView = null;
    dialogEventShaixuanAge79View.setOnClickListener(null);
    dialogEventShaixuanAge79View = null;
    dialogEventShaixuanAge80View.setOnClickListener(null);
    dialogEventShaixuanAge80View = null;
    dialogEventShaixuanAge85View.setOnClickListener(null);
    dialogEventShaixuanAge85View = null;
    dialogEventShaixuanAge90View.setOnClickListener(null);
    dialogEventShaixuanAge90View = null;
    dialogEventShaixuanAge95View.setOnClickListener(null);
    dialogEventShaixuanAge95View = null;
    dialogEventShaixuanAge00View.setOnClickListener(null);
    dialogEventShaixuanAge00View = null;
    dialogEventShaixuanAge05View.setOnClickListener(null);
    // The binding is now empty and its target stays null, so binding the same dialog again needs a
    // fresh instance.
    dialogEventShaixuanAge05View = null;
  }
}
