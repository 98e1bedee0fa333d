/*
 * Holds avatarrealpath, a String array, behind one getter and one setter.
 */
package com.ixralin.life.result;

public class UploadImg {
    /** avatarrealpath */
    private String[] avatarrealpath;
    public String[] getAvatarrealpath() {
        return avatarrealpath;
    }
    public void setAvatarrealpath(String[] avatarrealpath) {
        this.avatarrealpath = avatarrealpath;
    }
}
