/*
 * Cancels the pinning of one event through Index/canceltop, identified by its id together with the
 * stored uid and token.
 */
package com.ixralin.life.request;

import com.alibaba.fastjson.JSONException;
import com.lzy.okgo.model.HttpParams;
import com.trello.rxlifecycle.LifecycleProvider;
import com.ixralin.life.http.API;
import com.ixralin.life.result.ISuccessResult;
import com.valnorix.myapplibrary.http.HTTPCallback;

public abstract class IndexCancelTopRequest implements ISuccessResult<String> {
    public void IndexCancelTop(LifecycleProvider mProvider, String eid) {
        HttpParams params = API.getUserParams();
        params.put("eid", eid);      // 事件的id
        API.buildRequest(params, API.INDEXCANCELTOP)
                .execute(new HTTPCallback<Object>(mProvider) {
                    @Override
                    public void onSuccess(Object object, String msg) {
                        try {
                            // Only the server's message is forwarded; a JSONException thrown by
                            // the subclass's handler is printed and swallowed here.
                            onSuccessResult(msg);
                        } catch (JSONException e) {
                            e.printStackTrace();
                        }
                    }
                });
    }

}
