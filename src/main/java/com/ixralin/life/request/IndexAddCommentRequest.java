/*
 * Posts a comment on a topic to Index/addcomment and passes the server's message text, not the
 * response data, to the subclass. IndexAddComment starts from the user parameters and adds the
 * comment fields. API.buildRequest then adds the time stamp and hash before posting.
 */
package com.ixralin.life.request;

import com.alibaba.fastjson.JSONException;
import com.lzy.okgo.model.HttpParams;
import com.trello.rxlifecycle.LifecycleProvider;
import com.ixralin.life.http.API;
import com.ixralin.life.result.ISuccessResult;
import com.valnorix.myapplibrary.http.HTTPCallback;

public abstract class IndexAddCommentRequest implements ISuccessResult<String> {
    public void IndexAddComment(LifecycleProvider mProvider, String tpid, String username, String content, String replyid) {
        HttpParams params = API.getUserParams();
        params.put("tpid", tpid);         // 话题id
        params.put("username", username); // 用户名称
        params.put("content", content);   // 评论内容
        params.put("replyid", replyid);       // 回复用户uid
        // The hash covers only the parameters already present, so every field must be put before
        // this call.
        API.buildRequest(params, API.INDEXADDCOMMENT)
                .execute(new HTTPCallback<Object>(mProvider) {
                    @Override
                    public void onSuccess(Object object, String msg) {
                        try {
                            onSuccessResult(msg);
                        } catch (JSONException e) {
                            e.printStackTrace();
                        }
                    }
                });
    }

}
