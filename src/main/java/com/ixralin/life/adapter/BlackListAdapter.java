/*
 * Lists BlackListResult entries in item_blacklist rows, each showing the user name and the time. A
 * long press hands the entry to the listener set through setBlackListAdapter. removeUser takes an
 * entry out of the list by matching its b_id.
 */
package com.ixralin.life.adapter;

import android.content.Context;
import android.view.View;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.ixralin.life.R;
import com.ixralin.life.result.BlackListResult;

/**
 * 用户黑名单
 */

public class BlackListAdapter extends BaseQuickAdapter<BlackListResult, BaseViewHolder> {

    public interface IBlackListAdapter {
        /**
         * 长按事件
         *
         * @param mBlackListResult
         */
        void OnLongClickListener(BlackListResult mBlackListResult);
    }

    private Context context;

    public BlackListAdapter(Context context) {
        super(R.layout.item_blacklist);
        this.context = context;
    }

    @Override
    protected void convert(BaseViewHolder helper, final BlackListResult item) {
        helper.getView(R.id.item_blacklist_root).setOnLongClickListener(new View.OnLongClickListener() {
            @Override
            public boolean onLongClick(View v) {
                // Consumes the long press only when a listener is set; without one it returns
                // false so the press is not marked handled.
                if (blackListAdapter != null) {
                    blackListAdapter.OnLongClickListener(item);
                    return true;
                }
                return false;
            }
        });
        helper.setText(R.id.item_blacklist_name, item.getU_name());
        helper.setText(R.id.item_blacklist_time, item.getB_time());

    }

    private IBlackListAdapter blackListAdapter;

    public void setBlackListAdapter(IBlackListAdapter blackListAdapter) {
        this.blackListAdapter = blackListAdapter;
    }

    /**
     * 移除某个人的黑名单信息
     *
     * @param mBlackListResult
     */
    public void removeUser(BlackListResult mBlackListResult) {
        // Removes only the first entry whose b_id equals the given one, then redraws the whole
        // list; with no match nothing changes.
        for (int i = 0; i < mData.size(); i++) {
            if (mData.get(i).getB_id().equals(mBlackListResult.getB_id())) {
                mData.remove(i);
                notifyDataSetChanged();
                break;
            }
        }
    }
}
