/*
 * Holds one event image entry, ei_id, ei_name and ei_img, as strings with getters and setters.
 */
package com.ixralin.life.result;

import java.io.Serializable;

/**
 * Serializable with no serialVersionUID, so the runtime computes one from the class shape, and
 * changing its members breaks reading older serialized copies.
 */
public class IndexEventimgResult implements Serializable {

    /**
     * ei_id
     */
    private String ei_id;
    /**
     * ei_name
     */
    private String ei_name;
    /**
     * ei_img
     */
    private String ei_img;

    public String getEi_id() {
        return ei_id;
    }

    public void setEi_id(String ei_id) {
        this.ei_id = ei_id;
    }

    public String getEi_img() {
        return ei_img;
    }

    public void setEi_img(String ei_img) {
        this.ei_img = ei_img;
    }

    public String getEi_name() {
        return ei_name;
    }

    public void setEi_name(String ei_name) {
        this.ei_name = ei_name;
    }
}
