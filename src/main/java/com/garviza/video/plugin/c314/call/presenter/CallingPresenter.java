/*
 * Contract for a calling screen's presenter: report a VoIP message status for a device, reset it,
 * and start or stop repeated status queries, where a started query keeps running until it is
 * stopped or ends itself.
 */
package com.garviza.video.plugin.c314.call.presenter;

import com.velravik.sdk.platform.constant.push.MsgStatus;
import com.velravik.sdk.platform.entity.v5.AccountType;

public interface CallingPresenter {

    void setDevMsgStatus(int sdkType, String devId, MsgStatus msgStatus);

    void resetVoipState(int sdkType, String devId);

    void startGetDevMsgStatus(int sdkType, String devId, AccountType accountType, String account,
                              int formType, int channel, String customData, String customDescription, String uuid, int pos);

    void stopGetDevMsgStatus();
}
