/*
 * Plays two cloud recordings one after the other through a single CloudRecordPlayback, with a
 * pause between them. The test signs in, gives the device a paid cloud service and two recordings
 * in CloudStandIn's state, then builds each recording's play info from a security token fetched
 * through CloudService. A separate counting receiver is used for each recording, and await runs
 * the main looper until its count moves. The test passes only if the same playback object yields
 * frames for both recordings.
 */
package com.velravik.sdk.cloud.player;

import static org.junit.Assert.assertTrue;

import android.app.Application;

import com.velravik.sdk.SdkTestSupport;
import com.velravik.sdk.cloud.callback.OnCloudRecordPlaybackStateListener;
import com.velravik.sdk.platform.constant.cloud.CloudRecordStorageType;
import com.velravik.sdk.platform.entity.cloud.CloudRecordPlayInfo;
import com.velravik.sdk.platform.entity.cloud.CloudSecurityToken;
import com.velravik.sdk.platform.entity.cloud.SignInfo;
import com.velravik.sdk.platform.request.cloud.GetCloudSecurityTokensRequest;
import com.velravik.sdk.platform.service.CloudService;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.Config;

import java.util.concurrent.atomic.AtomicInteger;

import standin.cloud.CloudStandIn;

/** Cloud recordings played through CloudRecordPlayback, as the cloud tab plays them. */
@RunWith(RobolectricTestRunner.class)
@Config(sdk = 35, application = Application.class)
public class CloudRecordPlaybackTest extends SdkTestSupport {
    /**
     * Both the token request and the stored recordings are keyed by this device id, so a mismatch
     * would leave the tokens without recordings.
     */
    static final String DEVICE = "cam-1";

    /** The play info of the recording that holds the time, built from the cloud's token as the cloud tab builds it. */
    static CloudRecordPlayInfo playInfo(long time) {
        // One token (num 1) is asked for at the given time on channel 1, and it is fetched
        // blocking so the play info is ready before playback starts.
        GetCloudSecurityTokensRequest.Request request = new GetCloudSecurityTokensRequest.Request();
        request.setNum(1);
        request.setCur_time(time);
        request.setChan_no(1);
        request.setDevice_id(DEVICE);
        CloudSecurityToken token = CloudService.getService().getCloudSecurityTokens(1001, request, true)
                .toBlocking().first().getCloudSecurityTokens().get(0);
        // Only the first token and its first sign entry are used.
        SignInfo sign = token.getSign_info().get(0);
        CloudRecordPlayInfo info = new CloudRecordPlayInfo();
        // With a time of 1000 the id reads "cam-1_1000".
        info.setId(DEVICE + "_" + time);
        // The URL is the token's prefix, the sign entry's name, the token's suffix and then the
        // signature, joined in that order.
        info.setPath(token.getUrl_prefix() + sign.getName() + token.getUrl_suffix() + sign.getSign());
        // Offset and start time come from the token's answer, not from the requested time.
        info.setOffset(token.getOffset());
        info.setStartTime(token.getCur_time());
        info.setSize(sign.getSize());
        info.setType(1);
        info.setSpeed(1);
        info.setChannel(1);
        info.setSignInfo(sign);
        return info;
    }

    /**
     * The receiver only counts decoded frames into the given counter, and ignores the
     * end-of-stream notice.
     */
    static CloudRecordPlayback.RawLiveVideoReceiver counting(final AtomicInteger frames) {
        return new CloudRecordPlayback.RawLiveVideoReceiver() {
            @Override
            public void onReceive(int width, int height, long ts, boolean isIFrame, byte[] rgbvideo) {
                frames.incrementAndGet();
            }

            @Override
            public void onReceiveEnd(OnCloudRecordPlaybackStateListener listener) {
            }
        };
    }

    /** The user pauses one recording and then chooses another: the other one plays. */
    @Test
    public void anotherRecordingPlaysAfterPause() throws Exception {
        installAndSignIn();
        CloudStandIn.get().state().payCloudService(DEVICE, 30, 5);
        // The first recording starts an hour ago and the second ten minutes (600 000 ms) after it.
        // Each is one minute long, so the first ends at first + 60 s, well before second.
        long first = System.currentTimeMillis() - 3600_000L;
        long second = first + 600_000L;
        CloudStandIn.get().state().addCloudRecord(DEVICE, first, 60_000L);
        CloudStandIn.get().state().addCloudRecord(DEVICE, second, 60_000L);
        // One instance serves both recordings; reusing it after pause is what the test checks.
        CloudRecordPlayback playback = new CloudRecordPlayback();

        AtomicInteger firstFrames = new AtomicInteger();
        assertTrue(playback.playVideoRawByCloudRecordPlayInfo(CloudRecordStorageType.FILE_STORAGE, playInfo(first),
                counting(firstFrames), null, null));
        await(() -> firstFrames.get() > 0);
        // Pausing happens only after the first frame, so the playback really was running.
        playback.pause();

        AtomicInteger secondFrames = new AtomicInteger();
        // The second play must return true and, at the next line, deliver frames to the new
        // receiver, not the old one.
        assertTrue(playback.playVideoRawByCloudRecordPlayInfo(CloudRecordStorageType.FILE_STORAGE, playInfo(second),
                counting(secondFrames), null, null));
        await(() -> secondFrames.get() > 0);
        playback.stop();
    }
}
