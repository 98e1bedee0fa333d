// Stand-in for the NetEase IM SDK (com.netease.nimlib.sdk), served in-process by LocalIm: the attachment of an image message: the image file.
package com.netease.nimlib.sdk.msg.attachment;

import org.json.JSONObject;

public class ImageAttachment implements MsgAttachment {

    private final String path;

    public ImageAttachment(String path) {
        this.path = path;
    }

    public String getPath() {
        return path;
    }

    @Override
    public String toJson(boolean send) {
        return JSONObject.quote(path);
    }
}
