package plugin.player.render;

import android.view.Surface;

import app.video.render.FFmpegRenderThread;
import app.video.render.PlayerInfo;

import com.garviza.foundation.logger.Log;
import com.garviza.huawei.remote.mediacontrol.MediaCallSurfaceAvailableParam;
import com.garviza.huawei.remote.mediacontrol.PlayManager;
import com.velravik.sdk.device.constant.DataCode;

import media.remote.control.service.ipc.aidl.IMediaControlCallback;
import plugin.player.render.task.PlayRequestTask;
import rx.Completable;

/**
 * A host player: the surface the host handed over, the render thread that draws the device's
 * video on it (bound to the player id in the StreamDispatcher), the play request that feeds it,
 * the host's callbacks and the retry window of its restarts.
 */
public class SurfaceRender extends PlayerInfo {
    private static final String TAG = "SurfaceRender";
    private final PlayManager playManager;
    public final MediaCallSurfaceAvailableParam surfaceParam;
    private volatile boolean paused;
    private long retryStartTime = System.currentTimeMillis();
    private PlayRequestTask playRequestTask;
    private FFmpegRenderThread render;
    private IMediaControlCallback statusCallback;
    private IMediaControlCallback startPlayCallback;

    public SurfaceRender(PlayManager playManager, Surface surface, MediaCallSurfaceAvailableParam param) {
        super(surface, param);
        this.playManager = playManager;
        this.surfaceParam = param;
    }

    public String getPlayerId() {
        return surfaceParam.getThirdPartyDeviceId();
    }

    public Surface getSurface() {
        return surface;
    }

    public boolean surfaceIsInvalid() {
        return surface == null || !surface.isValid();
    }

    public boolean isPaused() {
        return paused;
    }

    public void setPaused(boolean paused) {
        this.paused = paused;
    }

    public void setPlayRequestTask(PlayRequestTask playRequestTask) {
        this.playRequestTask = playRequestTask;
    }

    public IMediaControlCallback getStatusCallback() {
        return statusCallback;
    }

    public void setStatusCallback(IMediaControlCallback statusCallback) {
        this.statusCallback = statusCallback;
    }

    public IMediaControlCallback getStartPlayCallback() {
        return startPlayCallback;
    }

    public void setStartPlayCallback(IMediaControlCallback startPlayCallback) {
        this.startPlayCallback = startPlayCallback;
    }

    public boolean isRetryTimeout() {
        return System.currentTimeMillis() - retryStartTime > PlayManager.RETRY_START_PLAY_TIME_OUT;
    }

    public void resetRetryTimer() {
        retryStartTime = System.currentTimeMillis();
    }

    /**
     * A new render thread is bound to this player, then the current play request asks the device
     * for its video.
     */
    public Completable startStreaming() {
        return Completable.defer(() -> {
            if (playRequestTask == null) {
                return Completable.error(new IllegalStateException("no play request, playerId=" + getPlayerId()));
            }
            stopRender();
            render = new FFmpegRenderThread(playManager, getPlayerId(), DataCode.H264.intVal());
            playManager.getStreamDispatcher().bind(getPlayerId(), render);
            render.start();
            return playRequestTask.start();
        });
    }

    /**
     * The device stops sending; the render thread stays until stopRender or release.
     */
    public Completable stopStreaming() {
        final PlayRequestTask task = playRequestTask;
        if (task == null) {
            return Completable.complete();
        }
        return task.stop();
    }

    public void stopRender() {
        playManager.getStreamDispatcher().unbind(getPlayerId());
        render = null;
    }

    /**
     * Draws on the new surface from now on; 0 when no render is running yet.
     */
    public int reinitSurface(Surface surface, int width, int height) {
        this.surface = surface;
        surfaceParam.setViewWidth(width);
        surfaceParam.setViewHeight(height);
        return render != null ? render.reinitSurface(surface, width, height) : 0;
    }

    public void removeSurface() {
        if (render != null) {
            render.releaseSurface();
        }
        surface = null;
    }

    public void release() {
        Log.i(TAG, "release: playerId=" + getPlayerId());
        stopStreaming().subscribe(() -> Log.d(TAG, "release: stream stopped"),
                e -> Log.w(TAG, "release: stop stream failed", e));
        stopRender();
        statusCallback = null;
        startPlayCallback = null;
    }
}
