/*
 * Groups events into two lists, userlist and systemlist, each a List of Event with a getter and
 * setter; either list stays null when its key is absent.
 */
package com.ixralin.life.result;

import com.ixralin.life.bean.Event;

import java.util.List;

public class IndexEventListResult {
    /** userlist */
    private List<Event> userlist;
    public List<Event> getUserlist() {
        return userlist;
    }
    public void setUserlist(List<Event> userlist) {
        this.userlist = userlist;
    }
    /** systemlist */
    private List<Event> systemlist;
    public List<Event> getSystemlist() {
        return systemlist;
    }
    public void setSystemlist(List<Event> systemlist) {
        this.systemlist = systemlist;
    }
}
