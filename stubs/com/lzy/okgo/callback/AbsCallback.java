// Stand-in for the okgo 2.x HTTP library (com.lzy.okgo): the callback of a request.
package com.lzy.okgo.callback;

import okhttp3.Call;
import okhttp3.Response;

public abstract class AbsCallback<T> {

    /**
     * Runs on the worker thread and turns the raw response into the result.
     */
    public abstract T convertSuccess(Response response) throws Exception;

    /**
     * Runs on the main thread with the converted result.
     */
    public abstract void onSuccess(T t, Call call, Response response);

    /**
     * Runs on the main thread; response is null when the request never got one.
     */
    public void onError(Call call, Response response, Exception e) {
    }
}
