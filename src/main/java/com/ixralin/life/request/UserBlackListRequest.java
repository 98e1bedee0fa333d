/*
 * Fetches one page of entries from the USERBLACKLIST endpoint and passes them to onSuccessResult
 * as BlackListResult objects parsed from a JSON array body.
 */
package com.ixralin.life.request;

import com.alibaba.fastjson.JSON;
import com.lzy.okgo.model.HttpParams;
import com.trello.rxlifecycle.LifecycleProvider;
import com.ixralin.life.http.API;
import com.ixralin.life.result.BlackListResult;
import com.ixralin.life.result.ISuccessResult;
import com.valnorix.myapplibrary.http.HTTPCallback;

import java.util.List;

public abstract class UserBlackListRequest implements ISuccessResult<List<BlackListResult>> {
    public void UserBlackList(final LifecycleProvider mProvider, String page){
        final HttpParams params = API.getUserParams();
        params.put("page",page);
        API.buildRequest(params, API.USERBLACKLIST).execute(new HTTPCallback<Object>(mProvider) {
            @Override
            public void onSuccess(Object obj, String msg) {
                // A body not wrapped in "[" and "]" gives the caller no callback, while "[]" gives
                // an empty list.
                if (obj.toString().startsWith("[")&&obj.toString().endsWith("]")){
                    UserBlackListRequest.this.onSuccessResult(JSON.parseArray(obj.toString(),BlackListResult.class));
                }
            }
        });
    }
}
