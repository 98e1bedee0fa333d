/*
 * Fetches public settings for the device and user, copies the service phone and the three version
 * fields into PreferencesJPush, then passes the whole result to onSuccessResult. The saves happen
 * first, so a subclass reading PreferencesJPush in onSuccessResult sees the new values.
 */
package com.ixralin.life.request;

import com.alibaba.fastjson.JSON;
import com.lzy.okgo.model.HttpParams;
import com.trello.rxlifecycle.LifecycleProvider;
import com.ixralin.life.http.API;
import com.ixralin.life.result.ISuccessResult;
import com.ixralin.life.result.IndexPublicInfoResult;
import com.ixralin.life.utils.MD5Util;
import com.ixralin.life.utils.PreferencesJPush;
import com.valnorix.myapplibrary.http.HTTPCallback;

public abstract class IndexPublicInfoRequest implements ISuccessResult<IndexPublicInfoResult> {
    public void IndexPublicInfo(LifecycleProvider mProvider) {
        HttpParams params = API.getUserParams();
        // Sends the identifier from MD5Util.generateUUID as device along with the user parameters.
        params.put("device", MD5Util.generateUUID());
        API.buildRequest(params, API.INDEXPUBLICINFO).execute(new HTTPCallback<Object>(mProvider) {
            @Override
            public void onSuccess(Object data, String message) {
                // Only object-shaped text is handled. For anything else nothing is saved and
                // onSuccessResult is not called.
                if (data.toString().startsWith("{") && data.toString().endsWith("}")) {
                    IndexPublicInfoResult indexPublicInfoResult = JSON.parseObject(data.toString(), IndexPublicInfoResult.class);
                    // Each value is stored as the parsed result returns it; nothing here checks it
                    // first.
                    PreferencesJPush.getInstance().saveWcTel(indexPublicInfoResult.getWc_tel());
                    PreferencesJPush.getInstance().saveVersionUrl(indexPublicInfoResult.getVersion_url());
                    PreferencesJPush.getInstance().saveVersionStatus(indexPublicInfoResult.getVersion_status());
                    PreferencesJPush.getInstance().saveVersionMsg(indexPublicInfoResult.getVersion_msg());
                    onSuccessResult(indexPublicInfoResult);
                }
            }
        });
    }
}
