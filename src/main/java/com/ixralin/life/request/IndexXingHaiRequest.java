/*
 * Fetches the entries of one type and passes them to onSuccessResult as a list of
 * IndexXinghaiResult parsed from the body's JSON array.
 */
package com.ixralin.life.request;

import com.alibaba.fastjson.JSON;
import com.lzy.okgo.model.HttpParams;
import com.trello.rxlifecycle.LifecycleProvider;
import com.ixralin.life.http.API;
import com.ixralin.life.result.ISuccessResult;
import com.ixralin.life.result.IndexXinghaiResult;
import com.valnorix.myapplibrary.http.HTTPCallback;

import java.util.List;

public abstract class IndexXingHaiRequest implements ISuccessResult<List<IndexXinghaiResult>>{
    public void IndexXingHai(final LifecycleProvider mProvider, String type){
        final HttpParams params = API.getUserParams();
        params.put("type",type);
        API.buildRequest(params, API.INDEXXINGHAI).execute(new HTTPCallback<Object>(mProvider) {
            @Override
            public void onSuccess(Object obj, String msg) {
                // Bodies that are not array-shaped are dropped without a callback. An empty array
                // "[]" still delivers an empty list.
                if (obj.toString().startsWith("[")&&obj.toString().endsWith("]")){
                    IndexXingHaiRequest.this.onSuccessResult(JSON.parseArray(obj.toString(),IndexXinghaiResult.class));
                }
            }
        });
    }
}
