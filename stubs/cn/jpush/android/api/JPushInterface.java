// Stand-in for the JPush SDK (cn.jpush.android.api.JPushInterface): keeps whether push delivery is
// stopped, under the key "push_stopped" of the SharedPreferences file "jpush" of the given context.
package cn.jpush.android.api;

import android.content.Context;

public class JPushInterface {

    public static void resumePush(Context context) {
        setStopped(context, false);
    }

    public static void stopPush(Context context) {
        setStopped(context, true);
    }

    private static void setStopped(Context context, boolean stopped) {
        context.getSharedPreferences("jpush", Context.MODE_PRIVATE).edit().putBoolean("push_stopped", stopped).apply();
    }
}
