/*
 * Sends a mobile number and a check code to the USERNEWTELCHECK endpoint and passes the response's
 * msg to onSuccessResult.
 */
package com.ixralin.life.request;

import com.alibaba.fastjson.JSONException;
import com.lzy.okgo.model.HttpParams;
import com.trello.rxlifecycle.LifecycleProvider;
import com.ixralin.life.http.API;
import com.ixralin.life.result.ISuccessResult;
import com.valnorix.myapplibrary.http.HTTPCallback;

public abstract class UserNewTelCheckRequest implements ISuccessResult<String> {
    public void UserNewTelCheck(final LifecycleProvider mProvider, String mobile, String checkcode){
        // These start from API.getUserParams(), while IndexVerificationRequest sends the same two
        // keys from API.getParams().
        final HttpParams params = API.getUserParams();
        params.put("mobile",mobile);
        params.put("checkcode",checkcode);
        API.buildRequest(params,API.USERNEWTELCHECK).execute(new HTTPCallback<Object>(mProvider) {
            @Override
            public void onSuccess(Object obj, String msg) {
                // A JSONException from the callback is printed, not rethrown.
                try {
                    UserNewTelCheckRequest.this.onSuccessResult(msg);
                } catch (JSONException e) {
                    e.printStackTrace();
                }
            }
        });
    }
}
