/*
 * Stores the signed-in user's id, tokens and profile fields in one private SharedPreferences file
 * named "Preferences", reached through a single eagerly created instance. init must be given a
 * Context before any getter or setter runs, because every access goes through the static mContext
 * and would otherwise hit a null Context. Setters write with apply, so they return before the disk
 * write finishes. When a key was never saved, getters fall back to 0 for the id and "" for the
 * strings.
 */
package com.ixralin.life.utils;

import android.content.Context;
import android.content.SharedPreferences;

/**
 * Preferences 工具类
 */
public final class Preferences {

    /**
     * These strings are the on-disk keys; renaming one leaves values saved under the old key
     * unreadable.
     */
    String TEL = "tel"; //手机号
    String UID = "uid";  //用户id
    String UYXUSER = "u_yx_user"; //网易云信id
    String UYXTOKEN = "u_yx_token"; //网易云信token
    String BIRTHDAT = "birthday"; //生日
    String MAXAGE = "maxage"; //最大的适龄
    String SEX = "sex"; //性别
    String TOKEN = "token"; //登录token
    String USERNAME = "username"; //用户名
    private Preferences() {
    }

    /**
     * Although it is called on the instance, this sets the static mContext used by
     * getSharedPreferences, and a later call replaces it.
     */
    public void init(Context context) {
        mContext = context;
    }

    public static Preferences getInstance() {
        return preferences;
    }

    private static Preferences preferences = new Preferences();

    private static Context mContext;

    private void saveInt(String key, int value) {
        getSharedPreferences().edit().putInt(key, value).apply();
    }

    private int getInt(String key, int defValue) {
        return getSharedPreferences().getInt(key, defValue);
    }

    private void saveString(String key, String value) {
        getSharedPreferences().edit().putString(key, value).apply();
    }

    private String getString(String key, String defValue) {
        return getSharedPreferences().getString(key, defValue);
    }

    private void saveBoolean(String key, boolean value) {
        getSharedPreferences().edit().putBoolean(key, value).apply();
    }

    private boolean getBoolean(String key, boolean defValue) {
        return getSharedPreferences().getBoolean(key, defValue);
    }

    private SharedPreferences getSharedPreferences() {
        return mContext.getSharedPreferences("Preferences", Context.MODE_PRIVATE);
    }

    public void saveUid(int u_id) {
        saveInt(UID, u_id);
    }

    /**
     * Returns 0 when no id has been saved, so callers see 0 before the first save or after clear.
     */
    public int getUid() {
        return getInt(UID, 0);
    }

    public void saveUYxUser(String u_yx_user) {
        saveString(UYXUSER, u_yx_user);
    }

    public String getUYxUser() {
        return getString(UYXUSER, "");
    }

    public void saveUYxToken(String u_yx_token) {
        saveString(UYXTOKEN, u_yx_token);
    }

    public String getUYxToken() {
        return getString(UYXTOKEN, "");
    }

    public void saveTel(String mobel) {
        saveString(TEL, mobel);
    }

    public String getTel() {
        return getString(TEL, "");
    }

    public void saveBirthday(String birthday) {
        saveString(BIRTHDAT, birthday);
    }

    public String getBirthday() {
        return getString(BIRTHDAT, "");
    }

    public void saveMaxage(String maxage) {
        saveString(MAXAGE, maxage);
    }

    public String getMaxage() {
        return getString(MAXAGE, "");
    }

    public void saveSex(String sex) {
        saveString(SEX, sex);
    }

    public String getSex() {
        return getString(SEX, "");
    }

    public void saveUsername(String username) {
        saveString(USERNAME, username);
    }

    public String getUsername() {
        return getString(USERNAME, "");
    }

    public void saveToken(String token) {
        saveString(TOKEN, token);
    }

    public String getToken() {
        return getString(TOKEN, "");
    }

    /**
     * Empties the whole file at once with commit rather than apply, so the removal is written
     * synchronously before this returns.
     */
    public void clear(){
        getSharedPreferences().edit().clear().commit();
    }
}
