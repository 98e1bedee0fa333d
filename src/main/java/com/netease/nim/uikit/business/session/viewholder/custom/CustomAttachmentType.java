/*
 * Type codes handed to custom attachments: XGAttachment uses XGNET and XGAttachmentLocal uses
 * XGLOCAL.
 */
package com.netease.nim.uikit.business.session.viewholder.custom;

/**
 * 自定义消息 ID
 */
public interface CustomAttachmentType {

    int XGNET = 10001;
    int XGLOCAL = 10002;
}
