/*
 * Loads one page of messages and delivers them as a list of IndexMessageResult through
 * onSuccessResult. The page argument is added as given to the user parameters.
 */
package com.ixralin.life.request;

import com.alibaba.fastjson.JSON;
import com.lzy.okgo.model.HttpParams;
import com.trello.rxlifecycle.LifecycleProvider;
import com.ixralin.life.http.API;
import com.ixralin.life.result.ISuccessResult;
import com.ixralin.life.result.IndexMessageResult;
import com.valnorix.myapplibrary.http.HTTPCallback;

import java.util.List;

public abstract class IndexMessageRequest implements ISuccessResult<List<IndexMessageResult>> {
    public void IndexMessage(LifecycleProvider mProvider, String page) {
        HttpParams params = API.getUserParams();
        params.put("page", page);
        API.buildRequest(params, API.INDEXMESSAGE).execute(new HTTPCallback<Object>(mProvider) {
            @Override
            public void onSuccess(Object data, String message) {
                // The brackets test gates parsing. A reply that is not JSON array text, such as an
                // object, produces no callback at all, so a subclass waiting for a list will not
                // hear of it.
                if (data.toString().startsWith("[") && data.toString().endsWith("]")) {
                    List<IndexMessageResult> indexMessageResultList = JSON.parseArray(data.toString(), IndexMessageResult.class);
                    onSuccessResult(indexMessageResultList);
                }
            }
        });
    }
}
