/*
 * Builds one clickable row per item, holding a TextView and a 16dp icon that starts as the system
 * delete icon. The rows are placed left to right and wrap to a new line when the next one would
 * pass the right padding. onMeasure and onLayout use the same wrap rule and spacing, so the
 * measured size fits where the rows land. The provider may restyle the text and icon. The listener
 * receives the row, its data and its position.
 */
package com.valnorix.myapplibrary.view;

import android.content.Context;
import android.util.AttributeSet;
import android.view.Gravity;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import java.util.List;

/**
 * 标签流式布局：每个标签是文字加一个图标（如删除），排不下时换行
 */
public class MyLabelsView extends ViewGroup {

    public interface LabelTextProvider<T> {
        CharSequence getLabelText(TextView label, int position, T data, ImageView imageView);
    }

    public interface OnLabelClickListener {
        void onLabelClick(LinearLayout label, Object data, int position);
    }

    private OnLabelClickListener onLabelClickListener;
    // gap between labels and between lines, in px
    private final int spacing;

    public MyLabelsView(Context context) {
        this(context, null);
    }

    public MyLabelsView(Context context, AttributeSet attrs) {
        this(context, attrs, 0);
    }

    public MyLabelsView(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        spacing = dp(8);
    }

    public void setOnLabelClickListener(OnLabelClickListener onLabelClickListener) {
        this.onLabelClickListener = onLabelClickListener;
    }

    /**
     * Replaces all labels; the provider styles each label and returns its text.
     */
    public <T> void setLabels(List<T> labels, LabelTextProvider<T> provider) {
        // The old rows and their listeners are dropped first, so repeated calls replace the labels
        // rather than add to them.
        removeAllViews();
        for (int i = 0; i < labels.size(); i++) {
            final int position = i;
            final T data = labels.get(i);
            final LinearLayout label = new LinearLayout(getContext());
            label.setGravity(Gravity.CENTER_VERTICAL);
            label.setPadding(dp(10), dp(4), dp(6), dp(4));
            TextView textView = new TextView(getContext());
            ImageView imageView = new ImageView(getContext());
            imageView.setImageResource(android.R.drawable.ic_delete);
            label.addView(textView);
            label.addView(imageView, new LinearLayout.LayoutParams(dp(16), dp(16)));
            // The provider runs after both views are in the row, so it can change either one. The
            // text it returns overwrites any text it set itself.
            textView.setText(provider.getLabelText(textView, position, data, imageView));
            // position and data are captured per row, so a click reports the values from this
            // call.
            label.setOnClickListener(v -> {
                if (onLabelClickListener != null) {
                    onLabelClickListener.onLabelClick(label, data, position);
                }
            });
            addView(label);
        }
    }

    @Override
    protected void onMeasure(int widthMeasureSpec, int heightMeasureSpec) {
        int maxWidth = MeasureSpec.getSize(widthMeasureSpec) - getPaddingLeft() - getPaddingRight();
        int width = 0, height = 0, lineWidth = 0, lineHeight = 0;
        for (int i = 0; i < getChildCount(); i++) {
            View child = getChildAt(i);
            if (child.getVisibility() == GONE) {
                continue;
            }
            measureChild(child, widthMeasureSpec, heightMeasureSpec);
            int w = child.getMeasuredWidth();
            int h = child.getMeasuredHeight();
            // A row wraps only when the line already holds one, so a row wider than maxWidth still
            // gets a line of its own. Example: with maxWidth 300 and spacing 20, widths 120 and
            // 150 fit (290), and a third row of 50 wraps (360).
            if (lineWidth > 0 && lineWidth + spacing + w > maxWidth) {
                width = Math.max(width, lineWidth);
                height += lineHeight + spacing;
                lineWidth = w;
                lineHeight = h;
            } else {
                lineWidth += (lineWidth > 0 ? spacing : 0) + w;
                lineHeight = Math.max(lineHeight, h);
            }
        }
        // The last line is closed here, because inside the loop a line's height is added only when
        // wrapping.
        width = Math.max(width, lineWidth);
        height += lineHeight;
        // resolveSize caps the wanted size at the parent's AT_MOST or EXACTLY limit.
        setMeasuredDimension(resolveSize(width + getPaddingLeft() + getPaddingRight(), widthMeasureSpec),
                resolveSize(height + getPaddingTop() + getPaddingBottom(), heightMeasureSpec));
    }

    @Override
    protected void onLayout(boolean changed, int l, int t, int r, int b) {
        int right = r - l - getPaddingRight();
        int x = getPaddingLeft(), y = getPaddingTop(), lineHeight = 0;
        for (int i = 0; i < getChildCount(); i++) {
            View child = getChildAt(i);
            if (child.getVisibility() == GONE) {
                continue;
            }
            int w = child.getMeasuredWidth();
            int h = child.getMeasuredHeight();
            // Matches the test in onMeasure: x already includes the left padding and the spacing
            // after the previous row.
            if (x > getPaddingLeft() && x + w > right) {
                x = getPaddingLeft();
                y += lineHeight + spacing;
                lineHeight = 0;
            }
            child.layout(x, y, x + w, y + h);
            // Spacing is added after every row. Trailing spacing at a line's end is never drawn,
            // only tested on the next pass.
            x += w + spacing;
            lineHeight = Math.max(lineHeight, h);
        }
    }

    private int dp(int dp) {
        // Adding 0.5 before truncating rounds to the nearest pixel. For example, 10dp at density
        // 1.75 is 17.5 and becomes 18.
        return (int) (dp * getResources().getDisplayMetrics().density + 0.5f);
    }
}
