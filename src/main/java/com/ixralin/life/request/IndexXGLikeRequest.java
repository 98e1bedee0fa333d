/*
 * Sends tpid to the like endpoint. When the body is a JSON object, it is parsed as
 * IndexXGLikeResult and passed to onSuccessResult, and then msg is shown as a toast.
 */
package com.ixralin.life.request;

import com.alibaba.fastjson.JSON;
import com.lzy.okgo.model.HttpParams;
import com.trello.rxlifecycle.LifecycleProvider;
import com.ixralin.life.http.API;
import com.ixralin.life.result.ISuccessResult;
import com.ixralin.life.result.IndexXGLikeResult;
import com.valnorix.myapplibrary.http.HTTPCallback;
import com.valnorix.myapplibrary.toast.ToastConter;

public abstract class IndexXGLikeRequest implements ISuccessResult<IndexXGLikeResult> {
    public void IndexXGLike(final LifecycleProvider mProvider, String tpid){
        final HttpParams params = API.getUserParams();
        params.put("tpid",tpid);
        API.buildRequest(params, API.INDEXXGLIKE).execute(new HTTPCallback<Object>(mProvider) {
            @Override
            public void onSuccess(Object obj, String msg) {
                // The callback and the toast both sit inside this check, so a body not wrapped in
                // "{" and "}" gives neither. The toast shows only after onSuccessResult returns.
                if (obj.toString().startsWith("{")&&obj.toString().endsWith("}")){
                    IndexXGLikeRequest.this.onSuccessResult(JSON.parseObject(obj.toString(),IndexXGLikeResult.class));
                    ToastConter.getInstance().show(msg);
                }
            }
        });
    }
}
