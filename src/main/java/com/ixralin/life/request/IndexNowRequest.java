/*
 * Fetches one IndexNowResult object for the current user and delivers it to onSuccessResult.
 */
package com.ixralin.life.request;

import com.alibaba.fastjson.JSON;
import com.lzy.okgo.model.HttpParams;
import com.trello.rxlifecycle.LifecycleProvider;
import com.ixralin.life.http.API;
import com.ixralin.life.result.ISuccessResult;
import com.ixralin.life.result.IndexNowResult;
import com.valnorix.myapplibrary.http.HTTPCallback;

public abstract class IndexNowRequest implements ISuccessResult<IndexNowResult> {
    public void IndexNow(LifecycleProvider mProvider) {
        HttpParams params = API.getUserParams();
        API.buildRequest(params, API.INDEXNOW).execute(new HTTPCallback<Object>(mProvider) {
            @Override
            public void onSuccess(Object data, String message) {
                // A reply not wrapped in { and } is skipped without any callback.
                if (data.toString().startsWith("{") && data.toString().endsWith("}")) {
                    IndexNowResult indexNowResult = JSON.parseObject(data.toString(), IndexNowResult.class);
                    onSuccessResult(indexNowResult);
                }
            }

            // This empty override replaces HTTPCallback's onFailure. A failed request therefore
            // runs none of the base class's failure handling and never reaches the subclass.
            @Override
            public void onFailure(Throwable e) {
            }
        });
    }
}
