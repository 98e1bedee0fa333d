// Stand-in for venshine's WheelView (com.wx.wheelview.adapter.ArrayWheelAdapter): shows each item's
// toString() centred in a TextView.
package com.wx.wheelview.adapter;

import android.content.Context;
import android.view.Gravity;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

public class ArrayWheelAdapter<T> extends BaseWheelAdapter<T> {

    private final Context mContext;

    public ArrayWheelAdapter(Context context) {
        mContext = context;
    }

    @Override
    protected View bindView(int position, T item, View convertView, ViewGroup parent) {
        // Rows are bare TextViews here; the library's adapter fills its own WheelItem rows.
        TextView text = convertView instanceof TextView ? (TextView) convertView : new TextView(mContext);
        text.setGravity(Gravity.CENTER);
        text.setTextSize(16);
        text.setText(item == null ? "" : item.toString());
        return text;
    }
}
