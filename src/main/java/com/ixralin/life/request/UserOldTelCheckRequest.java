/*
 * Sends only a check code, with no mobile key, to the USEROLDTELCHECK endpoint and passes the
 * response's msg string to onSuccessResult.
 */
package com.ixralin.life.request;

import com.alibaba.fastjson.JSONException;
import com.lzy.okgo.model.HttpParams;
import com.trello.rxlifecycle.LifecycleProvider;
import com.ixralin.life.http.API;
import com.ixralin.life.result.ISuccessResult;
import com.valnorix.myapplibrary.http.HTTPCallback;

public abstract class UserOldTelCheckRequest implements ISuccessResult<String> {
    public void UserOldTelCheck(final LifecycleProvider mProvider, String checkcode){
        final HttpParams params = API.getUserParams();
        params.put("checkcode",checkcode);
        API.buildRequest(params,API.USEROLDTELCHECK).execute(new HTTPCallback<Object>(mProvider) {
            @Override
            public void onSuccess(Object obj, String msg) {
                // A JSONException thrown by onSuccessResult is printed and swallowed inside the
                // callback.
                try {
                    UserOldTelCheckRequest.this.onSuccessResult(msg);
                } catch (JSONException e) {
                    e.printStackTrace();
                }
            }
        });
    }
}
