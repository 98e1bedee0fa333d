/*
 * Lets the user set a name before a one-to-one chat opens. The field starts with the stored
 * username and can be replaced by a random name or by one picked from a UserUsedname list, both
 * fetched through ChatSetNamePresenter. Confirming by the right text or the Enter key hides the
 * keyboard, locks the field and button, and shows the loading dialog. It then sends IndexChat with
 * the name, the yxuser extra and ids from the optional IndexXGView and IndexGuestListResult
 * extras. On success, IndexChatReturn may store a local custom message built from IndexXGView,
 * then opens the NIM P2P session and finishes.
 */
package com.ixralin.life.ui.chatsetname;

import android.content.Context;
import android.text.Editable;
import android.text.TextUtils;
import android.text.TextWatcher;
import android.view.KeyEvent;
import android.view.View;
import android.view.inputmethod.InputMethodManager;
import android.widget.EditText;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import com.netease.nim.uikit.api.NimUIKit;
import com.netease.nim.uikit.business.session.viewholder.custom.xg.XGAttachmentData;
import com.netease.nim.uikit.business.session.viewholder.custom.xg.XGAttachmentLocal;
import com.netease.nimlib.sdk.NIMClient;
import com.netease.nimlib.sdk.msg.MessageBuilder;
import com.netease.nimlib.sdk.msg.MsgService;
import com.netease.nimlib.sdk.msg.constant.MsgStatusEnum;
import com.netease.nimlib.sdk.msg.constant.SessionTypeEnum;
import com.netease.nimlib.sdk.msg.model.CustomMessageConfig;
import com.netease.nimlib.sdk.msg.model.IMMessage;
import com.ixralin.life.R;
import com.ixralin.life.base.BaseActivity;
import com.ixralin.life.bean.IndexXGView;
import com.ixralin.life.result.IndexChatResult;
import com.ixralin.life.result.IndexGuestListResult;
import com.ixralin.life.result.UserUsedNameResult;
import com.ixralin.life.utils.Preferences;
import com.ixralin.life.view.ActionBarLogin;
import com.ixralin.life.view.DialogNameChoose;
import com.ixralin.life.wangyi.DemoCache;
import com.valnorix.myapplibrary.toast.ToastConter;

import java.util.List;

public class ChatSetNameActivity extends BaseActivity<ChatSetNameContract.View, ChatSetNamePresenter> implements ChatSetNameContract.View {

    @BindView(R.id.actionbar)
    ActionBarLogin actionbar;
    /**
     * Confirm button taken from the action bar. It is enabled only while the trimmed name is
     * non-empty, and it is disabled once a request is sent.
     */
    private TextView rightText;

    @BindView(R.id.setname_value)
    EditText setnameValue;

    /**
     * Created on first use and shared by every keyboard show and hide. Two paths get it from
     * DemoCache's context and the Enter handler gets it from this activity.
     */
    private InputMethodManager imm;

    /**
     * Peer account from the intent: the IndexChat target, the local message's recipient and the
     * session that is opened.
     */
    private String yxuser;
    /**
     * Optional: its tp_id goes to IndexChat, or an empty string if absent, and its fields fill the
     * local card message.
     */
    private IndexXGView indexXGView;
    /**
     * Optional: supplies tpg_id to IndexChat, or an empty string when absent.
     */
    private IndexGuestListResult indexGuestListResult;

    @Override
    protected int bindLayout() {
        return R.layout.activity_setname;
    }

    @Override
    protected ChatSetNamePresenter bindPresenter() {
        return new ChatSetNamePresenter(this);
    }

    @Override
    protected void onViewInit() {
        actionbar.reset()
                .setTitle("取名字")
                .setBackImage(R.mipmap.icon_nav_closed_24)
                .addBackImageListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        finish();
                    }
                })
                .setRightText("确定")
                .addRightTextListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        if (imm == null) {
                            imm = (InputMethodManager) DemoCache.getContext().getSystemService(Context.INPUT_METHOD_SERVICE);
                        }
                        // The keyboard is hidden before validation, so it closes even when the
                        // only result is the toast.
                        imm.hideSoftInputFromWindow(setnameValue.getWindowToken(), 0);

                        if (!TextUtils.isEmpty(setnameValue.getText())) {
                            // Locking the field and the button stops the name from changing or
                            // being sent again while the request runs; a successful reply finishes
                            // the activity.
                            setnameValue.setFocusable(false);
                            setnameValue.setFocusableInTouchMode(false);

                            rightText.setEnabled(false);
                            rightText.setBackgroundResource(R.drawable.shape_ffacafbf_24);

                            // Shown only if the dialog exists and is not already attached, so it
                            // is never added twice.
                            if (dialogLoading != null && !dialogLoading.isAdded()) {
                                dialogLoading.show(getSupportFragmentManager(), null);
                            }
                            // Missing extras become empty strings, not nulls, in the request.
                            getPresenter().IndexChat(setnameValue.getText().toString().trim(), yxuser
                                    , indexXGView == null ? "" : indexXGView.getTp_id(), indexGuestListResult == null ? "" : indexGuestListResult.getTpg_id());
                        } else {
                            ToastConter.getInstance().show("请取个名字吧");
                        }
                    }
                });
        rightText = actionbar.getRightText();

        yxuser = getIntent().getStringExtra("yxuser");
        indexXGView = (IndexXGView) getIntent().getSerializableExtra("indexXGView");
        indexGuestListResult = (IndexGuestListResult) getIntent().getSerializableExtra("indexGuestListResult");

        setnameValue.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {
            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {
            }

            @Override
            public void afterTextChanged(Editable s) {
                // Recomputed from the trimmed text on every edit: "  " disables the button and
                // gives it the inactive background, while "ab " enables it.
                rightText.setEnabled(!TextUtils.isEmpty(setnameValue.getText().toString().trim()) ? true : false);
                rightText.setBackgroundResource(!TextUtils.isEmpty(setnameValue.getText().toString().trim()) ? R.drawable.shape_fff53379_24 : R.drawable.shape_ffacafbf_24);
            }
        });
        setnameValue.setOnKeyListener(new View.OnKeyListener() {
            @Override
            public boolean onKey(View v, int keyCode, KeyEvent event) {
                switch (keyCode) {
                    case KeyEvent.KEYCODE_ENTER:
                        // Acting only on key down keeps one Enter press from sending two requests.
                        // Returning false below leaves the event to the field's own handling.
                        if (event.getAction() == KeyEvent.ACTION_DOWN) {
                            if (imm == null) {
                                imm = (InputMethodManager) getSystemService(Context.INPUT_METHOD_SERVICE);
                            }
                            imm.hideSoftInputFromWindow(setnameValue.getWindowToken(), 0);

                            if (!TextUtils.isEmpty(setnameValue.getText().toString().trim())) {
                                setnameValue.setFocusable(false);
                                setnameValue.setFocusableInTouchMode(false);

                                rightText.setEnabled(false);
                                rightText.setBackgroundResource(R.drawable.shape_ffacafbf_24);

                                if (dialogLoading != null && !dialogLoading.isAdded()) {
                                    dialogLoading.show(getSupportFragmentManager(), null);
                                }
                                getPresenter().IndexChat(setnameValue.getText().toString().trim(), yxuser
                                        , indexXGView == null ? "" : indexXGView.getTp_id(), indexGuestListResult == null ? "" : indexGuestListResult.getTpg_id());
                            } else {
                                ToastConter.getInstance().show("请取个名字吧");
                            }
                        }
                        break;
                }
                return false;
            }
        });

        // Prefills with the stored username, which must not be null because fillName calls
        // length() on it.
        fillName(Preferences.getInstance().getUsername());
    }

    @Override
    protected void sendRequest() {

    }

    @Override
    public void UserRandomnameReturn(String name) {
        fillName(name);
    }

    @Override
    public void UserUsednameReturn(List<UserUsedNameResult> userUsedNameResultList) {
        // Opens a choice dialog over the returned names. Picking one puts its un_name into the
        // field through fillName.
        DialogNameChoose.getNewInstance(ChatSetNameActivity.this, userUsedNameResultList)
                .setiDialogNameChoose(new DialogNameChoose.IDialogNameChoose() {
                    @Override
                    public void onClickListener(UserUsedNameResult userUsedNameResult) {
                        fillName(userUsedNameResult.getUn_name());
                    }
                }).show(getSupportFragmentManager(), null);
    }

    @Override
    public void IndexChatReturn(IndexChatResult indexChatResult) {
        // The star card is only stored locally when the chat was opened from a star
        if (indexXGView != null) {
            XGAttachmentLocal xgAttachmentLocal = new XGAttachmentLocal();
            final XGAttachmentData xgAttachmentData = new XGAttachmentData();
            xgAttachmentData.setPlanet_name(indexXGView.getE_name());
            xgAttachmentData.setStar_name(indexXGView.getTp_username());
            xgAttachmentData.setGender(indexXGView.getU_sex());
            xgAttachmentData.setStar_content(indexXGView.getTp_content());
            xgAttachmentData.setStar_time(indexXGView.getTp_time());
            xgAttachmentData.setStar_id(indexXGView.getTp_id());
            xgAttachmentLocal.xgAttachmentData = xgAttachmentData;
            // Addressed to yxuser as a P2P custom message wrapping the card data.
            final IMMessage message = MessageBuilder.createCustomMessage(yxuser, SessionTypeEnum.P2P, xgAttachmentLocal);
            final CustomMessageConfig config = new CustomMessageConfig();
            // With history, roaming, routing and unread counting all off, the card is a local-only
            // entry in the conversation.
            config.enableHistory = false;
            config.enableRoaming = false;
            config.enableRoute = false;
            config.enableUnreadCount = false;
            message.setContent("[星光]");
            // Marked as sent so it shows like a delivered message; the second argument asks NIM to
            // notify its message observers of the insert.
            message.setStatus(MsgStatusEnum.success);
            message.setConfig(config);
            NIMClient.getService(MsgService.class).saveMessageToLocal(message, true);
        }
        // The session opens under the name in the server reply, and finishing removes this screen
        // so back from the chat skips it.
        NimUIKit.startP2PSession(mActivity, yxuser, indexChatResult.getR_busername());
        finish();
    }

    @OnClick({R.id.setname_randomname, R.id.setname_usedname})
    public void onViewClicked(View view) {
        // Each button only starts a request; the field changes later, when the matching Return
        // callback arrives.
        switch (view.getId()) {
            case R.id.setname_randomname:
                getPresenter().UserRandomname();
                break;
            case R.id.setname_usedname:
                getPresenter().UserUsedname();
                break;
        }
    }

    private void fillName(final String name) {
        setnameValue.setText(name);
        // Places the cursor after the new text, so typing appends to the filled name.
        setnameValue.setSelection(name.length());
        // After 200 ms the soft keyboard is toggled with SHOW_IMPLICIT; toggleSoftInput flips its
        // current state, so it appears when hidden.
        setnameValue.postDelayed(new Runnable() {
            @Override
            public void run() {
                if (imm == null) {
                    imm = (InputMethodManager) DemoCache.getContext().getSystemService(Context.INPUT_METHOD_SERVICE);
                }
                imm.toggleSoftInput(InputMethodManager.SHOW_IMPLICIT, InputMethodManager.HIDE_NOT_ALWAYS);
            }
        }, 200);
    }
}
