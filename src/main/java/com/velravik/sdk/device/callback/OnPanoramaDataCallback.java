/*
 * Marks a panorama data callback as an extension-data callback type.
 */
package com.velravik.sdk.device.callback;

import com.velravik.sdk.device.callback.data.OnExtendDataCallback;

public interface OnPanoramaDataCallback extends OnExtendDataCallback {

}
