/*
 * Adds nothing to the base response, so only its inherited fields apply.
 */
package com.velravik.sdk.platform.response.v5.message;

import com.velravik.sdk.platform.base.BaseResponse;

public class SetVoipStateResponse extends BaseResponse {

}
