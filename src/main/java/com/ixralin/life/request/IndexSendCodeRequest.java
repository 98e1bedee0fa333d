package com.ixralin.life.request;

import com.alibaba.fastjson.JSONException;
import com.lzy.okgo.model.HttpParams;
import com.trello.rxlifecycle.LifecycleProvider;
import com.ixralin.life.http.API;
import com.ixralin.life.result.IErrrorResult;
import com.ixralin.life.result.ISuccessResult;
import com.valnorix.myapplibrary.http.HTTPCallback;

/**
 * Abstract so the caller supplies onSuccessResult; it receives the server message after a code is
 * requested. onErrorResult hears of a failed request after its toast.
 */
public abstract class IndexSendCodeRequest implements ISuccessResult<String>, IErrrorResult {
    public void IndexSendCode(LifecycleProvider mProvider, String mobile) {
        // Uses getParams, not getUserParams, because this runs before a user is logged in.
        HttpParams params = API.getParams();
        params.put("mobile", mobile);
        API.buildRequest(params, API.INDEXSENDCODE).execute(new HTTPCallback<Object>(mProvider) {
            @Override
            public void onSuccess(Object data, String message) {
                // The catch covers only a JSONException thrown by the caller's onSuccessResult.
                try {
                    onSuccessResult(message);
                } catch (JSONException e) {
                    e.printStackTrace();
                }
            }

            @Override
            public void onFailure(Throwable e) {
                super.onFailure(e);
                onErrorResult(e.getMessage());
            }
        });
    }
}
