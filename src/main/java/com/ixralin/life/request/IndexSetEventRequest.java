/*
 * Requests the event with the given eid and delivers it, parsed as an Event bean, through
 * onSuccessResult.
 */
package com.ixralin.life.request;

import com.alibaba.fastjson.JSON;
import com.lzy.okgo.model.HttpParams;
import com.trello.rxlifecycle.LifecycleProvider;
import com.ixralin.life.bean.Event;
import com.ixralin.life.http.API;
import com.ixralin.life.result.ISuccessResult;
import com.valnorix.myapplibrary.http.HTTPCallback;

public abstract class IndexSetEventRequest implements ISuccessResult<Event> {
    public void IndexSetEvent(LifecycleProvider mProvider, String eid) {
        HttpParams params = API.getUserParams();
        params.put("eid", eid);
        API.buildRequest(params, API.INDEXSETEVENT).execute(new HTTPCallback<Object>(mProvider) {
            @Override
            public void onSuccess(Object data, String message) {
                // JSON.parseObject runs only for text wrapped in { and }. Otherwise the subclass
                // receives nothing, and no failure callback is added here either.
                if (data.toString().startsWith("{") && data.toString().endsWith("}")) {
                    onSuccessResult(JSON.parseObject(data.toString(), Event.class));
                }
            }
        });
    }
}
