/*
 * Sends the eid of an event to API.INDEXTOP and forwards the server message to onSuccessResult;
 * the response data is not read.
 */
package com.ixralin.life.request;

import com.alibaba.fastjson.JSONException;
import com.lzy.okgo.model.HttpParams;
import com.trello.rxlifecycle.LifecycleProvider;
import com.ixralin.life.http.API;
import com.ixralin.life.result.ISuccessResult;
import com.valnorix.myapplibrary.http.HTTPCallback;

public abstract class IndexTopRequest implements ISuccessResult<String> {
    public void IndexTop(LifecycleProvider mProvider, String eid) {
        HttpParams params = API.getUserParams();
        params.put("eid", eid);
        API.buildRequest(params, API.INDEXTOP).execute(new HTTPCallback<Object>(mProvider) {
            @Override
            public void onSuccess(Object data, String message) {
                // A JSONException thrown by the subclass's onSuccessResult is printed and
                // swallowed; other exceptions pass on.
                try {
                    onSuccessResult(message);
                } catch (JSONException e) {
                    e.printStackTrace();
                }
            }
        });
    }
}
