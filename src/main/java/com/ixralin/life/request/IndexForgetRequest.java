/*
 * Resets a forgotten password through Index/forget using the phone number, the verification code
 * and the new password. It starts from API.getParams, so no uid or token is sent, and the outcome
 * reaches the subclass only as the server's message text.
 */
package com.ixralin.life.request;

import com.alibaba.fastjson.JSONException;
import com.lzy.okgo.model.HttpParams;
import com.trello.rxlifecycle.LifecycleProvider;
import com.ixralin.life.http.API;
import com.ixralin.life.result.ISuccessResult;
import com.ixralin.life.utils.MD5Util;
import com.valnorix.myapplibrary.http.HTTPCallback;

public abstract class IndexForgetRequest implements ISuccessResult<String> {
    public void IndexForget(LifecycleProvider mProvider, String mobile, String checkcode, String password) {
        HttpParams params = API.getParams();
        params.put("mobile", mobile);       // 电话号码
        params.put("checkcode", checkcode); // 用户验证码
        // The password goes out only after MD5Util.generate, never as entered.
        params.put("password", MD5Util.generate(password)); // 密码经MD5Util.generate处理后提交
        API.buildRequest(params, API.INDEXFORGET)
                .execute(new HTTPCallback<Object>(mProvider) {
                    @Override
                    public void onSuccess(Object object, String msg) {
                        try {
                            // A JSONException raised inside the subclass's handler is caught and
                            // printed, so it does not escape onSuccess.
                            onSuccessResult(msg);
                        } catch (JSONException e) {
                            e.printStackTrace();
                        }
                    }
                });
    }

}
