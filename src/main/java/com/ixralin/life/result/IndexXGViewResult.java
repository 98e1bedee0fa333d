/*
 * Plain data holder for one date group of 星光 entries: the date, a count String and the list for
 * that date.
 */
package com.ixralin.life.result;

import com.ixralin.life.bean.IndexXGView;

import java.util.List;

/**
 * 按日期分组的星光
 */
public class IndexXGViewResult {

    private String date;
    private String count;
    /**
     * data is null until set, and count is stored separately rather than derived from it.
     */
    private List<IndexXGView> data;

    public String getDate() {
        return date;
    }

    public void setDate(String date) {
        this.date = date;
    }

    public String getCount() {
        return count;
    }

    public void setCount(String count) {
        this.count = count;
    }

    public List<IndexXGView> getData() {
        return data;
    }

    public void setData(List<IndexXGView> data) {
        this.data = data;
    }
}
