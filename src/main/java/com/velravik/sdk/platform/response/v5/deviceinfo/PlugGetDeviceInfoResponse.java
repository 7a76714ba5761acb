/*
 * Holds one PlugDeviceInfo record as the body and names PlugGetDeviceInfoRequest as its request
 * class, which the list response also uses.
 */
package com.velravik.sdk.platform.response.v5.deviceinfo;

import com.velravik.sdk.platform.base.BaseResponse;
import com.velravik.sdk.platform.request.v5.deviceinfo.PlugGetDeviceInfoRequest;
import com.velravik.sdk.platform.result.v5.deviceinfo.PlugDeviceInfo;

public class PlugGetDeviceInfoResponse extends BaseResponse {

	public PlugDeviceInfo body;

	@Override
	public Class<PlugGetDeviceInfoRequest> getRelateRequestClass() {
		return PlugGetDeviceInfoRequest.class;
	}
}
