/*
 * Plain data holder for one blacklist entry, with id, time and user name all kept as Strings, so
 * any parsing of the time is up to the reader.
 */
package com.ixralin.life.result;

/**
 * 黑名单中的一条记录
 */
public class BlackListResult {

    private String b_id;
    private String b_time;
    private String u_name;

    public String getB_id() {
        return b_id;
    }

    public void setB_id(String b_id) {
        this.b_id = b_id;
    }

    public String getB_time() {
        return b_time;
    }

    public void setB_time(String b_time) {
        this.b_time = b_time;
    }

    public String getU_name() {
        return u_name;
    }

    public void setU_name(String u_name) {
        this.u_name = u_name;
    }
}
