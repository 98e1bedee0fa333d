/*
 * A vertical layout with a content TextView and an expand/collapse toggle, which clips long text
 * to a line limit. setText marks the view for relayout and makes it visible only for non-empty
 * text. The next onMeasure then measures the text unclipped and, only when it has more lines than
 * the limit, shows the toggle and clips the text if collapsed. A toggle click flips mCollapsed,
 * stores it in mCollapsedStatus under the current position and notifies the listener, so
 * setText(text, position) can restore the state when a list reuses the view. Both setText methods
 * need the children created in onFinishInflate.
 */
package com.ixralin.life.view;

import android.annotation.TargetApi;
import android.content.Context;
import android.content.res.TypedArray;
import android.graphics.drawable.Drawable;
import android.os.Build;
import android.support.v4.content.ContextCompat;
import android.text.TextUtils;
import android.util.AttributeSet;
import android.util.SparseBooleanArray;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import jaydenxiao.com.expandabletextview.ExpandableTextView;
import jaydenxiao.com.expandabletextview.R;
import jaydenxiao.com.expandabletextview.UIUtil;

/**
 * 功能描述：带展开收起功能
 */
public class MyExpandableTextView extends LinearLayout {

    private static final int DEFAULT_ANIM_DURATION = 200;
    /**
     * Used when the XML attribute is absent; text with more lines than the limit gets the toggle.
     */
    private static final int MAX_COLLAPSED_LINES = 5;

    protected TextView mTvContent;
    protected TextView mTvExpandCollapse;
    /**
     * True means the text is clipped to mMaxCollapsedLines. setText(text, position) reloads it per
     * position.
     */
    private boolean mCollapsed = true; //default

    private Drawable mExpandDrawable;
    private Drawable mCollapseDrawable;
    private int mCollapsedHeight;
    private int mTextHeightWithMaxLines;
    private int mMaxCollapsedLines;
    private int mMarginBetweenTxtAndBottom;

    private int mPosition;
    /**
     * Maps an adapter position to its collapsed flag, and positions never stored read back as
     * collapsed.
     */
    private SparseBooleanArray mCollapsedStatus;

    private int mAnimationDuration;
    private boolean mAnimating;
    /**
     * Set by setText and cleared in onMeasure, so the line-count work runs once per new text
     * instead of on every measure pass.
     */
    private boolean mRelayout;
    private ExpandableTextView.OnExpandStateChangeListener mListener;

    private String textCollapse;
    private String textExpand;
    private int contentTextColor;
    private float  contentTextSize;
    private int collapseExpandTextColor;
    private float collapseExpandTextSize;
    private int grarity;

    public MyExpandableTextView(Context context) {
        this(context, null);
    }

    public MyExpandableTextView(Context context, AttributeSet attrs) {
        super(context, attrs);
        init(attrs);
    }

    @TargetApi(Build.VERSION_CODES.HONEYCOMB)
    public MyExpandableTextView(Context context, AttributeSet attrs, int defStyle) {
        super(context, attrs, defStyle);
        init(attrs);
    }

    @Override
    public void setOrientation( int orientation) {
        if (LinearLayout.HORIZONTAL == orientation) {
            // Only vertical is accepted, and init sets it itself, so setting horizontal
            // orientation from code throws.
            throw new IllegalArgumentException("ExpandableTextView only supports Vertical Orientation.");
        }
        super.setOrientation(orientation);
    }

    private void init(AttributeSet attrs) {
        mCollapsedStatus = new SparseBooleanArray();
        TypedArray typedArray = getContext().obtainStyledAttributes(attrs, R.styleable.ExpandableTextView);
        // Attributes are read from the library's ExpandableTextView styleable. Missing ones fall
        // back to the constants above or to the app's arrow drawables, strings and colours.
        mMaxCollapsedLines = typedArray.getInt(R.styleable.ExpandableTextView_maxCollapsedLines, MAX_COLLAPSED_LINES);
        mAnimationDuration = typedArray.getInt(R.styleable.ExpandableTextView_animDuration, DEFAULT_ANIM_DURATION);
        mExpandDrawable = typedArray.getDrawable(R.styleable.ExpandableTextView_expandDrawable);
        mCollapseDrawable = typedArray.getDrawable(R.styleable.ExpandableTextView_collapseDrawable);

        textCollapse=typedArray.getString(R.styleable.ExpandableTextView_textCollapse);
        textExpand=typedArray.getString(R.styleable.ExpandableTextView_textExpand);
        if (mExpandDrawable == null) {
            mExpandDrawable = ContextCompat.getDrawable(getContext(), com.ixralin.life.R.drawable.icon_green_arrow_down);
        }
        if (mCollapseDrawable == null) {
            mCollapseDrawable = ContextCompat.getDrawable(getContext(), com.ixralin.life.R.drawable.icon_green_arrow_up);
        }
        if (TextUtils.isEmpty(textCollapse)){
            textCollapse=getContext().getString(com.ixralin.life.R.string.collapse);
        }
        if (TextUtils.isEmpty(textExpand)){
            textExpand=getContext().getString(com.ixralin.life.R.string.expand);
        }

        contentTextColor=typedArray.getColor(R.styleable.ExpandableTextView_contentTextColor,ContextCompat.getColor(getContext(), com.ixralin.life.R.color.gray));
        contentTextSize=typedArray.getDimension(R.styleable.ExpandableTextView_contentTextSize,UIUtil.sp2px(getContext(),14));
        collapseExpandTextColor=typedArray.getColor(R.styleable.ExpandableTextView_collapseExpandTextColor,ContextCompat.getColor(getContext(), com.ixralin.life.R.color.main_color));
        collapseExpandTextSize=typedArray.getDimension(R.styleable.ExpandableTextView_collapseExpandTextSize,UIUtil.sp2px(getContext(),14));
        // The default is the gravity given to the toggle's layout params.
        grarity=typedArray.getInt(R.styleable.ExpandableTextView_collapseExpandGrarity,Gravity.LEFT);
        typedArray.recycle();

        setOrientation(LinearLayout.VERTICAL);
        // Stays hidden until setText receives non-empty text.
        setVisibility(GONE);
    }

    /**
     * @see #findViews()
     */
    @Override
    protected void onFinishInflate() {
        findViews();
    }

    private void findViews() {
        LayoutInflater inflater = (LayoutInflater) getContext()
                .getSystemService(Context.LAYOUT_INFLATER_SERVICE);
            // The content and toggle views exist only after this runs, which Android does when the
            // view is inflated from XML.
            inflater.inflate(com.ixralin.life.R.layout.item_expand_collapse, this);
            mTvContent = findViewById(com.ixralin.life.R.id.expandable_text);
            mTvExpandCollapse = findViewById(com.ixralin.life.R.id.expand_collapse);
        mTvExpandCollapse.setCompoundDrawablesWithIntrinsicBounds(null, null, mCollapsed ? mExpandDrawable : mCollapseDrawable, null);
        mTvExpandCollapse.setText(mCollapsed ? textExpand : textCollapse);
        mTvContent.setTextColor(contentTextColor);
        // The size is set on the Paint in pixels, as returned by getDimension.
        mTvContent.getPaint().setTextSize(contentTextSize);
        mTvExpandCollapse.setTextColor(collapseExpandTextColor);
        mTvExpandCollapse.getPaint().setTextSize(collapseExpandTextSize);
        LayoutParams lp = new LayoutParams (LayoutParams.WRAP_CONTENT, LayoutParams.WRAP_CONTENT);
        lp.gravity=grarity;
        mTvExpandCollapse.setLayoutParams(lp);
        // The toggle flips the state, keeps it for the position and shows all lines or the cut.
        mTvExpandCollapse.setOnClickListener(new OnClickListener() {
            @Override
            public void onClick(View v) {
                mCollapsed = !mCollapsed;
                mCollapsedStatus.put(mPosition, mCollapsed);
                mTvExpandCollapse.setCompoundDrawablesWithIntrinsicBounds(null, null, mCollapsed ? mExpandDrawable : mCollapseDrawable, null);
                mTvExpandCollapse.setText(mCollapsed ? textExpand : textCollapse);
                // Changes maxLines directly without setting mRelayout, so a toggle triggers no new
                // line count in onMeasure.
                mTvContent.setMaxLines(mCollapsed ? mMaxCollapsedLines : Integer.MAX_VALUE);
                if (mListener != null) {
                    mListener.onExpandStateChanged(mTvContent, !mCollapsed);
                }
            }
        });
    }

    /**
     * 不拦截TextView的事件
     */
    @Override
    public boolean onInterceptTouchEvent(MotionEvent ev) {
        // Intercepts touches only while mAnimating is true, so with its default of false, clicks
        // reach the toggle and the text.
        return mAnimating;
    }

    /**
     * @param widthMeasureSpec  width
     * @param heightMeasureSpec height
     */
    @Override
    protected void onMeasure(int widthMeasureSpec, int heightMeasureSpec) {
        // Skips the clipping logic unless new text arrived. While the view is GONE, mRelayout
        // stays true until a later visible measure.
        if (!mRelayout || getVisibility() == GONE) {
            super.onMeasure(widthMeasureSpec, heightMeasureSpec);
            return;
        }
        mRelayout = false;

        // Hides the toggle and removes the line limit so the first measure sees the full text and
        // its true line count.
        mTvExpandCollapse.setVisibility(GONE);
        mTvContent.setMaxLines(Integer.MAX_VALUE);

        super.onMeasure(widthMeasureSpec, heightMeasureSpec);

        // Example with a limit of 5: three lines return here with the toggle hidden. Eight lines
        // continue, so the code records the full height, clips to 5 if collapsed, shows the toggle
        // and measures again.
        if (mTvContent.getLineCount() <= mMaxCollapsedLines) {
            return;
        }

        mTextHeightWithMaxLines = getRealTextViewHeight(mTvContent);

        if (mCollapsed) {
            mTvContent.setMaxLines(mMaxCollapsedLines);
        }

        mTvExpandCollapse.setVisibility(VISIBLE);

        // A second pass, so the measured size covers the clipped text and the now visible toggle.
        super.onMeasure(widthMeasureSpec, heightMeasureSpec);
        // remember the height while collapsed
        if(mCollapsed) {
            //TextView 测量完成时开始布局时回调
            mTvContent.post(new Runnable() {
                @Override
                public void run() {
                    // Posted because getHeight needs a finished layout. The result is the space in
                    // this layout not taken by the text, such as the toggle row.
                    mMarginBetweenTxtAndBottom = getHeight() - mTvContent.getHeight();
                }
            });
            mCollapsedHeight = getMeasuredHeight();
        }
    }

    private static int getRealTextViewHeight(TextView textView) {
        // getLineTop(lineCount) is the bottom of the last line because line tops are indexed from
        // 0. For example, 8 lines of 40 px give 320, plus 10 px of top and bottom compound
        // padding, giving 340. getLayout() is non-null here because of the measure above.
        int textHeight = textView.getLayout().getLineTop(textView.getLineCount());
        int padding = textView.getCompoundPaddingTop() + textView.getCompoundPaddingBottom();
        return textHeight + padding;
    }

    public void setOnExpandStateChangeListener(ExpandableTextView.OnExpandStateChangeListener listener) {
        mListener = listener;
    }

    /**
     * 设置 TextView的内容
     *
     * @see #setText(CharSequence, int) 新调用了该方法，但目的只是为了 显示内容
     */
    public void setText(CharSequence text) {
        mRelayout = true;
        mTvContent.setText(text);
        // Empty or null text hides the whole view.
        setVisibility(TextUtils.isEmpty(text) ? GONE : VISIBLE);
    }

    /**
     * set the content of expandableTextView and restore whether it is collapsed
     *
     * @param position the position of current item in Adapter
     */
    public void setText(CharSequence text, int position) {
        mPosition = position;
        // Positions with no stored state start collapsed.
        mCollapsed = mCollapsedStatus.get(position, true);
        // Stops any animation left over from a previous item before the reused view shows new
        // content.
        clearAnimation();
        mTvExpandCollapse.setCompoundDrawablesWithIntrinsicBounds(null, null, mCollapsed ? mExpandDrawable : mCollapseDrawable, null);
        mTvExpandCollapse.setText(mCollapsed ? textExpand : textCollapse);
        setText(text);
        // Needs layout params, so the view must already have a parent. Resetting to WRAP_CONTENT
        // lets the next measure size the view from the new text.
        getLayoutParams().height = ViewGroup.LayoutParams.WRAP_CONTENT;
        requestLayout();
    }

    public CharSequence getText() {
        // Returns "" before the children are inflated.
        return mTvContent == null ? "" : mTvContent.getText();
    }

    public interface OnExpandStateChangeListener {
        void onExpandStateChanged(TextView textView, boolean isExpanded);
    }

}
