/*
 * Sends an eid to the topic-list endpoint and hands the subclass a list of Topic parsed from a
 * JSON array body. Results reach onSuccessResult, and failures reach onErrorResult.
 */
package com.ixralin.life.request;

import com.alibaba.fastjson.JSON;
import com.lzy.okgo.model.HttpParams;
import com.trello.rxlifecycle.LifecycleProvider;
import com.ixralin.life.bean.Topic;
import com.ixralin.life.http.API;
import com.ixralin.life.result.IErrrorResult;
import com.ixralin.life.result.ISuccessResult;
import com.valnorix.myapplibrary.http.HTTPCallback;

import java.util.List;

/**
 * Abstract so the caller supplies onSuccessResult, which receives the topics parsed from the
 * response, and onErrorResult, which hears of a failed request after its toast.
 */
public abstract class IndexTopicListRequest implements ISuccessResult<List<Topic>>, IErrrorResult {
    public void IndexTopicList(final LifecycleProvider mProvider,String eid){
        final HttpParams params = API.getUserParams();
        params.put("eid",eid);
        API.buildRequest(params, API.INDEXTOPICLIST).execute(new HTTPCallback<Object>(mProvider) {
            @Override
            public void onSuccess(Object obj, String msg) {
                // Only text that starts with "[" and ends with "]" is parsed. Any other body calls
                // neither result method, while "[]" still reaches the caller as an empty list.
                if (obj.toString().startsWith("[")&&obj.toString().endsWith("]")){
                    IndexTopicListRequest.this.onSuccessResult(JSON.parseArray(obj.toString(),Topic.class));
                }
            }

            @Override
            public void onFailure(Throwable e) {
                // super.onFailure runs before onErrorResult, so the base callback's own failure
                // handling comes first.
                super.onFailure(e);
                IndexTopicListRequest.this.onErrorResult(e.getMessage());
            }
        });
    }
}
