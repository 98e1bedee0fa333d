/*
 * Shows the stored phone number and offers password change and logout. onViewInit fills the phone
 * text from Preferences and wires the back arrow, and onViewClicked routes taps on three rows.
 * Logout goes through a two-button confirm dialog. Its left button wipes local preferences, ends
 * the NIM messaging session, records push as off, stops JPush and opens the start activity.
 */
package com.ixralin.life.ui.setting.accountmanagement;

import android.view.View;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import cn.jpush.android.api.JPushInterface;

import com.ixralin.life.R;
import com.ixralin.life.base.BaseActivity;
import com.ixralin.life.base.BasePresenter;
import com.ixralin.life.utils.IntentUtil;
import com.ixralin.life.utils.Preferences;
import com.ixralin.life.utils.PreferencesJPush;
import com.ixralin.life.view.ActionBarLogin;
import com.ixralin.life.view.DialogTowChoose;
import com.netease.nimlib.sdk.NIMClient;
import com.netease.nimlib.sdk.auth.AuthService;

public class AccountManagementActivity extends BaseActivity {
    @BindView(R.id.actionbar)
    ActionBarLogin actionbar;
    @BindView(R.id.accountmanagement_phone_value)
    TextView accountmanagementPhoneValue;

    @Override
    protected int bindLayout() {
        return R.layout.activity_accountmanagement;
    }

    @Override
    protected BasePresenter bindPresenter() {
        return null;
    }

    @Override
    protected void onViewInit() {
        // The phone number is read once when the views are set up, so a change made elsewhere
        // shows only when this screen is opened again.
        accountmanagementPhoneValue.setText(Preferences.getInstance().getTel());

        actionbar.reset()
                .setTitle("账号管理")
                .setBackImage(R.mipmap.icon_nav_left_24)
                .addBackImageListener(new View.OnClickListener() {
                                          @Override
                                          public void onClick(View v) {
                                              finish();
                                          }
                                      }
                );
    }

    @Override
    protected void sendRequest() {

    }

    @OnClick({R.id.accountmanagement_updatapassword, R.id.accountmanagement_logout, R.id.accountmanagement_phone})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            // The phone row has a click binding but no action.
            case R.id.accountmanagement_phone:
                break;
            case R.id.accountmanagement_updatapassword:
                IntentUtil.StartFindPasswordActivity(this);
                break;
            case R.id.accountmanagement_logout:
                // Logout always asks first, and nothing is cleared until the user picks the left
                // button.
                DialogTowChoose.getNewInstance("确定要退出该账号吗？", "退出登录", "取消").setiDialogTowChoose(new DialogTowChoose.IDialogTowChoose() {
                    @Override
                    public void leftClickListener() {
                        // The left button is the 退出登录 (log out) choice passed to getNewInstance.
                        // The steps clear stored user data, log out of NIM, save the JPush flag as
                        // false, stop the JPush SDK, and only then navigate to the start screen.
                        Preferences.getInstance().clear();
                        NIMClient.getService(AuthService.class).logout();
                        PreferencesJPush.getInstance().saveJPush(false);
                        JPushInterface.stopPush(AccountManagementActivity.this);
                        IntentUtil.StartStartActivity(AccountManagementActivity.this);
                    }

                    // The right button (取消, cancel) does nothing here, so the user stays logged
                    // in.
                    @Override
                    public void rightClickListener() {

                    }
                }).show(getSupportFragmentManager(), null);
                break;
        }
    }
}
