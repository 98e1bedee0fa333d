/*
 * Binds IndexGuestListResult messages to item_guest rows, showing the author, an optional reply
 * target, the content and the time. Long press, chat and reply actions each pass the row's message
 * to the listener set through setiIndexGuestListAdapter. removeGuest deletes a message by matching
 * its tpg_id.
 */
package com.ixralin.life.adapter;

import android.content.Context;
import android.view.View;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.ixralin.life.R;
import com.ixralin.life.result.IndexGuestListResult;

/**
 * 主页面留言列表
 */

public class IndexGuestListAdapter extends BaseQuickAdapter<IndexGuestListResult, BaseViewHolder> {

    public interface IIndexGuestListAdapter {
        //长按事件
        void onLongClick(IndexGuestListResult mIndexGuestListResult);

        /**
         * 跟某人进行留言会话
         */
        void chat(IndexGuestListResult mIndexGuestListResult);

        /**
         * 回复留言
         */
        void reply(IndexGuestListResult mIndexGuestListResult);
    }

    private Context mContext;

    public IndexGuestListAdapter(Context mContext) {
        super(R.layout.item_guest);
        this.mContext = mContext;
    }

    @Override
    protected void convert(BaseViewHolder helper, final IndexGuestListResult item) {
        // The row where mData.indexOf finds the item gets a rounded-bottom shape when it is the
        // last one; every other row gets a plain white color.
        helper.setBackgroundRes(R.id.item_guest_root, (mData.indexOf(item) == (mData.size() - 1)) ? R.drawable.shape_ffffff_0_0_8_8 : R.color.c_ffffff);
        helper.getView(R.id.item_guest_root).setOnLongClickListener(new View.OnLongClickListener() {
            @Override
            public boolean onLongClick(View v) {
                if (iIndexGuestListAdapter != null)
                    iIndexGuestListAdapter.onLongClick(item);
                return true;
            }
        });
        helper.setText(R.id.item_guest_username, item.getTpg_username());
        // The author name is colored c_ff4160ff when the writer's uid equals the item's tp_uid,
        // and c_ff373f5d otherwise.
        helper.setTextColor(R.id.item_guest_username, mContext.getResources().getColor(item.getTp_uid().equals(item.getTpg_uid()) ? R.color.c_ff4160ff : R.color.c_ff373f5d));
        helper.setText(R.id.item_guest_replyname, item.getReplyname());
        // The reply label shows only when a reply name is present, so a top-level message shows no
        // label.
        helper.setVisible(R.id.item_guest_replylabel, !"".equals(item.getReplyname()));
        helper.setText(R.id.item_guest_content, item.getTpg_content());
        helper.setText(R.id.item_guest_time, item.getTpg_time());
        helper.getView(R.id.item_guest_chat).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (iIndexGuestListAdapter != null)
                    iIndexGuestListAdapter.chat(item);
            }
        });
        helper.getView(R.id.item_guest_reply).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (iIndexGuestListAdapter != null)
                    iIndexGuestListAdapter.reply(item);
            }
        });
    }

    private IIndexGuestListAdapter iIndexGuestListAdapter;

    public void setiIndexGuestListAdapter(IIndexGuestListAdapter iIndexGuestListAdapter) {
        this.iIndexGuestListAdapter = iIndexGuestListAdapter;
    }

    /**
     * Removes only the first message whose tpg_id matches, through the base adapter's remove, then
     * redraws the list; with no match nothing changes.
     */
    public void removeGuest(IndexGuestListResult mIndexGuestListResult) {
        for (int i = 0; i < mData.size(); i++) {
            if (mData.get(i).getTpg_id().equals(mIndexGuestListResult.getTpg_id())) {
                remove(i);
                notifyDataSetChanged();
                break;
            }
        }
    }

}
