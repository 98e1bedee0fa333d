/*
 * Shows event cards with an image, a name and a count label, and passes taps to an optional
 * listener that takes an event id and a tp id. Each bind calls show on the ImageViewRenSheng and
 * then has Glide load the event image into it.
 */
package com.ixralin.life.adapter;

import android.content.Context;
import android.view.View;

import com.bumptech.glide.Glide;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.ixralin.life.R;
import com.ixralin.life.bean.IndexXGView;
import com.ixralin.life.view.ImageViewRenSheng;

public class XingGuangEVENTRecyclerAdapter extends BaseQuickAdapter<IndexXGView, BaseViewHolder> {

    private Context context;
    /**
     * Reassigned on every convert call, so it refers to the image view of the row bound most
     * recently rather than to any fixed row.
     */
    private ImageViewRenSheng imageViewRenSheng;
    private IXingGuangEVENTRecyclerAdapter iXingGuangEVENTRecyclerAdapter;

    public void setiXingGuangEVENTRecyclerAdapter(IXingGuangEVENTRecyclerAdapter iXingGuangEVENTRecyclerAdapter) {
        this.iXingGuangEVENTRecyclerAdapter = iXingGuangEVENTRecyclerAdapter;
    }

    public XingGuangEVENTRecyclerAdapter(Context context) {
        super(R.layout.item_xingguang_event);
        this.context = context;
    }

    @Override
    protected void convert(BaseViewHolder helper, final IndexXGView item) {
        imageViewRenSheng = helper.getView(R.id.item_xingguang_event_img);
        imageViewRenSheng.show();
        Glide.with(context).load(item.getE_img()).into(imageViewRenSheng);
        helper.setText(R.id.item_xingguang_event_name, item.getE_name());
        // The count is turned into text by string concatenation, and the suffix is added after it.
        helper.setText(R.id.item_xingguang_event_count, item.getE_count() + "点星光");
        helper.getView(R.id.item_xingguang_event_root).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (iXingGuangEVENTRecyclerAdapter != null)
                    iXingGuangEVENTRecyclerAdapter.OnClickListener(item.getE_id(), "");
            }
        });
    }

    public interface IXingGuangEVENTRecyclerAdapter {
        void OnClickListener(String e_id, String tp_id);
    }
}
