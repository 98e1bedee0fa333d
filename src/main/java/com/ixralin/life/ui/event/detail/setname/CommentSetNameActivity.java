/*
 * Lets the user pick a display name and then posts a comment with it, using the tpid, content and
 * replyid taken from the launching Intent. The name field starts from the saved username and can
 * be replaced by a random name or one from a history dialog, both fetched through
 * CommentSetNamePresenter and routed back into fillName. Pressing the right action-bar text or
 * Enter sends IndexAddComment with the trimmed name. On success an IndexXGView event is posted on
 * EventBus and the screen closes.
 */
package com.ixralin.life.ui.event.detail.setname;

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

import com.ixralin.life.R;
import com.ixralin.life.base.BaseActivity;
import com.ixralin.life.bean.IndexXGView;
import com.ixralin.life.result.UserUsedNameResult;
import com.ixralin.life.utils.Preferences;
import com.ixralin.life.view.ActionBarLogin;
import com.ixralin.life.view.DialogNameChoose;
import com.ixralin.life.wangyi.DemoCache;
import com.valnorix.myapplibrary.toast.ToastConter;

import java.util.List;

import org.greenrobot.eventbus.EventBus;

public class CommentSetNameActivity extends BaseActivity<CommentSetNameContract.View, CommentSetNamePresenter> implements CommentSetNameContract.View {
    @BindView(R.id.actionbar)
    ActionBarLogin actionbar;
    @BindView(R.id.setname_value)
    EditText setnameValue;
    /**
     * Right-hand action-bar text used as the submit button; its enabled state and background track
     * whether the trimmed name is empty.
     */
    private TextView rightText;
    /**
     * Created lazily on first use by the submit click or by fillName's delayed task, which is why
     * the Enter handler checks it for null.
     */
    private InputMethodManager imm;
    @Override
    protected int bindLayout() {
        return R.layout.activity_setname;
    }

    @Override
    protected CommentSetNamePresenter bindPresenter() {
        return new CommentSetNamePresenter(this);
    }

    /**
     * Read once from Intent extras in onViewInit and passed unchanged to every IndexAddComment
     * call.
     */
    private String tpid, content, replyid;

    @Override
    protected void onViewInit() {
        actionbar.reset().setTitle("取名字").setBackImage(R.mipmap.icon_nav_closed_24).addBackImageListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                finish();
            }
        }).setRightText("确定").addRightTextListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (imm == null) {
                    imm = (InputMethodManager) DemoCache.getContext().getSystemService(Context.INPUT_METHOD_SERVICE);
                }
                imm.hideSoftInputFromWindow(setnameValue.getWindowToken(),0);

                if(!TextUtils.isEmpty(setnameValue.getText())){
                    //请求数据
                    rightText.setEnabled(false);
                    rightText.setBackgroundResource(R.drawable.shape_ffacafbf_24);
                    setnameValue.setFocusable(false);
                    setnameValue.setFocusableInTouchMode(false);
                    // The name is trimmed before sending, so " Tom " is posted as "Tom".
                    getPresenter().IndexAddComment(tpid,setnameValue.getText().toString().trim(),content,replyid);
                }else {
                    ToastConter.getInstance().show("请取个名字吧");
                }
            }
        });
        // rightText must be fetched before fillName below, which sets its enabled state and
        // background.
        rightText = actionbar.getRightText();
        tpid = getIntent().getStringExtra("tpid");
        content = getIntent().getStringExtra("content");
        replyid = getIntent().getStringExtra("replyid");
        // The watcher is added only after this first fill, so fillName sets the button state
        // itself rather than relying on afterTextChanged.
        fillName(Preferences.getInstance().getUsername());

        setnameValue.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {
            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {

            }

            @Override
            public void afterTextChanged(Editable s) {
                // Enables submit only for non-blank text: "  " gives a disabled grey
                // shape_ffacafbf_24, and "Tom" gives an enabled shape_fff53379_24.
                rightText.setEnabled(!TextUtils.isEmpty(setnameValue.getText().toString().trim()));
                rightText.setBackgroundResource((TextUtils.isEmpty(setnameValue.getText().toString().trim())) ? R.drawable.shape_ffacafbf_24:R.drawable.shape_fff53379_24);
            }
        });

        setnameValue.setOnKeyListener(new View.OnKeyListener() {
            @Override
            public boolean onKey(View v, int keyCode, KeyEvent event) {
                // Acts only on ACTION_DOWN, so the matching key-up of Enter does not submit a
                // second time. Returning true consumes Enter; other keys fall through.
                if(keyCode == KeyEvent.KEYCODE_ENTER && event.getAction() == KeyEvent.ACTION_DOWN){
                    //处理事件
                    if (imm != null) {
                        imm.hideSoftInputFromWindow(setnameValue.getWindowToken(),0);
                    }
                    if(!TextUtils.isEmpty(setnameValue.getText().toString().trim())){
                        //请求数据
                        rightText.setEnabled(false);
                        rightText.setBackgroundResource(R.drawable.shape_ffacafbf_24);
                        setnameValue.setFocusable(false);
                        setnameValue.setFocusableInTouchMode(false);
                        getPresenter().IndexAddComment(tpid,setnameValue.getText().toString().trim(),content,replyid);
                    }else {
                        ToastConter.getInstance().show("请取个名字吧");
                    }
                    return true;
                }

                return false;
            }
        });

    }

    @Override
    protected void sendRequest() {

    }

    @Override
    public void UserRandomnameReturn(String res) {
        fillName(res);
    }

    @Override
    public void UserUsednameReturn(List<UserUsedNameResult> list) {
        // Shows the history names in a dialog; the picked entry's un_name replaces the field
        // through fillName.
        DialogNameChoose.getNewInstance(CommentSetNameActivity.this,list).setiDialogNameChoose(new DialogNameChoose.IDialogNameChoose() {
            @Override
            public void onClickListener(UserUsedNameResult uunr) {
                fillName(uunr.getUn_name());
            }
        }).show(getSupportFragmentManager(),null);
    }

    @Override
    public void IndexAddCommentReturn(String res) {
        //刷新悄悄话
        EventBus.getDefault().post(new IndexXGView());
        ToastConter.getInstance().show(res);
        finish();
    }

    @OnClick({R.id.setname_randomname, R.id.setname_usedname})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.setname_randomname: //随机名字
                getPresenter().UserRandomname();
                break;
            case R.id.setname_usedname://历史名字
                getPresenter().UserUsedname();
                break;
        }
    }
    private void fillName(String name){
        setnameValue.setText(name);
        // Moves the caret to the end, e.g. after "Tom" it sits at 3. name must be non-null, since
        // its length is read.
        setnameValue.setSelection(name.length());
        rightText.setEnabled(!TextUtils.isEmpty(setnameValue.getText().toString().trim()));
        rightText.setBackgroundResource((TextUtils.isEmpty(setnameValue.getText().toString().trim())) ? R.drawable.shape_ffacafbf_24:R.drawable.shape_fff53379_24);
        // Opens the keyboard 200 ms later through the field's message queue, creating imm if this
        // is its first use.
        setnameValue.postDelayed(new Runnable() {
            @Override
            public void run() {
                if (imm == null) {
                    imm = (InputMethodManager) DemoCache.getContext().getSystemService(Context.INPUT_METHOD_SERVICE);
                }
                imm.toggleSoftInput(InputMethodManager.SHOW_IMPLICIT, InputMethodManager.HIDE_NOT_ALWAYS); //显示键盘
            }
        }, 200);

    }
}
