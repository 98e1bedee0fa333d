/*
 * Fetches one page of Event items from the USERJOINEVENT endpoint and passes them to
 * onSuccessResult as a list parsed from the body's JSON array.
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

public abstract class UserJoinEventRequest implements ISuccessResult<List<Event>> {
    public void UserJoinEvent(final LifecycleProvider mProvider, String page){
        final HttpParams params = API.getUserParams();
        params.put("page",page);
        API.buildRequest(params, API.USERJOINEVENT).execute(new HTTPCallback<Object>(mProvider) {
            @Override
            public void onSuccess(Object obj, String msg) {
                // Only an array-shaped body reaches the caller. Anything else produces no
                // callback, and "[]" gives an empty list.
                if (obj.toString().startsWith("[")&&obj.toString().endsWith("]")){
                    UserJoinEventRequest.this.onSuccessResult(JSON.parseArray(obj.toString(),Event.class));
                }
            }
        });
    }
}
