// Stand-in for the NetEase IM UI kit (com.netease.nim.uikit), the classes the project carries no copy of:
// the person-to-person chat screen opened by NimUIKit.startP2PSession. It lists the session's
// messages, each drawn by the view holder registered for its attachment (else text or picture),
// sends text, sends MessageFragment.xgMessage when it comes back to the front with one set, and
// offers the SessionEventListener actions: my posts, a picture, block.
package com.netease.nim.uikit.business.session.activity;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.TextView;

import com.netease.nim.uikit.R;
import com.netease.nim.uikit.api.NimUIKit;
import com.netease.nim.uikit.business.session.fragment.MessageFragment;
import com.netease.nim.uikit.business.session.viewholder.MsgViewHolderBase;
import com.netease.nim.uikit.business.session.viewholder.MsgViewHolderPicture;
import com.netease.nim.uikit.business.session.viewholder.MsgViewHolderText;
import com.netease.nim.uikit.common.ui.recyclerview.adapter.BaseMultiItemFetchLoadAdapter;
import com.netease.nimlib.sdk.NIMClient;
import com.netease.nimlib.sdk.msg.MessageBuilder;
import com.netease.nimlib.sdk.msg.MsgService;
import com.netease.nimlib.sdk.msg.constant.MsgTypeEnum;
import com.netease.nimlib.sdk.msg.constant.SessionTypeEnum;
import com.netease.nimlib.sdk.msg.model.IMMessage;

import java.io.File;
import java.util.ArrayList;
import java.util.List;

public class P2PMessageActivity extends Activity {

    private static final String EXTRA_ACCOUNT = "account";
    private static final String EXTRA_TITLE = "title";
    /** The request code of the image picker that SessionEventListener.choosePic opens. */
    private static final int REQUEST_PICK_IMAGE = 1002;

    private final MsgAdapter adapter = new MsgAdapter();
    private String account;
    private RecyclerView list;
    private EditText input;
    private ArrayList<String> pickedImages;

    public static void start(Context context, String account, String title) {
        // This takes a title extra, while the kit's start takes a session customization and an
        // anchor message.
        context.startActivity(new Intent(context, P2PMessageActivity.class)
                .putExtra(EXTRA_ACCOUNT, account).putExtra(EXTRA_TITLE, title));
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.nim_message_activity);
        account = getIntent().getStringExtra(EXTRA_ACCOUNT);
        ((TextView) findViewById(R.id.nim_message_title)).setText(getIntent().getStringExtra(EXTRA_TITLE));
        list = findViewById(R.id.nim_message_list);
        list.setLayoutManager(new LinearLayoutManager(this));
        list.setAdapter(adapter);
        input = findViewById(R.id.nim_message_input);
        findViewById(R.id.nim_message_send).setOnClickListener(v -> {
            String text = input.getText().toString().trim();
            if (!text.isEmpty()) {
                send(MessageBuilder.createTextMessage(account, SessionTypeEnum.P2P, text));
                input.setText("");
            }
        });
        findViewById(R.id.nim_message_my_posts).setOnClickListener(v ->
                NimUIKit.getSessionListener().IndexMyXgList(this, account));
        findViewById(R.id.nim_message_picture).setOnClickListener(v -> {
            pickedImages = new ArrayList<>();
            NimUIKit.getSessionListener().choosePic(this, pickedImages);
        });
        findViewById(R.id.nim_message_block).setOnClickListener(v ->
                NimUIKit.getSessionListener().UserAddBlack(account));
    }

    @Override
    protected void onResume() {
        super.onResume();
        if (MessageFragment.xgMessage != null) {
            IMMessage picked = MessageFragment.xgMessage;
            MessageFragment.xgMessage = null;
            send(picked);
        } else {
            // Messages are reloaded only here and after each send; this stub does not listen for
            // incoming messages, which the kit's chat screen shows as they arrive.
            refresh();
        }
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        if (requestCode == REQUEST_PICK_IMAGE && pickedImages != null) {
            for (String path : pickedImages) {
                send(MessageBuilder.createImageMessage(account, SessionTypeEnum.P2P, new File(path)));
            }
            pickedImages = null;
        }
    }

    private void send(IMMessage message) {
        NIMClient.getService(MsgService.class).sendMessage(message, false);
        refresh();
    }

    /** Shows the session's messages, newest at the bottom; what is shown counts as read. */
    private void refresh() {
        MsgService service = NIMClient.getService(MsgService.class);
        service.clearUnreadCount(account, SessionTypeEnum.P2P);
        adapter.messages = service.queryMessageListBlock(account, SessionTypeEnum.P2P);
        adapter.notifyDataSetChanged();
        if (!adapter.messages.isEmpty()) {
            list.scrollToPosition(adapter.messages.size() - 1);
        }
    }

    private static Class<? extends MsgViewHolderBase> holderFor(IMMessage message) {
        Class<? extends MsgViewHolderBase> registered = message.getAttachment() == null ? null
                : NimUIKit.getMsgItemViewHolder(message.getAttachment().getClass());
        if (registered != null) {
            return registered;
        }
        // Any other message with no registered holder is drawn as text here, while the kit uses
        // its holder for unknown messages.
        return message.getMsgType() == MsgTypeEnum.image ? MsgViewHolderPicture.class : MsgViewHolderText.class;
    }

    private static final class Row extends RecyclerView.ViewHolder {
        final MsgViewHolderBase holder;

        Row(View view, MsgViewHolderBase holder) {
            super(view);
            this.holder = holder;
        }
    }

    /** One view type per view holder class. */
    private static final class MsgAdapter extends BaseMultiItemFetchLoadAdapter<IMMessage, Row> {
        List<IMMessage> messages = new ArrayList<>();
        private final List<Class<? extends MsgViewHolderBase>> types = new ArrayList<>();

        @Override
        public int getItemCount() {
            return messages.size();
        }

        @Override
        public int getItemViewType(int position) {
            Class<? extends MsgViewHolderBase> type = holderFor(messages.get(position));
            if (!types.contains(type)) {
                types.add(type);
            }
            return types.indexOf(type);
        }

        @Override
        public Row onCreateViewHolder(ViewGroup parent, int viewType) {
            MsgViewHolderBase holder;
            try {
                holder = types.get(viewType).getConstructor(BaseMultiItemFetchLoadAdapter.class).newInstance(this);
            } catch (ReflectiveOperationException e) {
                throw new IllegalStateException(e);
            }
            return new Row(holder.createView(parent), holder);
        }

        @Override
        public void onBindViewHolder(Row row, int position) {
            row.holder.bind(messages.get(position));
        }
    }
}
