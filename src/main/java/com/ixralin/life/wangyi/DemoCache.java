/*
 * Holds one Context in a static field for code that has none of its own. getContext returns null
 * until setContext has been called.
 */
package com.ixralin.life.wangyi;

import android.content.Context;

/**
 * 全局 Context 缓存，由 Application 启动时设置
 */
public class DemoCache {
    private static Context context;

    public static void setContext(Context context) {
        DemoCache.context = context;
    }

    public static Context getContext() {
        return context;
    }
}
