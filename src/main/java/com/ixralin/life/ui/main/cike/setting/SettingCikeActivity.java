/*
 * Lets the user edit the stored birthday and an optional max age, and sends both to the server on
 * save. On init the screen fills its views from Preferences. Save stays enabled only while the
 * shown birthday or max age differs from the stored value, and leaving with such a difference asks
 * for confirmation. A successful save sets result code 1, closes the screen and shows the server's
 * reply as a toast.
 */
package com.ixralin.life.ui.main.cike.setting;

import android.content.Intent;
import android.text.Editable;
import android.text.TextWatcher;
import android.view.View;
import android.widget.CompoundButton;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.Switch;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import com.ixralin.life.R;
import com.ixralin.life.base.BaseActivity;
import com.ixralin.life.ui.main.cike.CiKeFragment;
import com.ixralin.life.utils.Preferences;
import com.ixralin.life.view.ActionBarLogin;
import com.ixralin.life.view.DialogTime;
import com.ixralin.life.view.DialogTowChoose;
import com.valnorix.myapplibrary.toast.ToastConter;

public class SettingCikeActivity extends BaseActivity<SettingCikeContract.View, SettingCikePresenter> implements SettingCikeContract.View {

    @BindView(R.id.actionbar)
    ActionBarLogin actionbar;
    @BindView(R.id.setting_cike_birthday_value)
    TextView settingCikeBirthdayValue;
    @BindView(R.id.setting_cike_maxage_choose)
    Switch settingCikeMaxageChoose;
    @BindView(R.id.setting_cike_maxage_value)
    EditText settingCikeMaxageValue;
    @BindView(R.id.setting_cike_maxage_layout)
    LinearLayout settingCikeMaxageLayout;

    /**
     * Birthday as it will be sent, in year-month-day form split on "-". It starts as the stored
     * value and changes only through the date picker.
     */
    private String Birthday;
    /**
     * Mirrors the switch state so a tap on the max-age row can flip it; only the switch listeners
     * set it.
     */
    private boolean mChecked;

    @Override
    protected int bindLayout() {
        return R.layout.activity_setting_cike;
    }

    @Override
    protected SettingCikePresenter bindPresenter() {
        return new SettingCikePresenter(this);
    }

    @Override
    protected void onViewInit() {
        Birthday = Preferences.getInstance().getBirthday();
        actionbar.reset()
                .setTitle("设置")
                .setBackImage(R.mipmap.icon_nav_left_24)
                .addBackImageListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        // Unsaved means either displayed value differs from the stored one, the
                        // same test checkRightText uses. For example, a stored max age of "80"
                        // with a cleared field triggers the prompt.
                        if (!Preferences.getInstance().getBirthday().equals(settingCikeBirthdayValue.getText().toString())
                                || !Preferences.getInstance().getMaxage().equals(settingCikeMaxageValue.getText().toString())) {
                            DialogTowChoose.getNewInstance("当前内容还未保存，确定要离开吗？", "离开", "取消")
                                    .setiDialogTowChoose(new DialogTowChoose.IDialogTowChoose() {
                                        @Override
                                        public void leftClickListener() {
                                            // The left button finishes without saving; the right
                                            // one does nothing here.
                                            finish();
                                        }

                                        @Override
                                        public void rightClickListener() {

                                        }
                                    })
                                    .show(getSupportFragmentManager(), null);
                        } else finish();
                    }
                })
                .setRightText("保存")
                .addRightTextListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        // Name and sex go as empty strings and the max age as the raw field text.
                        // That text is "" whenever the switch was turned off, since turning it off
                        // clears the field.
                        getPresenter().UserEdituser("", "", settingCikeMaxageValue.getText().toString(), Birthday);
                    }
                });
        // This first listener serves only the initial setChecked below. It syncs mChecked and
        // visibility without clearing the field or touching Save, and is replaced once the stored
        // values are loaded.
        settingCikeMaxageChoose.setOnCheckedChangeListener(new CompoundButton.OnCheckedChangeListener() {
            @Override
            public void onCheckedChanged(CompoundButton buttonView, boolean isChecked) {
                mChecked = isChecked;
                settingCikeMaxageLayout.setVisibility(mChecked ? View.VISIBLE : View.GONE);
            }
        });
        settingCikeBirthdayValue.setText(Preferences.getInstance().getBirthday());
        // The switch starts on only for a stored max age that is neither "" nor "0". For "80" it
        // turns on and the listener above sets mChecked to true; for "0" it stays off.
        settingCikeMaxageChoose.setChecked(!("".equals(Preferences.getInstance().getMaxage()) || "0".equals(Preferences.getInstance().getMaxage())));
        settingCikeBirthdayValue.setFocusable(true);
        settingCikeBirthdayValue.setFocusableInTouchMode(true);
        settingCikeMaxageValue.setText(Preferences.getInstance().getMaxage());
        // Set explicitly because setChecked fires no listener when the state does not change, so
        // an unchecked switch would otherwise leave the layout's visibility as inflated.
        settingCikeMaxageLayout.setVisibility(!settingCikeMaxageChoose.isChecked() ? View.GONE : View.VISIBLE);
        // From here on, any toggle clears the max-age field and rechecks Save, so turning the
        // switch on always starts from an empty field.
        settingCikeMaxageChoose.setOnCheckedChangeListener(new CompoundButton.OnCheckedChangeListener() {
            @Override
            public void onCheckedChanged(CompoundButton buttonView, boolean isChecked) {
                mChecked = isChecked;
                settingCikeMaxageLayout.setVisibility(isChecked ? View.VISIBLE : View.GONE);
                settingCikeMaxageValue.setText("");
                checkRightText();
            }
        });
        // Added after the stored text is set, so loading the initial value does not run
        // checkRightText.
        settingCikeMaxageValue.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {

            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {

            }

            @Override
            public void afterTextChanged(Editable s) {
                checkRightText();
            }
        });
        settingCikeMaxageValue.setOnFocusChangeListener(new View.OnFocusChangeListener() {
            @Override
            public void onFocusChange(View v, boolean hasFocus) {
                // Focusing the field wipes it; through the watcher this enables Save whenever a
                // non-empty max age was stored.
                if (hasFocus) settingCikeMaxageValue.setText("");
            }
        });
    }

    @Override
    protected void sendRequest() {

    }

    @OnClick({R.id.setting_cike_maxage, R.id.setting_cike_birthday})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.setting_cike_maxage:
                // Flips the switch from mChecked, which fires the listener above exactly as a
                // direct toggle would.
                settingCikeMaxageChoose.setChecked(!mChecked);
                break;
            case R.id.setting_cike_birthday:
                // Parses the date again on each tap; an empty Birthday opens the picker at the
                // new-user questions' first date, 1995-05-20.
                String[] date = ("".equals(Birthday) ? "1995-05-20" : Birthday).split("-");
                // The stored or picked birthday must be three numeric parts separated by "-";
                // anything else makes parseInt or the array index throw here.
                DialogTime.getNewInstance(1, Integer.parseInt(date[0]), Integer.parseInt(date[1]), Integer.parseInt(date[2]))
                        .setiDialogTime(new DialogTime.IDialogTime() {
                            @Override
                            public void confirm(String mYear, String mMonth, String mDay) {
                                settingCikeBirthdayValue.setText(mYear + "-" + mMonth + "-" + mDay);
                                // The label and Birthday get the same joined string, so
                                // checkRightText, which reads the label, also reflects what Save
                                // will send.
                                Birthday = mYear + "-" + mMonth + "-" + mDay;
                                checkRightText();
                            }
                        })
                        .show(getSupportFragmentManager(), null);
                break;
        }
    }

    /**
     * Compares the shown birthday and max age with the stored ones. For example, a stored birthday
     * "1990-01-01" with "1990-01-02" picked enables Save with the first background; equal values
     * on both fields disable it with the second.
     */
    private void checkRightText() {
        if (!Preferences.getInstance().getBirthday().equals(settingCikeBirthdayValue.getText().toString())
                || !Preferences.getInstance().getMaxage().equals(settingCikeMaxageValue.getText().toString())) {
            actionbar.getRightText().setBackgroundResource(R.drawable.shape_fff53379_24);
            actionbar.getRightText().setEnabled(true);
        } else {
            actionbar.getRightText().setBackgroundResource(R.drawable.shape_ffacafbf_24);
            actionbar.getRightText().setEnabled(false);
        }
    }

    @Override
    public void UserEdituserReturn(String data) {
        // Result code 1 is set only on this success path; the toast uses the server's message and
        // is shown after finish has been requested.
        setResult(1, new Intent(this, CiKeFragment.class));
        finish();
        ToastConter.getInstance().show(data);
    }
}
