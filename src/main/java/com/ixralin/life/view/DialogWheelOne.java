/*
 * Shows a one-column wheel picker over a list of strings and reports the chosen string through
 * IDialogTime on confirm. The factory stores the list in a static field, and onCreateView hands it
 * to the WheelView with a Holo skin and custom colours. The selection listener keeps the current
 * index in mPosition, which the confirm click reads back. The list must not change between showing
 * and confirming, because confirm indexes into it.
 */
package com.ixralin.life.view;

import android.os.Bundle;
import android.support.annotation.Nullable;
import android.support.v4.content.ContextCompat;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.ixralin.life.R;
import com.wx.wheelview.adapter.ArrayWheelAdapter;
import com.wx.wheelview.widget.WheelView;

import java.util.List;

public class DialogWheelOne extends NoTitleDialogFragment {
    @BindView(R.id.dialog_wheel_one)
    WheelView dialogTimeOne;
    private View mContentView;
    private WheelView.WheelViewStyle style;
    /**
     * Static, so every instance shows the list passed to the latest getNewInstance call.
     */
    private static List<String> mStringList;
    /**
     * Starts at 0, so confirming without scrolling returns the first entry. With an empty list,
     * mStringList.get(0) throws IndexOutOfBoundsException.
     */
    private int mPosition;

    private IDialogTime iDialogTime;

    public interface IDialogTime {
        void confirm(String text);
    }

    public static DialogWheelOne getNewInstance(List<String> stringList) {
        mStringList = stringList;
        return new DialogWheelOne();
    }

    @Nullable
    @Override
    public View onCreateView(LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        mContentView = inflater.inflate(R.layout.dialog_wheel_one, container, false);
        ButterKnife.bind(this, mContentView);
        style = new WheelView.WheelViewStyle();
        style.selectedTextColor = ContextCompat.getColor(getContext(), R.color.c_ff19192f);
        style.textColor = ContextCompat.getColor(getContext(), R.color.c_4019192f);
        style.holoBorderColor = ContextCompat.getColor(getContext(), R.color.c_ff8A90AB);
        dialogTimeOne.setWheelAdapter(new ArrayWheelAdapter(getContext()));
        dialogTimeOne.setSkin(WheelView.Skin.Holo);
        dialogTimeOne.setWheelData(mStringList);
        dialogTimeOne.setStyle(style);
        // Shows five rows at once, and with looping off the wheel does not wrap from the last
        // entry back to the first.
        dialogTimeOne.setWheelSize(5);
        dialogTimeOne.setLoop(false);

        dialogTimeOne.setOnWheelItemSelectedListener(new WheelView.OnWheelItemSelectedListener() {
            @Override
            public void onItemSelected(int position, Object o) {
                mPosition = position;
            }
        });
        return mContentView;
    }

    @OnClick({R.id.dialog_time_cancel, R.id.dialog_time_confirm})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.dialog_time_cancel:
                dismiss();
                break;
            case R.id.dialog_time_confirm:
                if (iDialogTime != null) {
                    // The callback runs before dismiss, and with no callback set, confirm only
                    // closes the dialog.
                    iDialogTime.confirm(mStringList.get(mPosition));
                }
                dismiss();
                break;
        }
    }

    public DialogWheelOne setiDialogTime(IDialogTime iDialogTime) {
        this.iDialogTime = iDialogTime;
        return DialogWheelOne.this;
    }
}
