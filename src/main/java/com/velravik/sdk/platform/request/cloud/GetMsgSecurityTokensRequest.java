/*
 * Builds a "GetMsgSecurityTokens" request whose body is a list of per-message entries, each
 * starting at version 1. Two constructors build a single entry from explicit values, and the
 * second of these also sets no_prerecord. The third builds one entry per push message, in list
 * order.
 */
package com.velravik.sdk.platform.request.cloud;

import com.velravik.sdk.platform.base.BaseRequest;
import com.velravik.sdk.platform.entity.v3.PushMsg;

import java.util.ArrayList;
import java.util.List;

public class GetMsgSecurityTokensRequest extends BaseRequest {

    List<Request> body;

    /**
     * Builds one entry; msg_time and type pass through unchanged.
     */
    public GetMsgSecurityTokensRequest(int signld, String device_id, long msg_time, int type,
                                       long time_off, long time_len) {
        super("GetMsgSecurityTokens", signld);

        Request request = new Request();
        request.device_id = device_id;
        request.msg_time = msg_time;
        // The caller's time_off and time_len become start_time_offset and play_time_len.
        request.start_time_offset = time_off;
        request.play_time_len = time_len;
        request.type = type;

        body = new ArrayList<>();
        body.add(request);
    }

    public GetMsgSecurityTokensRequest(int signld, String device_id, long msg_time, int type,
                                       long time_off, long time_len, boolean no_prerecord) {
        super("GetMsgSecurityTokens", signld);

        Request request = new Request();
        request.device_id = device_id;
        request.msg_time = msg_time;
        request.start_time_offset = time_off;
        request.play_time_len = time_len;
        request.type = type;
        // The other single-entry constructor leaves no_prerecord at its default of false.
        request.no_prerecord = no_prerecord;

        body = new ArrayList<>();
        body.add(request);
    }

    public GetMsgSecurityTokensRequest(int signld, List<PushMsg> pushMsgs) {
        super("GetMsgSecurityTokens", signld);
        body = new ArrayList<>();

        // An empty list yields an empty body; a null list throws NullPointerException here.
        for (PushMsg pushMsg : pushMsgs) {
            Request request = new Request();
            request.device_id = pushMsg.getDeviceId();
            request.msg_time = pushMsg.getCreateTime();
            request.start_time_offset = pushMsg.getStartTimeOffset();
            request.play_time_len = pushMsg.getRecordTimeLen();
            // The push style becomes the entry type, and no_prerecord stays false for every entry
            // built here.
            request.type = pushMsg.getPushStyle();
            body.add(request);
        }
    }

    @Override
    public boolean verifyParameters() {
        return true;
    }

    class Request {
        int version = 1;
        String device_id;
        long msg_time;
        long start_time_offset;
        long play_time_len;
        int type;
        boolean no_prerecord;
    }
}
