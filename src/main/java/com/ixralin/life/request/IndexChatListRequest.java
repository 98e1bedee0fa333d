/*
 * Fetches the chat list for a yxuser value through Index/chatlist and delivers it as a list of
 * IndexChatListResult. The value is added to the user parameters before API.buildRequest signs and
 * posts them.
 */
package com.ixralin.life.request;

import com.alibaba.fastjson.JSON;
import com.lzy.okgo.model.HttpParams;
import com.trello.rxlifecycle.LifecycleProvider;
import com.ixralin.life.http.API;
import com.ixralin.life.result.ISuccessResult;
import com.ixralin.life.result.IndexChatListResult;
import com.valnorix.myapplibrary.http.HTTPCallback;

import java.util.List;

public abstract class IndexChatListRequest implements ISuccessResult<List<IndexChatListResult>> {
    public void IndexChatList(LifecycleProvider mProvider, String yxuser) {
        HttpParams params = API.getUserParams();
        params.put("yxuser", yxuser); // 用户云信id
        API.buildRequest(params, API.INDEXCHATLIST)
                .execute(new HTTPCallback<Object>(mProvider) {
                    @Override
                    public void onSuccess(Object object, String msg) {
                        // A reply that is not a bracketed JSON array, for example an object,
                        // produces no callback at all, so the subclass never receives an empty or
                        // failed list here.
                        if (object.toString().startsWith("[") && object.toString().endsWith("]")) {
                            List<IndexChatListResult> indexChatListResults = JSON.parseArray(object.toString(), IndexChatListResult.class);
                            onSuccessResult(indexChatListResults);
                        }
                    }
                });
    }

}
