/*
 * Custom attachment of type XGLOCAL carrying the same XGAttachmentData payload and JSON conversion
 * as XGAttachment; only the type code differs.
 */
package com.netease.nim.uikit.business.session.viewholder.custom.xg;

import com.alibaba.fastjson.JSON;
import com.alibaba.fastjson.JSONObject;
import com.netease.nim.uikit.business.session.viewholder.custom.CustomAttachment;
import com.netease.nim.uikit.business.session.viewholder.custom.CustomAttachmentType;

public class XGAttachmentLocal extends CustomAttachment {

    public XGAttachmentData xgAttachmentData;

    public XGAttachmentLocal() {
        super(CustomAttachmentType.XGLOCAL);
    }

    @Override
    protected void parseData(JSONObject data) {

        // Binds the JSON keys to XGAttachmentData setters by name through a string round trip.
        xgAttachmentData = JSON.parseObject(data.toJSONString(), XGAttachmentData.class);
    }

    @Override
    protected JSONObject packData() {

        // Turns the bean back into a JSONObject whose keys match its properties.
        return JSONObject.parseObject(JSONObject.toJSONString(xgAttachmentData));
    }
}
