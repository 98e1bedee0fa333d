/*
 * Shows a grid of picked image paths in which the entry equal to Config.IMAGE_ITEM_ADD becomes the
 * tile that asks for a new picture. Add, view and delete actions go to an optional
 * IReportImageAdapter listener, which owns the list and decides what each action does. The delete
 * badge shows only on real images and only while havaDelete is true.
 */
package com.ixralin.life.adapter;

import android.content.Context;
import android.view.View;
import android.widget.ImageView;

import com.bumptech.glide.Glide;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.ixralin.life.R;
import com.ixralin.life.utils.Config;

/**
 * Binds image paths plus a sentinel Config.IMAGE_ITEM_ADD entry that shows the add-picture tile.
 */
public class SquareImageAdapter extends BaseQuickAdapter<String, BaseViewHolder> {

    private Context mContext;
    private IReportImageAdapter iReportImageAdapter;
    /**
     * Defaults to true, and setHavaDelete affects only rows bound after the change, so rows
     * already on screen keep their badge state until they are bound again.
     */
    private boolean havaDelete = true;

    public void setiReportImageAdapter(IReportImageAdapter iReportImageAdapter) {
        this.iReportImageAdapter = iReportImageAdapter;
    }

    public void setHavaDelete(boolean havaDelete) {
        this.havaDelete = havaDelete;
    }

    public SquareImageAdapter(Context mContext) {
        super(R.layout.item_image);
        this.mContext = mContext;
    }

    @Override
    protected void convert(BaseViewHolder helper, String item) {
        // Every item must be non-null, because equals is called on each one.
        if (item.equals(Config.IMAGE_ITEM_ADD)) {
            helper.setImageResource(R.id.item_image_image, R.mipmap.icon_sczp_72);
            helper.getView(R.id.item_image_image).setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    if (iReportImageAdapter != null) iReportImageAdapter.chooseImage();
                }
            });
        } else {
            Glide.with(mContext).load(item).into((ImageView) helper.getView(R.id.item_image_image));
            helper.getView(R.id.item_image_image).setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    // The position is read with getLayoutPosition when the tap happens rather than
                    // when the row is bound, so the index stays current after earlier rows are
                    // removed; removeImage below does the same.
                    if (iReportImageAdapter != null)
                        iReportImageAdapter.lookImage(helper.getLayoutPosition());
                }
            });
            helper.getView(R.id.item_image_delete).setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    if (iReportImageAdapter != null)
                        iReportImageAdapter.removeImage(helper.getLayoutPosition());
                }
            });
        }
        // The sentinel tile never shows a delete badge, even when havaDelete is true.
        helper.setVisible(R.id.item_image_delete, havaDelete && !item.equals(Config.IMAGE_ITEM_ADD));
    }

    public interface IReportImageAdapter {
        void removeImage(int Position);

        void lookImage(int Position);

        void chooseImage();
    }
}
