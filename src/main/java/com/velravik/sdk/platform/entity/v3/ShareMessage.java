/*
 * Push message body for shares; it adds nothing to PushMsgBody.
 */
package com.velravik.sdk.platform.entity.v3;

public class ShareMessage extends PushMsgBody {

}
