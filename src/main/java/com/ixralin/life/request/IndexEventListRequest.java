/*
 * Loads an event list from Index/eventlist and delivers it as Event objects. Only the user
 * parameters are sent, and API.buildRequest adds the time stamp and hash.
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

/**
 * 获取事件列表
 */
public abstract class IndexEventListRequest implements ISuccessResult<List<Event>> {
    public void IndexEventList(LifecycleProvider mProvider) {
        HttpParams params = API.getUserParams();
        API.buildRequest(params, API.INDEXEVENTLIST)
                .execute(new HTTPCallback<Object>(mProvider) {
                    @Override
                    public void onSuccess(Object object, String msg) {
                        // Parsing happens only for a bracketed array, so an object or any other
                        // reply leaves onSuccessResult uncalled.
                        if (object.toString().startsWith("[") && object.toString().endsWith("]")) {
                            List<Event> eventList = JSON.parseArray(object.toString(), Event.class);
                            onSuccessResult(eventList);
                        }
                    }
                });
    }

}
