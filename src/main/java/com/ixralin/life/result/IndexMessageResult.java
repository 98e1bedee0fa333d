/*
 * Holds one message row whose tm_type doubles as its list item type. getItemType returns it, which
 * lets a BaseRecyclerViewAdapterHelper multi-type adapter choose a layout for each row. The
 * message body tm_content is a nested IndexXGView object, not text.
 */
package com.ixralin.life.result;

import com.chad.library.adapter.base.entity.MultiItemEntity;
import com.ixralin.life.bean.IndexXGView;

public class IndexMessageResult implements MultiItemEntity {

    /** tm_id */
    private String tm_id;
    /** tm_time */
    private String tm_time;
    /** tm_tpid */
    private String tm_tpid;
    /** tm_type */
    private int tm_type;
    /** tm_eid */
    private String tm_eid;
    /** tm_title */
    private String tm_title;
    /** tm_content */
    private IndexXGView tm_content;

    public String getTm_id() {
        return tm_id;
    }

    public void setTm_id(String tm_id) {
        this.tm_id = tm_id;
    }

    public String getTm_time() {
        return tm_time;
    }

    public void setTm_time(String tm_time) {
        this.tm_time = tm_time;
    }

    public String getTm_tpid() {
        return tm_tpid;
    }

    public void setTm_tpid(String tm_tpid) {
        this.tm_tpid = tm_tpid;
    }

    /**
     * tm_type is an int, so a payload without it yields 0 rather than null, and that 0 is also
     * returned as the item type.
     */
    public int getTm_type() {
        return tm_type;
    }

    public void setTm_type(int tm_type) {
        this.tm_type = tm_type;
    }

    public String getTm_eid() {
        return tm_eid;
    }

    public void setTm_eid(String tm_eid) {
        this.tm_eid = tm_eid;
    }

    public String getTm_title() {
        return tm_title;
    }

    public void setTm_title(String tm_title) {
        this.tm_title = tm_title;
    }

    public IndexXGView getTm_content() {
        return tm_content;
    }

    /**
     * The payload's tm_content must be a JSON object for IndexXGView to be filled from it.
     */
    public void setTm_content(IndexXGView tm_content) {
        this.tm_content = tm_content;
    }

    @Override
    public int getItemType() {
        return tm_type;
    }
}
