/*
 * Serializable record for one post in a feed. It holds the post's text, images, author, open flag,
 * date parts, linked event, topics, festival, and like and comment figures, almost all as strings.
 * Getters and setters pass values through unchanged, except the two image getters. Those return
 * the stored string only when it starts with "[" and ends with "]", and "" otherwise. hasEllipsis
 * is a boxed Boolean and can be null.
 */
package com.ixralin.life.bean;

import java.io.Serializable;
import java.util.List;

/**
 * 实体类
 */

public class IndexXGView implements Serializable {

    private String tp_id;//说说id
    private String tp_content;//说说内容
    private String day;// 日
    private String week;// 星期几
    private String tp_username;//说说发布人
    private String tp_img;//说说图片(带有缓存)
    private String tp_img_thumb;//说说图片
    private String tp_isopen;//说说是否开放
    //事件id
    private String e_id;

    private String u_sex;//用户性别
    /**
     * Boxed, so it stays null until set; using it directly in a condition would then throw
     * NullPointerException on unboxing.
     */
    private Boolean hasEllipsis;

    private String e_name;//事件名
    private String e_img;//事件图标
    private String e_count;
    private String e_label;
    //节日
    private String festival;

    private String tp_time;

    /**
     * Null until set. The getter hands out the list itself, so a caller's changes to it show up in
     * this record.
     */
    private List<Topic> tp_topic;//话题

    private String u_yx_user;

    // 话题本身的id
    private String topic_id;
    // 话题本身
    private String topic_name;
    //年
    private String tp_year;
    //月份
    private String tp_week;

    private String tp_uid;

    /**
     * Like state kept as a string and never parsed here.
     */
    private String islike;

    /**
     * Comment and like figures are strings, returned as stored, possibly null.
     */
    private String tp_comment;
    private String tp_like;

    private String tp_eid;

    public String getE_label() {
        return e_label;
    }

    public void setE_label(String e_label) {
        this.e_label = e_label;
    }

    public String getTp_img_thumb() {
        // Example: "[a.jpg,b.jpg]" comes back unchanged, while "a.jpg" or null give "". Only the
        // first and last characters are checked, not what lies between them.
        return tp_img_thumb != null && tp_img_thumb.startsWith("[") && tp_img_thumb.endsWith("]") ? tp_img_thumb : "";
    }

    public void setTp_img_thumb(String tp_img_thumb) {
        this.tp_img_thumb = tp_img_thumb;
    }

    public String getTp_like() {
        return tp_like;
    }

    public void setTp_like(String tp_like) {
        this.tp_like = tp_like;
    }

    public String getTp_comment() {
        return tp_comment;
    }

    public void setTp_comment(String tp_comment) {
        this.tp_comment = tp_comment;
    }

    public String getIslike() {
        return islike;
    }

    public void setIslike(String islike) {
        this.islike = islike;
    }

    public String getTp_uid() {
        return tp_uid;
    }

    public void setTp_uid(String tp_uid) {
        this.tp_uid = tp_uid;
    }

    public String getTp_year() {
        return tp_year;
    }

    public void setTp_year(String tp_year) {
        this.tp_year = tp_year;
    }

    public String getTp_week() {
        return tp_week;
    }

    public void setTp_week(String tp_week) {
        this.tp_week = tp_week;
    }

    public String getTp_id() {
        return tp_id;
    }

    public void setTp_id(String tp_id) {
        this.tp_id = tp_id;
    }

    public String getTp_content() {
        return tp_content;
    }

    public void setTp_content(String tp_content) {
        this.tp_content = tp_content;
    }

    public String getTp_username() {
        return tp_username;
    }

    public void setTp_username(String tp_username) {
        this.tp_username = tp_username;
    }

    public String getTp_img() {
        // Same bracket check as getTp_img_thumb; "[]" passes and is returned as is.
        return tp_img != null && tp_img.startsWith("[") && tp_img.endsWith("]") ? tp_img : "";
    }

    public void setTp_img(String tp_img) {
        this.tp_img = tp_img;
    }

    public String getTp_isopen() {
        return tp_isopen;
    }

    public void setTp_isopen(String tp_isopen) {
        this.tp_isopen = tp_isopen;
    }

    public String getE_id() {
        return e_id;
    }

    public void setE_id(String e_id) {
        this.e_id = e_id;
    }

    public String getE_name() {
        return e_name;
    }

    public void setE_name(String e_name) {
        this.e_name = e_name;
    }

    public String getE_img() {
        return e_img;
    }

    public void setE_img(String e_img) {
        this.e_img = e_img;
    }

    public String getFestival() {
        return festival;
    }

    public void setFestival(String festival) {
        this.festival = festival;
    }

    public String getDay() {
        return day;
    }

    public void setDay(String day) {
        this.day = day;
    }

    public String getWeek() {
        return week;
    }

    public void setWeek(String week) {
        this.week = week;
    }

    public String getU_sex() {
        return u_sex;
    }

    public void setU_sex(String u_sex) {
        this.u_sex = u_sex;
    }

    public String getTp_time() {
        return tp_time;
    }

    public void setTp_time(String tp_time) {
        this.tp_time = tp_time;
    }

    public String getE_count() {
        return e_count;
    }

    public void setE_count(String e_count) {
        this.e_count = e_count;
    }

    public List<Topic> getTp_topic() {
        return tp_topic;
    }

    public void setTp_topic(List<Topic> tp_topic) {
        this.tp_topic = tp_topic;
    }

    public String getU_yx_user() {
        return u_yx_user;
    }

    public void setU_yx_user(String u_yx_user) {
        this.u_yx_user = u_yx_user;
    }

    public String getTopic_id() {
        return topic_id;
    }

    public void setTopic_id(String topic_id) {
        this.topic_id = topic_id;
    }

    public String getTopic_name() {
        return topic_name;
    }

    public void setTopic_name(String topic_name) {
        this.topic_name = topic_name;
    }

    public String getTp_eid() {
        return tp_eid;
    }

    public void setTp_eid(String tp_eid) {
        this.tp_eid = tp_eid;
    }

    public Boolean getHasEllipsis() {
        // Can return null; see the field.
        return hasEllipsis;
    }

    public void setHasEllipsis(Boolean hasEllipsis) {
        this.hasEllipsis = hasEllipsis;
    }
}
