/*
 * Fetches a further page of events, filtered by a type string, and hands them on as Event beans
 * through onSuccessResult. Both page and type are sent as given on top of API.getUserParams.
 */
package com.ixralin.life.request;

import com.alibaba.fastjson.JSON;
import com.lzy.okgo.model.HttpParams;
import com.trello.rxlifecycle.LifecycleProvider;
import com.ixralin.life.bean.Event;
import com.ixralin.life.http.API;
import com.ixralin.life.result.ISuccessResult;
import com.valnorix.myapplibrary.http.HTTPCallback;

import java.util.List;

public abstract class IndexMoreEventRequest implements ISuccessResult<List<Event>> {
    public void IndexMoreEvent(LifecycleProvider mProvider, String page, String type) {
        HttpParams params = API.getUserParams();
        params.put("page", page);
        params.put("type", type);
        API.buildRequest(params, API.INDEXMOREEVENT).execute(new HTTPCallback<Object>(mProvider) {
            @Override
            public void onSuccess(Object data, String message) {
                // Only array-shaped text is parsed; any other reply leaves onSuccessResult
                // uncalled.
                if (data.toString().startsWith("[") && data.toString().endsWith("]")) {
                    List<Event> eventList = JSON.parseArray(data.toString(), Event.class);
                    onSuccessResult(eventList);
                }
            }
        });
    }
}
