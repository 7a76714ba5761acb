/*
 * Draws planar YUV video frames into a GL surface through ShaderProgram, with panning, zoom and
 * screenshot capture. Frames arrive either through pushFrame, which queues them for a background
 * FrameRenderThread that copies the Y, U and V planes into shared buffers, or through
 * pushYuvFrame, which copies stride-padded planes straight into those buffers. Both paths call
 * setVideoSize first when a frame of a new size arrives. onDrawFrame runs on the GL thread and
 * uploads and draws the buffers while holding the same lock as the writers, so it does not see a
 * partly copied frame. A pending screenshot or clear request takes over one draw call in place of
 * rendering, and reset stops the worker thread and drops the buffers so the next frame resizes
 * everything.
 */
package com.velravik.video.view.opengl;

import app.player.ProjectionMode;
import app.screenshot.ScreenshotHelper;

import android.graphics.Bitmap;
import android.opengl.GLES20;
import android.os.Build;
import android.os.Environment;
import android.view.Surface;
import android.view.SurfaceView;

import com.velravik.sdk.device.constant.DeviceType;
import com.velravik.sdk.utils.LogUtil;

import java.io.ByteArrayOutputStream;
import java.io.File;
import java.io.FileNotFoundException;
import java.io.FileOutputStream;
import java.io.IOException;
import java.lang.ref.WeakReference;
import java.nio.ByteBuffer;
import java.nio.IntBuffer;
import java.util.concurrent.BlockingQueue;
import java.util.concurrent.LinkedBlockingQueue;

import javax.microedition.khronos.egl.EGLConfig;
import javax.microedition.khronos.opengles.GL10;

public class YuvGlRenderer implements YuvRenderer {

    private final String tag = YuvGlRenderer.class.getSimpleName();
    // y分量 buffer
    private ByteBuffer yBuffer;
    // u分量 buffer
    private ByteBuffer uBuffer;
    // v分量 buffer
    private ByteBuffer vBuffer;

    /**
     * Pixels subtracted from the viewport x and added to its width in onDrawFrame and
     * onSurfaceChanged; setDeviceType sets the value.
     */
    private int deviceOffset = 0;

    /**
     * Staging arrays that setVideoSize sizes along with the plane buffers; the render thread
     * copies each queued frame through them.
     */
    private byte[] yBytes;
    private byte[] uBytes;
    private byte[] vBytes;

    private ShaderProgram program = new ShaderProgram(0);

    /**
     * -1 means no frame size is known yet, so the first pushed frame always differs and triggers
     * setVideoSize; reset restores -1.
     */
    private int videoWidth = -1;
    private int videoHeight = -1;
    //SurfaceView的长、宽
    private int surfaceWidth = 1024;
    private int surfaceHeight = 1280;

    /**
     * Holds at most 10 pending frames; pushFrame uses offer, so a frame pushed while 10 are
     * waiting is dropped rather than blocking the caller.
     */
    private BlockingQueue<FrameData> frameQueue = new LinkedBlockingQueue<FrameData>(10);

    /**
     * Guards the three plane buffers while the render thread or pushYuvFrame fills them and
     * onDrawFrame reads them, and guards the resize in pushFrame.
     */
    private Object lock = new Object();
    /**
     * Set by requestClear and consumed by the next onDrawFrame, which then skips drawing video
     * once.
     */
    private volatile boolean clearRequested = false;

    /**
     * Loop condition of FrameRenderThread; reset clears it, and pushFrame and pushYuvFrame set it
     * again before starting a new thread.
     */
    private volatile boolean running = true;

    private SurfaceListener surfaceListener = null;

    /**
     * Checked at the start of onDrawFrame; ScreenshotSaver sets it again when the encoded image is
     * too small, so the next draw retries.
     */
    private volatile boolean screenshotRequested = false;
    private ScreenshotHelper.PathListener saveCallback;

    private SurfaceView surfaceView;

    /**
     * Multiply the surface size to give the viewport size in onDrawFrame.
     */
    private float zoomX = 1f;
    private float zoomY = 1f;
    private int viewX = 0;
    private int viewY = 0;

    /**
     * translateX/Y hold the accumulated drag offset and panX/Y the offset derived from zoom and
     * focus; getViewX/getViewY add the two.
     */
    float translateX;
    float translateY;
    float panX;
    float panY;

    private String screenshotPath;
    private boolean pngFormat;
    /**
     * Set from requestClear; when true a clear request clears to transparent black, and when false
     * it skips the glClear call.
     */
    private boolean clearTransparent = true;

    private FrameRenderThread renderThread = null;
    /**
     * Set by the render thread after it copies a frame, and only while it holds a live view
     * reference; setZoomAndFocus calls requestRender only once this is true.
     */
    private boolean needsRedraw = false;

    /**
     * Runs off the GL thread. It converts the pixels read by glReadPixels into a Bitmap and
     * encodes it as PNG or JPEG at quality 100, then writes it to filePath only if the encoding
     * exceeds 10 KB.
     */
    class ScreenshotSaver implements Runnable {

        private IntBuffer pixelBuffer;
        private int width;
        private int height;
        private int[] sourcePixels;
        private int[] convertedPixels;
        private String filePath;
        private boolean png;

        public ScreenshotSaver(IntBuffer pixBuf, int width, int height, int[]
                pixels, int[] converted, String filePath, boolean png) {
            this.pixelBuffer = pixBuf;
            this.width = width;
            this.height = height;
            this.sourcePixels = pixels;
            this.convertedPixels = converted;
            this.filePath = filePath;
            this.png = png;
        }

        @Override
        public void run() {
            long convertStart = System.currentTimeMillis();
            for (int y = 0; y < height; y++)
                for (int x = 0; x < width; x++) {
                    // Example: for 0xFF112233 the kept bits give 0xFF002200, the shifted-left byte
                    // gives 0x330000 and the shifted-right byte gives 0x11, so the result is
                    // 0xFF332211. The flip is needed because glReadPixels returns the bottom row
                    // first.
                    int pixel = sourcePixels[y * width + x];
                    // The alpha and green channels' positions are preserved while the red and blue
                    // are swapped; rows are flipped vertically.
                    convertedPixels[(height - y - 1) * width + x]
                            = (pixel & ~0xff00ff) | ((pixel << 16) & 0xff0000) |
                            ((pixel >> 16) & 0xff);
                }
            long convertEnd = System.currentTimeMillis();
            long bitmapStart = System.currentTimeMillis();
            Bitmap bitmap = Bitmap.createBitmap(convertedPixels, width, height, Bitmap.Config.ARGB_8888);
            long bitmapEnd = System.currentTimeMillis();
            FileOutputStream fos = null;
            ByteArrayOutputStream bytes = null;
            try {
                // A null path skips encoding, so neither the file nor the callback is produced.
                if (filePath != null) {
                    fos = new FileOutputStream(filePath);
                    bytes = new ByteArrayOutputStream();

                    if (bitmap != null) {
                        if (png) {
                            bitmap.compress(Bitmap.CompressFormat.PNG, 100, bytes);
                        } else {
                            bitmap.compress(Bitmap.CompressFormat.JPEG, 100, bytes);
                        }
                        long compressEnd = System.currentTimeMillis();
                        // 图片过小时视为无效画面，下一帧重新截图
                        if (bytes.toByteArray().length > 10 * 1024) {
                            bytes.writeTo(fos);
                            if (saveCallback != null)
                                saveCallback.onPath(filePath);
                            long saveEnd = System.currentTimeMillis();
                        } else {
                            // Reuses screenshotPath and pngFormat on the retry; if clearFrame ran
                            // meanwhile, the path is null and the retry saves nothing.
                            screenshotRequested = true;
                            requestRender();
                        }
                    }
                }
            } catch (FileNotFoundException e) {
                e.printStackTrace();
            } catch (IOException e) {
                e.printStackTrace();
            } finally {
                if (fos != null) {
                    try {
                        fos.close();
                    } catch (IOException e) {
                        e.printStackTrace();
                    }
                }
                if (bytes != null) {
                    try {
                        bytes.close();
                    } catch (IOException e) {
                        e.printStackTrace();
                    }
                }
            }

            // Recycled after both streams are closed, whether or not the file was written.
            bitmap.recycle();
        }
    }

    /**
     * YUV数据帧队列中的一帧数据.
     */
    class FrameData {

        public ByteBuffer data;

        /**
         * ByteBuffer.wrap shares the whole backing array from index 0 rather than copying it. The
         * caller's position is therefore ignored, and later writes to that array change the queued
         * frame. array() throws for direct or read-only buffers.
         */
        public FrameData(ByteBuffer data) {
            this.data = ByteBuffer.wrap(data.array());
        }

    }

    /**
     * fetch frames from frame queue, and copy the [Y, U, V] planes into the render buffers
     */
    class FrameRenderThread extends Thread {

        /**
         * The thread reads this only to decide whether to set needsRedraw.
         */
        private WeakReference<VelravikGlSurfaceView> viewRef;
        private FrameData currentFrame;

        public FrameRenderThread(VelravikGlSurfaceView dataView) {
            this.viewRef = new WeakReference<VelravikGlSurfaceView>(dataView);
        }

        @Override
        public void run() {
            while (running) {
                try {
                    // take blocks until a frame arrives; reset interrupts the thread, which lands
                    // in the catch and leaves the loop.
                    currentFrame = frameQueue.take();
                    if (currentFrame == null) {
                        continue;
                    }
                } catch (final InterruptedException ex) {
                    System.gc();
                    break;
                }

                synchronized (lock) {
                    // The planes are null after reset; a frame taken then is discarded.
                    if (yBuffer != null && uBuffer != null && vBuffer != null) {
                        yBuffer.clear();
                        uBuffer.clear();
                        vBuffer.clear();

                        // The frame must hold Y, then U, then V back to back. For example,
                        // 1280×720 needs 921,600 + 2×230,400 = 1,382,400 bytes.
                        currentFrame.data.position(0);
                        currentFrame.data.get(yBytes, 0, yBytes.length);
                        currentFrame.data.get(uBytes, 0, uBytes.length);
                        currentFrame.data.get(vBytes, 0, vBytes.length);

                        currentFrame.data.position(0);
                        // The puts leave the buffer positions at their ends; onDrawFrame rewinds
                        // them before uploading.
                        yBuffer.put(yBytes, 0, yBytes.length);
                        uBuffer.put(uBytes, 0, uBytes.length);
                        vBuffer.put(vBytes, 0, vBytes.length);
                    }
                    if (viewRef != null && viewRef.get() != null && !needsRedraw) {
                        needsRedraw = true;
                    }
                }

            }
        }
    }

    public YuvGlRenderer(SurfaceView holderView) {
    }

    @Override
    public Surface getSurface() {
        return null;
    }

    @Override
    public void release() {

    }

    @Override
    public void requestRender() {
    }

    @Override
    public void onDrawFrame(GL10 gl) {
        // Creates the shader program lazily if onSurfaceCreated has not already done so.
        if (!program.isCreated()) {
            program.create();
        }
        // Reads back the whole surface, for example 1024×1280 = 1,310,720 pixels into each of two
        // int arrays. It then hands encoding to a new thread and returns without drawing on this
        // call.
        if (screenshotRequested) {
            screenshotRequested = false;
            int screenshotSize = surfaceWidth * surfaceHeight;
            int bitmapSource[] = new int[screenshotSize];
            int bitmapResult[] = new int[screenshotSize];

            IntBuffer pixelBuffer = IntBuffer.wrap(bitmapSource);
            pixelBuffer.position(0);
            // Pixels come back as RGBA bytes starting at the bottom row, which ScreenshotSaver
            // reorders and flips.
            GLES20.glReadPixels(0, 0, surfaceWidth, surfaceHeight, GLES20.GL_RGBA, GLES20
                    .GL_UNSIGNED_BYTE, pixelBuffer);
            new Thread(new ScreenshotSaver(pixelBuffer, surfaceWidth, surfaceHeight, bitmapSource,
                    bitmapResult, screenshotPath, pngFormat)).start();
            return;
        }

        synchronized (lock) {
            // A clear request uses up one draw call and returns without drawing video, even if the
            // planes are filled.
            if (clearRequested) {
                if (clearTransparent) {
                    GLES20.glClearColor(0.0f, 0.0f, 0.0f, 0.0f);
                    GLES20.glClear(GLES20.GL_COLOR_BUFFER_BIT);
                }
                clearRequested = false;
                return;
            }

            if (this.yBuffer == null || this.uBuffer == null || this.vBuffer == null) {
                return;
            }

            // getViewX and getViewY also cache the sums in the viewX and viewY fields; these
            // locals shadow the fields.
            int viewX = getViewX();
            int viewY = getViewY();

            // Example: zoom 1, device offset 12, a 1024×1280 surface and no pan give the viewport
            // (-12, 0, 1036, 1281).
            GLES20.glViewport(viewX - deviceOffset, viewY, (int) (zoomX * surfaceWidth) + deviceOffset, (int) (zoomY * surfaceHeight) + 1);

            // Rewinds the buffers because the writers' puts left the positions at the end, so the
            // upload reads from the start.
            this.yBuffer.position(0);
            this.uBuffer.position(0);
            this.vBuffer.position(0);
            program.uploadFrame(yBuffer, uBuffer, vBuffer, videoWidth, videoHeight);

            GLES20.glClearColor(0.0f, 0.0f, 0.0f, 1.0f);
            GLES20.glClear(GLES20.GL_COLOR_BUFFER_BIT);

            program.draw();
        }

    }

    @Override
    public void onSurfaceChanged(GL10 gl10, int width, int height) {
        LogUtil.d("SurfaceChanged", "width: " + width + "  height:" + height);
        // On Lollipop and newer the viewport gets the same device-offset shift as in onDrawFrame;
        // older versions use the plain surface rectangle.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.LOLLIPOP) {
            GLES20.glViewport(-deviceOffset, 0, width + deviceOffset, height);
        } else {
            GLES20.glViewport(0, 0, width, height);
        }
        program.setSize(width, height);
        // The stored size feeds later setVideoSize ratios, screenshot dimensions and the zoom pan.
        surfaceHeight = height;
        surfaceWidth = width;
        if (this.surfaceListener != null) {
            surfaceListener.onSurfaceSizeChanged(width, height);
        }
        requestRender();
    }

    @Override
    public void onSurfaceCreated(GL10 gl, EGLConfig config) {
        // Runs once the GL context exists; onDrawFrame repeats the same check.
        if (!program.isCreated()) {
            program.create();
        }
        if (this.surfaceListener != null) {
            surfaceListener.onSurfaceReady();
        }
    }

    public void setScale(float v) {
        program.setScale(v);
    }

    @Override
    public String getScreenshotPath() {
        return null;
    }

    @Override
    public void setVideoSize(int width, int height) {
        // Non-positive sizes are ignored, leaving the vertices and buffers unchanged.
        if (width <= 0 || height <= 0) {
            return;
        }

        if (surfaceWidth > 0 && surfaceHeight > 0) {
            // 按视频与画面的宽高比缩放顶点坐标
            float videoRatio = height * 1.0f / width;
            // Exact float equality keeps DEFAULT_VERTICES. Example: a 1024×1280 surface gives 1.25
            // and a 1920×1080 video gives 0.5625, so widthScale ≈ 2.22 and the quad spans x ±2.22
            // with y at ±1; a relatively taller video stretches y instead.
            if (videoRatio == (surfaceHeight * 1.0f / surfaceWidth)) {
                program.setVertices(ShaderProgram.DEFAULT_VERTICES);
            } else if (videoRatio < (surfaceHeight * 1.0f / surfaceWidth)) {
                float widthScale = (surfaceHeight * 1.0f / surfaceWidth) / videoRatio;
                program.setVertices(new float[]{-widthScale, -1f, widthScale, -1f, -widthScale, 1f, widthScale, 1f});
            } else {
                float heightScale = videoRatio / (surfaceHeight * 1.0f / surfaceWidth);
                program.setVertices(new float[]{-1f, -heightScale, 1f, -heightScale, -1f, heightScale, 1f, heightScale});
            }
        }

        // Buffers are reallocated only when the dimensions change, so repeating a size only
        // updates the vertices.
        if (width != videoWidth || height != videoHeight) {
            videoWidth = width;
            videoHeight = height;

            // These are 4:2:0 sizes, with U and V each a quarter of Y. For example, 1920×1080
            // gives 2,073,600 and 518,400 bytes; integer division drops the remainder for odd
            // sizes.
            int yFrameSize = width * height;
            int uvFrameSize = yFrameSize / 4;

            synchronized (this) {
                if (yBuffer != null) {
                    yBuffer.clear();
                    yBuffer = null;
                }
                if (uBuffer != null) {
                    uBuffer.clear();
                    uBuffer = null;
                }
                if (vBuffer != null) {
                    vBuffer.clear();
                    vBuffer = null;
                }
                //长宽发生变化，oom错误过来了，来充值释放下
                try {
                    yBuffer = ByteBuffer.allocate(yFrameSize);
                    uBuffer = ByteBuffer.allocate(uvFrameSize);
                    vBuffer = ByteBuffer.allocate(uvFrameSize);
                } catch (Throwable t) {
                    System.gc();
                    yBuffer = ByteBuffer.allocate(yFrameSize);
                    uBuffer = ByteBuffer.allocate(uvFrameSize);
                    vBuffer = ByteBuffer.allocate(uvFrameSize);
                } finally {
                    // Staging arrays match the new plane sizes, so each bulk get in the render
                    // thread reads exactly one plane.
                    yBytes = new byte[yFrameSize];
                    uBytes = new byte[uvFrameSize];
                    vBytes = new byte[uvFrameSize];
                }
            }
        }
        System.gc();
    }

    @Override
    public void setSaveCallback(ScreenshotHelper.PathListener callback) {
        saveCallback = callback;
    }

    /**
     * 在下一次绘制时将当前画面截图保存
     *
     * @param path       存放路径
     * @param pngFormat  是否保存为PNG
     * @param fullScreen 是否全屏
     */
    @Override
    public void takeScreenshot(String path, boolean pngFormat, boolean fullScreen) {
        // Path and format stay in fields until ScreenshotSaver runs, so a retry after a too-small
        // image reuses them.
        screenshotPath = path;
        this.pngFormat = pngFormat;
        screenshotRequested = true;
        requestRender();
    }

    @Override
    public void pushFrame(ByteBuffer buffer, int width, int height) {
        // The size check runs outside the lock, while the resize, the restart flag and the thread
        // start run under it. A new thread starts only when none is recorded.
        if (width != videoWidth || height != videoHeight) {
            synchronized (lock) {
                setVideoSize(width, height);
                running = true;       //restart a new play stream
                if (this.renderThread == null) {
                    this.renderThread = new FrameRenderThread(null);
                    this.renderThread.start();
                }
            }
        }
        // offer returns false when 10 frames are already waiting, and the new frame is then lost.
        this.frameQueue.offer(new FrameData(buffer));
    }

    @Override
    public void pushYuvFrame(byte[] yBuf, byte[] uBuf, byte[] vBuf, int yRowSize, int uvRowSize,
                             int width, int height) {
        // Copies straight into the plane buffers and bypasses the queue. Rows are read by their
        // row size, so padding past the width is skipped.
        synchronized (this.lock) {
            // Resizing inside the same lock as the copy keeps onDrawFrame from seeing new buffers
            // partly filled.
            if (width != this.videoWidth || height != this.videoHeight) {
                setVideoSize(width, height);
                running = true;       //restart a new play stream
                if (this.renderThread == null) {
                    this.renderThread = new FrameRenderThread(null);
                    this.renderThread.start();
                }
            }
            this.yBuffer.clear();
            this.uBuffer.clear();
            this.vBuffer.clear();

            // Example: width 1280 with yRowSize 1344 copies 1280 bytes from offsets 0, 1344, 2688
            // and so on, skipping 64 padding bytes per row.
            for (int row = 0; row < height; row++) {
                yBuffer.put(yBuf, row * yRowSize, width);
            }
            // The chroma planes have half the rows and half the columns, each row starting at
            // row*uvRowSize; U and V share one stride.
            for (int row = 0; row < height / 2; row++) {
                uBuffer.put(uBuf, row * uvRowSize, width / 2);
                vBuffer.put(vBuf, row * uvRowSize, width / 2);
            }
        }
    }

    private void saveYuvFile(ByteBuffer y, int width, int height) {
        final File dir = new File(Environment.getExternalStorageDirectory().getAbsoluteFile() + File.separator + "yuv_" + width + "_" + height);
        if (dir.exists()) {
            return;
        }
        try {
            dir.createNewFile();
        } catch (IOException e) {
            e.printStackTrace();
        }
        FileOutputStream out = null;
        try {
            byte[] datas = y.array();
            out = new FileOutputStream(dir);
            out.write(datas);
            out.flush();
            out.close();
        } catch (FileNotFoundException e) {
            e.printStackTrace();
        } catch (IOException e) {
            e.printStackTrace();
        }
    }

    @Override
    public void setZoomAndFocus(float focusX, float focusY, float zoomX, float zoomY) {
        this.zoomX = zoomX;
        this.zoomY = zoomY;
        this.focusX = focusX;
        this.focusY = focusY;

        // Example: zoom 2 on a 1024-wide surface with focusX 0.5 gives panX = -512. The 2048-wide
        // viewport then starts half a surface to the left, and the focus point stays in place; the
        // cast truncates toward zero.
        panX = (int) -((this.zoomX - 1) * surfaceWidth * focusX);
        panY = (int) -((this.zoomY - 1) * surfaceHeight * focusY);

        if (this.needsRedraw) {
            requestRender();
        }
    }

    float focusX = 0;
    float focusY = 0;

    @Override
    public void clearFrame(boolean blackScreen) {
        // reset(true) stops the worker thread, drops the planes and empties the queue, so the next
        // frame reallocates at its own size. The clear request blanks the next draw, and any
        // pending screenshot is cancelled.
        reset(true);
        requestClear(blackScreen);
        requestClear(blackScreen);
        screenshotRequested = false;
        screenshotPath = null;
    }

    @Override
    public void requestClear(boolean blackScreen) {
        // Both flags are read under the lock in onDrawFrame; this call does not start a draw
        // itself.
        clearRequested = true;
        clearTransparent = blackScreen;
    }

    @Override
    public void reset(boolean clearFrameQueue) {
        if (clearFrameQueue) {
            // Only a reset while running drops the buffers; the sizes return to -1, so the next
            // pushed frame goes through setVideoSize again.
            if (running) {
                synchronized (lock) {
                    running = false;        // make the thread be killed
                    yBuffer = null;
                    uBuffer = null;
                    vBuffer = null;
                    videoWidth = -1;
                    videoHeight = -1;
                }
            }

            if (this.renderThread != null) {
                // The interrupt wakes the thread from take, so it exits even if no more frames
                // arrive; clearing running alone would leave it blocked.
                this.renderThread.interrupt();
                this.renderThread = null;
            }

            if (this.frameQueue != null) {
                this.frameQueue.clear();
            }
        }
    }

    @Override
    public void setTranslation(final float x, final float y) {
        translateX = x;
        translateY = y;
    }

    @Override
    public float getTranslateX() {
        return translateX;
    }

    @Override
    public float getTranslateY() {
        return translateY;
    }

    @Override
    public int getViewX() {
        // Truncates the sum to whole pixels and caches it in viewX.
        viewX = (int) (panX + translateX);
        return viewX;
    }

    @Override
    public int getViewY() {
        viewY = (int) (panY + translateY);
        return viewY;
    }

    @Override
    public void setDeviceType(DeviceType deviceType) {
        // IPC and RING get 12; every other type, including null, gets 7.
        if (deviceType == DeviceType.IPC || deviceType == DeviceType.RING) {
            deviceOffset = 12;
        } else {
            deviceOffset = 7;
        }
    }

    @Override
    public void translate(float dx, float dy) {
        // Adds to the current offset, unlike setTranslation, which replaces it; the next getViewX
        // or getViewY picks up the change.
        translateX = translateX + dx;
        translateY = translateY + dy;
        requestRender();
    }

    @Override
    public void setRenderConfig(ProjectionMode projectionMode) {

    }

    @Override
    public int getRotation() {
        return 0;
    }

    @Override
    public void setDisplayMode(int displayMode) {
    }
}
