/*
 * Loads the user's used-name list: UserUsedName builds a USERUSEDNAME request from
 * API.getUserParams, and the callback parses the reply into UserUsedNameResult objects for the
 * subclass's onSuccessResult.
 */
package com.ixralin.life.request;

import com.alibaba.fastjson.JSON;
import com.lzy.okgo.model.HttpParams;
import com.trello.rxlifecycle.LifecycleProvider;
import com.ixralin.life.http.API;
import com.ixralin.life.result.ISuccessResult;
import com.ixralin.life.result.UserUsedNameResult;
import com.valnorix.myapplibrary.http.HTTPCallback;

import java.util.List;

public abstract class UserUsedNameRequest implements ISuccessResult<List<UserUsedNameResult>> {

    public void UserUsedName(LifecycleProvider mProvider) {
        HttpParams params = API.getUserParams();
        API.buildRequest(params, API.USERUSEDNAME)
                .execute(new HTTPCallback<Object>(mProvider) {
                    @Override
                    public void onSuccess(Object data, String message) {
                        // Only text framed as a JSON array is parsed; any other reply is dropped
                        // without calling onSuccessResult.
                        if (data.toString().startsWith("[")
                                && data.toString().endsWith("]")) {
                            // An empty array [] still yields an empty list, and that list is
                            // delivered.
                            List<UserUsedNameResult> userUsedNameResultList = JSON.parseArray(data.toString(), UserUsedNameResult.class);
                            UserUsedNameRequest.this.onSuccessResult(userUsedNameResultList);
                        }
                    }
                });
    }
}
