/*
 * Binds each Event into a row that holds two alternative layouts, a star view and a card view.
 * Which one shows depends on the stored dialog style preference and on the type given at
 * construction. Both layouts are filled on every bind whatever their visibility, so a style change
 * only needs a rebind. Taps pass the whole Event to an optional listener.
 */
package com.ixralin.life.adapter;

import android.content.Context;
import android.view.View;
import android.widget.ImageView;

import com.bumptech.glide.Glide;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.ixralin.life.R;
import com.ixralin.life.bean.Event;
import com.ixralin.life.utils.PreferencesJPush;
import com.ixralin.life.view.ImageViewRenSheng;

public class XingHaiRecyclerAdapter extends BaseQuickAdapter<Event, BaseViewHolder> {

    private Context context;
    private String type;
    private IXingHaiRecyclerAdapter iXingHaiRecyclerAdapter;
    /**
     * Reassigned on every bind, so it refers only to the row bound most recently.
     */
    private ImageViewRenSheng imageViewRenSheng;

    public XingHaiRecyclerAdapter(Context context) {
        super(R.layout.item_xinghai_item);
        this.context = context;
    }

    /**
     * The other constructor leaves type null, and among the type values only "joinevent" changes
     * what this adapter does.
     */
    public XingHaiRecyclerAdapter(Context context, String type) {
        super(R.layout.item_xinghai_item);
        this.context = context;
        this.type = type;
    }

    @Override
    protected void convert(BaseViewHolder helper, final Event item) {

        imageViewRenSheng = helper.getView(R.id.item_xinghai_star_img);

        // The star view shows when the style is "0" or the type is "joinevent", and the card view
        // shows when the style is "1" and the type is not "joinevent". With style "1" and type
        // "joinevent" only the star shows, and with any other style and type neither shows.
        helper.getView(R.id.item_xinghai_star).setVisibility(
                "0".equals(PreferencesJPush.getInstance().getDialogXingHaiStyle()) || "joinevent".equals(type) ?
                        View.VISIBLE : View.GONE);
        Glide.with(context).load(item.getE_img()).into(imageViewRenSheng);
        imageViewRenSheng.show();
        helper.setText(R.id.item_xinghai_star_name, item.getE_name());

        helper.getView(R.id.item_xinghai_card).setVisibility(
                "1".equals(PreferencesJPush.getInstance().getDialogXingHaiStyle()) && !"joinevent".equals(type) ?
                        View.VISIBLE : View.GONE);
        Glide.with(context).load(item.getE_img()).into((ImageView) helper.getView(R.id.item_xinghai_card_img));
        helper.setText(R.id.item_xinghai_card_name, item.getE_name());
        // The count is turned into text by string concatenation, as the card name is set just
        // above, even while the card view is hidden.
        helper.setText(R.id.item_xinghai_card_count, item.getE_count() + "点星光");

        helper.getView(R.id.item_xinghai_root).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (iXingHaiRecyclerAdapter != null) iXingHaiRecyclerAdapter.OnClickListener(item);
            }
        });
    }

    public void setiXingHaiRecyclerAdapter(IXingHaiRecyclerAdapter iXingHaiRecyclerAdapter) {
        this.iXingHaiRecyclerAdapter = iXingHaiRecyclerAdapter;
    }

    public interface IXingHaiRecyclerAdapter {
        void OnClickListener(Event Event);
    }
}
