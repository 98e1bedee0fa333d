/*
 * Sends the ignore request with only the user parameters and passes the server's message string,
 * not the data, to onSuccessResult.
 */
package com.ixralin.life.request;

import com.alibaba.fastjson.JSONException;
import com.lzy.okgo.model.HttpParams;
import com.trello.rxlifecycle.LifecycleProvider;
import com.ixralin.life.http.API;
import com.ixralin.life.result.ISuccessResult;
import com.valnorix.myapplibrary.http.HTTPCallback;

public abstract class IndexIgnoreRequest implements ISuccessResult<String> {
    public void IndexIgnore(LifecycleProvider mProvider) {
        HttpParams params = API.getUserParams();
        API.buildRequest(params, API.INDEXIGNORE).execute(new HTTPCallback<Object>(mProvider) {
            @Override
            public void onSuccess(Object data, String message) {
                // A JSONException thrown from the subclass's onSuccessResult is printed and
                // swallowed here; other exceptions pass through.
                try {
                    onSuccessResult(message);
                } catch (JSONException e) {
                    e.printStackTrace();
                }
            }
        });
    }
}
