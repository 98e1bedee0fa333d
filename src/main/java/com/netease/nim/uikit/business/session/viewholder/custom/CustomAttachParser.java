package com.netease.nim.uikit.business.session.viewholder.custom;

import com.alibaba.fastjson.JSON;
import com.alibaba.fastjson.JSONObject;
import com.netease.nim.uikit.business.session.viewholder.custom.xg.XGAttachment;
import com.netease.nim.uikit.business.session.viewholder.custom.xg.XGAttachmentLocal;
import com.netease.nimlib.sdk.msg.attachment.MsgAttachment;
import com.netease.nimlib.sdk.msg.attachment.MsgAttachmentParser;

/**
 * Turns the JSON of a custom attachment, {"type": int, "data": {...}}, back into the attachment of
 * that type. An unknown type becomes a plain CustomAttachment that keeps its type and data, so it
 * is still drawn (as a placeholder) and still reads as a custom attachment.
 */
public class CustomAttachParser implements MsgAttachmentParser {

    private static final String KEY_TYPE = "type";
    private static final String KEY_DATA = "data";

    @Override
    public MsgAttachment parse(String json) {
        // Malformed JSON makes parseObject throw.
        JSONObject object = JSON.parseObject(json);
        // A missing type reads as 0 and is handled like any other type number.
        int type = object.getIntValue(KEY_TYPE);
        CustomAttachment attachment;
        switch (type) {
            case CustomAttachmentType.XGNET:
                attachment = new XGAttachment();
                break;
            case CustomAttachmentType.XGLOCAL:
                attachment = new XGAttachmentLocal();
                break;
            default:
                // The data object is kept as it is, so toJson writes back the same type and data
                // it was read with.
                attachment = new CustomAttachment(type) {
                    private JSONObject data;

                    @Override
                    protected void parseData(JSONObject data) {
                        this.data = data;
                    }

                    @Override
                    protected JSONObject packData() {
                        return data;
                    }
                };
                break;
        }
        // A missing data object (nothing was packed) leaves the attachment empty.
        JSONObject data = object.getJSONObject(KEY_DATA);
        if (data != null) {
            attachment.parseData(data);
        }
        return attachment;
    }

    /**
     * A null data is left out of the JSON by fastjson's default output, and parse then treats it
     * as having no data.
     */
    public static String packData(int type, JSONObject data) {
        JSONObject object = new JSONObject();
        object.put(KEY_TYPE, type);
        object.put(KEY_DATA, data);
        return object.toJSONString();
    }
}
