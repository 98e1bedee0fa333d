/*
 * Shows a placeholder image and message for empty content, built from an inflated layout added as
 * this FrameLayout's child. All three constructors end in init, so image and content exist before
 * setType is called; setType picks both from a type code and returns this for chaining.
 */
package com.valnorix.myapplibrary.view;

import android.content.Context;
import android.support.annotation.NonNull;
import android.support.annotation.Nullable;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.TextView;

import com.valnorix.myapplibrary.R;

public class EmptyView extends FrameLayout {

    private ImageView image;
    private TextView content;

    public EmptyView(@NonNull Context context) {
        this(context,null);
    }

    public EmptyView(@NonNull Context context, @Nullable AttributeSet attrs) {
        this(context, attrs, 0);
    }

    public EmptyView(@NonNull Context context, @Nullable AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        init();
    }
    private void init(){
        View view = LayoutInflater.from(getContext()).inflate(R.layout.empty_view, null);
        image = view.findViewById(R.id.empty_view_image);
        content = view.findViewById(R.id.empty_view_content);
        addView(view);
        invalidate();
    }

    /**
     * Types "1" and "2" get different images but the same text; any other value, including null,
     * gives image resource 0 and empty text, since equals is called on the literals.
     */
    public  EmptyView setType(String type){
        image.setImageResource(
                "1".equals(type)?R.mipmap.icon_blank_xingqiu_48:
                        "2".equals(type)?R.mipmap.icon_blank_stars_48:
                                "3".equals(type)?R.mipmap.icon_message_blank_48:
                                        "4".equals(type)?R.mipmap.icon_blank_hudongtz_48:0);

        content.setText(
                "1".equals(type)?"这里一片混沌 没有任何星球":
                        "2".equals(type)?"这里一片混沌 没有任何星球":
                                "3".equals(type)?"还没有收到过任何消息":
                                        "4".equals(type)?"这里空空如也":"");

        return this;
    }

}
