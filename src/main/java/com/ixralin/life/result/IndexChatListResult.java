/*
 * Holds one chat-list entry as nine string properties with JavaBean getters and setters. That is
 * the shape fastjson needs to fill an object by matching property names to JSON keys. It carries
 * the same properties as IndexChatResult and differs from it only in declaration order.
 */
package com.ixralin.life.result;

/**
 * Every property is a String, ids included, so callers parse any number themselves. A key absent
 * from the parsed JSON leaves its field null, and its getter then returns null.
 */
public class IndexChatListResult {

    /**
     * r_id
     */
    private String r_id;
    /**
     * r_u_yx_user
     */
    private String r_u_yx_user;
    /**
     * r_username
     */
    private String r_username;
    /**
     * r_busername
     */
    private String r_busername;
    /**
     * r_bsex
     */
    private String r_bsex;
    /**
     * r_eid
     */
    private String r_eid;
    /**
     * r_ename
     */
    private String r_ename;
    /**
     * e_img
     */
    private String e_img;
    /**
     * r_buid
     */

    private String r_buid;

    public String getR_id() {
        return r_id;
    }

    /**
     * Setters store the value exactly as given, with no trimming or null check, so a later call
     * simply overwrites the earlier value.
     */
    public void setR_id(String r_id) {
        this.r_id = r_id;
    }

    public String getR_bsex() {
        return r_bsex;
    }

    public void setR_bsex(String r_bsex) {
        this.r_bsex = r_bsex;
    }

    public String getR_eid() {
        return r_eid;
    }

    public void setR_eid(String r_eid) {
        this.r_eid = r_eid;
    }

    public String getR_ename() {
        return r_ename;
    }

    public void setR_ename(String r_ename) {
        this.r_ename = r_ename;
    }

    public String getE_img() {
        return e_img;
    }

    public void setE_img(String e_img) {
        this.e_img = e_img;
    }

    public String getR_busername() {
        return r_busername;
    }

    public void setR_busername(String r_busername) {
        this.r_busername = r_busername;
    }

    public String getR_username() {
        return r_username;
    }

    public void setR_username(String r_username) {
        this.r_username = r_username;
    }

    public String getR_buid() {
        return r_buid;
    }

    public void setR_buid(String r_buid) {
        this.r_buid = r_buid;
    }

    public String getR_u_yx_user() {
        return r_u_yx_user;
    }

    public void setR_u_yx_user(String r_u_yx_user) {
        this.r_u_yx_user = r_u_yx_user;
    }
}
