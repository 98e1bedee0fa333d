/*
 * Bean holding the payload of an XG custom message. fastjson fills and reads it through the
 * getters and setters, so the snake_case field names double as the JSON keys.
 */
package com.netease.nim.uikit.business.session.viewholder.custom.xg;

public class XGAttachmentData {

    /**
     * Gender code kept as text. The view holders show an icon only for "1" or "2" and treat "1" as
     * male.
     */
    private String gender;
    /**
     * Not read by the view holders, but carried through parse and pack.
     */
    private String star_time;
    private String star_content;
    /**
     * Passed to the detail screen when the card is tapped.
     */
    private String star_id;
    private String star_name;
    private String planet_name;

    public String getGender() {
        return gender;
    }

    public void setGender(String gender) {
        this.gender = gender;
    }

    public String getStar_time() {
        return star_time;
    }

    public void setStar_time(String star_time) {
        this.star_time = star_time;
    }

    public String getStar_content() {
        return star_content;
    }

    public void setStar_content(String star_content) {
        this.star_content = star_content;
    }

    public String getStar_id() {
        return star_id;
    }

    public void setStar_id(String star_id) {
        this.star_id = star_id;
    }

    public String getStar_name() {
        return star_name;
    }

    public void setStar_name(String star_name) {
        this.star_name = star_name;
    }

    public String getPlanet_name() {
        return planet_name;
    }

    public void setPlanet_name(String planet_name) {
        this.planet_name = planet_name;
    }
}
