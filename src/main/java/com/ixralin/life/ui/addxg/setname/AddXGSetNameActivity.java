/*
 * Lets the user name a post and then submits it through the presenter. The other post fields (eid,
 * isopen, content, imgs, tid) arrive as intent extras. The screen reveals three stacked panels in
 * turn: the first fades in with the passed-in name, the end of its animation dims it and fades in
 * the input panel, and a successful publish dims the input and shows the third panel. The name can
 * be typed, drawn at random, picked from previously used names, or prefilled from the stored
 * username. After publishing, the screen closes with result code 2, a type of "1" or "2", and the
 * returned tp_id.
 */
package com.ixralin.life.ui.addxg.setname;

import android.content.Context;
import android.content.Intent;
import android.text.Editable;
import android.text.TextUtils;
import android.text.TextWatcher;
import android.view.KeyEvent;
import android.view.View;
import android.view.animation.AlphaAnimation;
import android.view.animation.Animation;
import android.view.inputmethod.InputMethodManager;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import com.ixralin.life.R;
import com.ixralin.life.base.BaseActivity;
import com.ixralin.life.bean.IndexXGView;
import com.ixralin.life.result.UserUsedNameResult;
import com.ixralin.life.ui.addxg.AddXGActivity;
import com.ixralin.life.utils.Preferences;
import com.ixralin.life.view.ActionBarLogin;
import com.ixralin.life.view.DialogNameChoose;
import com.ixralin.life.view.DialogPicture;
import com.ixralin.life.wangyi.DemoCache;
import com.valnorix.myapplibrary.toast.ToastConter;

import java.util.List;

import org.greenrobot.eventbus.EventBus;

/**
 * Implements the contract's View, so the presenter reports each request's outcome through the
 * three ...Return methods below.
 */
public class AddXGSetNameActivity extends BaseActivity<AddXGSetNameContract.View, AddXGSetNamePresenter> implements AddXGSetNameContract.View {
    @BindView(R.id.actionbar)
    ActionBarLogin actionbar;
    @BindView(R.id.activity_setname_addxg_one)
    RelativeLayout activitySetnameAddxgOne;
    @BindView(R.id.activity_setname_addxg_two)
    RelativeLayout activitySetnameAddxgTwo;
    @BindView(R.id.activity_setname_addxg_three)
    RelativeLayout activitySetnameAddxgThree;

    /**
     * 第一层
     */
    @BindView(R.id.activity_setname_addxg_one_name)
    TextView activitySetnameAddxgOneName;//名称

    /**
     * 第二层
     */
    @BindView(R.id.activity_setname_addxg_two_value)
    EditText activitySetnameAddxgTwoValue;//输入的名称
    @BindView(R.id.activity_setname_addxg_two_usedname_layout)
    LinearLayout activitySetnameAddxgTwoUsernameLayout;//使用过的名字

    /**
     * Post fields copied from the launching intent in onViewInit and passed unchanged to
     * IndexAddDynamic on submit; each is null if its extra was not supplied.
     */
    private String eid;
    private String isopen;
    private String content;
    private String imgs;
    private String tid;
    /**
     * Shown only in the first panel; it is not part of the published data.
     */
    private String name;

    /**
     * The action bar's right-hand text, used as the publish button; the text watcher enables it
     * only while the trimmed input is non-empty.
     */
    private TextView rightText;
    private InputMethodManager imm;
    /**
     * Holds the first panel's fade-in; its listener replaces it with a fresh animation for the
     * second panel once the first ends.
     */
    private Animation animationShow;

    /**
     * Null until IndexAddDynamicReturn runs; the ok, look and picture handlers and the replaced
     * back action read its tp_id or pass it on.
     */
    private IndexXGView mIndexXGView;//发布成功后返回的对象

    @Override
    protected int bindLayout() {
        return R.layout.activity_setname_addxg;
    }

    @Override
    protected AddXGSetNamePresenter bindPresenter() {
        return new AddXGSetNamePresenter(this);
    }

    @Override
    protected void onViewInit() {

        actionbar.reset()
                .setTitle("星光")
                .setBackImage(R.mipmap.icon_nav_left_24)
                .addBackImageListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        finish();
                    }
                })
                .setRightText("发布")
                .addRightTextListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        // The input manager is fetched lazily from the app context and cached. The
                        // same pattern is repeated in the key listener and fillName.
                        if (imm == null) {
                            imm = (InputMethodManager) DemoCache.getContext().getSystemService(Context.INPUT_METHOD_SERVICE);
                        }
                        imm.hideSoftInputFromWindow(activitySetnameAddxgTwoValue.getWindowToken(), 0);
                        // The emptiness check uses the untrimmed text, so whitespace-only input
                        // passes here and is submitted as an empty trimmed name. The text watcher
                        // keeps the button disabled in that case, and the Enter key path checks the
                        // trimmed text.
                        if (!TextUtils.isEmpty(activitySetnameAddxgTwoValue.getText())) {

                            // Locks the input and the button while the request runs, so the name
                            // cannot change or be sent twice; the success callback keeps them
                            // locked.
                            activitySetnameAddxgTwoValue.setFocusable(false);
                            activitySetnameAddxgTwoValue.setFocusableInTouchMode(false);
                            rightText.setEnabled(false);
                            rightText.setBackgroundResource(R.drawable.shape_ffacafbf_24);
                            // The loading dialog is shown only if it exists and is not already
                            // added, which avoids adding the same fragment a second time.
                            if (dialogLoading != null) {
                                if (!dialogLoading.isAdded()) {
                                    dialogLoading.show(getSupportFragmentManager(), null);
                                }
                            }
                            // The trimmed text is what gets published; the outcome comes back
                            // through IndexAddDynamicReturn.
                            getPresenter().IndexAddDynamic(eid, isopen, content, imgs, tid, activitySetnameAddxgTwoValue.getText().toString().trim());
                        } else {
                            ToastConter.getInstance().show("请取个名字吧");
                        }
                    }
                });
        // Assigned after the click listener is attached; that listener reads rightText only when
        // clicked, by which time it is set.
        rightText = actionbar.getRightText();
        eid = getIntent().getStringExtra("eid");
        isopen = getIntent().getStringExtra("isopen");
        content = getIntent().getStringExtra("content");
        imgs = getIntent().getStringExtra("imgs");
        tid = getIntent().getStringExtra("tid");
        name = getIntent().getStringExtra("name");

        activitySetnameAddxgOneName.setText(name);

        // Example timing: the first panel fades from alpha 0 to 1 over 1000 ms, is then set to
        // 0.3, and the second panel fades in over another 1000 ms, so the input is fully shown
        // about two seconds after the screen opens.
        animationShow = new AlphaAnimation(0f, 1f);
        animationShow.setDuration(1000);
        animationShow.setAnimationListener(new Animation.AnimationListener() {
            @Override
            public void onAnimationStart(Animation animation) {
            }

            @Override
            public void onAnimationEnd(Animation animation) {
                activitySetnameAddxgOne.setAlpha(0.3f);
                // A new animation object is built for the second panel instead of reusing the
                // finished one, and it has no listener, so the chain stops here.
                animationShow = new AlphaAnimation(0f, 1f);
                animationShow.setDuration(1000);
                activitySetnameAddxgTwo.setVisibility(View.VISIBLE);
                activitySetnameAddxgTwo.setAnimation(animationShow);
            }

            @Override
            public void onAnimationRepeat(Animation animation) {
            }
        });
        activitySetnameAddxgOne.setVisibility(View.VISIBLE);
        activitySetnameAddxgOne.setAnimation(animationShow);

        activitySetnameAddxgTwoValue.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {

            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {

            }

            @Override
            public void afterTextChanged(Editable s) {
                // Runs after every edit: for input "  " the trimmed text is empty, so the button
                // is disabled and gets shape_ffacafbf_24; for " a" it is enabled and gets
                // shape_fff53379_24.
                rightText.setEnabled(!TextUtils.isEmpty(activitySetnameAddxgTwoValue.getText().toString().trim()));
                rightText.setBackgroundResource(TextUtils.isEmpty(activitySetnameAddxgTwoValue.getText().toString().trim()) ? R.drawable.shape_ffacafbf_24 : R.drawable.shape_fff53379_24);
            }
        });
        activitySetnameAddxgTwoValue.setOnKeyListener(new View.OnKeyListener() {
            @Override
            public boolean onKey(View v, int keyCode, KeyEvent event) {
                boolean result = false;
                // Only the key-down of Enter is handled, so one press submits once; the key-up and
                // all other keys return false and are left to the input.
                if (keyCode == KeyEvent.KEYCODE_ENTER && event.getAction() == KeyEvent.ACTION_DOWN) {
                    if (imm == null) {
                        imm = (InputMethodManager) DemoCache.getContext().getSystemService(Context.INPUT_METHOD_SERVICE);
                    }
                    imm.hideSoftInputFromWindow(activitySetnameAddxgTwoValue.getWindowToken(), 0);
                    // Mirrors the publish button's submit steps, so a change to one path has to be
                    // made in both to keep them consistent.
                    if (!TextUtils.isEmpty(activitySetnameAddxgTwoValue.getText().toString().trim())) {

                        activitySetnameAddxgTwoValue.setFocusable(false);
                        activitySetnameAddxgTwoValue.setFocusableInTouchMode(false);
                        rightText.setEnabled(false);
                        rightText.setBackgroundResource(R.drawable.shape_ffacafbf_24);
                        if (dialogLoading != null) {
                            if (!dialogLoading.isAdded()) {
                                dialogLoading.show(getSupportFragmentManager(), null);
                            }
                        }
                        getPresenter().IndexAddDynamic(eid, isopen, content, imgs, tid, activitySetnameAddxgTwoValue.getText().toString().trim());
                    } else {
                        ToastConter.getInstance().show("请取个名字吧");
                    }
                    // Enter is consumed whether or not a name was given, so the input never
                    // receives it.
                    result = true;
                }
                return result;
            }
        });

        // Prefills the input with the stored username; if it is non-blank, the text watcher
        // enables the publish button right away.
        fillName(Preferences.getInstance().getUsername());
    }

    /**
     * Handles the buttons of panels two and three; ok and look differ only in the type extra they
     * send back.
     */
    @OnClick({R.id.activity_setname_addxg_two_randomname, R.id.activity_setname_addxg_two_usedname, R.id.activity_setname_addxg_ok, R.id.activity_setname_addxg_look, R.id.activity_setname_addxg_three_picture})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.activity_setname_addxg_two_randomname://随机取名
                getPresenter().UserRandomname();
                break;
            case R.id.activity_setname_addxg_two_usedname://查看使用过的名字
                getPresenter().UserUsedname();
                break;
            case R.id.activity_setname_addxg_ok:
                // Returns result code 2 with type "1" and the published tp_id to the caller, then
                // closes.
                setResult(2, new Intent(AddXGSetNameActivity.this, AddXGActivity.class).putExtra("type", "1").putExtra("tp_id", mIndexXGView.getTp_id()));
                finish();
                break;
            case R.id.activity_setname_addxg_look:
                // Same result as ok, but with type "2".
                setResult(2, new Intent(AddXGSetNameActivity.this, AddXGActivity.class).putExtra("type", "2").putExtra("tp_id", mIndexXGView.getTp_id()));
                finish();
                break;
            case R.id.activity_setname_addxg_three_picture:
                DialogPicture.getNewInstance(mIndexXGView).show(getSupportFragmentManager(), null);
                break;
            default:
                break;
        }
    }

    @Override
    public void IndexAddDynamicReturn(IndexXGView indexXGView) {
        // Called by the presenter once publishing succeeds; the stored object is what the later
        // buttons read.
        mIndexXGView = indexXGView;
        ToastConter.getInstance().show("发布成功");
        // Posts a new, empty IndexXGView on the default bus as a signal; subscribers receive that
        // fresh object, not the published one.
        EventBus.getDefault().post(new IndexXGView());
        // The input is disabled as well as made unfocusable, so the name cannot be edited after
        // publishing even though the watcher stays attached.
        activitySetnameAddxgTwoValue.setEnabled(false);
        activitySetnameAddxgTwoValue.setFocusable(false);
        rightText.setEnabled(false);
        rightText.setBackgroundResource(R.drawable.shape_ffacafbf_24);

        // Hides the used-names option, dims the input panel to 0.3 and reveals the third panel,
        // matching how the first panel was dimmed.
        activitySetnameAddxgTwoUsernameLayout.setVisibility(View.GONE);
        activitySetnameAddxgTwo.setAlpha(0.3f);
        activitySetnameAddxgThree.setVisibility(View.VISIBLE);

        // Registers a back action that returns the same result as the ok button, so leaving after
        // publishing still reports the tp_id.
        actionbar.addBackImageListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                setResult(2, new Intent(AddXGSetNameActivity.this, AddXGActivity.class).putExtra("type", "1").putExtra("tp_id", mIndexXGView.getTp_id()));
                finish();
            }
        });
        dialogLoading.dismiss();
    }

    @Override
    public void UserRandomnameReturn(String names) {
        // A random name from the presenter goes through fillName, replacing whatever was typed.
        fillName(names);
    }

    @Override
    public void UserUsednameReturn(List<UserUsedNameResult> userUsedNameResultList) {
        // Lists the previously used names in a dialog; picking one fills the input with its
        // un_name.
        DialogNameChoose.getNewInstance(this, userUsedNameResultList).setiDialogNameChoose(new DialogNameChoose.IDialogNameChoose() {
            @Override
            public void onClickListener(UserUsedNameResult userUsedNameResult) {
                fillName(userUsedNameResult.getUn_name());
            }
        }).show(getSupportFragmentManager(), null);
    }

    /**
     * Puts a name into the input and moves the cursor to its end. name must be non-null because
     * length() is called on it.
     */
    private void fillName(String name) {
        activitySetnameAddxgTwoValue.setText(name);
        activitySetnameAddxgTwoValue.setSelection(name.length());
        // After 200 ms the keyboard is toggled rather than shown, so calling fillName while the
        // keyboard is already open can close it.
        activitySetnameAddxgTwoValue.postDelayed(new Runnable() {
            @Override
            public void run() {
                if (imm == null) {
                    imm = (InputMethodManager) DemoCache.getContext().getSystemService(Context.INPUT_METHOD_SERVICE);
                }
                imm.toggleSoftInput(InputMethodManager.SHOW_IMPLICIT, InputMethodManager.HIDE_NOT_ALWAYS);
            }
        }, 200);
    }
}
