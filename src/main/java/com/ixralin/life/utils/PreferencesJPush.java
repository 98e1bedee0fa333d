/*
 * Keeps app-wide switches and cached values (a push flag, three guide flags, version details,
 * music settings, dialog style and a main setting) in a private SharedPreferences file named
 * "PreferencesJPush". Access goes through the single eager instance, and init must set the static
 * Context before any getter or setter runs. Writes use apply, so they are asynchronous, and each
 * getter supplies its own default when the key is absent.
 */
package com.ixralin.life.utils;

import android.content.Context;
import android.content.SharedPreferences;

/**
 * PreferencesJPush 工具类
 */
public final class PreferencesJPush {

    /**
     * The key strings are instance fields of the only instance; changing one orphans values stored
     * under the old name.
     */
    private String JPush = "JPush";

    private String GUIDE_ONE = "guide_one";  //引导提示一是否显示

    private String GUIDE_TWO = "guide_two"; //引导提示二是否显示

    private String GUIDE_THREE = "guide_three"; //引导提示三是否显示

    private String WC_TEL = "wc_tel";

    private String VERSION_URL = "version_url"; //版本下载链接

    private String VERSION_STATUS = "version_status"; //版本状态

    private String VERSION_MSG = "version_msg"; //版本信息
    private String MYAPPLICATION_MUSIC = "myapplication_music";
    private String MYAPPLICATION_MUSIC_ISSTART = "myapplication_music_isstart";
    private String MYAPPLICATION_MUSIC_START = "myapplication_music_start";

    private String DIALOGXINGHAISTYLE = "DialogXingHaiStyle"; //弹框的样式

    private String SETTING_MAIN = "setting_main";

    private PreferencesJPush() {
    }

    public void init(Context context) {
        mContext = context;
    }

    public static PreferencesJPush getInstance() {
        return preferences;
    }

    private static PreferencesJPush preferences = new PreferencesJPush();

    private static Context mContext;

    private void saveBoolean(String key, boolean value) {
        getSharedPreferences().edit().putBoolean(key, value).apply();
    }

    private boolean getBoolean(String key, boolean defValue) {
        return getSharedPreferences().getBoolean(key, defValue);
    }

    /**
     * Because this file name differs from the one Preferences uses, values stored here outlive a
     * call to Preferences.clear().
     */
    private SharedPreferences getSharedPreferences() {
        return mContext.getSharedPreferences("PreferencesJPush", Context.MODE_PRIVATE);
    }

    public void saveJPush(boolean bool) {
        saveBoolean(JPush, bool);
    }

    /**
     * Defaults to true, so push counts as on until false has been saved.
     */
    public boolean getJPush() {
        return getBoolean(JPush, true);
    }

    public void saveGuide_one(boolean guide_one) {
        saveBoolean(GUIDE_ONE, guide_one);
    }

    /**
     * Each of the three guide flags defaults to true, so its hint counts as still to be shown
     * until false is saved.
     */
    public boolean getGuide_one() {
        return getBoolean(GUIDE_ONE, true);
    }

    public void saveGuide_two(boolean guide_two) {
        saveBoolean(GUIDE_TWO, guide_two);
    }

    public boolean getGuide_two() {
        return getBoolean(GUIDE_TWO, true);
    }

    public void saveGuide_three(boolean guide_three) {
        saveBoolean(GUIDE_THREE, guide_three);
    }

    public boolean getGuide_three() {
        return getBoolean(GUIDE_THREE, true);
    }

    private void saveString(String key, String value) {
        getSharedPreferences().edit().putString(key, value).apply();
    }

    private String getString(String key, String defValue) {
        return getSharedPreferences().getString(key, defValue);
    }

    public void saveWcTel(String wc_tel) {
        saveString(WC_TEL, wc_tel);
    }

    public String getWcTel() {
        return getString(WC_TEL, "");
    }

    public void saveVersionUrl(String version_url) {
        saveString(VERSION_URL, version_url);
    }

    /**
     * Pairs with saveVersionUrl despite the different naming style; both use the "version_url"
     * key.
     */
    public String getversion_url() {
        return getString(VERSION_URL, "");
    }

    public void saveVersionStatus(String version_status) {
        saveString(VERSION_STATUS, version_status);
    }

    public String getVersionStatus() {
        return getString(VERSION_STATUS, "");
    }

    public void saveVersionMsg(String version_msg) {
        saveString(VERSION_MSG, version_msg);
    }

    public String getVersionMsg() {
        return getString(VERSION_MSG, "");
    }

    public void saveMyApplicationMusic(boolean myapplication_music) {
        saveBoolean(MYAPPLICATION_MUSIC,myapplication_music);
    }

    /**
     * The primitive result is boxed into a Boolean, so it is never null; the default is true.
     */
    public Boolean getMyApplicationMusic() {
        return getBoolean(MYAPPLICATION_MUSIC, true);
    }

    public void saveMyapplicationMusicIsstart(boolean myapplication_music_isstart) {
        saveBoolean(MYAPPLICATION_MUSIC_ISSTART,myapplication_music_isstart);
    }

    public Boolean getMyapplicationMusicIsstart() {
        return getBoolean(MYAPPLICATION_MUSIC_ISSTART, true);
    }

    /**
     * Stored as a String, unlike the two boolean music keys above it, and defaults to "".
     */
    public void saveMyapplicationMusicStart(String myapplication_music_start) {
        saveString(MYAPPLICATION_MUSIC_START,myapplication_music_start);
    }

    public String getMyapplicationMusicStart() {
        return getString(MYAPPLICATION_MUSIC_START, "");
    }

    public void saveDialogXingHaiStyle(String DialogXingHaiStyle) {
        saveString(DIALOGXINGHAISTYLE,DialogXingHaiStyle);
    }

    /**
     * Defaults to "0" rather than "", so callers never get an empty string back unless one was
     * saved.
     */
    public String getDialogXingHaiStyle() {
        return getString(DIALOGXINGHAISTYLE, "0");
    }

    public void saveSettingMain(String SettingMain) {
        saveString(SETTING_MAIN,SettingMain);
    }

    /**
     * Defaults to "1" when nothing has been saved.
     */
    public String getSettingMain() {
        return getString(SETTING_MAIN, "1");
    }

}
