/*
 * Plain serializable data holder for a topic's id, its title and a selection flag.
 */
package com.ixralin.life.bean;

import java.io.Serializable;

/**
 * 话题。会放进 Intent 传递，所以可序列化
 */
public class Topic implements Serializable {

    private String t_id;
    private String t_title;
    /**
     * The flag is not transient, so the selection state travels with the topic through an Intent.
     */
    private boolean select;

    public String getT_id() {
        return t_id;
    }

    public void setT_id(String t_id) {
        this.t_id = t_id;
    }

    public String getT_title() {
        return t_title;
    }

    public void setT_title(String t_title) {
        this.t_title = t_title;
    }

    public boolean isSelect() {
        return select;
    }

    public void setSelect(boolean select) {
        this.select = select;
    }
}
