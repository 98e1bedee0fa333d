/*
 * Plain data holder for the outcome of a like, pairing a count with a type, both kept as Strings.
 */
package com.ixralin.life.result;

/**
 * 点赞后的结果，也作为 EventBus 事件发出
 */
public class IndexXGLikeResult {

    private String count;
    private String type;

    public String getCount() {
        return count;
    }

    public void setCount(String count) {
        this.count = count;
    }

    public String getType() {
        return type;
    }

    public void setType(String type) {
        this.type = type;
    }
}
