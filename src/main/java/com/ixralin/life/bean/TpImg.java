/*
 * Plain data holder for one image, pairing its url with a scale value kept as a String rather than
 * a number.
 */
package com.ixralin.life.bean;

/**
 * 星光的一张图片
 */
public class TpImg {

    private String url;
    private String scale;

    public String getUrl() {
        return url;
    }

    public void setUrl(String url) {
        this.url = url;
    }

    public String getScale() {
        return scale;
    }

    public void setScale(String scale) {
        this.scale = scale;
    }
}
