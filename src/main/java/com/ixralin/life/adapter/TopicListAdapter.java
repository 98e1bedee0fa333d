/*
 * Lists topics whose selected state is stored on each Topic object. When type is "1", each row
 * shows a selection circle, and any other type shows a forward arrow. A tap flips the item's flag,
 * redraws every row and then tells the optional listener.
 */
package com.ixralin.life.adapter;

import android.view.View;
import android.widget.ImageView;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.ixralin.life.R;
import com.ixralin.life.bean.Topic;

public class TopicListAdapter extends BaseQuickAdapter<Topic, BaseViewHolder> {

    private String type;
    private ITopicListAdapter iTopicListAdapter;

    public void setiTopicListAdapter(ITopicListAdapter iTopicListAdapter) {
        this.iTopicListAdapter = iTopicListAdapter;
    }

    public TopicListAdapter(String type) {
        super(R.layout.item_topic);
        this.type = type;
    }

    @Override
    protected void convert(BaseViewHolder helper, final Topic item) {
        helper.setText(R.id.item_topic_title, item.getT_title());
        ((ImageView) helper.getView(R.id.item_topic_select)).setImageResource(
                "1".equals(type) ?
                        (item.isSelect() ? R.mipmap.icon_selectedyuan_16 : R.mipmap.icon_sel_none_16)
                        : R.mipmap.btn_next_14);
        helper.getView(R.id.item_topic_root).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // The flag flips even when type is not "1", and other topics are not cleared, so
                // several topics can be selected at once. The listener receives the item already
                // in its new state.
                item.setSelect(!item.isSelect());
                notifyDataSetChanged();
                if (iTopicListAdapter != null) iTopicListAdapter.selectTopic(item);
            }
        });
    }

    public interface ITopicListAdapter {
        void selectTopic(Topic Topic);
    }
}
