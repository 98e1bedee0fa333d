/*
 * Builds the text of a crash log: header lines for count, time, the uncaught flag, app version,
 * device and Android release, then a blank line, then the trace.
 */
package com.ixralin.life.wangyi.util.crash;

import android.content.Context;
import android.content.pm.PackageInfo;
import android.content.pm.PackageManager;
import android.os.Build;

/**
 * 崩溃日志内容；首行必须是 "count: N"，CrashSaver 下次从这里读出次数
 */
class CrashSnapshot {

    static String snapshot(Context context, boolean uncaught, String timestamp, String trace, int count) {
        String version;
        try {
            PackageInfo info = context.getPackageManager().getPackageInfo(context.getPackageName(), 0);
            version = info.versionName + " (" + info.versionCode + ")";
        } catch (PackageManager.NameNotFoundException e) {
            // If the package info cannot be read, the version is empty and the app line ends with
            // the package name and a space.
            version = "";
        }
        return "count: " + count + "\n"
                + "time: " + timestamp + "\n"
                + "uncaught: " + uncaught + "\n"
                + "app: " + context.getPackageName() + " " + version + "\n"
                + "device: " + Build.MANUFACTURER + " " + Build.MODEL + "\n"
                + "android: " + Build.VERSION.RELEASE + " (" + Build.VERSION.SDK_INT + ")\n"
                + "\n" + trace;
    }
}
