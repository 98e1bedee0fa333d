/*
 * Binds image items into cells that are always the same width, with each cell's height following
 * the item's parsed aspect ratio. It loads the picture with Glide and passes taps to an optional
 * listener set through setiScaleImageAdapter. The cell size is set in convert before the image
 * load starts.
 */
package com.ixralin.life.adapter;

import android.content.Context;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;

import com.bumptech.glide.Glide;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.ixralin.life.R;
import com.ixralin.life.bean.TpImg;
import com.ixralin.life.utils.DensityUtil;

public class ScaleImageAdapter extends BaseQuickAdapter<TpImg, BaseViewHolder> {

    private IScaleImageAdapter iScaleImageAdapter;
    /**
     * Refers only to the view of the row bound most recently, because convert reassigns it on
     * every call, as it does scale.
     */
    private ImageView item_image_scale;
    private double scale;

    public void setiScaleImageAdapter(IScaleImageAdapter iScaleImageAdapter) {
        this.iScaleImageAdapter = iScaleImageAdapter;
    }

    public ScaleImageAdapter(Context mContext) {
        super(R.layout.item_image_scale);
        // Assigns the context field inherited from BaseQuickAdapter, which convert uses for the
        // pixel conversion and for Glide.
        this.mContext = mContext;
    }

    @Override
    protected void convert(BaseViewHolder helper, TpImg item) {
        item_image_scale = helper.getView(R.id.item_image_scale);

        ViewGroup.LayoutParams lp = item_image_scale.getLayoutParams();
        lp.width = DensityUtil.dip2px(mContext, 232);
        try {
            // Scale is width divided by height; an unparsable, null, zero or negative value falls
            // back to 1, giving a square cell.
            scale = Double.parseDouble(item.getScale());
            if (scale <= 0) {
                scale = 1;
            }
        } catch (Exception e) {
            scale = 1;
        }
        // Height is width divided by scale, truncated to an int: a width of 696 px with scale 1.5
        // gives 464.
        lp.height = (int) (lp.width / scale);
        item_image_scale.setLayoutParams(lp);
        item_image_scale.setMaxWidth(DensityUtil.dip2px(mContext, 232));
        item_image_scale.setMaxHeight(DensityUtil.dip2px(mContext, 1160));

        Glide.with(mContext).load(item.getUrl()).into(item_image_scale);
        helper.getView(R.id.item_image_scale).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // The listener is read when the tap happens, so setting it after binding still
                // takes effect, and with no listener set a tap does nothing.
                if (iScaleImageAdapter != null) iScaleImageAdapter.OnClickListener(item);
            }
        });
    }

    public interface IScaleImageAdapter {
        void OnClickListener(TpImg TpImg);
    }
}
