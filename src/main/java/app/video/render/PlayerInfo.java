package app.video.render;

import android.view.Surface;

import com.garviza.huawei.remote.mediacontrol.MediaCallSurfaceAvailableParam;

/**
 * A remote player's surface and the view parameters (index and size) it was announced with.
 */
public class PlayerInfo {
    public Surface surface;
    public MediaCallSurfaceAvailableParam view;

    public PlayerInfo(Surface surface, MediaCallSurfaceAvailableParam view) {
        this.surface = surface;
        this.view = view;
    }
}
