/*
 * Fetches one page of sorted entries and passes them to onSuccessResult as IndexXGViewResult
 * objects. This is a different element type from the IndexXGView lists that the neighbouring list
 * requests return.
 */
package com.ixralin.life.request;

import com.alibaba.fastjson.JSON;
import com.lzy.okgo.model.HttpParams;
import com.trello.rxlifecycle.LifecycleProvider;
import com.ixralin.life.http.API;
import com.ixralin.life.result.ISuccessResult;
import com.ixralin.life.result.IndexXGViewResult;
import com.valnorix.myapplibrary.http.HTTPCallback;

import java.util.List;

public abstract class IndexXGSortRequest implements ISuccessResult<List<IndexXGViewResult>> {
    public void IndexXGSort(final LifecycleProvider mProvider, String page){
        final HttpParams params = API.getUserParams();
        params.put("page",page);
        API.buildRequest(params, API.INDEXXGSORT).execute(new HTTPCallback<Object>(mProvider) {
            @Override
            public void onSuccess(Object obj, String msg) {
                // This array check decides whether the caller hears anything at all: a body not
                // wrapped in "[" and "]" produces no callback.
                if (obj.toString().startsWith("[")&&obj.toString().endsWith("]")){
                    List<IndexXGViewResult> indexXGViewResultList = JSON.parseArray(obj.toString(),IndexXGViewResult.class);
                    IndexXGSortRequest.this.onSuccessResult(indexXGViewResultList);
                }
            }
        });
    }
}
