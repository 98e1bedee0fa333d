/*
 * Shows one starlight entry per row with the event name, the day and week, an optional festival
 * label and a privacy mark. Taps pass the event id and tp id to an optional listener. Every value
 * shown comes from the bound IndexXGView, and the adapter keeps no state other than its context
 * and listener.
 */
package com.ixralin.life.adapter;

import android.content.Context;
import android.text.TextUtils;
import android.view.View;
import android.widget.ImageView;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.ixralin.life.R;
import com.ixralin.life.bean.IndexXGView;

public class XingGuangXGRecyclerAdapter extends BaseQuickAdapter<IndexXGView, BaseViewHolder> {

    private Context context;
    private IXingGuangXGRecyclerAdapter iXingGuangXGRecyclerAdapter;

    public void setiXingGuangXGRecyclerAdapter(IXingGuangXGRecyclerAdapter iXingGuangXGRecyclerAdapter) {
        this.iXingGuangXGRecyclerAdapter = iXingGuangXGRecyclerAdapter;
    }

    public XingGuangXGRecyclerAdapter(Context context) {
        super(R.layout.item_xingguang_xingguang);
        this.context = context;
    }

    /**
     * A Tp_isopen of "2" selects the alternate star icon and shows the isopen mark. Any other
     * value, null included, gives the plain star with the mark hidden. Putting the constant first
     * in equals keeps null from throwing.
     */
    @Override
    protected void convert(BaseViewHolder helper, final IndexXGView item) {
        ((ImageView) helper.getView(R.id.item_xingguang_xingguang_img))
                .setImageResource("2".equals(item.getTp_isopen()) ? R.mipmap.icon_star_simi_76 : R.mipmap.icon_star_76);
        helper.getView(R.id.item_xingguang_xingguang_isopen).setVisibility("2".equals(item.getTp_isopen()) ? View.VISIBLE : View.GONE);
        helper.setText(R.id.item_xingguang_xingguang_name, item.getE_name());
        // Day and week are joined by string concatenation, so a null reference in either part
        // shows as the text null, for example "12/null".
        helper.setText(R.id.item_xingguang_xingguang_day_week, item.getDay() + "/" + item.getWeek());
        helper.setText(R.id.item_xingguang_xingguang_festival, item.getFestival());
        // The festival text is set first and then hidden when it is null or empty.
        helper.setVisible(R.id.item_xingguang_xingguang_festival, !TextUtils.isEmpty(item.getFestival()));
        helper.getView(R.id.item_xingguang_xingguang_root).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (iXingGuangXGRecyclerAdapter != null)
                    iXingGuangXGRecyclerAdapter.OnClickListener(item.getE_id(), item.getTp_id());
            }
        });
    }

    public interface IXingGuangXGRecyclerAdapter {
        void OnClickListener(String e_id, String tp_id);
    }
}
