/*
 * Screen where the user sets a new password after verification. It reads the phone number and
 * check code from the launching Intent and enables the submit button only while TextUtil.isMatch
 * accepts the field. On submit it passes all three values to SetNewPasswordPresenter.IndexForget.
 * The presenter calls back IndexForgetReturn with the server message, which is shown as a toast
 * before the screen returns result code 1 and closes. One isShowPassword flag drives both the eye
 * icon and whether the field masks its text.
 */
package com.ixralin.life.ui.setnewpassword;

import android.content.Intent;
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
import com.ixralin.life.ui.findpassword.FindPasswordActivity;
import com.ixralin.life.utils.Preferences;
import com.ixralin.life.utils.TextUtil;
import com.ixralin.life.view.ActionBarLogin;
import com.valnorix.myapplibrary.toast.ToastConter;

public class SetNewPasswordActivity extends BaseActivity<SetNewPasswordContract.View, SetNewPasswordPresenter> implements SetNewPasswordContract.View {


    @BindView(R.id.actionbar)
    ActionBarLogin actionbar;
    @BindView(R.id.setnewpassword_password)
    EditText setnewpasswordPassword;
    @BindView(R.id.setnewpassword_password_show)
    ImageView setnewpasswordPasswordShow;
    @BindView(R.id.setnewpassword_password_submit)
    TextView setnewpasswordPasswordSubmit;

    private String mobile;
    private String checkcode;

    @Override
    protected int bindLayout() {
        return R.layout.activity_setnewpassword;
    }

    @Override
    protected SetNewPasswordPresenter bindPresenter() {
        return new SetNewPasswordPresenter(this);
    }

    @Override
    protected void onViewInit() {
        // isShowPassword starts false, so the field begins masked with the matching icon. The
        // caret is then placed after the last character so typing continues at the end.
        setnewpasswordPasswordShow.setImageResource(isShowPassword ? R.mipmap.icon_password_bkj_24 : R.mipmap.icon_password_kj_24);
        setnewpasswordPassword.setTransformationMethod(isShowPassword ? HideReturnsTransformationMethod.getInstance() : PasswordTransformationMethod.getInstance());
        setnewpasswordPassword.setSelection(setnewpasswordPassword.getText().toString().length());
        // The title depends on the phone number stored in Preferences: an empty stored number
        // gives the password-recovery title, and any other value gives the change-password title.
        actionbar.reset().setTitle("".equals(Preferences.getInstance().getTel()) ? "密码找回" : "修改密码").setBackImage(R.mipmap.icon_nav_left_24).addBackImageListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                finish();
            }
        });
        // Either extra is null if the caller did not supply it. Both values are forwarded
        // unchanged to the request on submit.
        mobile = getIntent().getStringExtra("mobile");
        checkcode = getIntent().getStringExtra("checkcode");
        setnewpasswordPassword.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {

            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {

            }

            @Override
            public void afterTextChanged(Editable s) {
                // Runs on every edit, so the submit button's state follows the current text.
                checkInput();
            }
        });
    }

    @Override
    protected void sendRequest() {

    }
    private boolean isShowPassword;

    /**
     * Dims the button to half opacity and disables it while the text fails TextUtil.isMatch. Both
     * calls use the same check, so the button's look and its clickability stay in step.
     */
    private void checkInput() {
        setnewpasswordPasswordSubmit.setAlpha(TextUtil.isMatch(setnewpasswordPassword) ? 1 : 0.5f);
        setnewpasswordPasswordSubmit.setEnabled(TextUtil.isMatch(setnewpasswordPassword));
    }

    @OnClick({R.id.setnewpassword_password_show, R.id.setnewpassword_password_submit})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.setnewpassword_password_show:
                // Repeats the steps from onViewInit with the flipped flag, so the icon and the
                // masking always change together.
                isShowPassword = !isShowPassword;
                setnewpasswordPasswordShow.setImageResource(isShowPassword ? R.mipmap.icon_password_bkj_24 : R.mipmap.icon_password_kj_24);
                setnewpasswordPassword.setTransformationMethod(isShowPassword ? HideReturnsTransformationMethod.getInstance() : PasswordTransformationMethod.getInstance());
                setnewpasswordPassword.setSelection(setnewpasswordPassword.getText().toString().length());
                break;
            case R.id.setnewpassword_password_submit:
                // Surrounding whitespace is trimmed before sending, so "abc " is sent as "abc".
                getPresenter().IndexForget(mobile, checkcode, setnewpasswordPassword.getText().toString().trim());
                break;
        }
    }

    @Override
    public void IndexForgetReturn(String msg) {
        ToastConter.getInstance().show(msg);
        // Result code 1, with an Intent naming FindPasswordActivity and carrying no extras, tells
        // the calling screen that the reset finished.
        setResult(1, new Intent(this, FindPasswordActivity.class));
        finish();
    }
}
