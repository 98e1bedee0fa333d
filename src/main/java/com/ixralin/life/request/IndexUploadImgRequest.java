/*
 * Uploads a list of files under numbered keys and passes the body to onSuccessResult, parsed as a
 * single UploadImg object.
 */
package com.ixralin.life.request;

import com.alibaba.fastjson.JSON;
import com.lzy.okgo.model.HttpParams;
import com.trello.rxlifecycle.LifecycleProvider;
import com.ixralin.life.http.API;
import com.ixralin.life.result.ISuccessResult;
import com.ixralin.life.result.UploadImg;
import com.valnorix.myapplibrary.http.HTTPCallback;

import java.io.File;
import java.util.List;

public abstract class IndexUploadImgRequest implements ISuccessResult<UploadImg>{
    public void IndexUploadImg(final LifecycleProvider mProvider, List<File> fileData){
        final HttpParams params = API.getUserParams();
        // Each key is "fileData" plus the list index, so two files go out as fileData0 and
        // fileData1. An empty list adds no file entries.
        for (int i = 0; i < fileData.size(); i++) {
            params.put("fileData"+i, fileData.get(i));
        }
        API.buildRequest(params, API.INDEXUPLOADIMG).execute(new HTTPCallback<Object>(mProvider) {
            @Override
            public void onSuccess(Object obj, String msg) {
                // String.valueOf turns obj into text, which is then read as one JSON object.
                UploadImg uploadImg = JSON.parseObject(String.valueOf(obj),UploadImg.class);
                IndexUploadImgRequest.this.onSuccessResult(uploadImg);
            }
        });
    }
}
