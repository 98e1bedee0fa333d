/*
 * Plain data holder for one selectable music item with id, name, music and image fields, all
 * Strings.
 */
package com.ixralin.life.result;

import java.io.Serializable;

/**
 * 一首可选的音乐。要放进 Bundle，并以 JSON 存进偏好设置，所以可序列化且带 setter
 */
public class IndexMusicResult implements Serializable {

    private String m_id;
    private String m_name;
    /**
     * m_music and m_img are stored as given; nothing here checks their form.
     */
    private String m_music;
    private String m_img;

    public String getM_id() {
        return m_id;
    }

    public void setM_id(String m_id) {
        this.m_id = m_id;
    }

    public String getM_name() {
        return m_name;
    }

    public void setM_name(String m_name) {
        this.m_name = m_name;
    }

    public String getM_music() {
        return m_music;
    }

    public void setM_music(String m_music) {
        this.m_music = m_music;
    }

    public String getM_img() {
        return m_img;
    }

    public void setM_img(String m_img) {
        this.m_img = m_img;
    }
}
