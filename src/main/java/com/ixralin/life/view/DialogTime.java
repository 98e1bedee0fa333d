/*
 * Shows a year, month and day picker on three wheels, whose ranges depend on a type code passed to
 * getNewInstance. The chosen values live in static fields shared by every DialogTime; the wheel
 * listeners update them and the confirm button reads them. setDay rebuilds the day wheel whenever
 * the year or month changes. Types 2 and 3 add a "-" entry to the month and day wheels, which
 * stands for no month or no day and is reported as an empty string.
 */
package com.ixralin.life.view;

import android.os.Bundle;
import android.support.annotation.Nullable;
import android.support.v4.content.ContextCompat;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.ixralin.life.R;
import com.wx.wheelview.adapter.ArrayWheelAdapter;
import com.wx.wheelview.widget.WheelView;

import java.text.ParseException;
import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Calendar;
import java.util.List;

public class DialogTime extends NoTitleDialogFragment {
    private View mContentView;
    /**
     * Static, so creating a new DialogTime overwrites the type and date of any one already
     * showing.
     */
    private static int InstanceType;
    private static int InstanceYear;
    private static int InstanceYearStart;
    private static int InstanceMonth;
    private static int InstanceDay;
    /**
     * Number of days in the current month; 0 when no month is chosen or the date cannot be parsed.
     */
    private int dayNum;

    public static DialogTime getNewInstance(int type, int year, int month, int day) {
        InstanceType = type;
        InstanceYearStart = 0;
        InstanceYear = year;
        // For type 4, a month or day of 0 becomes 1, since type 4 has no "-" entry to stand for an
        // empty value.
        InstanceMonth = (type == 4 && month == 0) ? 1 : month;
        InstanceDay = (type == 4 && day == 0) ? 1 : day;
        return new DialogTime();
    }

    /**
     * Like the other factory, but e_start_year replaces the current year as the base of the year
     * range. Month and day are taken as given.
     */
    public static DialogTime getNewInstance(int type, int e_start_year, int year, int month, int day) {
        InstanceType = type;
        InstanceYearStart = e_start_year;
        InstanceYear = year;
        InstanceMonth = month;
        InstanceDay = day;
        return new DialogTime();
    }

    private String mYear;
    /**
     * Wheel labels; each listener indexes into these lists to turn a position back into a number.
     */
    private List<String> options1Items = new ArrayList<>();
    private List<String> options2Items = new ArrayList<>();
    private List<String> options3Items = new ArrayList<>();
    private WheelView.WheelViewStyle style;

    @Nullable
    @Override
    public View onCreateView(final LayoutInflater inflater, @Nullable final ViewGroup container, @Nullable final Bundle savedInstanceState) {
        mContentView = inflater.inflate(R.layout.dialog_time, container, false);
        ButterKnife.bind(this, mContentView);
        SimpleDateFormat simpleDateFormat = new SimpleDateFormat("yyyy-MM-dd");
        String toDay = simpleDateFormat.format(System.currentTimeMillis());
        // Takes the year part of today's "yyyy-MM-dd" string unless a nonzero start year was
        // given.
        mYear = InstanceYearStart != 0 ? InstanceYearStart + "" : toDay.split("-")[0];

        style = new WheelView.WheelViewStyle();
        style.selectedTextColor = ContextCompat.getColor(getContext(), R.color.c_ff19192f);
        style.textColor = ContextCompat.getColor(getContext(), R.color.c_4019192f);
        style.holoBorderColor = ContextCompat.getColor(getContext(), R.color.c_ff8A90AB);
        // With base year Y, the year range is: type 1, Y-100 to Y-1; type 2, Y-100 to Y+100; types
        // 3 and 4, Y to InstanceYear+100; any other type, InstanceYear to InstanceYear+100.
        for (int i = (InstanceType == 1 || InstanceType == 2) ? Integer.parseInt(mYear) - 100 : ((InstanceType == 3 || InstanceType == 4) ? Integer.parseInt(mYear) : InstanceYear); i <= ((InstanceType == 1 ? Integer.parseInt(mYear) - 1 : ((InstanceType == 2) ? Integer.parseInt(mYear) + 100 : InstanceYear + 100))); i++) {
            options1Items.add(i + "年");
        }
        dialogTimeYear.setWheelAdapter(new ArrayWheelAdapter(getContext())); //文本数据源
        dialogTimeYear.setSkin(WheelView.Skin.Holo); //Holo皮肤
        dialogTimeYear.setWheelData(options1Items);  //数据集合
        dialogTimeYear.setStyle(style); //使用样式
        dialogTimeYear.setWheelSize(5);
        dialogTimeYear.setLoop(false);
        // "-" goes first, so for types 2 and 3, position 0 means no month and "01月" is at position
        // 1.
        if (InstanceType == 2 || InstanceType == 3) options2Items.add("-");
        for (int i = 1; i <= 12; i++) {
            options2Items.add((i < 10 ? ("0" + i) : i) + "月");
        }
        dialogTimeMonth.setWheelAdapter(new ArrayWheelAdapter(getContext())); //文本数据源
        dialogTimeMonth.setSkin(WheelView.Skin.Holo); //Holo皮肤
        dialogTimeMonth.setWheelData(options2Items);  //数据集合
        dialogTimeMonth.setStyle(style); //使用样式
        dialogTimeMonth.setWheelSize(5);
        dialogTimeMonth.setLoop(false);
        dialogTimeDay.setWheelAdapter(new ArrayWheelAdapter(getContext())); //文本数据源
        dialogTimeDay.setSkin(WheelView.Skin.Holo); //Holo皮肤
        dialogTimeDay.setStyle(style); //使用样式
        dialogTimeDay.setWheelSize(5);
        dialogTimeDay.setLoop(false);

        // Fills the day wheel before the selections below, so the day index is looked up in the
        // current list.
        setDay();

        // Selections work by matching the same zero-padded labels the lists hold, e.g. month 3 is
        // found as "03月".
        dialogTimeYear.setSelection(options1Items.indexOf(InstanceYear + "年"));
        dialogTimeMonth.setSelection(options2Items.indexOf((InstanceMonth < 10 ? ("0" + InstanceMonth) : InstanceMonth) + "月"));
        dialogTimeDay.setSelection(options3Items.indexOf((InstanceDay < 10 ? ("0" + InstanceDay) : InstanceDay) + "日"));

        // The listeners are attached from a new thread, so they are not in place while the
        // selections above are made; types 2 and 3 wait a further 500 ms first.
        new Thread() {
            @Override
            public void run() {
                if (InstanceType == 2 || InstanceType == 3)
                    try {
                        sleep(500);
                    } catch (InterruptedException e) {
                        e.printStackTrace();
                    }
                dialogTimeYear.setOnWheelItemSelectedListener(new WheelView.OnWheelItemSelectedListener() {
                    @Override
                    public void onItemSelected(int i, Object o) {
                        // Strips the suffix to get the number back, then rebuilds the days, since
                        // February's length depends on the year.
                        InstanceYear = Integer.parseInt(options1Items.get(i).replace("年", ""));
                        setDay();
                    }
                });

                dialogTimeMonth.setOnWheelItemSelectedListener(new WheelView.OnWheelItemSelectedListener() {
                    @Override
                    public void onItemSelected(int i, Object o) {
                        try {
                            // Picking "-" makes the parse throw, so the month becomes 0; setDay
                            // then leaves the day wheel with only "-".
                            InstanceMonth = Integer.parseInt(options2Items.get(i).replace("月", ""));
                        } catch (Exception e) {
                            InstanceMonth = 0;
                        }

                        setDay();
                    }
                });

                dialogTimeDay.setOnWheelItemSelectedListener(new WheelView.OnWheelItemSelectedListener() {
                    @Override
                    public void onItemSelected(int i, Object o) {
                        try {
                            // Picking "-" makes the parse throw, which maps to 0, meaning no day.
                            InstanceDay = Integer.parseInt(options3Items.get(i).replace("日", ""));
                        } catch (Exception e) {
                            InstanceDay = 0;
                        }

                        Log.i("mDay", "" + InstanceYear + InstanceMonth + InstanceDay);
                    }
                });
            }
        }.start();
        return mContentView;
    }

    /**
     * Finds the month length by parsing the first day of InstanceYear and InstanceMonth and asking
     * the Calendar for that month's largest day: 30 for April, 29 or 28 for February.
     */
    private void setDay() {
        SimpleDateFormat sdf = new SimpleDateFormat("yyyy-MM-dd");
        Calendar calendar = Calendar.getInstance();
        if (InstanceMonth == 0) {
            dayNum = 0;
        } else {
            try {
                calendar.setTime(sdf.parse(InstanceYear + "" + "-" + InstanceMonth + "-" + "01"));
                dayNum = calendar.getActualMaximum(Calendar.DAY_OF_MONTH);//获取到每月的最大天数
            } catch (ParseException e) {
                e.printStackTrace();
                dayNum = 0;
            }
        }
        // A new list is built each time, so listeners always index the latest day labels.
        options3Items = new ArrayList<>();
        if (InstanceType == 2 || InstanceType == 3) options3Items.add("-");
        // A day past the end of the new month becomes its last day; with no month there is no day.
        if (InstanceDay > dayNum) InstanceDay = dayNum;
        if (dayNum != 0) {
            for (int i = 1; i <= dayNum; i++) {
                options3Items.add((i < 10 ? ("0" + i) : i) + "日");
            }
        }
        // Replaces the day wheel data with the new list.
        dialogTimeDay.setWheelData(options3Items);
    }

    @OnClick({R.id.dialog_time_cancel, R.id.dialog_time_confirm})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.dialog_time_cancel:
                dismiss();
                break;
            case R.id.dialog_time_confirm:
                // Month and day are zero-padded to two digits and sent as "" when 0; for example,
                // month 3 with no day gives "03" and "".
                if (iDialogTime != null)
                    iDialogTime.confirm(InstanceYear + "", InstanceMonth == 0 ? "" : ((InstanceMonth < 10 ? ("0" + InstanceMonth) : InstanceMonth) + ""), InstanceDay == 0 ? "" : ((InstanceDay < 10 ? ("0" + InstanceDay) : InstanceDay) + ""));
                dismiss();
                break;
        }
    }

    public interface IDialogTime {
        /**
         * All three values arrive as strings, and month and day may be empty.
         */
        void confirm(String year, String mounth, String day);
    }

    private IDialogTime iDialogTime;

    public DialogTime setiDialogTime(IDialogTime iDialogTime) {
        this.iDialogTime = iDialogTime;
        return this;
    }

    /**
     * Bound by ButterKnife.bind in onCreateView. The returned Unbinder is not kept, so this class
     * never unbinds these fields.
     */
    @BindView(R.id.dialog_time_year)
    WheelView dialogTimeYear;
    @BindView(R.id.dialog_time_month)
    WheelView dialogTimeMonth;
    @BindView(R.id.dialog_time_day)
    WheelView dialogTimeDay;
}
