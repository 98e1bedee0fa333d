/*
 * Shows the dialog_loading_avi layout in a dialog fragment that back press and outside taps cannot
 * close, so only an explicit dismiss removes it.
 */
package com.valnorix.myapplibrary.dialog;

import android.os.Bundle;
import android.support.annotation.Nullable;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import com.valnorix.myapplibrary.R;

public class DialogLoadingAvi extends NoTitleDialogFragment {

    private View mContentView;

    public static DialogLoadingAvi getNewInstance() {
        return new DialogLoadingAvi();
    }

    @Nullable
    @Override
    public View onCreateView(LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        mContentView = inflater.inflate(R.layout.dialog_loading_avi, container, false);
        // Set on every view build, so a dialog the system recreates also stays non-cancelable.
        setCancelable(false);
        return mContentView;
    }
}
