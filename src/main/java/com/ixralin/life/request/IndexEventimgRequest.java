/*
 * Retrieves the event cover list from Index/eventimg and delivers it as IndexEventimgResult items.
 * No fields beyond the user parameters are sent.
 */
package com.ixralin.life.request;

import com.alibaba.fastjson.JSON;
import com.lzy.okgo.model.HttpParams;
import com.trello.rxlifecycle.LifecycleProvider;
import com.ixralin.life.http.API;
import com.ixralin.life.result.ISuccessResult;
import com.ixralin.life.result.IndexEventimgResult;
import com.valnorix.myapplibrary.http.HTTPCallback;

import java.util.List;

public abstract class IndexEventimgRequest implements ISuccessResult<List<IndexEventimgResult>> {
    public void IndexEventimg(LifecycleProvider mProvider) {
        HttpParams params = API.getUserParams();
        API.buildRequest(params, API.INDEXEVENTIMG)
                .execute(new HTTPCallback<Object>(mProvider) {
                    @Override
                    public void onSuccess(Object object, String msg) {
                        // When the reply is not a JSON array, for instance a braced object, the
                        // subclass receives no call and the list is never parsed.
                        if (object.toString().startsWith("[") && object.toString().endsWith("]")) {
                            List<IndexEventimgResult> indexEventimgResults = JSON.parseArray(object.toString(), IndexEventimgResult.class);
                            onSuccessResult(indexEventimgResults);
                        }
                    }
                });
    }

}
