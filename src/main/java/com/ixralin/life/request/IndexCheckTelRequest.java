/*
 * Asks Index/checktel about a phone number and reports the integer status field of the reply. It
 * builds on API.getParams, so no uid or token is sent.
 */
package com.ixralin.life.request;

import com.alibaba.fastjson.JSON;
import com.lzy.okgo.model.HttpParams;
import com.trello.rxlifecycle.LifecycleProvider;
import com.ixralin.life.http.API;
import com.ixralin.life.result.ISuccessResult;
import com.valnorix.myapplibrary.http.HTTPCallback;

public abstract class IndexCheckTelRequest implements ISuccessResult<Integer> {
    public void IndexCheckTel(LifecycleProvider mProvider, String mobile) {
        HttpParams params = API.getParams();
        params.put("mobile", mobile); // 手机号
        API.buildRequest(params, API.INDEXCHECKTEL)
                .execute(new HTTPCallback<Object>(mProvider) {
                    @Override
                    public void onSuccess(Object object, String msg) {
                        if (object.toString().startsWith("{") && object.toString().endsWith("}")) {
                            // fastjson's getIntValue yields 0 when the status key is missing, so a
                            // reply without it reports 0 rather than failing.
                            int status = JSON.parseObject(object.toString()).getIntValue("status");
                            onSuccessResult(status);
                        }
                    }
                });
    }

}
