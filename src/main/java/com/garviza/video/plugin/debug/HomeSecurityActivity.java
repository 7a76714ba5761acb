/*
 * Debug screen that runs live video through a bound media control service using one fixed chain of
 * requests. Four SurfaceViews put their surfaces into shared static maps under keys 0 to 3. The
 * requests here read only key 0. The start button sends prepare, and each success callback sends
 * the next request: surface-available, then startPlay, then subscribeDeviceStatus. The stop button
 * and onPause send pausePlay. The service is bound in onStart and unbound in onStop, and
 * MediaServiceConnection delivers its interface into mediaControl.
 */
package com.garviza.video.plugin.debug;

import android.app.Activity;
import android.app.ActivityManager;
import android.content.Context;
import android.content.Intent;
import android.content.ServiceConnection;
import android.graphics.Rect;
import android.os.Bundle;
import android.os.RemoteException;
import android.util.Log;
import android.view.Surface;
import android.view.SurfaceView;
import android.widget.Button;

import app.VelravikApplication;

import com.garviza.huawei.remote.mediacontrol.MediaCallSurfaceAvailableParam;
import com.garviza.huawei.remote.mediacontrol.MediaControlParam;
import com.garviza.video.plugin.R;
import com.zendanor.video.remote.MediaControlService;
import com.google.gson.Gson;

import media.remote.control.service.ipc.aidl.IMediaControl;

import java.util.HashMap;
import java.util.Map;

public class HomeSecurityActivity extends Activity {
    private static final String TAG = "HomeSecurityActivity";
    private Button startButton;

    private Button stopButton;

    SurfaceView player1;
    private SurfaceView player2;
    private SurfaceView player3;
    private SurfaceView player4;

    /**
     * On connect it writes the service interface into mediaControl, and on disconnect it sets
     * mediaControl back to null.
     */
    ServiceConnection serviceConnection = new MediaServiceConnection(this);
    /**
     * The request methods use this without a null check. The click listeners and onPause check it
     * before starting a request, and each later step runs only from the previous step's success
     * callback.
     */
    IMediaControl mediaControl;
    /**
     * Static, so it outlives any one activity instance. The Player1 to Player4 surface callbacks
     * write under keys 0 to 3, and onCreate empties it.
     */
    static final Map<Integer, Surface> surfaces = new HashMap<>();
    /**
     * Holds the rectangles from SurfaceHolder.getSurfaceFrame, keyed the same way as surfaces. Key
     * 0 feeds the surface-available request.
     */
    static final Map<Integer, Rect> surfaceFrames = new HashMap<>();


    /**
     * First step of the start chain. HashMap.get returns null for a missing key, so if player1's
     * surface has not been created yet, a null surface is sent. On success, PrepareCallback calls
     * sendSurfaceAvailable.
     */
    final void prepareLiveVideo() {
        Surface surface = surfaces.get(0);

        MediaControlParam param = new MediaControlParam();
        param.setFunctionName("prepare");
        // The access id, device id and uuid are read from the application's auth info again for
        // every request, so each call carries the current values.
        param.setAccessId(VelravikApplication.getInstance().getAuthInfo().getAccessId());
        param.setDeviceId(VelravikApplication.getInstance().getAuthInfo().getHuaweiDeviceId());
        param.setThirdPartyDeviceId(VelravikApplication.getInstance().getAuthInfo().getUuid());
        param.setRole("owner");
        param.setCloudSettingType("debug");
        // The service receives this JSON string. The param object itself is only used in the log
        // line below.
        String json = new Gson().toJson(param, MediaControlParam.class);

        Log.d(TAG, "playLiveVideo() prepare param=" + param);
        try {
            // A RemoteException is logged and nothing is retried.
            mediaControl.mediaControlCall(surface, json, new PrepareCallback(this));
        } catch (RemoteException e) {
            Log.e(TAG, "mediaControlCall ", e);
        }
    }

    private void logMemoryClass() {
        // getMemoryClass returns the approximate per-app heap limit in megabytes, which is why the
        // log appends MB.
        ActivityManager isp = (ActivityManager) getSystemService(Context.ACTIVITY_SERVICE);
        final int memoryClass = isp.getMemoryClass();
        Log.i(TAG, "memory class=" + memoryClass + "MB");
    }




    /**
     * Called by the stop button's listener only after it has checked that mediaControl is set.
     */
    final void stopVideo() {
        // 发起暂停
        pausePlayback();
    }

    /**
     * Sends pausePlay with the same identity fields as the other requests and no surface.
     * PausePlayCallback only logs the result, so nothing in the activity changes afterwards.
     */
    private void pausePlayback() {
        // 发起暂停
        MediaControlParam param = new MediaControlParam();
        param.setFunctionName("pausePlay");
        param.setAccessId(VelravikApplication.getInstance().getAuthInfo().getAccessId());
        param.setDeviceId(VelravikApplication.getInstance().getAuthInfo().getHuaweiDeviceId());
        param.setThirdPartyDeviceId(VelravikApplication.getInstance().getAuthInfo().getUuid());
        param.setRole("owner");
        param.setCloudSettingType("debug");
        String json = new Gson().toJson(param, MediaControlParam.class);
        try {
            mediaControl.mediaControlCall(null, json, new PausePlayCallback(this));
        } catch (RemoteException e) {
            e.printStackTrace();
        }
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_home_security);

        startButton = findViewById(R.id.startVideoBtn);
        stopButton = findViewById(R.id.stopVideoBtn);
        player1 = findViewById(R.id.player1);
        player2 = findViewById(R.id.player2);
        player3 = findViewById(R.id.player3);
        player4 = findViewById(R.id.player4);

        // Both maps are static, so without this the entries from an earlier instance would stay
        // until the new surfaces are created.
        surfaces.clear();
        surfaceFrames.clear();
        logMemoryClass();
        // Must run after the findViewById calls, because it uses the player views and both
        // buttons.
        setupListeners();
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        // Only surfaces is cleared here. surfaceFrames keeps its entries until the next onCreate.
        surfaces.clear();
    }

    @Override
    protected void onPause() {
        super.onPause();
        // the service may not be connected yet
        if (mediaControl != null) {
            pausePlayback();
        }
    }

    @Override
    protected void onStart() {
        super.onStart();
        Intent service = new Intent(this, MediaControlService.class);
        // BIND_AUTO_CREATE creates the service if it is not running. mediaControl stays null until
        // MediaServiceConnection is called, so clicks made before then are dropped by the
        // listeners' checks.
        bindService(service, serviceConnection, BIND_AUTO_CREATE);
    }

    @Override
    protected void onStop() {
        super.onStop();
        if (serviceConnection != null) {
            unbindService(serviceConnection);
        }
    }

    /**
     * Second step, run from PrepareCallback.onSuccess. It sends surface 0 along with a param built
     * for index 0 and that surface's frame. On success, SurfaceAvailableCallback calls startPlay.
     */
    final void sendSurfaceAvailable() {
        Surface s = surfaces.get(0);
        MediaCallSurfaceAvailableParam surfaceAvailable = MediaCallSurfaceAvailableParam.createDemoParam(0, surfaceFrames.get(0));
        surfaceAvailable.setAccessId(VelravikApplication.getInstance().getAuthInfo().getAccessId());
        surfaceAvailable.setDeviceId(VelravikApplication.getInstance().getAuthInfo().getHuaweiDeviceId());
        surfaceAvailable.setThirdPartyDeviceId(VelravikApplication.getInstance().getAuthInfo().getUuid());
        String d = surfaceAvailable.toJsonString();
        try {
            mediaControl.mediaControlCall(s, d, new SurfaceAvailableCallback(this));
        } catch (RemoteException e) {
            e.printStackTrace();
        }
    }



    /**
     * Third step, sent without a surface. On success, StartPlayCallback calls
     * subscribeDeviceStatus.
     */
    final void startPlay() {
        MediaControlParam param = new MediaControlParam();
        param.setFunctionName("startPlay");
        param.setAccessId(VelravikApplication.getInstance().getAuthInfo().getAccessId());
        param.setDeviceId(VelravikApplication.getInstance().getAuthInfo().getHuaweiDeviceId());
        param.setThirdPartyDeviceId(VelravikApplication.getInstance().getAuthInfo().getUuid());
        param.setRole("owner");
        param.setCloudSettingType("debug");
        String json = new Gson().toJson(param, MediaControlParam.class);

        try {
            mediaControl.mediaControlCall(null, json, new StartPlayCallback(this));
        } catch (RemoteException e) {
            e.printStackTrace();
        }
    }

    /**
     * Last step of the chain. SubscribeCallback only logs the answer and any later status reports.
     */
    final void subscribeDeviceStatus() {
        MediaControlParam param = new MediaControlParam();
        param.setFunctionName("subscribeDeviceStatus");
        param.setAccessId(VelravikApplication.getInstance().getAuthInfo().getAccessId());
        param.setDeviceId(VelravikApplication.getInstance().getAuthInfo().getHuaweiDeviceId());
        param.setThirdPartyDeviceId(VelravikApplication.getInstance().getAuthInfo().getUuid());
        param.setRole("owner");
        param.setCloudSettingType("debug");
        String json = new Gson().toJson(param, MediaControlParam.class);

        try {
            mediaControl.mediaControlCall(null, json, new SubscribeCallback(this));
        } catch (RemoteException e) {
            e.printStackTrace();
        }
    }

    private void setupListeners() {
        // Each callback writes one fixed key: player1 writes 0, player2 writes 1, player3 writes 2
        // and player4 writes 3.
        player1.getHolder().addCallback(new Player1SurfaceCallback(this));
        player2.getHolder().addCallback(new Player2SurfaceCallback(this));
        player3.getHolder().addCallback(new Player3SurfaceCallback(this));
        player4.getHolder().addCallback(new Player4SurfaceCallback(this));

        stopButton.setOnClickListener(new StopClickListener(this));
        startButton.setOnClickListener(new StartClickListener(this));
    }
}
