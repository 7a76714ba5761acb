/*
 * Contract for a GLSurfaceView renderer of YUV video. Callers set the video size, push frames as
 * one buffer or as separate planes with row strides, adjust pan and zoom, clear the picture, and
 * request screenshots reported through a path callback.
 */
package com.velravik.video.view.opengl;

import app.player.ProjectionMode;
import app.screenshot.ScreenshotHelper;

import android.opengl.GLSurfaceView;
import android.view.Surface;

import com.velravik.sdk.device.constant.DeviceType;

import java.nio.ByteBuffer;

public interface YuvRenderer extends GLSurfaceView.Renderer {
    void setVideoSize(int width, int height);

    void setSaveCallback(final ScreenshotHelper.PathListener callback);

    // 在下一次绘制时将当前画面截图保存
    void takeScreenshot(String path, boolean pngFormat, boolean fullScreen);

    void pushFrame(ByteBuffer buffer, int w, int h);

    void reset(boolean arg0);

    /**
     * yRowSize and uvRowSize are bytes per source row, and each may exceed w or w/2 when rows are
     * padded.
     */
    void pushYuvFrame(byte[] y, byte[] u, byte[] v, int yRowSize, int uvRowSize, int w, int h);


    void setZoomAndFocus(float focusX, float focusY, float zoomX,
                         float zoomY);

    public void setTranslation(final float x, final float y);

    public float getTranslateX();

    public float getTranslateY();

    public void translate(float dx, float dy);

    void clearFrame(boolean fromStopService);

    void requestClear(boolean clearTransparent);

    public String getScreenshotPath();

    public Surface getSurface();

    public void release();

    public void requestRender();

    public void setRenderConfig(ProjectionMode projectionMode);

    int getViewX();

    int getViewY();

    void setDeviceType(DeviceType deviceType);

    public int getRotation();

    void setDisplayMode(int displayMode);
}
