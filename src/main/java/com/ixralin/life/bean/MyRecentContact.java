/*
 * Plain data holder for one entry of the recent-contacts list, with a getter and setter for each
 * field.
 */
package com.ixralin.life.bean;

/**
 * 消息列表中的一个最近联系人
 */
public class MyRecentContact {

    private String contactId;
    private String name;
    private String username;
    private String content;
    /**
     * time is kept as text, so any formatting or ordering by time is left to the code that fills
     * or reads it.
     */
    private String time;
    /**
     * count stays 0 until it is set.
     */
    private int count;

    public String getContactId() {
        return contactId;
    }

    public void setContactId(String contactId) {
        this.contactId = contactId;
    }

    public String getName() {
        return name;
    }

    public void setName(String name) {
        this.name = name;
    }

    public String getUsername() {
        return username;
    }

    public void setUsername(String username) {
        this.username = username;
    }

    public String getContent() {
        return content;
    }

    public void setContent(String content) {
        this.content = content;
    }

    public String getTime() {
        return time;
    }

    public void setTime(String time) {
        this.time = time;
    }

    public int getCount() {
        return count;
    }

    public void setCount(int count) {
        this.count = count;
    }
}
