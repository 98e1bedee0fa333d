/*
 * Requests a page of guest entries for one tpid and hands the parsed list to the subclass's
 * onSuccessResult. The caller subclasses this abstract type, implements onSuccessResult, then
 * calls IndexGuestList. The LifecycleProvider is passed into HTTPCallback with each request.
 */
package com.ixralin.life.request;

import com.alibaba.fastjson.JSON;
import com.lzy.okgo.model.HttpParams;
import com.trello.rxlifecycle.LifecycleProvider;
import com.ixralin.life.http.API;
import com.ixralin.life.result.ISuccessResult;
import com.ixralin.life.result.IndexGuestListResult;
import com.valnorix.myapplibrary.http.HTTPCallback;

import java.util.List;

public abstract class IndexGuestListRequest implements ISuccessResult<List<IndexGuestListResult>> {
    public void IndexGuestList(LifecycleProvider mProvider, String tpid, String page) {
        HttpParams params = API.getUserParams();
        params.put("tpid", tpid);
        params.put("page", page);
        API.buildRequest(params, API.INDEXGUESTLIST).execute(new HTTPCallback<Object>(mProvider) {
            @Override
            public void onSuccess(Object data, String message) {
                // Parsing runs only when the text starts with [ and ends with ], so an object or
                // empty reply calls nothing back.
                if (data.toString().startsWith("[") && data.toString().endsWith("]")) {
                    List<IndexGuestListResult> indexGuestListResultList = JSON.parseArray(data.toString(), IndexGuestListResult.class);
                    onSuccessResult(indexGuestListResultList);
                }
            }

        });
    }
}
