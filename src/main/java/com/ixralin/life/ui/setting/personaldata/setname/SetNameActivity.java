/*
 * Screen for editing the user's display name. It fills an input with the locally stored name and
 * shows the keyboard, then lets the user type a name, fetch a random one, or pick one used before.
 * The action bar's save text and the Enter key both send the trimmed name through the presenter.
 * On success the name is stored, result code 1 is set and the screen closes. The stored name is
 * what both the save button's enabled state and the back button's unsaved-changes prompt compare
 * against. The input method manager is fetched lazily and shared by every show and hide call.
 */
package com.ixralin.life.ui.setting.personaldata.setname;

import android.content.Context;
import android.content.Intent;
import android.text.Editable;
import android.text.TextUtils;
import android.text.TextWatcher;
import android.view.KeyEvent;
import android.view.View;
import android.view.inputmethod.InputMethodManager;
import android.widget.EditText;

import butterknife.BindView;
import butterknife.OnClick;

import com.ixralin.life.R;
import com.ixralin.life.base.BaseActivity;
import com.ixralin.life.result.UserUsedNameResult;
import com.ixralin.life.ui.setting.personaldata.PersonalDataActivity;
import com.ixralin.life.utils.Preferences;
import com.ixralin.life.view.ActionBarLogin;
import com.ixralin.life.view.DialogNameChoose;
import com.ixralin.life.view.DialogTowChoose;
import com.ixralin.life.wangyi.DemoCache;
import com.valnorix.myapplibrary.toast.ToastConter;

import java.util.List;

/**
 * Binds its own presenter and also acts as the view that presenter reports back to through the
 * three Return callbacks.
 */
public class SetNameActivity extends BaseActivity<SetNameContract.View, SetNamePresenter> implements SetNameContract.View {

    @BindView(R.id.actionbar)
    ActionBarLogin actionbar;
    @BindView(R.id.setname_value)
    EditText setnameValue;

    /**
     * Null until the first request to show the keyboard obtains it, so hide calls made before that
     * are skipped rather than failing.
     */
    private InputMethodManager imm;

    @Override
    protected int bindLayout() {
        return R.layout.activity_setname;
    }

    @Override
    protected SetNamePresenter bindPresenter() {
        return new SetNamePresenter(this);
    }

    /**
     * Nothing is fetched when the screen opens; the field is filled from Preferences in onViewInit
     * instead.
     */
    @Override
    protected void sendRequest() {

    }

    /**
     * Each button only starts a request; the answer comes back later through UserRandomnameReturn
     * or UserUsednameReturn.
     */
    @OnClick({R.id.setname_randomname, R.id.setname_usedname})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.setname_randomname:
                getPresenter().UserRandomname();
                break;
            case R.id.setname_usedname:
                getPresenter().UserUsedname();
                break;
        }
    }

    @Override
    protected void onViewInit() {
        actionbar.reset().setTitle("取名字").setBackImage(R.mipmap.icon_nav_left_24).addBackImageListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Compares the untrimmed text, so even an added trailing space counts as unsaved;
                // the dialog's left button leaves and its right button only closes the dialog.
                if (!Preferences.getInstance().getUsername().equals(setnameValue.getText().toString())) {
                    DialogTowChoose dialogTowChoose = DialogTowChoose.getNewInstance("当前内容还未保存，确定要离开吗？", "离开", "取消");
                    dialogTowChoose.setiDialogTowChoose(new DialogTowChoose.IDialogTowChoose() {
                        @Override
                        public void leftClickListener() {
                            finish();
                        }

                        @Override
                        public void rightClickListener() {

                        }
                    });
                    dialogTowChoose.show(getSupportFragmentManager(),null);
                } else {
                    finish();
                }
            }
        }).setRightText("保存").addRightTextListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (imm != null) {
                    imm.hideSoftInputFromWindow(setnameValue.getWindowToken(), 0); //强制隐藏键盘
                }

                // The emptiness check runs on the trimmed text, so a name made only of spaces is
                // refused here like an empty one.
                if (TextUtils.isEmpty(setnameValue.getText().toString().trim())) {
                    ToastConter.getInstance().show("名字不能为空");
                } else {
                    // Input is locked before the request is sent; on success the screen finishes.
                    setnameValue.setFocusable(false);
                    setnameValue.setFocusableInTouchMode(false);
                    // Only the name is meant to change: sex and birthday go as empty strings and
                    // the stored max age is sent back unchanged.
                    getPresenter().UserEdituser(setnameValue.getText().toString().trim(), "", Preferences.getInstance().getMaxage(), "");
                }
            }
        });


        // Runs before the text watcher is attached, so this first fill does not trigger
        // checkRightText.
        setnameValue.setText(Preferences.getInstance().getUsername());
        // Puts the cursor at the end; for a stored name of five characters the selection is 5.
        setnameValue.setSelection(Preferences.getInstance().getUsername().length());

        // The keyboard is requested 200 ms after init; toggleSoftInput flips the current state, so
        // it shows the keyboard only if it is hidden at that moment.
        setnameValue.postDelayed(new Runnable() {
            @Override
            public void run() {
                if (imm == null) {
                    imm = (InputMethodManager) DemoCache.getContext().getSystemService(Context.INPUT_METHOD_SERVICE);
                }
                imm.toggleSoftInput(InputMethodManager.SHOW_IMPLICIT, InputMethodManager.HIDE_NOT_ALWAYS); //强制显示键盘
            }
        }, 200);

        setnameValue.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {

            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {

            }

            @Override
            public void afterTextChanged(Editable s) {
                // Re-evaluates the save button after every edit, including the setText calls made
                // when a random or used name arrives.
                checkRightText();
            }
        });

        setnameValue.setOnKeyListener(new View.OnKeyListener() {
            @Override
            public boolean onKey(View v, int keyCode, KeyEvent event) {
                // Acts only on the key-down of Enter and consumes it; every other key, and the
                // Enter key-up, returns false and gets default handling.
                if (keyCode == KeyEvent.KEYCODE_ENTER && event.getAction() == KeyEvent.ACTION_DOWN) {//修改回车键功能
                    if (imm != null) {
                        imm.hideSoftInputFromWindow(setnameValue.getWindowToken(), 0); //强制隐藏键盘
                    }

                    if (TextUtils.isEmpty(setnameValue.getText().toString().trim())) {
                        ToastConter.getInstance().show("名字不能为空");
                    } else {
                        // Same validation and request as the save text, except that the field
                        // stays focusable.
                        getPresenter().UserEdituser(setnameValue.getText().toString().trim(), "", Preferences.getInstance().getMaxage(), "");
                    }
                    return true;
                }
                return false;
            }
        });
    }


    /**
     * Enables the save text with the highlighted background when the untrimmed field differs from
     * the stored name, and disables it otherwise; for stored "Tom" and field "Tom " the button is
     * enabled.
     */
    private void checkRightText() {
        if (!Preferences.getInstance().getUsername().equals(setnameValue.getText().toString())) {
            actionbar.getRightText().setBackgroundResource(R.drawable.shape_fff53379_24);
            actionbar.getRightText().setEnabled(true);
        } else {
            actionbar.getRightText().setBackgroundResource(R.drawable.shape_ffacafbf_24);
            actionbar.getRightText().setEnabled(false);
        }
    }

    /**
     * The server reply s is not used; result code 1 tells the caller that the name changed.
     */
    @Override
    public void UserEdituserReturn(String s) {
        // The trimmed field text is stored locally, the same value the server received.
        Preferences.getInstance().saveUsername(setnameValue.getText().toString().trim());
        setResult(1, new Intent(SetNameActivity.this, PersonalDataActivity.class));
        finish();
    }

    @Override
    public void UserRandomnameReturn(String s) {
        // setText already fires the watcher, so the checkRightText call below repeats the same
        // check; s must not be null because its length sets the cursor.
        setnameValue.setText(s);
        setnameValue.setSelection(s.length());
        checkRightText();

        // Same lazy lookup as in the delayed runnable, since this can run before that runnable has
        // created the manager.
        if (imm == null) {
            imm = (InputMethodManager) DemoCache.getContext().getSystemService(Context.INPUT_METHOD_SERVICE);
        }
        imm.toggleSoftInput(InputMethodManager.SHOW_IMPLICIT, InputMethodManager.HIDE_NOT_ALWAYS); //强制显示键盘
    }

    @Override
    public void UserUsednameReturn(List<UserUsedNameResult> list) {
        // Shows the used names in a dialog; picking one fills the field, moves the cursor to its
        // end and shows the keyboard again.
        DialogNameChoose dialogNameChoose = DialogNameChoose.getNewInstance(SetNameActivity.this ,list);
        dialogNameChoose.setiDialogNameChoose(new DialogNameChoose.IDialogNameChoose() {
            @Override
            public void onClickListener(UserUsedNameResult userUsedNameResult) {
                setnameValue.setText(userUsedNameResult.getUn_name());
                setnameValue.setSelection(setnameValue.getText().toString().length());

                checkRightText();

                if (imm == null) {
                    imm = (InputMethodManager) DemoCache.getContext().getSystemService(Context.INPUT_METHOD_SERVICE);
                }
                imm.toggleSoftInput(InputMethodManager.SHOW_IMPLICIT, InputMethodManager.HIDE_NOT_ALWAYS); //强制显示键盘
            }
        });

        dialogNameChoose.show(getSupportFragmentManager(), null);
    }
}
