/*
 * Joins an event via Index/addjoin, sending only the event id on top of the user parameters.
 */
package com.ixralin.life.request;

import com.lzy.okgo.model.HttpParams;
import com.trello.rxlifecycle.LifecycleProvider;
import com.ixralin.life.http.API;
import com.ixralin.life.result.ISuccessResult;
import com.valnorix.myapplibrary.http.HTTPCallback;

public abstract class IndexAddJoinRequest implements ISuccessResult<String> {
    public void IndexAddJoin(LifecycleProvider mProvider, String eid) {
        HttpParams params = API.getUserParams();
        params.put("eid", eid);      // 事件id
        API.buildRequest(params, API.INDEXADDJOIN)
                .execute(new HTTPCallback<Object>(mProvider) {
                    @Override
                    public void onSuccess(Object object, String msg) {
                        // The raw response data, not the message, is passed on as a string, with
                        // no parsing.
                        onSuccessResult(object.toString());
                    }
                });
    }

}
