package plugin.player.device.stream;

import app.device.repo.DeviceRepository;

import com.garviza.foundation.logger.Log;

import java.util.concurrent.ConcurrentHashMap;

import plugin.player.render.task.PlayRequestTask;
import rx.Completable;

/**
 * The device-to-device streams of the host's players: one running play request per player id,
 * whose device sends its video to that player.
 */
public class D2dManager {
    private static final String TAG = "D2dManager";
    /**
     * Quality asked of the device for the host's players.
     */
    private static final int VIDEO_QUALITY = 60;
    private final DeviceRepository deviceRepository;
    private final ConcurrentHashMap<String, PlayRequestTask> tasks = new ConcurrentHashMap<>();

    public D2dManager(DeviceRepository deviceRepository) {
        this.deviceRepository = deviceRepository;
    }

    /**
     * Registers the task's frame callback and asks its device to start the video.
     */
    public Completable startStream(PlayRequestTask task) {
        Log.i(TAG, "startStream: playerId=" + task.getPlayerId());
        tasks.put(task.getPlayerId(), task);
        deviceRepository.registerConnectionCallback(task.getPlayerId());
        return deviceRepository.startVideo(task.getDevice(), VIDEO_QUALITY, task);
    }

    /**
     * Drops the task's frame callback and asks its device to stop the video now; the Completable
     * returned reports that stop's end to whoever subscribes, without sending it again.
     */
    public Completable stopStream(PlayRequestTask task) {
        Log.i(TAG, "stopStream: playerId=" + task.getPlayerId());
        tasks.remove(task.getPlayerId(), task);
        deviceRepository.releaseVideo(task.getDevice(), task);
        return deviceRepository.stopVideo(task.getDevice()).toObservable().replay().autoConnect(0).toCompletable();
    }

    /**
     * A status reported before the host subscribed to it is sent again now that it listens.
     */
    public void notifyCallbackRegistered(String playerId) {
        PlayRequestTask task = tasks.get(playerId);
        if (task == null) {
            return;
        }
        Integer status = task.getPlayManager().getStatus(playerId);
        if (status != null) {
            task.getPlayManager().onPlayStatusChanged(playerId, status);
        }
    }
}
