/*
 * Plain data holder for everything the 此刻 page shows at once: city and weather text plus several
 * groups of events and 星光 entries. Four groups come as a count String beside a list: event_count
 * with event, xg_count with xg_before, event_count_with with event_with, and xg_count_with with
 * xg_with. event_join and xg_lately carry only a list. Nothing here ties a count to its list's
 * size, so the two can differ.
 */
package com.ixralin.life.result;

import com.ixralin.life.bean.Event;
import com.ixralin.life.bean.IndexXGView;

import java.util.List;

/**
 * 此刻页面的数据
 */
public class IndexNowResult {

    private String city;
    private String weather;
    /**
     * Counts arrive as Strings, so using them as numbers needs parsing, which fails on empty or
     * non-numeric text.
     */
    private String event_count;
    /**
     * Every list field is null until set, so a reader should guard against null as well as an
     * empty list.
     */
    private List<Event> event;
    private String xg_count;
    private List<IndexXGView> xg_before;
    private String event_count_with;
    private List<Event> event_with;
    private String xg_count_with;
    private List<IndexXGView> xg_with;
    /**
     * event_join and xg_lately have no matching count field, so their list size is the only count.
     */
    private List<Event> event_join;
    private List<IndexXGView> xg_lately;

    public String getCity() {
        return city;
    }

    public void setCity(String city) {
        this.city = city;
    }

    public String getWeather() {
        return weather;
    }

    public void setWeather(String weather) {
        this.weather = weather;
    }

    public String getEvent_count() {
        return event_count;
    }

    public void setEvent_count(String event_count) {
        this.event_count = event_count;
    }

    public List<Event> getEvent() {
        return event;
    }

    public void setEvent(List<Event> event) {
        this.event = event;
    }

    public String getXg_count() {
        return xg_count;
    }

    public void setXg_count(String xg_count) {
        this.xg_count = xg_count;
    }

    public List<IndexXGView> getXg_before() {
        return xg_before;
    }

    public void setXg_before(List<IndexXGView> xg_before) {
        this.xg_before = xg_before;
    }

    public String getEvent_count_with() {
        return event_count_with;
    }

    public void setEvent_count_with(String event_count_with) {
        this.event_count_with = event_count_with;
    }

    public List<Event> getEvent_with() {
        return event_with;
    }

    public void setEvent_with(List<Event> event_with) {
        this.event_with = event_with;
    }

    public String getXg_count_with() {
        return xg_count_with;
    }

    public void setXg_count_with(String xg_count_with) {
        this.xg_count_with = xg_count_with;
    }

    public List<IndexXGView> getXg_with() {
        return xg_with;
    }

    public void setXg_with(List<IndexXGView> xg_with) {
        this.xg_with = xg_with;
    }

    public List<Event> getEvent_join() {
        return event_join;
    }

    public void setEvent_join(List<Event> event_join) {
        this.event_join = event_join;
    }

    public List<IndexXGView> getXg_lately() {
        return xg_lately;
    }

    public void setXg_lately(List<IndexXGView> xg_lately) {
        this.xg_lately = xg_lately;
    }
}
