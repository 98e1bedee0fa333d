// Stand-in for the NetEase IM SDK (com.netease.nimlib.sdk), served in-process by LocalIm: message types.
package com.netease.nimlib.sdk.msg.constant;

public enum MsgTypeEnum {
    text, image, video, audio, location, file, tip, notification, robot, custom
}
