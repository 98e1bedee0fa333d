/*
 * Shows a small dialog whose first row is labelled from a stored preference. A click on that row
 * is forwarded to IDialogXingHaiStyleChoose before the dialog closes, while the cancel row only
 * closes it.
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

public class DialogXingHaiStyleChoose extends NoTitleDialogFragment {
    private View mContentView;
    private String type;
    public static DialogXingHaiStyleChoose getNewInstance() {
        return new DialogXingHaiStyleChoose();
    }
    @Nullable
    @Override
    public View onCreateView(LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        mContentView=inflater.inflate(R.layout.dialog_xinghaistylechoose,container,false);
        ((TextView) mContentView.findViewById(R.id.dialog_xinghaistylechoose_pattern)).setText("0".equals(PreferencesJPush.getInstance().getDialogXingHaiStyle())?"卡片模式":"星球模式");
        mContentView.findViewById(R.id.dialog_xinghaistylechoose_pattern).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (iDialogXingHaiStyleChoose!=null){
                    iDialogXingHaiStyleChoose.XingHaiStyleChooseListener();
                }
                // Dismisses whether or not a callback is set, so this click always closes the
                // dialog.
                dismiss();
            }
        });
        mContentView.findViewById(R.id.dialog_xinghaistylechoose_cancel).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                dismiss();
            }
        });
        return mContentView;
    }
    private IDialogXingHaiStyleChoose iDialogXingHaiStyleChoose;
    public interface IDialogXingHaiStyleChoose{
        void XingHaiStyleChooseListener();
    }
    /**
     * Has to be called before the row is clicked. Returns this for chaining after getNewInstance.
     */
    public DialogXingHaiStyleChoose setiDialogXingHaiStyleChoose(IDialogXingHaiStyleChoose iDialogXingHaiStyleChoose){
        this.iDialogXingHaiStyleChoose=iDialogXingHaiStyleChoose;
        return DialogXingHaiStyleChoose.this;
    }
}
