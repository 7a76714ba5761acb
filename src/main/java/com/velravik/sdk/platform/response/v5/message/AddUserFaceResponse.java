/*
 * Adds code_msg and trace_id strings to the base response; it has no body.
 */
package com.velravik.sdk.platform.response.v5.message;

import com.velravik.sdk.platform.base.BaseResponse;

public class AddUserFaceResponse extends BaseResponse {
    public String code_msg;
    public String trace_id;
}
