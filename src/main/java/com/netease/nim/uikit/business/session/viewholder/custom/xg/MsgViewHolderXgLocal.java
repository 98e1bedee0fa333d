/*
 * Renders the local XG message using the same layout as MsgViewHolderXg. Unlike that holder, it
 * pads the row as a received message whatever the direction, shows the tip view and hides the
 * timestamp. Data comes from XGAttachmentLocal, and a tap opens the same detail screen through the
 * session listener. Without attachment data the row is hidden.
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
public class MsgViewHolderXgLocal extends MsgViewHolderBase {

    LinearLayout nimMessageItemXgRoot;
    RelativeLayout nimMessageItemXgTip;
    TextView nimMessageItemXgTpname;
    TextView nimMessageItemXgUsername;
    ImageView nimMessageItemXgSex;
    TextView nimMessageItemXgContent;

    private XGAttachmentData xgAttachmentData;

    public MsgViewHolderXgLocal(BaseMultiItemFetchLoadAdapter adapter) {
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

        // Fixed padding of 16dp left and 48dp right, the same as a received message in
        // MsgViewHolderXg, regardless of isReceivedMessage.
        nimMessageItemXgRoot.setPadding(ScreenUtil.dip2px(16), ScreenUtil.dip2px(8), ScreenUtil.dip2px(48), ScreenUtil.dip2px(8));

        // The cast assumes only XGAttachmentLocal messages are bound here; any other attachment
        // throws ClassCastException.
        XGAttachmentLocal xgAttachmentLocal = (XGAttachmentLocal) message.getAttachment();
        xgAttachmentData = xgAttachmentLocal.xgAttachmentData;
        if (xgAttachmentData != null){
            nimMessageItemXgTpname.setText(xgAttachmentData.getPlanet_name());
            nimMessageItemXgUsername.setText(xgAttachmentData.getStar_name());
            // "1" selects the male icon and anything else the female one. The icon stays visible
            // only for "1" or "2".
            nimMessageItemXgSex.setImageResource("1".equals(xgAttachmentData.getGender()) ? R.mipmap.icon_male_14 : R.mipmap.icon_famale_14);
            nimMessageItemXgSex.setVisibility("1".equals(xgAttachmentData.getGender()) || "2".equals(xgAttachmentData.getGender()) ? View.VISIBLE : View.GONE);
            nimMessageItemXgContent.setText(xgAttachmentData.getStar_content());

            // The tip view is shown here, whereas the network variant hides it.
            nimMessageItemXgTip.setVisibility(View.VISIBLE);
            nimMessageItemXgRoot.setVisibility(View.VISIBLE);
            nimMessageItemXgRoot.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {

                    // Reads the field at tap time, so the last bound message's star id is sent,
                    // with 2 passed unchanged.
                    NimUIKit.getSessionListener().StartXGDetailActivity((Activity) context,xgAttachmentData.getStar_id(),2);
                }
            });
        }else {
            nimMessageItemXgRoot.setVisibility(View.GONE);
        }

        // The timestamp is hidden both when data exists and when the row is collapsed.
        timeTextView.setVisibility(View.GONE);


    }


    @Override
    protected boolean isShowBubble() {
        return false;
    }
}
