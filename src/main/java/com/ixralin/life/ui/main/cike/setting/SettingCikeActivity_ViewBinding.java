/*
 * Connects a SettingCikeActivity to its views. Each bound field is filled from the layout by ID
 * and checked type. Taps on the birthday row and the max-age row both go to the activity's
 * onViewClicked, which tells them apart by view ID. unbind clears all fields and detaches both
 * listeners, and a second call throws.
 */
package com.ixralin.life.ui.main.cike.setting;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.Switch;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.ixralin.life.R;
import com.ixralin.life.view.ActionBarLogin;

public class SettingCikeActivity_ViewBinding implements Unbinder {
    private SettingCikeActivity target;

    private View settingCikeBirthdayView;
    private View settingCikeMaxageView;

    @UiThread
    public SettingCikeActivity_ViewBinding(SettingCikeActivity target) {
        // With no root given, lookups search the activity window's decor view, so the layout must
        // already be set on the window.
        this(target, target.getWindow().getDecorView());
    }

    @UiThread
    public SettingCikeActivity_ViewBinding(final SettingCikeActivity target, View source) {
        this.target = target;

        target.actionbar = Utils.findRequiredViewAsType(source, R.id.actionbar, "field 'actionbar'", ActionBarLogin.class);
        target.settingCikeBirthdayValue = Utils.findRequiredViewAsType(source, R.id.setting_cike_birthday_value, "field 'settingCikeBirthdayValue'", TextView.class);
        target.settingCikeMaxageChoose = Utils.findRequiredViewAsType(source, R.id.setting_cike_maxage_choose, "field 'settingCikeMaxageChoose'", Switch.class);
        target.settingCikeMaxageValue = Utils.findRequiredViewAsType(source, R.id.setting_cike_maxage_value, "field 'settingCikeMaxageValue'", EditText.class);
        target.settingCikeMaxageLayout = Utils.findRequiredViewAsType(source, R.id.setting_cike_maxage_layout, "field 'settingCikeMaxageLayout'", LinearLayout.class);
        View view;
        view = Utils.findRequiredView(source, R.id.setting_cike_birthday, "method 'onViewClicked'");
        settingCikeBirthdayView = view;
        // Both rows share one handler and pass the tapped view, so the activity's switch on getId
        // picks the branch. The debouncing listener drops a repeat tap while one is still pending.
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onViewClicked(p0);
            }
        });
        view = Utils.findRequiredView(source, R.id.setting_cike_maxage, "method 'onViewClicked'");
        settingCikeMaxageView = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onViewClicked(p0);
            }
        });
    }

    @Override
    @CallSuper
    public void unbind() {
        SettingCikeActivity target = this.target;
        // target doubles as the already-unbound flag, which is why it is nulled before the fields
        // are cleared.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        target.actionbar = null;
        target.settingCikeBirthdayValue = null;
        target.settingCikeMaxageChoose = null;
        target.settingCikeMaxageValue = null;
        target.settingCikeMaxageLayout = null;

        // Both saved row views exist only so that their listeners, which hold the activity, can be
        // removed here.
        settingCikeBirthdayView.setOnClickListener(null);
        settingCikeBirthdayView = null;
        settingCikeMaxageView.setOnClickListener(null);
        settingCikeMaxageView = null;
    }
}
