/*
 * Edits the user's profile (nickname, gender, birthday and an optional max age) against the values
 * cached in Preferences. onViewInit loads those values into the views. Every edit path (gender
 * wheel, birthday picker, age switch and text, nickname coming back from another activity) calls
 * checkRightText, which enables the save button only while some shown value differs from
 * Preferences. Save sends the values through the presenter's UserEdituser, and the reply comes
 * back through UserEdituserReturn, which runs the check again. The back arrow uses the same
 * comparison and asks before it discards unsaved changes.
 */
package com.ixralin.life.ui.setting.personaldata;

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
import com.ixralin.life.utils.IntentUtil;
import com.ixralin.life.utils.Preferences;
import com.ixralin.life.view.ActionBarLogin;
import com.ixralin.life.view.DialogTime;
import com.ixralin.life.view.DialogTowChoose;
import com.ixralin.life.view.DialogWheelOne;

import java.util.ArrayList;
import java.util.List;

public class PersonalDataActivity extends BaseActivity<PersonalDataContract.View, PersonalDataPresenter> implements PersonalDataContract.View {

    @BindView(R.id.actionbar)
    ActionBarLogin actionbar;
    @BindView(R.id.personal_data_gender_value)
    TextView personalDataGenderValue;
    @BindView(R.id.personal_data_nick_value)
    TextView personalDataNickValue;
    @BindView(R.id.personal_data_birthday_value)
    TextView personalDataBirthdayValue;
    @BindView(R.id.personal_data_age_choose)
    Switch personalDataAgeChoose;
    @BindView(R.id.personal_data_age_input)
    EditText personalDataAgeInput;
    @BindView(R.id.personal_data_age_input_layout)
    LinearLayout personalDataAgeInputLayout;
    /**
     * Gender labels for the wheel: 保密 (undisclosed), 男生 (male), 女生 (female). Loading maps stored
     * sex "1" and "2" to the last two labels and anything else to 保密. Saving maps them back to
     * "1", "2" and "3".
     */
    private List<String> stringList;
    /**
     * Birthday as dash-joined year, month and day. It starts from Preferences, changes only when
     * the date picker confirms, and is the value save sends.
     */
    private String Birthday;

    @Override
    protected int bindLayout() {
        return R.layout.activity_personal_data;
    }

    @Override
    protected PersonalDataPresenter bindPresenter() {
        return new PersonalDataPresenter(this);
    }

    @Override
    protected void onViewInit() {
        actionbar.reset()
                .setTitle("个人资料")
                .setBackImage(R.mipmap.icon_nav_left_24)
                .addBackImageListener(new View.OnClickListener() {
                                          @Override
                                          public void onClick(View v) {
                                              // These are the same four comparisons as
                                              // checkRightText. If the stored sex label, nickname,
                                              // birthday and max age all equal what the views
                                              // show, the screen closes at once. Otherwise a
                                              // dialog asks, and its left button (离开, leave)
                                              // closes without saving.
                                              if (("1".equals(Preferences.getInstance().getSex()) ? "男生" : ("2".equals(Preferences.getInstance().getSex()) ? "女生" : "保密")).equals(personalDataGenderValue.getText().toString())
                                                      && Preferences.getInstance().getUsername().equals(personalDataNickValue.getText().toString())
                                                      && Preferences.getInstance().getBirthday().equals(personalDataBirthdayValue.getText().toString())
                                                      && Preferences.getInstance().getMaxage().equals(personalDataAgeInput.getText().toString())) {
                                                  finish();
                                              } else {
                                                  DialogTowChoose.getNewInstance("当前内容还未保存，确定要离开吗？", "离开", "取消").setiDialogTowChoose(new DialogTowChoose.IDialogTowChoose() {
                                                      @Override
                                                      public void leftClickListener() {
                                                          finish();
                                                      }

                                                      @Override
                                                      public void rightClickListener() {

                                                      }
                                                  }).show(getSupportFragmentManager(), null);
                                              }
                                          }
                                      }
                ).setRightText("保存")
                .addRightTextListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        // The gender label becomes a code, for example 女生 sends "2" and 保密 sends
                        // "3". The age goes as typed, so with the switch off it is an empty
                        // string, because toggling clears the field.
                        getPresenter().UserEdituser(personalDataNickValue.getText().toString(),
                                "男生".equals(personalDataGenderValue.getText().toString()) ? "1" : ("女生".equals(personalDataGenderValue.getText().toString()) ? "2" : "3"),
                                personalDataAgeInput.getText().toString(),
                                Birthday);
                    }
                });
        stringList = new ArrayList<>();
        stringList.add("保密");
        stringList.add("男生");
        stringList.add("女生");

        Birthday = Preferences.getInstance().getBirthday();

        // Stored sex "0" or "" both show 保密. The comparisons use the label, so such a value does
        // not by itself enable save.
        personalDataGenderValue.setText(("1".equals(Preferences.getInstance().getSex()) ? "男生" : ("2".equals(Preferences.getInstance().getSex()) ? "女生" : "保密")));
        personalDataNickValue.setText(Preferences.getInstance().getUsername());
        personalDataBirthdayValue.setText(Birthday);
        personalDataBirthdayValue.setFocusable(true);
        personalDataBirthdayValue.setFocusableInTouchMode(true);
        // The switch starts on only when a max age is stored that is neither empty nor "0". A
        // stored "0" starts it off with the input row hidden, while the field still gets "0"
        // below.
        personalDataAgeChoose.setChecked(!("".equals(Preferences.getInstance().getMaxage()) || "0".equals(Preferences.getInstance().getMaxage())));
        personalDataAgeInputLayout.setVisibility(personalDataAgeChoose.isChecked() ? View.VISIBLE : View.GONE);
        // The listener is attached after the initial setChecked, so that setChecked does not clear
        // the age text.
        personalDataAgeChoose.setOnCheckedChangeListener(new CompoundButton.OnCheckedChangeListener() {
            @Override
            public void onCheckedChanged(CompoundButton buttonView, boolean isChecked) {
                // Turning the switch either way empties the age field. With a stored age such as
                // "30", any toggle therefore enables save until the old value is typed back.
                personalDataAgeInputLayout.setVisibility(isChecked ? View.VISIBLE : View.GONE);
                personalDataAgeInput.setText("");
                checkRightText();
            }
        });

        personalDataAgeInput.setOnFocusChangeListener(new View.OnFocusChangeListener() {
            @Override
            public void onFocusChange(View v, boolean hasFocus) {
                // Focusing the age field wipes it so a fresh value can be typed. The text watcher
                // then re-checks save.
                if (hasFocus) {
                    personalDataAgeInput.setText("");
                }
            }
        });

        personalDataAgeInput.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {

            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {

            }

            @Override
            public void afterTextChanged(Editable s) {
                // This runs on each keystroke and on each setText, including the clears above and
                // the initial fill below.
                checkRightText();
            }
        });

        // The watcher fires on this fill. Since every view now matches Preferences, the save
        // button starts disabled.
        personalDataAgeInput.setText(Preferences.getInstance().getMaxage());
        personalDataAgeInput.setSelection(Preferences.getInstance().getMaxage().length());
    }

    @Override
    protected void sendRequest() {

    }

    @OnClick({R.id.personal_data_gender, R.id.personal_data_nick, R.id.personal_data_birthday})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.personal_data_gender:
                DialogWheelOne.getNewInstance(stringList).setiDialogTime(new DialogWheelOne.IDialogTime() {
                    @Override
                    public void confirm(String s) {
                        // The wheel returns one of the labels in stringList. The label is shown as
                        // is and converted to a code only on save.
                        personalDataGenderValue.setText(s);
                        checkRightText();
                    }
                }).show(getSupportFragmentManager(), null);
                break;
            case R.id.personal_data_nick:
                // The nickname is edited in another activity. onActivityResult reads the new name
                // back from Preferences.
                IntentUtil.StartSetNameActivity(this);
                break;
            case R.id.personal_data_birthday:
                // Birthday splits on "-" into three integers; an empty one opens the picker at the
                // new-user questions' first date, 1995-05-20.
                String[] date = ("".equals(Birthday) ? "1995-05-20" : Birthday).split("-");
                // Every part must parse as an integer. For example, "1990-3-7" opens the picker at
                // 1990, 3, 7.
                DialogTime.getNewInstance(1, Integer.parseInt(date[0]), Integer.parseInt(date[1]), Integer.parseInt(date[2])).setiDialogTime(new DialogTime.IDialogTime() {
                    @Override
                    public void confirm(String mYear, String mMonth, String mDay) {
                        // The parts are joined exactly as the picker returns them, and the same
                        // string goes to the view and to Birthday, so save and the comparison see
                        // one value. Whether the date counts as changed depends on it matching the
                        // stored format character for character.
                        personalDataBirthdayValue.setText(mYear + "-" + mMonth + "-" + mDay);
                        Birthday = mYear + "-" + mMonth + "-" + mDay;
                        checkRightText();
                    }
                }).show(getSupportFragmentManager(), null);
                break;
        }
    }

    /**
     * Save is disabled with one background when all four shown values equal Preferences, and
     * enabled with another when any differs. For example, stored sex "1" with 女生 shown fails the
     * first test, so save is enabled.
     */
    private void checkRightText() {
        if (("1".equals(Preferences.getInstance().getSex()) ? "男生" : ("2".equals(Preferences.getInstance().getSex()) ? "女生" : "保密")).equals(personalDataGenderValue.getText().toString())
                && Preferences.getInstance().getUsername().equals(personalDataNickValue.getText().toString())
                && Preferences.getInstance().getBirthday().equals(personalDataBirthdayValue.getText().toString())
                && Preferences.getInstance().getMaxage().equals(personalDataAgeInput.getText().toString())) {
            actionbar.getRightText().setBackgroundResource(R.drawable.shape_ffacafbf_24);
            actionbar.getRightText().setEnabled(false);
        } else {
            actionbar.getRightText().setBackgroundResource(R.drawable.shape_fff53379_24);
            actionbar.getRightText().setEnabled(true);
        }
    }

    @Override
    public void UserEdituserReturn(String message) {
        checkRightText();
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        // Only request code 1 together with result code 1 reloads the nickname. It is taken from
        // Preferences, not from the returned Intent.
        if (requestCode == 1 && resultCode == 1) {
            personalDataNickValue.setText(Preferences.getInstance().getUsername());
            checkRightText();
        }
    }
}
