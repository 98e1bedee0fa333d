/*
 * Submits content with an optional imgs value and passes the response's msg to onSuccessResult.
 * The body object is not read.
 */
package com.ixralin.life.request;

import com.lzy.okgo.model.HttpParams;
import com.trello.rxlifecycle.LifecycleProvider;
import com.ixralin.life.http.API;
import com.ixralin.life.result.ISuccessResult;
import com.valnorix.myapplibrary.http.HTTPCallback;

public abstract class UserFeedBackRequest implements ISuccessResult<String> {
    public void UserFeedBack(final LifecycleProvider mProvider, String content, String imgs){
        final HttpParams params = API.getUserParams();
        params.put("content",content);
        // imgs is left out only when it is exactly "". content is always put, even when empty.
        if(!"".equals(imgs))
        params.put("imgs",imgs);
        API.buildRequest(params, API.USERFEEDBACK).execute(new HTTPCallback<Object>(mProvider) {
            @Override
            public void onSuccess(Object obj, String msg) {
                UserFeedBackRequest.this.onSuccessResult(msg);
            }
        });
    }
}
