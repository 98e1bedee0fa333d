/*
 * Holds one guestbook message as nine string properties with getters and setters. These cover the
 * author, the reply target, the time, the content and the related ids.
 */
package com.ixralin.life.result;

import java.io.Serializable;

/**
 * No serialVersionUID is declared, so the runtime derives the version from the class shape, and
 * any change to its members stops older serialized copies from being read back.
 */
public class IndexGuestListResult implements Serializable{

    /**
     *
     * 用户昵称
     * */
    private String tpg_username;

    /**
     *
     * 回复昵称
     * */
    private String replyname;

    /**
     * 发布时间
     * */
    private String tpg_time;

    /**
     * 留言uid
     * */
    private String tpg_uid;

    /**
     * 留言id
     * */
    private String tpg_id;

    /**
     * 留言内容
     * */
    private String tpg_content;

    /**
     * 即时通讯账号
     * */
    private String u_yx_user;

    /**
     * 留言pid
     * */
    private String tpg_pid;

    /**
     * 所属用户id
     * */
    private String tp_uid;

    /**
     * All ids, including tpg_id, tpg_uid, tpg_pid and tp_uid, are Strings. Comparisons between
     * them are therefore text comparisons, and absent keys leave them null.
     */
    public String getTpg_id() {
        return tpg_id;
    }

    public void setTpg_id(String tpg_id) {
        this.tpg_id = tpg_id;
    }

    public String getTpg_content() {
        return tpg_content;
    }

    public void setTpg_content(String tpg_content) {
        this.tpg_content = tpg_content;
    }

    public String getTpg_time() {
        return tpg_time;
    }

    public void setTpg_time(String tpg_time) {
        this.tpg_time = tpg_time;
    }

    public String getTpg_uid() {
        return tpg_uid;
    }

    public void setTpg_uid(String tpg_uid) {
        this.tpg_uid = tpg_uid;
    }

    public String getTpg_username() {
        return tpg_username;
    }

    public void setTpg_username(String tpg_username) {
        this.tpg_username = tpg_username;
    }

    public String getReplyname() {
        return replyname;
    }

    public void setReplyname(String replyname) {
        this.replyname = replyname;
    }

    public String getU_yx_user() {
        return u_yx_user;
    }

    public void setU_yx_user(String u_yx_user) {
        this.u_yx_user = u_yx_user;
    }

    public String getTpg_pid() {
        return tpg_pid;
    }

    public void setTpg_pid(String tpg_pid) {
        this.tpg_pid = tpg_pid;
    }

    /**
     * tp_uid names the owning user and tpg_uid names the poster; they are independent fields, and
     * nothing here keeps them consistent.
     */
    public String getTp_uid() {
        return tp_uid;
    }

    public void setTp_uid(String tp_uid) {
        this.tp_uid = tp_uid;
    }
}
