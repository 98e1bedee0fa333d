/*
 * Submits a report whose type and content are always sent, while tpid, imgs, cate and tpgid are
 * attached only when non-empty. On success the server message goes to onSuccessResult.
 */
package com.ixralin.life.request;

import com.alibaba.fastjson.JSONException;
import com.lzy.okgo.model.HttpParams;
import com.trello.rxlifecycle.LifecycleProvider;
import com.ixralin.life.http.API;
import com.ixralin.life.result.ISuccessResult;
import com.valnorix.myapplibrary.http.HTTPCallback;

public abstract class IndexReportRequest implements ISuccessResult<String> {
    public void IndexReport(LifecycleProvider mProvider, String tpid, String type, String content, String imgs, String cate, String tpgid) {
        HttpParams params = API.getUserParams();
        // An empty string leaves the key out entirely: with tpid "" and tpgid "9", only tpgid is
        // added. A null argument is not equal to "" and so is still put.
        if(!"".equals(tpid)){
            params.put("tpid", tpid);
        }
        params.put("type", type);
        params.put("content", content);
        if(!"".equals(imgs)){
            params.put("imgs", imgs);
        }
        if(!"".equals(cate)){
            params.put("cate", cate);
        }
        if(!"".equals(tpgid)){
            params.put("tpgid", tpgid);
        }
        API.buildRequest(params, API.INDEXREPORT).execute(new HTTPCallback<Object>(mProvider) {
            @Override
            public void onSuccess(Object data, String message) {
                try {
                    onSuccessResult(message);
                } catch (JSONException e) {
                    e.printStackTrace();
                }
            }
        });
    }
}
