/*
 * Drives the second registration step, where the user asks for an SMS code, types it and submits
 * it with the mobile number and password passed in the launching intent's extras. Taps on the
 * send, no-code and submit buttons go to InputCodePresenter, which replies through the
 * InputCodeContract.View callbacks below. A successful send starts a 60-second CountDownTimer that
 * keeps the send button disabled and shows the seconds left. A successful registration is followed
 * by a profile fetch, and only that reply turns push back on and opens the main screen. Getting no
 * code shows a support-phone dialog, first loading public info when no number is stored yet.
 */
package com.ixralin.life.ui.inputcode;

import android.content.Intent;
import android.net.Uri;
import android.os.CountDownTimer;
import android.text.Editable;
import android.text.TextWatcher;
import android.view.View;
import android.widget.EditText;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import cn.jpush.android.api.JPushInterface;

import com.ixralin.life.R;
import com.ixralin.life.base.BaseActivity;
import com.ixralin.life.utils.IntentUtil;
import com.ixralin.life.utils.Preferences;
import com.ixralin.life.utils.PreferencesJPush;
import com.ixralin.life.view.ActionBarLogin;
import com.ixralin.life.view.DialogTowChoose;
import com.valnorix.myapplibrary.toast.ToastConter;

public class InputCodeActivity extends BaseActivity<InputCodeContract.View, InputCodePresenter> implements InputCodeContract.View {

    @BindView(R.id.actionbar)
    ActionBarLogin actionbar;
    @BindView(R.id.inputcode_phone_show)
    TextView inputcodePhoneShow;
    @BindView(R.id.inputcode_code)
    EditText inputcodeCode;
    @BindView(R.id.inputcode_code_get)
    TextView inputcodeCodeGet;
    @BindView(R.id.inputcode_submit)
    TextView inputcodeSubmit;
    /**
     * Both come from the launching intent's extras and are read once, in onViewInit, and sent
     * unchanged with later requests.
     */
    private String mobile;
    private String password;

    @Override
    protected int bindLayout() {
        return R.layout.activity_inputcode;
    }

    @Override
    protected InputCodePresenter bindPresenter() {
        return new InputCodePresenter(this);
    }

    @Override
    protected void onViewInit() {
        mobile = getIntent().getStringExtra("mobile");
        password = getIntent().getStringExtra("password");
        actionbar
                .reset()
                .setTitle("注册")
                .setBackImage(R.mipmap.icon_nav_left_24)
                .addBackImageListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        finish();
                    }
                });
        inputcodeCode.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {
            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {
            }

            @Override
            public void afterTextChanged(Editable s) {
                // The submit button stays disabled and half transparent until the trimmed code has
                // at least 4 characters; the trimmed text is what gets submitted.
                inputcodeSubmit.setEnabled(inputcodeCode.getText().toString().trim().length() >= 4);
                inputcodeSubmit.setAlpha(inputcodeCode.getText().toString().trim().length() >= 4 ? 1 : 0.5f);
            }
        });
    }

    @Override
    protected void sendRequest() {
    }

    @OnClick({R.id.inputcode_code_get, R.id.inputcode_code_no, R.id.inputcode_submit})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.inputcode_code_get:
                // The button is disabled before the request goes out, so repeated taps cannot send
                // several codes; the countdown only starts once the server reports success, and a
                // failure turns the button back on.
                setSendButtonEnable(false);
                getPresenter().IndexSendCode(mobile);
                break;
            case R.id.inputcode_code_no:
                // Calling equals on the literal never throws, so a null from getWcTel takes the
                // else branch and the dialog opens straight away; only an empty string triggers
                // the public-info request.
                if ("".equals(PreferencesJPush.getInstance().getWcTel()))
                    getPresenter().IndexPublicInfo();
                else
                    showWcTel();
                break;
            case R.id.inputcode_submit:
                // Sex, maxage and birthday are read from Preferences at tap time, so whatever
                // values are stored there then are sent; the openid slot is always an empty string
                // on this screen.
                getPresenter().IndexRegister(
                        mobile,
                        inputcodeCode.getText().toString().trim(),
                        password,
                        "",
                        Preferences.getInstance().getSex(),
                        Preferences.getInstance().getMaxage(),
                        Preferences.getInstance().getBirthday()
                );
                break;
        }
    }

    @Override
    public void IndexSendCodeReturn(String message) {
        // The countdown starts only here, after the server reports success, so the button stays
        // disabled from the tap until the timer's onFinish re-enables it.
        mTimer.start();
        inputcodePhoneShow.setText("验证码已发送到" + mobile);
        ToastConter.getInstance().show(message);
    }

    @Override
    public void IndexSendCodeError() {
        // On failure no timer runs, so the button returns at once to its enabled label and full
        // opacity.
        setSendButtonEnable(true);
    }

    @Override
    protected void onDestroy() {
        // Cancelled before the superclass teardown so no tick or finish callback touches the bound
        // views after the activity is gone.
        mTimer.cancel();
        super.onDestroy();
    }

    @Override
    public void IndexRegisterReturn(int uid) {
        // The returned uid is not used; the next step is fetching the new user's profile, which
        // the presenter stores before answering.
        getPresenter().UserUserInfo();
    }

    @Override
    public void UserUserInfoReturn() {
        // The push flag is saved and push resumed before the main screen opens, so the push
        // service is active by the time the user lands there.
        PreferencesJPush.getInstance().saveJPush(true);
        JPushInterface.resumePush(this);

        IntentUtil.StartMainActivity(this);
    }

    @Override
    public void IndexPublicInfoReturn() {
        showWcTel();
    }

    /**
     * Enabled means the default label, clickable and full opacity; disabled shows a fixed wait
     * label at half opacity, which the timer's first tick replaces with the countdown text.
     */
    private void setSendButtonEnable(boolean enable) {
        inputcodeCodeGet.setText(enable ? "获取验证码" : "60s后再获取");
        inputcodeCodeGet.setEnabled(enable);
        inputcodeCodeGet.setAlpha(enable ? 1 : 0.5f);
    }

    /**
     * Created with the activity as a field initializer and reused for every send: it runs for
     * 60000 ms and ticks every 1000 ms.
     */
    private CountDownTimer mTimer = new CountDownTimer(60 * 1000, 1000) {
        @Override
        public void onTick(long millisUntilFinished) {
            // Integer division turns milliseconds into whole seconds, e.g. 59400 ms left shows 59
            // in the hint_resend string.
            inputcodeCodeGet.setText(getString(R.string.hint_resend, millisUntilFinished / 1000));
        }

        @Override
        public void onFinish() {
            // At the end of the 60 seconds the button gets its default label back and can send
            // again.
            setSendButtonEnable(true);
        }
    };

    /**
     * Both the message and the dial action read the number from PreferencesJPush each time, so
     * they show whatever is stored when the dialog opens or the button is pressed.
     */
    private void showWcTel() {
        DialogTowChoose.getNewInstance(
                "请联系客服" + PreferencesJPush.getInstance().getWcTel(),
                "拨打电话",
                "知道了"
        )
                .setiDialogTowChoose(new DialogTowChoose.IDialogTowChoose() {
                    @Override
                    public void leftClickListener() {
                        Intent intent = new Intent(Intent.ACTION_DIAL);
                        // ACTION_DIAL only opens the dialer with the number filled in; the user
                        // still places the call.
                        intent.setData(Uri.parse("tel:" + PreferencesJPush.getInstance().getWcTel()));
                        startActivity(intent);
                    }

                    @Override
                    public void rightClickListener() {
                    }
                })
                .show(getSupportFragmentManager(), null);
    }
}
