/*
 * A DialogFragment base that sets the no-title style in onCreate, before its dialog is built.
 */
package com.valnorix.myapplibrary.dialog;

import android.os.Bundle;
import android.support.v4.app.DialogFragment;

/**
 * 没有标题栏的对话框基类
 */
public class NoTitleDialogFragment extends DialogFragment {

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setStyle(STYLE_NO_TITLE, 0);
    }
}
