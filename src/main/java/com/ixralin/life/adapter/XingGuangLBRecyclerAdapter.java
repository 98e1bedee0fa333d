/*
 * Binds a list of event posts showing the event name, author, sex icon, time and content. A tap
 * gives the event id and the post's tp id to an optional listener. No images are loaded in this
 * adapter, so a row's look depends only on its text fields and the two sex icons.
 */
package com.ixralin.life.adapter;

import android.content.Context;
import android.view.View;
import android.widget.ImageView;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.ixralin.life.R;
import com.ixralin.life.bean.IndexXGView;

public class XingGuangLBRecyclerAdapter extends BaseQuickAdapter<IndexXGView, BaseViewHolder> {

    private Context context;
    private IXingGuangLBRecyclerAdapter iXingGuangLBRecyclerAdapter;

    public void setiXingGuangLBRecyclerAdapter(IXingGuangLBRecyclerAdapter iXingGuangLBRecyclerAdapter) {
        this.iXingGuangLBRecyclerAdapter = iXingGuangLBRecyclerAdapter;
    }


    public XingGuangLBRecyclerAdapter(Context context) {
        super(R.layout.item_xingguang_liebiao);
        this.context = context;
    }

    /**
     * Sex "1" picks the male icon and any other value picks the female one. The visibility call
     * that follows hides the icon unless the value is "1" or "2", so null or "0" leaves no icon at
     * all. Putting the constant first in equals keeps a null sex from throwing.
     */
    @Override
    protected void convert(BaseViewHolder helper, final IndexXGView item) {
        helper.setText(R.id.item_xingguang_liebiao_name, item.getE_name());
        helper.setText(R.id.item_xingguang_liebiao_username, item.getTp_username());
        ((ImageView) helper.getView(R.id.item_xingguang_liebiao_sex))
                .setImageResource("1".equals(item.getU_sex()) ? R.mipmap.icon_male_14 : R.mipmap.icon_famale_14);
        ((ImageView) helper.getView(R.id.item_xingguang_liebiao_sex))
                .setVisibility(("1".equals(item.getU_sex()) || "2".equals(item.getU_sex())) ? View.VISIBLE : View.GONE);
        helper.setText(R.id.item_xingguang_liebiao_time, item.getTp_time());
        helper.setText(R.id.item_xingguang_liebiao_content, item.getTp_content());
        helper.getView(R.id.item_xingguang_liebiao_root).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (iXingGuangLBRecyclerAdapter != null)
                    iXingGuangLBRecyclerAdapter.OnClickListener(item.getE_id(), item.getTp_id());
            }
        });
    }

    public interface IXingGuangLBRecyclerAdapter {
        void OnClickListener(String e_id, String tp_id);
    }
}
