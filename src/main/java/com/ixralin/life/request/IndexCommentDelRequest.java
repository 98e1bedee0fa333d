/*
 * Deletes a comment by its tpgid through Index/commentdel and passes the server's message text to
 * the subclass; the response data is not read.
 */
package com.ixralin.life.request;

import com.alibaba.fastjson.JSONException;
import com.lzy.okgo.model.HttpParams;
import com.trello.rxlifecycle.LifecycleProvider;
import com.ixralin.life.http.API;
import com.ixralin.life.result.ISuccessResult;
import com.valnorix.myapplibrary.http.HTTPCallback;

public abstract class IndexCommentDelRequest implements ISuccessResult<String> {
    public void IndexCommentDel(LifecycleProvider mProvider, String tpgid) {
        HttpParams params = API.getUserParams();
        params.put("tpgid", tpgid);       // 评论id
        // The tpgid must be put before this call, because buildRequest hashes the parameters
        // already present and then adds the hash itself.
        API.buildRequest(params, API.INDEXCOMMENTDEL)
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
