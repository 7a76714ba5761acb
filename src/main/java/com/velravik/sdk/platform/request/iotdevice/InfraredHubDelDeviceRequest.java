/*
 * Builds an InfraredHubDelDevice request whose body carries a hub device ID and a sub-device ID,
 * with the user mode passed to the base request.
 */
package com.velravik.sdk.platform.request.iotdevice;

import com.velravik.sdk.platform.base.V5BaseRequest;

public class InfraredHubDelDeviceRequest extends V5BaseRequest {

	class Body{
		public String hub_device_id;
		public String sub_device_id;
	}

	public Body body = new Body();
	
	public InfraredHubDelDeviceRequest(int userMode, String hub_device_id, String sub_device_id) {
		super("InfraredHubDelDevice", userMode);
		body.hub_device_id = hub_device_id;
		body.sub_device_id = sub_device_id;
	}
}
