/*
 * Requests the music list for the current user, with no extra parameters, and passes the parsed
 * IndexMusicResult list to onSuccessResult.
 */
package com.ixralin.life.request;

import com.alibaba.fastjson.JSON;
import com.lzy.okgo.model.HttpParams;
import com.trello.rxlifecycle.LifecycleProvider;
import com.ixralin.life.http.API;
import com.ixralin.life.result.ISuccessResult;
import com.ixralin.life.result.IndexMusicResult;
import com.valnorix.myapplibrary.http.HTTPCallback;

import java.util.List;

public abstract class IndexMusicRequest implements ISuccessResult<List<IndexMusicResult>> {
    public void IndexMusic(LifecycleProvider mProvider) {
        HttpParams params = API.getUserParams();
        API.buildRequest(params, API.INDEXMUSIC).execute(new HTTPCallback<Object>(mProvider) {
            @Override
            public void onSuccess(Object data, String message) {
                // Data is checked by its first and last characters only, so an object reply is
                // ignored and JSON.parseArray is reached only for bracketed text.
                if (data.toString().startsWith("[") && data.toString().endsWith("]")) {
                    List<IndexMusicResult> indexMusicResultList = JSON.parseArray(data.toString(), IndexMusicResult.class);
                    onSuccessResult(indexMusicResultList);
                }
            }
        });
    }
}
