/*
 * Shows a loading dialog whose content is an image playing a frame animation from the moment the
 * view is created.
 */
package com.ixralin.life.view;

import android.graphics.drawable.AnimationDrawable;
import android.os.Bundle;
import android.support.annotation.Nullable;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;

import com.ixralin.life.R;

public class DialogLoading extends NoTitleDialogFragment {

    private View mContentView;
    private ImageView dialogLoadingImage;
    private AnimationDrawable animationDrawable;

    public static DialogLoading getNewInstance() {
        return new DialogLoading();
    }

    @Nullable
    @Override
    public View onCreateView(LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        mContentView = inflater.inflate(R.layout.dialog_loading, container, false);
        dialogLoadingImage = mContentView.findViewById(R.id.dialog_loading_image);
        // The animation is set as the background and then read back through getBackground. The
        // cast below holds only if loading_anim inflates to an AnimationDrawable; otherwise a
        // ClassCastException is thrown.
        dialogLoadingImage.setBackgroundResource(R.drawable.loading_anim);
        animationDrawable = (AnimationDrawable) dialogLoadingImage.getBackground();
        // Started in onCreateView, so the frames run as soon as the dialog is shown.
        animationDrawable.start();
        return mContentView;
    }

}
