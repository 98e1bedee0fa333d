/*
 * Shows a dialog fragment whose image plays the loading_anim frame animation, started as soon as
 * the view is built.
 */
package com.valnorix.myapplibrary.dialog;

import android.graphics.drawable.AnimationDrawable;
import android.os.Bundle;
import android.support.annotation.Nullable;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;

import com.valnorix.myapplibrary.R;

public class DialogLoading extends NoTitleDialogFragment {

    private ImageView dialogLoadingImage;
    private View mContentView;
    private AnimationDrawable animationDrawable;

    public static DialogLoading getNewInstance() {
        return new DialogLoading();
    }

    @Nullable
    @Override
    public View onCreateView(LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        mContentView = inflater.inflate(R.layout.dialog_loading, container, false);
        dialogLoadingImage = mContentView.findViewById(R.id.dialog_loading_image);
        dialogLoadingImage.setBackgroundResource(R.drawable.loading_anim);
        // The cast requires loading_anim to be an animation-list drawable. Any other drawable type
        // throws ClassCastException here.
        animationDrawable = (AnimationDrawable) dialogLoadingImage.getBackground();
        // Runs on every view build, so a recreated dialog starts its animation again.
        animationDrawable.start();
        return mContentView;
    }
}
