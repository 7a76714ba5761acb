/*
 * Parses the response on the main looper with the outer presenter's Gson into an
 * SdRecordListResponse. It converts that with toRecordInfos and hands the result to
 * dispatchRecords; every failure path ends in the view's showError.
 */
package com.zendanor.video.playback.sdrecord;

import com.garviza.foundation.logger.Log;
import com.zendanor.video.data.json.response.SdRecordListResponse;

class SdRecordListSuccessRunnable implements Runnable {
    final SdRecordListCallback outer;
    final String responseBody;

    SdRecordListSuccessRunnable(SdRecordListCallback sdRecordListCallback, String responseBody) {
        this.outer = sdRecordListCallback;
        this.responseBody = responseBody;
    }

    @Override
    public void run() {
        try {
            SdRecordListResponse fromJson = this.outer.outer.gson.fromJson(responseBody, SdRecordListResponse.class);
            // Gson returns null for a null body, so that case becomes a NullPointerException
            // passed to showError rather than thrown.
            if (fromJson != null) {
                Log.d("SdJsonRecListPresenter", "getRecordList, returned, resp=" + responseBody);
                this.outer.outer.dispatchRecords(fromJson.toRecordInfos());
            } else {
                Log.e("SdJsonRecListPresenter", "getRecordList, gson returned null");
                this.outer.outer.view.showError(new NullPointerException("getRecordList, gson returned null parsing response"));
            }
        } catch (Exception e) {
            // Catches malformed JSON as well as anything thrown by toRecordInfos or
            // dispatchRecords.
            Log.save("SdJsonRecListPresenter", "getRecordList, onSuccess, error=" + e.getMessage());
            this.outer.outer.view.showError(e);
        }
    }
}
