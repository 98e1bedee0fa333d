/*
 * Custom attachment of type XGNET that converts its JSON payload to and from an XGAttachmentData
 * bean with fastjson.
 */
package com.netease.nim.uikit.business.session.viewholder.custom.xg;

import com.alibaba.fastjson.JSON;
import com.alibaba.fastjson.JSONObject;
import com.netease.nim.uikit.business.session.viewholder.custom.CustomAttachment;
import com.netease.nim.uikit.business.session.viewholder.custom.CustomAttachmentType;

public class XGAttachment extends CustomAttachment {

    public XGAttachmentData xgAttachmentData;

    public XGAttachment() {
        super(CustomAttachmentType.XGNET);
    }

    @Override
    protected void parseData(JSONObject data) {

        // Round-trips through a string so fastjson binds keys to setters by name, for example
        // star_id to setStar_id.
        xgAttachmentData = JSON.parseObject(data.toJSONString(), XGAttachmentData.class);
    }

    @Override
    protected JSONObject packData() {

        // Serializes the bean and reparses it into a JSONObject whose keys match the bean's
        // properties.
        return JSONObject.parseObject(JSONObject.toJSONString(xgAttachmentData));
    }
}
