/*
 * Drives cloud and SD-card record queries and playback for one device. Requests go to the device
 * SDK, cloud service and message service, mostly on the io scheduler. Small callback classes
 * handle the results on the Android main thread; they receive this instance and share its lists
 * and flags. SD records are queried per day from onSeekWithMode. Cloud records run from
 * onVideoFrame through loadClipsIfAllowed and dispatchCloudQuery to the record list or to
 * checkCloudCycle's clip queries. Play info comes from onFrameInfo, push messages or security
 * tokens. Results reach callers through dataListener. setDeviceId must run first, as it allocates
 * the lists.
 */
package com.zendanor.video.cloud.control;

import androidx.annotation.NonNull;

import com.garviza.foundation.logger.Log;
import com.velravik.player.bean.CloudRecordItem;
import com.velravik.player.bean.SdRecord;
import com.velravik.player.bean.SdRecordDevice;
import com.velravik.player.listener.PlayerState;
import com.velravik.sdk.Velravik;
import com.velravik.sdk.cloud.player.CloudRecordPlayback;
import com.velravik.sdk.device.bean.CmdDeviceInfo;
import com.velravik.sdk.device.bean.RecordInfo;
import com.velravik.sdk.device.constant.DeviceType;
import com.velravik.sdk.device.constant.LiveType;
import com.velravik.sdk.device.service.request.GetSdcStatusRequest;
import com.velravik.sdk.device.service.request.RecordListRequest;
import com.velravik.sdk.platform.cache.DeviceCache;
import com.velravik.sdk.platform.constant.v3.message.PushMsgType;
import com.velravik.sdk.platform.entity.cloud.CloudRecordPlayInfo;
import com.velravik.sdk.platform.entity.device.Device;
import com.velravik.sdk.platform.entity.v3.PushMsg;
import com.velravik.sdk.platform.request.cloud.GetCloudSecurityTokensRequest;
import com.velravik.sdk.platform.response.cloud.UserDeviceClipsResponse;
import com.velravik.sdk.platform.service.CloudService;
import com.velravik.sdk.platform.service.v5.MessageService;
import com.velravik.sdk.utils.LogUtil;
import com.zendanor.video.cloud.CloudInfoHelper;
import com.zendanor.video.cloud.model.CloudInfo;
import com.zendanor.video.data.bean.BasePlayerSlots;
import com.zendanor.video.data.bean.CloudRecordInfo;
import com.zendanor.video.module.control.impl.SignInfoCheckFunc;
import com.zendanor.video.module.control.impl.HmsCodeTimer;
import com.zendanor.video.constants.CacheStrategy;
import com.zendanor.video.constants.DeviceType2;
import com.zendanor.video.player.BasePlayer;
import com.zendanor.video.util.PreferenceUtil;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.Calendar;
import java.util.List;
import java.util.TimeZone;

import rx.android.schedulers.AndroidSchedulers;
import rx.schedulers.Schedulers;

public class CloudSDControlManager extends BasePlayer {
    private static final String TAG = "CloudSDControlManager";
    private static final boolean DEBUG_ENABLED = false;

    List<UserDeviceClipsResponse.TimelineInfo> timeline;
    int overState;
    List<CloudRecordPlayInfo> playInfoList;
    CloudRecordItem secondaryPlayback;
    CloudRecordItem cloudPlayback;
    ArrayList<CloudRecordInfo> resultItems;
    int queryIndex = 0;
    /**
     * Holds seconds after querySdRecordList and onSeekWithMode, but milliseconds after loadByMode
     * and requestDeviceServers.
     */
    long lastQueryTime;
    private List<CloudRecordInfo> clipItems;
    private List<SdRecord> recordItems;
    /**
     * These three keep the last values given to onVideoFrame, which onTimestamp and onFrameInfo
     * pass again; until then they are 1 day, 0 and false.
     */
    private int cycleDays = 1;
    private long createTime = 0L;
    private boolean clipsEnabled = false;
    /**
     * A one-day window in seconds, set by onSeekWithMode.
     */
    long dayStartTime;
    long dayEndTime;
    ArrayList<RecordInfo> sdRecords;
    /**
     * Set by loadByMode and requestDeviceServers and read by onFrameInfo; no method in this class
     * clears it.
     */
    private boolean requesting;



    /**
     * The type given here also builds channelProvider; onConfigChanged later replaces only
     * playerConfig.
     */
    public CloudSDControlManager(DeviceType2 deviceType) {
        Log.d(TAG, "<init> videoDataType=" + deviceType);
        playerConfig = deviceType;
        channelProvider = new VideoPlayerModel(deviceType);
    }

    /**
     * Builds a minimal command target for the device SDK: only the id is real, with type IPC,
     * normal live mode and an empty name and password.
     */
    @NonNull
    private CmdDeviceInfo buildDeviceInfo() {
        CmdDeviceInfo deviceInfo = new CmdDeviceInfo();
        deviceInfo.setDevice_id(deviceId);
        deviceInfo.setDevice_type(DeviceType.IPC);
        deviceInfo.setLive_type(LiveType.NORMAL);
        deviceInfo.setDevice_name("");
        deviceInfo.setDevice_pass("");
        return deviceInfo;
    }

    /**
     * Asks the device for 30 SD records of get type 1 from the given time, which arrives in
     * milliseconds and is sent in seconds. RecordListFunc gets the original millisecond time and
     * channel, and RecordListSubscriber handles the outcome. sdRecords is emptied first, so
     * setDeviceId must have allocated it.
     */
    final void querySdRecordList(long time, int channel) {
        Log.d(TAG, "getSDRecordList inner, ts=" + time + ", ch=" + channel);
        sdRecords.clear();
        lastQueryTime = time / 1000;
        RecordListRequest request = new RecordListRequest();
        request.setCh_no(channel);
        request.setGet_num(30);
        request.setGet_type(1);
        request.setLast_time(lastQueryTime);
        Velravik.get().getDeviceSdk()
                .command()
                .recordList(buildDeviceInfo(), request)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .flatMap(new RecordListFunc(this, time, channel))
                .subscribe(new RecordListSubscriber(this));
    }

    @Override
    public void setDeviceId(String deviceId) {
        super.setDeviceId(deviceId);
        Log.d(TAG, "setId, id=" + LogUtil.fuzzy(deviceId));
        // The device may be absent from DeviceCache; a null is still wrapped in the list given to
        // channelProvider.
        device = DeviceCache.getInstance().getDevice(deviceId);
        List<Device> devices = new ArrayList<>();
        devices.add(device);

        channelProvider.setDevices(devices);
        // A channel is selected only when the provider yields one; otherwise channel is left
        // unchanged, and onSeek and onTimestamp dereference it.
        if (channelProvider.getChannels().size() > 0) {
            BasePlayerSlots info = channelProvider.getChannels().get(0);
            setChannel(info);
        }

        // Every working list is replaced on each call, so results gathered for a previous device
        // are dropped.
        playInfoList = new ArrayList<>();
        clipItems = new ArrayList<>();
        recordItems = new ArrayList<>();
        sdRecords = new ArrayList<>();
        resultItems = new ArrayList<>();
    }

    @Override
    public void onTimeUpdate(long time) {
        super.onTimeUpdate(time);
        // The total argument of 1 becomes the SdRecord channel number in onProgressChanged.
        onProgressChanged(time, 1);
    }

    @Override
    public void onSnapshot() {
        // A missing device is looked up once more; if it is still missing, the listener gets an
        // empty CloudInfo and no request is made.
        if (device == null) {
            Log.e(TAG, "getCloudState, error, device == null,id=" + deviceId);
            device = DeviceCache.getInstance().getDevice(deviceId);
            if (device == null) {
                if (dataListener != null) {
                    dataListener.onCloudItem(new CloudInfo());
                }
                return;
            }
        }
        CloudInfoHelper.getCloudInfo(device, CacheStrategy.CACHE_FIRST)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new HmsCodeTimer(this), new CloudStateErrorAction(this));
    }

    @Override
    public void onReset() {
        super.onReset();
        // This always asks for the SD card status of channel 1. A device missing from DeviceCache
        // is reported as a failed query.
        GetSdcStatusRequest request = new GetSdcStatusRequest();
        request.setChannelNo(1);
        // The device is re-read from the cache on every reset, replacing whatever setDeviceId
        // stored.
        device = DeviceCache.getInstance().getDevice(deviceId);
        if (device == null) {
            Log.e(TAG, "getSdcStatus, error, device == null,id=" + deviceId);
            new SdStateErrorAction(this).call(new IllegalStateException("device == null"));
            return;
        }

        Velravik.get().getDeviceSdk()
                .command()
                .getSdcStatus(device.getCmdDeviceInfo(), request)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new SdStateAction(this), new SdStateErrorAction(this));
    }

    @Override
    public void onDevicesChanged(List<Device> list) {
        super.onDevicesChanged(list);
        // Cloud info for the whole new list is fetched with the DEFAULT strategy, unlike the
        // CACHE_FIRST lookup in onSnapshot.
        CloudInfoHelper.getCloudInfoList(list, CacheStrategy.DEFAULT)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new CloudStateListAction(this), new CloudStateListErrorAction(this));
    }

    /**
     * Empties the shared playInfoList, then asks the cloud for play info at exactly time on
     * channel; PlayInfoListMapFunc and SinglePlayInfoSubscriber take the response.
     */
    private void loadCloudPlayInfo(long time, int channel) {
        playInfoList.clear();
        Velravik.get().getCloudService()
                .getCloudRecordPlayInfo(1, deviceId, channel, time)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .flatMap(new PlayInfoListMapFunc(this))
                .subscribe(new SinglePlayInfoSubscriber(this));
    }

    @Override
    public void onSeekWithMode(long beginTime, int seekMode) {
        super.onSeekWithMode(beginTime, seekMode);
        Log.d(TAG, "getSDRecordList(ts, c), ts=" + beginTime + ", c=" + seekMode);

        // For example, beginTime 1,700,000,000,000 ms gives dayStartTime 1,700,000,000 s and
        // dayEndTime 1,700,086,400 s. seekMode is passed on as the channel number.
        resultItems.clear();
        lastQueryTime = beginTime / 1000;
        dayStartTime = lastQueryTime;
        dayEndTime = dayStartTime + 24 * 3600;
        querySdRecordList(beginTime, seekMode);
    }

    @Override
    public void onConfigChanged(DeviceType2 videoDataType) {
        // channelProvider keeps the type it was built with.
        this.playerConfig = videoDataType;
    }

    @Override
    public void onPlayerStatus(PlayerState state) {
        // Without a selected channel the state is dropped.
        if (channel != null) {
            channel.setSlotA(channel.getSlotCount(), state);
        }
    }

    @Override
    public void onRecordStateChanged(boolean isShare, long ts, int ch,
                                     boolean isForce, String deviceId, int streamId) {
        // Requests one security token for the device, channel and time. SignInfoCheckFunc (given
        // ts) and TokenToPlayInfoFunc (given ch) map it, and the result goes to
        // SinglePlayInfoAction or, on failure, to SignErrorAction. The deviceId parameter shadows
        // the field.
        GetCloudSecurityTokensRequest.Request request = new GetCloudSecurityTokensRequest.Request();
        request.setNum(1);
        request.setCur_time(ts);
        request.setChan_no(ch);
        request.setDevice_id(deviceId);
        Log.d(TAG, "getCloudRecordPlayInfo, dev=" + LogUtil.fuzzy(deviceId) + ", ts=" + ts);
        CloudService.getService()
                .getCloudSecurityTokens(1001, request, true)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .flatMap(new SignInfoCheckFunc(this, ts))
                .map(new TokenToPlayInfoFunc(this, ch))
                .subscribe(new SinglePlayInfoAction(this, deviceId, ts),
                        new SignErrorAction(this));
    }

    private void dispatchCloudQuery(long time, long beginTime, long endTime,
                                    int channel, int cycle, long createTime, boolean clipsEnabled) {
        // For example, a createTime of 15:00 on day D makes startOfDay(createTime) midnight of D.
        // A query at that midnight or later reads the cloud record list, with time as both time
        // and base time; an earlier day goes straight to checkCloudCycle.
        if (startOfDay(createTime) <= time) {
            fetchCloudRecords(time, time, beginTime, endTime, channel,
                    cycle, createTime, clipsEnabled);
        } else {
            checkCloudCycle(time, beginTime, endTime, channel, cycle, createTime, clipsEnabled);
        }
    }

    // Midnight of the given day in the default time zone.
    private long startOfDay(long ts) {
        // The zone is looked up by the default zone's short standard-time name;
        // TimeZone.getTimeZone returns GMT for a name it does not recognise.
        TimeZone tz = TimeZone.getTimeZone(TimeZone.getDefault().getDisplayName(false,
                TimeZone.SHORT));
        Calendar c = Calendar.getInstance(tz);
        c.setTimeInMillis(ts);
        c.set(Calendar.HOUR_OF_DAY, 0);
        c.set(Calendar.MINUTE, 0);
        c.set(Calendar.SECOND, 0);
        c.set(Calendar.MILLISECOND, 0);
        return c.getTimeInMillis();
    }

    @Override
    public void onDurationChanged(long ts) {
        super.onDurationChanged(ts);
        Log.d(TAG, "getSDRecordList(ts), ts=" + ts);
        // Channel 1 is passed in as seekMode.
        onSeekWithMode(ts, 1);
    }

    /**
     * Builds one play-info entry from a push message, so getRecordPath must not be null. The path
     * with :8080 removed only decides the clip case and is not stored. For clip paths the int
     * argument becomes the offset, with a fixed length of 8000; other paths use the message's
     * record length as the offset. Both cases end with the message's create time as the start time
     * and an id of the device id, an underscore and the create time.
     */
    @NonNull
    private CloudRecordPlayInfo buildPlayInfo(PushMsg msg, int channel) {
        String mpd = msg.getRecordPath();
        if (mpd.contains(":8080")) {
            mpd = mpd.replace(":8080", "");
        }
        CloudRecordPlayInfo info = new CloudRecordPlayInfo();
        if (mpd.contains("clips")) {
            info.setOffset(channel);
            info.setStartTime(System.currentTimeMillis());
            info.setTimeLen(8000);
        } else {
            info.setOffset(msg.getRecordTimeLen());
        }
        info.setStartTime(msg.getCreateTime());
        info.setId(msg.getDeviceId() + "_" + msg.getCreateTime());
        return info;
    }

    @Override
    public void onProgressChanged(long current, int total) {
        super.onProgressChanged(current, total);
        if (dataListener != null) {
            SdRecord record = new SdRecord();
            record.setChannelNum(total);
            // The id joins deviceId and the seconds with no separator; for example, "abc" and
            // 1,700,000,000,123 ms give "abc1700000000".
            record.setId(deviceId + (current / 1000));
            record.setStartTime(current / 1000);
            // recordItems grows by one on each call until setDeviceId replaces it, while the
            // listener receives only the new record.
            recordItems.add(record);
            List<SdRecord> records = new ArrayList<>();
            records.add(record);
            SdRecordDevice deviceInfo = new SdRecordDevice(device, records);
            dataListener.onPlayerState(deviceInfo);
        }
	}
	
	@Override
    public void onVideoFrame(long timestamp, int channel, int cycle, long create, boolean clipsEnabled) {
        super.onVideoFrame(timestamp, channel, cycle, create, clipsEnabled);
        Log.d(TAG, "getCloudRecordList, ts=" + timestamp + ", ch=" + channel + ", c=" + clipsEnabled);
        resultItems.clear();
        clipItems.clear();
        // Stored so that onTimestamp and onFrameInfo can pass the same cycle, create time and clip
        // flag again.
        cycleDays = cycle;
        createTime = create;
        this.clipsEnabled = clipsEnabled;
        loadByMode(timestamp, true, channel, cycle, create, clipsEnabled);
    }

    /**
     * Returns the current resultItems at once, just cleared by onVideoFrame, when the day after
     * time is both more than a day in the past and before createTime; otherwise it goes on to
     * dispatchCloudQuery. For example, with now at noon of day 10, a time at midnight of day 5
     * gives begin at midnight of day 6, which is before noon of day 9. With createTime on day 7
     * the list returns at once; with createTime on day 4 the query runs.
     */
    final void loadClipsIfAllowed(long time, long beginTime, long endTime,
            int channel, int cycle, long createTime, boolean clipsEnabled) {
        long now = System.currentTimeMillis();
        long begin = time + 1000 * 24 * 3600L;
        if (begin < now - 1000 * 24 * 3600 && begin < createTime) {
            if (dataListener != null) {
                dataListener.onRecordList(resultItems);
            }
            Log.save(TAG, "getCloudRecordList requested timestamp before create time or 2 days before now");
        } else {
            dispatchCloudQuery(time, beginTime, endTime, channel, cycle, createTime, clipsEnabled);
        }
    }

    @Override
    public void onSeek(long time) {
        // channel must be set, since its slot count is used as the channel number.
        onFrameInfo(time, channel.getSlotCount());
    }

    @Override
    public void onTimestamp(long time) {
        Log.d(TAG, "getCloudRecordList, ts=" + time);
        // Repeats the last onVideoFrame settings, or the defaults 1, 0 and false if none have come
        // yet.
        onVideoFrame(time, channel.getSlotCount(), cycleDays, createTime, clipsEnabled);
    }

    /**
     * Marks a request as in progress and asks the cloud service (type 2) for the servers of this
     * one device. DeviceServersSubscriber gets the flags and a window from time to one day later,
     * in milliseconds.
     */
    private void requestDeviceServers(boolean clipsEnabled, long time, boolean useDefault,
                                      int channel, boolean datetime) {
        requesting = true;
        lastQueryTime = time;
        Velravik.get().getCloudService().getDeviceServers(2, Arrays.asList(deviceId))
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new DeviceServersSubscriber(this, useDefault, time, time,
                        time + 24 * 3600 * 1000, channel, clipsEnabled, datetime));
    }

    /**
     * Both modes set requesting and lastQueryTime. The particular mode queries record lists or
     * clips over one day from time; the other mode requests play info at time.
     */
    private void loadByMode(long time, boolean particular, int ch, int cycle, long create,
            boolean clips) {
        requesting = true;
        lastQueryTime = time;
        long end = time + 24 * 3600 * 1000L;
        Log.d(TAG, "getDeviceService, ts=" + time + ", ch=" + ch + ", c=" + clips);
        if (particular) {
            loadClipsIfAllowed(time, time, end, ch, cycle, create, clips);
        } else {
            loadCloudPlayInfo(time, ch);
        }
    }

    /**
     * Picks a clip query window from the requested day start, the cycle in days and the create
     * time, and returns true exactly when fetchClipsList was called. A createTime of 10000 or less
     * takes the last branch, which allows only today and yesterday. Otherwise time must be no
     * earlier than today minus the cycle; for example, a cycle of 7 with today at midnight of day
     * 20 accepts times from midnight of day 13.
     */
    private boolean checkCloudCycle(long time, long begin, long end,
            int ch, int days, long createTime, boolean clipsEnabled) {
        boolean hasData = true;
        long now = System.currentTimeMillis();
        long today = startOfDay(now);
        long cycleMs = days * 24L * 3600L * 1000L;
        Log.d(TAG, "getCloudClipsRecordList, ts = " + time + " cycle = " + days
                + " create = " + createTime + " clips = " + clipsEnabled);

        if (createTime > 10000) {
            if (clipsEnabled) {
                Log.d(TAG, "getCloudClipsRecordList alarm cloud is open");
                if (time >= today - cycleMs) {
                    // With clips on, a day after the day before creation reads that whole day.
                    // Exactly that day reads from one day before createTime up to time plus one
                    // day.
                    if (time > startOfDay(createTime - 24 * 3600L * 1000L)) {
                        fetchClipsList(time, time + (24 * 3600L * 1000L));
                        return hasData;
                    } else if (time == startOfDay(createTime - 24 * 3600L * 1000L)) {
                        fetchClipsList(createTime - 24 * 3600L * 1000L,
                                (time + (24 * 3600L * 1000L)));
                        return hasData;
                    } else {
                        Log.save(TAG, "getCloudClipsRecordList alarm cloud open, time stamp out of cycle ts = "
                                + time);
                    }
                } else {
                    Log.save(TAG, "getCloudClipsRecordList alarm cloud open, time stamp out of cycle ts = " + time);
                }
            } else {
                Log.d(TAG, "getCloudClipsRecordList cloud is open");
                if (time >= (today - cycleMs)) {
                    // With clips off, a day on or after the create day reads that day to its last
                    // millisecond. The day before it reads from createTime minus one day.
                    if (time >= startOfDay(createTime)) {
                        fetchClipsList(time, (time + 24 * 3600L * 1000L) - 1);
                        return hasData;
                    }
                    if (time >= startOfDay(createTime - 24 * 3600L * 1000L)) {
                        fetchClipsList(createTime - 24 * 3600L * 1000L, time + 24 * 3600L * 1000L);
                        return hasData;
                    } else {
                        Log.save(TAG, "getCloudClipsRecordList cloud open, time stamp out of cycle ts = " + time);
                    }
                } else {
                    Log.save(TAG, "getCloudClipsRecordList cloud open, time stamp out of cycle ts = " + time);
                }
            }
        } else {
            Log.d(TAG, "getCloudClipsRecordList cloud is not open");
            // Today reads one day from time. Yesterday reads from 24 hours before now up to the
            // last millisecond before today's midnight.
            if (time >= today) {
                fetchClipsList(time, time + 24 * 3600L * 1000L);
                return hasData;
            }
            if (time >= today - 24 * 3600L * 1000L) {
                fetchClipsList(now - 24 * 3600L * 1000L, today - 1);
                return hasData;
            } else {
                Log.save(TAG, "getCloudClipsRecordList no cloud, time stamp out of one day ts = " + time);
            }
        }
        return false;
    }

    private void fetchCloudRecords(long time, long baseTime, long beginTime, long endTime,
                                   int ch, int cycle, long createTime, boolean clipsEnabled) {
        // The permission defaults to true when the per-device preference was never written.
        boolean hasPermission = PreferenceUtil.getDefaultBoolean("SHARE_PERMISSION_CLIPS_" + deviceId, true);
        Log.d(TAG, "getCloudReacrd()...." + hasPermission);
        // Reads the cloud record list from baseTime with a final argument of 0xFFFF.
        // CloudRecordSubscriber is given the permission flag and the whole query context.
        Velravik.get().getCloudService()
                .getCloudRecordList(1, deviceId, ch, baseTime, 1, 0xFFFF)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .flatMap(new CloudRecordListFunc(this))
                .subscribe(new CloudRecordSubscriber(this, hasPermission, time,
                        beginTime, endTime, ch, cycle, createTime, clipsEnabled));
    }

    /**
     * When added is true, clip queries are tried next, and this method notifies the listener only
     * if none was started. When added is false, the current resultItems go straight to the
     * listener. msg is a log prefix followed by the result count.
     */
    final void handleRecordResult(boolean added, long time, long start, long end,
                                  int ch, int cycle, long createTime, boolean clipsEnabled, String msg) {
        if (added) {
            boolean ok = checkCloudCycle(time, start, end, ch, cycle, createTime, clipsEnabled);
            if (!ok) {
                Log.d(TAG, msg + (resultItems == null ? 0 : resultItems.size()));
                if (dataListener != null) {
                    dataListener.onRecordList(resultItems);
                }
            }
        } else {
            Log.i(TAG, "checkMessagePermission , no message permission");
            if (dataListener != null) {
                dataListener.onRecordList(resultItems);
            }
        }
    }

    /**
     * Requests all push message types between startTime and stopTime as given;
     * ClipsRecordSubscriber also receives startTime.
     */
    void fetchClipsList(long startTime, long stopTime) {
        MessageService.getService()
                .getClipsList(1023, deviceId, PushMsgType.ALL, startTime, stopTime)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new ClipsRecordSubscriber(this, startTime));
    }

    void fetchRecordPlayInfo(boolean state, long time, int channel, boolean datetime) {
        // A fresh local list shadows the field, so each call collects its own results:
        // PlayInfoAddAction adds the items and PlayerCreateAction gets the list on completion.
        ArrayList<CloudRecordPlayInfo> playInfoList = new ArrayList<>();
        if (state) {
            // The first attempt asks for 10 seconds before time. On error RetryPlayInfoOffsetFunc
            // supplies a replacement, and if that also fails, RetryPlayInfoFunc does. This branch
            // sets no subscribeOn, so subscription starts on the calling thread.
            Velravik.get().getCloudService()
                    .getCloudRecordPlayInfo(1, deviceId, channel, time - 10 * 1000)
                    .onErrorResumeNext(new RetryPlayInfoOffsetFunc(this, channel, time))
                    .onErrorResumeNext(new RetryPlayInfoFunc(this, channel, time))
                    .observeOn(AndroidSchedulers.mainThread())
                    .subscribe(new PlayInfoAddAction(this, playInfoList), new PlatformErrorAction(this, datetime),
                            new PlayerCreateAction(this, playInfoList, time, datetime));
        } else {
            Velravik.get().getCloudService()
                    .getCloudRecordPlayInfo(1, deviceId, channel, time)
                    .subscribeOn(Schedulers.io())
                    .observeOn(AndroidSchedulers.mainThread())
                    .flatMap(new PlayInfoListFunc(this))
                    .subscribe(new PlayInfoSubscriber(this, playInfoList, time, datetime));
        }
    }

    @Override
    public void onFrameInfo(long time, int ch) {
        super.onFrameInfo(time, ch);
        // Both branches end in loadCloudPlayInfo; going through loadByMode also sets requesting
        // and lastQueryTime.
        if (requesting) {
            loadCloudPlayInfo(time, ch);
        } else {
            loadByMode(time, false, ch, cycleDays, createTime, clipsEnabled);
        }
	}
	
    @Override
    public void onPushMessage(PushMsg pushMsg, int channel) {
        Log.d(TAG, "pushMsg.getRecordPath:  " + pushMsg.getRecordPath());
        if (pushMsg.getRecordPath().contains("https://")) {
            pushMsg.setRecordPath(pushMsg.getRecordPath().substring(8, pushMsg.getRecordPath()
                    .length()));
        }
        if (CloudRecordPlayback.isMsgLinkToRecord(pushMsg)) {
            // A record-linked message replaces playInfoList with one entry of type 0. The cached
            // device, which may be null, goes into the CloudRecordItem.
            playInfoList.clear();
            CloudRecordPlayInfo playInfo = buildPlayInfo(pushMsg, channel);
            playInfo.setType(0);
            playInfoList.add(playInfo);
            cloudPlayback = new CloudRecordItem(DeviceCache.getInstance().getDevice(deviceId), playInfoList);

            if (dataListener != null) {
                dataListener.onPlayback(true, 0, cloudPlayback);
            }
            Log.d(TAG, "CloudRecordPlayback.isMsgLinkToRecord(pushMsg)");
        } else {
            Log.d(TAG, "CloudRecordPlayback.getCloudRecordPlayInfo(pushMsg)");
            // Other messages take the security-token route with the message's create time and
            // channel.
            onRecordStateChanged(false, pushMsg.getCreateTime(), pushMsg.getChannel(),
                    false, deviceId, 1);
        }
    }

    @Override
    public void onPushMessages(List<PushMsg> pushMsgs) {
        // Null or empty input is only logged.
        if (pushMsgs != null && pushMsgs.size() > 0) {
            playInfoList.clear();
            for (PushMsg pushMsg : pushMsgs) {
                if(pushMsg.getRecordPath().contains("https://")){
                    pushMsg.setRecordPath(pushMsg.getRecordPath().substring(8,pushMsg.getRecordPath().length()));
                }
                Log.d(TAG, "getCloudRecordPlayInfoByPushMsgs, pushMsg.getRecordPath:  " + pushMsg.getRecordPath());
                // Record-linked messages are collected, each using its start time offset,
                // truncated to int, as the offset; every other message starts its own token
                // request. A single playback carrying all collected entries is sent, and only if
                // at least one was collected.
                if (CloudRecordPlayback.isMsgLinkToRecord(pushMsg)) {
                    CloudRecordPlayInfo playInfo = buildPlayInfo(pushMsg, (int)pushMsg.getStartTimeOffset());
                    playInfo.setType(0);
                    playInfoList.add(playInfo);
                    Log.d(TAG, "getCloudRecordPlayInfoByPushMsgs, isMsgLinkToRecord");
                } else {
                    Log.d(TAG, "getCloudRecordPlayInfoByPushMsgs, CloudRecordPlayback.getCloudRecordPlayInfo(pushMsg)");
                    onRecordStateChanged(false, pushMsg.getCreateTime(), pushMsg.getChannel(),
                            false, deviceId, 1);
                }
            }
            if (playInfoList.size() > 0) {
                cloudPlayback = new CloudRecordItem(DeviceCache.getInstance().getDevice(deviceId), playInfoList);
                if (dataListener != null) {
                    dataListener.onPlayback(true, 0, cloudPlayback);
                }
            }
        } else {
            Log.e(TAG, "getCloudRecordPlayInfoByPushMsgs, push msg size is null");
        }
    }

    @Override
    public void onPlaybackRange(long ts, long te, int chN) {
        // Reads the cloud record list from ts with a final argument of 0xA; te only reaches
        // RangeRecordSubscriber.
        Velravik.get().getCloudService()
                .getCloudRecordList(1, deviceId, chN, ts, 1, 0xA)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .flatMap(new CloudRecordListExtractFunc(this))
                .subscribe(new RangeRecordSubscriber(this, ts, te));
    }
}
