/*
 * Holds one system message row. getItemType returns m_type, so a BaseRecyclerViewAdapterHelper
 * multi-type adapter picks the row layout from it. m_content carries a nested IndexXGView rather
 * than text.
 */
package com.ixralin.life.result;

import com.chad.library.adapter.base.entity.MultiItemEntity;
import com.ixralin.life.bean.IndexXGView;

public class IndexMessageSysResult implements MultiItemEntity {

    /** m_id */
    private String m_id;
    /** m_time */
    private String m_time;
    /** m_little_name */
    private String m_little_name;
    /** m_type */
    private int m_type;
    /** m_title */
    private String m_title;
    /** m_content */
    private IndexXGView m_content;
    public String getM_id() {
        return m_id;
    }

    public void setM_id(String m_id) {
        this.m_id = m_id;
    }

    public String getM_time() {
        return m_time;
    }

    public void setM_time(String m_time) {
        this.m_time = m_time;
    }

    public String getM_little_name() {
        return m_little_name;
    }

    public void setM_little_name(String m_little_name) {
        this.m_little_name = m_little_name;
    }

    public String getM_title() {
        return m_title;
    }

    public void setM_title(String m_title) {
        this.m_title = m_title;
    }

    /**
     * m_content is held by reference, and the getter returns that same object.
     */
    public IndexXGView getM_content() {
        return m_content;
    }

    public void setM_content(IndexXGView m_content) {
        this.m_content = m_content;
    }

    /**
     * Calling setM_type changes the value reported here, so the row's layout follows it; an m_type
     * that is never set gives 0.
     */
    @Override
    public int getItemType() {
        return m_type;
    }

    public int getM_type() {
        return m_type;
    }

    public void setM_type(int m_type) {
        this.m_type = m_type;
    }
}
