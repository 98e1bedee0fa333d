// Stand-in for venshine's WheelView (com.wx.wheelview.widget.WheelView): a ListView showing wheelSize
// rows whose centre row is the selection. A scroll snaps to the nearest item, which then becomes the
// selection and is reported; the Holo skin draws a line above and below the centre row. The style's
// colours are used as ARGB values, as the library does. Looping is not supported (callers pass false).
package com.wx.wheelview.widget;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;
import android.graphics.drawable.ColorDrawable;
import android.util.AttributeSet;
import android.view.View;
import android.widget.AbsListView;
import android.widget.ListView;
import android.widget.TextView;

import com.wx.wheelview.adapter.BaseWheelAdapter;

import java.util.ArrayList;
import java.util.List;

public class WheelView<T> extends ListView {

    /**
     * Only None and Holo exist here; the library also offers a Common skin.
     */
    public enum Skin {
        None, Holo
    }

    /**
     * Only three colour fields exist here; the library's style also carries a background colour,
     * text sizes, text alpha and a zoom for the selected text.
     */
    public static class WheelViewStyle {
        public int textColor = Color.GRAY;
        public int selectedTextColor = Color.BLACK;
        public int holoBorderColor = Color.GRAY;
    }

    public interface OnWheelItemSelectedListener<T> {
        void onItemSelected(int position, T t);
    }

    private final int mItemHeight;
    private final Paint mPaint = new Paint();
    private BaseWheelAdapter<T> mAdapter;
    private List<T> mList = new ArrayList<>();
    private int mWheelSize = 3;
    private int mSelection;
    private Skin mSkin = Skin.None;
    private WheelViewStyle mStyle = new WheelViewStyle();
    private OnWheelItemSelectedListener<T> mListener;

    public WheelView(Context context, AttributeSet attrs) {
        super(context, attrs);
        mItemHeight = (int) (40 * getResources().getDisplayMetrics().density);
        mPaint.setStrokeWidth(Math.max(1, getResources().getDisplayMetrics().density));
        setDivider(null);
        setSelector(new ColorDrawable(Color.TRANSPARENT));
        setVerticalScrollBarEnabled(false);
        setOverScrollMode(OVER_SCROLL_NEVER);
        setOnScrollListener(new OnScrollListener() {
            @Override
            public void onScrollStateChanged(AbsListView view, int scrollState) {
                if (scrollState == SCROLL_STATE_IDLE && getChildCount() > 0) {
                    View first = getChildAt(0);
                    int nearest = getFirstVisiblePosition() + (-first.getTop() * 2 > first.getHeight() ? 1 : 0);
                    setSelection(Math.min(nearest, mList.size() - 1));
                }
            }

            @Override
            public void onScroll(AbsListView view, int firstVisibleItem, int visibleItemCount, int totalItemCount) {
                paintRows();
            }
        });
    }

    public void setWheelAdapter(BaseWheelAdapter<T> adapter) {
        mAdapter = adapter;
        update();
        setAdapter(adapter);
    }

    public void setWheelData(List<T> list) {
        mList = list == null ? new ArrayList<T>() : list;
        update();
    }

    public void setWheelSize(int wheelSize) {
        // Any size is accepted here, even ones included, whereas the library throws when the wheel
        // size is even.
        mWheelSize = wheelSize;
        update();
    }

    public void setSkin(Skin skin) {
        mSkin = skin;
        invalidate();
    }

    public void setStyle(WheelViewStyle style) {
        mStyle = style;
        paintRows();
        invalidate();
    }

    public void setLoop(boolean loop) {
    }

    public void setOnWheelItemSelectedListener(OnWheelItemSelectedListener<T> listener) {
        mListener = listener;
    }

    /** Centres item position (the list ignores a negative one) and reports it when it exists. */
    @Override
    public void setSelection(int position) {
        super.setSelection(position);
        if (position >= 0 && position < mList.size()) {
            mSelection = position;
            paintRows();
            if (mListener != null) {
                mListener.onItemSelected(position, mList.get(position));
            }
        }
    }

    private void update() {
        if (mAdapter != null) {
            mAdapter.setData(mList, mWheelSize / 2, mItemHeight);
        }
        requestLayout();
    }

    /** The selected item's row takes selectedTextColor, the others textColor. */
    private void paintRows() {
        for (int i = 0; i < getChildCount(); i++) {
            View row = getChildAt(i);
            if (row instanceof TextView) {
                boolean selected = getFirstVisiblePosition() + i - mWheelSize / 2 == mSelection;
                ((TextView) row).setTextColor(selected ? mStyle.selectedTextColor : mStyle.textColor);
            }
        }
    }

    @Override
    protected void layoutChildren() {
        super.layoutChildren();
        paintRows();
    }

    @Override
    protected void onMeasure(int widthMeasureSpec, int heightMeasureSpec) {
        super.onMeasure(widthMeasureSpec, MeasureSpec.makeMeasureSpec(mItemHeight * mWheelSize, MeasureSpec.EXACTLY));
    }

    @Override
    protected void dispatchDraw(Canvas canvas) {
        super.dispatchDraw(canvas);
        if (mSkin == Skin.Holo) {
            mPaint.setColor(mStyle.holoBorderColor);
            int top = mItemHeight * (mWheelSize / 2);
            canvas.drawLine(0, top, getWidth(), top, mPaint);
            canvas.drawLine(0, top + mItemHeight, getWidth(), top + mItemHeight, mPaint);
        }
    }
}
