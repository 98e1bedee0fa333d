// Stand-in for the NetEase IM UI kit (com.netease.nim.uikit), the classes the project carries no copy of:
// the row of an image message: the image file, scaled to fit.
package com.netease.nim.uikit.business.session.viewholder;

import android.widget.ImageView;

import com.bumptech.glide.Glide;
import com.netease.nim.uikit.R;
import com.netease.nim.uikit.common.ui.recyclerview.adapter.BaseMultiItemFetchLoadAdapter;
import com.netease.nimlib.sdk.msg.attachment.ImageAttachment;

public class MsgViewHolderPicture extends MsgViewHolderBase {

    private ImageView thumbnail;

    public MsgViewHolderPicture(BaseMultiItemFetchLoadAdapter adapter) {
        super(adapter);
    }

    @Override
    protected int getContentResId() {
        return R.layout.nim_message_item_picture;
    }

    @Override
    protected void inflateContentView() {
        thumbnail = findViewById(R.id.nim_message_item_thumbnail);
    }

    @Override
    protected void bindContentView() {
        Glide.with(context).load(((ImageAttachment) message.getAttachment()).getPath()).into(thumbnail);
    }
}
