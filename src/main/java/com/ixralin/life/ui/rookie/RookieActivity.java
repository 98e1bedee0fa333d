/*
 * Walks a new user through four steps on one scrolling screen (birthday, an age answer, gender,
 * then a short pause) before storing the answers and opening registration. The step field drives
 * everything. Each answer increments it and calls initStep, which dims the finished section,
 * reveals the next one and scrolls to it. The back arrow decrements it and calls initStep again.
 * Answers live only in on-screen text views until saveRookieInfo reads them back and converts them
 * to preference values, just before the move to the register screen.
 */
package com.ixralin.life.ui.rookie;

import android.text.Editable;
import android.text.TextWatcher;
import android.util.Log;
import android.view.View;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import com.ixralin.life.R;
import com.ixralin.life.base.BaseActivity;
import com.ixralin.life.base.BasePresenter;
import com.ixralin.life.utils.IntentUtil;
import com.ixralin.life.utils.Preferences;
import com.ixralin.life.view.ActionBarLogin;
import com.ixralin.life.view.DialogTime;
import com.ixralin.life.view.MyScrollView;

/**
 * Description: 新手引导页
 */
public class RookieActivity extends BaseActivity {
    @BindView(R.id.actionbar)
    ActionBarLogin actionbar;
    @BindView(R.id.rookie_step_1)
    RelativeLayout rookieStep1;
    @BindView(R.id.rookie_birthday)
    TextView rookieBirthday;
    @BindView(R.id.rookie_step_2)
    RelativeLayout rookieStep2;
    @BindView(R.id.rookie_age)
    EditText rookieAge;
    @BindView(R.id.rookie_age_label)
    TextView rookieAgeLabel;
    @BindView(R.id.rookie_age_never)
    TextView rookieAgeNever;
    @BindView(R.id.rookie_age_confirm)
    TextView rookieAgeConfirm;
    @BindView(R.id.rookie_step_3)
    RelativeLayout rookieStep3;
    @BindView(R.id.rookie_step_4)
    RelativeLayout rookieStep4;
    @BindView(R.id.rookie_age_layout)
    LinearLayout rookieAgeLayout;
    @BindView(R.id.rookie_gender_layout)
    LinearLayout rookieGenderLayout;
    @BindView(R.id.rookie_gender_choose)
    LinearLayout rookieGenderChoose;
    @BindView(R.id.rookie_scroll)
    MyScrollView rookieScroll;
    @BindView(R.id.rookie_gender)
    TextView rookieGender;

    /**
     * Ranges over 0 to 3, the only values initStep handles.
     */
    private int step;//步骤
    /**
     * Starting date offered by the date dialog; each confirm overwrites these, so reopening the
     * dialog starts from the last picked date.
     */
    private int Year = 1995;                //初始化年
    private int Month = 5;                   //初始化月
    private int Day = 20;                    //初始化日
    /**
     * The step to the register screen, posted one second after the last answer.
     */
    private Runnable toRegister;

    @Override
    protected int bindLayout() {
        return R.layout.activity_rookie;
    }

    @Override
    protected BasePresenter bindPresenter() {
        return null;
    }

    @Override
    protected void onViewInit() {
        actionbar.reset()
                .setBackImage(R.mipmap.icon_nav_left_24)
                .addBackImageListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        // On the first step the arrow leaves the screen. Otherwise it cancels a
                        // pending move to registration and redraws the previous step, which resets
                        // that step's answer. Going back to step 0 therefore clears the birthday
                        // and opens the date dialog again.
                        if (step == 0) {
                            finish();
                        } else {
                            rookieScroll.removeCallbacks(toRegister);
                            step--;
                            initStep();
                        }
                    }
                });
        // Draws step 0 at once, which opens the date dialog as soon as the screen starts.
        initStep();
        rookieAge.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {

            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {

            }

            @Override
            public void afterTextChanged(Editable s) {
                // Confirm is enabled at full opacity only when the age field holds something other
                // than whitespace; otherwise it is disabled at half opacity.
                rookieAgeConfirm.setEnabled(rookieAge.getText().toString() != null && !"".equals(rookieAge.getText().toString().trim()));
                rookieAgeConfirm.setAlpha(rookieAge.getText().toString() != null && !"".equals(rookieAge.getText().toString().trim()) ? 1 : 0.5F);
            }
        });
        rookieScroll.setOnScrollListener(new MyScrollView.OnScrollListener() {
            @Override
            public void onScroll(int scrollY) {
                // Only logs the scroll offset; nothing else depends on it.
                Log.i("scrollY", scrollY + "--------------");
            }
        });
    }

    @Override
    protected void sendRequest() {

    }

    /**
     * Brings the views in line with the current step. Each case dims or disables the section just
     * answered, resets and reveals the next one, and scrolls it into view. Earlier sections keep
     * showing their answers.
     */
    private void initStep() {
        switch (step) {
            case 0:
                rookieStep1.setAlpha(1);
                rookieBirthday.setText("");
                rookieBirthday.setEnabled(true);
                rookieStep2.setVisibility(View.INVISIBLE);
                rookieStep3.setVisibility(View.GONE);
                rookieStep4.setVisibility(View.GONE);
                // Confirming records the date and writes it with month and day padded to two
                // digits. For example, 1995, 5, 20 becomes 1995年05月20日. It then advances to step
                // 1.
                DialogTime.getNewInstance(1, Year, Month, Day)
                        .setiDialogTime(new DialogTime.IDialogTime() {
                            @Override
                            public void confirm(String mYear, String mMonth, String mDay) {
                                //记录选择的年份
                                Year = Integer.parseInt(mYear);
                                //记录选择的月份
                                Month = Integer.parseInt(mMonth);
                                //记录选择的天数
                                Day = Integer.parseInt(mDay);
                                rookieBirthday.setText(mYear + "年" + (Month < 10 ? "0" + Month : Month) + "月" + (Day < 10 ? "0" + Day : Day) + "日");
                                step++;
                                initStep();
                            }
                        }).show(getSupportFragmentManager(), null);
                break;
            case 1:
                rookieStep1.setAlpha(0.5F);
                rookieBirthday.setEnabled(false);
                rookieStep2.setAlpha(1);
                rookieStep2.setVisibility(View.VISIBLE);
                // Clearing the field fires the age watcher, so confirm stays disabled until
                // something is typed.
                rookieAge.setText("");
                rookieAge.setVisibility(View.VISIBLE);
                rookieAgeLayout.setVisibility(View.VISIBLE);
                rookieAgeLabel.setVisibility(View.GONE);
                rookieAgeNever.setEnabled(true);
                rookieAgeConfirm.setEnabled(false);
                rookieStep3.setVisibility(View.INVISIBLE);
                rookieStep4.setVisibility(View.INVISIBLE);
                // The scroll to 140 waits half a second here, while step 2 scrolls to the same
                // offset immediately.
                rookieScroll.postDelayed(new Runnable() {
                    @Override
                    public void run() {
                        rookieScroll.smoothScrollTo(0, 140);
                    }
                }, 500);
                break;
            case 2:
                rookieStep2.setAlpha(0.5F);
                // The label replaces the input to show the answer, and both age buttons are
                // disabled so the answer cannot change without going back.
                rookieAgeLabel.setVisibility(View.VISIBLE);
                rookieAgeLayout.setVisibility(View.GONE);
                rookieAgeNever.setEnabled(false);
                rookieAgeConfirm.setEnabled(false);
                rookieGenderLayout.setVisibility(View.GONE);
                rookieGenderChoose.setVisibility(View.VISIBLE);
                rookieStep3.setAlpha(1);
                rookieStep3.setVisibility(View.VISIBLE);
                rookieStep4.setVisibility(View.INVISIBLE);
                rookieScroll.smoothScrollTo(0, 140);
                break;
            case 3:
                rookieStep3.setAlpha(0.5F);
                // Shows the chosen gender text and hides the choice buttons.
                rookieGenderLayout.setVisibility(View.VISIBLE);
                rookieGenderChoose.setVisibility(View.GONE);
                rookieStep4.setAlpha(1);
                rookieStep4.setVisibility(View.VISIBLE);
                rookieStep4.setFocusable(true);
                rookieStep4.setFocusableInTouchMode(true);
                rookieScroll.smoothScrollTo(0, 294);
                // Waits one second on the main thread so the final answer stays visible, then saves
                // and moves on. The back arrow takes the pending step back, and a screen already
                // finishing (hardware back) moves on no more.
                rookieScroll.postDelayed(toRegister = new Runnable() {
                    @Override
                    public void run() {
                        if (isFinishing()) {
                            return;
                        }
                        saveRookieInfo();
                        IntentUtil.StartRegisterActivity(RookieActivity.this);
                        finish();
                    }
                }, 1000);
                break;
        }
    }

    @OnClick({R.id.rookie_birthday, R.id.rookie_age_never, R.id.rookie_age_confirm, R.id.rookie_gender_secrecy, R.id.rookie_gender_boy, R.id.rookie_gender_girl})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.rookie_birthday:
                // Reopens the same date dialog as step 0. The birthday text is enabled only at
                // step 0, so this path only advances from 0 to 1.
                DialogTime.getNewInstance(1, Year, Month, Day)
                        .setiDialogTime(new DialogTime.IDialogTime() {
                            @Override
                            public void confirm(String mYear, String mMonth, String mDay) {
                                //记录选择的年份
                                Year = Integer.parseInt(mYear);
                                //记录选择的月份
                                Month = Integer.parseInt(mMonth);
                                //记录选择的天数
                                Day = Integer.parseInt(mDay);
                                rookieBirthday.setText(mYear + "年" + (Month < 10 ? "0" + Month : Month) + "月" + (Day < 10 ? "0" + Day : Day) + "日");
                                step++;
                                initStep();
                            }
                        }).show(getSupportFragmentManager(), null);
                break;
            case R.id.rookie_age_never:
                rookieAge.setVisibility(View.GONE);
                // A fixed label that saveRookieInfo maps to an empty age.
                rookieAgeLabel.setText("没想过");
                step++;
                initStep();
                break;
            case R.id.rookie_age_confirm:
                rookieAge.setVisibility(View.GONE);
                // The typed age is shown with the "岁" suffix appended; saveRookieInfo() stores
                // it without the suffix.
                rookieAgeLabel.setText(rookieAge.getText().toString() + "岁");
                step++;
                initStep();
                break;
            case R.id.rookie_gender_boy:
                // Each gender button writes its label into rookieGender; saveRookieInfo turns
                // these labels into codes.
                rookieGender.setText("男生");
                step++;
                initStep();
                break;
            case R.id.rookie_gender_girl:
                rookieGender.setText("女生");
                step++;
                initStep();
                break;
            case R.id.rookie_gender_secrecy:
                rookieGender.setText("保密");
                step++;
                initStep();
                break;
        }
    }

    /**
     * Converts the displayed answers into stored values. "1995年05月20日" becomes "1995-05-20"; an
     * age label "30岁" becomes "30" and "没想过" becomes an empty string. Gender "男生" becomes "1",
     * "女生" becomes "2", and anything else, including "保密", becomes "3". Matching depends on the
     * exact label texts set in onViewClicked and initStep, so changing a label means changing this
     * method too.
     */
    private void saveRookieInfo(){
        Preferences.getInstance().saveBirthday(rookieBirthday.getText().toString().replace("年", "-").replace("月", "-").replace("日", ""));
        Preferences.getInstance().saveMaxage("没想过".equals(rookieAgeLabel.getText().toString()) ? "" : rookieAgeLabel.getText().toString().replace("岁", ""));
        Preferences.getInstance().saveSex("男生".equals(rookieGender.getText().toString()) ? "1" : "女生".equals(rookieGender.getText().toString()) ? "2" : "3");
    }
}
