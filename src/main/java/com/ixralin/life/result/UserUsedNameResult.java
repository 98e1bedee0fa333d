/*
 * Holds one used name, un_name, with its un_count, both as strings; UserUsedNameRequest parses its
 * reply into a list of these.
 */
package com.ixralin.life.result;

public class UserUsedNameResult {

    private String un_name;
    private String un_count;

    public String getUn_name() {
        return un_name;
    }

    public void setUn_name(String un_name) {
        this.un_name = un_name;
    }

    public String getUn_count() {
        return un_count;
    }

    public void setUn_count(String un_count) {
        this.un_count = un_count;
    }
}
