/*
 * Deletes an event by id through Index/eventdel and forwards the server's message text to the
 * subclass.
 */
package com.ixralin.life.request;

import com.lzy.okgo.model.HttpParams;
import com.trello.rxlifecycle.LifecycleProvider;
import com.ixralin.life.http.API;
import com.ixralin.life.result.ISuccessResult;
import com.valnorix.myapplibrary.http.HTTPCallback;

public abstract class IndexEventDelRequest implements ISuccessResult<String> {
    public void IndexEventDel(LifecycleProvider mProvider, String eid) {
        HttpParams params = API.getUserParams();
        params.put("eid", eid);       // 事件id
        API.buildRequest(params, API.INDEXEVENTDEL)
                .execute(new HTTPCallback<Object>(mProvider) {
                    @Override
                    public void onSuccess(Object object, String msg) {
                        // No catch wraps this call, so an exception from the subclass's handler
                        // propagates out of onSuccess.
                        onSuccessResult(msg);
                    }
                });
    }

}
