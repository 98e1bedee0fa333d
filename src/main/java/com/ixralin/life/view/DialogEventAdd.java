/*
 * Shows an editing form for one Event inside a dialog fragment and hands the edited Event back
 * through IDialogEventAdd. getNewInstance fills in default reminder values and stores the Event
 * and the image list in the arguments. onCreateView reads them back, binds views with ButterKnife,
 * and copies the date parts into string fields where "" means unset. Each picker callback, text
 * watcher and the reminder switch updates those fields or labels and then calls checkSubmit, which
 * enables submit only when the form differs from the Event. Submit encodes the form back into the
 * Event for onSubmit, delete confirms before onDelete, and back asks for confirmation only while
 * submit is enabled.
 */
package com.ixralin.life.view;

import android.content.Context;
import android.content.Intent;
import android.net.Uri;
import android.provider.Settings;
import android.os.Bundle;
import android.support.annotation.Nullable;
import android.support.v4.app.NotificationManagerCompat;
import android.text.Editable;
import android.text.TextUtils;
import android.text.TextWatcher;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.inputmethod.InputMethodManager;
import android.widget.CompoundButton;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.Switch;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;
import butterknife.Unbinder;

import com.bumptech.glide.Glide;
import com.ixralin.life.R;
import com.ixralin.life.bean.Event;
import com.ixralin.life.result.IndexEventimgResult;
import com.valnorix.myapplibrary.toast.ToastConter;

import java.io.Serializable;
import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.List;

/**
 * Create instances through getNewInstance, because onCreateView reads the Event and the image list
 * from the arguments that method sets.
 */
public class DialogEventAdd extends NoTitleDialogFragment {
    /**
     * Receiver of submit and delete; when it is unset, submit writes nothing back and a confirmed
     * delete does nothing.
     */
    private IDialogEventAdd iDialogEventAdd;
    /**
     * Static fields are shared by every instance, so the last created dialog overwrites the values
     * for any open one. getNewInstance also puts them in the arguments, from which onCreateView
     * takes them again, so a dialog the system restores has them.
     */
    private static Event mEvent;
    private static List<IndexEventimgResult> mIndexEventimgResults;
    private String e_id;
    /**
     * The image chosen for the event, looked up by id in mIndexEventimgResults; null means no
     * image, which submit stores as an empty image id.
     */
    public IndexEventimgResult mIndexEventimgResult;
    /**
     * Date parts are kept as strings, with "" for an unset part; onCreateView copies them from
     * mEvent and the picker callbacks replace them, so they hold the edited values while mEvent
     * keeps the originals until submit.
     */
    private String e_start_year, e_start_month, e_start_day;
    private String e_end_year, e_end_month, e_end_day;
    /**
     * Reminder date parts are split from the "-" separated reminder time; all three are "" when
     * that time cannot be split into three parts.
     */
    private String e_remind_year, e_remind_month, e_remind_day;
    private View mContentView;
    @BindView(R.id.eventadd_name_system)
    TextView eventaddNameSystem;
    @BindView(R.id.eventadd_img_image)
    ImageView eventaddImgImage;
    @BindView(R.id.eventadd_img_name)
    TextView eventaddImgName;
    @BindView(R.id.eventadd_name)
    EditText eventaddName;
    @BindView(R.id.eventadd_start)
    TextView eventaddStart;
    @BindView(R.id.eventadd_end)
    TextView eventaddEnd;
    @BindView(R.id.eventadd_remind_open)
    Switch eventaddRemindOpen;
    @BindView(R.id.eventadd_remind_notification_layout)
    LinearLayout eventaddRemindNotificationLayout;
    @BindView(R.id.eventadd_remind_layout)
    LinearLayout eventaddRemindLayout;
    @BindView(R.id.eventadd_user_layout)
    LinearLayout eventaddUserLayout;
    @BindView(R.id.eventadd_remind_title)
    EditText eventaddRemindTitle;
    @BindView(R.id.eventadd_remind_time_value)
    TextView eventaddRemindTimeValue;
    @BindView(R.id.eventadd_remind_repeat_value)
    TextView eventaddRemindRepeatValue;
    @BindView(R.id.eventadd_remind_remind_voice_value)
    TextView eventaddRemindRemindVoiceValue;
    @BindView(R.id.dialog_eventadd_delete)
    TextView eventaddDelete;
    @BindView(R.id.dialog_eventadd_submit)
    TextView eventaddSubmit;
    Unbinder unbinder;

    /**
     * This changes the given Event itself, since mEvent is the same object. The reminder flag
     * becomes "1" when it is empty or the id is "0", and an empty reminder title becomes the name
     * plus 周年纪念日, or stays empty when the name is also empty. For example, name N with title ""
     * gives the title N周年纪念日.
     */
    public static DialogEventAdd getNewInstance(List<IndexEventimgResult> eventimgResults, Event event) {
        DialogEventAdd dialogEventAdd = new DialogEventAdd();
        mIndexEventimgResults = eventimgResults;
        mEvent = event;
        mEvent.setE_remind(TextUtils.isEmpty(mEvent.getE_remind()) || "0".equals(mEvent.getE_id()) ? "1" : mEvent.getE_remind());
        mEvent.setE_remind_title("".equals(mEvent.getE_remind_title()) ? ("".equals(mEvent.getE_name()) ? "" : mEvent.getE_name() + "周年纪念日") : mEvent.getE_remind_title());
        Bundle bundle = new Bundle();
        bundle.putSerializable("Event", mEvent);
        // The cast needs a list class that implements Serializable, such as ArrayList; any other
        // list type throws ClassCastException here.
        bundle.putSerializable("IndexEventimgResults", (Serializable) eventimgResults);
        dialogEventAdd.setArguments(bundle);
        return dialogEventAdd;
    }

    @Nullable
    @Override
    public View onCreateView(LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        mContentView = inflater.inflate(R.layout.dialog_eventadd, container, false);
        unbinder = ButterKnife.bind(this, mContentView);
        // Reading back from the arguments rather than only from the static fields gives a
        // recreated dialog its data.
        mEvent = (Event) getArguments().getSerializable("Event");
        mIndexEventimgResults = (List<IndexEventimgResult>) getArguments().getSerializable("IndexEventimgResults");

        eventaddRemindTitle.setText(mEvent.getE_remind_title());

        // A systemid of "" or "0" marks a user event, whose name is editable in the user layout;
        // any other event shows its name as fixed text in eventaddNameSystem, and checkSubmit
        // ignores its image.
        eventaddUserLayout.setVisibility("".equals(mEvent.getSystemid()) || "0".equals(mEvent.getSystemid()) ? View.VISIBLE : View.GONE);
        eventaddNameSystem.setText(mEvent.getE_name());
        eventaddNameSystem.setVisibility("".equals(mEvent.getSystemid()) || "0".equals(mEvent.getSystemid()) ? View.GONE : View.VISIBLE);

        // Keeps the reminder section and the notification warning in step with the switch; the
        // warning shows only when the switch is on and the app's notifications are disabled. This
        // listener runs only when the checked state actually changes.
        eventaddRemindOpen.setOnCheckedChangeListener(new CompoundButton.OnCheckedChangeListener() {
            @Override
            public void onCheckedChanged(CompoundButton buttonView, boolean isChecked) {
                eventaddRemindLayout.setVisibility(isChecked ? View.VISIBLE : View.GONE);
                eventaddRemindNotificationLayout.setVisibility(NotificationManagerCompat.from(getContext()).areNotificationsEnabled() || !isChecked ? View.GONE : View.VISIBLE);
                checkSubmit();
            }
        });

        e_id = mEvent.getE_id();
        // Delete is offered only for a stored event, meaning one whose id is neither "" nor "0".
        eventaddDelete.setVisibility("".equals(mEvent.getE_id()) || "0".equals(mEvent.getE_id()) ? View.GONE : View.VISIBLE);
        eventaddName.setText(mEvent.getE_name());
        if (!"".equals(mEvent.getE_name())) {
            eventaddName.setSelection(mEvent.getE_name().length());
        }

        // Shows the image whose ei_id matches the event's image id; if no entry matches,
        // mIndexEventimgResult stays null and the hint keeps its layout value.
        if (!"".equals(mEvent.getE_imgid())) {
            for (IndexEventimgResult indexEventimgResult : mIndexEventimgResults) {
                if (indexEventimgResult.getEi_id().equals(mEvent.getE_imgid())) {
                    eventaddImgName.setHint("");
                    Glide.with(getActivity()).load(indexEventimgResult.getEi_img()).into(eventaddImgImage);
                    eventaddImgName.setText(indexEventimgResult.getEi_name());
                    mIndexEventimgResult = indexEventimgResult;
                    break;
                }
            }
        } else {
            eventaddImgName.setHint("点击选择");
        }

        e_start_year = mEvent.getE_start_year();
        e_start_month = mEvent.getE_start_month();
        e_start_day = mEvent.getE_start_day();
        // Joins the non-empty parts with dots, so year Y, month M and an empty day give "Y.M", and
        // an all-empty date gives "".
        eventaddStart.setText(e_start_year + ("".equals(e_start_month) ? e_start_month : "." + e_start_month) + ("".equals(e_start_day) ? e_start_day : "." + e_start_day));
        e_end_year = mEvent.getE_end_year();
        e_end_month = mEvent.getE_end_month();
        e_end_day = mEvent.getE_end_day();
        // split returns fewer than three parts when the time is empty or has no dashes, so the
        // index access throws. The catch then clears all three parts, including any already
        // assigned. A null time also ends up here.
        try {
            e_remind_year = mEvent.getE_remind_time().split("-")[0];
            e_remind_month = mEvent.getE_remind_time().split("-")[1];
            e_remind_day = mEvent.getE_remind_time().split("-")[2];
        } catch (Exception e) {
            e_remind_year = "";
            e_remind_month = "";
            e_remind_day = "";
        }
        eventaddEnd.setText(e_end_year + ("".equals(e_end_month) ? e_end_month : "." + e_end_month) + ("".equals(e_end_day) ? e_end_day : "." + e_end_day));
        // Visibility is set here as well as in the switch listener because the setChecked call
        // below fires the listener only when it changes the state.
        eventaddRemindNotificationLayout.setVisibility(!NotificationManagerCompat.from(getContext()).areNotificationsEnabled() && eventaddRemindOpen.isChecked() ? View.VISIBLE : View.GONE);
        eventaddRemindLayout.setVisibility(eventaddRemindOpen.isChecked() ? View.VISIBLE : View.GONE);
        if (!"".equals(eventaddRemindTitle.getText().toString())) {
            eventaddRemindTitle.setSelection(eventaddRemindTitle.getText().toString().length());
        }
        // Shows the stored time unchanged, whereas a newly picked time is shown as Y年M月D日 by the
        // remind-time callback.
        eventaddRemindTimeValue.setText(mEvent.getE_remind_time());
        // Repeat codes map to labels: "1" to 永不, "3" to 每月, "2" to 每年, and anything else to an
        // empty label; checkSubmit and submit turn the label back into a code.
        eventaddRemindRepeatValue.setText("1".equals(mEvent.getE_remind_repeat()) ? "永不" : ("3".equals(mEvent.getE_remind_repeat()) ? "每月" : ("2".equals(mEvent.getE_remind_repeat()) ? "每年" : "")));
        // Voice code "1" shows 默认; any other value leaves the label empty.
        eventaddRemindRemindVoiceValue.setText("1".equals(mEvent.getE_remind_voice()) ? "默认" : "");

        // The watchers are attached only after the fields are filled, so the setText calls above
        // do not trigger them. Otherwise the name watcher would replace a stored reminder title
        // with the name plus 周年纪念日.
        eventaddName.addTextChangedListener(eventaddNameTextWatcher);
        eventaddRemindTitle.addTextChangedListener(eventaddRemindTitleTextWatcher);

        // Only user events have an editable name, so only they get the soft keyboard, toggled 200
        // ms after the view is created.
        if ("".equals(mEvent.getSystemid()) || "0".equals(mEvent.getSystemid())) {
            eventaddName.postDelayed(new Runnable() {
                @Override
                public void run() {
                    InputMethodManager imm = (InputMethodManager) getContext().getSystemService(Context.INPUT_METHOD_SERVICE);
                    imm.toggleSoftInput(InputMethodManager.SHOW_IMPLICIT, InputMethodManager.HIDE_NOT_ALWAYS);
                }
            }, 200);
        }

        // This runs last, after the listener and watchers exist. A new event (empty id) or a
        // reminder flag of "1" turns the switch on, and if that changes its state, the listener
        // updates both sections and runs checkSubmit.
        eventaddRemindOpen.setChecked("".equals(mEvent.getE_id()) || "1".equals(mEvent.getE_remind()));

        return mContentView;
    }

    /**
     * Every name edit rewrites the reminder title as the name plus 周年纪念日, which discards a title
     * typed by hand. That setText also fires the title watcher, so checkSubmit runs twice per name
     * edit.
     */
    TextWatcher eventaddNameTextWatcher = new TextWatcher() {
        @Override
        public void beforeTextChanged(CharSequence s, int start, int count, int after) {

        }

        @Override
        public void onTextChanged(CharSequence s, int start, int before, int count) {

        }

        @Override
        public void afterTextChanged(Editable s) {
            eventaddRemindTitle.setText(eventaddName.getText().toString() + "周年纪念日");
            checkSubmit();
        }
    };
    /**
     * Re-evaluates the submit button after any reminder title edit, including the rewrite done by
     * the name watcher.
     */
    TextWatcher eventaddRemindTitleTextWatcher = new TextWatcher() {
        @Override
        public void beforeTextChanged(CharSequence s, int start, int count, int after) {

        }

        @Override
        public void onTextChanged(CharSequence s, int start, int before, int count) {

        }

        @Override
        public void afterTextChanged(Editable s) {
            checkSubmit();
        }
    };

    /**
     * 核对提交按钮状态
     */
    private void checkSubmit() {
        // The submit button is enabled only when some field differs from mEvent; this mirrors the
        // encoding used on submit, so a repeat label of "" maps to "0" and a voice label other
        // than "默认" maps to "0", and the "" a switched-off reminder saves counts as "0" too.
        // Changing the labels or codes in one place without the other leaves the button stuck
        // enabled or disabled.
        if (mEvent.getE_name().equals(eventaddName.getText().toString()) &&
                (!"".equals(mEvent.getSystemid()) && !"0".equals(mEvent.getSystemid()) ||
                        (mIndexEventimgResult == null ? mEvent.getE_imgid() == null || "".equals(mEvent.getE_imgid()) :
                                mIndexEventimgResult.getEi_id().equals(mEvent.getE_imgid()))) &&
                mEvent.getE_start_year().equals(e_start_year) && mEvent.getE_start_month().equals(e_start_month) && mEvent.getE_start_day().equals(e_start_day) &&
                mEvent.getE_end_year().equals(e_end_year) && mEvent.getE_end_month().equals(e_end_month) && mEvent.getE_end_day().equals(e_end_day) &&
                mEvent.getE_remind().equals(eventaddRemindOpen.isChecked() ? "1" : "0") &&
                mEvent.getE_remind_title().equals(eventaddRemindTitle.getText().toString()) &&
                mEvent.getE_remind_time().equals(e_remind_year + ("".equals(e_remind_month) ? e_remind_month : "-" + e_remind_month) + ("".equals(e_remind_day) ? e_remind_day : "-" + e_remind_day)) &&
                ("".equals(mEvent.getE_remind_repeat()) ? "0" : mEvent.getE_remind_repeat()).equals("".equals(eventaddRemindRepeatValue.getText().toString()) ? "0" : ("永不".equals(eventaddRemindRepeatValue.getText().toString()) ? "1" :
                        ("每月".equals(eventaddRemindRepeatValue.getText().toString()) ? "3" : ("每年".equals(eventaddRemindRepeatValue.getText().toString()) ? "2" :
                                "")))) &&
                ("".equals(mEvent.getE_remind_voice()) ? "0" : mEvent.getE_remind_voice()).equals("默认".equals(eventaddRemindRemindVoiceValue.getText().toString()) ? "1" : "0")) {
            // No field differs, so the button is grey and disabled; the back handler reads this
            // enabled state as its unsaved-changes flag.
            eventaddSubmit.setBackgroundResource(R.drawable.shape_ffacafbf_24);
            eventaddSubmit.setEnabled(false);
        } else {
            eventaddSubmit.setBackgroundResource(R.drawable.shape_fff53379_24);
            eventaddSubmit.setEnabled(true);
        }
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
        // Releases the ButterKnife bindings made in onCreateView; the bound view fields must not
        // be used after this.
        unbinder.unbind();
    }

    @OnClick({R.id.eventadd_img, R.id.eventadd_start, R.id.eventadd_end, R.id.dialog_eventadd_back,
            R.id.dialog_eventadd_delete, R.id.dialog_eventadd_submit, R.id.eventadd_remind, R.id.eventadd_remind_time, R.id.eventadd_remind_repeat, R.id.eventadd_remind_notification,
            R.id.eventadd_remind_remind_voice})
    public void onViewClicked(View view) {
        // Today's date as year-month-day, split on "-" below to fill in the start year and the
        // reminder date when those are unset.
        String toDay = new SimpleDateFormat("yyyy-MM-dd").format(System.currentTimeMillis());
        switch (view.getId()) {
            case R.id.dialog_eventadd_delete:
                // The left button of the confirmation passes mEvent as loaded, without the form's
                // unsaved edits, to onDelete; this dialog is not dismissed here.
                DialogTowChoose.getNewInstance("确定要删除吗？", "删除", "取消").setiDialogTowChoose(new DialogTowChoose.IDialogTowChoose() {
                    @Override
                    public void leftClickListener() {
                        if (iDialogEventAdd != null) {
                            iDialogEventAdd.onDelete(mEvent);
                        }
                    }

                    @Override
                    public void rightClickListener() {

                    }
                }).show(getFragmentManager(), null);
                break;
            case R.id.dialog_eventadd_submit:
                // Copies the form into mEvent in place and hands that same object to onSubmit;
                // this dialog is not dismissed here.
                if (iDialogEventAdd != null) {
                    mEvent.setE_name(eventaddName.getText().toString());
                    mEvent.setE_imgid(mIndexEventimgResult == null ? "" : mIndexEventimgResult.getEi_id());
                    mEvent.setE_start_year(e_start_year);
                    mEvent.setE_start_month(e_start_month);
                    mEvent.setE_start_day(e_start_day);
                    mEvent.setE_end_year(e_end_year);
                    mEvent.setE_end_month(e_end_month);
                    mEvent.setE_end_day(e_end_day);
                    mEvent.setE_remind(eventaddRemindOpen.isChecked() ? "1" : "0");
                    // With the reminder off, the title, time, repeat and voice are all saved as
                    // "".
                    mEvent.setE_remind_title(eventaddRemindOpen.isChecked() ? eventaddRemindTitle.getText().toString() : "");
                    mEvent.setE_remind_time(eventaddRemindOpen.isChecked() ? e_remind_year + ("".equals(e_remind_month) ? e_remind_month : "-" + e_remind_month) + ("".equals(e_remind_day) ? e_remind_day : "-" + e_remind_day) : "");
                    // Labels map back to codes: 永不 to "1", 每月 to "3", and any other label,
                    // including an empty one, to "2". Voice is saved as "1" whenever the reminder
                    // is on.
                    mEvent.setE_remind_repeat(eventaddRemindOpen.isChecked() ? ("永不".equals(eventaddRemindRepeatValue.getText().toString()) ? "1" : ("每月".equals(eventaddRemindRepeatValue.getText().toString()) ? "3" : "2")) : "");
                    mEvent.setE_remind_voice(eventaddRemindOpen.isChecked() ? "1" : "");
                    iDialogEventAdd.onSubmit(mEvent);
                }
                break;
            case R.id.dialog_eventadd_back:
                // An enabled submit button means the form differs from mEvent, so leaving asks for
                // confirmation first.
                if (eventaddSubmit.isEnabled()) {
                    DialogTowChoose.getNewInstance("当前内容还未保存，确定要离开吗？", "离开", "取消").setiDialogTowChoose(new DialogTowChoose.IDialogTowChoose() {
                        @Override
                        public void leftClickListener() {
                            dismiss();
                        }

                        @Override
                        public void rightClickListener() {

                        }
                    }).show(getFragmentManager(), null);
                } else {
                    dismiss();
                }
                break;
            case R.id.eventadd_img:
                // The hint is cleared while the picker is open; a null confirm restores it, and
                // cancel restores it only when no image had been chosen before.
                eventaddImgName.setHint("");
                DialogStar.getNewInstance(mIndexEventimgResults, mIndexEventimgResult).setiDialogStar(new DialogStar.IDialogStar() {
                    @Override
                    public void confirm(IndexEventimgResult indexEventimgResult) {
                        if (indexEventimgResult != null) {
                            mIndexEventimgResult = indexEventimgResult;
                            Glide.with(getActivity()).load(indexEventimgResult.getEi_img()).into(eventaddImgImage);
                            eventaddImgName.setText(indexEventimgResult.getEi_name());
                            checkSubmit();
                        } else {
                            eventaddImgName.setHint("点击选择");
                        }
                    }

                    @Override
                    public void cancel() {
                        if (mIndexEventimgResult == null) {
                            eventaddImgName.setHint("点击选择");
                        }
                    }
                }).show(getFragmentManager(), null);
                break;
            case R.id.eventadd_start:
                // The start picker opens at the stored date, or at the current year, with 0 passed
                // for an unset month or day. Integer.parseInt throws NumberFormatException for any
                // non-numeric stored part.
                DialogTime.getNewInstance(2, "".equals(e_start_year) ? Integer.parseInt(toDay.split("-")[0]) : Integer.parseInt(e_start_year),
                        "".equals(e_start_month) ? 0 : Integer.parseInt(e_start_month), "".equals(e_start_day) ? 0 : Integer.parseInt(e_start_day)).setiDialogTime(new DialogTime.IDialogTime() {
                    @Override
                    public void confirm(String mYear, String mMonth, String mDay) {
                        e_start_year = mYear;
                        e_start_month = mMonth;
                        e_start_day = mDay;
                        eventaddStart.setText(mYear + ("".equals(mMonth) ? mMonth : "." + mMonth) + ("".equals(mDay) ? mDay : "." + mDay));
                        checkSubmit();
                    }
                }).show(getFragmentManager(), null);
                break;
            case R.id.eventadd_end:
                // The end picker needs a start year, which it passes as startYear. Each unset end
                // part falls back to the matching start part, or to 0 for an unset month or day;
                // for example, an empty end with start Y, M and no day opens at Y, M, 0.
                if (TextUtils.isEmpty(e_start_year)) {
                    ToastConter.getInstance().show("请先选择开始时间");
                } else {
                    int startYear = Integer.parseInt(e_start_year);
                    int endYear = "".equals(e_end_year) ? Integer.parseInt(e_start_year) : Integer.parseInt(e_end_year);
                    int endMonth = "".equals(e_end_month) ? ("".equals(e_start_month) ? 0 : Integer.parseInt(e_start_month)) :
                            Integer.parseInt(e_end_month);
                    int endDay = "".equals(e_end_day) ? ("".equals(e_start_day) ? 0 : Integer.parseInt(e_start_day)) : Integer.parseInt(e_end_day);
                    DialogTime.getNewInstance(3, startYear, endYear, endMonth, endDay).setiDialogTime(new DialogTime.IDialogTime() {
                        @Override
                        public void confirm(String mYear, String mMonth, String mDay) {
                            e_end_year = mYear;
                            e_end_month = mMonth;
                            e_end_day = mDay;
                            eventaddEnd.setText(mYear + ("".equals(mMonth) ? mMonth : "." + mMonth) + ("".equals(mDay) ? mDay : "." + mDay));
                            checkSubmit();
                        }
                    }).show(getFragmentManager(), null);
                }
                break;
            case R.id.eventadd_remind:
                eventaddRemindOpen.setChecked(!eventaddRemindOpen.isChecked());
                break;
            case R.id.eventadd_remind_time:
                // Each unset reminder part falls back to today's matching part, taken from toDay
                // split on "-" (index 0 is the year, 1 the month, 2 the day).
                DialogTime.getNewInstance(4,
                        "".equals(e_remind_year) ? Integer.parseInt(toDay.split("-")[0]) : Integer.parseInt(e_remind_year),
                        "".equals(e_remind_month) ? Integer.parseInt(toDay.split("-")[1]) : Integer.parseInt(e_remind_month),
                        "".equals(e_remind_day) ? Integer.parseInt(toDay.split("-")[2]) : Integer.parseInt(e_remind_day)).
                        setiDialogTime(new DialogTime.IDialogTime() {
                            @Override
                            public void confirm(String mYear, String mMonth, String mDay) {
                                e_remind_year = mYear;
                                e_remind_month = mMonth;
                                e_remind_day = mDay;
                                // The label uses 年月日 while the fields keep the separate parts;
                                // checkSubmit and submit join those parts with "-".
                                eventaddRemindTimeValue.setText(mYear + "年" + mMonth + "月" + mDay + "日");
                                checkSubmit();
                            }
                        }).show(getFragmentManager(), null);
                break;
            case R.id.eventadd_remind_repeat:
                // The list order sets only the wheel order; the chosen label itself is stored and
                // is turned into a code only in checkSubmit and on submit.
                List<String> repeats = new ArrayList<>();
                repeats.add("永不");
                repeats.add("每年");
                repeats.add("每月");
                DialogWheelOne.getNewInstance(repeats).setiDialogTime(new DialogWheelOne.IDialogTime() {
                    @Override
                    public void confirm(String s) {
                        eventaddRemindRepeatValue.setText(s);
                        checkSubmit();
                    }
                }).show(getFragmentManager(), null);
                break;
            case R.id.eventadd_remind_notification:
                // Opens the app's details settings page; onResume re-checks whether notifications
                // are enabled when the user comes back.
                gotoSet();
                break;
        }
    }

    /**
     * Returns this so the call can be chained after getNewInstance.
     */
    public DialogEventAdd setiDialogEventAdd(IDialogEventAdd iDialogEventAdd) {
        this.iDialogEventAdd = iDialogEventAdd;
        return this;
    }

    /**
     * 跳到应用详情设置页
     */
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
        // Refreshes the notification warning each time the dialog resumes, such as after returning
        // from the settings page, where the notification setting may have changed.
        eventaddRemindNotificationLayout.setVisibility(!NotificationManagerCompat.from(getContext()).areNotificationsEnabled() && eventaddRemindOpen.isChecked() ? View.VISIBLE : View.GONE);
    }

    /**
     * Callbacks for the host; both receive mEvent itself, and on submit it already holds the
     * edited values.
     */
    public interface IDialogEventAdd {
        void onSubmit(Event event);

        void onDelete(Event event);
    }
}
