/*
 * Shows a two-button confirmation dialog. A static factory stores the message, the two button
 * labels and a cancel flag. onCreateView reads them into the inflated layout and wires the clicks
 * to an optional IDialogTowChoose callback. The values live in static fields, so every instance
 * displays what the most recent getNewInstance call stored, and the factory has to run right
 * before the dialog is shown. The right button always dismisses after its callback, while the left
 * button dismisses only when the cancel flag is true.
 */
package com.ixralin.life.view;

import android.os.Bundle;
import android.support.annotation.Nullable;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import com.ixralin.life.R;

public class DialogTowChoose extends NoTitleDialogFragment {
    private View mContentView;
    /**
     * Static, so all instances share it and each getNewInstance call overwrites it.
     */
    private static String mContent;
    private static String mLeft;
    private static String mRight;
    private static boolean mCancelable;

    private IDialogTowChoose iDialogTowChoose;
    private TextView dialogTwochooseLeft;

    public interface IDialogTowChoose{
        void leftClickListener();
        void rightClickListener();
    }
    /**
     * Sets the cancel flag to true, so the left button also closes the dialog after its callback.
     */
    public static DialogTowChoose getNewInstance(String content,String left,String right){
        DialogTowChoose dialogTowChoose=new DialogTowChoose();
        mContent=content;
        mLeft=left;
        mRight=right;
        mCancelable=true;
        return dialogTowChoose;
    }
    public static DialogTowChoose getNewInstance(String content,String left,String right,boolean mCancelable){
        DialogTowChoose dialogTowChoose=new DialogTowChoose();
        mContent=content;
        mLeft=left;
        mRight=right;
        // Qualified with the class name because the parameter shadows the static field.
        DialogTowChoose.mCancelable=mCancelable;
        return dialogTowChoose;
    }
    @Nullable
    @Override
    public View onCreateView(LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        mContentView=inflater.inflate(R.layout.dialog_twochoose,container,false);
        ((TextView) mContentView.findViewById(R.id.dialog_twochoose_content)).setText(mContent);
        dialogTwochooseLeft = mContentView.findViewById(R.id.dialog_twochoose_left);
        dialogTwochooseLeft.setText(mLeft);
        // The left button gets the filled background and the c_fff53379 text colour only when its
        // label equals this exact literal. Any other label, including null, gets the hollow
        // background and white text.
        dialogTwochooseLeft.setBackgroundResource("退出登录".equals(mLeft)?R.drawable.shape_ffffff_24:R.drawable.hollow_ffffff_24);
        dialogTwochooseLeft.setTextColor(getResources().getColor("退出登录".equals(mLeft)?R.color.c_fff53379:R.color.c_ffffff));
        ((TextView) mContentView.findViewById(R.id.dialog_twochoose_right)).setText(mRight);

        dialogTwochooseLeft.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (iDialogTowChoose!=null){
                    iDialogTowChoose.leftClickListener();
                }
                // With mCancelable false the dialog stays open after the left callback, so the
                // callback or the right button has to close it.
                if (mCancelable){
                    dismiss();
                }
            }
        });
        mContentView.findViewById(R.id.dialog_twochoose_right).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (iDialogTowChoose!=null){
                    iDialogTowChoose.rightClickListener();
                }
                dismiss();
            }
        });
        return mContentView;
    }
    /**
     * Returns this so the call can be chained onto getNewInstance.
     */
    public DialogTowChoose setiDialogTowChoose(IDialogTowChoose iDialogTowChoose){
        this.iDialogTowChoose=iDialogTowChoose;
        return DialogTowChoose.this;
    }
}
