/*
 * Starts a chat with another user through Index/chat and returns the parsed IndexChatResult. The
 * username and yxuser are always sent, while tpid and gid are added only when non-empty.
 */
package com.ixralin.life.request;

import com.alibaba.fastjson.JSON;
import com.lzy.okgo.model.HttpParams;
import com.trello.rxlifecycle.LifecycleProvider;
import com.ixralin.life.http.API;
import com.ixralin.life.result.ISuccessResult;
import com.ixralin.life.result.IndexChatResult;
import com.valnorix.myapplibrary.http.HTTPCallback;

public abstract class IndexChatRequest implements ISuccessResult<IndexChatResult> {
    public void IndexChat(LifecycleProvider mProvider, String username, String yxuser, String tpid, String gid) {
        HttpParams params = API.getUserParams();
        params.put("username", username); // 用户名
        params.put("yxuser", yxuser);     // 用户云信id
        // Passing an empty string for tpid or gid omits that key from both the post body and the
        // hash.
        if (!"".equals(tpid)) {
            params.put("tpid", tpid); // 话题id
        }
        if (!"".equals(gid)) {
            params.put("gid", gid);   // 行星gid
        }
        API.buildRequest(params, API.INDEXCHAT)
                .execute(new HTTPCallback<Object>(mProvider) {
                    @Override
                    public void onSuccess(Object object, String msg) {
                        // Replies that are not a braced object are dropped without notifying the
                        // subclass.
                        if (object.toString().startsWith("{") && object.toString().endsWith("}")) {
                            IndexChatResult indexChatResult = JSON.parseObject(object.toString(), IndexChatResult.class);
                            onSuccessResult(indexChatResult);
                        }
                    }
                });
    }

}
