/*
 * Sends tpid to the INDEXXGDEL endpoint and passes the response's msg to onSuccessResult. The body
 * object o is never read, and this class adds no failure handling of its own.
 */
package com.ixralin.life.request;

import com.lzy.okgo.model.HttpParams;
import com.trello.rxlifecycle.LifecycleProvider;
import com.ixralin.life.http.API;
import com.ixralin.life.result.ISuccessResult;
import com.valnorix.myapplibrary.http.HTTPCallback;

public abstract class IndexXGDelRequest implements ISuccessResult<String> {
    public void IndexXGDel(final LifecycleProvider mProvider, String tpid){
        final HttpParams params = API.getUserParams();
        params.put("tpid",tpid);
        API.buildRequest(params, API.INDEXXGDEL).execute(new HTTPCallback<Object>(mProvider) {
            @Override
            public void onSuccess(Object o, String msg) {
                IndexXGDelRequest.this.onSuccessResult(msg);
            }
        });
    }
}
