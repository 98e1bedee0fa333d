/*
 * Holds a password-format check, in String and EditText forms that share one regex, and a
 * formatter that turns a past timestamp into a Chinese relative-time string such as "5分钟前".
 */
package com.ixralin.life.utils;

import android.widget.EditText;

import java.util.Calendar;
import java.util.regex.Matcher;
import java.util.regex.Pattern;

/**
 * TextView 工具类
 */
public class TextUtil {

    public static boolean isMatch(String password){
        // matches() requires the whole input to be 6 to 16 characters drawn from digits, ASCII
        // letters and the listed symbols, and the lookahead rejects all-digit input: "abc123"
        // passes, "123456" fails, and "ab12" is too short.
        Pattern p = Pattern.compile("^(?![0-9]+$)[0-9A-Za-z~!@#$%^&*(),.;_+|]{6,16}");
        Matcher m = p.matcher(password);
        return m.matches();
    }

    public static boolean isMatch(EditText editText){
        Pattern p = Pattern.compile("^(?![0-9]+$)[0-9A-Za-z~!@#$%^&*(),.;_+|]{6,16}");
        Matcher m = p.matcher(editText.getText().toString());
        return m.matches();
    }

    //标准日期字符串
    public static String getStandardDate(long timestamp) {

        StringBuffer sb = new StringBuffer();

        long t = System.currentTimeMillis() - timestamp;//System.currentTimeMillis()得到的是毫秒级

        // t / 1000 is integer division, so seconds are truncated, while the other units divide by
        // a float last and round up. For t = 90000 ms the values are second 90, minute 2, hour 1,
        // day 1 and month 0, so only minute - 1 > 0 holds and the result is "2分钟前".
        long second = (long) Math.ceil(t / 1000);//秒前

        long minute = (long) Math.ceil(t / 60 / 1000.0f);// 分钟前

        long hour = (long) Math.ceil(t / 60 / 60 / 1000.0f);// 小时

        long day = (long) Math.ceil(t / 24 / 60 / 60 / 1000.0f);// 天前

        long month = (long) Math.ceil(t / 30 / 24 / 60 / 60 / 1000.0f);// 月前

        long year = (long) Math.ceil(t / 12 / 30 / 24 / 60 / 60 / 1000.0f);// 年前

        //从日历上取时间戳的日期  天  小时  分钟

        Calendar nowDate = Calendar.getInstance();
        nowDate.setTimeInMillis(timestamp);

        long showYear = nowDate.get(Calendar.YEAR);

        // Calendar.MONTH is zero-based, hence the + 1; all of the show fields use the device's
        // default time zone.
        long showMonth = nowDate.get(Calendar.MONTH) + 1;

        long showDay = nowDate.get(Calendar.DAY_OF_MONTH);

        long showHour = nowDate.get(Calendar.HOUR_OF_DAY);

        // Minutes are not zero-padded, so 9:05 prints as "9:5".
        long showMint = nowDate.get(Calendar.MINUTE);

        // Branches run from the largest unit down, and x - 1 > 0 means at least 2 rounded-up
        // units. A future timestamp gives a negative t, fails every test and yields "刚刚".
        if (month - 1 > 0) {
            //超过12个月的显示完整日期  yyyy.m.d h:m
            if (month >= 12) {
                // This shows the timestamp's own date and time.
                sb.append(showYear + "." + showMonth + "." + showDay + " " + showHour + ":" + showMint);
            } else {
                sb.append(month + "个月");
            }
        } else if (day - 1 > 0) {
            //一个月以内

            //30天以上 显示---1个月
            if (day >= 30) {
                sb.append("1个月");
            } else {
                sb.append(day + "天");
            }
        } else if (hour - 1 > 0) {
            //小时上位

            //一天以上 显示  “1天”
            if (hour >= 24) {

                sb.append("1天");

            } else {
                sb.append(hour + "个小时");
            }
        } else if (minute - 1 > 0) {

            if (minute == 60) {

                sb.append("1个小时");

            } else {
                sb.append(minute + "分钟");
            }
        } else if (second - 1 > 0) {

            if (second == 60) {

                sb.append("1分钟");

            } else {
                sb.append(second + "秒");
            }
        } else {

            sb.append("刚刚");
        }

        // The "前" suffix is skipped when month >= 12, because that case shows a full date instead.
        if (month < 12 && !sb.toString().equals("刚刚")) {
            sb.append("前");
        }

        return sb.toString();
    }
}
