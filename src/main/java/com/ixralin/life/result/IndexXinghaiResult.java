/*
 * Plain data holder pairing a category name with the list of events under it.
 */
package com.ixralin.life.result;

import com.ixralin.life.bean.Event;

import java.util.List;

/**
 * 星海中的一个分类及其事件
 */
public class IndexXinghaiResult {

    private String ec_name;
    /**
     * ec_lists is null until set.
     */
    private List<Event> ec_lists;

    public String getEc_name() {
        return ec_name;
    }

    public void setEc_name(String ec_name) {
        this.ec_name = ec_name;
    }

    public List<Event> getEc_lists() {
        return ec_lists;
    }

    public void setEc_lists(List<Event> ec_lists) {
        this.ec_lists = ec_lists;
    }
}
