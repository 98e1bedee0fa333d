/*
 * Plain data holder for one entry in the user's own 星光 list: id, content, time, user name and
 * e_name, each a String.
 */
package com.ixralin.life.result;

/**
 * 我的星光列表中的一条
 */
public class IndexMyXgListResult {

    private String tp_id;
    private String tp_content;
    /**
     * tp_time is text, not a date, so sorting or formatting by it needs parsing by the caller.
     */
    private String tp_time;
    private String tp_username;
    private String e_name;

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

    public String getTp_time() {
        return tp_time;
    }

    public void setTp_time(String tp_time) {
        this.tp_time = tp_time;
    }

    public String getTp_username() {
        return tp_username;
    }

    public void setTp_username(String tp_username) {
        this.tp_username = tp_username;
    }

    public String getE_name() {
        return e_name;
    }

    public void setE_name(String e_name) {
        this.e_name = e_name;
    }
}
