/*
 * Plain holder for a notice's id, content and title strings; getters return the fields as stored,
 * null included, and setters neither check nor convert anything.
 */
package com.ixralin.life.bean;

/* 通知 */

public class Notice {

    private String tp_id;
    // 内容
    private String tp_content;
    // 标题
    private String tp_ntitle;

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

    public String getTp_ntitle() {
        return tp_ntitle;
    }

    public void setTp_ntitle(String tp_ntitle) {
        this.tp_ntitle = tp_ntitle;
    }
}
