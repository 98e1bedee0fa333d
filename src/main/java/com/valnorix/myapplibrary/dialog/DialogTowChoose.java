/*
 * Shows a message with two buttons in a dialog fragment and reports taps to an optional listener.
 * The factories save the three texts and a flag in the arguments, and onCreateView reads them back
 * and wires the buttons. The right button always dismisses after calling its listener method. The
 * left button dismisses only when the flag is true. A left text equal to one fixed string gets a
 * different background and text color.
 */
package com.valnorix.myapplibrary.dialog;

import android.os.Bundle;
import android.support.annotation.Nullable;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import com.valnorix.myapplibrary.R;

public class DialogTowChoose extends NoTitleDialogFragment {

    /**
     * Each instance keeps its own texts and cancel flag, read from its arguments when the view is
     * built.
     */
    private String mContent;
    private String mLeft;
    private String mRight;
    /**
     * Never passed to setCancelable. It only decides whether a tap on the left button also
     * dismisses the dialog.
     */
    private boolean mCancelable;
    private View mContentView;
    private IDialogTowChoose iDialogTowChoose;
    private TextView dialogTwochooseLeft;

    public static DialogTowChoose getNewInstance(String content,String left,String right) {
        // The three-argument overload always sets the flag to true.
        return getNewInstance(content, left, right, true);
    }

    /**
     * Chain setiDialogTowChoose onto the result. A listener set after onCreateView still works,
     * because the click handlers read the field at tap time.
     */
    public static DialogTowChoose getNewInstance(String content,String left,String right,boolean cancelable) {
        DialogTowChoose dialogTowChoose = new DialogTowChoose();
        Bundle bundle = new Bundle();
        bundle.putString("content", content);
        bundle.putString("left", left);
        bundle.putString("right", right);
        bundle.putBoolean("cancelable", cancelable);
        dialogTowChoose.setArguments(bundle);
        return dialogTowChoose;
    }

    @Nullable
    @Override
    public View onCreateView(LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        mContentView = inflater.inflate(R.layout.dialog_twochoose, container, false);
        mContent = getArguments().getString("content");
        mLeft = getArguments().getString("left");
        mRight = getArguments().getString("right");
        // getBoolean returns false for a missing key, so arguments without "cancelable" make the
        // left button leave the dialog open.
        mCancelable = getArguments().getBoolean("cancelable");
        ((TextView)mContentView.findViewById(R.id.dialog_twochoose_content)).setText(mContent);
        dialogTwochooseLeft = mContentView.findViewById(R.id.dialog_twochoose_left);
        dialogTwochooseLeft.setText(mLeft);
        // Styles the left button by comparing its text with one fixed string. An equal text gets
        // shape_ffffff_24 with color c_fff53379. Anything else, null included, gets
        // hollow_ffffff_24 with c_ffffff.
        dialogTwochooseLeft.setBackgroundResource("退出登录".equals(mLeft)?R.drawable.shape_ffffff_24:R.drawable.hollow_ffffff_24);
        dialogTwochooseLeft.setTextColor(getResources().getColor("退出登录".equals(mLeft)? R.color.c_fff53379:R.color.c_ffffff));
        ((TextView)mContentView.findViewById(R.id.dialog_twochoose_right)).setText(mRight);
        dialogTwochooseLeft.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if(iDialogTowChoose!=null){
                    iDialogTowChoose.leftClickListener();
                }
                // With the flag false, the dialog stays open unless the listener dismisses it
                // itself.
                if(mCancelable){
                    dismiss();
                }
            }
        });
        mContentView.findViewById(R.id.dialog_twochoose_right).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if(iDialogTowChoose!=null){
                    iDialogTowChoose.rightClickListener();
                }
                // Runs after the listener returns, whatever the flag is and whether or not a
                // listener is set.
                dismiss();
            }
        });
        return mContentView;
    }

    /**
     * Chaining setter. The listener is not stored in the arguments, so a dialog the system
     * recreates has none.
     */
    public DialogTowChoose setiDialogTowChoose(IDialogTowChoose iDialogTowChoose) {
        this.iDialogTowChoose = iDialogTowChoose;
        return this;
    }

    public interface IDialogTowChoose{
        void leftClickListener();
        void rightClickListener();
    }
}
