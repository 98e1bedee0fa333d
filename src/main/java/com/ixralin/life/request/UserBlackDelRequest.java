/*
 * Posts bid to the USERBLACKDEL endpoint and passes msg to onSuccessResult. The key here is bid,
 * not the buid used by UserAddBlackRequest.
 */
package com.ixralin.life.request;

import com.alibaba.fastjson.JSONException;
import com.lzy.okgo.model.HttpParams;
import com.trello.rxlifecycle.LifecycleProvider;
import com.ixralin.life.http.API;
import com.ixralin.life.result.ISuccessResult;
import com.valnorix.myapplibrary.http.HTTPCallback;

public abstract class UserBlackDelRequest implements ISuccessResult<String> {
    public void UserBlackDel(final LifecycleProvider mProvider,String bid){
        final HttpParams params = API.getUserParams();
        params.put("bid",bid);
        API.buildRequest(params, API.USERBLACKDEL).execute(new HTTPCallback<Object>(mProvider) {
            @Override
            public void onSuccess(Object obj, String msg) {
                // A JSONException thrown by the subclass callback is printed and not rethrown.
                try {
                    UserBlackDelRequest.this.onSuccessResult(msg);
                } catch (JSONException e) {
                    e.printStackTrace();
                }
            }
        });
    }
}
