/*
 * Holds the same code_msg and trace_id strings as the other face-update responses.
 */
package com.velravik.sdk.platform.response.v5.message;

import com.velravik.sdk.platform.base.BaseResponse;

public class UpdateUserFaceInfoResponse extends BaseResponse {
    public String code_msg;
    public String trace_id;
}
