/*
 * Lists IndexMyXgListResult entries with event name, username, content and time, and passes a tap
 * on a row's send view to the listener set through setiMyXGListAdapter.
 */
package com.ixralin.life.adapter;

import android.content.Context;
import android.view.View;
import android.widget.ImageView;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.ixralin.life.R;
import com.ixralin.life.result.IndexMyXgListResult;
import com.ixralin.life.utils.Preferences;

public class MyXGListAdapter extends BaseQuickAdapter<IndexMyXgListResult,BaseViewHolder> {

    private Context context;
    private IMyXGListAdapter iMyXGListAdapter;

    public MyXGListAdapter(Context context) {
        super(R.layout.item_message_xg);
        this.context = context;
    }

    @Override
    protected void convert(BaseViewHolder helper, final IndexMyXgListResult item) {
        
        helper.setText(R.id.item_message_xg_tpname,item.getE_name());
        helper.setText(R.id.item_message_xg_username,item.getTp_username());
        ((ImageView)helper.getView(R.id.item_message_xg_sex)).setImageResource("1".equals(Preferences.getInstance().getSex())? R.mipmap.icon_male_14:R.mipmap.icon_famale_14);
        // Together with the line above: the sex icon comes from the stored Preferences value, not
        // from the item, so every row shows the same one. "1" gives male and anything else female,
        // and the icon is visible only for "1" or "2".
        helper.getView(R.id.item_message_xg_sex).setVisibility(("1".equals(Preferences.getInstance().getSex()) || "2".equals(Preferences.getInstance().getSex()))?View.VISIBLE:View.GONE);
        helper.setText(R.id.item_message_xg_content,item.getTp_content());
        helper.setText(R.id.item_message_xg_time,item.getTp_time());

        helper.getView(R.id.item_message_xg_send).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Taps made before a listener is set are ignored.
                if(iMyXGListAdapter!=null){

                    iMyXGListAdapter.OnClickListener(item);

                }
            }
        });



    }

    public void setiMyXGListAdapter(IMyXGListAdapter iMyXGListAdapter) {
        this.iMyXGListAdapter = iMyXGListAdapter;
    }

    /**
     * Callback receiving the item whose send view was tapped.
     */
    public interface IMyXGListAdapter{
        void OnClickListener(IndexMyXgListResult item);
    }

}
