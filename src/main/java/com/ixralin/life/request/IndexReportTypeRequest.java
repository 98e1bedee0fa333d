/*
 * Loads the list of report types, parsed as IndexReportTypeResult, and passes it to
 * onSuccessResult. It sends only API.getUserParams.
 */
package com.ixralin.life.request;

import com.alibaba.fastjson.JSON;
import com.lzy.okgo.model.HttpParams;
import com.trello.rxlifecycle.LifecycleProvider;
import com.ixralin.life.http.API;
import com.ixralin.life.result.ISuccessResult;
import com.ixralin.life.result.IndexReportTypeResult;
import com.valnorix.myapplibrary.http.HTTPCallback;

import java.util.List;

public abstract class IndexReportTypeRequest implements ISuccessResult<List<IndexReportTypeResult>> {
    public void IndexReportType(LifecycleProvider mProvider) {
        HttpParams params = API.getUserParams();
        API.buildRequest(params, API.INDEXREPORTTYPE).execute(new HTTPCallback<Object>(mProvider) {
            @Override
            public void onSuccess(Object data, String message) {
                // The list reaches the subclass only when the data text starts with [ and ends
                // with ]; other replies are dropped without a callback.
                if (data.toString().startsWith("[") && data.toString().endsWith("]")) {
                    onSuccessResult(JSON.parseArray(data.toString(), IndexReportTypeResult.class));
                }
            }
        });
    }
}
