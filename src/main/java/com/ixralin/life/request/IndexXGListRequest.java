/*
 * Fetches one page of IndexXGView items filtered by eid and by optional sex, age, tid and type.
 * The items are delivered as a list parsed from a JSON array body.
 */
package com.ixralin.life.request;

import com.alibaba.fastjson.JSON;
import com.lzy.okgo.model.HttpParams;
import com.trello.rxlifecycle.LifecycleProvider;
import com.ixralin.life.bean.IndexXGView;
import com.ixralin.life.http.API;
import com.ixralin.life.result.ISuccessResult;
import com.valnorix.myapplibrary.http.HTTPCallback;

import java.util.List;

public abstract class IndexXGListRequest implements ISuccessResult<List<IndexXGView>> {
    public void IndexXGList(final LifecycleProvider mProvider, String page, String eid, String sex, String age, String tid, String type){
        final HttpParams params = API.getUserParams();
        params.put("page",page);
        params.put("eid",eid);
        // An exact empty string leaves that filter out of the request, while page and eid are
        // always put. For example, sex "1" with age "" sends a sex key but no age key.
        if (!"".equals(sex))
        params.put("sex",sex);
        if (!"".equals(age))
        params.put("age",age);
        if (!"".equals(tid))
        params.put("tid",tid);
        if (!"".equals(type))
        params.put("type",type);
        API.buildRequest(params, API.INDEXXGLIST).execute(new HTTPCallback<Object>(mProvider) {
            @Override
            public void onSuccess(Object obj, String msg) {
                // Only array-shaped bodies reach onSuccessResult; other bodies are dropped without
                // a call.
                if (obj.toString().startsWith("[")&&obj.toString().endsWith("]")){
                    List<IndexXGView> indexXGViewList = JSON.parseArray(obj.toString(),IndexXGView.class);
                    IndexXGListRequest.this.onSuccessResult(indexXGViewList);
                }
            }
        });
    }
}
