// Stand-in for the okgo 2.x HTTP library (com.lzy.okgo): the entry point, holding the application
// Context and starting POST requests.
package com.lzy.okgo;

import android.app.Application;
import android.content.Context;

import com.lzy.okgo.request.PostRequest;

public class OkGo {

    private static Application context;

    public static void init(Application app) {
        context = app;
    }

    /**
     * Before init this stub returns null, unlike okgo, which throws IllegalStateException.
     */
    public static Context getContext() {
        return context;
    }

    public static PostRequest post(String url) {
        return new PostRequest(url);
    }
}
