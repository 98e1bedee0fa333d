/*
 * Connects DialogPicture's bound fields and its onViewClicked handler to the inflated layout. The
 * constructor looks up each id in the given root and assigns the typed view to the target's field.
 * For the six clickable ids it installs a debounced listener that forwards to onViewClicked and
 * keeps the view in a field of its own. unbind undoes both steps and may run once per constructor
 * call.
 */
package com.ixralin.life.view;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.donkingliang.labels.LabelsView;
import com.ixralin.life.R;

public class DialogPicture_ViewBinding implements Unbinder {
  /**
   * Non-null from the constructor until unbind, where it also acts as the already-unbound flag.
   */
  private DialogPicture target;

  /**
   * These views are kept only so unbind can remove their listeners; the target has a field for
   * just one of them.
   */
  private View dialogPictureImageClick;
  private View dialogPictureBackClick;
  private View dialogPictureOneClick;
  private View dialogPictureTwoClick;
  private View dialogPictureThreeClick;
  private View dialogPictureDownloadClick;

  /**
   * Must run on the UI thread. A missing id or wrong view type makes Utils throw, and the quoted
   * field or method text names the culprit in the message.
   */
  @UiThread
  public DialogPicture_ViewBinding(DialogPicture target, View source) {
    this.target = target;

    target.dialogPictureBg = Utils.findRequiredViewAsType(source, R.id.dialog_picture_bg, "field 'dialogPictureBg'", LinearLayout.class);
    target.dialogPictureBgView = Utils.findRequiredViewAsType(source, R.id.dialog_picture_bg_view, "field 'dialogPictureBgView'", LinearLayout.class);
    target.dialogPictureOneImage = Utils.findRequiredViewAsType(source, R.id.dialog_picture_one_image, "field 'dialogPictureOneImage'", ImageView.class);
    target.dialogPictureLabel = Utils.findRequiredViewAsType(source, R.id.dialog_picture_label, "field 'dialogPictureLabel'", TextView.class);
    target.dialogPictureTwoImage = Utils.findRequiredViewAsType(source, R.id.dialog_picture_two_image, "field 'dialogPictureTwoImage'", ImageView.class);
    target.dialogPictureTwoLabel = Utils.findRequiredViewAsType(source, R.id.dialog_picture_two_label, "field 'dialogPictureTwoLabel'", TextView.class);
    target.dialogPictureThreeImage = Utils.findRequiredViewAsType(source, R.id.dialog_picture_three_image, "field 'dialogPictureThreeImage'", ImageView.class);
    target.dialogPictureThreeLabel = Utils.findRequiredViewAsType(source, R.id.dialog_picture_three_label, "field 'dialogPictureThreeLabel'", TextView.class);
    View view;
    // This id is both a field and a click target, so it is looked up once untyped, cast for the
    // field, and also wired for clicks.
    view = Utils.findRequiredView(source, R.id.dialog_picture_image, "field 'dialogPictureImage' and method 'onViewClicked'");
    target.dialogPictureImage = Utils.castView(view, R.id.dialog_picture_image, "field 'dialogPictureImage'", LinearLayout.class);
    dialogPictureImageClick = view;
    // DebouncingOnClickListener ignores clicks that arrive before its re-enable post has run, so a
    // quick double tap reaches onViewClicked once.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    // Looked up without a type because the field is a plain View.
    target.dialogPictureImageView = Utils.findRequiredView(source, R.id.dialog_picture_image_view, "field 'dialogPictureImageView'");
    target.dialogPictureImageName = Utils.findRequiredViewAsType(source, R.id.dialog_picture_image_name, "field 'dialogPictureImageName'", TextView.class);
    target.dialogPictureImageLabelws = Utils.findRequiredViewAsType(source, R.id.dialog_picture_image_labelws, "field 'dialogPictureImageLabelws'", LabelsView.class);
    target.dialogPictureImageContent = Utils.findRequiredViewAsType(source, R.id.dialog_picture_image_content, "field 'dialogPictureImageContent'", TextView.class);
    target.dialogPictureImageImg = Utils.findRequiredViewAsType(source, R.id.dialog_picture_image_img, "field 'dialogPictureImageImg'", NoScrollRecyclerView.class);
    target.dialogPictureImageLine = Utils.findRequiredView(source, R.id.dialog_picture_image_line, "field 'dialogPictureImageLine'");
    target.dialogPictureImageUsername = Utils.findRequiredViewAsType(source, R.id.dialog_picture_image_username, "field 'dialogPictureImageUsername'", TextView.class);
    target.dialogPictureImageDateWeek = Utils.findRequiredViewAsType(source, R.id.dialog_picture_image_date_week, "field 'dialogPictureImageDateWeek'", TextView.class);
    target.dialogPictureImageLabel = Utils.findRequiredViewAsType(source, R.id.dialog_picture_image_label, "field 'dialogPictureImageLabel'", TextView.class);
    // The back, one, two, three and download ids have no fields, so only their listeners are
    // attached.
    view = Utils.findRequiredView(source, R.id.dialog_picture_back, "method 'onViewClicked'");
    dialogPictureBackClick = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.dialog_picture_one, "method 'onViewClicked'");
    dialogPictureOneClick = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.dialog_picture_two, "method 'onViewClicked'");
    dialogPictureTwoClick = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.dialog_picture_three, "method 'onViewClicked'");
    dialogPictureThreeClick = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    // The download click triggers the permission check and gallery save in onViewClicked.
    view = Utils.findRequiredView(source, R.id.dialog_picture_download, "method 'onViewClicked'");
    dialogPictureDownloadClick = view;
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
    DialogPicture target = this.target;
    // A second unbind throws here, because the first one nulled the target.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    // Each bound field is nulled so the fragment keeps no views after its own view is destroyed.
    target.dialogPictureBg = null;
    target.dialogPictureBgView = null;
    target.dialogPictureOneImage = null;
    target.dialogPictureLabel = null;
    target.dialogPictureTwoImage = null;
    target.dialogPictureTwoLabel = null;
    target.dialogPictureThreeImage = null;
    target.dialogPictureThreeLabel = null;
    target.dialogPictureImage = null;
    target.dialogPictureImageView = null;
    target.dialogPictureImageName = null;
    target.dialogPictureImageLabelws = null;
    target.dialogPictureImageContent = null;
    target.dialogPictureImageImg = null;
    target.dialogPictureImageLine = null;
    target.dialogPictureImageUsername = null;
    target.dialogPictureImageDateWeek = null;
    target.dialogPictureImageLabel = null;

    // Setting a null listener drops the anonymous listener, which holds a reference to the target.
    dialogPictureImageClick.setOnClickListener(null);
    dialogPictureImageClick = null;
    dialogPictureBackClick.setOnClickListener(null);
    dialogPictureBackClick = null;
    dialogPictureOneClick.setOnClickListener(null);
    dialogPictureOneClick = null;
    dialogPictureTwoClick.setOnClickListener(null);
    dialogPictureTwoClick = null;
    dialogPictureThreeClick.setOnClickListener(null);
    dialogPictureThreeClick = null;
    dialogPictureDownloadClick.setOnClickListener(null);
    dialogPictureDownloadClick = null;
  }
}
