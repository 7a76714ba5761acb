/*
 * Ties one host player to one device. start and stop hand this task to the D2dManager, which
 * passes it to the device repository as the video callback. onRecieve then turns each frame into a
 * SamplePacket and dispatches it, under the player's id, to the PlayManager's StreamDispatcher.
 */
package plugin.player.render.task;

import app.video.render.SamplePacket;

import com.garviza.huawei.remote.mediacontrol.PlayManager;
import com.velravik.sdk.device.bean.AvData;
import com.velravik.sdk.device.callback.data.OnVideoDataCallback;
import com.velravik.sdk.device.constant.MsgType;
import com.velravik.sdk.platform.entity.device.Device;

import java.nio.ByteBuffer;

import plugin.player.device.stream.D2dManager;
import plugin.player.render.SurfaceRender;
import rx.Completable;

/**
 * One play request of a host player: the device's video frames go, as samples, to the render
 * bound to the player in the PlayManager's StreamDispatcher.
 */
public class PlayRequestTask implements OnVideoDataCallback {
    /**
     * The sample flag of a key frame (as MediaCodec.BUFFER_FLAG_KEY_FRAME).
     */
    private static final int FLAG_KEY_FRAME = 1;
    private final PlayManager playManager;
    private final SurfaceRender player;
    private final Device device;
    private final D2dManager d2dManager;

    public PlayRequestTask(PlayManager playManager, SurfaceRender player, Device device, D2dManager d2dManager) {
        this.playManager = playManager;
        this.player = player;
        this.device = device;
        this.d2dManager = d2dManager;
    }

    public String getPlayerId() {
        return player.getPlayerId();
    }

    public Device getDevice() {
        return device;
    }

    public PlayManager getPlayManager() {
        return playManager;
    }

    public Completable start() {
        return d2dManager.startStream(this);
    }

    public Completable stop() {
        return d2dManager.stopStream(this);
    }

    @Override
    public void onRecieve(String devId, MsgType type, AvData data) {
        // The device-id check drops frames of any other device, and frames without a payload are
        // dropped as well.
        if (data == null || data.getData() == null || !device.getDeviceId().equals(devId)) {
            return;
        }
        byte[] bytes = data.getData();
        // The byte array is wrapped, not copied, and the timestamp is passed on unchanged. A
        // key_frame of 1 becomes FLAG_KEY_FRAME and any other value becomes 0; for example, a
        // 1200-byte key frame gives flags 1 and size 1200.
        SamplePacket sample = new SamplePacket(ByteBuffer.wrap(bytes), data.getTime_stamp(),
                data.getKey_frame() == 1 ? FLAG_KEY_FRAME : 0, bytes.length);
        playManager.getStreamDispatcher().dispatch(getPlayerId(), sample);
    }
}
