/*
 * Keeps one process-wide list of open activities, newest first, so that one of them or all at once
 * can be finished from elsewhere.
 */
package com.ixralin.life.utils;

import android.app.Activity;
import android.support.v7.app.AppCompatActivity;

import java.util.LinkedList;

public class ActivityManagerUtil {
	private LinkedList<AppCompatActivity> mList = new LinkedList<>();

	private final static ActivityManagerUtil INSTANCE = new ActivityManagerUtil();

	private ActivityManagerUtil() {
	}

	public static ActivityManagerUtil getInstance() {
		return INSTANCE;
	}

	public void addActivity(AppCompatActivity activity) {
		// Inserting at the front makes index 0 the newest, which getIndexActivity returns; that
		// call throws on an empty list.
		mList.add(0, activity);
	}

	public void removeActivity(Activity activity) {
		if (mList.indexOf(activity) != -1) {
			activity.finish();
			mList.remove(activity);
		}
	}

	/**
	 * 遍历所有Activity并finish
	 */
	public void clearActivity() {
		for (Activity activity : mList) {
			activity.finish();
		}
		mList.clear();
	}

	public LinkedList<AppCompatActivity> getList(){
		return mList;
	}

	public AppCompatActivity getIndexActivity() {
		return mList.get(0);
	}
}
