/*
 * Publishes an entry under an event via Index/adddynamic and hands the created record, parsed as
 * IndexXGView, to the subclass. Optional text, image and topic fields are sent only when
 * non-empty. API.buildRequest signs the request once all fields are in place.
 */
package com.ixralin.life.request;

import com.alibaba.fastjson.JSON;
import com.lzy.okgo.model.HttpParams;
import com.trello.rxlifecycle.LifecycleProvider;
import com.ixralin.life.bean.IndexXGView;
import com.ixralin.life.http.API;
import com.ixralin.life.result.ISuccessResult;
import com.valnorix.myapplibrary.http.HTTPCallback;

public abstract class IndexAddDynamicRequest implements ISuccessResult<IndexXGView> {
    public void IndexAddDynamic(LifecycleProvider mProvider, String eid, String isopen, String content, String imgs, String tid, String username) {
        HttpParams params = API.getUserParams();
        params.put("eid", eid); // 事件id
        params.put("isopen", isopen);
        // An empty value leaves the key out, so it is neither posted nor covered by the hash.
        if (!"".equals(content)) {
            params.put("content", content);
        }
        if (!"".equals(imgs)) {
            params.put("imgs", imgs);
        }
        if (!"".equals(tid)) {
            params.put("tid", tid);
        }
        params.put("username", username);
        API.buildRequest(params, API.INDEXADDDYNAMIC)
                .execute(new HTTPCallback<Object>(mProvider) {
                    @Override
                    public void onSuccess(Object object, String msg) {
                        // Only a body wrapped in braces is parsed; any other reply, such as "[]",
                        // leads to no call to onSuccessResult.
                        if (object.toString().startsWith("{") && object.toString().endsWith("}")) {
                            IndexXGView indexXGView = JSON.parseObject(object.toString(), IndexXGView.class);
                            onSuccessResult(indexXGView);
                        }
                    }
                });
    }

}
