/*
 * Binds system-message rows, choosing one of four row layouts by each message's item type. The
 * base multi-item adapter inflates the layout registered for that type, then calls convert.
 * convert fills the shared header fields (little name, time, title) and a content block whose
 * fields and click target depend on the type. The block is shown only when the message has content
 * with an event name. Clicking it opens an event screen, or for type 3 a detail screen, through
 * IntentUtil.
 */
package com.ixralin.life.adapter;

import android.app.Activity;
import android.content.Context;
import android.view.View;
import android.widget.ImageView;

import com.chad.library.adapter.base.BaseMultiItemQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.ixralin.life.R;
import com.ixralin.life.result.IndexMessageSysResult;
import com.ixralin.life.utils.IntentUtil;

import java.util.List;

public class MessageSysListAdapter extends BaseMultiItemQuickAdapter<IndexMessageSysResult,BaseViewHolder> {

    /**
     * Used only as the Activity handed to IntentUtil in the click handlers, so the constructor
     * must receive an Activity; any other Context fails the cast with ClassCastException when a
     * block is clicked.
     */
    private Context context;

    public MessageSysListAdapter(Context context, List<IndexMessageSysResult> data) {

        super(data);

        this.context = context;

        // A message's item type selects the layout registered here, and convert has a case for
        // each of these four types only.
        addItemType(1, R.layout.item_messagesyslist_1);
        addItemType(2, R.layout.item_messagesyslist_2);
        addItemType(3, R.layout.item_messagesyslist_3);
        addItemType(4, R.layout.item_messagesyslist_4);

    }

    @Override
    protected void convert(BaseViewHolder helper, final IndexMessageSysResult item) {
        switch (helper.getItemViewType()){

            case 1:
                helper.setText(R.id.item_messagesyslist_1_little_name,item.getM_little_name());
                helper.setText(R.id.item_messagesyslist_1_time,item.getM_time());
                helper.setText(R.id.item_messagesyslist_1_title,item.getM_title());
                // Both the content object and its e_name must be present before any content field
                // is read; a message without them shows only its header, with the block hidden.
                if(item.getM_content()!=null && item.getM_content().getE_name()!=null){

                    helper.setText(R.id.item_messagesyslist_1_name,item.getM_content().getE_name());
                    helper.setText(R.id.item_messagesyslist_1_name_e,item.getM_content().getE_name());
                    // Shows e_count followed by a fixed text suffix; e_name is written to both the
                    // name and name_e views.
                    helper.setText(R.id.item_messagesyslist_1_count,item.getM_content().getE_count()+"点星光");

                    // Visibility is set on both branches because holders are recycled, so a holder
                    // that last showed a message without content gets its block back to VISIBLE
                    // here.
                    helper.getView(R.id.item_messagesyslist_1_root).setVisibility(View.VISIBLE);
                    // The listener is replaced on every bind, so a recycled row always opens the
                    // event of the message now bound to it.
                    helper.getView(R.id.item_messagesyslist_1_root).setOnClickListener(new View.OnClickListener() {
                        @Override
                        public void onClick(View v) {
                            // Opens the event by e_id with an empty second argument and "0" as the
                            // fourth; case 4 makes the same call, while case 2 passes the topic_id
                            // second.
                            IntentUtil.StartEventActivity((Activity) context,item.getM_content().getE_id(),"","0");
                        }
                    });

                }else {
                    helper.getView(R.id.item_messagesyslist_1_root).setVisibility(View.GONE);
                }


                break;

            case 2:
                helper.setText(R.id.item_messagesyslist_2_little_name,item.getM_little_name());
                helper.setText(R.id.item_messagesyslist_2_time,item.getM_time());
                helper.setText(R.id.item_messagesyslist_2_title,item.getM_title());

                if(item.getM_content()!=null && item.getM_content().getE_name()!=null){

                    helper.setText(R.id.item_messagesyslist_2_name,item.getM_content().getE_name());
                    // Wraps the topic name in hash signs, so a topic named Travel shows as
                    // #Travel#; case 4 shows the same field without them.
                    helper.setText(R.id.item_messagesyslist_2_topic,"#"+item.getM_content().getTopic_name()+"#");

                    helper.getView(R.id.item_messagesyslist_2_root).setVisibility(View.VISIBLE);
                    helper.getView(R.id.item_messagesyslist_2_root).setOnClickListener(new View.OnClickListener() {
                        @Override
                        public void onClick(View v) {
                            IntentUtil.StartEventActivity((Activity) context,item.getM_content().getE_id(),item.getM_content().getTopic_id(),"0");

                        }
                    });

                }else {
                    helper.getView(R.id.item_messagesyslist_2_root).setVisibility(View.GONE);
                }


                break;

            case 3:

                // Sex comes from the message content, or null when there is none. "1" picks the
                // male icon and any other value the female one. The icon is visible only for "1"
                // or "2", so a null or unknown value hides it.
                String sex = item.getM_content()!=null?item.getM_content().getU_sex():null;
                ((ImageView)helper.getView(R.id.item_messagesyslist_3_sex)).setImageResource("1".equals(sex)? R.mipmap.icon_male_14:R.mipmap.icon_famale_14);
                ((ImageView)helper.getView(R.id.item_messagesyslist_3_sex)).setVisibility(("1".equals(sex) || "2".equals(sex))?View.VISIBLE:View.GONE);

                helper.setText(R.id.item_messagesyslist_3_little_name,item.getM_little_name());
                helper.setText(R.id.item_messagesyslist_3_time,item.getM_time());
                helper.setText(R.id.item_messagesyslist_3_title,item.getM_title());

                if(item.getM_content()!=null && item.getM_content().getE_name()!=null){

                    helper.setText(R.id.item_messagesyslist_3_name,item.getM_content().getE_name());
                    helper.setText(R.id.item_messagesyslist_3_username,item.getM_content().getTp_username());
                    helper.setText(R.id.item_messagesyslist_3_content,item.getM_content().getTp_content());

                    helper.getView(R.id.item_messagesyslist_3_root).setVisibility(View.VISIBLE);
                    helper.getView(R.id.item_messagesyslist_3_root).setOnClickListener(new View.OnClickListener() {
                        @Override
                        public void onClick(View v) {
                            // Opens the detail screen keyed by tp_id, with an empty first argument
                            // and 0 as the last, instead of the event screen the other types open.
                            IntentUtil.StartXGDetailActivity((Activity) context,"",item.getM_content().getTp_id(),0);
                        }
                    });



                }else {
                    helper.getView(R.id.item_messagesyslist_3_root).setVisibility(View.GONE);
                }

                break;

            case 4:

                helper.setText(R.id.item_messagesyslist_4_little_name,item.getM_little_name());
                helper.setText(R.id.item_messagesyslist_4_time,item.getM_time());
                helper.setText(R.id.item_messagesyslist_4_title,item.getM_title());

                if(item.getM_content()!=null && item.getM_content().getE_name()!=null){

                    helper.setText(R.id.item_messagesyslist_4_name,item.getM_content().getE_name());
                    helper.setText(R.id.item_messagesyslist_4_topic,item.getM_content().getTopic_name());

                    helper.getView(R.id.item_messagesyslist_4_root).setVisibility(View.VISIBLE);
                    helper.getView(R.id.item_messagesyslist_4_root).setOnClickListener(new View.OnClickListener() {
                        @Override
                        public void onClick(View v) {
                            IntentUtil.StartEventActivity((Activity) context,item.getM_content().getE_id(),"","0");
                        }
                    });

                }else {
                    helper.getView(R.id.item_messagesyslist_4_root).setVisibility(View.GONE);
                }

                break;

            default:
                break;
        }
    }
}
