/*
 * Holds two parallel summaries, one under sys_ properties and one under tp_ properties. Each has a
 * count, a content string and a time, all as Strings with getters and setters.
 */
package com.ixralin.life.result;

public class IndexInformationResult {

    /** sys_count */
    private String sys_count;
    /** sys_content */
    private String sys_content;
    /** tp_count */
    private String tp_count;
    /** tp_content */
    private String tp_content;
    /** sys_time */
    private String sys_time;
    /** tp_time */
    private String tp_time;

    /**
     * Counts are text, so a caller that wants a number must parse it and must handle null when the
     * key is missing.
     */
    public String getSys_count() {
        return sys_count;
    }

    public void setSys_count(String sys_count) {
        this.sys_count = sys_count;
    }

    public String getSys_content() {
        return sys_content;
    }

    public void setSys_content(String sys_content) {
        this.sys_content = sys_content;
    }

    public String getTp_count() {
        return tp_count;
    }

    public void setTp_count(String tp_count) {
        this.tp_count = tp_count;
    }

    public String getTp_content() {
        return tp_content;
    }

    public void setTp_content(String tp_content) {
        this.tp_content = tp_content;
    }

    /**
     * Times are likewise kept as raw text, in whatever format the payload uses.
     */
    public String getSys_time() {
        return sys_time;
    }

    public void setSys_time(String sys_time) {
        this.sys_time = sys_time;
    }

    public String getTp_time() {
        return tp_time;
    }

    public void setTp_time(String tp_time) {
        this.tp_time = tp_time;
    }
}
