/*
 * Logs a user in by mobile, hashed password and openid, then stores the returned u_id and a token
 * derived from it in Preferences before reporting u_id to onSuccessResult. It starts from
 * API.getParams rather than getUserParams, unlike the user-scoped requests.
 */
package com.ixralin.life.request;

import com.alibaba.fastjson.JSON;
import com.lzy.okgo.model.HttpParams;
import com.trello.rxlifecycle.LifecycleProvider;
import com.ixralin.life.http.API;
import com.ixralin.life.result.ISuccessResult;
import com.ixralin.life.utils.Config;
import com.ixralin.life.utils.MD5Util;
import com.ixralin.life.utils.Preferences;
import com.valnorix.myapplibrary.http.HTTPCallback;

public abstract class IndexLoginRequest implements ISuccessResult<Integer> {
    public void IndexLogin(LifecycleProvider mProvider, String mobile, String password, String openid) {
        HttpParams params = API.getParams();
        params.put("mobile", mobile);
        // The password is sent only after passing through MD5Util.generate, never as entered.
        params.put("password", MD5Util.generate(password));
        params.put("openid", openid);
        API.buildRequest(params, API.INDEXLOGIN).execute(new HTTPCallback<Object>(mProvider) {
            @Override
            public void onSuccess(Object data, String message) {
                if (data.toString().startsWith("{") && data.toString().endsWith("}")) {
                    // Uid and token are saved before onSuccessResult runs, so the subclass can
                    // already read them from Preferences. If u_id is absent, getIntValue yields 0,
                    // and that is what gets saved, hashed and reported.
                    Preferences.getInstance().saveUid(JSON.parseObject(data.toString()).getIntValue("u_id"));
                    // The token is MD5Util.generate of u_id followed by API_KEY, so u_id 42 hashes the
                    // text "42" plus the key.
                    Preferences.getInstance().saveToken(MD5Util.generate(JSON.parseObject(data.toString()).getIntValue("u_id")+ Config.API_KEY));
                    onSuccessResult(JSON.parseObject(data.toString()).getIntValue("u_id"));
                }
            }
        });
    }
}
