/*
 * Loads the user-info object: UserUserInfo builds a USERUSERINFO request from API.getUserParams,
 * and the callback parses the reply into one UserUserInfoResult for the subclass's
 * onSuccessResult.
 */
package com.ixralin.life.request;

import com.alibaba.fastjson.JSON;
import com.lzy.okgo.model.HttpParams;
import com.trello.rxlifecycle.LifecycleProvider;
import com.ixralin.life.http.API;
import com.ixralin.life.result.ISuccessResult;
import com.ixralin.life.result.UserUserInfoResult;
import com.valnorix.myapplibrary.http.HTTPCallback;

public abstract class UserUserInfoRequest implements ISuccessResult<UserUserInfoResult> {

    public void UserUserInfo(LifecycleProvider mProvider) {
        HttpParams params = API.getUserParams();
        API.buildRequest(params, API.USERUSERINFO)
                .execute(new HTTPCallback<Object>(mProvider) {
                    @Override
                    public void onSuccess(Object data, String message) {
                        // Only text framed as a JSON object is parsed; an array or any other reply
                        // is dropped without calling onSuccessResult.
                        if (data.toString().startsWith("{")
                                && data.toString().endsWith("}")) {
                            // fastjson fills the result through its setters and skips keys that
                            // have no matching property.
                            UserUserInfoResult userUserInfoResult = JSON.parseObject(data.toString(), UserUserInfoResult.class);
                            UserUserInfoRequest.this.onSuccessResult(userUserInfoResult);
                        }
                    }
                });
    }
}
