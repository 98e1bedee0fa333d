/*
 * Collects a phone number and password for a new account, spaces the number as the user types, and
 * asks the presenter whether the number is already registered. Both text watchers end in
 * checkInput, which decides whether submit is usable. Submission sends the number with its spaces
 * removed, and the reply arrives in IndexCheckTelReturn. That method either moves on to the
 * code-entry screen with the number and password, or offers to open login instead.
 */
package com.ixralin.life.ui.register;

import android.text.Editable;
import android.text.TextWatcher;
import android.text.method.HideReturnsTransformationMethod;
import android.text.method.PasswordTransformationMethod;
import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import com.ixralin.life.R;
import com.ixralin.life.base.BaseActivity;
import com.ixralin.life.utils.Config;
import com.ixralin.life.utils.IntentUtil;
import com.ixralin.life.utils.TextUtil;
import com.ixralin.life.view.ActionBarLogin;
import com.ixralin.life.view.DialogTowChoose;

/**
 * Description: 注册页面
 */
public class RegisterActivity extends BaseActivity<RegisterContract.View, RegisterPresenter> implements RegisterContract.View {

    @BindView(R.id.actionbar)
    ActionBarLogin actionbar;
    @BindView(R.id.register_phone)
    EditText registerPhone;
    @BindView(R.id.register_phone_clear)
    ImageView registerPhoneClear;
    @BindView(R.id.register_password)
    EditText registerPassword;
    @BindView(R.id.register_password_show)
    ImageView registerPasswordShow;
    @BindView(R.id.register_submit)
    TextView registerSubmit;

    /**
     * Starts false, so the password is masked at first and the first tap on the eye icon reveals
     * it.
     */
    private boolean isShowPassword;// 是否显示密码

    @Override
    protected int bindLayout() {
        return R.layout.activity_register;
    }

    @Override
    protected RegisterPresenter bindPresenter() {
        // Passes the activity itself as the lifecycle provider, which the presenter hands to its
        // request.
        return new RegisterPresenter(this);
    }

    @Override
    protected void onViewInit() {
        // 初始化actionbar
        actionbar.reset()
                .setTitle("注册")
                .setBackImage(R.mipmap.icon_nav_left_24)
                .addBackImageListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                       finish();
                    }
                });

        // 添加手机号编辑框输入监听
        registerPhone.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {

            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {
                // count is the number of characters just inserted, so review can tell single-key
                // typing from pastes and deletions.
                review(count, s);
            }

            @Override
            public void afterTextChanged(Editable s) {

            }
        });

        // 添加密码编辑框输入监听
        registerPassword.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {

            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {

            }

            @Override
            public void afterTextChanged(Editable s) {
                // Rechecks after every password edit, so submit reacts to the password as well as
                // to the phone field.
                checkInput();
            }
        });
    }

    @Override
    protected void sendRequest() {

    }

    /**
     * One handler serves all five clickable views and dispatches on the clicked view's id.
     */
    @OnClick({R.id.register_fwxy, R.id.register_grxxbhzc, R.id.register_password_show, R.id.register_phone_clear, R.id.register_submit})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.register_fwxy:
                // 服务协议
                IntentUtil.StartBrowserActivity(this, "注册协议", Config.API_AGREE);
                break;
            case R.id.register_grxxbhzc:
                // 个人信息保护政策
                IntentUtil.StartBrowserActivity(this, "个人信息保护政策", Config.API_POLICY);
                break;
            case R.id.register_password_show:
                // 密码输入框是否显示
                isShowPassword = !isShowPassword;
                registerPasswordShow.setImageResource(isShowPassword ? R.mipmap.icon_password_bkj_24 : R.mipmap.icon_password_kj_24);
                // Icon and transformation come from the same flag so they stay in step:
                // HideReturnsTransformationMethod shows the text plainly, and
                // PasswordTransformationMethod masks it.
                registerPassword.setTransformationMethod(isShowPassword ? HideReturnsTransformationMethod.getInstance() : PasswordTransformationMethod.getInstance());
//                光标移动到文本末尾
                registerPassword.setSelection(registerPassword.getText().toString().length());
                break;
            case R.id.register_phone_clear:
                // 清空手机号编辑框
                registerPhone.setText("");
                break;
            case R.id.register_submit:
                // 提交注册
                getPresenter().IndexCheckTel(registerPhone.getText().toString().replace(" ", ""));
                break;
        }
    }

    /**
     * The clear icon shows for any non-empty phone text. Submit is enabled at full opacity only
     * when the number without spaces is exactly 11 characters and the password passes
     * TextUtil.isMatch; otherwise it is disabled at half opacity.
     */
    private void checkInput() {
        registerPhoneClear.setVisibility(registerPhone.getText().toString().length() > 0 ? View.VISIBLE : View.INVISIBLE);
        registerSubmit.setAlpha(registerPhone.getText().toString().replace(" ", "").length() == 11 && TextUtil.isMatch(registerPassword) ? 1 : 0.5F);
        registerSubmit.setEnabled(registerPhone.getText().toString().replace(" ", "").length() == 11 && TextUtil.isMatch(registerPassword));
    }

    /**
     * 设置号码规则
     *
     * @param count
     * @param s
     */
    private void review(int count, CharSequence s) {
        // Groups the number 3-4-4 while typing: when one key brings the length to 3, or to 8
        // (three digits, a space, four digits), a space is appended. So 13812345678 typed key by
        // key shows as "138 1234 5678". Deletions (count 0) and multi-character pastes get no
        // spacing. The setText call fires the watcher again with count equal to the whole new
        // length, never 1, so it does not re-enter.
        if (count == 1) {
            int inputLength = s.length();
            if (inputLength == 3 || inputLength == 8) {
                registerPhone.setText(s + " ");
                // setText leaves the cursor at the start, so it is moved back to the end to keep
                // typing in order.
                registerPhone.setSelection(registerPhone.length());
            }
        }
        // Runs on every change, including the nested one triggered by setText above.
        checkInput();
    }

    @Override
    public void IndexCheckTelReturn(int statu) {
        // Status 0 continues registration on the code-entry screen with the stripped number and
        // trimmed password. Any other value shows a two-button dialog whose right button opens
        // login; its left callback does nothing extra.
        if (statu == 0) {
            IntentUtil.StartInputCodeActivity(this, registerPhone.getText().toString().replace(" ", ""), registerPassword.getText().toString().trim());
        } else {
            DialogTowChoose.getNewInstance("该账号已注册，是否使用该账号登录？", "取消", "登录")
                    .setiDialogTowChoose(new DialogTowChoose.IDialogTowChoose() {
                        @Override
                        public void leftClickListener() {

                        }

                        @Override
                        public void rightClickListener() {
                            IntentUtil.StartLoginActivity(RegisterActivity.this);
                        }
                    }).show(getSupportFragmentManager(), null);
        }
    }
}
