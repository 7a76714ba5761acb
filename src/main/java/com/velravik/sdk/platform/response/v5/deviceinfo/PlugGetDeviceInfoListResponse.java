/*
 * Holds a list of PlugDeviceInfo records as the body. Through getRelateRequestClass it names
 * PlugGetDeviceInfoRequest, the same request class that the single-record response uses.
 */
package com.velravik.sdk.platform.response.v5.deviceinfo;

import com.velravik.sdk.platform.base.BaseResponse;
import com.velravik.sdk.platform.request.v5.deviceinfo.PlugGetDeviceInfoRequest;
import com.velravik.sdk.platform.result.v5.deviceinfo.PlugDeviceInfo;

import java.util.List;

public class PlugGetDeviceInfoListResponse extends BaseResponse {

	public List<PlugDeviceInfo> body;

	@Override
	public Class<PlugGetDeviceInfoRequest> getRelateRequestClass() {
		return PlugGetDeviceInfoRequest.class;
	}
}
