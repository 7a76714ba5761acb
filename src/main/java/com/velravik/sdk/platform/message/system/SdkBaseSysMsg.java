/*
 * Base class for system messages, with public fields for the message id, type, handling status,
 * creation time and read flag.
 */
package com.velravik.sdk.platform.message.system;

import java.io.Serializable;

/**
 * Serializable, so subclasses and every field type must also be serializable.
 */
public class SdkBaseSysMsg implements Serializable {
    public long createTime;
    public boolean hasRead;
    public String msgId;
    public SdkSysMsgType msgType;
    public SdkSysMsgHandleStatus status;
}
