/*
 * Fetches one page of IndexXGView items of a given type and passes them to onSuccessResult as a
 * list parsed from the body's JSON array. Page and type are always put, even when empty.
 */
package com.ixralin.life.request;

import com.alibaba.fastjson.JSON;
import com.lzy.okgo.model.HttpParams;
import com.trello.rxlifecycle.LifecycleProvider;
import com.ixralin.life.bean.IndexXGView;
import com.ixralin.life.http.API;
import com.ixralin.life.result.ISuccessResult;
import com.valnorix.myapplibrary.http.HTTPCallback;

import java.util.List;

public abstract class IndexXGMoreRequest implements ISuccessResult<List<IndexXGView>> {
    public void IndexXGMore(final LifecycleProvider mProvider, String page, String type){
        final HttpParams params = API.getUserParams();
        params.put("page",page);
        params.put("type",type);
        API.buildRequest(params, API.INDEXXGMORE).execute(new HTTPCallback<Object>(mProvider) {
            @Override
            public void onSuccess(Object obj, String msg) {
                // Text that does not start with "[" and end with "]" is ignored, so the caller
                // gets no result for it. "[]" still delivers an empty list.
                if (obj.toString().startsWith("[")&&obj.toString().endsWith("]")){
                    List<IndexXGView> indexXGViewList = JSON.parseArray(obj.toString(),IndexXGView.class);
                    IndexXGMoreRequest.this.onSuccessResult(indexXGViewList);
                }
            }
        });
    }
}
