/*
 * Shows a dialog for choosing one of three home page options, each tied to a stored preference
 * value of "1", "2" or "0". When the view is built, the row matching the current stored value gets
 * the suffixed label and the highlight color. Tapping a row saves its value, calls the optional
 * listener and closes the dialog. Cancel only closes it. Callers get an instance from
 * getNewInstance and may chain setiDialogSettingMain before showing it.
 */
package com.ixralin.life.view;

import android.os.Bundle;
import android.support.annotation.Nullable;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import com.ixralin.life.R;
import com.ixralin.life.utils.PreferencesJPush;

/**
 * 首页样式设置
 */

public class DialogSettingMain extends NoTitleDialogFragment {
    /**
     * Root of the inflated layout, used to find each row view.
     */
    private View mContentView;
    private String type;

    /**
     * Returns a new dialog with no arguments; the listener is attached afterwards through the
     * setter.
     */
    public static DialogSettingMain getNewInstance() {
        return new DialogSettingMain();
    }

    /**
     * Optional callback; every click handler checks it for null, so showing the dialog without one
     * is allowed.
     */
    private IDialogSettingMain iDialogSettingMain;

    @Nullable
    @Override
    public View onCreateView(final LayoutInflater inflater, @Nullable final ViewGroup container, @Nullable final Bundle savedInstanceState) {
        // Inflated without attaching to the container, because the dialog fragment attaches the
        // returned view itself.
        mContentView = inflater.inflate(R.layout.dialog_settingmain, container, false);

        ((TextView) mContentView.findViewById(R.id.dialog_settingmain_cike)).setText("1".equals(PreferencesJPush.getInstance().getSettingMain()) ? "此刻（默认首页）" : "此刻");
        ((TextView) mContentView.findViewById(R.id.dialog_settingmain_cike)).setTextColor(getResources().getColor("1".equals(PreferencesJPush.getInstance().getSettingMain()) ? R.color.c_ff7a47ff : R.color.c_ff19192f));
        // The value is saved before the callback runs, so a listener that reads the preference
        // already sees the new choice.
        mContentView.findViewById(R.id.dialog_settingmain_cike).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                PreferencesJPush.getInstance().saveSettingMain("1");
                if (iDialogSettingMain != null) iDialogSettingMain.onClick();
                dismiss();
            }
        });
        ((TextView) mContentView.findViewById(R.id.dialog_settingmain_xinghai)).setText("2".equals(PreferencesJPush.getInstance().getSettingMain()) ? "星海（默认首页）" : "星海");
        ((TextView) mContentView.findViewById(R.id.dialog_settingmain_xinghai)).setTextColor(getResources().getColor("2".equals(PreferencesJPush.getInstance().getSettingMain()) ? R.color.c_ff7a47ff : R.color.c_ff19192f));
        // Same flow for value "2": save, notify, dismiss.
        mContentView.findViewById(R.id.dialog_settingmain_xinghai).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                PreferencesJPush.getInstance().saveSettingMain("2");
                if (iDialogSettingMain != null) iDialogSettingMain.onClick();
                dismiss();
            }
        });
        ((TextView) mContentView.findViewById(R.id.dialog_settingmain_rensheng)).setText("0".equals(PreferencesJPush.getInstance().getSettingMain()) ? "人生（默认首页）" : "人生");
        ((TextView) mContentView.findViewById(R.id.dialog_settingmain_rensheng)).setTextColor(getResources().getColor("0".equals(PreferencesJPush.getInstance().getSettingMain()) ? R.color.c_ff7a47ff : R.color.c_ff19192f));
        // Same flow for value "0". A stored value other than "0", "1" or "2" highlights none of
        // the three rows.
        mContentView.findViewById(R.id.dialog_settingmain_rensheng).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                PreferencesJPush.getInstance().saveSettingMain("0");
                if (iDialogSettingMain != null) iDialogSettingMain.onClick();
                dismiss();
            }
        });
        // Cancel neither saves anything nor calls the listener.
        mContentView.findViewById(R.id.dialog_xinghaistylechoose_cancel).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                dismiss();
            }
        });

        return mContentView;
    }

    /**
     * The callback carries no argument, so the listener must read the preference to learn which
     * option was picked.
     */
    public interface IDialogSettingMain {
        void onClick();
    }

    /**
     * Returns this so the call can be chained onto getNewInstance.
     */
    public DialogSettingMain setiDialogSettingMain(IDialogSettingMain iDialogSettingMain) {
        this.iDialogSettingMain = iDialogSettingMain;
        return this;
    }
}
