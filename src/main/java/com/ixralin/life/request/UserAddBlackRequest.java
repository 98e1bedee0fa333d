/*
 * Posts buid to the USERADDBLACK endpoint and passes the response's msg string, not the body, to
 * onSuccessResult.
 */
package com.ixralin.life.request;

import com.alibaba.fastjson.JSONException;
import com.lzy.okgo.model.HttpParams;
import com.trello.rxlifecycle.LifecycleProvider;
import com.ixralin.life.http.API;
import com.ixralin.life.result.ISuccessResult;
import com.valnorix.myapplibrary.http.HTTPCallback;

public abstract class UserAddBlackRequest implements ISuccessResult<String> {
    public void UserAddBlack(final LifecycleProvider mProvider, String buid){
        final HttpParams params = API.getUserParams();
        params.put("buid",buid);
        API.buildRequest(params, API.USERADDBLACK).execute(new HTTPCallback<Object>(mProvider) {
            @Override
            public void onSuccess(Object obj, String msg) {
                // A JSONException from onSuccessResult is printed and swallowed, so it does not
                // propagate out of the HTTP callback.
                try {
                    UserAddBlackRequest.this.onSuccessResult(msg);
                } catch (JSONException e) {
                    e.printStackTrace();
                }
            }
        });
    }
}
