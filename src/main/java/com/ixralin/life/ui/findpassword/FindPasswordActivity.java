/*
 * Runs the password recovery or change screen. The user enters or confirms a phone number,
 * requests a verification code, and submits it to continue to the new-password screen. Text
 * watchers reformat the number and call checkInput, which enables the buttons from the current
 * text and the mWaiting flag. A code request disables its button through setSendButtonEnable.
 * IndexSendCodeReturn then starts a 60-second countdown whose end re-enables the button, while
 * IndexSendCodeError re-enables it at once. A help link shows the customer-service number, loading
 * it from the server first when none is stored.
 */
package com.ixralin.life.ui.findpassword;

import android.content.Intent;
import android.net.Uri;
import android.os.CountDownTimer;
import android.text.Editable;
import android.text.TextWatcher;
import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import com.ixralin.life.R;
import com.ixralin.life.base.BaseActivity;
import com.ixralin.life.utils.IntentUtil;
import com.ixralin.life.utils.Preferences;
import com.ixralin.life.utils.PreferencesJPush;
import com.ixralin.life.view.ActionBarLogin;
import com.ixralin.life.view.DialogTowChoose;
import com.valnorix.myapplibrary.toast.ToastConter;

public class FindPasswordActivity extends BaseActivity<FindPasswordContract.View, FindPasswordPresenter> implements FindPasswordContract.View {

    @BindView(R.id.actionbar)
    ActionBarLogin actionbar;
    @BindView(R.id.findpassword_phone_label)
    TextView findpasswordPhoneLabel;
    @BindView(R.id.findpassword_phone)
    EditText findpasswordPhone;
    @BindView(R.id.findpassword_phone_clear)
    ImageView findpasswordPhoneClear;
    @BindView(R.id.findpassword_code)
    EditText findpasswordCode;
    @BindView(R.id.findpassword_code_get)
    TextView findpasswordCodeGet;
    @BindView(R.id.findpassword_phone_show)
    TextView findpasswordPhoneShow;
    @BindView(R.id.findpassword_submit)
    TextView findpasswordSubmit;

    /**
     * Stored phone number; when empty, the screen shows the recovery title and an editable phone
     * field instead of a fixed label.
     */
    private String mobile;
    /**
     * True from a code request until its countdown ends or the request fails; checkInput leaves
     * the code button off meanwhile.
     */
    private boolean mWaiting;
    /**
     * Runs 60 s with a tick every second; a tick with 42,000 ms left shows 42 through the
     * hint_resend format.
     */
    private CountDownTimer mTimer = new CountDownTimer(60000, 1000) {
        @Override
        public void onTick(long millisUntilFinished) {
            findpasswordCodeGet.setText(getString(R.string.hint_resend, millisUntilFinished / 1000));
        }

        @Override
        public void onFinish() {
            setSendButtonEnable(true);
        }
    };

    @Override
    protected int bindLayout() {
        return R.layout.activity_findpassword;
    }

    @Override
    protected FindPasswordPresenter bindPresenter() {
        return new FindPasswordPresenter(this);
    }

    @Override
    protected void onViewInit() {

        mobile = Preferences.getInstance().getTel();

        actionbar.reset().setTitle("".equals(mobile) ? "密码找回" : "修改密码").setBackImage(R.mipmap.icon_nav_left_24).addBackImageListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                FindPasswordActivity.this.finish();
            }
        });

        findpasswordPhone.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {

            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {
                review(count, s);
            }

            @Override
            public void afterTextChanged(Editable s) {

            }
        });
        findpasswordCode.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {

            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {
                checkInput();
            }

            @Override
            public void afterTextChanged(Editable s) {

            }
        });

        findpasswordPhoneLabel.setText(mobile);
        findpasswordPhoneLabel.setVisibility("".equals(mobile) ? View.GONE : View.VISIBLE);

        findpasswordPhone.setText(mobile);
        findpasswordPhone.setVisibility("".equals(mobile) ? View.VISIBLE : View.GONE);
        // The hidden edit field also gets the stored number, because every request reads the phone
        // from it. This setText fires the watcher with count equal to the full length, so no space
        // is inserted, but checkInput runs.
        findpasswordPhone.setSelection(mobile.length());
    }

    /**
     * Nothing loads on start; each request comes from a button.
     */
    @Override
    protected void sendRequest() {

    }

    /**
     * Formats the phone number as groups of 3, 4 and 4 digits.
     */
    private void review(int count, CharSequence s) {
        // count is 1 only when a single character was added, and deletions give 0, so backspacing
        // over a space does not re-add it. Typing the third digit gives "138 ", and the eighth
        // character gives "138 1234 ", ending as "138 1234 5678". The setText call re-enters here
        // with count equal to the whole new length, so it does not loop.
        if (count == 1) {
            int length = s.length();
            if (length == 3 || length == 8) {
                findpasswordPhone.setText(s + " ");
                findpasswordPhone.setSelection(findpasswordPhone.length());
            }
        }
        checkInput();
    }

    /**
     * The code button needs exactly 11 digits once spaces are removed and no code request waiting;
     * submit also needs a code of at least 4 characters.
     */
    private void checkInput() {
        // INVISIBLE instead of GONE keeps the clear icon's space, so the row does not shift as the
        // field empties.
        findpasswordPhoneClear.setVisibility(findpasswordPhone.getText().toString().length() > 0 ? View.VISIBLE : View.INVISIBLE);
        // Spaces added by review are stripped first, so "138 1234 5678" counts as 11 digits.
        findpasswordCodeGet.setAlpha(findpasswordPhone.getText().toString().replace(" ", "").length() == 11 && !mWaiting ? 1 : (float) 0.5);
        findpasswordCodeGet.setEnabled(findpasswordPhone.getText().toString().replace(" ", "").length() == 11 && !mWaiting);
        findpasswordSubmit.setAlpha((findpasswordPhone.getText().toString().replace(" ", "").length() == 11 && findpasswordCode.getText().toString().length() >= 4) ? 1 : (float) 0.5);
        findpasswordSubmit.setEnabled(findpasswordPhone.getText().toString().replace(" ", "").length() == 11 && findpasswordCode.getText().toString().length() >= 4);
    }

    @OnClick({R.id.findpassword_phone_clear, R.id.findpassword_code_get, R.id.findpassword_submit, R.id.findpassword_code_no})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.findpassword_phone_clear:
                findpasswordPhone.setText("");
                break;
            case R.id.findpassword_code_get:
                // The button is disabled before the request; the countdown only starts on success,
                // and a failure turns the button back on.
                setSendButtonEnable(false);
                getPresenter().IndexSendCode(findpasswordPhone.getText().toString().replace(" ", ""));
                break;
            case R.id.findpassword_submit:
                getPresenter().IndexVerification(findpasswordPhone.getText().toString().replace(" ", ""), findpasswordCode.getText().toString());
                break;
            case R.id.findpassword_code_no:
                // With no stored service number, the public info request runs first and its return
                // opens the dialog; otherwise the dialog opens at once.
                if ("".equals(PreferencesJPush.getInstance().getWcTel())){
                    getPresenter().IndexPublicInfo();
                }else {
                    showWcTel();
                }
                break;
        }
    }

    private void setSendButtonEnable(boolean enable) {
        mWaiting = !enable;
        // This fixed text stays until the timer's first tick replaces it with the live count.
        findpasswordCodeGet.setText(enable ? "获取验证码" : "60s后再获取");
        findpasswordCodeGet.setEnabled(enable);
        findpasswordCodeGet.setAlpha(enable ? 1 : (float) 0.5);
    }


    @Override
    public void IndexSendCodeReturn(String result) {
        mTimer.start();
        // The confirmation shows the number with its formatting spaces removed.
        findpasswordPhoneShow.setText("验证码已发送到" + findpasswordPhone.getText().toString().replace(" ", ""));
        ToastConter.getInstance().show(result);
    }

    @Override
    public void IndexSendCodeError() {
        setSendButtonEnable(true);
    }

    @Override
    public void IndexVerificationReturn(String result) {
        // The verification result string is not used; the stripped number and the entered code are
        // passed to the next screen.
        IntentUtil.StartSetNewPasswordActivity(this, findpasswordPhone.getText().toString().replace(" ", ""), findpasswordCode.getText().toString());
    }

    @Override
    public void IndexPublicInfoReturn() {
        // The dialog reads the number from PreferencesJPush again, because the public info result
        // itself is not passed here.
        showWcTel();
    }

    @Override
    protected void onDestroy() {
        // Cancelling stops ticks from writing to views after the activity is destroyed.
        mTimer.cancel();
        super.onDestroy();
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        // Only request code 1 with result code 1 closes this screen; any other result leaves it
        // open.
        if (requestCode == 1 && resultCode == 1) {
            finish();
        }
    }

    private void showWcTel() {
        DialogTowChoose.getNewInstance("请联系客服" + PreferencesJPush.getInstance().getWcTel(), "拨打电话", "知道了").setiDialogTowChoose(new DialogTowChoose.IDialogTowChoose() {
            @Override
            public void leftClickListener() {
                // ACTION_DIAL opens the dialer with the number filled in; it does not place the
                // call.
                Intent intent = new Intent(Intent.ACTION_DIAL);
                intent.setData(Uri.parse("tel:" + PreferencesJPush.getInstance().getWcTel()));
                startActivity(intent);
            }

            @Override
            public void rightClickListener() {

            }
        }).show(getSupportFragmentManager(), null);
    }

}
