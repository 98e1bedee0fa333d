/*
 * Drives a settings page that shows the stored main-page choice, a push toggle and the cache size,
 * and routes each row tap to another screen, a dialog or a system page. No presenter is bound, so
 * state is read from and written to PreferencesJPush, JPush and the cache directory directly.
 * Scrolling the page fades MessageMainActivity's static action bar background, and the last alpha
 * is kept so that loadFragment can restore it.
 */
package com.ixralin.life.ui.message.setting;

import android.content.Intent;
import android.graphics.drawable.AnimationDrawable;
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

import com.ixralin.life.R;
import com.ixralin.life.base.BaseFragment;
import com.ixralin.life.base.BasePresenter;
import com.ixralin.life.ui.message.MessageMainActivity;
import com.ixralin.life.utils.Config;
import com.ixralin.life.utils.FileUtils;
import com.ixralin.life.utils.IntentUtil;
import com.ixralin.life.utils.PreferencesJPush;
import com.ixralin.life.view.DialogSettingMain;
import com.ixralin.life.view.MyScrollView;
import com.valnorix.myapplibrary.toast.ToastConter;

public class SettingFragment extends BaseFragment {

    @BindView(R.id.setting_cache_value)
    TextView settingCacheValue;
    @BindView(R.id.setting_main_value)
    TextView settingMainValue;
    @BindView(R.id.setting_notification_chooose)
    Switch settingNotificationChoose;
    @BindView(R.id.setting_scroll)
    MyScrollView settingScroll;

    public static AnimationDrawable animationDrawable;
    /**
     * onViewInit installs a callback here whose method body is empty.
     */
    public INotifyDataSetChanged iNotifyDataSetChanged;
    /**
     * Last action bar alpha, from 0 to 1, written on each scroll and reapplied by loadFragment.
     */
    private float mScrollY;

    @Override
    protected int bindLayout() {
        return R.layout.fragment_setting;
    }

    @Override
    protected BasePresenter bindPresenter() {
        return null;
    }

    @Override
    protected void onViewInit() {
        // Maps the stored choice "0", "1" or "2" to its label, and any other value, including
        // null, to an empty label. The same mapping is repeated in the dialog callback below, so
        // the two must change together.
        settingMainValue.setText("0".equals(PreferencesJPush.getInstance().getSettingMain()) ? "人生" :
                "1".equals(PreferencesJPush.getInstance().getSettingMain()) ? "此刻" :
                        "2".equals(PreferencesJPush.getInstance().getSettingMain()) ? "星海" : "");

        // The saved preference is applied before the listener is attached, so this first
        // setChecked neither saves it again nor calls JPush.
        settingNotificationChoose.setChecked(PreferencesJPush.getInstance().getJPush());
        settingNotificationChoose.setOnCheckedChangeListener(new CompoundButton.OnCheckedChangeListener() {
            @Override
            public void onCheckedChanged(CompoundButton buttonView, boolean isChecked) {
                // Each toggle is saved first, then push is resumed or stopped to match.
                PreferencesJPush.getInstance().saveJPush(isChecked);
                if (isChecked) JPushInterface.resumePush(getActivity());
                else JPushInterface.stopPush(getActivity());
            }
        });

        // Formats the total size of the app cache directory as a readable size for the label.
        settingCacheValue.setText(Formatter.formatFileSize(getActivity(), FileUtils.getFolderSize(getActivity().getCacheDir())));

        setiNotifyDataSetChanged(new INotifyDataSetChanged() {
            @Override
            public void notifyDataSetChanged() {
            }
        });

        settingScroll.setOnScrollListener(new MyScrollView.OnScrollListener() {
            @Override
            public void onScroll(int scrollY) {
                mScrollY = scrollY;
                // Example: scrollY 40 gives alpha 0.4 and 100 gives 1.0, and anything above 100 is
                // clamped to 1.
                if (scrollY > 100) {
                    mScrollY = 1;
                    MessageMainActivity.actionbar.getActionbarMainBg().setAlpha(1);
                } else {
                    mScrollY = Float.parseFloat("" + scrollY) / 100;
                    MessageMainActivity.actionbar.getActionbarMainBg().setAlpha(mScrollY);
                }

            }
        });
    }

    @Override
    protected void sendRequest() {

    }

    @OnClick({R.id.setting_about, R.id.setting_personal_data, R.id.setting_xq_join, R.id.setting_account_management, R.id.setting_xg_comment, R.id.setting_xg_like, R.id.setting_feedback, R.id.setting_main, R.id.setting_cache, R.id.setting_notification, R.id.setting_notification_chooose_layout, R.id.setting_blacklist})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.setting_personal_data:
                IntentUtil.StartPersonalDataActivity(getActivity());
                break;
            case R.id.setting_xq_join:
                IntentUtil.StartJoinEventActivity(getActivity());
                break;
            case R.id.setting_account_management:
                IntentUtil.StartAccountManagementActivity(getActivity());
                break;
            // Likes and comments open the same activity, told apart only by the "1" or "2"
            // argument.
            case R.id.setting_xg_like:
                IntentUtil.StartXGLikeActivity(getActivity(), "1");
                break;
            case R.id.setting_xg_comment:
                IntentUtil.StartXGLikeActivity(getActivity(), "2");
                break;
            case R.id.setting_feedback:
                IntentUtil.StartFeedBackActivity(getActivity());
                break;
            case R.id.setting_blacklist:
                IntentUtil.StartBlackListActivity(getActivity());
                break;
            case R.id.setting_main:
                // The callback re-reads the stored choice when the dialog reports a click, so the
                // label shows the stored value at that moment.
                DialogSettingMain.getNewInstance().setiDialogSettingMain(new DialogSettingMain.IDialogSettingMain() {
                    @Override
                    public void onClick() {
                        settingMainValue.setText("0".equals(PreferencesJPush.getInstance().getSettingMain()) ? "人生" :
                                "1".equals(PreferencesJPush.getInstance().getSettingMain()) ? "此刻" :
                                        "2".equals(PreferencesJPush.getInstance().getSettingMain()) ? "星海" : "");
                    }
                }).show(getFragmentManager(), null);
                break;
            case R.id.setting_cache:
                // Passes the cache directory as a path string to FileUtils, then shows "0B" and a
                // toast without measuring the folder again.
                FileUtils.deleteFolderFile("" + getActivity().getCacheDir(), true);
                settingCacheValue.setText("0B");
                ToastConter.getInstance().show("缓存已清空");
                break;
            // Both notification rows lead to the app's system details page.
            case R.id.setting_notification:
            case R.id.setting_notification_chooose_layout:
                gotoSet();
                break;
            case R.id.setting_about:
                IntentUtil.StartBrowserActivity(getActivity(), "关于我们", Config.API_ABOUT);
                break;
        }
    }

    // Opens the system details page of this app so the user can change notification settings
    private void gotoSet() {
        Intent intent = new Intent();
        intent.setAction(Settings.ACTION_APPLICATION_DETAILS_SETTINGS);
        intent.setData(Uri.fromParts("package", getContext().getPackageName(), null));
        intent.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
        startActivity(intent);
    }

    @Override
    public void onResume() {
        super.onResume();
        // Replaces the switch state with whether the system allows notifications for the app. When
        // this differs from the current state, the change listener runs, saving the value and
        // resuming or stopping JPush.
        settingNotificationChoose.setChecked(NotificationManagerCompat.from(getActivity()).areNotificationsEnabled());
    }

    public void loadFragment() {
        // Returns early while MessageMainActivity's static action bar is not yet set; otherwise it
        // reapplies the last scroll alpha.
        if (MessageMainActivity.actionbar == null)
            return;
        MessageMainActivity.actionbar.getActionbarMainBg().setAlpha(mScrollY);
    }

    public void setiNotifyDataSetChanged(INotifyDataSetChanged iNotifyDataSetChanged) {
        this.iNotifyDataSetChanged = iNotifyDataSetChanged;
    }

    public interface INotifyDataSetChanged {
        void notifyDataSetChanged();
    }
}
