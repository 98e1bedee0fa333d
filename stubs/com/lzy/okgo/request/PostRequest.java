// Stand-in for the okgo 2.x HTTP library (com.lzy.okgo): a POST sent through okhttp3, as a form
// body, or as multipart/form-data when files are present.
package com.lzy.okgo.request;

import android.os.Handler;
import android.os.Looper;

import com.lzy.okgo.callback.AbsCallback;
import com.lzy.okgo.model.HttpParams;

import java.io.File;
import java.io.IOException;
import java.net.URLConnection;
import java.util.List;
import java.util.Map;

import okhttp3.Call;
import okhttp3.Callback;
import okhttp3.FormBody;
import okhttp3.MediaType;
import okhttp3.MultipartBody;
import okhttp3.OkHttpClient;
import okhttp3.Request;
import okhttp3.RequestBody;
import okhttp3.Response;

public class PostRequest {

    /**
     * This is one default OkHttpClient with OkHttp's own timeouts, while the library sends through
     * OkGo's configured client, whose default timeouts are 60 seconds.
     */
    private static final OkHttpClient CLIENT = new OkHttpClient();

    private final String url;
    private HttpParams params = new HttpParams();

    public PostRequest(String url) {
        this.url = url;
    }

    public PostRequest params(HttpParams params) {
        this.params = params;
        return this;
    }

    /**
     * Sends the request in the background: convertSuccess runs on the worker thread, onSuccess and
     * onError on the main thread. A transport failure, HTTP 404 or >= 500, or an exception from
     * convertSuccess goes to onError.
     */
    public <T> void execute(final AbsCallback<T> callback) {
        final Handler mainHandler = new Handler(Looper.getMainLooper());
        // There is no cache step, and no onBefore, onAfter or progress callbacks, all of which the
        // library's AbsCallback offers.
        CLIENT.newCall(new Request.Builder().url(url).post(buildBody()).build()).enqueue(new Callback() {
            @Override
            public void onFailure(final Call call, final IOException e) {
                mainHandler.post(() -> callback.onError(call, null, e));
            }

            @Override
            public void onResponse(final Call call, final Response response) {
                if (response.code() == 404 || response.code() >= 500) {
                    response.close();
                    IOException e = new IOException("HTTP " + response.code());
                    mainHandler.post(() -> callback.onError(call, response, e));
                    return;
                }
                try {
                    final T t = callback.convertSuccess(response);
                    mainHandler.post(() -> callback.onSuccess(t, call, response));
                } catch (Exception e) {
                    mainHandler.post(() -> callback.onError(call, response, e));
                }
            }
        });
    }

    private RequestBody buildBody() {
        if (params.fileParamsMap.isEmpty()) {
            FormBody.Builder form = new FormBody.Builder();
            for (Map.Entry<String, List<String>> entry : params.urlParamsMap.entrySet()) {
                for (String value : entry.getValue()) {
                    form.add(entry.getKey(), value);
                }
            }
            return form.build();
        }
        MultipartBody.Builder multipart = new MultipartBody.Builder().setType(MultipartBody.FORM);
        for (Map.Entry<String, List<String>> entry : params.urlParamsMap.entrySet()) {
            for (String value : entry.getValue()) {
                multipart.addFormDataPart(entry.getKey(), value);
            }
        }
        for (Map.Entry<String, List<File>> entry : params.fileParamsMap.entrySet()) {
            for (File file : entry.getValue()) {
                String type = URLConnection.guessContentTypeFromName(file.getName());
                MediaType mediaType = MediaType.parse(type == null ? "application/octet-stream" : type);
                multipart.addFormDataPart(entry.getKey(), file.getName(), RequestBody.create(mediaType, file));
            }
        }
        return multipart.build();
    }
}
