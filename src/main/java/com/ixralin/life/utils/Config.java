/*
 * Holds global values: bundle keys, the API base address and key, and web page addresses built
 * from the base and the app type.
 */
package com.ixralin.life.utils;

/**
 * 本地全局参数封装类
 */
public class Config {
	public static final String BUNDLE_DATA = "data";
	public static final String BUNDLE_POSITION = "position";
	public static final String IMAGE_ITEM_ADD = "{IMAGE_ITEM_ADD}";
	public static String API_URL = "http://api.sample-host.example/api/";
	public static String API_KEY = "YOUR_API_KEY";
	/**
	 * Built once at class load from the value API_URL has then; later changes to API_URL do not
	 * update these three.
	 */
	public static String API_AGREE = API_URL + "web/agree/type/" + AppInfo.getApptype();
	public static String API_POLICY = API_URL + "web/policy/type/" + AppInfo.getApptype();
	public static String API_ABOUT = API_URL + "web/about/type/" + AppInfo.getApptype();

	/**
	 * 人生音乐库
	 */
	public static String DIR_MUSIC = "/rensheng_music";

}
