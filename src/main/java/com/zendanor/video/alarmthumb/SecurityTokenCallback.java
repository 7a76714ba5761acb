/*
 * Handles a successful token reply for AlarmThumbTaskVer3. It takes the first token and that
 * token's first attachment sign info, builds the download URL, then downloads, decodes, saves and
 * frame-decodes on the task thread that delivers the reply. If either list is null or empty, it
 * returns without calling notifyFailure.
 */
package com.zendanor.video.alarmthumb;

import com.velravik.sdk.device.service.cmd.snap.DecodedSnapInfo;
import com.velravik.sdk.platform.entity.cloud.MsgSecurityToken;
import com.velravik.sdk.platform.entity.cloud.SignInfo;
import com.velravik.sdk.platform.result.cloud.GetMsgSecurityTokensResult;
import com.velravik.sdk.utils.LogUtil;

import java.io.File;
import java.util.List;

import rx.functions.Action1;

class SecurityTokenCallback implements Action1<GetMsgSecurityTokensResult> {
    final AlarmThumbTaskVer3 task;

    SecurityTokenCallback(AlarmThumbTaskVer3 task) {
        this.task = task;
    }

    @Override
    public void call(GetMsgSecurityTokensResult getMsgSecurityTokensResult) {

        List<MsgSecurityToken> securityTokens = getMsgSecurityTokensResult.getMsgSecurityTokens();
        // A reply with no tokens ends the task here, and no failure is reported.
        if (securityTokens == null || securityTokens.size() <= 0)
            return;


        // Only the first token and, below, its first sign info are used; any others are ignored.
        MsgSecurityToken msgSecurityToken = securityTokens.get(0);
        List<SignInfo> signInfos = msgSecurityToken.getAtt_info();
        if (signInfos == null || signInfos.size() <= 0)
            return;

        SignInfo signInfo = signInfos.get(0);
        task.attName = signInfo.getName();
        // The URL is prefix + name + suffix + sign in that order: prefix "P", name "a/b.bin",
        // suffix "S" and sign "G" give "Pa/b.binSG".
        task.attUrl = msgSecurityToken.getAtt_url_prefix() + signInfo.getName()
                + msgSecurityToken.getAtt_url_suffix() + signInfo.getSign();
        LogUtil.e(AlarmThumbTaskVer3.TAG, "GetAlarmThumbTaskVer3,  alarmTag = " + task.getAlarmTag() + ";getMsgSecurityTokens Success!");

        File file = task.downloadAttachment();
        // downloadAttachment returns null after it has already reported the failure, so nothing
        // more is reported here.
        if (file != null && file.exists()) {
            LogUtil.e(AlarmThumbTaskVer3.TAG, "GetAlarmThumbTaskVer3,  alarmTag = " + task.getAlarmTag() + ";downloadSuccess!");
            DecodedSnapInfo decodedSnapInfo = task.decodeSnap(file.getAbsolutePath());
            // Saves the decoded snap_data under attName, which places it next to the downloaded
            // file's subdirectories with ".h265" appended.
            task.saveEncrypted(decodedSnapInfo.snap_data, task.attName);
            LogUtil.e(AlarmThumbTaskVer3.TAG, "GetAlarmThumbTaskVer3,  alarmTag = " + task.getAlarmTag() + ";before decode!");
            task.decodeFrames(decodedSnapInfo);
        }
    }
}
