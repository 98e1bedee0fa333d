/*
 * Renders a notification list with two row layouts. View types 1, 2 and 3 share item_messagelist
 * and show a post with its comment and like counts, while type 4 uses item_messagelist_4 and shows
 * an event with its starlight count. A tap on a row starts a screen through IntentUtil: a post
 * detail for types 1 to 3 and an event screen for type 4, passing ids from the message.
 */
package com.ixralin.life.adapter;

import android.app.Activity;
import android.content.Context;
import android.view.View;

import com.chad.library.adapter.base.BaseMultiItemQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.ixralin.life.R;
import com.ixralin.life.result.IndexMessageResult;
import com.ixralin.life.utils.IntentUtil;

public class MessageListAdapter extends BaseMultiItemQuickAdapter<IndexMessageResult, BaseViewHolder> {
    private Context context;

    /**
     * @param context 上下文
     */
    public MessageListAdapter(Context context) {
        // Starts with no data; items arrive later through the base adapter, and each item's own
        // view type picks its layout from the map built here.
        super(null);
        this.context = context;
        addItemType(1, R.layout.item_messagelist);
        addItemType(2, R.layout.item_messagelist);
        addItemType(3, R.layout.item_messagelist);
        addItemType(4, R.layout.item_messagelist_4);
    }

    @Override
    protected void convert(BaseViewHolder helper, final IndexMessageResult item) {

        // The view type comes from the item and matches the addItemType keys; a type outside 1 to
        // 4 binds nothing.
        switch (helper.getItemViewType()) {
            case 1:
            case 2:
            case 3:

                helper.setText(R.id.item_messagelist_title, item.getTm_title());

                helper.setText(R.id.item_messagelist_time, item.getTm_time());

                helper.setText(R.id.item_messagelist_name, item.getTm_content().getE_name());
                helper.setText(R.id.item_messagelist_content, item.getTm_content().getTp_content());
                // Joins both counts into one line, e.g. 3 comments and 8 likes give 3 with the
                // comment text, a divider, then 8 with the like text.
                helper.setText(R.id.item_messagelist_value, item.getTm_content().getTp_comment() + "评论    丨    " + item.getTm_content().getTp_like() + "喜欢");
                helper.setTextColor(R.id.item_messagelist_value, context.getResources().getColor(R.color.c_ff8a90ab));

                helper.getView(R.id.item_messagelist_root).setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        // Casts context to Activity, so the adapter must be built with an Activity
                        // or the tap throws ClassCastException; it passes an empty string, the
                        // message's tp id and 0.
                        IntentUtil.StartXGDetailActivity((Activity) context, "", item.getTm_tpid(), 0);
                    }
                });

                break;
            case 4:
                helper.setText(R.id.item_messagelist_4_title, item.getTm_title());
                helper.setText(R.id.item_messagelist_4_time, item.getTm_time());
                helper.setText(R.id.item_messagelist_4_name, item.getTm_content().getE_name());
                helper.setText(R.id.item_messagelist_4_content, item.getTm_content().getE_name());
                // e_count followed by a fixed suffix, e.g. 12 gives 12 and then the suffix text.
                helper.setText(R.id.item_messagelist_4_value, item.getTm_content().getE_count() + "点星光");
                helper.setTextColor(R.id.item_messagelist_4_value, context.getResources().getColor(R.color.c_ff8a90ab));

                helper.getView(R.id.item_messagelist_4_root).setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        // Uses the same Activity cast and opens the screen with the message's
                        // event id, an empty string and '0'.
                        IntentUtil.StartEventActivity((Activity) context, item.getTm_eid(), "", "0");
                    }
                });
                break;
        }
    }
}
