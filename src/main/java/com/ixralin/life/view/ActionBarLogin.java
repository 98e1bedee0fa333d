/*
 * A reusable title bar for the login screens. The constructor inflates R.layout.actionbar_login
 * into this FrameLayout and binds its five child views to the fields. Callers usually start with
 * reset(), which empties and hides the back image, title, right text and right image, and then
 * chain the setters. Each setter fills its child, makes it visible and returns this. The listener
 * methods only attach click handlers and change no visibility. The getters hand out the raw child
 * views, including the background view, which reset() never touches, for styling the setters do
 * not cover.
 */
package com.ixralin.life.view;

import android.content.Context;
import android.support.annotation.NonNull;
import android.support.annotation.Nullable;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.ixralin.life.R;

public class ActionBarLogin extends FrameLayout {

    @BindView(R.id.actionbar_login_bg)
    View actionbarLoginBg;
    @BindView(R.id.actionbar_login_back)
    ImageView actionbarLoginBack;
    @BindView(R.id.actionbar_login_title)
    TextView actionbarLoginTitle;
    @BindView(R.id.actionbar_login_right)
    TextView actionbarLoginRight;
    /**
     * Shown as the right-hand image: setRightImage, addRightImageListener and getRightImage all
     * work on this field.
     */
    @BindView(R.id.actionbar_login_music)
    ImageView actionbarLoginMusic;

    public ActionBarLogin(@NonNull Context context) {
        // Passes null attributes, so instances created in code take the same path as those
        // inflated from XML.
        this(context, null);
    }

    public ActionBarLogin(@NonNull Context context, @Nullable AttributeSet attrs) {
        this(context, attrs, 0);
    }

    public ActionBarLogin(@NonNull Context context, @Nullable AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        // Inflated with no parent, so the call returns the layout's own root rather than this
        // view. That root is bound first and then attached, so every field is set once the
        // constructor returns.
        View view = LayoutInflater.from(getContext()).inflate(R.layout.actionbar_login, null);
        ButterKnife.bind(this, view);
        addView(view);
    }

    /**
     * 重置ActionBar
     */
    public ActionBarLogin reset() {
        // Resource id 0 clears the drawable; GONE, unlike INVISIBLE, leaves the hidden child
        // taking no layout space.
        actionbarLoginBack.setImageResource(0);
        actionbarLoginBack.setVisibility(View.GONE);

        actionbarLoginTitle.setText("");
        actionbarLoginTitle.setVisibility(View.GONE);

        actionbarLoginRight.setText("");
        actionbarLoginRight.setVisibility(View.GONE);

        actionbarLoginMusic.setImageResource(0);
        actionbarLoginMusic.setVisibility(View.GONE);
        return this;
    }

    /*--------------------------------------显示内容------------------------------------------------*/

    /**
     * 设置ActionBar title
     */
    public ActionBarLogin setTitle(String title) {
        actionbarLoginTitle.setText(title);
        // Showing the view here means a chain like reset().setTitle(t) shows only the title and
        // leaves the back image, right text and right image hidden.
        actionbarLoginTitle.setVisibility(View.VISIBLE);
        return this;
    }

    /**
     * 设置ActionBar backImage
     */
    public ActionBarLogin setBackImage(int image) {
        actionbarLoginBack.setImageResource(image);
        actionbarLoginBack.setVisibility(View.VISIBLE);
        return this;
    }

    /**
     * 增加ActionBar backImage 事件
     */
    public ActionBarLogin addBackImageListener(OnClickListener listener) {
        // Only the handler is set; a back image hidden by reset() stays hidden and cannot be
        // tapped until setBackImage shows it.
        actionbarLoginBack.setOnClickListener(listener);
        return this;
    }

    /**
     * 设置ActionBar rightText
     */
    public ActionBarLogin setRightText(String right) {
        actionbarLoginRight.setText(right);
        actionbarLoginRight.setVisibility(View.VISIBLE);
        return this;
    }

    /**
     * 增加ActionBar rightText 事件
     */
    public ActionBarLogin addRightTextListener(OnClickListener listener) {
        // As with the back image, the handler only fires once setRightText has made the text
        // visible.
        actionbarLoginRight.setOnClickListener(listener);
        return this;
    }

    /**
     * 设置ActionBar rightImage
     */
    public ActionBarLogin setRightImage(int image) {
        actionbarLoginMusic.setImageResource(image);
        actionbarLoginMusic.setVisibility(View.VISIBLE);
        return this;
    }

    /**
     * 增加ActionBar rightImage 事件
     */
    public ActionBarLogin addRightImageListener(OnClickListener listener) {
        actionbarLoginMusic.setOnClickListener(listener);
        return this;
    }

    /*--------------------------------------View------------------------------------------------*/

    public View getBgView() {
        return actionbarLoginBg;
    }

    public ImageView getBackImage() {
        return actionbarLoginBack;
    }

    public TextView getTitle() {
        return actionbarLoginTitle;
    }

    public TextView getRightText() {
        return actionbarLoginRight;
    }

    public ImageView getRightImage() {
        return actionbarLoginMusic;
    }
}
