/*
 * The response shape fastjson fills. @JSONField maps the JSON keys "msg" and "info" to message and
 * data, code keeps its own name, and T is the payload type.
 */
package com.valnorix.myapplibrary.http;

import com.alibaba.fastjson.annotation.JSONField;

/**
 * 接口返回的统一结构：{"code": .., "msg": .., "info": ..}
 */
public class HTTPResponse<T> {

    private int code;
    @JSONField(name = "msg")
    private String message;
    @JSONField(name = "info")
    private T data;

    public int getCode() {
        return code;
    }

    public void setCode(int code) {
        this.code = code;
    }

    public String getMessage() {
        return message;
    }

    public void setMessage(String message) {
        this.message = message;
    }

    public T getData() {
        return data;
    }

    public void setData(T data) {
        this.data = data;
    }
}
