/*
 * Asks the USERRANDOMNAME endpoint for a value, adding nothing to API.getUserParams(), and passes
 * the body's text to onSuccessResult.
 */
package com.ixralin.life.request;

import com.alibaba.fastjson.JSONException;
import com.lzy.okgo.model.HttpParams;
import com.trello.rxlifecycle.LifecycleProvider;
import com.ixralin.life.http.API;
import com.ixralin.life.result.ISuccessResult;
import com.valnorix.myapplibrary.http.HTTPCallback;

public abstract class UserRandomNameRequest implements ISuccessResult<String> {
    public void UserRandomName(final LifecycleProvider mProvider){
        final HttpParams params = API.getUserParams();
        API.buildRequest(params, API.USERRANDOMNAME).execute(new HTTPCallback<Object>(mProvider) {
            @Override
            public void onSuccess(Object obj, String msg) {
                try {
                    // Unlike the other String requests here, the result is obj.toString(), which
                    // is the body itself, rather than msg.
                    UserRandomNameRequest.this.onSuccessResult(obj.toString());
                } catch (JSONException e) {
                    e.printStackTrace();
                }
            }
        });
    }
}
