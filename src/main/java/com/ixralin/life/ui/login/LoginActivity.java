/*
 * Runs the phone-and-password login screen. The phone field is formatted as digits in groups of 3,
 * 4 and 4 while typing, and the submit button only becomes usable once the number has 11 digits
 * without spaces and the password passes TextUtil.isMatch. Submitting first asks LoginPresenter
 * whether the number is registered: an unregistered number gets a dialog that offers the
 * registration flow, any other status triggers the login request. A successful login fetches the
 * profile, and only that reply turns push back on and opens the main screen.
 */
package com.ixralin.life.ui.login;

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

import cn.jpush.android.api.JPushInterface;

import com.ixralin.life.R;
import com.ixralin.life.base.BaseActivity;
import com.ixralin.life.utils.IntentUtil;
import com.ixralin.life.utils.PreferencesJPush;
import com.ixralin.life.utils.TextUtil;
import com.ixralin.life.view.ActionBarLogin;
import com.ixralin.life.view.DialogTowChoose;

public class LoginActivity extends BaseActivity<LoginContract.View, LoginPresenter> implements LoginContract.View {

    @BindView(R.id.actionbar)
    ActionBarLogin actionbar;
    @BindView(R.id.login_phone)
    EditText loginPhone;
    @BindView(R.id.login_phone_clear)
    ImageView loginPhoneClear;
    @BindView(R.id.login_password)
    EditText loginPassword;
    @BindView(R.id.login_password_show)
    ImageView loginPasswordShow;
    @BindView(R.id.login_submit)
    TextView loginSubmit;
    /**
     * False at start, so the password field begins masked; each tap on the eye icon flips it.
     */
    private boolean isShowPassword;

    @Override
    protected int bindLayout() {
        return R.layout.activity_login;
    }

    @Override
    protected LoginPresenter bindPresenter() {
        return new LoginPresenter(this);
    }

    @Override
    protected void onViewInit() {
        actionbar
                .reset()
                .setTitle("请登录")
                .setBackImage(R.mipmap.icon_nav_left_24)
                .addBackImageListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        finish();
                    }
                });
        loginPhone.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {
            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {
                // count is the number of characters just inserted, which review uses to tell
                // single keystrokes from pastes, deletions and its own setText.
                review(count, s);
            }

            @Override
            public void afterTextChanged(Editable s) {
            }
        });
        loginPassword.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {
            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {
                // Rechecked on every password edit so the submit button follows both fields.
                checkInput();
            }

            @Override
            public void afterTextChanged(Editable s) {
            }
        });
    }

    @Override
    protected void sendRequest() {
    }

    @OnClick({R.id.login_phone_clear, R.id.login_password_show, R.id.login_password_forget, R.id.login_submit})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.login_phone_clear:
                // Clearing goes through the phone watcher, which calls checkInput and hides the
                // clear icon again.
                loginPhone.setText("");
                break;
            case R.id.login_password_show:
                isShowPassword = !isShowPassword;
                loginPasswordShow.setImageResource(isShowPassword ? R.mipmap.icon_password_bkj_24 : R.mipmap.icon_password_kj_24);
                // Switching between plain and masked display changes only how the text is shown,
                // not the text.
                loginPassword.setTransformationMethod(isShowPassword ? HideReturnsTransformationMethod.getInstance() : PasswordTransformationMethod.getInstance());
                // Puts the cursor back at the end of the text after the display switch.
                loginPassword.setSelection(loginPassword.getText().toString().length());
                break;
            case R.id.login_password_forget:
                IntentUtil.StartFindPasswordActivity(this);
                break;
            case R.id.login_submit:
                // Spaces added by review are removed, so "123 4567 8901" is sent as "12345678901".
                getPresenter().IndexCheckTel(loginPhone.getText().toString().replace(" ", ""));
                break;
        }
    }

    @Override
    public void IndexCheckTelReturn(int status) {
        // Only status 0 gets the registration offer; any other value goes straight to login.
        if (status == 0)
            DialogTowChoose.getNewInstance(
                    "该账号未注册，是否立即注册？",
                    "取消",
                    "去注册")
                    .setiDialogTowChoose(new DialogTowChoose.IDialogTowChoose() {
                        @Override
                        public void leftClickListener() {
                        }

                        @Override
                        public void rightClickListener() {
                            IntentUtil.StartRookieActivity(LoginActivity.this);
                        }
                    })
                    .show(getSupportFragmentManager(), null);
        else
            getPresenter().IndexLogin(
                    loginPhone.getText().toString().replace(" ", ""),
                    loginPassword.getText().toString(),
                    ""
            );
    }

    @Override
    public void IndexLoginReturn(int u_id) {
        // The user id is not used; the profile fetch that follows stores the user's details before
        // answering.
        getPresenter().UserUserInfo();
    }

    @Override
    public void UserUserInfoReturn() {
        PreferencesJPush.getInstance().saveJPush(true);
        JPushInterface.resumePush(this);
        IntentUtil.StartMainActivity(this);
    }

    private void checkInput() {
        // INVISIBLE rather than GONE keeps the icon's space in the layout when the field is empty.
        loginPhoneClear.setVisibility(loginPhone.getText().toString().length() > 0 ? View.VISIBLE : View.INVISIBLE);
        // Spaces are removed before counting, e.g. "123 4567 8901" is 13 characters but counts as
        // 11.
        loginSubmit.setAlpha(loginPhone.getText().toString().replace(" ", "").length() == 11 && TextUtil.isMatch(loginPassword) ? 1 : 0.5f);
        loginSubmit.setEnabled(loginPhone.getText().toString().replace(" ", "").length() == 11 && TextUtil.isMatch(loginPassword));
    }

    // Formats the phone number as "xxx xxxx xxxx" while the user types one character at a time
    private void review(int count, CharSequence s) {
        // Only single-character inserts are formatted: typing the third digit makes "123 " and
        // typing the eighth character (the seventh digit) makes "123 4567 ", while pastes,
        // deletions and setText calls are left alone.
        if (count == 1) {
            int length = s.length();
            if (length == 3 || length == 8) {
                // setText fires the watcher again with count equal to the whole new length (4 or
                // 9), so the nested call skips formatting and just runs checkInput.
                loginPhone.setText(s + " ");
                // Moves the cursor after the added space so the next digit is typed at the end.
                loginPhone.setSelection(loginPhone.length());
            }
        }
        // Runs after every change, including when the text was just reformatted.
        checkInput();
    }
}
