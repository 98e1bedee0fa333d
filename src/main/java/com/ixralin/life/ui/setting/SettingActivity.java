/*
 * Settings screen with no presenter. It combines a push-notification switch, cache size display
 * and clearing, and links to personal data, account management, an about page and the system
 * app-details page. The switch stores its state in PreferencesJPush and resumes or stops JPush to
 * match. onResume then sets the switch from whether the system allows notifications for the app,
 * which fires the listener whenever the two differ. The cache label shows the cache directory's
 * size and is set to "0B" after clearing.
 */
package com.ixralin.life.ui.setting;

import android.content.Intent;
import android.net.Uri;
import android.provider.Settings;
import android.support.v4.app.NotificationManagerCompat;
import android.text.format.Formatter;
import android.view.View;
import android.widget.CompoundButton;
import android.widget.Switch;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import cn.jpush.android.api.JPushInterface;

import com.lzy.okgo.OkGo;
import com.ixralin.life.R;
import com.ixralin.life.base.BaseActivity;
import com.ixralin.life.base.BasePresenter;
import com.ixralin.life.utils.Config;
import com.ixralin.life.utils.FileUtils;
import com.ixralin.life.utils.IntentUtil;
import com.ixralin.life.utils.PreferencesJPush;
import com.ixralin.life.view.ActionBarLogin;
import com.valnorix.myapplibrary.toast.ToastConter;

public class SettingActivity extends BaseActivity {
    @BindView(R.id.actionbar)
    ActionBarLogin actionbar;
    @BindView(R.id.setting_notification_chooose)
    Switch settingNotificationChoose;
    @BindView(R.id.setting_cache_value)
    TextView settingCacheValue;

    @Override
    protected int bindLayout() {
        return R.layout.fragment_setting;
    }

    @Override
    protected BasePresenter bindPresenter() {
        // No presenter is bound and sendRequest is empty, so this screen makes no requests of its
        // own.
        return null;
    }

    @Override
    protected void onViewInit() {
        // Shows the stored preference first; onResume sets the switch again from the system
        // notification state.
        settingNotificationChoose.setChecked(PreferencesJPush.getInstance().getJPush());
        actionbar.reset().setTitle("设置").setBackImage(R.mipmap.icon_nav_left_24).addBackImageListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                finish();
            }
        });
        settingNotificationChoose.setOnCheckedChangeListener(new CompoundButton.OnCheckedChangeListener() {
            @Override
            public void onCheckedChanged(CompoundButton buttonView, boolean isChecked) {
                // Each change, whether from the user or from setChecked in onResume, saves the
                // value and then turns JPush delivery on or off.
                PreferencesJPush.getInstance().saveJPush(isChecked);
                if (isChecked) {
                    JPushInterface.resumePush(SettingActivity.this);
                } else {
                    JPushInterface.stopPush(SettingActivity.this);
                }
            }
        });
        // getFolderSize yields a byte count, which Formatter turns into a short human-readable
        // size for the current locale.
        settingCacheValue.setText(Formatter.formatFileSize(this, FileUtils.getFolderSize(getCacheDir())));

    }

    @Override
    protected void sendRequest() {

    }

    @OnClick({R.id.setting_notification_chooose_layout, R.id.setting_personal_data, R.id.setting_about, R.id.setting_cache, R.id.setting_account_management, R.id.setting_notification})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            // Both the switch row and the notification entry open the system app-details page,
            // where notification permission is changed.
            case R.id.setting_notification_chooose_layout:
            case R.id.setting_notification:
                gotoSet();
                break;
            case R.id.setting_personal_data:
                IntentUtil.StartPersonalDataActivity(this);
                break;
            case R.id.setting_about:
                IntentUtil.StartBrowserActivity(this, "关于我们", Config.API_ABOUT);
                break;
            case R.id.setting_cache:
                // Concatenating with "" turns the cache File into its path string. The label is
                // set to "0B" directly rather than measured again.
                FileUtils.deleteFolderFile(getCacheDir() + "", true);
                settingCacheValue.setText("0B");
                ToastConter.getInstance().show("缓存已清空");
                break;
            case R.id.setting_account_management:
                IntentUtil.StartAccountManagementActivity(this);
                break;
        }
    }

    private void gotoSet() {
        Intent intent = new Intent();
        // Opens the app-details settings for this package, with the package name taken from OkGo's
        // context. FLAG_ACTIVITY_NEW_TASK starts the settings screen in its own task.
        intent.setAction(Settings.ACTION_APPLICATION_DETAILS_SETTINGS);
        intent.setData(Uri.fromParts("package",
                OkGo.getContext().getPackageName(), null));
        intent.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
        startActivity(intent);
    }

    @Override
    public void onResume() {
        super.onResume();
        // Returning from system settings refreshes the switch. If its value changes, the listener
        // above stores the new value and resumes or stops JPush.
        settingNotificationChoose.setChecked(NotificationManagerCompat.from(this).areNotificationsEnabled());
    }
}
