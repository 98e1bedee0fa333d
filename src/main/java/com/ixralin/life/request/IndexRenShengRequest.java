/*
 * Fetches one IndexRenShengResult object using only API.getUserParams and hands the parsed bean to
 * onSuccessResult.
 */
package com.ixralin.life.request;

import com.alibaba.fastjson.JSON;
import com.lzy.okgo.model.HttpParams;
import com.trello.rxlifecycle.LifecycleProvider;
import com.ixralin.life.http.API;
import com.ixralin.life.result.ISuccessResult;
import com.ixralin.life.result.IndexRenShengResult;
import com.valnorix.myapplibrary.http.HTTPCallback;

public abstract class IndexRenShengRequest implements ISuccessResult<IndexRenShengResult> {
    public void IndexRenSheng(LifecycleProvider mProvider) {
        HttpParams params = API.getUserParams();
        API.buildRequest(params, API.INDEXRENSHENG).execute(new HTTPCallback<Object>(mProvider) {
            @Override
            public void onSuccess(Object data, String message) {
                // Parsing is attempted only for text wrapped in { and }. An array or empty reply
                // produces no callback, and this class adds no onFailure of its own.
                if (data.toString().startsWith("{") && data.toString().endsWith("}")) {
                    IndexRenShengResult indexRenShengResult = JSON.parseObject(data.toString(),IndexRenShengResult.class);
                    onSuccessResult(indexRenShengResult);
                }
            }
        });
    }
}
