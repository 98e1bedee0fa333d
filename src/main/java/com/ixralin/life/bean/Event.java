/*
 * Serializable record of one user event: its name, icon, start and end date parts, times, owner
 * and reminder settings. Every field is a string except one boolean flag. Most getters turn null
 * into an empty string, so screens can show or compare values without null checks. The reminder
 * repeat and voice getters default to "0" instead, and the owner id comes back exactly as stored.
 * Setters store values unchanged, with no parsing or validation.
 */
package com.ixralin.life.bean;

import java.io.Serializable;

/*
事件类
 */
public class Event implements Serializable{
    //主键
    private String e_id;

    /**
     * Kept as text rather than a boolean; its getter gives "" when unset.
     */
    private String e_issys;//是否为系统提醒事项
    private String e_top;//位置
    private String e_name;//该事件名字
    private String e_imgname;//该事件的图标名
    private String e_imgid;//该事件的图标

    /**
     * Kept as text. No getter converts it, so callers parse it themselves.
     */
    private String e_count;
    private String e_img;//该事件的图标图片地址
    private String e_start_time;//开始时间
    private String e_end_time;//占用时间
    private String e_time;//时间

    //事件开始日
    private String e_start_year;
    private String e_start_month;
    private String e_start_day;

    //事件结束时间
    private String e_end_year;
    private String e_end_month;
    private String e_end_day;

    /**
     * Unlike the other string fields, its getter passes null through.
     */
    private String e_uid;

    //系统id
    private String systemid;
    //是否带有事件
    private boolean is_event_with;

    //事项是否设定
    private String e_remind;
    //提醒匹配名
    private String e_remind_title;
    //提醒时间
    private String e_remind_time;
    //提醒是否重复
    private String e_remind_repeat;
    //提醒声音
    private String e_remind_voice;

    public String getE_issys() {
        return e_issys == null ? "" : e_issys;
    }

    public void setE_issys(String e_issys) {
        this.e_issys = e_issys;
    }

    public String getE_remind() {
        return e_remind == null ? "" : e_remind;
    }

    public void setE_remind(String e_remind) {
        this.e_remind = e_remind;
    }

    public String getE_remind_title() {
        return e_remind_title == null ? "" : e_remind_title;
    }

    public void setE_remind_title(String e_remind_title) {
        this.e_remind_title = e_remind_title;
    }

    public String getE_remind_time() {
        return e_remind_time == null ? "" : e_remind_time;
    }

    public void setE_remind_time(String e_remind_time) {
        this.e_remind_time = e_remind_time;
    }

    public String getE_remind_repeat() {
        // Defaults to "0" rather than "", so Integer.parseInt on the result succeeds for a record
        // where this was never set.
        return e_remind_repeat == null ? "0" : e_remind_repeat;
    }

    public void setE_remind_repeat(String e_remind_repeat) {
        this.e_remind_repeat = e_remind_repeat;
    }

    public String getE_remind_voice() {
        // Same "0" default as getE_remind_repeat.
        return e_remind_voice == null ? "0" : e_remind_voice;
    }

    public void setE_remind_voice(String e_remind_voice) {
        this.e_remind_voice = e_remind_voice;
    }

    public String getE_id() {
        // An id that was never set comes back as "", so callers cannot tell it apart from one
        // explicitly set to "".
        return e_id == null ? "" : e_id;
    }

    public void setE_id(String e_id) {
        this.e_id = e_id;
    }

    public String getE_imgid() {
        return e_imgid == null ? "" : e_imgid;
    }

    public void setE_imgid(String e_imgid) {
        this.e_imgid = e_imgid;
    }

    public String getE_imgname() {
        return e_imgname == null ? "" : e_imgname;
    }

    public void setE_imgname(String e_imgname) {
        this.e_imgname = e_imgname;
    }

    public String getE_name() {
        return e_name == null ? "" : e_name;
    }

    public void setE_name(String e_name) {
        this.e_name = e_name;
    }

    public String getE_start_time() {
        return e_start_time == null ? "" : e_start_time;
    }

    public void setE_start_time(String e_start_time) {
        this.e_start_time = e_start_time;
    }

    public String getE_end_time() {
        return e_end_time == null ? "" : e_end_time;
    }

    public void setE_end_time(String e_end_time) {
        this.e_end_time = e_end_time;
    }

    public String getE_start_year() {
        return e_start_year == null ? "" : e_start_year;
    }

    public void setE_start_year(String e_start_year) {
        this.e_start_year = e_start_year;
    }

    public String getE_start_month() {
        return e_start_month == null ? "" : e_start_month;
    }

    public void setE_start_month(String e_start_month) {
        this.e_start_month = e_start_month;
    }

    public String getE_start_day() {
        return e_start_day == null ? "" : e_start_day;
    }

    public void setE_start_day(String e_start_day) {
        this.e_start_day = e_start_day;
    }

    public String getE_end_year() {
        return e_end_year == null ? "" : e_end_year;
    }

    public void setE_end_year(String e_end_year) {
        this.e_end_year = e_end_year;
    }

    public String getE_end_month() {
        return e_end_month == null ? "" : e_end_month;
    }

    public void setE_end_month(String e_end_month) {
        this.e_end_month = e_end_month;
    }

    public String getE_end_day() {
        return e_end_day == null ? "" : e_end_day;
    }

    public void setE_end_day(String e_end_day) {
        this.e_end_day = e_end_day;
    }

    public String getE_time() {
        return e_time == null ? "" : e_time;
    }

    public void setE_time(String e_time) {
        this.e_time = e_time;
    }

    public String getE_count() {
        return e_count == null ? "" : e_count;
    }

    public void setE_count(String e_count) {
        this.e_count = e_count;
    }

    public String getE_top() {
        return e_top == null ? "" : e_top;
    }

    public void setE_top(String e_top) {
        this.e_top = e_top;
    }

    public String getE_img() {
        return e_img == null ? "" : e_img;
    }

    public void setE_img(String e_img) {
        this.e_img = e_img;
    }

    public String getSystemid() {
        return systemid == null ? "" : systemid;
    }

    public void setSystemid(String systemid) {
        this.systemid = systemid;
    }

    public boolean isIs_event_with() {
        // Primitive field, so an unset flag reads false, never null.
        return is_event_with;
    }

    public void setIs_event_with(boolean is_event_with) {
        this.is_event_with = is_event_with;
    }

    public String getE_uid() {
        // Returns the raw field, so callers have to handle null here, unlike with most other
        // getters.
        return e_uid;
    }

    public void setE_uid(String e_uid) {
        this.e_uid = e_uid;
    }
}
