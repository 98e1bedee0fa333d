/*
 * Holds one event's summary values as strings plus two nested lists, topic of Topic and notice of
 * Notice. All are exposed through JavaBean getters and setters, so a mapper such as fastjson can
 * fill them by property name. Fields are declared between their accessors, which has no effect on
 * mapping.
 */
package com.ixralin.life.result;

import com.ixralin.life.bean.Notice;
import com.ixralin.life.bean.Topic;

import java.util.List;

/**
 * e_count, e_isjoin, e_issystem and e_show are Strings rather than numbers or booleans, so callers
 * compare or parse the raw text.
 */
public class IndexEventResult {

    /**
     * e_name
     */
    private String e_name;

    /**
     * e_count
     */
    private String e_count;

    /**
     * e_time
     */
    private String e_time;

    /**
     * e_isjoin
     */
    private String e_isjoin;
    /**
     * e_issystem
     */
    private String e_issystem;
    public String getE_name() {
        return e_name;
    }

    public void setE_name(String e_name) {
        this.e_name = e_name;
    }

    public String getE_count() {
        return e_count;
    }

    public void setE_count(String e_count) {
        this.e_count = e_count;
    }

    public String getE_time() {
        return e_time;
    }

    public void setE_time(String e_time) {
        this.e_time = e_time;
    }

    public String getE_isjoin() {
        return e_isjoin;
    }

    public void setE_isjoin(String e_isjoin) {
        this.e_isjoin = e_isjoin;
    }

    public String getE_issystem() {
        return e_issystem;
    }

    public void setE_issystem(String e_issystem) {
        this.e_issystem = e_issystem;
    }
    /**
     * e_img
     */
    private String e_img;
    /**
     * e_show
     */
    private String e_show;
    public String getE_img() {
        return e_img;
    }

    public void setE_img(String e_img) {
        this.e_img = e_img;
    }

    public String getE_show() {
        return e_show;
    }

    public void setE_show(String e_show) {
        this.e_show = e_show;
    }

    /**
     * topic
     */
    private List<Topic> topic;
    /**
     * topic and notice stay null, not empty, when the payload omits them, so check for null before
     * iterating.
     */
    public List<Topic> getTopic() {
        return topic;
    }

    public void setTopic(List<Topic> topic) {
        this.topic = topic;
    }

    /**
     * notice
     */
    private List<Notice> notice;
    public List<Notice> getNotice() {
        return notice;
    }

    public void setNotice(List<Notice> notice) {
        this.notice = notice;
    }
}
