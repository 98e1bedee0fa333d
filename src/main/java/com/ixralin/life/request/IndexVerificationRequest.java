/*
 * Sends a mobile number and a check code for verification and passes the response's msg string to
 * onSuccessResult.
 */
package com.ixralin.life.request;

import com.alibaba.fastjson.JSONException;
import com.lzy.okgo.model.HttpParams;
import com.trello.rxlifecycle.LifecycleProvider;
import com.ixralin.life.http.API;
import com.ixralin.life.result.ISuccessResult;
import com.valnorix.myapplibrary.http.HTTPCallback;

public abstract class IndexVerificationRequest implements ISuccessResult<String> {
    public void IndexVerification(final LifecycleProvider mProvider, final String mobile, String checkcode){
        // Unlike the other requests here, the parameters start from API.getParams() rather than
        // API.getUserParams().
        final HttpParams params = API.getParams();
        params.put("mobile",mobile);
        params.put("checkcode",checkcode);
        API.buildRequest(params, API.INDEXVERIFICATION).execute(new HTTPCallback<Object>(mProvider) {
            @Override
            public void onSuccess(Object obj, String msg) {
                // A JSONException raised by onSuccessResult is printed and not rethrown.
                try {
                    IndexVerificationRequest.this.onSuccessResult(msg);
                } catch (JSONException e) {
                    e.printStackTrace();
                }
            }
        });
    }
}
