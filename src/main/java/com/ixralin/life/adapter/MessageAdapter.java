/*
 * Shows recent conversations in item_message rows, each with a name, unread badge, username, time
 * and last message text. A tap or long press on a row passes its MyRecentContact to the
 * IMessageAdapter set here, and remove takes a contact out by contactId.
 */
package com.ixralin.life.adapter;

import android.content.Context;
import android.view.View;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.ixralin.life.R;
import com.ixralin.life.bean.MyRecentContact;

public class MessageAdapter extends BaseQuickAdapter<MyRecentContact, BaseViewHolder> {
    private Context context;
    private IMessageAdapter iMessageAdapter;

    public MessageAdapter(Context context) {
        super(R.layout.item_message);
        this.context = context;
    }

    @Override
    protected void convert(BaseViewHolder helper, final MyRecentContact item) {
        helper.setText(R.id.item_message_name, item.getName());
        // The count is shown as text, and the badge hides when it is zero or below, e.g. 0 hides
        // it and 3 shows 3.
        helper.setText(R.id.header_message_count, item.getCount() + "");
        helper.getView(R.id.header_message_count).setVisibility(item.getCount() <= 0 ? View.GONE : View.VISIBLE);
        helper.setText(R.id.item_message_username, item.getUsername());
        helper.setText(R.id.item_message_time, item.getTime());
        helper.setText(R.id.item_message_content, item.getContent());
        helper.getView(R.id.item_message_root).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (iMessageAdapter != null)
                    iMessageAdapter.OnClickListener(item);
            }
        });
        helper.getView(R.id.item_message_root).setOnLongClickListener(new View.OnLongClickListener() {
            @Override
            public boolean onLongClick(View v) {
                if (iMessageAdapter != null)
                    iMessageAdapter.OnLongClickListener(item);
                // Returns true even with no listener, so the long press is always consumed and no
                // click follows it.
                return true;
            }
        });
    }

    public void setiMessageAdapter(IMessageAdapter iMessageAdapter) {
        this.iMessageAdapter = iMessageAdapter;
    }

    public interface IMessageAdapter {
        void OnClickListener(MyRecentContact contact);

        void OnLongClickListener(MyRecentContact contact);
    }

    /**
     * Matches by contactId rather than by object, so a different instance of the contact still
     * removes the right row; only the first match is removed.
     */
    public void remove(MyRecentContact item) {
        for (int i = 0; i < mData.size(); i++) {
            if (mData.get(i).getContactId().equals(item.getContactId())) {
                // The backing list is edited directly, so the full refresh is what makes the
                // RecyclerView drop the row.
                mData.remove(i);
                notifyDataSetChanged();
                break;
            }
        }
    }
}
