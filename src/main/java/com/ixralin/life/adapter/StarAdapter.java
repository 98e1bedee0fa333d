/*
 * Lists event images with their names and marks at most one of them as chosen. The choice is kept
 * in the static DialogStar.mIndexEventimgResult, which the dialog and this adapter share. A tap
 * stores the row's item there and rebinds every row, and each bind compares ids against the stored
 * item.
 */
package com.ixralin.life.adapter;

import android.content.Context;
import android.view.View;
import android.widget.ImageView;

import com.bumptech.glide.Glide;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.ixralin.life.R;
import com.ixralin.life.result.IndexEventimgResult;
import com.ixralin.life.view.DialogStar;

public class StarAdapter extends BaseQuickAdapter<IndexEventimgResult, BaseViewHolder> {

    private Context context;

    public StarAdapter(Context context) {
        super(R.layout.item_star);
        this.context = context;
    }

    @Override
    protected void convert(BaseViewHolder helper, final IndexEventimgResult item) {
        Glide.with(context).load(item.getEi_img()).into((ImageView) helper.getView(R.id.item_star_img));
        helper.setText(R.id.item_star_name, item.getEi_name());
        helper.getView(R.id.item_star_root).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Tapping the row that is already chosen keeps it chosen, because there is no
                // toggle.
                DialogStar.mIndexEventimgResult = item;
                notifyDataSetChanged();
            }
        });
        // Rows are matched by Ei_id rather than by object identity. The chosen row hides its name
        // and shows the choose mark, and with nothing chosen every row shows its name. The chosen
        // item's id must be non-null.
        helper.getView(R.id.item_star_name).setVisibility(DialogStar.mIndexEventimgResult != null && DialogStar.mIndexEventimgResult.getEi_id().equals(item.getEi_id()) ? View.GONE : View.VISIBLE);
        helper.getView(R.id.item_star_choose).setVisibility(DialogStar.mIndexEventimgResult != null && DialogStar.mIndexEventimgResult.getEi_id().equals(item.getEi_id()) ? View.VISIBLE : View.GONE);
    }
}
