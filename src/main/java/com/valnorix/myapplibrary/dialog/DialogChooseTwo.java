/*
 * Shows a title, a message and up to two buttons in a dialog fragment, and reports button taps to
 * an optional listener. The static factory stores the four texts in the fragment arguments.
 * onCreateView reads them back, fills the views, hides any button whose text is the empty string,
 * and wires each button to the matching listener method. Set the listener with setiDialogChooseTwo
 * before the view is built, because onCreateView reads it once to decide whether the dialog can be
 * cancelled. Button taps never dismiss the dialog themselves, so the listener has to.
 */
package com.valnorix.myapplibrary.dialog;

import android.os.Bundle;
import android.support.annotation.Nullable;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import com.valnorix.myapplibrary.R;

public class DialogChooseTwo extends NoTitleDialogFragment {

    /**
     * Each instance keeps its own texts, read from its arguments when the view is built.
     */
    private String mTitle;
    private String mContent;
    private String mLeft;
    private  String mRight;
    private TextView dialogChooseTwoTitle;
    private TextView dialogChooseTwoContent;
    private TextView dialogChooseTwoLeft;
    private TextView dialogChooseTwoRight;
    private View mContentView;
    /**
     * Set through setiDialogChooseTwo. Null is allowed, and then both buttons do nothing when
     * tapped.
     */
    private IDialogChooseTwo iDialogChooseTwo;

    /**
     * Stores the texts in the arguments, so they survive process death and recreation.
     */
    public static DialogChooseTwo getNewInstance(String title,String content,String left,String right) {
        DialogChooseTwo dialogChooseTwo = new DialogChooseTwo();
        Bundle bundle = new Bundle();
        bundle.putString("title", title);
        bundle.putString("content", content);
        bundle.putString("left", left);
        bundle.putString("right", right);
        dialogChooseTwo.setArguments(bundle);
        return dialogChooseTwo;
    }

    @Nullable
    @Override
    public View onCreateView(LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        mContentView = inflater.inflate(R.layout.dialog_choose_two, container, false);
        // getArguments is non-null only when the instance came from getNewInstance. An instance
        // created with new has no arguments, so this call throws.
        mTitle = getArguments().getString("title");
        mContent = getArguments().getString("content");
        mLeft = getArguments().getString("left");
        mRight = getArguments().getString("right");
        dialogChooseTwoTitle = mContentView.findViewById(R.id.dialog_choose_two_title);
        dialogChooseTwoTitle.setText(mTitle);
        dialogChooseTwoContent = mContentView.findViewById(R.id.dialog_choose_two_content);
        dialogChooseTwoContent.setText(mContent);
        dialogChooseTwoLeft = mContentView.findViewById(R.id.dialog_choose_two_left);
        dialogChooseTwoLeft.setText(mLeft);
        // Only an exact "" hides the button. A null text is not equal to "", so a missing key
        // leaves the button visible and blank. For example, passing "" as left makes the left
        // button GONE.
        dialogChooseTwoLeft.setVisibility("".equals(mLeft)?View.GONE:View.VISIBLE);
        dialogChooseTwoLeft.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // The field is read at tap time, so a listener set after the view was built still
                // receives taps.
                if(iDialogChooseTwo!=null){
                    iDialogChooseTwo.leftOnClickListener();
                }
            }
        });
        dialogChooseTwoRight = mContentView.findViewById(R.id.dialog_choose_two_right);
        dialogChooseTwoRight.setText(mRight);
        dialogChooseTwoRight.setVisibility(!"".equals(mRight)?View.VISIBLE:View.GONE);

        dialogChooseTwoRight.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if(iDialogChooseTwo!=null){
                    iDialogChooseTwo.rightOnClickListener();
                }
            }
        });
        // Back press and outside taps cannot close it while a listener is set, so only the listener
        // can; a dialog the system recreated has no listener, so the user can close it.
        setCancelable(iDialogChooseTwo == null);
        return mContentView;
    }

    /**
     * Returns this so the call can chain onto getNewInstance. The listener is kept only in this
     * field, not in the arguments, so a dialog the system recreates has none.
     */
    public DialogChooseTwo setiDialogChooseTwo(IDialogChooseTwo iDialogChooseTwo) {
        this.iDialogChooseTwo = iDialogChooseTwo;
        return this;
    }

    public interface IDialogChooseTwo{
        void leftOnClickListener();
        void rightOnClickListener();
    }
}
