/*
 * Draws decoded frames that arrive through onFigureOutFrame onto one TextureView, using
 * NormalRenderer helpers that cover either the full view or four quadrants. setWindowIds picks the
 * layout from the number of ids and builds the helpers from the listeners and projection mode
 * already stored. Each frame is then routed by its frame index to the helper with a matching
 * player id. An active flag, switched by setWindowIds, pause, resume and release, gates drawing
 * and bitmap capture, and drawing, capture and release lock on the instance. Timeouts, screenshots
 * and zoom are forwarded to the helpers, mostly only in NORMAL projection.
 */
package app.player;

import app.screenshot.NormalRenderer;
import app.screenshot.ScreenshotHelper;
import app.screenshot.TargetGestureHelper;

import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.PixelFormat;
import android.graphics.PointF;
import android.os.Build;
import android.os.Environment;
import android.os.Handler;
import android.os.Looper;
import android.view.TextureView;
import android.view.View;

import androidx.annotation.RequiresApi;

import com.velravik.sdk.device.callback.data.OnAudioDataCallback;
import com.velravik.sdk.utils.LogUtil;
import com.velravik.video.callback.OnFigureOutFrameListener;
import com.velravik.video.sdk.callback.VelravikSuraceHolderCallback;
import com.velravik.video.sdk.callback.VelravikTextureViewListener;
import com.velravik.video.sdk.callback.OnFrameTimeOutListener;
import com.velravik.video.sdk.callback.OnPlayerStateChangeListener;
import com.velravik.video.view.opengl.VelravikGlSurfaceView;

import render.layout.LayoutMode;
import render.layout.RenderRegion;

import java.io.BufferedOutputStream;
import java.io.File;
import java.io.FileNotFoundException;
import java.io.FileOutputStream;
import java.io.IOException;
import java.nio.ByteBuffer;
import java.util.Collection;
import java.util.concurrent.ConcurrentHashMap;

/**
 * Use TextureView to realize normal rendering
 * Support split screen
 */

public class VideoPlayer implements OnFigureOutFrameListener {
    private static final String TAG = "b";

    private Context context;

    private TextureView textureView;

    private VelravikTextureViewListener textureListener;

    private VelravikSuraceHolderCallback surfaceCallback;

    /**
     * Keyed by 0 in single layout and by window id in four-split layout; null until setWindowIds
     * builds helpers in NORMAL projection, and null again after release.
     */
    private ConcurrentHashMap<Integer, NormalRenderer> renderHelpers = null;

    /**
     * setupWindows reads this field rather than its own parameter, so it must be assigned before
     * that call.
     */
    private int[] windowIds;

    /**
     * Derived from the id count in setWindowIds: SINGLE for one id, FOUR_SPLIT for more.
     */
    private LayoutMode splitMode = LayoutMode.SINGLE;    //Split mode

    /**
     * Package-private so ShowViewRunnable can read it; most render paths act only when it is
     * NORMAL.
     */
    ProjectionMode projectionMode = ProjectionMode.NORMAL;    //Projection mode

    private com.velravik.video.view.opengl.YuvRenderer renderer;

    private OnAudioDataCallback audioListener = null;

    private OnPlayerStateChangeListener stateListener;

    private OnFrameTimeOutListener timeOutListener;

    private VelravikGlSurfaceView surfaceView;

    private String filePath;


    /**
     * Gates frame drawing and captureBitmap; set true by setWindowIds and resume, false by pause
     * and release.
     */
    private boolean active = false;

    private TargetGestureHelper.ChangeListener renderCallback;

    private DisplayMode displayMode = DisplayMode.NORMAL;

    /**
     * Target for writeFile; assigned only when createVideoFile actually creates a new file.
     */
    private File snapshotFile = null;

    /**
     * Counts writeFile calls that got past the null check; once it is 1, writeFile returns early.
     */
    private int writeCount = 0;

    private com.velravik.player.video.SurfaceCallback surfaceStateCallback;

    private VideoPlayer() {

    }


    // create new video files
    public void createVideoFile(int height, int width) {
        // For example, height 720 and width 1280 give "video_720_1280", placed in the external
        // storage root.
        String fileName = "video_" + height + "_" + width;
        File file = new File(Environment.getExternalStorageDirectory() + File.separator + fileName);

        // An existing file is not reused: snapshotFile keeps its old value, as it also does when
        // createNewFile throws.
        if (!file.exists()) {
            try {
                file.createNewFile();
                snapshotFile = file;
            } catch (IOException e) {
                e.printStackTrace();
            }
        }

    }

    public void writeFile(File file, byte[] bytes) {
        // Only the first call with a non-null file writes; the count rises before the write, so a
        // failed write still uses up that one chance.
        if (file == null || writeCount == 1) {
            return;
        }
        writeCount++;
        BufferedOutputStream os = null;
        FileOutputStream fos = null;
        try {
            // Opened without append, so the file is truncated and ends up holding exactly the
            // given bytes.
            fos = new FileOutputStream(file);
            os = new BufferedOutputStream(fos);
            os.write(bytes);
            os.flush();
        } catch (FileNotFoundException e) {
            e.printStackTrace();
        } catch (IOException e) {
            e.printStackTrace();
        } finally {
            try {
                if (os != null) {
                    os.close();
                }
                if (fos != null) {
                    fos.close();
                }
            } catch (IOException e) {
                e.printStackTrace();
            }
        }

    }


    /**
     * Enable or disable frame rendering
     *
     * @param active whether incoming frames are drawn
     */
    private void setActive(boolean active) {
        this.active = active;
    }

    private void postShowView() {
        // Visibility has to change on the main thread, while frames arrive through
        // onFigureOutFrame, which posts here for every active frame.
        Handler handler = new Handler(Looper.getMainLooper());
        handler.post(new ShowViewRunnable(this));
    }

    final void showTextureView() {
        // Skips the change when the view is already visible, so the repeated posts from each frame
        // do nothing extra.
        if (textureView != null && textureView.getVisibility() != View.VISIBLE) {
            textureView.setVisibility(View.VISIBLE);
        }
    }

    public Bitmap captureBitmap() {
        // Checked outside the lock; the lock below keeps the grab from overlapping a frame being
        // drawn in onFigureOutFrame.
        if (!isActive()) {
            return null;
        }
        Bitmap bitmap = null;
        synchronized (this) {
            // Only NORMAL projection is captured; in any other mode null is returned.
            if (projectionMode == ProjectionMode.NORMAL) {
                bitmap = ScreenshotHelper.getTextureBitmap(textureView);
            }
            return bitmap;
        }
    }

    public boolean isActive() {
        return active;
    }

    public void stopRender() {
        if (projectionMode == ProjectionMode.NORMAL) {
            if (textureView != null) {
                // Acts only on the helper under key 0, which in four-split layout exists only if
                // one of the window ids is 0.
                if (renderHelpers != null && renderHelpers.size() > 0) {
                    NormalRenderer renderHelper = renderHelpers.get(0);
                    if (renderHelper != null) {
                        renderHelper.setTimedOut(false);
                    }
                }
            }
        }
    }

    /**
     * Pause Player
     */
    public void pause() {
        setActive(false);
    }

    /**
     * Renewal player
     */
    public void resume() {
        setActive(true);
    }

    /**
     * Arms a timeout of 5000 on the single helper or on every split helper, using whatever
     * listener setTimeOutListener stored at this moment, so set that listener first.
     */
    public void enableTimeOut() {
        if (projectionMode == ProjectionMode.NORMAL) {
            if (splitMode == LayoutMode.SINGLE) {
                if (renderHelpers != null) {
                    NormalRenderer renderHelper = renderHelpers.get(0);
                    // In single layout this expects setupWindows to have put a helper under key 0.
                    renderHelper.setFrameTimeOutListener(timeOutListener);
                    renderHelper.scheduleTimeout(5000);
                }
            } else if (splitMode == LayoutMode.FOUR_SPLIT) {

                if (renderHelpers != null) {
                    Collection<NormalRenderer> renderHelpers = this.renderHelpers.values();
                    for (NormalRenderer renderHelper : renderHelpers) {
                        renderHelper.setFrameTimeOutListener(timeOutListener);
                        renderHelper.scheduleTimeout(5000);
                    }
                }
            }
        }
    }

    /**
     * Unlike enableTimeOut, this runs in any projection mode; it detaches the listener first, so
     * the rescheduled 8000 timeout reports to no listener.
     */
    public void disableTimeOut() {

        if (splitMode == LayoutMode.SINGLE) {
            if (renderHelpers != null) {
                NormalRenderer renderHelper = renderHelpers.get(0);
                renderHelper.setFrameTimeOutListener(null);
                renderHelper.scheduleTimeout(8000);
            }
        } else if (splitMode == LayoutMode.FOUR_SPLIT) {

            if (renderHelpers != null) {
                Collection<NormalRenderer> renderHelpers = this.renderHelpers.values();
                for (NormalRenderer renderHelper : renderHelpers) {
                    renderHelper.setFrameTimeOutListener(null);
                    renderHelper.scheduleTimeout(8000);


                }
            }
        }
    }

    @RequiresApi(api = Build.VERSION_CODES.ICE_CREAM_SANDWICH)
    @Override
    public void onFigureOutFrame(String virtualDeviceId, int frameIndex, int frameType, int bufferSize, ByteBuffer frameData, long stamp, int width, int height) {
        // Shares the instance lock with release and captureBitmap, so a frame is never drawn while
        // the helpers are being released.
        synchronized (this) {
            if (isActive()) {
                postShowView();

                // The frame index is passed on as the window id; drawFrame matches it against the
                // helpers' player ids.
                renderFrame(frameIndex, width, height, frameData);

            }

        }
    }

    @RequiresApi(api = Build.VERSION_CODES.ICE_CREAM_SANDWICH)
    private void attachTextureListener(TextureView textureView) {
        // An existing VelravikTextureViewListener is left in place and textureListener stays null,
        // so setupWindows then registers no size listeners.
        if (textureView.getSurfaceTextureListener() == null) {
            // Kept in textureListener so setupWindows can register each helper for window size
            // changes.
            textureListener = new VelravikTextureViewListener(this);
            textureView.setSurfaceTextureListener(textureListener);
        } else if (textureView.getSurfaceTextureListener() != null &&
                !(textureView.getSurfaceTextureListener() instanceof VelravikTextureViewListener)) {
            if (textureView.getSurfaceTextureListener() instanceof VelravikTextureViewListener) {
                textureListener = (VelravikTextureViewListener) textureView.getSurfaceTextureListener();
            } else {
                textureListener = new VelravikTextureViewListener(this);
                textureView.setSurfaceTextureListener(textureListener);
            }

        }
    }

    @RequiresApi(api = Build.VERSION_CODES.ICE_CREAM_SANDWICH)
    private void detachTextureListener(TextureView textureView) {
        // Clears both the view's listener and the field, so setupWindows registers no size
        // listeners until another attach.
        if (textureView != null) {
            textureView.setSurfaceTextureListener(null);
            textureListener = null;
        }

    }

    public DisplayMode getDisplayMode() {
        return displayMode;
    }

    /**
     * Create render
     *
     * @param windowIds windowId
     */
    private void setupWindows(int[] windowIds) {
        // The parameter serves only this null check; the body reads the windowIds field.
        if (windowIds == null) {
            return;
        }
        if (splitMode == LayoutMode.SINGLE) {//Single-screen rendering
            // Old helpers are only dropped from the map here; release is what calls helper.release
            // on them.
            if (renderHelpers != null) {
                renderHelpers.clear();
            } else {
                renderHelpers = new ConcurrentHashMap<>();
            }
            NormalRenderer helper = new NormalRenderer(textureView, false);
            helper.setRegion(RenderRegion.FULL);
            helper.setStateListener(stateListener);
            // Stored under key 0 but carrying the real first id, which drawFrame checks: with ids
            // {7}, frames with index 7 are drawn and index 3 is dropped.
            helper.setPlayerId(this.windowIds[0]);

            // Only the single-layout helper receives the gesture render callback; split helpers
            // never get one.
            helper.setEngineListener(renderCallback);

            // Removing earlier registrations stops helpers from a previous layout from still
            // receiving size changes.
            if (textureListener != null) {
                textureListener.removeAll();
                textureListener.addOnWindowSizeChangeListener(helper);
            }
            renderHelpers.put(0, helper);

        } else if (splitMode == LayoutMode.FOUR_SPLIT) {//Standard split

            if (renderHelpers != null) {
                renderHelpers.clear();
            } else {
                renderHelpers = new ConcurrentHashMap<>();
            }
            // setWindowIds picks this layout for any count above one, so two or three ids end here
            // with an exception, after the map was already cleared.
            if (this.windowIds.length != 4) {
                throw new IllegalArgumentException("Only support four split");
            }
            if (textureListener != null) {
                textureListener.removeAll();
            }


            // Id order sets the quadrant: {10,11,12,13} puts 10 top-left, 11 top-right, 12
            // bottom-left and 13 bottom-right, each keyed by its own id.
            for (int i = 0; i < 4; i++) {
                int windowId = this.windowIds[i];
                NormalRenderer helper = new NormalRenderer(textureView, true);
                helper.setStateListener(stateListener);
                switch (i) {
                    case 0:
                        helper.setRegion(RenderRegion.TOP_LEFT);
                        break;
                    case 1:
                        helper.setRegion(RenderRegion.TOP_RIGHT);
                        break;
                    case 2:
                        helper.setRegion(RenderRegion.BOTTOM_LEFT);
                        break;
                    case 3:
                        helper.setRegion(RenderRegion.BOTTOM_RIGHT);
                        break;
                    default:
                        break;
                }
                helper.setPlayerId(windowId);
                if (textureListener != null) {
                    textureListener.addOnWindowSizeChangeListener(helper);
                }
                renderHelpers.put(windowId, helper);
            }

        }

    }

    @RequiresApi(api = Build.VERSION_CODES.ICE_CREAM_SANDWICH)
    public VideoPlayer(Context context, TextureView textureView) {
        this.context = context;
        this.textureView = textureView;
        attachTextureListener(this.textureView);

    }

    /**
     * Replaces any earlier holder callback instead of adding a second one, and asks for an
     * RGBA_8888 surface.
     */
    private void attachSurfaceCallback(VelravikGlSurfaceView surfaceView) {
        if (surfaceView == null || surfaceView.getHolder() == null) {
            return;
        }
        if (this.surfaceCallback != null) {
            surfaceView.getHolder().removeCallback(this.surfaceCallback);
        }
        this.surfaceCallback = new VelravikSuraceHolderCallback();

        surfaceView.getHolder().addCallback(this.surfaceCallback);
        surfaceView.getHolder().setFormat(PixelFormat.RGBA_8888);

    }

    /**
     * Call this after setProjectionMode, setStateListener and setRenderCallback, because the
     * helpers copy those values when they are built here and later changes do not reach them; at
     * least one id is needed, since single layout reads ids[0].
     */
    public void setWindowIds(int... ids) {
        this.windowIds = ids;
        if (this.windowIds.length > 1) {
            this.splitMode = LayoutMode.FOUR_SPLIT;
        } else {
            this.splitMode = LayoutMode.SINGLE;
        }
        if (projectionMode == ProjectionMode.NORMAL) {
            setupWindows(this.windowIds);
        }
        // The player is activated even when no helpers were built, in which case drawFrame drops
        // every frame.
        setActive(true);
    }

    @RequiresApi(api = Build.VERSION_CODES.ICE_CREAM_SANDWICH)
    public VideoPlayer(Context context, TextureView textureView, VelravikGlSurfaceView surfaceView) {
        this.context = context;
        this.textureView = textureView;
        attachTextureListener(this.textureView);
        if (surfaceView != null) {
            surfaceView.setVisibility(View.GONE);
        }

    }

    public void releaseAll(boolean shouldKillProcess) {
        release(shouldKillProcess, true);
    }

    /**
     * Release Player
     */
    public void release(boolean shouldKill, boolean shouldReset) {
        synchronized (this) {
            // Deactivating inside the lock stops further drawing before the helpers are released.
            setActive(false);
            // Helpers are released only while projection is NORMAL; after switching away, they
            // stay in the map.
            if (projectionMode == ProjectionMode.NORMAL) {
                if (renderHelpers != null) {
                    Collection<NormalRenderer> helpers = renderHelpers.values();
                    for (NormalRenderer helper : helpers) {
                        helper.release();
                        // clearCanvas runs after release on each helper, and only on reset;
                        // releaseAll always asks for reset.
                        if (shouldReset) {
                            helper.clearCanvas();
                        }
                    }
                    renderHelpers.clear();
                    // With the map null, drawFrame, the timeout methods, saveScreenshot and
                    // moveLens skip their work until setWindowIds builds new helpers.
                    renderHelpers = null;
                }
            }
        }
    }

    public void reset() {
    }

    public void setRenderCallback(TargetGestureHelper.ChangeListener renderCallback) {
        this.renderCallback = renderCallback;
    }

    public void saveScreenshot(String localPath, boolean shouldNotifyOnSuccess, boolean shouldNotifyOnFailure) {
        LogUtil.s("Often watch position", "Click the screenshot screenShot ");
        boolean isSuccessful = false;
        if (projectionMode == ProjectionMode.NORMAL && textureView != null) {
            if (renderHelpers != null && renderHelpers.size() > 0) {
                // Capture goes through the helper under key 0, which does the writing;
                // isSuccessful only means the request was handed to it.
                NormalRenderer helper = renderHelpers.get(0);
                if (helper != null) {
                    ScreenshotHelper.captureRenderHelper(helper, localPath, shouldNotifyOnSuccess, shouldNotifyOnFailure);
                    isSuccessful = true;
                }
                LogUtil.s("Often watch position", "Click the screenshot screenShot mRenderHelperMap != null ");
            }

        }
        // Reached when projection is not NORMAL, there is no view, or there is no helper under key 0.
        if (!isSuccessful && shouldNotifyOnFailure) {
            ScreenshotHelper.notifyScreenshotFailure(6);
        }
    }


    private void renderFrame(int windowId, int width, int height, ByteBuffer data) {
        if (projectionMode == ProjectionMode.NORMAL) {
            drawFrame(windowId, width, height, data);
        }
    }

    public String getFilePath() {
        return filePath;
    }

    private void drawFrame(int windowId, int width, int height, ByteBuffer data) {
        if (renderHelpers == null) {
            return;
        }

        NormalRenderer helper = null;
        // Single layout looks up key 0, while split layout looks up the frame's window id
        // directly.
        if (splitMode == LayoutMode.SINGLE) {
            helper = renderHelpers.get(0);
        } else {
            helper = renderHelpers.get(windowId);
        }
        if (helper == null) {
            return;
        }
        // Matters in single layout, where key 0 holds a helper whose player id can differ from the
        // frame's id.
        if (helper.getPlayerId() != windowId) {
            return;
        }
        // The size is sent with every frame, so a change of resolution applies on the next draw.
        helper.setVideoSize(width, height);
        helper.renderFrame(data);
    }


    public void setStateListener(OnPlayerStateChangeListener stateListener) {
        this.stateListener = stateListener;
    }

    public void setTimeOutListener(OnFrameTimeOutListener listener) {
        this.timeOutListener = listener;
    }

    public void setProjectionMode(ProjectionMode mode) {
        // Takes effect at once for drawing, capture and timeouts, but helpers are only built or
        // dropped by setWindowIds and release.
        projectionMode = mode;
    }

    public synchronized boolean updateFilePath(boolean result, String path) {
        // result is ignored; the path is stored and true is returned in every case.
        filePath = path;
        return true;
    }

    public void setFilePath(String filePath) {
        this.filePath = filePath;
    }


    public void onSurfaceState(boolean created) {
        // Without a callback from setSurfaceCallback, the surface state is dropped.
        if (surfaceStateCallback != null) {
            surfaceStateCallback.onSurfaceState(created);
        }
    }

    public void setSurfaceCallback(com.velravik.player.video.SurfaceCallback callback) {
        this.surfaceStateCallback = callback;
    }

    public synchronized void moveLens(boolean moveDisabled, PointF curPoint, PointF tempPoint, float scaleFactor) {
        // Zoom and pan apply only in single layout; in four-split layout the call does nothing.
        if (renderHelpers != null && splitMode == LayoutMode.SINGLE) {
            NormalRenderer helper = renderHelpers.get(0);
            if (helper != null) {
                helper.applyZoom(moveDisabled, curPoint, tempPoint, scaleFactor);
            }
        }
    }

}
