/*
 * Hosts a grid of video screens inside an Android view and routes playback, talk, recording and
 * PTZ requests for them to a ContentController engine. setSource wraps the given object (a list, a
 * device, a cloud or SD record bundle, a channel set or a local record) in a DataSource, infers
 * its SourceType from the element class and hands it to the engine. initWindows or
 * initWindowsWithDevices builds the WindowController and one VideoPlayer per surface, or a
 * MediaPlayer for local records. Most per-target methods turn a UniqueId into an absolute index
 * through the engine and then pick the screen by that index, so both setSource and initWindows
 * must run first. The DataSource's position is the current page and its offset the selected item;
 * device commands run on an RxJava IO scheduler.
 */
package com.velravik.player;

import android.content.Context;
import android.content.SharedPreferences;
import android.content.res.Configuration;
import android.content.res.TypedArray;
import android.graphics.Bitmap;
import android.graphics.PointF;
import android.graphics.drawable.Drawable;
import android.media.MediaPlayer;
import android.os.Handler;
import android.os.Looper;
import android.util.AttributeSet;
import android.view.Gravity;
import android.view.View;
import android.widget.FrameLayout;

import androidx.annotation.NonNull;

import app.screenshot.TargetGestureHelper.ChangeListener;
import app.player.DisplayMode;
import app.player.ProjectionMode;
import app.player.VideoPlayer;

import com.garviza.foundation.device.DeviceIdSanitizer;
import com.garviza.foundation.logger.Log;
import com.velravik.player.listener.CompleteListener;
import com.velravik.player.listener.PlayerState;
import com.velravik.player.bean.ChannelDevice;
import com.velravik.player.bean.ChannelInfo;
import com.velravik.player.bean.CloudRecordItem;
import com.velravik.player.bean.LocalRecord;
import com.velravik.player.bean.MultiChannel;
import com.velravik.player.bean.MultiChannelDevice;
import com.velravik.player.bean.SdRecordDevice;
import com.velravik.player.bean.SdRecord;
import com.velravik.player.video.ContentController;
import com.velravik.player.video.ContentController.StateCallback;
import com.velravik.player.video.DataSource;
import com.velravik.player.video.BasePlayerController;
import com.velravik.player.video.FrameCallback;
import com.velravik.player.video.SourceType;
import com.velravik.player.video.UniqueId;
import com.velravik.player.video.UniqueId.StreamUniqueId;
import com.velravik.player.video.VideoController.VideoQuality;
import com.velravik.player.window.Attacher;
import com.velravik.player.window.TouchController;
import com.velravik.player.window.ScreenBit;
import com.velravik.player.window.ScreenType;
import com.velravik.player.window.WindowController;
import com.velravik.sdk.cloud.player.CloudRecordPlayback;
import com.velravik.sdk.device.Command;
import com.velravik.sdk.device.SdkManager;
import com.velravik.sdk.device.bean.CmdDeviceInfo;
import com.velravik.sdk.device.constant.ConnectWay;
import com.velravik.sdk.device.constant.DeviceType;
import com.velravik.sdk.device.constant.FlipType;
import com.velravik.sdk.device.constant.LiveType;
import com.velravik.sdk.device.constant.PTZ;
import com.velravik.sdk.device.service.request.GetFlipRequest;
import com.velravik.sdk.device.service.request.PtzCtrlRequest;
import com.velravik.sdk.device.service.request.PtzPositionRequest;
import com.velravik.sdk.device.service.request.SetVideoRequest;
import com.velravik.sdk.platform.cache.DeviceCache;
import com.velravik.sdk.platform.constant.cloud.CloudRecordStorageType;
import com.velravik.sdk.platform.constant.device.OnlineType;
import com.velravik.sdk.platform.entity.cloud.CloudRecordPlayInfo;
import com.velravik.sdk.platform.entity.device.Device;
import com.velravik.sdk.utils.ContextUtil;
import com.velravik.sdk.utils.LogUtil;
import com.velravik.sdk.utils.device.DeviceHelper;
import com.velravik.video.view.opengl.VelravikGlSurfaceView;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

/**
 * Registered with the engine as its state listener in ensurePlayerEngine and with each VideoPlayer
 * as its render callback in createScreenPlayers. onState and onEdgeChanged are the overridden
 * callbacks.
 */
public class SPlayer extends Attacher
        implements StateCallback, ChangeListener {
    /* 是否能切换通道 */
    public static boolean changeEnabled = true;
    /**
     * Created only for ScreenType.LocalRecord by initLocalPlayer. getPlayerAt returns it instead
     * of a VideoPlayer whenever the source type is Local. startPlayback, seekTo, getDuration and
     * setMute do nothing while it is null.
     */
    MediaPlayer localMediaPlayer;
    /**
     * 此类所有的视图都放在这个容器中
     */
    WindowController windowController;
    /**
     * 数据源
     */
    DataSource playSource;
    /**
     * Drives paging and screen lookup. Its getScreenNum is the page size in toAbsoluteIndex,
     * selectWindow, showLoadingView and isIndexVisible. For One, Channel and MultiChannel,
     * getScreenPlayerAt always returns the first screen. Set by initWindows and
     * initWindowsWithDevices.
     */
    @NonNull ScreenType screenType = ScreenType.One;
    com.velravik.player.listener.PlayerStatusListener connectListener;
    private com.velravik.player.listener.CompleteListener timeOutListener;
    /**
     * External listener. It receives STOP_FAIL or START_FAIL from onClickTalk, stopTalk and
     * stopTargetVideo when the target has no index, and every state from onTalkStateChanged. While
     * it is null, those reports are dropped.
     */
    com.velravik.player.listener.PlayerEventListener mediaStateListener;
    com.velravik.player.listener.ViewClickListener singleClickListener;
    /**
     * The default listeners, not the external ones, are what the window controller and engine
     * receive in bindWindowListeners and bindMediaListener. Each is built with a back reference to
     * this player.
     */
    private com.velravik.player.listener.PlayerEventListener mediaStateListenerDefault =
            new MediaStateListener(this);
    private com.velravik.player.listener.ViewClickListener singleClickListenerDefault =
            new SingleClickListener(this);
    boolean timedOut;
    com.velravik.player.listener.PtzListener screenTouchListener;
    com.velravik.player.listener.DeviceStateListener fishHandleListener;
    /**
     * Created lazily, and at most once, by setPlayDevice when the source elements are cloud play
     * infos, then handed to the engine.
     */
    private CloudRecordPlayback cloudRecordPlayback;
    /**
     * Time in ms of the last edge-triggered PTZ move. onEdgeChanged drops edge events that arrive
     * sooner than its scale-dependent interval after it.
     */
    long lastPtzTime = 0;
    private OnChangeSourceListener changeSourceListener = new ChannelChangeListener(this);
    private ContentController playerEngine;
    private com.velravik.player.listener.ViewCreatedListener doubleClickListener;
    private com.velravik.player.listener.ViewCreatedListener doubleClickListenerDefault =
            new ScreenClickListener(this);
    private int screenCount;
    /**
     * Kept in step with the engine by setCloudRecordStorageType.
     */
    private CloudRecordStorageType storageType = CloudRecordStorageType.FILE_STORAGE;
    /**
     * One VideoPlayer per surface of the window controller, in the same order as
     * getSurfaceViewContainer. It is null until createScreenPlayers runs and stays null for
     * LocalRecord grids.
     */
    private List<VideoPlayer> screens;
    private com.velravik.player.listener.PlayerMarker screenSelectListener;
    private com.velravik.player.listener.FrameListener fishModeListener;
    /**
     * Holds the pair being exchanged during swapTargets. finishSwap closes newTarget and then
     * clears both.
     */
    private UniqueId oldTarget;
    private UniqueId newTarget;
    /**
     * Set by initWindows. While it is false, sendPtz sends nothing.
     */
    private boolean ptzEnabled = true;
    /**
     * sendPtz remaps each direction through TouchController.flipPtz with this value before sending
     * the command.
     */
    private FlipType cameraOrientation = FlipType.UPRIGHT;
    /**
     * Read when a WindowController is created, so a value set by setAspectRatio before initWindows
     * still takes effect.
     */
    private float aspectRatio = 1.5f;
    /**
     * Last channel selection stored by cacheChannels and changeChannel. It is an int[] for Channel
     * sources and an int[][] for MultiChannel sources.
     */
    Object cachedChannels;
    /**
     * When it equals 20182, sendPtz also calls onPtzStart after onPtzStop on the touch listener.
     */
    int ptzMode = 0;
    // 鱼眼view
    VelravikGlSurfaceView fishView;
    // 是否能缩放
    boolean canScale = true;
    // 处理Tpz
    private com.velravik.player.listener.PtzListener screenTouchListenerDefault =
            new PlayerTouchListener(this);
    String tag = "SPlayer";
    private com.velravik.player.listener.PlayerStatusListener connectListenerDefault =
            new ConnectListener(this);
    private WindowController.WindowUpdateListener windowUpdateListener =
            new WindowRefreshListener(this);
    /**
     * Width and height fractions handed to the window controller. setProportionAndUpdate derives
     * them as player size over screen size.
     */
    private float proportionWidth = 1f;
    private float proportionHeight = 1f;

    /**
     * No styled attributes are read here, so the inherited newGravityMode keeps its default.
     */
    public SPlayer(Context context) {
        super(context);
    }

    /**
     * Reads isNewGravityMode (default false) into newGravityMode, which initWindows later passes
     * to the window controller. The TypedArray is recycled after the read, as the framework
     * requires.
     */
    public SPlayer(Context context, AttributeSet attrs) {
        super(context, attrs);
        TypedArray array = context.obtainStyledAttributes(attrs, R.styleable.SPlayer);
        newGravityMode = array.getBoolean(R.styleable.SPlayer_isNewGravityMode, false);
        array.recycle();
    }

    /**
     * Same attribute handling as the two-argument constructor.
     */
    public SPlayer(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        TypedArray array = context.obtainStyledAttributes(attrs, R.styleable.SPlayer);
        newGravityMode = array.getBoolean(R.styleable.SPlayer_isNewGravityMode, false);
        array.recycle();
    }

    /**
     * Resolves the target through the engine's index and then through getScreenPlayerAt, so it
     * needs both the engine and the screens list.
     */
    private VideoPlayer getScreenPlayer(UniqueId identity) {
        int absIndex = getIndexOf(identity);
        return getScreenPlayerAt(absIndex);
    }

    /**
     * Wraps a single object in a one-element fixed-size list, so the DataSource sees the same
     * shape as for list input.
     */
    private void setupAsListSource(Object object) {
        List<Object> mData = Arrays.asList(object);
        playSource = new DataSource<>(mData);
    }

    /**
     * Only IPC and FISH_EYE_IPC devices become a source. Any other device type leaves playSource
     * as it was.
     */
    private void setupDeviceSource(Object object) {
        Device deviceData = (Device) object;
        if (deviceData.getDeviceType() == DeviceType.IPC ||
                deviceData.getDeviceType() == DeviceType.FISH_EYE_IPC) {
            setupAsListSource(object);
        }
    }

    private void setupListSource(List data) {
        playSource = new DataSource<>(data);
    }

    /**
     * Installs the default listeners, not the external ones from the public setters, on the window
     * controller. windowController must already exist.
     */
    private void bindWindowListeners() {
        windowController.setOnScreenTouchListener(screenTouchListenerDefault);
        windowController.setOnSingleClickListener(singleClickListenerDefault);
        windowController.setOnDoubleClickListener(doubleClickListenerDefault);
        windowController.setOnWindowUpdateListener(windowUpdateListener);
        windowController.setOnChangeSourceListener(changeSourceListener);
        windowController.setOnConnectListener(connectListenerDefault);
    }

    /**
     * Registers the default media listener with the engine through setDisplay. setSource calls it
     * last, after the engine has been created and initialised.
     */
    private void bindMediaListener() {
        playerEngine.setDisplay(mediaStateListenerDefault);
    }

    /**
     * Asks the engine to capture the paused frame of the target into its screen. It is ignored
     * before setSource creates the engine.
     */
    public void refreshTarget(UniqueId identity) {
        if (playerEngine != null) {
            playerEngine.capturePausedFrame(identity, getScreenPlayer(identity));
        }
    }

    /**
     * Only sends a flip query. Device sources query channel 1 of the device at the target's index.
     * Channel sources query only when the id holds a single channel: {3} queries channel 3, while
     * {1,2} sends nothing. MultiChannel sources query only for a 1x1 matrix. Other source types
     * send nothing.
     */
    public void selectAndPlay(UniqueId identity) {
        if (playSource.getSourceType() == SourceType.Device) {
            requestFlip((Device) playSource.getItem(getIndexOf(identity)), 1);
        } else if (playSource.getSourceType() == SourceType.Channel) {
            int[] channels = (int[]) identity.getUniqueId();
            if (channels.length == 1) {
                requestFlip(playerEngine.getDevice(), channels[0]);
            }
        } else if (playSource.getSourceType() == SourceType.MultiChannel) {
            int[][] matrix = (int[][]) identity.getUniqueId();
            int row = matrix.length;
            int column = matrix[0].length;
            if (row == 1 && column == 1) {
                requestFlip(playerEngine.getDevice(), matrix[0][0]);
            }
        }
    }

    /**
     * Starts talk on the target's player once its index is known. Otherwise it reports START_FAIL
     * through onPlayResumed, if an external listener is set.
     */
    public void onClickTalk(UniqueId identity) {
        LogUtil.s("clickTalk", "isTalking   clickTalk STOP_FAIL  talk");
        int absIndex = getIndexOf(identity);
        if (absIndex >= 0) {
            playerEngine.talk(identity, absIndex, getPlayerAt(absIndex));
        } else if (mediaStateListener != null) {
            mediaStateListener.onPlayResumed(identity, PlayerState.START_FAIL);
        }
    }

    /**
     * Fetches the screen with force false, so the projection is left untouched. The instanceof
     * test skips the local MediaPlayer, and the call waits for the engine to exist.
     */
    public void updateFishScreen(UniqueId identity) {
        int absIndex = getIndexOf(identity);
        Object screen = getScreenForTarget(identity, absIndex, false);
        if (screen instanceof VideoPlayer && playerEngine != null) {
            VideoPlayer player = (VideoPlayer) screen;
            playerEngine.startDevice(identity, absIndex, player);
        }
    }

    public Object getCachedChannels() {
        return cachedChannels;
    }

    /**
     * Overridable hook for the command object used by sendPtzCommand. requestFlip and startVideo
     * call SdkManager directly instead.
     */
    protected Command getCommand() {
        return SdkManager.get().command();
    }

    /**
     * Current page, kept in the DataSource position.
     */
    public int getCurrentGroupIndex() {
        return playSource.getPosition();
    }

    /**
     * Absolute index of the selected item, kept in the DataSource offset.
     */
    public int getCurrentSelectedIndex() {
        return playSource.getOffset();
    }

    /**
     * Reads the display mode of the screen that holds the selected item.
     */
    public DisplayMode getFishMode() {
        VideoPlayer player = getScreenPlayerAt(getCurrentSelectedIndex());
        return player.getDisplayMode();
    }

    public com.velravik.player.listener.PlayerStatusListener getOnConnectListener() {
        return connectListener;
    }

    public com.velravik.player.listener.ViewCreatedListener getOnDoubleClickListener() {
        return doubleClickListener;
    }

    public com.velravik.player.listener.PlayerEventListener getOnMediaStateChangedListener() {
        return mediaStateListener;
    }

    public com.velravik.player.listener.PlayerMarker getOnScreenSelectListener() {
        return screenSelectListener;
    }

    public com.velravik.player.listener.ViewClickListener getOnSingleClickListener() {
        return singleClickListener;
    }

    public ScreenType getScreenType() {
        return screenType;
    }

    /**
     * Returns 0 when the window controller has no multi-divider cover. Otherwise it returns the
     * channel that cover reports as selected.
     */
    public int getSelectedScreenChannel() {
        if (windowController.getMultiDividerCover() == null) {
            return 0;
        } else {
            return windowController.getMultiDividerCover().getSelectedChannel();
        }
    }

    /**
     * Null before any source has been set.
     */
    public List<?> getSource() {
        if (playSource == null) {
            return null;
        } else {
            return playSource.getSource();
        }
    }

    public float getWindowHeight() {
        return windowController.getWindowHeight();
    }

    public float getWindowWidth() {
        return windowController.getWindowWidth();
    }

    public FlipType getmCameraOrientation() {
        return cameraOrientation;
    }

    /**
     * Ends the loading state only while the inherited loading view exists and is visible.
     */
    public void onPlaying() {
        LogUtil.d(tag, "notifySplayerOnPlaying = " + System.currentTimeMillis());
        if (loadingView != null && loadingView.getVisibility() == View.VISIBLE) {
            onPlayingStarted();
        }
    }

    /**
     * Passes ignoreScreenType false, so while the window is integrated only the selected item
     * counts as shown.
     */
    public boolean isTargetShown(UniqueId identity) {
        return isIndexVisible(getIndexOf(identity), false);
    }

    /**
     * Tells the window controller that the screen at the target's index is playing.
     */
    public void hideScreenMask(UniqueId identity) {
        int absIndex = getIndexOf(identity);
        windowController.notifyScreenPlaying(absIndex);
    }

    @Override protected void onConfigurationChanged(Configuration newConfig) {
        super.onConfigurationChanged(newConfig);
    }

    /**
     * Puts the target's screen into the connecting state through connectScreen.
     */
    public void showScreenMask(UniqueId identity) {
        int absIndex = getIndexOf(identity);
        // 显示loading图层
        windowController.connectScreen(absIndex);
    }

    /**
     * Marks the timeout, then shows the retry view for the target's screen with the default
     * connect listener. This happens only when the inherited retry button exists and is not
     * already visible, so repeated timeouts do not show it again.
     */
    public void onTimeout(UniqueId identity) {
        timedOut = true;
        if (retryButton != null && !(retryButton.getVisibility() == View.VISIBLE)) {
            LogUtil.d(tag, "notifySplayerTimeout = " + System.currentTimeMillis());
            int absIndex = getIndexOf(identity);
            showRetry(absIndex, connectListenerDefault);
        }
    }

    /**
     * Any exception from the screen lookup or from stopRender, such as an index outside the
     * screens list, is printed and swallowed.
     */
    public void stopScreen(UniqueId identity) {
        int absIndex = getIndexOf(identity);
        try {
            getScreenPlayerAt(absIndex).stopRender();
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    /**
     * The thumbnail is the first url of the target's device for Device sources, and null for other
     * sources.
     */
    public void showThumbnailFor(UniqueId identity) {
        int absIndex = getIndexOf(identity);
        // 显示截图
        showThumbnail(getThumbUrl(absIndex), true, absIndex, getScreenPlayerAt(absIndex));
    }

    /**
     * Stores the ratio for later WindowController creation and also pushes it to an existing
     * controller.
     */
    public void setAspectRatio(float aspectRatio) {
        this.aspectRatio = aspectRatio;
        LogUtil.s("Mobile_play", " setAspectRatio : " + aspectRatio);
        if (windowController != null) {
            windowController.setAspectRatio(aspectRatio);
        }
    }

    /**
     * Hands the callback to the engine's setAudioFormat, so setSource must have created the engine
     * first.
     */
    public void setAudioDataCallback(FrameCallback dataCallback) {
        playerEngine.setAudioFormat(dataCallback);
    }

    public void setCameraOrientation(FlipType orientation) {
        this.cameraOrientation = orientation;
    }

    public void setCanScale(boolean canScale) {
        this.canScale = canScale;
    }

    /**
     * Stores the type and forwards it to the engine, so this call must follow setSource.
     */
    public void setCloudRecordStorageType(CloudRecordStorageType storageType) {
        this.storageType = storageType;
        playerEngine.setStorageType(storageType);
    }

    /**
     * If set before initLocalPlayer runs, local playback is wired through this GL view's callback
     * instead of the first surface texture.
     */
    public void setFishView(VelravikGlSurfaceView fishView) {
        this.fishView = fishView;
    }

    /**
     * The external listeners stored by these setters are kept apart from the default ones wired to
     * the window controller and engine.
     */
    public void setOnConnectListener(com.velravik.player.listener.PlayerStatusListener listener) {
        this.connectListener = listener;
    }

    public void setOnDoubleClickListener(com.velravik.player.listener.ViewCreatedListener listener) {
        this.doubleClickListener = listener;
    }

    public void setOnFishHandle(com.velravik.player.listener.DeviceStateListener fishHandleListener) {
        this.fishHandleListener = fishHandleListener;
    }

    public void setOnFishModeChangedListener(com.velravik.player.listener.FrameListener listener) {
        this.fishModeListener = listener;
    }

    public void setOnMediaStateChangedListener(
            com.velravik.player.listener.PlayerEventListener listener) {
        this.mediaStateListener = listener;
    }

    public void setOnScreenSelectListener(com.velravik.player.listener.PlayerMarker listener) {
        this.screenSelectListener = listener;
    }

    public void setOnScreenTouchListener(com.velravik.player.listener.PtzListener listener) {
        this.screenTouchListener = listener;
    }

    public void setOnSingleClickListener(com.velravik.player.listener.ViewClickListener listener) {
        this.singleClickListener = listener;
    }

    /**
     * Gives the engine the device behind the source. When the source's element type is
     * CloudRecordPlayInfo or one of its supertypes, a CloudRecordPlayback is also created once and
     * attached. playSource must already be set, which is why setupSource builds the list first.
     */
    public void setPlayDevice(Device device) {
        playerEngine.setDevice(device);
        Class<?> clazz = WarningMessageComparator.getElementType(playSource.getSource());
        if (clazz.isAssignableFrom(CloudRecordPlayInfo.class) && cloudRecordPlayback == null) {
            cloudRecordPlayback = new CloudRecordPlayback();
            playerEngine.setCloudPlayback(cloudRecordPlayback);
        }
    }

    public void setSelectedBorderColor(int color) {
        if (windowController != null) {
            windowController.setSelectedBorderColor(color);
        }
    }

    public void setSelectedBorderWidth(int widthInPixels) {
        if (windowController != null) {
            windowController.setSelectedBorderWidth(widthInPixels);
        }
    }

    /**
     * Passes the flag straight to the engine's enableAudio.
     */
    public void setSilence(boolean silence) {
        playerEngine.enableAudio(silence);
    }

    /**
     * Order matters. The engine must exist before setupSource, which ends in engine.init.
     * resolveSourceType then tags the DataSource from its element class, and the default media
     * listener is bound last.
     */
    public void setSource(Object data) {
        LogUtil.d(tag, "setSource");
        ensurePlayerEngine();
        if (data instanceof List) {
            Log.i(tag, "setSource  data" + ((List) data).get(0));
            Log.i(tag, "setSource  data .size" + ((List) data).size());
        }
        setupSource(data);
        LogUtil.d(tag, "discDataType");
        resolveSourceType();
        LogUtil.d(tag, "setInnerMediaListener");
        bindMediaListener();
    }

    public void setmOnTimeOutListener(CompleteListener mOnTimeOutListener) {
        this.timeOutListener = mOnTimeOutListener;
    }

    /**
     * Reloads the target's screen with a null thumbnail url.
     */
    public void clearScreen(UniqueId identity) {
        int absIndex = getIndexOf(identity);
        showThumbnail(null, true, absIndex, getScreenPlayerAt(absIndex));
    }

    /**
     * Runs closeTarget and then stopVideo on the same target, in that order.
     */
    public void releaseTarget(UniqueId identity) {
        closeTarget(identity);
        stopVideo(identity);
    }

    /**
     * Hands the target, its index and its player to the engine's startAudio.
     */
    public void stopVideo(UniqueId identity) {
        int absIndex = getIndexOf(identity);
        playerEngine.startAudio(identity, absIndex, getPlayerAt(absIndex));
    }

    /**
     * Delegates to startTarget with needRequestFlip true, which restarts loading through
     * startTargetLoading.
     */
    public void closeTarget(UniqueId identity) {
        startTarget(identity, true);
    }

    /**
     * Calls the engine's stop with both trailing flags false. It is skipped before the engine
     * exists.
     */
    public void pauseTarget(UniqueId identity) {
        int absIndex = getIndexOf(identity);
        if (playerEngine != null) {
            playerEngine.stop(identity, absIndex, getPlayerAt(absIndex), false, false);
        }
    }

    public void onAudioHandled(UniqueId identity, boolean start) {
    }

    /**
     * Stores the id's channel selection only for Channel and MultiChannel sources. Other source
     * types leave the cache unchanged.
     */
    public void cacheChannels(UniqueId identity) {
        if (playSource.getSourceType() == SourceType.Channel ||
                playSource.getSourceType() == SourceType.MultiChannel) {
            cachedChannels = identity.getUniqueId();
        }
    }

    /**
     * Page that holds the target, as computed by getPageIndex.
     */
    public int getScreenGroup(UniqueId identity) {
        int absIndex = getIndexOf(identity);
        return getPageIndex(absIndex);
    }

    /**
     * Maps a screen slot on the current page to an index in the source. Normally the result is
     * page*screens+slot. When the last page is short and is not the only page, slots beyond the
     * leftover count are shifted back one page, so the page still shows real items. Example with 4
     * screens, 6 items, page 1: 8>6, 6>4 and 6%4-1 is 1. Slot 0 gives 4 and slot 1 gives 5, while
     * slot 2 gives 0*4+2=2. Returns -1 before any source is set.
     */
    public int toAbsoluteIndex(int relative) {
        if (playSource == null) {
            return -1;
        }
        int screenNum = screenType.getScreenNum();
        int current = playSource.getPosition();
        int size = playSource.size();
        return ((current + 1) * screenNum > size) && (size > screenNum) &&
                (size % screenNum - 1 < relative) ? (current - 1) * screenNum + relative :
                current * screenNum + relative;
    }

    /**
     * Always counts the restart (isReCount true) when loading.
     */
    public void startTarget(UniqueId identity, boolean needRequestFlip) {
        startTargetLoading(identity, needRequestFlip, true);
    }

    /**
     * Returns the local MediaPlayer for Local sources and the VideoPlayer for the index otherwise.
     * Callers cast the Object to whichever type they expect.
     */
    public Object getPlayerAt(int index) {
        return playSource.getSourceType() == SourceType.Local ? localMediaPlayer :
                getScreenPlayerAt(index);
    }

    public void hideImageView() {
        windowController.stopAllScreens();
    }

    /**
     * Asks the engine for the current frame of the target's screen.
     */
    public Bitmap captureScreenshot(UniqueId identity) {
        return playerEngine.captureFrame(getScreenPlayer(identity));
    }

    /**
     * Acts only on Four and One grids. It restarts the target without a flip request, then calls
     * stopTargetVideo with stopRecording true. The timeout then goes to the external timeout
     * listener if one is set. Otherwise the mask and retry view are shown here.
     */
    public void handleOnTimeout(UniqueId identity) {
        LogUtil.d(tag, "handleOnTimeout mScreenType: " + screenType + "   timeout:" + identity);
        if ((screenType == ScreenType.Four) || (screenType == ScreenType.One)) {
            startTargetWithFlags(identity, false, false, true);
            if (timeOutListener == null) {
                showScreenMask(identity);
                onTimeout(identity);
            } else {
                timeOutListener.onComplete();
            }
        }
    }

    public void hideScreen(UniqueId identity) {
        int absIndex = getIndexOf(identity);
        VideoPlayer videoPlayer = getScreenPlayerAt(absIndex);
        if (videoPlayer != null) {
            showThumbnail(null, false, absIndex, videoPlayer);
        }
    }

    /**
     * Makes the target the selected item and moves to the page that holds it. For example, index 5
     * in a four-screen grid selects page 1.
     */
    public void selectIndex(UniqueId identity) {
        int absIndex = getIndexOf(identity);
        Log.i(tag, "index : " + absIndex);
        playSource.setOffset(absIndex);
        playSource.setPosition(getPageIndex(absIndex));
    }

    /**
     * Overridable factory for the position query that sendPtzCommand sends after a move when
     * autoReset is true.
     */
    protected PtzPositionRequest createPtzPositionRequest() {
        return new PtzPositionRequest(1);
    }

    /**
     * Resets the window controller. On a four-screen grid whose source has fewer than four items,
     * each unused slot is then marked as having no data: with 2 items, slots 2 and 3 are blanked.
     */
    public void split() {
        Log.i(tag, " split() :1");
        windowController.reset();
        if (screenType == ScreenType.Four) {
            Log.i(tag, "this.mScreenType == ScreenType.Four :1");
            int count = playSource.size();
            if (count < screenType.getScreenNum()) {
                Log.i(tag, "count < this.mScreenType.getScreenNum() :1");
                // 空余的窗口显示空白
                for (; count < screenType.getScreenNum(); count++) {
                    showBlankScreen(count);
                }
            }
        }
    }

    /**
     * Hands the currently integrated index back to the window controller's onScreenChanged.
     */
    public void mergeScreens() {
        windowController.onScreenChanged(windowController.getIntegrateIndex());
    }

    /**
     * Ignores unknown targets (-1), then calls the engine's resume with the target's player.
     */
    public void startRecord(UniqueId identity) {
        int absIndex = getIndexOf(identity);
        if (absIndex == -1) {
            return;
        }
        if (playerEngine != null) {
            playerEngine.resume(identity, getPlayerAt(absIndex));
        }
    }

    /**
     * Builds one VideoPlayer per entry of the screens container, each bound to the surface with
     * the same index and reporting render events to this player. The surface container must have
     * at least as many entries as the screens container. bindWindowListeners runs inside the loop,
     * so the same default listener objects are set again on each pass.
     */
    private void createScreenPlayers() {
        int size = windowController.getScreensContainer().size();
        screens = new ArrayList<>(size);
        for (int i = 0; i < size; i++) {
            VideoPlayer player = new VideoPlayer(getContext(),
                    windowController.getSurfaceViewContainer().get(i), null);
            player.setRenderCallback(this);
            screens.add(player);
            bindWindowListeners();
        }
    }

    /**
     * Local record playback through the local MediaPlayer: start, position (ms) and length (ms).
     */
    public void startPlayback() {
        if (localMediaPlayer != null) {
            localMediaPlayer.start();
        }
    }

    public void seekTo(int positionMs) {
        if (localMediaPlayer != null) {
            localMediaPlayer.seekTo(positionMs);
        }
    }

    public int getDuration() {
        return localMediaPlayer != null ? localMediaPlayer.getDuration() : 0;
    }

    /**
     * Releases any earlier MediaPlayer before creating a new one. Without a fish view, the first
     * surface gets a SurfaceListener. With one, the GL view gets a GlDisplayCallback, so
     * setFishView must come before initWindows for LocalRecord grids.
     */
    private void initLocalPlayer() {
        if (localMediaPlayer != null) {
            localMediaPlayer.release();
        }
        localMediaPlayer = new MediaPlayer();
        if (fishView == null) {
            windowController.getSurfaceViewContainer().get(0)
                    .setSurfaceTextureListener(new SurfaceListener(this));
        } else {
            fishView.setSurfaceCallBack(new GlDisplayCallback(this));
        }
    }

    public void setCoverImage(Bitmap bitmap, boolean show) {
        showCoverImage(bitmap, show);
    }

    public void setCoverImage(Drawable drawable, boolean show) {
        showCoverImage(drawable, show);
    }

    public void setMessage(String message) {
        showMessage(message);
    }

    /**
     * Forwards needRequestFlip and stopAudio into the stopAudio and stopRecording slots of
     * startTargetVideo, with restartFlag true.
     */
    public void restartTarget(UniqueId identity, boolean needRequestFlip, boolean stopAudio) {
        startTargetVideo(identity, needRequestFlip, stopAudio, true);
    }

    /**
     * Returns -1 before setSource creates the engine. Otherwise it returns whatever the engine's
     * findIndex gives for the id.
     */
    public int getIndexOf(UniqueId identity) {
        if (playerEngine == null) {
            return -1;
        }
        return playerEngine.findIndex(identity);
    }

    /**
     * Only Device sources have thumbnails. The first url is returned, or null when the list is
     * null or empty, and null for any other source type.
     */
    public String getThumbUrl(int absIndex) {
        if (playSource.getSourceType() == SourceType.Device) {
            Device device = (Device) playSource.getItem(absIndex);
            return device.getThumbUrls() != null && device.getThumbUrls().size() != 0
                    ? device.getThumbUrls().get(0) : null;
        }
        return null;
    }

    /**
     * Converts the selected offset to a screen-bit position through the window controller and
     * selects that screen. An offset at or past the source size is ignored.
     */
    public void selectCurrentScreen() {
        if (playSource.size() > playSource.getOffset()) {
            int position = windowController.screenBitIndexOf(playSource.getOffset());
            int size = screens.size();
            for (int i = 0; i < size; i++) {
            }
            windowController.selectScreen(position);
        }
    }

    /**
     * Creates the engine once and registers this class as its state listener. Later calls keep the
     * same engine and its state.
     */
    private void ensurePlayerEngine() {
        if (playerEngine == null) {
            playerEngine = new ContentController();
            playerEngine.setStateListener(this);
        }
    }

    public Object getItemAt(int index) {
        return playSource.getItem(index);
    }

    /**
     * Same as selectCurrentScreen, but for the target's index instead of the offset.
     */
    public void selectScreenOf(UniqueId identity) {
        int absIndex = getIndexOf(identity);
        if (playSource.size() > absIndex) {
            int position = windowController.screenBitIndexOf(absIndex);
            int size = screens.size();
            for (int i = 0; i < size; i++) {
            }
            windowController.selectScreen(position);
        }
    }

    // 根据数据源元素的类型确定数据源类型
    private void resolveSourceType() {
        // The first matching class wins, in the order listed. An element type that matches none
        // leaves the source type unchanged.
        Class<?> sourceClass = WarningMessageComparator.getElementType(playSource.getSource());
        LogUtil.e(tag, "discDataType : " + sourceClass.getSimpleName());
        if (Device.class.isAssignableFrom(sourceClass)) {
            playSource.setSourceType(SourceType.Device);
        } else if (ChannelInfo.class.isAssignableFrom(sourceClass)) {
            playSource.setSourceType(SourceType.Channel);
        } else if (CloudRecordPlayInfo.class.isAssignableFrom(sourceClass)) {
            playSource.setSourceType(SourceType.Cloud);
        } else if (SdRecord.class.isAssignableFrom(sourceClass)) {
            playSource.setSourceType(SourceType.Sd);
        } else if (MultiChannel.class.isAssignableFrom(sourceClass)) {
            playSource.setSourceType(SourceType.MultiChannel);
        } else if (LocalRecord.class.isAssignableFrom(sourceClass)) {
            playSource.setSourceType(SourceType.Local);
        }
        LogUtil.e(tag, playSource.getSourceType());
    }

    /**
     * Closes the new target, which restarts its loading with a flip request, then clears the swap
     * pair.
     */
    private void finishSwap() {
        closeTarget(newTarget);
        oldTarget = null;
        newTarget = null;
    }

    /**
     * Fills the parent and centres the controller, then applies the stored proportions so values
     * set before initWindows are kept.
     */
    private void setupWindowLayout() {
        FrameLayout.LayoutParams params = new FrameLayout.LayoutParams(
                FrameLayout.LayoutParams.MATCH_PARENT, FrameLayout.LayoutParams.MATCH_PARENT);
        params.gravity = Gravity.CENTER;
        windowController.setLayoutParams(params);
        windowController.setWidthHeightProportion(proportionWidth, proportionHeight);
    }

    /**
     * Acts only on a four-screen Device source. Slot i gets devices.get(i) in place of its current
     * item. Online devices are started with a flip request, and the others only get their alias as
     * the screen label. Slots beyond the list are blanked: 3 devices blank slot 3. The list must
     * not be longer than the source, because getItem(i) is read for every entry.
     */
    public void replaceDevices(List<Device> devices) {
        if (screenType == ScreenType.Four && playSource.getSourceType() == SourceType.Device) {
            for (int i = 0; i < devices.size(); i++) {
                playSource.replace((Device) playSource.getItem(i), devices.get(i));
                if (devices.get(i).getOnlineType() == OnlineType.ONLINE) {
                    startTarget(new StreamUniqueId(((Device) playSource.getItem(i)).getDeviceId()),
                            true);
                } else {
                    setWindowLabel(i, ((Device) playSource.getItem(i)).getAlias());
                }
            }
            if (devices.size() < ScreenType.Four.getScreenNum()) {
                for (int i = devices.size(); i < screenType.getScreenNum(); i++) {
                    showBlankScreen(i);
                }
            }
        }
    }

    /**
     * Sets the page, not the selected item; getCurrentSelectedIndex reads the offset instead.
     */
    public void setSelectedIndex(int index) {
        playSource.setPosition(index);
    }

    /**
     * Affects only Local sources with a non-null id and an existing MediaPlayer. Unmuting sets
     * both channels to 0.5 rather than restoring an earlier level.
     */
    public void setMute(UniqueId identity, boolean mute) {
        if (identity != null && playSource.getSourceType() == SourceType.Local) {
            if (localMediaPlayer != null) {
                if (mute) {
                    localMediaPlayer.setVolume(0.0f, 0.0f);
                } else {
                    localMediaPlayer.setVolume(0.5f, 0.5f);
                }
            }
        }
    }

    /**
     * The page size is the number of surfaces in the window controller.
     */
    public List<Object> getNextPageItems(int index) {
        return playSource.getNextPage(index, windowController.getSurfaceViewContainer().size());
    }

    /**
     * Marks the slot as having no data.
     */
    public void showBlankScreen(int index) {
        windowController.notifyScreenNoData(index);
    }

    /**
     * Stops talk through the engine once the target's index is known. An unknown target reports
     * STOP_FAIL through onPlayResumed, if an external listener is set.
     */
    public void stopTalk(UniqueId identity, boolean stopAudio, boolean stopRecording) {
        LogUtil.s("clickTalk", "isTalking   clickTalk STOP_FAIL  stopTalk");
        int absIndex = getIndexOf(identity);
        if (absIndex >= 0) {
            if (playerEngine != null) {
                playerEngine.stopTalk(identity, absIndex, stopAudio, stopRecording);
            }
        } else if (mediaStateListener != null) {
            mediaStateListener.onPlayResumed(identity, PlayerState.STOP_FAIL);
        }
    }

    /**
     * Reads through DataSource.getNext at the offset, not getItem.
     */
    public Object getSelectedSourceItem() {
        return getSourceItem(playSource.getOffset());
    }

    /**
     * Acts on Four and One grids. It makes windowId the page and walks the items that page shows.
     * For Device sources, the currently selected item is started again without a flip request, and
     * every other item on the page goes through closeTarget. Channel and MultiChannel sources only
     * get the page change.
     */
    public void selectWindow(int windowId) {
        if ((screenType == ScreenType.Four) ||
                (screenType == ScreenType.One)) {
            setSelectedIndex(windowId);
            //关闭其他窗口
            int total = playSource.size();
            int screenCount = this.screenType.getScreenNum();
            int start = playSource.getPosition() * screenCount;
            int end;
            if ((playSource.getPosition() + 1) * screenCount > total) {
                start = start - (screenCount - total % screenCount);
                start = start > 0 ? start : 0;
                end = total;
            } else {
                end = (playSource.getPosition() + 1) * screenCount;
            }
            if (playSource.getSourceType() == SourceType.Device) {
                int currentIndex = getCurrentSelectedIndex();
                for (int i = start; i < end; i++) {
                    if (i == currentIndex) {
                        StreamUniqueId stopId = new StreamUniqueId(
                                ((Device) playSource.getItem(i)).getDeviceId());
                        startTarget(stopId, false);
                    } else {
                        StreamUniqueId stopId = new StreamUniqueId(
                                ((Device) playSource.getItem(i)).getDeviceId());
                        closeTarget(stopId);
                    }
                }
            } else if (playSource.getSourceType() == SourceType.Channel) {

            } else if (playSource.getSourceType() == SourceType.MultiChannel) {

            }
        }
    }

    /**
     * Forwards every talk state to the external listener through onPlayError. On RUNNING it also
     * sends selectAndPlay's flip query.
     */
    public void onTalkStateChanged(UniqueId identity, PlayerState status) {
        if (mediaStateListener != null) {
            mediaStateListener.onPlayError(identity, status);
        }
        if (status == PlayerState.RUNNING) {
            selectAndPlay(identity);
        }
    }

    /**
     * Only gaining focus is handled. The target's screen is fetched with force true, which can
     * switch non-fish devices to normal projection, and is then marked active. Losing focus
     * changes nothing.
     */
    public void setScreenFocus(UniqueId id, boolean hasFocus) {
        if (hasFocus) {
            int absIndex = getIndexOf(id);
            Object screen = getScreenForTarget(id, absIndex, true);
            if (screen instanceof VideoPlayer) {
                windowController.setScreenActive(absIndex, hasFocus);
            }
        }
    }

    /**
     * Restarts the target with stopAudio false.
     */
    public void playDirect(UniqueId id, boolean needRequestFlip) {
        restartTarget(id, needRequestFlip, false);
    }

    /**
     * Returns the engine's getPlayerStatus for the target's player.
     */
    public int getRecordId(UniqueId identity) {
        int absIndex = getIndexOf(identity);
        return playerEngine.getPlayerStatus(identity, getPlayerAt(absIndex));
    }

    /**
     * Returns the engine's getPlayerState for the target's player.
     */
    public int getStateCode(UniqueId identity) {
        int absIndex = getIndexOf(identity);
        return playerEngine.getPlayerState(identity, getPlayerAt(absIndex));
    }

    public Object getSourceItem(int index) {
        return playSource.getNext(index);
    }

    /**
     * Ignores unknown targets (-1), then calls the engine's pause with the target's player.
     */
    public void stopRecord(UniqueId identify) {
        int absIndex = getIndexOf(identify);
        if (absIndex == -1) {
            return;
        }
        if (playerEngine != null) {
            playerEngine.pause(identify, getPlayerAt(absIndex));
        }
    }

    /**
     * The single-view types One, Channel and MultiChannel always use the first screen. Other types
     * wrap the absolute index onto the grid: index 6 in a four-screen grid uses screen 2.
     */
    private VideoPlayer getScreenPlayerAt(int absIndex) {
        return screenType == ScreenType.One ||
                screenType == ScreenType.Channel ||
                screenType == ScreenType.MultiChannel ? screens.get(0) :
                screens.get(absIndex % screenType.getScreenNum());
    }

    /**
     * Reports the window controller's isIntegrate. While it is true, startVideo keeps the stored
     * quality even on a four-screen grid.
     */
    public boolean isWindowBusy() {
        return windowController.isIntegrate();
    }

    /**
     * The page size is the number of surfaces in the window controller.
     */
    public List<Object> getCurrentPage(int index) {
        return playSource.getPage(index, windowController.getSurfaceViewContainer().size());
    }

    /**
     * Engine callback: hides the target's mask and ends the loading view if it is showing.
     */
    @Override public void onState(UniqueId identity) {
        hideScreenMask(identity);
        onPlaying();
    }

    /**
     * When changeEnabled is on, SD playback starts on the target's screen first. Then, for
     * MultiChannel sources, a matrix with more than one row is cached and the layout rebuilt. For
     * Channel sources, an id with more than one channel is cached, the source list is refilled by
     * ChannelDevice.buildChannels and a grid is laid out from it. changeEnabled also decides
     * whether those layouts request a flip.
     */
    public void changeChannel(UniqueId identity) {
        LogUtil.d("changeChannel", identity.getUniqueId());
        if (changeEnabled) {
            playerEngine.startSdPlayback(identity, getScreenPlayerAt(getIndexOf(identity)));
        }
        if (playSource.getSourceType() == SourceType.MultiChannel) {
            int[][] matrix = (int[][]) identity.getUniqueId();
            if (matrix.length > 1) {
                cachedChannels = identity.getUniqueId();
            }
            setupMultiLayout(matrix, changeEnabled);
        } else if (playSource.getSourceType() == SourceType.Channel) {
            int[] chnIds = (int[]) identity.getUniqueId();
            if (chnIds.length > 1) {
                cachedChannels = identity.getUniqueId();
            }
            // Clears the very list the DataSource holds, so getSource must return a mutable list
            // here.
            playSource.getSource().clear();
            List<ChannelInfo> channels = playSource.getSource();
            ChannelDevice.buildChannels(channels, chnIds);
            setupChannelList(channels, changeEnabled);
        }
    }

    /**
     * Passes the flag to the window controller's applyOrientation.
     */
    public void setCanSwitch(boolean enabled) {
        windowController.applyOrientation(enabled);
    }

    /**
     * Only the channel number goes into the request; deviceDes is not read.
     */
    private GetFlipRequest createFlipRequest(Device deviceDes, int channelNum) {
        GetFlipRequest request = new GetFlipRequest();
        request.setCh_no(channelNum);
        return request;
    }

    /**
     * Turns an edge-reached gesture into a short PTZ move. The debounce interval is 500 ms divided
     * by scale, so at scale 2 any edge within 250 ms of the last handled one is ignored. Sides
     * 2101 to 2104 map to left, right, up and down. Any other side still updates the timestamp and
     * posts the stop.
     */
    @Override
    public void onEdgeChanged(int side, float scale) {
        long currentTime = System.currentTimeMillis();
        long interval = (long) (500 / scale);
        //忽略短时间内的多次edgeChange
        if (currentTime - lastPtzTime < interval) {
            return;
        }
        LogUtil.d(tag, "onLimitReached handle ptz side = " + side);
        lastPtzTime = currentTime;
        switch (side) {
            case 2101:
                sendPtz(PTZ.MOVE_LEFT);
                break;
            case 2102:
                sendPtz(PTZ.MOVE_RIGHT);
                break;
            case 2103:
                sendPtz(PTZ.MOVE_UP);
                break;
            case 2104:
                sendPtz(PTZ.MOVE_DOWN);
                break;
            default:
                break;
        }
        // StopPtzRunnable runs on the main looper after the interval minus 50 ms, which is 200 ms
        // at scale 2.
        new Handler(Looper.getMainLooper()).postDelayed(new StopPtzRunnable(this), interval - 50);
    }

    /**
     * On Four and One grids with a Device source, calls playDirect for every item on the current
     * page. The range is computed as in selectWindow, and showSdLog is passed on as the flip flag.
     */
    public void showLoadingView(boolean showSdLog) {
        boolean needPlay = screenType == ScreenType.Four || screenType == ScreenType.One;
        if (needPlay) {
            int total = playSource.size();
            int screenCount = this.screenType.getScreenNum();
            int start = playSource.getPosition() * screenCount;
            int end;
            if ((playSource.getPosition() + 1) * screenCount > total) {
                start = start - (screenCount - total % screenCount);
                start = start > 0 ? start : 0;
                end = total;
            } else {
                end = (playSource.getPosition() + 1) * screenCount;
            }
            if (playSource.getSourceType() == SourceType.Device) {
                for (int i = start; i < end; i++) {
                    StreamUniqueId stopId = new StreamUniqueId(
                            ((Device) playSource.getItem(i)).getDeviceId());
                    playDirect(stopId, showSdLog);
                }
            }
        }
    }

    public List<Object> getCurrentPageItems() {
        return getCurrentPage(playSource.getPosition());
    }

    /**
     * For a ScreenBit, highlights it and uses its slot; any other view falls back to slot 0. The
     * slot is mapped to an absolute index and stored as the offset. It returns false only when no
     * source is set, because toAbsoluteIndex then gives -1.
     */
    boolean handleScreenBitClick(View v, boolean multiFocus) {
        int toIndex = 0;
        int index;
        if (v instanceof ScreenBit) {
            ScreenBit screenBit = (ScreenBit) v;
            index = toAbsoluteIndex(screenBit.getScreenBitIndex());
            if (index == -1) {
                return false;
            }
            Log.i(tag, "currentSelectIndex  :" + index);
            windowController.highlightScreen((ScreenBit) v, multiFocus);
            toIndex = ((ScreenBit) v).getScreenBitIndex();
        }
        index = toAbsoluteIndex(toIndex);
        Log.i(tag, "changeIndex  :" + index);
        if (index == -1) {
            return false;
        }
        playSource.setOffset(index);
        return true;
    }

    /**
     * Pages exist only on Four and One grids: index 5 on Four is page 1. Every other type gives
     * page 0.
     */
    public int getPageIndex(int absIndex) {
        return screenType == ScreenType.Four || screenType == ScreenType.One ?
                absIndex / screenType.getScreenNum() : 0;
    }

    /**
     * Stops the stream of every device of the play source, as resetTarget does for one.
     */
    public void stopAll(boolean needFial) {
        if (playSource.getSourceType() != SourceType.Device) {
            return;
        }
        for (int i = 0; i < playSource.size(); i++) {
            resetTarget(new StreamUniqueId(((Device) playSource.getItem(i)).getDeviceId()), needFial);
        }
    }

    /**
     * Stops video (keeping audio, stopping recording) and talk for the target, captures the paused
     * frame, then restarts it through playDirect. The window controller and engine resets that
     * follow affect every screen, not just this target.
     */
    public void resetTarget(UniqueId identity, boolean needFial) {
        stopTargetVideo(identity, false, true);
        stopTalk(identity, false, true);
        refreshTarget(identity);
        playDirect(identity, needFial);
        windowController.reset();
        playerEngine.reset();
    }

    /**
     * Resolves the index and thumbnail, then starts video. isReCount is passed down to the screen
     * load.
     */
    public void startTargetLoading(UniqueId identity, boolean needFlip, boolean isReCount) {
        int absIndex = getIndexOf(identity);
        String thumbUrl = getThumbUrl(absIndex);
        LogUtil.d(tag, "startVideo loading index = " + absIndex + ", thumbPath: " + thumbUrl
                + " isReCount: " + isReCount);
        startVideo(identity, absIndex, thumbUrl, needFlip, isReCount);
    }

    /**
     * Always passes isStop true to startVideoAt.
     */
    public void startTargetVideo(UniqueId identity, boolean stopAudio,
                                 boolean stopRecording,
                                 boolean restartFlag) {
        startVideoAt(identity, stopAudio, stopRecording, restartFlag, true);
    }

    /**
     * Hands the flags to the engine's stopAudio once the index is known. An unknown target reports
     * STOP_FAIL through onPlayStarted, if an external listener is set.
     */
    public void stopTargetVideo(UniqueId identity,
                                boolean stopAudio,
                                boolean stopRecording) {
        int absIndex = getIndexOf(identity);
        if (absIndex >= 0) {
            if (playerEngine != null) {
                playerEngine.stopAudio(identity, absIndex, getPlayerAt(absIndex), stopAudio,
                        stopRecording);
            }
        } else if (mediaStateListener != null) {
            mediaStateListener.onPlayStarted(identity, PlayerState.STOP_FAIL);
        }
    }

    /**
     * Caches the channel selection, gets the screen with force (normal projection for non-fish
     * devices), moves to the page holding the index and loads the thumbnail. It then picks a
     * quality and starts the engine.
     */
    public void startVideo(UniqueId identity, int absIndex, String thumbUrl,
                           boolean needRequestFlip, boolean isReCount) {
        LogUtil.d(tag, "startVideo");
        cacheChannels(identity);
        Object player = getScreenForTarget(identity, absIndex, true);
        setSelectedIndex(getPageIndex(absIndex));
        showThumbnailWithTargetAt(identity, thumbUrl, needRequestFlip, absIndex, player,
                isReCount);
        VideoQuality videoQuality = new VideoQuality();
        if (identity instanceof StreamUniqueId) {
            StreamUniqueId streamId = (StreamUniqueId) identity;
            Device device;
            String deviceId = (String) streamId.getUniqueId();
            // A four-screen grid that is not integrated uses quality 5. Otherwise the value stored
            // under the sanitized device id in VIDEO_CONFIG is used, or 75 when none is stored.
            if (screenType == ScreenType.Four && !isWindowBusy()) {
                // 四分屏未放大时使用低画质
                videoQuality.setQuality(5);
            } else {
                SharedPreferences pref = ContextUtil.get().getContext()
                        .getSharedPreferences("VIDEO_CONFIG", 0);
                String id = DeviceIdSanitizer.sanitize(deviceId);
                videoQuality.setQuality(pref.getInt(id, 75));
            }
            // The quality is also sent to channel 1 of the device on the IO scheduler, but only
            // when DeviceCache knows the id. The engine starts right after, without waiting for
            // that result.
            SetVideoRequest request = new SetVideoRequest();
            request.setCh_no(1);
            request.setVideo_quality(videoQuality.getQuality());
            if ((device = DeviceCache.getInstance().getDevice(deviceId)) != null) {
                SdkManager.get().command().setVideo(BasePlayerController.createDeviceInfo(device), request)
                        .subscribeOn(rx.schedulers.Schedulers.io())
                        .subscribe(new SetVideoSubscriber(this));
            }
        }
        // Non-stream ids reach the engine with a default VideoQuality.
        playerEngine.startVideo(identity, absIndex, player, videoQuality);
    }

    /**
     * Fetches the screen with force and, for a VideoPlayer, has the engine start the device with
     * logging.
     */
    public void showVideoFrame(UniqueId identity) {
        int absIndex = getIndexOf(identity);
        Object screen = getScreenForTarget(identity, absIndex, true);
        if (screen instanceof VideoPlayer) {
            VideoPlayer player = (VideoPlayer) screen;
            playerEngine.startDeviceWithLog(identity, absIndex, player);
        }
    }

    /**
     * Hands the matrix and flip flag to a PlayerLayoutListener on the window controller, then
     * requests a layout pass.
     */
    void updateMultiLayout(int[][] matrix, boolean needFlip) {
        windowController.addLayoutListener(new PlayerLayoutListener(this, matrix, needFlip));
        windowController.requestLayout();
    }

    /**
     * Queries flip state over the CMD connection on the IO scheduler. FlipSubscriber receives the
     * result on the main thread.
     */
    public void requestFlip(Device deviceDes, int ch_no) {
        GetFlipRequest request = createFlipRequest(deviceDes, ch_no);
        SdkManager.get().command().getFlip(BasePlayerController.createDeviceInfo(deviceDes, ConnectWay.CMD),
                        request)
                .subscribeOn(rx.schedulers.Schedulers.io())
                .observeOn(rx.android.schedulers.AndroidSchedulers.mainThread())
                .subscribe(new FlipSubscriber(this));
    }

    /**
     * Sends only while the window controller is integrated and PTZ is enabled. The device gets the
     * direction remapped for cameraOrientation, while the touch listener gets the unmapped code.
     */
    void sendPtz(PTZ code) {
        if (windowController != null && windowController.isIntegrate()) {
            if (ptzEnabled) {
                PTZ flippedCode = TouchController.flipPtz(code, cameraOrientation);
                ptzControl(flippedCode);
                if (screenTouchListener != null) {
                    screenTouchListener.onPtzStop(code);
                    if (ptzMode == 20182) {
                        screenTouchListener.onPtzStart(code);
                    }
                }
            }
        }
    }

    /**
     * With force, Device sources use the item at the index, and Cloud and Sd sources use the
     * engine's device, to set normal projection on non-fish devices. The VideoPlayer cast holds
     * because these source types never take getPlayerAt's Local branch.
     */
    public Object getScreenForTarget(UniqueId identity, int absIndex, boolean force) {
        Object videoPlayer = getPlayerAt(absIndex);
        if (force) {
            if (playSource.getSourceType() == SourceType.Device) {
                Device device = (Device) playSource.getItem(absIndex);
                setNormalFishMode(identity, absIndex, (VideoPlayer) videoPlayer, device);
            } else if (playSource.getSourceType() == SourceType.Cloud ||
                    playSource.getSourceType() == SourceType.Sd) {
                Device device = playerEngine.getDevice();
                setNormalFishMode(identity, absIndex, (VideoPlayer) videoPlayer, device);
            }
        }
        return videoPlayer;
    }

    /**
     * Fish-eye devices keep whatever projection mode they already have.
     */
    public void setNormalFishMode(UniqueId identity, int absIndex, VideoPlayer videoPlayer,
                                  Device device) {
        // 非鱼眼设备使用普通投影
        if (!DeviceHelper.isFishDevice(device)) {
            videoPlayer.setProjectionMode(ProjectionMode.NORMAL);
        }
    }

    /**
     * identity is not read; the call goes straight to showThumbnail.
     */
    public void showThumbnailWithTarget(UniqueId identity, String thumbUrl,
                                        boolean needFlip, int absIndex, Object player) {
        showThumbnail(thumbUrl, needFlip, absIndex, player);
    }

    public void showThumbnailWithTargetAt(UniqueId identity, String thumbUrl,
                                          boolean needFlip, int absIndex, Object player,
                                          boolean isReCount) {
        showThumbnailAt(thumbUrl, needFlip, absIndex, player, isReCount);
    }

    /**
     * Fills isReCount with true.
     */
    public void showThumbnail(String thumbUrl, boolean startFlip, int absIndex,
                              Object player) {
        showThumbnailAt(thumbUrl, startFlip, absIndex, player, true);
    }

    /**
     * Loads only when startFlip is set and the player is a VideoPlayer, so the local MediaPlayer
     * never gets a thumbnail.
     */
    public void showThumbnailAt(String thumbUrl, boolean startFlip, int absIndex,
                                Object player, boolean isReCount) {
        if (startFlip && player instanceof VideoPlayer) {
            windowController.loadScreen(absIndex, thumbUrl, true, isReCount);
        }
    }

    /**
     * Loads the given url into the target's screen.
     */
    public void showThumbnailForTarget(String thumbUrl, UniqueId identity) {
        int absIndex = getIndexOf(identity);
        showThumbnail(thumbUrl, true, absIndex, getScreenPlayerAt(absIndex));
    }

    /**
     * Acts only on a four-screen Device source. It clears the slot's thumbnail and resets the old
     * device's stream, then puts the new device in its place. The new device is then started with
     * a flip request if online, or its alias is shown as the label. The reset comes before the
     * replace, so resetTarget gets the old device's id.
     */
    public void replaceDevice(Device device, int absIndex) {
        if (screenType == ScreenType.Four && playSource.getSourceType() == SourceType.Device) {
            showThumbnail("", true, absIndex, getPlayerAt(absIndex));
            StreamUniqueId stopId = new StreamUniqueId(
                    ((Device) playSource.getItem(absIndex)).getDeviceId());
            resetTarget(stopId, false);
            playSource.replace(((Device) playSource.getItem(absIndex)), device);
            if (device.getOnlineType() == OnlineType.ONLINE) {
                startTarget(
                        new StreamUniqueId(((Device) playSource.getItem(absIndex)).getDeviceId()),
                        true);
            } else {
                //显示不在线
                setWindowLabel(absIndex, ((Device) playSource.getItem(absIndex)).getAlias());
            }
        }
    }

    /**
     * Restarts the target, then calls stopTargetVideo with the same flags.
     */
    public void startTargetWithFlags(UniqueId identity, boolean needRequestFlip,
                                     boolean stopAudio, boolean stopRecording) {
        restartTarget(identity, needRequestFlip, stopAudio);
        stopTargetVideo(identity, stopAudio, stopRecording);
    }

    /**
     * Same per-target steps as resetTarget, but the window controller and engine are reset once
     * after the loop instead of after each id.
     */
    public void resetTargets(List<UniqueId> ids) {
        for (UniqueId id : ids) {
            stopTargetVideo(id, false, true);
            stopTalk(id, false, true);
            refreshTarget(id);
            playDirect(id, false);
        }
        windowController.reset();
        playerEngine.reset();
    }

    /**
     * absIndex goes to the engine as given, while the player is looked up by the id's own index.
     */
    public void stopVideoAt(UniqueId identity, int absIndex) {
        int index = getIndexOf(identity);
        playerEngine.startMediaPlayer(identity, absIndex, getPlayerAt(index));
    }

    /**
     * Skipped before the engine exists. Otherwise it calls the engine's stopAll with the flags,
     * then the window controller's playScreen with isStop.
     */
    public void startVideoAt(UniqueId identity, boolean stopAudio, boolean stopRecording,
                             boolean restartFlag, boolean isStop) {
        int index = getIndexOf(identity);
        if (playerEngine != null) {
            playerEngine.stopAll(identity, index, getPlayerAt(index), stopAudio, stopRecording,
                    restartFlag);
            windowController.playScreen(index, isStop);
        }
    }

    /**
     * Hands the path, flags and the target's screen to the engine's recordVideo.
     */
    public void playRecording(UniqueId identity, String path, boolean needReconnect,
                              boolean needRequestFlip) {
        playerEngine.recordVideo(identity, needReconnect, needRequestFlip, path,
                getScreenPlayer(identity));
    }

    /**
     * Hands the path and the target's screen to the engine's startRecording.
     */
    public void playFile(UniqueId identity, String path) {
        playerEngine.startRecording(identity, path, getScreenPlayer(identity));
    }

    /**
     * Creates and attaches a new WindowController with the current aspect ratio and proportions.
     * setScreenType runs before the players are made, because createScreenPlayers sizes its list
     * from the controller's containers. LocalRecord gets a MediaPlayer, and every other type gets
     * one VideoPlayer per screen.
     */
    public void initWindows(ScreenType screenType, boolean ptzEnabled) {
        this.ptzEnabled = ptzEnabled;
        windowController = new WindowController(getContext(), aspectRatio,
                this.proportionWidth, this.proportionHeight);
        windowController.setIsSpecialVideoActivity(newGravityMode);
        setupWindowLayout();
        addView(windowController);
        // 如果不是本地录像宫格初始化
        this.screenType = screenType;
        windowController.setScreenType(screenType);
        if (this.screenType == ScreenType.LocalRecord) {
            initLocalPlayer();
        } else {
            createScreenPlayers();
        }
    }

    /**
     * Same as initWindows, except that the controller also receives the device list together with
     * the screen type.
     */
    public void initWindowsWithDevices(ScreenType screenType, boolean ptzEnabled,
                                       List<Device> devices) {
        this.ptzEnabled = ptzEnabled;
        windowController = new WindowController(getContext(), aspectRatio,
                this.proportionWidth, this.proportionHeight);
        windowController.setIsSpecialVideoActivity(newGravityMode);
        setupWindowLayout();
        addView(windowController);
        // 如果不是本地录像宫格初始化
        this.screenType = screenType;
        windowController.setScreenTypeWithDevices(screenType, devices);
        if (this.screenType == ScreenType.LocalRecord) {
            initLocalPlayer();
        } else {
            createScreenPlayers();
        }
    }

    /**
     * Shows the alias as the text of the given screen.
     */
    public void setWindowLabel(int screenIndex, String alias) {
        windowController.setScreenText(screenIndex, alias);
    }

    public void setWindowSize(int screenIndex, int percent) {
        windowController.setScreenMode(screenIndex, percent);
    }

    /**
     * Dispatches on runtime type. Bundles that carry a device build the list first and then call
     * setPlayDevice, which reads that list. Multi-channel and channel bundles also lay out a grid.
     * Any other type, or a non-IPC device, leaves playSource as it was, and engine.init still runs
     * with it.
     */
    private void setupSource(Object object) {
        if (object instanceof List) {
            setupListSource((List) object);
        } else if (object instanceof Device) {
            setupDeviceSource(object);
        } else if (object instanceof CloudRecordItem) {
            CloudRecordItem item = (CloudRecordItem) object;
            setupListSource(item.getPlayInfos());
            setPlayDevice(item.getDevice());
        } else if (object instanceof SdRecordDevice) {
            SdRecordDevice device = (SdRecordDevice) object;
            setupListSource(device.getRecords());
            setPlayDevice(device.getDevice());
        } else if (object instanceof MultiChannelDevice) {
            MultiChannelDevice multi = (MultiChannelDevice) object;
            // Widths and heights of 0 are used here; setupMultiLayout later rebuilds the channels
            // from the window view's actual size.
            List<MultiChannel> channels =
                    WarningMessageComparator.buildMultiChannels(multi.getMatrix(), 0f, 0f);
            setupListSource(channels);
            setPlayDevice(multi.getDevice());
            updateMultiLayout(multi.getMatrix(), true);
        } else if (object instanceof ChannelDevice) {
            ChannelDevice device = (ChannelDevice) object;
            List<ChannelInfo> channels = device.getChannels();
            setupListSource(channels);
            setPlayDevice(device.getDevice());
            setupChannelList(channels, true);
        } else if (object instanceof LocalRecord) {
            setupListSource(Arrays.asList(object));
        }
        playerEngine.init(playSource, getContext().getApplicationContext());
    }

    /**
     * With more than one channel, fills a 2x2 matrix row by row from the first four channel
     * numbers, and empty slots get index+100. For example, channels 1, 2 and 3 give
     * {{1,2},{3,103}}. A single channel leaves the layout alone.
     */
    void setupChannelList(List<ChannelInfo> channels, boolean needRequestFlip) {
        if (channels.size() > 1) {
            int[][] matrix = new int[2][2];
            for (int index = 0; index < 4; index++) {
                if (index >= channels.size()) {
                    matrix[index / 2][index % 2] = index + 100;
                } else {
                    matrix[index / 2][index % 2] = channels.get(index).getChannelNo();
                }
            }
            updateMultiLayout(matrix, needRequestFlip);
        }
    }

    /**
     * Builds channels sized to the window view and replaces the source list only for MultiChannel
     * sources. The channels then go to the divider, and screen 0 is reloaded with no thumbnail.
     */
    void setupMultiLayout(int[][] matrix, boolean needFlip) {
        List<MultiChannel> channels = WarningMessageComparator.buildMultiChannels(matrix,
                windowController.getWindowView().getWidth(),
                windowController.getWindowView().getHeight());
        if (playSource.getSourceType() == SourceType.MultiChannel) {
            playSource.setSource(channels);
        }
        windowController.setDividerDevices(channels);
        // 刷新一屏
        windowController.loadScreen(0, null, needFlip);
    }

    /**
     * With no current id, the selected offset is swapped with the new target's index. Otherwise
     * the current target's screen is cleared and its stream reset before the swap. Both paths end
     * in finishSwap, which closes the new target id.
     */
    public void swapTargets(UniqueId identity, UniqueId toIdentity) {
        oldTarget = identity;
        newTarget = toIdentity;
        int newIndex = getIndexOf(newTarget);
        if (identity == null) {
            int absIndex = getCurrentSelectedIndex();
            playSource.swap(absIndex, newIndex);
            finishSwap();
        } else {
            // 先将当前位置摄像头关闭
            int oldIndex = getIndexOf(oldTarget);
            showThumbnail("", true, oldIndex, getPlayerAt(oldIndex));
            resetTarget(identity, false);
            // 交换数据源的数据
            playSource.swap(oldIndex, newIndex);
            finishSwap();
        }
    }

    /**
     * While the window is integrated and the type is not ignored, only the selected offset counts
     * as visible. Otherwise any index in the current page's range does: with 4 screens, 6 items
     * and page 1, that is 2 to 5.
     */
    public boolean isIndexVisible(int absIndex, boolean ignoreScreenType) {
        int count = windowController.getSurfaceViewContainer().size();
        boolean isActive = windowController.isIntegrate();
        if (isActive && !ignoreScreenType) {
            return playSource.getOffset() == absIndex;
        } else {
            int total = playSource.size();
            int screenCount = this.screenType.getScreenNum();
            int start = playSource.getPosition() * screenCount;
            int end;
            if ((playSource.getPosition() + 1) * screenCount > total) {
                start = start - (screenCount - total % screenCount);
                start = start > 0 ? start : 0;
                end = total;
            } else {
                end = (playSource.getPosition() + 1) * screenCount;
            }
            return absIndex >= start && absIndex < end;
        }
    }

    /**
     * Same as isIndexVisible, for the target's index.
     */
    public boolean isTargetVisible(UniqueId identity, boolean ignoreType) {
        int absIndex = getIndexOf(identity);
        return isIndexVisible(absIndex, ignoreType);
    }

    /**
     * Used for PTZ commands. It always sets NVR_NO_MIX_MULTI_CHANNEL, NORMAL live type and empty
     * name and password, whatever the device's own type.
     */
    @NonNull protected CmdDeviceInfo createDeviceInfo(Device device) {
        CmdDeviceInfo deviceInfo = new CmdDeviceInfo();
        deviceInfo.setDevice_id(device.getDeviceId());
        deviceInfo.setDevice_type(DeviceType.NVR_NO_MIX_MULTI_CHANNEL);
        deviceInfo.setLive_type(LiveType.NORMAL);
        deviceInfo.setDevice_name("");
        deviceInfo.setDevice_pass("");
        return deviceInfo;
    }

    protected PtzCtrlRequest createPtzRequest(int chn, PTZ ptz) {
        PtzCtrlRequest ptzCtrlRequest = new PtzCtrlRequest();
        ptzCtrlRequest.setCh_no(chn);
        ptzCtrlRequest.setCode(ptz);
        return ptzCtrlRequest;
    }

    /**
     * Sends with autoReset true, so a position query follows the move.
     */
    public void ptzControl(PTZ code) {
        sendPtzCommand(code, true);
    }

    /**
     * Takes the device and channel from the selected item. Device sources use that device on
     * channel 1. Channel and MultiChannel sources use the engine's device on the item's channel.
     * Other sources, a missing source or an offset at or past the end send nothing.
     */
    public void sendPtzCommand(PTZ code, boolean autoReset) {
        if (playSource == null) {
            return;
        }
        Device device;
        PtzCtrlRequest request;
        if (playSource.getSourceType() == SourceType.Device) {
            if (playSource.getOffset() >= playSource.size()) {
                return;
            }
            device = (Device) playSource.getItem(playSource.getOffset());
            request = createPtzRequest(1, code);
        } else if (playSource.getSourceType() == SourceType.Channel) {
            if (playSource.getOffset() >= playSource.size()) {
                return;
            }
            device = playerEngine.getDevice();
            request = createPtzRequest(
                    ((ChannelInfo) playSource.getItem(playSource.getOffset())).getChannelNo(),
                    code);
        } else if (playSource.getSourceType() == SourceType.MultiChannel) {
            if (playSource.getOffset() >= playSource.size()) {
                return;
            }
            device = playerEngine.getDevice();
            request = createPtzRequest(
                    ((MultiChannel) playSource.getItem(playSource.getOffset())).getChannel(),
                    code);
        } else {
            return;
        }

        PtzPositionRequest positionRequest = createPtzPositionRequest();
        LogUtil.d(tag, "ptz, ptzCtrlRequest: " + request);
        // While calibration is running nothing is sent, even though the requests are already
        // built.
        if (DeviceHelper.isCalibrating()) {
            return;
        }
        CmdDeviceInfo deviceInfo = createDeviceInfo(device);
        getCommand().ptzCtrl(deviceInfo, request).subscribeOn(rx.schedulers.Schedulers.io())
                .observeOn(rx.android.schedulers.AndroidSchedulers.mainThread())
                .subscribe(new PtzCtrlSubscriber(this));
        // With autoReset, the position query is sent after the move. The two are subscribed
        // independently, so their completion order is not fixed.
        if (!autoReset) {
            return;
        }
        getCommand().ptzPosition(deviceInfo, positionRequest)
                .subscribeOn(rx.schedulers.Schedulers.io())
                .observeOn(rx.android.schedulers.AndroidSchedulers.mainThread())
                .subscribe(new PtzPositionSubscriber(this));
    }

    /**
     * Moves the lens of the screen at the integrated index.
     */
    public void onScale(boolean scale, PointF end, PointF start, float factor) {
        int index = windowController.getIntegrateIndex();
        VideoPlayer player = getScreenPlayerAt(index);
        player.moveLens(scale, end, start, factor);
    }

    /**
     * Stores the fractions for later WindowController creation and also pushes them to an existing
     * controller.
     */
    public void setProportion(float width, float height) {
        this.proportionWidth = width;
        this.proportionHeight = height;
        LogUtil.s("Mobile_play", " setProportion  width: " + width + "height: " + height);
        if (windowController != null) {
            windowController.setWidthHeightProportion(width, height);
        }
    }

    /**
     * A player of 540x960 on a screen of 1080x1920 gives 0.5 for both fractions. The division is
     * in float, so a zero screen size gives Infinity or NaN rather than an exception.
     */
    public void setProportionAndUpdate(int playerHeight, int playerWidth, int screenHeight,
                                       int screenWidth) {
        LogUtil.d("SPlayer",
                "setProportionAndUpdateWindowController playerHeight = " + playerHeight
                        + " playerWidth = " + playerWidth
                        + " screenHeight = " + screenHeight + " screenWidth = " + screenWidth);
        proportionWidth = (float) playerWidth / (float) screenWidth;
        proportionHeight = (float) playerHeight / (float) screenHeight;
        if (windowController != null) {
            windowController.updateProportion(playerHeight, playerWidth, screenHeight,
                    screenWidth);
        }
    }

    /**
     * Passes the mode and scales to the window controller's setScreenProgress, once the controller
     * exists.
     */
    public void updateWindowScale(int mode, int scaleX, float scaleY) {
        if (windowController != null) {
            windowController.setScreenProgress(mode, scaleX, scaleY);
        }
    }

    public void setCardPlay(boolean isCardPly) {
    }

    /**
     * Given to the window controller by bindWindowListeners; the default implementation is a
     * ChannelChangeListener.
     */
    public interface OnChangeSourceListener {
        void onChangeSource(boolean isChanged);
    }
}
