/*
 * Full-screen activity for a file path. It sets up a GLSurfaceView for OpenGL ES 2.0, takes the
 * file name from the path, and tracks touch input. start() puts the path under "file_path", and
 * parseFileInfoFromIntent reads it before anything else uses filePath. Two-finger moves record the
 * pinch distance and set the pinch state. Single-pointer events go to a GestureDetector that
 * records the down and scroll points. init() starts a background HandlerThread once per instance.
 * onDestroy clears active and quits that thread's looper.
 */
package com.zendanor.video.localfile;

import android.content.Context;
import android.content.Intent;
import android.content.res.Configuration;
import android.graphics.Bitmap;
import android.graphics.PointF;
import android.opengl.GLSurfaceView;
import android.os.Bundle;
import android.os.Handler;
import android.os.HandlerThread;
import android.view.GestureDetector;
import android.view.KeyEvent;
import android.view.MotionEvent;
import android.view.View;
import android.view.WindowManager;
import android.widget.ImageView;

import com.garviza.video.plugin.R;
import com.zendanor.video.base.context.BaseActivity;

import java.nio.ByteBuffer;

public class LocalPictureActivity extends BaseActivity implements View.OnClickListener {
    private GLSurfaceView glSurfaceView;
    private ImageView modeImage;
    private ImageView installImage;


    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_onescreen);
        getWindow().setFlags(WindowManager.LayoutParams.FLAG_FULLSCREEN,
                WindowManager.LayoutParams.FLAG_FULLSCREEN);

        // This must run before filePath is used below. A missing "file_path" extra leaves filePath
        // null, and parseFileInfoFromIntent then throws.
        parseFileInfoFromIntent();
        glSurfaceView = (GLSurfaceView) findViewById(R.id.ep_surface_first);
        modeImage = (ImageView) findViewById(R.id.fisher_mode);
        installImage = (ImageView) findViewById(R.id.fisher_install);
        modeImage.setOnClickListener(this);
        installImage.setOnClickListener(this);
        // setEGLContextClientVersion must be called before a renderer is set. It requests an
        // OpenGL ES 2.0 context.
        glSurfaceView.setEGLContextClientVersion(2);
        gestureDetector = new GestureDetector(getApplicationContext(), new GestureListener());

        if (filePath.contains("_mode_")){
            int start = filePath.indexOf("_mode_") + "_mode_".length();
            String modeStr = filePath.substring(start, start + 1);
        }


        init();
    }

    @Override
    public boolean onKeyDown(int keyCode, KeyEvent event) {
        return super.onKeyDown(keyCode, event);
    }


    @Override
    protected void onResume() {
        super.onResume();
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        active = false;
        // active is cleared before the looper quits, so a posted task that runs late returns at
        // once.
        if (handler != null && handlerThread != null) {
            handlerThread.getLooper().quit();
        }
    }


    /**
     * touchState is 0 at first, ZOOM_STATE_PINCH during a two-finger move, and ZOOM_STATE_DONE
     * once the last finger lifts after a pinch.
     */
    private int touchState;
    private static final int ZOOM_STATE_PINCH = 1;
    private static final int ZOOM_STATE_DONE = 2;
    /**
     * A value of 0 means no baseline yet. onDown resets it for each gesture, and the first
     * two-finger move sets it.
     */
    private float lastPinchDistance;
    private PointF downPoint = new PointF();
    private PointF currentPoint = new PointF();
    private GestureDetector gestureDetector;

    @Override
    public boolean onTouchEvent(MotionEvent event) {
        // ACTION_MOVE carries no pointer index bits, so comparing getAction() directly matches
        // moves with any number of pointers.
        if (event.getAction() == MotionEvent.ACTION_MOVE && event.getPointerCount() == 2) {
            touchState = ZOOM_STATE_PINCH;
            float x = event.getX(0) - event.getX(1);
            float y = event.getY(0) - event.getY(1);
            // This is the straight-line distance between the first two pointers. Fingers at (0,0)
            // and (30,40) give 50.
            float s = (float) Math.sqrt(x * x + y * y);
            // The first two-finger move of a gesture only stores the baseline distance.
            if (lastPinchDistance == 0) {
                lastPinchDistance = s;
            } else if (s - lastPinchDistance >= 10 || s - lastPinchDistance <= -10) {
            }
            return true;
        } else {
            // Only single-pointer events reach the GestureDetector, so two-finger input does not
            // trigger its scroll or tap callbacks.
            if (event.getPointerCount() < 2) {
                gestureDetector.onTouchEvent(event);
            }

            if (event.getAction() == MotionEvent.ACTION_UP) {
                if (touchState == ZOOM_STATE_PINCH) {
                    touchState = ZOOM_STATE_DONE;
                }
            }
        }
        // Every touch event is reported as consumed.
        return true;
    }

    @Override
    public boolean onTrackballEvent(MotionEvent event) {
        return false;
    }

    private class GestureListener extends GestureDetector.SimpleOnGestureListener {

        @Override
        public boolean onSingleTapUp(MotionEvent e) {
            return true;
        }


        @Override
        public boolean onDown(MotionEvent e) {
            // Each new gesture starts without a pinch baseline, and both points start at the touch
            // position.
            lastPinchDistance = 0;
            downPoint.x = currentPoint.x = e.getX();
            downPoint.y = currentPoint.y = e.getY();
            return true;
        }

        @Override
        public boolean onScroll(MotionEvent e1, MotionEvent e2,
                                float distanceX, float distanceY) {
            // While touchState is still ZOOM_STATE_PINCH, a scroll leaves currentPoint where it
            // is.
            if (touchState == ZOOM_STATE_PINCH) {
                return true;
            }

            float x = e2.getX();
            float y = e2.getY();
            currentPoint.x = x;
            currentPoint.y = y;
            return true;
        }
    }

    @Override
    public void onClick(View view) {
        switch (view.getId()) {

        }
    }

    @Override
    public void onConfigurationChanged(Configuration newConfig) {
        super.onConfigurationChanged(newConfig);
    }

    private HandlerThread handlerThread;
    private Handler handler;
    boolean active = true;
    private void init() {
        // The null check means the thread and handler are created only once per activity instance.
        if (handler == null){
            handlerThread = new HandlerThread("MainActivity_S");
            handlerThread.start();
            handler = new Handler(handlerThread.getLooper());
            handler.post(new Runnable() {
                public void run() {
                    // The posted task checks active first and returns if onDestroy has already
                    // run.
                    if (!active){
                        return;
                    }
                }
            });
        }
    }


    /**
     * Launches the activity with the "file_path" extra that parseFileInfoFromIntent reads.
     */
    public static void start(Context context, String path) {
        Intent starter = new Intent();
        starter.putExtra("file_path", path);
        starter.setClass(context, LocalPictureActivity.class);
        context.startActivity(starter);
    }

    private void parseFileInfoFromIntent() {
        filePath = getIntent().getStringExtra("file_path");
        // fileName is the text between the last "/" and the first "_ch" after it. For
        // "/a/b/cam_ch1.jpg" that is "cam". If no "_ch" follows the last slash, indexOf returns -1
        // and substring throws.
        fileName = filePath.substring(filePath.lastIndexOf("/") + 1, filePath.indexOf("_ch", filePath.lastIndexOf("/") + 1));
    }
    String filePath;
    String fileName;

    public byte[] bitmapToBytes(Bitmap bitmap) {

        //bitmap的大小的就是allocate的大小
        ByteBuffer buffer = ByteBuffer.allocate(bitmap.getByteCount());
        //从bitmap拷贝字节数据到buffer
        bitmap.copyPixelsToBuffer(buffer);
        // The array holds raw pixels in the bitmap's own pixel format, with no header, row by row.
        return buffer.array();
    }
}
