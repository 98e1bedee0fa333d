/*
 * Holds public app settings returned as strings: a version url, status and message, a second set
 * of the same three prefixed android_, and wc_tel, each with a getter and setter.
 */
package com.ixralin.life.result;

public class IndexPublicInfoResult {

    /**
     * Field names match the JSON property names that a mapper like fastjson uses, so renaming an
     * accessor changes which key fills it.
     */
    private String version_url;
    private String version_status;
    private String version_msg;
    private String android_version_url;
    /**
     * version_status and android_version_status are kept as raw text, and interpreting them is
     * left to the caller.
     */
    private String android_version_status;
    private String android_version_msg;
    private String wc_tel;

    public String getWc_tel() {
        return wc_tel;
    }

    public void setWc_tel(String wc_tel) {
        this.wc_tel = wc_tel;
    }

    public String getVersion_url() {
        return version_url;
    }

    public void setVersion_url(String version_url) {
        this.version_url = version_url;
    }

    public String getVersion_status() {
        return version_status;
    }

    public void setVersion_status(String version_status) {
        this.version_status = version_status;
    }

    public String getVersion_msg() {
        return version_msg;
    }

    public void setVersion_msg(String version_msg) {
        this.version_msg = version_msg;
    }

    public String getAndroid_version_url() {
        return android_version_url;
    }

    public void setAndroid_version_url(String android_version_url) {
        this.android_version_url = android_version_url;
    }

    public String getAndroid_version_status() {
        return android_version_status;
    }

    public void setAndroid_version_status(String android_version_status) {
        this.android_version_status = android_version_status;
    }

    public String getAndroid_version_msg() {
        return android_version_msg;
    }

    public void setAndroid_version_msg(String android_version_msg) {
        this.android_version_msg = android_version_msg;
    }
}
