/*
 * Shows a bitmap in an untitled dialog. When the share view is tapped, the bitmap is written as a
 * JPEG into the app cache and the system share chooser is opened for it through a content URI. The
 * bitmap is set only by getNewInstance and is kept in a field.
 */
package com.ixralin.life.view;

import android.content.Intent;
import android.graphics.Bitmap;
import android.net.Uri;
import android.os.Bundle;
import android.support.annotation.Nullable;
import android.support.v4.content.FileProvider;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;

import com.ixralin.life.R;
import com.valnorix.myapplibrary.toast.ToastConter;

import java.io.File;
import java.io.FileOutputStream;
import java.io.IOException;

/**
 * 预览图片卡片并通过系统分享发送
 */
public class ShareLookImageDialog extends NoTitleDialogFragment {
    private Bitmap bitmap;

    public static ShareLookImageDialog getNewInstance(Bitmap bitmap) {
        ShareLookImageDialog shareLookImageDialog = new ShareLookImageDialog();
        shareLookImageDialog.bitmap = bitmap;
        return shareLookImageDialog;
    }

    @Nullable
    @Override
    public View onCreateView(LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        View mContentView = inflater.inflate(R.layout.dialog_share_look_image, container, false);
        ((ImageView) mContentView.findViewById(R.id.dialog_share_look_image_image)).setImageBitmap(bitmap);
        mContentView.findViewById(R.id.dialog_share_look_image_share).setOnClickListener(v -> share());
        return mContentView;
    }

    /**
     * The card is saved to the cache folder and handed to the chooser through the FileProvider.
     */
    private void share() {
        // The file name is fixed, so each share overwrites the image from the previous one.
        File file = new File(getContext().getCacheDir(), "share/share_look_image.jpg");
        // Creates the share folder the first time. If the folder cannot be made, the
        // FileOutputStream below throws and the toast path handles it.
        file.getParentFile().mkdirs();
        try (FileOutputStream out = new FileOutputStream(file)) {
            // Quality is 90 out of 100. try-with-resources closes the stream even when writing
            // fails.
            bitmap.compress(Bitmap.CompressFormat.JPEG, 90, out);
        } catch (IOException e) {
            ToastConter.getInstance().show("图片保存失败");
            return;
        }
        // The authority is the package name plus ".fileprovider". getUriForFile throws
        // IllegalArgumentException if the file is outside that provider's configured paths.
        Uri uri = FileProvider.getUriForFile(getContext(), getContext().getPackageName() + ".fileprovider", file);
        // The read-permission flag lets the receiving app open the content URI without storage
        // access.
        Intent intent = new Intent(Intent.ACTION_SEND)
                .setType("image/jpeg")
                .putExtra(Intent.EXTRA_STREAM, uri)
                .addFlags(Intent.FLAG_GRANT_READ_URI_PERMISSION);
        startActivity(Intent.createChooser(intent, "分享"));
        dismiss();
    }
}
