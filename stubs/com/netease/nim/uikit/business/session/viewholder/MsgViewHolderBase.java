// Stand-in for the NetEase IM UI kit (com.netease.nim.uikit), the classes the project carries no copy of:
// one row of the chat screen. The row shows the message's time above a content box; the subclass
// fills the box with its layout (getContentResId), finds its views (inflateContentView) and shows
// the message (bindContentView). A bubble box hugs its content on the sender's side; without a
// bubble the box spans the row.
package com.netease.nim.uikit.business.session.viewholder;

import android.content.Context;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.netease.nim.uikit.R;
import com.netease.nim.uikit.common.ui.recyclerview.adapter.BaseMultiItemFetchLoadAdapter;
import com.netease.nimlib.sdk.msg.constant.MsgDirectionEnum;
import com.netease.nimlib.sdk.msg.model.IMMessage;

import java.text.SimpleDateFormat;
import java.util.Date;
import java.util.Locale;

public abstract class MsgViewHolderBase {

    protected final BaseMultiItemFetchLoadAdapter adapter;
    protected Context context;
    protected IMMessage message;
    protected TextView timeTextView;
    protected View view;
    private FrameLayout contentContainer;

    public MsgViewHolderBase(BaseMultiItemFetchLoadAdapter adapter) {
        this.adapter = adapter;
    }

    protected abstract int getContentResId();

    protected abstract void inflateContentView();

    protected abstract void bindContentView();

    protected boolean isShowBubble() {
        return true;
    }

    protected boolean isReceivedMessage() {
        return message.getDirect() == MsgDirectionEnum.In;
    }

    protected <T extends View> T findViewById(int id) {
        return view.findViewById(id);
    }

    /** Builds the row's view (called once by the chat screen's adapter). */
    public final View createView(ViewGroup parent) {
        context = parent.getContext();
        view = LayoutInflater.from(context).inflate(R.layout.nim_message_item, parent, false);
        timeTextView = view.findViewById(R.id.nim_message_item_time);
        contentContainer = view.findViewById(R.id.nim_message_item_content);
        LayoutInflater.from(context).inflate(getContentResId(), contentContainer, true);
        inflateContentView();
        return view;
    }

    /** Shows message in the row. */
    public final void bind(IMMessage message) {
        this.message = message;
        // The time shows on every row here; the UI kit shows it only on rows its adapter marks for
        // a time stamp.
        timeTextView.setVisibility(View.VISIBLE);
        timeTextView.setText(new SimpleDateFormat("yyyy-MM-dd HH:mm", Locale.getDefault()).format(new Date(message.getTime())));
        LinearLayout.LayoutParams lp = (LinearLayout.LayoutParams) contentContainer.getLayoutParams();
        lp.width = isShowBubble() ? ViewGroup.LayoutParams.WRAP_CONTENT : ViewGroup.LayoutParams.MATCH_PARENT;
        lp.gravity = isReceivedMessage() ? Gravity.START : Gravity.END;
        contentContainer.setLayoutParams(lp);
        contentContainer.setBackgroundResource(!isShowBubble() ? 0
                : isReceivedMessage() ? R.drawable.nim_message_bubble_left : R.drawable.nim_message_bubble_right);
        bindContentView();
    }
}
