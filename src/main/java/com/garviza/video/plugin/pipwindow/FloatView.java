/*
 * Shows one live video stream in a small draggable overlay window that floats above other apps,
 * with buttons to close it, open it full screen, pause or resume, and mute. A static create method
 * keeps at most one instance, closing the previous one first. Calling show subscribes the network
 * presenter, sizes the player, adds the view to the window manager and registers broadcast
 * receivers. Calling closeView undoes those steps and is also triggered by a call-status or close
 * broadcast, or by the screen turning off. Touches are hit-tested by hand in onTouchEvent rather
 * than through click listeners, so buttons, double clicks and drags are all decided there.
 */
package com.garviza.video.plugin.pipwindow;

import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;
import android.content.IntentFilter;
import android.content.res.Configuration;
import android.os.Build;
import android.text.TextUtils;
import android.util.DisplayMetrics;
import android.view.LayoutInflater;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewGroup;
import android.view.WindowManager;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;

import app.VelravikApplication;

import com.garviza.foundation.logger.Log;
import com.garviza.video.plugin.R;
import com.garviza.video.plugin.specialvideo.SpecialVideoActivity;
import com.garviza.video.plugin.util.AudioFocusManager;
import com.velravik.ui.Utils;
import com.zendanor.video.util.DensityUtil;
import com.velravik.player.PlayerTiming;
import com.velravik.player.SPlayer;
import com.velravik.player.listener.PlayerState;
import com.velravik.player.window.ScreenType;
import com.velravik.sdk.utils.LogUtil;
import com.zendanor.video.base.context.BaseApplication;
import com.zendanor.video.constants.DeviceType2;
import com.zendanor.video.mobilenet.presenter.MobileNetPresenter;
import com.zendanor.video.mobilenet.view.MobileNetView;
import com.zendanor.video.player.view.PlayerView;
import com.zendanor.video.playback.sdrecord.VideoPresenter;
import com.zendanor.video.playback.view.PlayerControlView;
import com.zendanor.video.playback.view.StatusView;
import com.zendanor.video.util.PlayPreferences;
import com.zendanor.video.util.ToastUtil;

/**
 * Acts as the view for three presenters at once; most callbacks from them are ignored and only
 * player state and wifi/mobile switches change the UI.
 */
public class FloatView extends LinearLayout implements PlayerControlView, StatusView, MobileNetView {

    int pendingCount;
    FloatViewListener listener;

    ImageView deleteButton;
    ImageView pipButton;
    ImageView pauseButton;
    ImageView voiceButton;
    SPlayer player;
    RelativeLayout floatParent;
    RelativeLayout playerLayout;
    private RelativeLayout mobilePlayLayout;
    private LinearLayout trafficLayout;

    private ImageView autoIcon;
    private RelativeLayout autoLayout;

    LinearLayout loadFailedLayout;
    PlayerView playerController;

    /**
     * Starts muted; setOpenAudio changes it, and startVideo applies whatever value it holds at
     * that moment.
     */
    private boolean muted = true;
    private boolean dragged = false;
    private boolean audioOpen = false;
    private WindowManager.LayoutParams layoutParams;
    private WindowManager windowManager;
    /**
     * -1 means no pointer is down; move events from any other pointer are ignored so a second
     * finger cannot drag the window.
     */
    private int activePointerId = -1;
    private float downX;
    private float downY;

    /**
     * Raw screen coordinates of the latest touch event, used for dragging because the window
     * itself moves under the finger.
     */
    float lastRawX;
    float lastRawY;
    private DisplayMetrics displayMetrics = getResources().getDisplayMetrics();
    /**
     * The single live overlay; replaced by each create call and used by closeView when it stops
     * and removes the window.
     */
    private static FloatView instance;
    private static final String TAG = "FloatView";

    private boolean shown;

    private VoipCallReceiver voipReceiver;
    private VoipCallReceiver closeReceiver;
    private ScreenStatusReceiver screenReceiver;
    /**
     * True only while the player reports RUNNING; gates the voice button and picks the pause
     * button action.
     */
    private boolean isPlaying;
    private static final int PLAYER_WIDTH_DP = 240;
    private static final int PLAYER_HEIGHT_DP = 135;
    private static final int MARGIN_RIGHT_DP = 16;
    private static final int MARGIN_BOTTOM_DP = 16;
    /**
     * Raw pixels a finger must move from the down point before a touch becomes a drag.
     */
    private static final float TOUCH_SLOP = 5.0f;
    /**
     * Static, so the URI given to the two-argument create is still used by later restarts after a
     * network switch or the mobile play button.
     */
    private static String videoUri;

    private MobileNetPresenter playbackTracker;

    private long lastClickTime;
    /**
     * Checkbox state for remembering mobile-data autoplay; only saved when the user starts
     * playback on mobile data.
     */
    private boolean autoMode = false;
    /**
     * False until startVideo runs and again after a switch to mobile data; toggleControls keeps
     * pause and voice invisible while it is false.
     */
    public boolean videoStarted = false;

    Context context;


    /**
     * When playing, pauses through the presenter, and also stops play when sound is on; when not
     * playing, resyncs time, and calls onStop when sound is on.
     */
    private void switchPlayerStatus() {
        LogUtil.d(TAG, "switchPlayerStatus");

        if (isPlaying) {
            playerController.pause();
            if (!muted) {
                playerController.stopPlay();
            }
        } else {
            playerController.syncTime();
            if (!muted) {
                playerController.onStop();
            }
        }
    }

    private void switchToFullScreen() {
        LogUtil.d(TAG, "switchToFullScreen");

        Intent intent = new Intent(getContext(), SpecialVideoActivity.class);
        getContext().startActivity(intent);
    }

    /**
     * Ignored unless playing. The audio manager gets true while muted and false while sound is on,
     * the same polarity startVideo and the delete button use.
     */
    private void switchVoiceStatus() {
        LogUtil.d(TAG, "switchVoiceStatus");

        if (!isPlaying) {
            return;
        }

        muted = !muted;
        playerController.setMute(muted);
        AudioFocusManager.getInstance(BaseApplication.appContext).setPlaying(muted);
        if (muted) {
            voiceButton.setImageResource(R.drawable.icon_sound_off);
        } else {
            voiceButton.setImageResource(R.drawable.icon_sound_on);
        }
    }

    /**
     * The delete button's visibility stands for the whole control group, so the four buttons are
     * always hidden together and shown together.
     */
    private void toggleControls() {
        if (deleteButton.getVisibility() == View.VISIBLE) {
            deleteButton.setVisibility(View.GONE);
            pipButton.setVisibility(View.GONE);
            pauseButton.setVisibility(View.GONE);
            voiceButton.setVisibility(View.GONE);
        } else {
            deleteButton.setVisibility(View.VISIBLE);
            pipButton.setVisibility(View.VISIBLE);

            // INVISIBLE rather than GONE keeps the layout stable, and isTouchInside ignores these
            // buttons because isShown is false for them.
            if (!videoStarted) {
                pauseButton.setVisibility(View.INVISIBLE);
                voiceButton.setVisibility(View.INVISIBLE);
            } else {
                pauseButton.setVisibility(View.VISIBLE);
                voiceButton.setVisibility(View.VISIBLE);
            }
        }
    }

    /**
     * Converts the fixed dp size to pixels, so at density 2 the player becomes 480 by 270 px. The
     * same size goes to the player, its container and the player's proportion call with the screen
     * size, height before width. Runs on show and on every configuration change, so rotation
     * recomputes it.
     */
    private void updatePlayerSize() {
        ViewGroup.LayoutParams layoutParams = playerLayout.getLayoutParams();
        ViewGroup.LayoutParams playerParams = player.getLayoutParams();
        float x = DensityUtil.dpToPx(getContext(), PLAYER_WIDTH_DP);
        float y = DensityUtil.dpToPx(getContext(), PLAYER_HEIGHT_DP);
        float width = PlayerTiming.getScreenWidth(getContext());
        float height = PlayerTiming.getScreenHeight(getContext());
        LogUtil.d(TAG, "player width=" + x + ";player height=" + y);
        LogUtil.d(TAG, "screen width=" + width + ";screen height=" + height);

        player.setProportionAndUpdate((int) y, (int) x, (int) height, (int) width);
        layoutParams.width = (int)x;
        playerParams.width = (int)x;
        playerParams.height = (int) y;
        layoutParams.height = (int) y;
        player.setLayoutParams(playerParams);
        playerLayout.setLayoutParams(layoutParams);
    }

    /**
     * Unsubscribing always happens, but the window and receivers are only released while shown is
     * true, so a second call cannot remove the view or unregister receivers twice.
     */
    public void closeView() {

        playbackTracker.unsubscribe();
        if (shown) {
            shown = false;
            instance.stopVideo();
            windowManager.removeView(instance);

            if (voipReceiver != null) {
                getContext().unregisterReceiver(voipReceiver);
                LogUtil.d(TAG, "closeView, unregister voip call");

            }

            if (closeReceiver != null) {
                getContext().unregisterReceiver(closeReceiver);
            }

            if (screenReceiver != null) {
                getContext().unregisterReceiver(screenReceiver);
            }

        }
        voipReceiver = null;
        closeReceiver = null;
    }

    public boolean isAudioOpen() {
        return audioOpen;
    }

    public boolean isShowing() {
        return shown;
    }

    /**
     * Must run at most once per shown period; closeView only unregisters the receivers registered
     * here. Sizing comes before addView so the window is added at the 240 by 135 dp size.
     */
    public void show() {

        playbackTracker.subscribe();
        updatePlayerSize();
        shown = true;
        windowManager = (WindowManager) context.getApplicationContext().getSystemService(Context.WINDOW_SERVICE);
        layoutParams = new WindowManager.LayoutParams();
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.O) {
            layoutParams.type = WindowManager.LayoutParams.TYPE_APPLICATION_OVERLAY;
        } else {
            layoutParams.type = WindowManager.LayoutParams.TYPE_SYSTEM_ALERT;
        }
        layoutParams.format = 1;
        layoutParams.flags = 8;
        layoutParams.alpha = 1.0f;
        layoutParams.gravity = 51;
        layoutParams.width = DensityUtil.dpToPx(getContext(), PLAYER_WIDTH_DP);
        layoutParams.height = DensityUtil.dpToPx(getContext(), PLAYER_HEIGHT_DP);
        // The window's right edge is placed MARGIN_RIGHT_DP short of the screen width, and its
        // bottom edge MARGIN_BOTTOM_DP short of the screen height.
        layoutParams.x = Utils.screenWidth(getContext()) - layoutParams.width - DensityUtil.dpToPx(getContext(), MARGIN_RIGHT_DP);
        layoutParams.y = Utils.screenHeight(getContext()) - layoutParams.height - DensityUtil.dpToPx(getContext(), MARGIN_BOTTOM_DP);

        windowManager.addView(this, layoutParams);

        // Registered with a sender permission, so only apps holding that permission can deliver
        // call-status broadcasts here.
        voipReceiver = new VoipCallReceiver();
        voipReceiver.setOwner(this);
        IntentFilter voipFilter = new IntentFilter("com.huawei.homevision.videocall.callstatus");
        getContext().registerReceiver(voipReceiver, voipFilter, "com.huawei.homevision.videocall.RECV_CALL_STATUS", null);
        LogUtil.d(TAG, "show, registerReceiver voip call broadcast");

        // Reuses the call receiver class with a different filter; its onReceive tells the two
        // actions apart.
        closeReceiver = new VoipCallReceiver();
        closeReceiver.setOwner(this);
        IntentFilter closeFilter = new IntentFilter("com.haique.plugin.close_floatview");
        getContext().registerReceiver(closeReceiver, closeFilter);

        screenReceiver = new ScreenStatusReceiver();
        IntentFilter screenStatusFilter = new IntentFilter();
        screenStatusFilter.addAction(Intent.ACTION_SCREEN_OFF);
        getContext().registerReceiver(screenReceiver, screenStatusFilter);
    }

    /**
     * Looping and mute are cleared before stopping.
     */
    public void stopVideo() {
        playerController.setLooping(false);
        playerController.setMute(false);
        playerController.stopPlay();
        LogUtil.d(TAG, "stopVideo");
    }

    /**
     * Stops and completes playback and shows the data-usage prompt. Clearing videoStarted keeps
     * the pause and voice buttons invisible until playback restarts.
     */
    @Override
    public void onSwitchToMobile() {
        Log.w(TAG, "showNotifyView wifi  -->  mobile");
        videoStarted = false;
        PlayerView p = playerController;
        if (p != null) {
            p.stopPlay();
            p.onComplete();
            p.setLooping(false);
        }
        trafficLayout.setVisibility(VISIBLE);
        pauseButton.setVisibility(INVISIBLE);
        voiceButton.setVisibility(INVISIBLE);
    }

    /**
     * Restarts the stream with the stored URI and hides the data-usage prompt without user action.
     */
    @Override
    public void onSwitchToWifi() {
        Log.w("jdoe", "showNotifyView mobile  -->  wifi");
        startVideo(videoUri);
        trafficLayout.setVisibility(View.GONE);
        pauseButton.setVisibility(View.VISIBLE);
        voiceButton.setVisibility(View.VISIBLE);
    }

    @Override
    protected void onConfigurationChanged(Configuration newConfig) {
        super.onConfigurationChanged(newConfig);
        LogUtil.d(TAG, "onConfigurationChanged, orientation: " + newConfig.orientation);
        updatePlayerSize();
    }

    @Override
    public boolean onInterceptTouchEvent(MotionEvent ev) {
        switch (ev.getAction()) {
            case MotionEvent.ACTION_DOWN:
                onTouchEvent(ev);
                return false;
            case MotionEvent.ACTION_MOVE:
                return true;
            default:
                return false;
        }
    }

    @Override
    public boolean onTouchEvent(MotionEvent event) {
        lastRawX = event.getRawX();
        lastRawY = event.getRawY();
        switch (event.getAction()) {
            case MotionEvent.ACTION_CANCEL:
                break;
            case MotionEvent.ACTION_DOWN:
                // A new down clears the drag flag and records the start point. Display metrics are
                // refreshed here so later clamping uses the current orientation.
                activePointerId = event.getPointerId(event.getActionIndex());
                downX = lastRawX;
                downY = lastRawY;
                // a second press within 300 ms counts as a double click
                if (System.currentTimeMillis() - lastClickTime < 300) {
                    if (listener != null) {
                        listener.onDoubleClick();
                    }
                }

                dragged = false;
                displayMetrics = getResources().getDisplayMetrics();
                if (listener != null) {
                    // Buttons are tested in order and the first hit wins. The delete branch does
                    // not return, so it still records lastClickTime and returns false like a plain
                    // tap. The other button branches return early and leave lastClickTime
                    // unchanged, so a tap on them never starts a double click.
                    if (isTouchInside(event, deleteButton)) {
                        LogUtil.d(TAG, "onTouchEvent, click delete btn");

                        AudioFocusManager.getInstance(BaseApplication.appContext).setPlaying(true);
                        listener.onClose();

                    } else if (isTouchInside(event, pipButton)) {
                        LogUtil.d(TAG, "onTouchEvent, click switch pip btn");

                        switchToFullScreen();
                        return true;
                    } else if (isTouchInside(event, pauseButton)) {
                        LogUtil.d(TAG, "onTouchEvent, click pause or resume btn");

                        switchPlayerStatus();
                        return true;
                    } else if (isTouchInside(event, voiceButton)) {
                        LogUtil.d(TAG, "onTouchEvent, click voice btn");

                        switchVoiceStatus();
                        return true;
                    } else if (isTouchInside(event, autoLayout)) {
                        LogUtil.d(TAG, "onTouchEvent, click iv_item_auto btn");

                        autoMode = !autoMode;
                        autoIcon.setSelected(autoMode);
                        return true;
                    } else if (isTouchInside(event, mobilePlayLayout)) {
                        LogUtil.d(TAG, "onTouchEvent,mobile_play_rl btn");

                        // Starting on mobile data also re-enables alarms app-wide and saves the
                        // autoplay choice for this URI only when the checkbox is set.
                        startVideo(videoUri);
                        trafficLayout.setVisibility(View.GONE);
                        VelravikApplication.getInstance().setAlarmEnabled(true);
                        if (autoMode) {
                            PlayPreferences.setAutoPlay(videoUri, autoMode);
                        }
                        ToastUtil.showShortResource(BaseApplication.appContext, R.string.mobile_play_tip);
                        return true;
                    } else {
                        LogUtil.d(TAG, "onSingleClick");
                        toggleControls();
                    }
                }
                lastClickTime = System.currentTimeMillis();
                return false;
            case MotionEvent.ACTION_UP:
                LogUtil.d(TAG, "onTouchEvent, ACTION_UP");
                activePointerId = -1;
                break;

            case MotionEvent.ACTION_MOVE:
                LogUtil.d(TAG, "onTouchEvent, FloatView on touch event move x y last_x last_y = " + lastRawX + " " + downX + " " + lastRawY + " " + downY);
                // Moves from a pointer other than the one that went down are consumed without
                // moving the window.
                if (activePointerId != event.getPointerId(event.getActionIndex())) {
                    return true;
                }

                // Once past the slop the drag flag stays set, so later small moves still move the
                // window. The start point is reset after each step, so each move adds only its own
                // delta.
                if (dragged || Math.abs(lastRawX - downX) > TOUCH_SLOP || Math.abs(lastRawY - downY) > TOUCH_SLOP) {
                    dragged = true;
                    layoutParams.x += (int) (lastRawX - downX);
                    layoutParams.y += (int) (lastRawY - downY);
                    downX = lastRawX;
                    downY = lastRawY;
                    // Keeps the window on screen. With widthPixels 1920 and a 480 px view, x is
                    // held between 0 and 1440; y is clamped the same way against heightPixels.
                    if (layoutParams.x > displayMetrics.widthPixels - getWidth()) {
                        layoutParams.x = displayMetrics.widthPixels - getWidth();
                    } else if (layoutParams.x < 0) {
                        layoutParams.x = 0;
                    }

                    if (layoutParams.y > displayMetrics.heightPixels - getHeight()) {
                        layoutParams.y = displayMetrics.heightPixels - getHeight();
                    } else if (layoutParams.y < 0) {
                        layoutParams.y = 0;
                    }
                    LogUtil.i(TAG, "onTouchEvent, FloatView on touch event move new param (x * y) = " + layoutParams.x + " x " + layoutParams.y);

                    windowManager.updateViewLayout(this, layoutParams);
                }
                break;
        }
        return true;
    }

    /**
     * Only affects playback started afterwards, since startVideo applies muted.
     */
    public void setOpenAudio(boolean openAudio) {
        audioOpen = openAudio;
        muted = !audioOpen;
    }

    /**
     * Inflates the layout with no root and adds it as this view's only child. The controller
     * drives the inflated player as an online camera stream and reports state back through this
     * view.
     */
    public FloatView(Context context) {
        super(context);

        this.context = context;

        LayoutInflater layoutInflater = LayoutInflater.from(context);
        View downView = layoutInflater.inflate(R.layout.layout_float_window, null);
        deleteButton = downView.findViewById(R.id.delete_window);
        pipButton = downView.findViewById(R.id.iv_pip);
        pauseButton = downView.findViewById(R.id.iv_pause_or_resume);
        voiceButton = downView.findViewById(R.id.iv_voice);
        player = downView.findViewById(R.id.float_player);
        floatParent = downView.findViewById(R.id.layout_float_parent);
        playerLayout = downView.findViewById(R.id.layout_float_player);
        loadFailedLayout = downView.findViewById(R.id.huazhonghua_load_failed);
        trafficLayout = downView.findViewById(R.id.ll_liuliang);
        mobilePlayLayout = downView.findViewById(R.id.mobile_play_rl);
        autoIcon = downView.findViewById(R.id.iv_item_auto);
        autoLayout = downView.findViewById(R.id.iv_item_auto_rl);
        addView(downView);
        playerController = new VideoPresenter(this, DeviceType2.ONLINE_IPC, player);
        playbackTracker = new MobileNetPresenter(this);
    }

    /**
     * Closing the old instance removes its window and receivers before the new one replaces it, so
     * only one overlay exists at a time. The lock keeps two concurrent calls from both skipping
     * that close.
     */
    public static FloatView create(Context context) {
        synchronized (FloatView.class) {
            if (instance != null) {
                instance.closeView();
            }

            instance = new FloatView(context);
            return instance;
        }
    }

    /**
     * Stores the URI in the static field before locking; later restarts read it from there.
     */
    public static FloatView create(Context context, String videoUrl) {
        videoUri = videoUrl;
        synchronized (FloatView.class) {
            if (instance != null) {
                instance.closeView();
            }

            instance = new FloatView(context);
            return instance;
        }
    }

    @Override
    public void setPlayerByName(String name, PlayerState state) {
        LogUtil.d(TAG, "showVideoState, state: " + state);
        isPlaying = (state == PlayerState.RUNNING);
        pauseButton.setImageResource(isPlaying ? R.drawable.icon_stop_special : R.drawable.icon_start);

        switch (state) {
            case STARTING:
            case STARTED:
            case RUNNING:
                player.setVisibility(VISIBLE);
                loadFailedLayout.setVisibility(GONE);
                playerLayout.setBackgroundResource(0);
                break;
            case DIS_CONNECTED:
            case START_FAIL:
            case OTHER_ERROR:
            case TIME_OUT:
                player.setVisibility(GONE);
                loadFailedLayout.setVisibility(VISIBLE);
                playerLayout.setBackgroundResource(R.drawable.video_default_diagram);
                break;
            default:
                break;
        }
    }

    @Override
    public void setRecordInfo(PlayerState state) {
        LogUtil.d(TAG, "showAudioState, state = " + state);
    }

    public FloatView setListener(FloatViewListener floatViewListener) {
        listener = floatViewListener;
        return this;
    }

    /**
     * Empty implementations: these presenter callbacks have no effect on the floating window.
     */
    @Override
    public void setArguments(int index, String[] values) {

    }

    @Override
    public void setPlayerWithPath(PlayerState state, String path) {

    }

    @Override
    public void setPlayerWithPaths(PlayerState state, String path, String secondPath) {

    }

    @Override
    public void removePlayer(PlayerState state) {

    }

    @Override
    public void showMessage(String message, int code) {

    }

    @Override
    public void onFinish() {

    }

    /**
     * The 1.7777778 ratio equals PLAYER_WIDTH_DP / PLAYER_HEIGHT_DP (240 / 135). The source is set
     * before prepare and resume, and mute is applied last. Only when sound is on is the audio
     * manager told false.
     */
    public void startVideo(String uri) {
        LogUtil.d(TAG, "startVideo");
        videoStarted = true;
        player.setAspectRatio(1.7777778F);
        player.initWindows(ScreenType.One, true);
        playerController.setData(uri);
        playerController.prepare();
        playerController.resume();
        playerController.onStop();
        playerController.setMute(muted);
        if (muted) {
            voiceButton.setImageResource(R.drawable.icon_sound_off);
        } else {
            voiceButton.setImageResource(R.drawable.icon_sound_on);
            AudioFocusManager.getInstance(BaseApplication.appContext).setPlaying(false);
        }
    }

    @Override
    public void setTrafficText(String trafficText) {

    }

    @Override
    public void play() {

    }

    @Override
    public void pause() {

    }

    @Override
    public void hideWatchers() {

    }

    @Override
    public void showDeviceName(String deviceName) {

    }


    /**
     * Compares the touch position in this view's coordinates with the child's bounds in its
     * parent, so a hit needs the child to be drawn and inside those bounds, edges included.
     */
    boolean isTouchInside(MotionEvent event, View view) {
        return view.isShown()
                && event.getX() >= view.getLeft()
                && event.getX() <= view.getRight()
                && event.getY() >= view.getTop()
                && event.getY() <= view.getBottom();
    }

    /**
     * Within this view only onClose and onDoubleClick are invoked, both from the down branch of
     * onTouchEvent.
     */
    public interface FloatViewListener {
        void onRestore();

        void onClose();

        void onDoubleClick();
    }

    /**
     * One class serves both registrations. A call-status broadcast closes the window only when its
     * status extra is 3, and a missing extra reads as -1. The close action closes it
     * unconditionally.
     */
    class VoipCallReceiver extends BroadcastReceiver {
        FloatView owner;

        public void setOwner(FloatView owner) {
            this.owner = owner;
        }

        @Override
        public void onReceive(Context context, Intent intent) {
            if (context == null || intent == null) {
                return;
            }

            String action = intent.getAction();
            LogUtil.d(TAG, "VoipCallBroadcastReceiver, voip call broadcast receive: act = " + action);

            if ("com.huawei.homevision.videocall.callstatus".equalsIgnoreCase(action)) {
                int status = intent.getIntExtra("status", -1);
                LogUtil.d(TAG, "VoipCallBroadcastReceiver, voip call broadcast receive: status = " + status);

                if (status == 3) {
                    if (owner != null) {
                        owner.closeView();
                    }
                }
            } else if ("com.haique.plugin.close_floatview".equalsIgnoreCase(action)) {
                if (owner != null) {
                    owner.closeView();
                }
            }
        }
    }

    /**
     * An inner class, so it checks the outer view's shown flag and closes that same view when the
     * screen turns off.
     */
    private class ScreenStatusReceiver extends BroadcastReceiver {
        @Override
        public void onReceive(Context context, Intent intent) {
            if (intent == null) {
                return;
            }

            String action = intent.getAction();
            LogUtil.d(TAG, "ScreenStatusReceiver, action: " + action);

            if (TextUtils.equals(action, Intent.ACTION_SCREEN_OFF)) {
                if (shown) {
                    FloatView.this.closeView();
                }
            }
        }
    }
}
