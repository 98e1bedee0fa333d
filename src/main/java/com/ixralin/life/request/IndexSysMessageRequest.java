/*
 * Loads one page of system messages, parsed as IndexMessageSysResult, and passes the list to
 * onSuccessResult. Page is the only parameter added to API.getUserParams.
 */
package com.ixralin.life.request;

import com.alibaba.fastjson.JSON;
import com.lzy.okgo.model.HttpParams;
import com.trello.rxlifecycle.LifecycleProvider;
import com.ixralin.life.http.API;
import com.ixralin.life.result.ISuccessResult;
import com.ixralin.life.result.IndexMessageSysResult;
import com.valnorix.myapplibrary.http.HTTPCallback;

import java.util.List;

public abstract class IndexSysMessageRequest implements ISuccessResult<List<IndexMessageSysResult>> {
    public void IndexSysMessage(LifecycleProvider mProvider, String page) {
        HttpParams params = API.getUserParams();
        params.put("page", page);
        API.buildRequest(params, API.INDEXSYSMESSAGE).execute(new HTTPCallback<Object>(mProvider) {
            @Override
            public void onSuccess(Object data, String message) {
                // Replies that are not bracketed as a JSON array skip parsing, so no list, not
                // even an empty one, reaches the subclass.
                if(data.toString().startsWith("[") && data.toString().endsWith("]")){
                    onSuccessResult(JSON.parseArray(data.toString(),IndexMessageSysResult.class));
                }
            }
        });
    }
}
