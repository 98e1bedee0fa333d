/*
 * Runs once per process when the application starts, setting up preferences, toasts, the OkGo
 * client, the library callback and the chat session helpers before any screen opens. After that it
 * serves as the library's IMyAppLibrary callback: it answers evevt and mActivity from static
 * fields on BaseActivity and turns onError messages into toasts.
 */
package com.ixralin.life;

import android.app.Activity;
import android.app.Application;
import android.content.IntentFilter;
import android.net.ConnectivityManager;

import com.ixralin.life.base.BaseActivity;
import com.ixralin.life.utils.Preferences;
import com.ixralin.life.utils.PreferencesJPush;
import com.ixralin.life.wangyi.DemoCache;
import com.ixralin.life.wangyi.SessionHelper;
import com.lzy.okgo.OkGo;
import com.valnorix.myapplibrary.broadcast.NetBroadcastReceiver;
import com.valnorix.myapplibrary.http.IMyAppLibrary;
import com.valnorix.myapplibrary.impl.MyAppLibraryImpl;
import com.valnorix.myapplibrary.toast.ToastBase;
import com.valnorix.myapplibrary.toast.ToastConter;

/**
 * 应用入口：初始化偏好设置、提示框、网络请求和云信会话
 */
public class MyApplication extends Application implements IMyAppLibrary {

    @Override
    public void onCreate() {
        super.onCreate();
        Preferences.getInstance().init(this);
        PreferencesJPush.getInstance().init(this);
        ToastBase.init(this);
        OkGo.init(this);
        // Registers this object as the library's callback, so later library calls reach evevt,
        // mActivity and onError below.
        MyAppLibraryImpl.setIhttpCallback(this);
        DemoCache.setContext(this);
        SessionHelper.init();
        // Android 7 and later deliver CONNECTIVITY_ACTION only to receivers registered at run time
        registerReceiver(new NetBroadcastReceiver(), new IntentFilter(ConnectivityManager.CONNECTIVITY_ACTION));
    }

    @Override
    public NetBroadcastReceiver.INetEvevt evevt() {
        return BaseActivity.evevt;
    }

    @Override
    public Activity mActivity() {
        return BaseActivity.mActivity;
    }

    /**
     * code 为 0 的返回：与请求失败一样提示
     */
    @Override
    public void onError(String msg) {
        ToastConter.getInstance().show(msg);
    }
}
