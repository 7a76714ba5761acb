package app.video.render;

import android.util.Log;

import com.garviza.huawei.remote.mediacontrol.PlayManager;

import java.util.concurrent.ConcurrentHashMap;

/**
 * Hands each sample of a device's stream to the render thread bound to that device's player.
 * Samples for a player with no bound render thread are dropped.
 */
public class StreamDispatcher {
    private static final String TAG = "StreamDispatcher";
    private final PlayManager playManager;
    private final ConcurrentHashMap<String, RenderController> renders = new ConcurrentHashMap<>();

    public StreamDispatcher(PlayManager playManager) {
        this.playManager = playManager;
    }

    public void bind(String playerId, RenderController render) {
        RenderController previous = renders.put(playerId, render);
        if (previous != null && previous != render) {
            previous.quit();
        }
    }

    public void unbind(String playerId) {
        RenderController render = renders.remove(playerId);
        if (render != null) {
            render.quit();
        }
    }

    public void dispatch(String playerId, SamplePacket sample) {
        RenderController render = renders.get(playerId);
        if (render == null) {
            if (PlayManager.VERBOSE_LOG) {
                Log.v(TAG, "dispatch: no render for " + playerId + ", status=" + playManager.getStatus(playerId));
            }
            return;
        }
        render.enqueue(sample);
    }
}
