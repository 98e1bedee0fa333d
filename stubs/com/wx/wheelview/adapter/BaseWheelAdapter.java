// Stand-in for venshine's WheelView (com.wx.wheelview.adapter.BaseWheelAdapter): the rows of a
// WheelView, with blank rows before and after the items so the first and last can reach the centre.
package com.wx.wheelview.adapter;

import android.view.View;
import android.view.ViewGroup;
import android.widget.AbsListView;
import android.widget.BaseAdapter;

import java.util.ArrayList;
import java.util.List;

public abstract class BaseWheelAdapter<T> extends BaseAdapter {

    private List<T> mList = new ArrayList<>();
    private int mPadding;
    private int mItemHeight;

    /** Called by WheelView: the items, the blank rows on each side and the row height in pixels. */
    public void setData(List<T> list, int padding, int itemHeight) {
        mList = list == null ? new ArrayList<T>() : list;
        mPadding = padding;
        mItemHeight = itemHeight;
        notifyDataSetChanged();
    }

    @Override
    public int getCount() {
        return mList.size() + 2 * mPadding;
    }

    /** The item at a row, null for the blank rows. */
    @Override
    public T getItem(int position) {
        int index = position - mPadding;
        return index >= 0 && index < mList.size() ? mList.get(index) : null;
    }

    @Override
    public long getItemId(int position) {
        return position;
    }

    @Override
    public View getView(int position, View convertView, ViewGroup parent) {
        View view = bindView(position - mPadding, getItem(position), convertView, parent);
        view.setLayoutParams(new AbsListView.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, mItemHeight));
        return view;
    }

    /** item is null for a blank row. */
    protected abstract View bindView(int position, T item, View convertView, ViewGroup parent);
}
