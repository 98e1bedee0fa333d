/*
 * Requests a page of events from Index/eventsort and delivers them as IndexXGViewResult items. The
 * page number travels as a string, so the caller decides its format.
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

public abstract class IndexEventSortRequest implements ISuccessResult<List<IndexXGViewResult>> {
    public void IndexEventSort(LifecycleProvider mProvider, String page) {
        HttpParams params = API.getUserParams();
        // The page is covered by the hash like any other parameter, so it has to be set before
        // buildRequest.
        params.put("page", page);     // 页数
        API.buildRequest(params, API.INDEXEVENTSORT)
                .execute(new HTTPCallback<Object>(mProvider) {
                    @Override
                    public void onSuccess(Object object, String msg) {
                        // A reply that is not a JSON array delivers nothing.
                        if (object.toString().startsWith("[") && object.toString().endsWith("]")) {
                            List<IndexXGViewResult> indexXGViewResultList = JSON.parseArray(object.toString(), IndexXGViewResult.class);
                            onSuccessResult(indexXGViewResultList);
                        }
                    }
                });
    }

}
