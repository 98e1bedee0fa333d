/*
 * Loads one page of XG likes: UserXGLike adds the caller's page to API.getUserParams and sends it
 * to USERXGLIKE, and the callback parses the reply into IndexXGView items for the subclass's
 * onSuccessResult.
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

public abstract class UserXGLikeRequest implements ISuccessResult<List<IndexXGView>> {

    public void UserXGLike(LifecycleProvider mProvider, String page) {
        HttpParams params = API.getUserParams();
        // The page string is passed through unchanged, so the caller decides its format and
        // starting value.
        params.put("page", page);
        API.buildRequest(params, API.USERXGLIKE)
                .execute(new HTTPCallback<Object>(mProvider) {
                    @Override
                    public void onSuccess(Object data, String message) {
                        // A reply not framed as a JSON array is dropped, and no callback fires.
                        if (data.toString().startsWith("[")
                                && data.toString().endsWith("]")) {
                            List<IndexXGView> indexXGViewList = JSON.parseArray(data.toString(), IndexXGView.class);
                            UserXGLikeRequest.this.onSuccessResult(indexXGViewList);
                        }
                    }
                });
    }
}
