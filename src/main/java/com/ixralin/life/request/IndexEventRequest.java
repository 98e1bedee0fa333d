/*
 * Fetches one event's details by id from Index/event and hands the parsed IndexEventResult to the
 * subclass. The id joins the stored uid and token before the request is signed and posted.
 */
package com.ixralin.life.request;

import com.alibaba.fastjson.JSON;
import com.lzy.okgo.model.HttpParams;
import com.trello.rxlifecycle.LifecycleProvider;
import com.ixralin.life.http.API;
import com.ixralin.life.result.ISuccessResult;
import com.ixralin.life.result.IndexEventResult;
import com.valnorix.myapplibrary.http.HTTPCallback;

public abstract class IndexEventRequest implements ISuccessResult<IndexEventResult> {
    public void IndexEvent(LifecycleProvider mProvider, String eid) {
        HttpParams params = API.getUserParams();
        params.put("eid", eid);       // 事件id
        API.buildRequest(params, API.INDEXEVENT)
                .execute(new HTTPCallback<Object>(mProvider) {
                    @Override
                    public void onSuccess(Object object, String msg) {
                        // The reply must be a braced JSON object; otherwise no result is delivered
                        // and the subclass hears nothing.
                        if (object.toString().startsWith("{") && object.toString().endsWith("}")) {
                            IndexEventResult indexEventResult = JSON.parseObject(object.toString(), IndexEventResult.class);
                            onSuccessResult(indexEventResult);
                        }
                    }
                });
    }

}
