/*
 * Sends profile edits and, once the request succeeds, writes the same values to Preferences before
 * passing msg to onSuccessResult. Username, sex and birthday are optional, but maxage is always
 * sent and always saved.
 */
package com.ixralin.life.request;

import com.alibaba.fastjson.JSONException;
import com.lzy.okgo.model.HttpParams;
import com.trello.rxlifecycle.LifecycleProvider;
import com.ixralin.life.http.API;
import com.ixralin.life.result.ISuccessResult;
import com.ixralin.life.utils.Preferences;
import com.valnorix.myapplibrary.http.HTTPCallback;

public abstract class UserEditUserRequest implements ISuccessResult<String> {
    public void UserEditUser(final LifecycleProvider mProvider, final String username, final String sex, final String maxage, final String birthday){
        final HttpParams params = API.getUserParams();
        // An exact empty string leaves that field out: the key is not put here, and the matching
        // Preferences save is skipped in onSuccess.
        if(!"".equals(username))
        params.put("username",username);
        if(!"".equals(sex))
        params.put("sex",sex);
        params.put("maxage",maxage);
        if(!"".equals(birthday))
        params.put("birthday",birthday);
        API.buildRequest(params, API.USEREDITUSER).execute(new HTTPCallback<Object>(mProvider) {
            @Override public void onSuccess(Object obj, String msg) {
                // The parameters are final so this callback can read them. Saving before
                // onSuccessResult means the caller already sees the stored values. A JSONException
                // skips whatever steps remain and is only printed.
                try {
                    if(!"".equals(username))
                    Preferences.getInstance().saveUsername(username);
                    if(!"".equals(sex))
                    Preferences.getInstance().saveSex(sex);
                    Preferences.getInstance().saveMaxage(maxage);
                    if(!"".equals(birthday))
                    Preferences.getInstance().saveBirthday(birthday);
                    UserEditUserRequest.this.onSuccessResult(msg);
                } catch (JSONException e) {
                    e.printStackTrace();
                }
            }
        });
    }
}
