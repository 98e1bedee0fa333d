package com.ixralin.life;

import android.app.Application;

import com.ixralin.life.utils.Preferences;
import com.ixralin.life.utils.PreferencesJPush;
import com.lzy.okgo.OkGo;
import com.valnorix.myapplibrary.toast.ToastBase;

/**
 * 应用入口：初始化偏好设置、提示框和网络请求
 */
public class MyApplication extends Application {

    @Override
    public void onCreate() {
        super.onCreate();
        Preferences.getInstance().init(this);
        PreferencesJPush.getInstance().init(this);
        ToastBase.init(this);
        OkGo.init(this);
    }
}
