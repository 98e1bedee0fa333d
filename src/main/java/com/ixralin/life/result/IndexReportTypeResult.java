/*
 * Plain data holder for one report type with an id, a name and a description, all Strings.
 */
package com.ixralin.life.result;

/**
 * 举报类型
 */
public class IndexReportTypeResult {

    private String rt_id;
    private String rt_name;
    private String rt_desc;

    public String getRt_id() {
        return rt_id;
    }

    public void setRt_id(String rt_id) {
        this.rt_id = rt_id;
    }

    public String getRt_name() {
        return rt_name;
    }

    public void setRt_name(String rt_name) {
        this.rt_name = rt_name;
    }

    public String getRt_desc() {
        return rt_desc;
    }

    public void setRt_desc(String rt_desc) {
        this.rt_desc = rt_desc;
    }
}
