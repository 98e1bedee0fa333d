/*
 * Holds four lists of Event, event_now, event_with, event_over and event_system, each exposed by a
 * getter and setter so that a mapper can fill it by property name.
 */
package com.ixralin.life.result;

import com.ixralin.life.bean.Event;

import java.util.List;

/**
 * A list whose key is missing stays null rather than empty, so callers check for null before
 * iterating.
 */
public class IndexRenShengResult {

    /** event_now */
    private List<Event> event_now;
    public List<Event> getEvent_now() {
        return event_now;
    }
    public void setEvent_now(List<Event> event_now) {
        this.event_now = event_now;
    }
    /** event_with */
    private List<Event> event_with;
    public List<Event> getEvent_with() {
        return event_with;
    }
    public void setEvent_with(List<Event> event_with) {
        this.event_with = event_with;
    }

    /** event_over */
    private List<Event> event_over;
    public List<Event> getEvent_over() {
        return event_over;
    }
    public void setEvent_over(List<Event> event_over) {
        this.event_over = event_over;
    }
    /** event_system */
    private List<Event> event_system;
    public List<Event> getEvent_system() {
        return event_system;
    }
    public void setEvent_system(List<Event> event_system) {
        this.event_system = event_system;
    }
}
