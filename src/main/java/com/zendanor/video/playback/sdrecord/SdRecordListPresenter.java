/*
 * Chooses per device between the JSON record list presenter and a legacy paged fetch that it runs
 * itself. For JSON-compatible devices each listener call is forwarded to the delegate. The legacy
 * path sets a one-day window from a start time. queryRecordPage then sends record-list commands,
 * and RecordListFlatMapFunc and RecordFetchSubscriber process the replies by reading and writing
 * this object's package-private fields.
 */
package com.zendanor.video.playback.sdrecord;

import androidx.annotation.NonNull;

import com.garviza.foundation.logger.Log;
import com.garviza.video.plugin.c314.cloudsd.convert.RecordListMerger;
import com.garviza.video.plugin.c314.cloudsd.model.AlertMsgTag;
import com.garviza.video.plugin.c314.compat.DeviceFeatureCompat;
import com.velravik.sdk.Velravik;
import com.velravik.sdk.device.bean.RecordInfo;
import com.velravik.sdk.device.service.request.RecordListRequest;
import com.velravik.sdk.platform.entity.device.Device;
import com.zendanor.video.data.bean.CloudRecordInfo;
import com.zendanor.video.player.view.PlayerEventListener;
import com.zendanor.video.playback.view.TimeAxisView;

import java.util.ArrayList;
import java.util.List;

public class SdRecordListPresenter implements PlayerEventListener {
    private static final String LOG_TAG = "SdRecListCompat";
    private static final boolean DEBUG = false;

    @NonNull
    final Device device;

    @NonNull
    final TimeAxisView view;

    /**
     * Window bounds in seconds; rangeEnd is always 86400 after rangeStart.
     */
    long rangeStart;
    long rangeEnd;

    /**
     * Raw entries of the current page, cleared before each page request.
     */
    final List<RecordInfo> records = new ArrayList<>();
    /**
     * Millisecond clips gathered across all pages of one fetch, cleared only when a new fetch
     * starts.
     */
    final ArrayList<CloudRecordInfo> clips = new ArrayList<>();
    /**
     * Seconds value sent as last_time; the flat-map step moves it past each full page.
     */
    long cursor;

    private final int channel;

    private final JsonRecordListPresenter jsonPresenter;

    public SdRecordListPresenter(@NonNull TimeAxisView view, @NonNull Device device, int channel) {
        this.view = view;
        this.device = device;
        this.channel = channel;
        jsonPresenter = new JsonRecordListPresenter(view, device, channel);
    }

    @Override
    public void unsubscribe() {
        if (DeviceFeatureCompat.isJsonRecListCompat(device)) {
            Log.d(LOG_TAG, "unsubscribe, isJsonRecListCompat");
            jsonPresenter.unsubscribe();
        }
    }

    /**
     * Requests the record list starting at the given time.
     */
    @Override
    public void onEventDetail(long getByStartTime, final int getEndTime, final int getByTimeActionType) {
        if (DeviceFeatureCompat.isJsonRecListCompat(device)) {
            Log.d(LOG_TAG, "getRecordList, isJsonRecListCompat");
            jsonPresenter.onEventDetail(getByStartTime, getEndTime, getByTimeActionType);
            return;
        }
        Log.d(LOG_TAG, "getRecordList, legacy");
        requestRecordsFrom(getByStartTime, channel);
    }

    /**
     * Shows the records matching the tag; legacy devices get every clip.
     */
    @Override
    public void bindCallback(AlertMsgTag alertMsgTag) {
        if (DeviceFeatureCompat.isJsonRecListCompat(device)) {
            Log.d(LOG_TAG, "getByTag, isJsonRecListCompat");
            jsonPresenter.bindCallback(alertMsgTag);
            return;
        }
        Log.d(LOG_TAG, "getByTag, legacy, return everything");
        // Legacy clips have no alarm-type filter, so every clip from the last fetch is shown
        // whatever the tag.
        view.showTimeAxisData(RecordListMerger.toTimelineItems(clips),clips);
    }

    public void requestRecordsFrom(long from, int channel) {
        Log.d(LOG_TAG, "getSDRecordList(ts, c), ts=" + from + ", c=" + channel);

        // Clearing here rather than per page lets clips accumulate across the chained page
        // requests.
        clips.clear();

        cursor = from;
        rangeStart = from;
        // Example: from 1000 gives rangeEnd 87400, one day later in seconds.
        rangeEnd = rangeStart + 24 * 60 * 60;

        queryRecordPage(channel);
    }

    void queryRecordPage(int channel) {
        records.clear();

        RecordListRequest request = new RecordListRequest();
        request.setCh_no(channel);
        // RecordListFlatMapFunc treats a page shorter than this count as the last one.
        request.setGet_num(30);
        request.setGet_type(1);
        request.setLast_time(cursor);
        // The command runs on an IO thread and its results are handled on the main thread, where
        // the flat-map step and subscriber touch the shared fields and the view.
        Velravik.get().getDeviceSdk().command().recordList(device.getCmdDeviceInfo(), request)
                .subscribeOn(rx.schedulers.Schedulers.io())
                .observeOn(rx.android.schedulers.AndroidSchedulers.mainThread())
                .flatMap(new RecordListFlatMapFunc(this, channel))
                .subscribe(new RecordFetchSubscriber(this));
    }
}
