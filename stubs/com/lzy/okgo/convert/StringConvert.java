// Stand-in for the okgo 2.x HTTP library (com.lzy.okgo): reads a response body as text.
package com.lzy.okgo.convert;

import okhttp3.Response;

public class StringConvert {

    public static StringConvert create() {
        return new StringConvert();
    }

    public String convertSuccess(Response response) throws Exception {
        return response.body().string();
    }
}
