/*
 * Fetches one information object for the current user, parses it with fastjson into
 * IndexInformationResult and delivers it through onSuccessResult. No parameters beyond
 * API.getUserParams are added.
 */
package com.ixralin.life.request;

import com.alibaba.fastjson.JSON;
import com.lzy.okgo.model.HttpParams;
import com.trello.rxlifecycle.LifecycleProvider;
import com.ixralin.life.http.API;
import com.ixralin.life.result.ISuccessResult;
import com.ixralin.life.result.IndexInformationResult;
import com.valnorix.myapplibrary.http.HTTPCallback;

public abstract class IndexInformationRequest implements ISuccessResult<IndexInformationResult> {
    public void IndexInformation(LifecycleProvider mProvider) {
        HttpParams params = API.getUserParams();
        API.buildRequest(params, API.INDEXINFORMATION).execute(new HTTPCallback<Object>(mProvider) {
            @Override
            public void onSuccess(Object data, String message) {
                // Only text wrapped in { and } is parsed; an array or empty reply leaves
                // onSuccessResult uncalled.
                if (data.toString().startsWith("{") && data.toString().endsWith("}")) {
                    IndexInformationResult indexInformationResult = JSON.parseObject(data.toString(), IndexInformationResult.class);
                    onSuccessResult(indexInformationResult);
                }
            }

        });
    }
}
