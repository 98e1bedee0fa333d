/*
 * Shows music choices as image-and-name tiles and marks the chosen one, keeping the choice in the
 * static DialogMusic.mIndexMusicResult field shared outside this adapter. A tap stores the tapped
 * item there and rebinds every row so the mark moves.
 */
package com.ixralin.life.adapter;

import android.content.Context;
import android.view.View;
import android.widget.ImageView;

import com.bumptech.glide.Glide;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.ixralin.life.R;
import com.ixralin.life.result.IndexMusicResult;
import com.ixralin.life.view.DialogMusic;

public class MusicAdapter extends BaseQuickAdapter<IndexMusicResult,BaseViewHolder>{

    private Context context;

    public MusicAdapter(Context context) {
        super(R.layout.item_star);
        this.context = context;
    }

    @Override
    protected void convert(BaseViewHolder helper, final IndexMusicResult item) {

        Glide.with(context).load(item.getM_img()).into((ImageView) helper.getView(R.id.item_star_img));
        helper.setText(R.id.item_star_name,item.getM_name());

        helper.getView(R.id.item_star_root).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                DialogMusic.mIndexMusicResult = item;
                notifyDataSetChanged();
            }
        });

        // Selection is matched by m_id. The chosen tile hides its name and shows the choose mark,
        // and with nothing chosen every tile shows its name.
        helper.getView(R.id.item_star_name).setVisibility(DialogMusic.mIndexMusicResult!=null && DialogMusic.mIndexMusicResult.getM_id().equals(item.getM_id())?View.GONE:View.VISIBLE);
        helper.getView(R.id.item_star_choose).setVisibility(DialogMusic.mIndexMusicResult!=null && DialogMusic.mIndexMusicResult.getM_id().equals(item.getM_id())?View.VISIBLE:View.GONE);


    }
}
