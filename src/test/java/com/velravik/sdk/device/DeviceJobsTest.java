/*
 * Exercises device commands through SdkManager against FakeCamera's "cam-1" and "cam-3". Settings
 * and nested shutdown plans are written, then read back, and live video is checked by decoding a
 * received frame. Other tests check that video keeps flowing after a listener throws, that audio
 * arrives as PCM, and that a pan move changes the position. SD recordings are listed and played,
 * and a firmware upgrade runs to full progress. Every test opens the SDK first and expects 0. Most
 * commands are observables awaited with toBlocking().first(), so each command's reply arrives
 * before the next step.
 */
package com.velravik.sdk.device;

import static org.junit.Assert.*;

import com.velravik.sdk.device.SdkManager;
import com.velravik.sdk.device.bean.AvData;
import com.velravik.sdk.device.bean.CmdDeviceInfo;
import com.velravik.sdk.device.callback.data.OnAudioDataCallback;
import com.velravik.sdk.device.callback.data.OnVideoDataCallback;
import com.velravik.sdk.device.constant.AlarmLevel;
import com.velravik.sdk.device.constant.DataCode;
import com.velravik.sdk.device.constant.FlipType;
import com.velravik.sdk.device.constant.MsgType;
import com.velravik.sdk.device.constant.PTZ;
import com.velravik.sdk.device.constant.UpgradeType;
import com.velravik.sdk.device.service.request.*;
import com.velravik.sdk.device.service.response.*;
import com.velravik.sdk.device.upgrade.Upgrade;
import com.velravik.video.jni.Decoder;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.Config;

import java.nio.ByteBuffer;
import java.util.concurrent.CountDownLatch;
import java.util.concurrent.TimeUnit;
import java.util.concurrent.atomic.AtomicBoolean;
import java.util.concurrent.atomic.AtomicReference;

import standin.camera.FakeCamera;

@RunWith(RobolectricTestRunner.class)
@Config(manifest = Config.NONE, sdk = 35)
public class DeviceJobsTest {
    /**
     * Rebuilt before each test with id "cam-1", the key FakeCamera is queried with.
     */
    CmdDeviceInfo dev;

    @Before
    public void setUp() {
        // Every test first requires openSdk to return 0.
        assertEquals(0, SdkManager.get().openSdk(RuntimeEnvironment.getApplication()));
        dev = new CmdDeviceInfo();
        dev.setDevice_id("cam-1");
    }

    @Test
    public void settingIsReadBack() {
        SetFlipRequest set = new SetFlipRequest();
        set.setCh_no(1);
        set.setFlip_type(FlipType.VERTICAL);
        // The setting is written and then read on the same channel; a different channel could read
        // back another value.
        SdkManager.get().command().setFlip(dev, set).toBlocking().first();
        GetFlipRequest get = new GetFlipRequest();
        get.setCh_no(1);
        assertEquals(FlipType.VERTICAL, SdkManager.get().command().getFlip(dev, get).toBlocking().first().getFlip_type());

        SetAlarmRequest alarm = new SetAlarmRequest();
        alarm.setCh_no(1);
        // The alarm level is read back the same way, separately from the flip setting.
        alarm.setMotion_detection(AlarmLevel.High);
        SdkManager.get().command().setAlarm(dev, alarm).toBlocking().first();
        GetAlarmRequest ga = new GetAlarmRequest();
        ga.setCh_no(1);
        assertEquals(AlarmLevel.High, SdkManager.get().command().getAlarm(dev, ga).toBlocking().first().getMotion_detection());
    }

    @Test
    public void liveVideoFramesDecode() throws Exception {
        final AtomicReference<AvData> got = new AtomicReference<>();
        // Waits for five frames, and got keeps whichever arrived last for decoding.
        final CountDownLatch frames = new CountDownLatch(5);
        SdkManager.get().cbDispatcher().videoDispatcher().register("cam-1", new OnVideoDataCallback() {
            @Override
            public void onRecieve(String devId, MsgType type, AvData data) {
                got.set(data);
                frames.countDown();
            }
        });
        StartVideoRequest req = new StartVideoRequest();
        req.setCh_no(1);
        SdkManager.get().command().startVideo(dev, req).toBlocking().first();
        assertTrue(frames.await(60, TimeUnit.SECONDS));
        AvData f = got.get();
        Decoder d = new Decoder(RuntimeEnvironment.getApplication(), 1);
        // The frame is copied into a direct buffer of exactly getSize() bytes; put throws if the
        // data array is longer than that.
        ByteBuffer in = ByteBuffer.allocateDirect(f.getSize());
        in.put(f.getData());
        d.consumeNalUnitsFromDirectBuffer(in, f.getSize(), f.getTime_stamp(), true);
        // The single frame fed in must leave a picture ready, with a width of 320.
        assertTrue(d.isFrameReady());
        assertEquals(320, d.getWidth());
        StopVideoRequest stop = new StopVideoRequest();
        stop.setCh_no(1);
        SdkManager.get().command().stopVideo(dev, stop).toBlocking().first();
        // After the stop command the camera must no longer be streaming.
        assertFalse(FakeCamera.get().device("cam-1").isStreaming());
    }

    /** A video listener that fails on one frame still gets the frames after it. */
    @Test
    public void videoGoesOnAfterListenerFails() throws Exception {
        final AtomicBoolean failed = new AtomicBoolean();
        final CountDownLatch frames = new CountDownLatch(5);
        SdkManager.get().cbDispatcher().videoDispatcher().register("cam-3", new OnVideoDataCallback() {
            @Override
            public void onRecieve(String devId, MsgType type, AvData data) {
                // compareAndSet lets only the first frame throw, and the latch counts only the
                // frames after it, so six frames must arrive in all.
                if (failed.compareAndSet(false, true)) {
                    throw new IllegalStateException("listener failed on a frame");
                }
                frames.countDown();
            }
        });
        CmdDeviceInfo cam3 = new CmdDeviceInfo();
        cam3.setDevice_id("cam-3");
        StartVideoRequest req = new StartVideoRequest();
        req.setCh_no(1);
        SdkManager.get().command().startVideo(cam3, req).toBlocking().first();
        assertTrue(frames.await(60, TimeUnit.SECONDS));
        StopVideoRequest stop = new StopVideoRequest();
        stop.setCh_no(1);
        SdkManager.get().command().stopVideo(cam3, stop).toBlocking().first();
        // The throwing listener is removed so it cannot receive frames for "cam-3" in later tests.
        SdkManager.get().cbDispatcher().videoDispatcher().unregisterAll("cam-3");
    }

    @Test
    public void audioArrivesAsPcm() throws Exception {
        final AtomicReference<AvData> got = new AtomicReference<>();
        final CountDownLatch latch = new CountDownLatch(3);
        SdkManager.get().cbDispatcher().audioDispatcher().register("cam-1", new OnAudioDataCallback() {
            @Override
            public void onRecieve(String devId, MsgType type, AvData data) {
                got.set(data);
                latch.countDown();
            }
        });
        StartAudioRequest req = new StartAudioRequest();
        req.setCh_no(1);
        SdkManager.get().command().startAudio(dev, req).toBlocking().first();
        assertTrue(latch.await(60, TimeUnit.SECONDS));
        // Audio must arrive as PCM, 320 bytes per packet.
        assertEquals(DataCode.PCM, got.get().getData_code());
        assertEquals(320, got.get().getSize());
    }

    @Test
    public void ptzMoves() {
        PtzCtrlRequest r = new PtzCtrlRequest();
        r.setCh_no(1);
        r.setCode(PTZ.MOVE_RIGHT);
        SdkManager.get().command().ptzCtrl(dev, r).toBlocking().first();
        PtzPositionRequest p = new PtzPositionRequest(1);
        // One MOVE_RIGHT must leave the pan angle at 5.
        assertEquals(5, SdkManager.get().command().ptzPosition(dev, p).toBlocking().first().getPan_angle());
    }

    @Test
    public void sdRecordsListAndPlay() throws Exception {
        RecordListRequest r = new RecordListRequest();
        r.setCh_no(1);
        r.setGet_num(30);
        r.setGet_type(1);
        // Milliseconds are turned into seconds and one day (24 × 3600 = 86 400 s) is taken off, so
        // the list starts a day back.
        r.setLast_time(System.currentTimeMillis() / 1000 - 24 * 3600);
        RecordListResponse rsp = SdkManager.get().command().recordList(dev, r).toBlocking().first();
        assertTrue(rsp.getRec_lists().length > 0);
        PlayRecordRequest play = new PlayRecordRequest();
        play.setCh_no(1);
        // The first listed recording is played from its start time.
        play.setTime_stamp(rsp.getRec_lists()[0].getStart_time());
        SdkManager.get().command().playRecord(dev, play).toBlocking().first();
        assertTrue(FakeCamera.get().device("cam-1").isPlayingRecord());
    }

    @Test
    public void firmwareUpgrade() throws Exception {
        Upgrade u = SdkManager.get().command().upgradeManager().create("cam-1", "http://127.0.0.1/fw.bin", UpgradeType.ONLINE, "2.0.0").toBlocking().first();
        final CountDownLatch done = new CountDownLatch(1);
        // Only a progress of exactly 100 releases the latch.
        u.setOnProgressListener((upgrade, progress) -> { if (progress == 100) done.countDown(); });
        u.start().toBlocking().first();
        assertTrue(done.await(60, TimeUnit.SECONDS));
        // The upgrade is confirmed only after progress reaches 100, and error 0 is expected.
        assertEquals(0, u.confirmUpgrade().toBlocking().first().getErrorNo());
    }

    @Test
    public void nestedSettingIsReadBack() {
        SetShutdownConfRequest.TimePlan tp = new SetShutdownConfRequest.TimePlan();
        // One plan from 3600 to 7200 on day 2; the second constructor argument, 5, is what
        // getOffset must read back.
        tp.setStart_time(3600);
        tp.setEnd_time(7200);
        SetShutdownConfRequest.DayPlan dp = new SetShutdownConfRequest.DayPlan();
        dp.setDay(2);
        dp.setTime_plans(new SetShutdownConfRequest.TimePlan[]{tp});
        SetShutdownConfRequest set = new SetShutdownConfRequest(1, 5, 1, 1, true, true, new SetShutdownConfRequest.DayPlan[]{dp});
        SdkManager.get().command().setShutdownConf(dev, set).toBlocking().first();
        // Read-back expects one day plan with the same day and end time, so the nested arrays
        // survive the round trip.
        GetShutdownConfResponse got = SdkManager.get().command().getShutdownConf(dev, new GetShutdownConfRequest(1, 0)).toBlocking().first();
        assertEquals(5, got.getOffset());
        assertEquals(1, got.getDay_plans().length);
        assertEquals(2, got.getDay_plans()[0].getDay());
        assertEquals(7200, got.getDay_plans()[0].getTime_plans()[0].getEnd_time());
    }
}
