/*
 * Lets the SDK ask whether video on a device channel should restart automatically, and tell the
 * caller when to do so.
 */
package com.velravik.sdk.device.callback;

import com.velravik.sdk.device.bean.AutoStartInfoBean;

public interface OnVideoAutoStartCallback {

    /**
     * 回调给用户,是否需要重新走一下开启视频的流程<br/>
     * @param channel_no 通道号
     */
    void onVideoAutoStart(String dev_id, String channel_no);

    /**
     * 询问是否需要自动重新开启视频
     */
    AutoStartInfoBean getShouldAutoStartVideo(String dev_id, String channel_no);
}
