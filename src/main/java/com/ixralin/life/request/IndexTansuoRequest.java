/*
 * Sends the request with only API.getUserParams and passes the server message to onSuccessResult.
 */
package com.ixralin.life.request;

import com.lzy.okgo.model.HttpParams;
import com.trello.rxlifecycle.LifecycleProvider;
import com.ixralin.life.http.API;
import com.ixralin.life.result.ISuccessResult;
import com.valnorix.myapplibrary.http.HTTPCallback;

public abstract class IndexTansuoRequest implements ISuccessResult<String> {
    public void IndexTansuo(LifecycleProvider mProvider) {
        HttpParams params = API.getUserParams();
        API.buildRequest(params, API.INDEXTANSUO).execute(new HTTPCallback<Object>(mProvider) {
            @Override
            public void onSuccess(Object data, String message) {
                // There is no shape check or try block here. The message is forwarded whatever the
                // data is, and any exception from onSuccessResult propagates.
                onSuccessResult(message);
            }
        });
    }
}
