/*
 * Plain data holder for a user's profile: phone, sex, name, birthday, u_maxage and the u_yx_user
 * and u_yx_token pair, every one a String.
 */
package com.ixralin.life.result;

/**
 * 用户信息
 */
public class UserUserInfoResult {

    private String u_tel;
    /**
     * Sex and birthday are Strings too, so any mapping to an enum or a date is left to callers.
     */
    private String u_sex;
    private String u_name;
    private String u_birthday;
    private String u_maxage;
    /**
     * u_yx_user and u_yx_token are plain fields with ordinary getters and setters, like the rest.
     */
    private String u_yx_user;
    private String u_yx_token;

    public String getU_tel() {
        return u_tel;
    }

    public void setU_tel(String u_tel) {
        this.u_tel = u_tel;
    }

    public String getU_sex() {
        return u_sex;
    }

    public void setU_sex(String u_sex) {
        this.u_sex = u_sex;
    }

    public String getU_name() {
        return u_name;
    }

    public void setU_name(String u_name) {
        this.u_name = u_name;
    }

    public String getU_birthday() {
        return u_birthday;
    }

    public void setU_birthday(String u_birthday) {
        this.u_birthday = u_birthday;
    }

    public String getU_maxage() {
        return u_maxage;
    }

    public void setU_maxage(String u_maxage) {
        this.u_maxage = u_maxage;
    }

    public String getU_yx_user() {
        return u_yx_user;
    }

    public void setU_yx_user(String u_yx_user) {
        this.u_yx_user = u_yx_user;
    }

    public String getU_yx_token() {
        return u_yx_token;
    }

    public void setU_yx_token(String u_yx_token) {
        this.u_yx_token = u_yx_token;
    }
}
