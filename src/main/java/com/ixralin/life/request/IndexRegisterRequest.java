/*
 * Registers a new account with mobile, verification code, hashed password, openid, sex, maxage and
 * birthday. It then signs the user in locally by storing u_id and its derived token in
 * Preferences. Like login, it starts from API.getParams and reports u_id through onSuccessResult.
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

public abstract class IndexRegisterRequest implements ISuccessResult<Integer> {
    public void IndexRegister(LifecycleProvider mProvider,String mobile,String checkcode,String password,String openid,String sex,String maxage,String birthday) {
        HttpParams params = API.getParams();
        // All seven values are put as given. None is checked for empty text here, unlike the
        // optional fields of IndexReport.
        params.put("mobile", mobile);
        params.put("checkcode", checkcode);
        // The password is sent only after passing through MD5Util.generate, as it is at login.
        params.put("password", MD5Util.generate(password));
        params.put("openid", openid);
        params.put("sex",sex);
        params.put("maxage",maxage);
        params.put("birthday", birthday);
        API.buildRequest(params, API.INDEXREGISTER).execute(new HTTPCallback<Object>(mProvider) {
            @Override
            public void onSuccess(Object data, String message) {
                if (data.toString().startsWith("{") && data.toString().endsWith("}")) {
                    // The reply is parsed three times, once per use. u_id is saved before the
                    // token, and both before onSuccessResult; a missing u_id gives 0 from
                    // getIntValue.
                    Preferences.getInstance().saveUid(JSON.parseObject(data.toString()).getIntValue("u_id"));
                    // The token is MD5Util.generate of u_id followed by API_KEY, so u_id 7 hashes the
                    // text "7" plus the key.
                    Preferences.getInstance().saveToken(MD5Util.generate(JSON.parseObject(data.toString()).getIntValue("u_id")+ Config.API_KEY));
                    onSuccessResult(JSON.parseObject(data.toString()).getIntValue("u_id"));
                }
            }
        });
    }
}
