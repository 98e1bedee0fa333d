/*
 * Declares three methods: evevt, mActivity returning an Activity, and onError taking a String
 * message.
 */
package com.valnorix.myapplibrary.http;

import android.app.Activity;

import com.valnorix.myapplibrary.broadcast.NetBroadcastReceiver;

public interface IMyAppLibrary {
    NetBroadcastReceiver.INetEvevt evevt();
    Activity mActivity();
    void onError(String msg);
}
