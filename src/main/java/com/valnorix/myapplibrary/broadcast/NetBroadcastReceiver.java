/*
 * On a connectivity-change broadcast, checks whether the active network is connected. The result
 * goes to the INetEvevt returned by evevt() of the IMyAppLibrary from MyAppLibraryImpl. Other
 * actions are ignored, and nothing is sent while either object is null.
 */
package com.valnorix.myapplibrary.broadcast;

import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;
import android.net.ConnectivityManager;
import android.net.NetworkInfo;

import com.valnorix.myapplibrary.http.IMyAppLibrary;
import com.valnorix.myapplibrary.impl.MyAppLibraryImpl;

/**
 * 网络变化广播：把当前网络状态交给 MyAppLibraryImpl 的 evevt()
 */
public class NetBroadcastReceiver extends BroadcastReceiver {

    @Override
    public void onReceive(Context context, Intent intent) {
        if (ConnectivityManager.CONNECTIVITY_ACTION.equals(intent.getAction())) {
            IMyAppLibrary myAppLibrary = MyAppLibraryImpl.getIhttpCallback();
            if (myAppLibrary != null && myAppLibrary.evevt() != null) {
                myAppLibrary.evevt().onNetChange(getNetWorkState(context));
            }
        }
    }

    /**
     * 是否有可用的网络连接
     */
    public static boolean getNetWorkState(Context context) {
        ConnectivityManager manager = (ConnectivityManager) context.getSystemService(Context.CONNECTIVITY_SERVICE);
        NetworkInfo info = manager.getActiveNetworkInfo();
        // No active network counts as disconnected.
        return info != null && info.isConnected();
    }

    public interface INetEvevt {
        void onNetChange(boolean netStatus);
    }
}
