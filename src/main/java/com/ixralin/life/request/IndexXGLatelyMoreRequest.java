/*
 * Fetches one page of recent items and delivers them to onSuccessResult as a list of IndexXGView
 * parsed from a JSON array body. The page is sent as the string given.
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

public abstract class IndexXGLatelyMoreRequest implements ISuccessResult<List<IndexXGView>> {
    public void IndexXGLatelyMore(final LifecycleProvider mProvider, String page){
        final HttpParams params = API.getUserParams();
        params.put("page",page);
        API.buildRequest(params, API.INDEXXGLATELYMORE).execute(new HTTPCallback<Object>(mProvider) {
            @Override
            public void onSuccess(Object obj, String msg) {
                // A body not wrapped in "[" and "]" is skipped, so onSuccessResult is not called
                // for it. "[]" yields an empty list.
                if (obj.toString().startsWith("[")&&obj.toString().endsWith("]")){
                    List<IndexXGView> indexXGViewList = JSON.parseArray(obj.toString(),IndexXGView.class);
                    IndexXGLatelyMoreRequest.this.onSuccessResult(indexXGViewList);
                }
            }
        });
    }
}
