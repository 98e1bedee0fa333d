/*
 * Requests one topic by tid and passes the response's msg string, not the body object, to
 * onSuccessResult.
 */
package com.ixralin.life.request;

import com.alibaba.fastjson.JSONException;
import com.lzy.okgo.model.HttpParams;
import com.trello.rxlifecycle.LifecycleProvider;
import com.ixralin.life.http.API;
import com.ixralin.life.result.ISuccessResult;
import com.valnorix.myapplibrary.http.HTTPCallback;

public abstract class IndexTopicViewRequest implements ISuccessResult<String>{
    public void IndexTopicView(final LifecycleProvider mProvider, String tid){
        final HttpParams params = API.getUserParams();
        params.put("tid",tid);
        API.buildRequest(params, API.INDEXTOPICVIEW).execute(new HTTPCallback<Object>(mProvider) {
            @Override
            public void onSuccess(Object obj, String msg) {
                // A JSONException thrown from onSuccessResult is printed and swallowed here, so it
                // does not escape the HTTP callback.
                try {
                    IndexTopicViewRequest.this.onSuccessResult(msg);
                } catch (JSONException e) {
                    e.printStackTrace();
                }
            }
        });
    }
}
