/*
 * Success callback for a cloud speed-playback request. It parses each returned video URL into a
 * CloudDownloadInfo, queues it on the helper for download, records the codecs in DownloadCache and
 * the frame gap in DownloadProgress, and updates the helper's next offset. When a next offset is
 * present, it schedules a delayed code-0 message on the helper's retry handler. The latch is
 * counted down at the end so a waiting thread is released.
 */
package com.velravik.sdk.cloud.download;

import com.garviza.foundation.logger.Log;
import com.velravik.sdk.cloud.cache.DownloadCache;
import com.velravik.sdk.cloud.cache.DownloadProgress;
import com.velravik.sdk.cloud.model.CloudDownloadInfo;
import com.velravik.sdk.cloud.model.CloudDownloadProgress;
import com.velravik.sdk.platform.result.cloud.GetCloudSpeedResult;
import com.velravik.sdk.utils.LogUtil;

import java.util.concurrent.CountDownLatch;

class SpeedResultHandler implements rx.functions.Action1<GetCloudSpeedResult> {

    final CloudRecordDownloadHelper owner;
    /**
     * Divisor for the accumulated time length when computing the delay of the next fetch, so it
     * must be non-zero.
     */
    final int index;
    final CountDownLatch latch;

    SpeedResultHandler(CloudRecordDownloadHelper owner, int index, CountDownLatch latch){
        this.owner = owner;
        this.index = index;
        this.latch = latch;
    }
    @Override
    public void call(GetCloudSpeedResult result) {
        Log.i("nel-cloud", "  getCloudSpeed  :" + result.getCloudSpeed());
        // A null URL list leads to a next offset of 0, and then no follow-up fetch is scheduled.
        if (result.getCloudSpeed().video_url != null) {
            owner.nextOffset = result.getCloudSpeed().next_start_time;
            String url;
            String audioCodec;
            String videoCodec;
            String size;
            String offset;
            String time;
            String frameGap;
            for (String str : result.getCloudSpeed().video_url) {
                // Each entry is split at "&protocol_version=": the part before it is the download
                // URL, and the part from it onward holds the parameters, e.g.
                // "u?a=1&protocol_version=2&size=9" gives URL "u?a=1" and a parameter size=9.
                url = str.substring(0, str.indexOf("&protocol_version="));
                str = str.substring(str.indexOf("&protocol_version="));
                String[] strings = str.split("&");
                Log.i("nel-cloud", "  getCloudSpeed String[] strings =      :        " + strings);
                // Each parameter defaults to the string "1" when absent, so the parseInt calls
                // below still get a number when the server leaves one out.
                time = "1";
                offset = "1";
                videoCodec = "1";
                audioCodec = "1";
                size = "1";
                frameGap = "1";
                // A parameter matches when it merely contains the key text, its value is the text
                // between the first and second '=', and a later match overwrites an earlier one.
                for (String substring : strings) {
                    if (substring.contains("offset=")) {
                        offset = substring.split("=")[1];
                    }
                    if (substring.contains("video_type=")) {
                        videoCodec = substring.split("=")[1];
                    }
                    if (substring.contains("audio_type=")) {
                        audioCodec = substring.split("=")[1];
                    }
                    if (substring.contains("frame_gap=")) {
                        frameGap = substring.split("=")[1];
                    }
                    if (substring.contains("size=")) {
                        size = substring.split("=")[1];
                    }
                    if (substring.contains("time_len=")) {
                        time = substring.split("=")[1];
                    }
                }
                Log.i("nel-cloud", "  getCloudSpeed  &protocol_version=      :        " + str);
                LogUtil.e("clip-dl ", "info.setDownLoadUr  :" + url + "   :   " + offset + "   :   " + videoCodec + "   :   " + audioCodec + "   :   " + size + "   :   " + frameGap + "   :   " + time);
               // Each URL's frame gap overwrites the shared offset, so after the loop it holds the
               // last URL's value.
               DownloadProgress.getInstance().setOffset(Integer.parseInt(frameGap));
                CloudDownloadInfo cloudDownloadInfo = new CloudDownloadInfo();
                // speedRetryCount adds up time lengths across all URLs and across calls, and it
                // drives the delay computed below.
                owner.speedRetryCount += Integer.parseInt(time);
                cloudDownloadInfo.setTimeLength(Integer.parseInt(time));
                cloudDownloadInfo.setOffset(Integer.parseInt(offset));
                cloudDownloadInfo.setTotalSize((long) Integer.parseInt(size));
                cloudDownloadInfo.setObjectName(url);
                owner.audioCodec=Integer.parseInt(audioCodec);
                owner.videoCodec=Integer.parseInt(videoCodec);
                CloudDownloadProgress cloudDownloadProgress=new CloudDownloadProgress();
                cloudDownloadProgress.setDeviceId(owner.deviceId);
                cloudDownloadProgress.setAudioCodec(owner.audioCodec);
                cloudDownloadProgress.setVideoCodec(owner.videoCodec);
                // The cache entry is keyed by device id, so each URL replaces the previous entry
                // and the last URL's codecs remain.
                DownloadCache.getInstance().put(owner.deviceId,cloudDownloadProgress);
                LogUtil.e("clip-dl ", "info.setDownLoadUr  :" + cloudDownloadInfo.toString());
                try {
                    owner.objectQueue.put(cloudDownloadInfo);
                } catch (InterruptedException e) {
                    e.printStackTrace();
                    Thread.currentThread().interrupt();
                    // When the blocking put is interrupted, the interrupt flag is restored and the
                    // remaining URLs are skipped; the scheduling and the latch count below still
                    // run.
                    break;
                }
            }
        } else {
            owner.nextOffset = 0l;
        }
        if (owner.nextOffset != 0l) {
            owner.retryHandler.removeMessages(0);
            // Delay in milliseconds is accumulated time length × 1000 / index − 30000, e.g. 120
            // and index 2 give 120000/2 − 30000 = 30000 ms; pending code-0 messages are removed
            // first so only one follow-up fetch stays queued.
            owner.retryHandler.sendEmptyMessageDelayed(0, (owner.speedRetryCount * 1000 / index) - 30000);
        }
        // Runs on every path that does not throw, so the latch loses exactly one count per call.
        latch.countDown();
    }
}
