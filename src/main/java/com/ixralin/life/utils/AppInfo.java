package com.ixralin.life.utils;

/**
 * 每个请求都带的公共参数：应用类型、版本和渠道
 */
public class AppInfo {

    // 应用类型，也用在协议、隐私和关于页面的地址里
    public static String getApptype() {
        return "android";
    }

    // 与 AndroidManifest 的 versionName 一致
    public static String getVersion() {
        // Hard-coded rather than read from the package, so it must be raised by hand with each
        // release.
        return "1.0";
    }

    // 发布渠道
    public static String getChannel() {
        return "official";
    }
}
