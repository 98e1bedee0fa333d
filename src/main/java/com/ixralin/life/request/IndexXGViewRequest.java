/*
 * Fetches a single item by tpid and passes it to onSuccessResult as one IndexXGView parsed from a
 * JSON object body.
 */
package com.ixralin.life.request;

import com.alibaba.fastjson.JSON;
import com.lzy.okgo.model.HttpParams;
import com.trello.rxlifecycle.LifecycleProvider;
import com.ixralin.life.bean.IndexXGView;
import com.ixralin.life.http.API;
import com.ixralin.life.result.ISuccessResult;
import com.valnorix.myapplibrary.http.HTTPCallback;

public abstract class IndexXGViewRequest implements ISuccessResult<IndexXGView> {
    public void IndexXGView(final LifecycleProvider mProvider, String tpid){
        final HttpParams params = API.getUserParams();
        params.put("tpid",tpid);
        API.buildRequest(params, API.INDEXXGVIEW).execute(new HTTPCallback<Object>(mProvider) {
            @Override
            public void onSuccess(Object obj, String msg) {
                // Only text that starts with "{" and ends with "}" is parsed. An array or
                // plain-string body leaves the caller without a result.
                if (obj.toString().startsWith("{")&&obj.toString().endsWith("}")){
                    IndexXGViewRequest.this.onSuccessResult(JSON.parseObject(obj.toString(),IndexXGView.class));
                }
            }
        });
    }
}
