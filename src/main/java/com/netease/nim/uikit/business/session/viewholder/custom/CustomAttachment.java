package com.netease.nim.uikit.business.session.viewholder.custom;

import com.alibaba.fastjson.JSONObject;
import com.netease.nimlib.sdk.msg.attachment.MsgAttachment;

/**
 * Base of the app's custom message attachments. type is one of CustomAttachmentType and decides
 * which subclass CustomAttachParser rebuilds; the subclass packs and parses its own data object.
 */
public abstract class CustomAttachment implements MsgAttachment {

    /**
     * This is public and mutable; whatever it holds when toJson runs is the type that gets
     * written.
     */
    public int type;

    protected CustomAttachment(int type) {
        this.type = type;
    }

    @Override
    public String toJson(boolean send) {
        // The send flag is not used, so the JSON is the same either way.
        return CustomAttachParser.packData(type, packData());
    }

    protected abstract void parseData(JSONObject data);

    protected abstract JSONObject packData();
}
