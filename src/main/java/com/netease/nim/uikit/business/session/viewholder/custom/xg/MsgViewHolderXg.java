/*
 * Renders a chat row for a network XG custom message. inflateContentView caches the child views of
 * the shared item layout. bindContentView then pads the row according to message direction, reads
 * XGAttachmentData from the message's XGAttachment and fills in names, gender icon and content, or
 * hides the whole row when the attachment carries no data. Tapping the row asks the session
 * listener to open a detail screen for the star id. The tip view is hidden here, unlike in the
 * local variant.
 */
package com.netease.nim.uikit.business.session.viewholder.custom.xg;

import android.app.Activity;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.netease.nim.uikit.R;
import com.netease.nim.uikit.api.NimUIKit;
import com.netease.nim.uikit.business.session.viewholder.MsgViewHolderBase;
import com.netease.nim.uikit.common.ui.recyclerview.adapter.BaseMultiItemFetchLoadAdapter;
import com.netease.nim.uikit.common.util.sys.ScreenUtil;

/**
 * 星光消息
 */
public class MsgViewHolderXg extends MsgViewHolderBase {

    /**
     * Set in inflateContentView, which must run before bindContentView touches them.
     */
    LinearLayout nimMessageItemXgRoot;
    RelativeLayout nimMessageItemXgTip;
    TextView nimMessageItemXgTpname;
    TextView nimMessageItemXgUsername;
    ImageView nimMessageItemXgSex;
    TextView nimMessageItemXgContent;

    /**
     * Kept as a field because the click listener reads it at tap time, so it always sees the data
     * of the message bound last.
     */
    private XGAttachmentData xgAttachmentData;

    public MsgViewHolderXg(BaseMultiItemFetchLoadAdapter adapter) {
        super(adapter);
    }

    @Override
    protected int getContentResId() {
        return R.layout.nim_message_item_xg;
    }

    @Override
    protected void inflateContentView() {
        nimMessageItemXgRoot = findViewById(R.id.nim_message_item_xg_root);
        nimMessageItemXgTip = findViewById(R.id.nim_message_item_xg_tip);
        nimMessageItemXgTpname = findViewById(R.id.nim_message_item_xg_tpname);
        nimMessageItemXgUsername = findViewById(R.id.nim_message_item_xg_username);
        nimMessageItemXgSex = findViewById(R.id.nim_message_item_xg_sex);
        nimMessageItemXgContent = findViewById(R.id.nim_message_item_xg_content);
    }

    @Override
    protected void bindContentView() {

        layoutDirection();

        // The cast assumes only XGAttachment messages reach this holder; any other attachment type
        // throws ClassCastException.
        XGAttachment xgAttachment = (XGAttachment) message.getAttachment();
        xgAttachmentData = xgAttachment.xgAttachmentData;
        if (xgAttachmentData != null){

            nimMessageItemXgTpname.setText(xgAttachmentData.getPlanet_name());
            nimMessageItemXgUsername.setText(xgAttachmentData.getStar_name());
            // Gender "1" picks the male icon and any other value the female one. The next line
            // shows the icon only for "1" or "2", so "0" or null hides it.
            nimMessageItemXgSex.setImageResource("1".equals(xgAttachmentData.getGender()) ? R.mipmap.icon_male_14 : R.mipmap.icon_famale_14);
            nimMessageItemXgSex.setVisibility("1".equals(xgAttachmentData.getGender()) || "2".equals(xgAttachmentData.getGender()) ? View.VISIBLE : View.GONE);
            nimMessageItemXgContent.setText(xgAttachmentData.getStar_content());
            nimMessageItemXgTip.setVisibility(View.GONE);
            nimMessageItemXgRoot.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {

                    // The context is cast to Activity, and the star id and 2 go to the listener
                    // unchanged.
                    NimUIKit.getSessionListener().StartXGDetailActivity((Activity) context,xgAttachmentData.getStar_id(),2);
                }
            });

            nimMessageItemXgRoot.setVisibility(View.VISIBLE);

        }else {
            // Without data there is nothing to show, so the whole row collapses.
            nimMessageItemXgRoot.setVisibility(View.GONE);
        }

    }

    //排列方向
    private void layoutDirection() {
        // Received messages get 16dp left and 48dp right; sent ones get the mirror image, pushing
        // the card toward the sender's side.
        if (isReceivedMessage()) {
            nimMessageItemXgRoot.setPadding(ScreenUtil.dip2px(16), ScreenUtil.dip2px(8), ScreenUtil.dip2px(48), ScreenUtil.dip2px(8));
        } else {
            nimMessageItemXgRoot.setPadding(ScreenUtil.dip2px(48), ScreenUtil.dip2px(8), ScreenUtil.dip2px(16), ScreenUtil.dip2px(8));
        }
    }

    @Override
    protected boolean isShowBubble() {
        return false;
    }
}
