/*
 * Lays out video tiles (ScreenBit) inside a FlexboxLayout held by this FrameLayout, and sizes the
 * window and each tile from the device screen size, the width and height proportions, the aspect
 * ratio and the current orientation. setScreenType or setScreenTypeWithDevices must run first,
 * because it fixes the column count and adds the tiles, and every channel-based method maps its
 * channel through screenBitIndexOf, which needs the type. In integrate mode the selected tile is
 * stretched over the whole window and the others are hidden, and reset returns to the split
 * layout. For the Channel and MultiChannel types, loading, playing and integrate state go to a
 * MultiDividerCover overlay instead of the tiles.
 */
package com.velravik.player.window;

import android.content.Context;
import android.content.res.Configuration;
import android.util.AttributeSet;
import android.view.SurfaceView;
import android.view.TextureView;
import android.view.View;
import android.view.ViewGroup;
import android.view.ViewTreeObserver;
import android.widget.FrameLayout;

import androidx.annotation.NonNull;

import com.garviza.foundation.logger.Log;
import com.velravik.player.PlayerTiming;
import com.velravik.player.SPlayer;
import com.velravik.player.bean.MultiChannel;
import com.velravik.player.listener.PlayerStatusListener;
import com.velravik.player.listener.PtzListener;
import com.velravik.player.listener.ViewClickListener;
import com.velravik.player.listener.ViewCreatedListener;
import com.velravik.sdk.platform.entity.device.Device;
import com.velravik.sdk.utils.LogUtil;
import com.velravik.video.view.opengl.VelravikGlSurfaceView;
import com.google.android.flexbox.AlignContent;
import com.google.android.flexbox.AlignItems;
import com.google.android.flexbox.FlexDirection;
import com.google.android.flexbox.FlexWrap;
import com.google.android.flexbox.FlexboxLayout;

import app.player.ProjectionMode;

import java.util.ArrayList;
import java.util.Collections;
import java.util.List;

/**
 * reset and onScreenChanged are the ScreenListener callbacks, and both change integrate mode.
 */
public class WindowController extends FrameLayout implements ScreenListener {

    private static final String TAG = "WindowController";

    /**
     * Only updateColumnCount reads this, and only for MultiChannelSameScreen, where List gives one
     * column and GRID gives two.
     */
    public enum LayoutMode {List, GRID}

    /**
     * Tiles per row, set only by updateColumnCount. updateSplitParams divides the window width by
     * it, and for Four it divides the height too.
     */
    private int columnCount = 1;

    /**
     * Null until setScreenType or setScreenTypeWithDevices runs; screenBitIndexOf dereferences it,
     * so channel-based calls made before then throw NullPointerException.
     */
    private ScreenType screenType;

    /**
     * 播放器界面全屏时宽度
     */
    private int measureWidth = 720;

    /**
     * 播放器界面全屏时高度
     */
    private int measureHeight = 1080;

    /**
     * 窗口布局宽度
     */
    private int layoutWidth = 0;

    /**
     * 窗口布局高度
     */
    private int layoutHeight = 0;

    /**
     * 整体拼接
     */
    private boolean integrate;

    /**
     * 画面位置
     */
    private int integrateIndex;

    /**
     * Copied into a tile as its new-gravity mode only when the tile is created, so changing it
     * later leaves existing tiles as they are.
     */
    private boolean specialVideoActivity;

    /**
     * @see ProjectionMode
     */
    private ProjectionMode displayMode = ProjectionMode.NORMAL;

    /**
     * Rebuilt as a new object on every updateWindowLayoutParams call; the window width and height
     * getters read the latest one.
     */
    private FrameLayout.LayoutParams windowLayoutParams;

    /**
     * Receives only ScreenBit instances, all added by createScreenBit, which is why the ScreenBit
     * casts in this class hold. A list position is the tile position that screenBitIndexOf
     * returns.
     */
    private List<View> screensContainer;

    /**
     * One TextureView per tile, in the same order as screensContainer, so splitScreen can pair
     * them by index.
     */
    private List<TextureView> textureViews;
    private List<SurfaceView> glSurfaceViews;

    /**
     * Starts with four null entries, so getGlSurfaceView has a slot only for tile positions 0 to
     * 3.
     */
    private List<SurfaceView> glViewSlots;

    /**
     * Share of the device screen width and height that the window takes, where 1.0 means all of
     * it; updateScreenSize reads these and updateProportion recomputes them.
     */
    private float widthProportion = 1.0f;
    private float heightProportion = 1.0f;

    private FlexboxLayout flexLayout;

    /**
     * Width over height, used for portrait heights; for example, a 720 px wide window gets 720 /
     * 1.5 = 480 px.
     */
    private float aspectRatio = 1.5f;
    /**
     * Margin in pixels around each TextureView inside its tile, applied when the view is made and
     * again by splitScreen.
     */
    private int borderWidth = 2;
    /**
     * Set to 0 in initFlexLayout and never changed in this class, so the gap term d in
     * updateSplitParams is always 0.
     */
    private int splitMargin;

    /**
     * 平铺模式
     */
    private LayoutMode layoutMode = LayoutMode.GRID;

    private PlayerStatusListener connectListener;
    private ViewClickListener singleClickListener;
    private ViewCreatedListener doubleClickListener;

    @NonNull
    private PtzListener screenTouchListener;
    private WindowUpdateListener windowUpdateListener;
    private SPlayer.OnChangeSourceListener changeSourceListener;

    /**
     * Holds the params from the latest addSurfaceViews call; getGlSurfaceView gives this same
     * instance to new GL views of any tile.
     */
    private FrameLayout.LayoutParams childLayoutParams;
    /**
     * Overlay created by setDividerDevices and added after flexLayout, so FrameLayout draws it on
     * top. It is null until then, and each use in this class checks for that.
     */
    private MultiDividerCover multiDividerCover;

    public WindowController(Context context) {
        super(context);
        init();
    }

    public WindowController(Context context, AttributeSet attrs) {
        super(context, attrs);
        init();
    }

    public WindowController(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        init();
    }

    /**
     * Sets aspectRatio and the proportions before init, because init's updateScreenSize and
     * updateWindowLayoutParams already read them; the other constructors use 1.5 and 1.0.
     */
    public WindowController(Context context, float aspectRatio, float widthProportion,
            float heightProportion) {
        super(context);
        this.aspectRatio = aspectRatio;
        setWidthHeightProportion(widthProportion, heightProportion);
        init();
    }

    /**
     * Containers come first, then the flex layout, whose setup sizes the window; no tiles exist
     * yet.
     */
    private void init() {
        initContainers();
        initFlexLayout();
    }

    /**
     * Applies integrate sizing to every tile; when integrate is off, layoutScreenBit changes
     * nothing.
     */
    private void updateScreenBits() {
        for (int i = 0; i < screensContainer.size(); i++) {
            ScreenBit screenBit = (ScreenBit) screensContainer.get(i);
            layoutScreenBit(screenBit);
        }
    }

    private void initContainers() {
        screensContainer = new ArrayList<>();
        textureViews = new ArrayList<>();
        glSurfaceViews = new ArrayList<>();
        glViewSlots = new ArrayList<>();
        glViewSlots.add(null);
        glViewSlots.add(null);
        glViewSlots.add(null);
        glViewSlots.add(null);
    }

    /**
     * One and LocalRecord also switch integrate on. A type not matched here keeps the previous
     * column count.
     */
    private void updateColumnCount() {
        if (screenType == ScreenType.Four) {
            columnCount = 2;
        } else if (screenType == ScreenType.One || screenType == ScreenType.LocalRecord) {
            columnCount = 1;
            setIntegrate(true);
        } else if (screenType == ScreenType.Channel || screenType == ScreenType.MultiChannel) {
            columnCount = 1;
        } else if (screenType == ScreenType.MultiChannelSameScreen) {
            if (layoutMode == LayoutMode.List) {
                columnCount = 1;
            } else {
                columnCount = 2;
            }
        }
    }

    private void initFlexLayout() {
        Configuration configuration = getResources().getConfiguration();
        boolean isLandscape = (configuration.orientation == Configuration.ORIENTATION_LANDSCAPE);
        // screenType is still null during construction, so only the orientation decides whether
        // the width and height are swapped.
        updateScreenSize(isLandscape);

        splitMargin = 0;

        flexLayout = new FlexboxLayout(getContext());
        flexLayout.setFlexDirection(FlexDirection.ROW);
        flexLayout.setAlignItems(AlignItems.STRETCH);
        flexLayout.setAlignContent(AlignContent.CENTER);
        flexLayout.setFlexWrap(FlexWrap.WRAP);
        // flexLayout must exist before this call, because the call sets its params.
        updateWindowLayoutParams();
        addView(flexLayout);
    }

    /**
     * Returns every tile to its split size and visibility through updateSplitParams, which undoes
     * the GONE set by layoutScreenBit, then resets each TextureView margin to the current
     * borderWidth.
     */
    private void splitScreen() {
        Log.i(TAG, " splitScreen() :" + 1);
        for (int index = 0; index < screensContainer.size(); index++) {
            Log.i(TAG,
                    " int index = 0; index < mScreensContainer.size(); index++() :" + 1);
            ScreenBit screenBit = (ScreenBit) screensContainer.get(index);
            /*设置画面边框分割尺寸*/
            updateSplitParams(screenBit);

            TextureView textureView = textureViews.get(index);
            FrameLayout.LayoutParams layoutParams = (LayoutParams) textureView.getLayoutParams();
            int margin = borderWidth;
            layoutParams.setMargins(margin, margin, margin, margin);
        }
    }

    /**
     * Landscape uses the full measured size, while portrait derives the height from aspectRatio;
     * for example, 720 wide at 1.5 gives 480 high.
     */
    private void updateWindowLayoutParams() {
        int orientation = getResources().getConfiguration().orientation;
        if (orientation == Configuration.ORIENTATION_LANDSCAPE) {
            windowLayoutParams = new FrameLayout.LayoutParams(measureWidth, measureHeight);
        } else {
            windowLayoutParams = new FrameLayout.LayoutParams(measureWidth,
                    (int) (measureWidth / aspectRatio));
        }
        LogUtil.d(TAG, "updateWindowLayoutParams, width: " + windowLayoutParams.width
                + ", height: " + windowLayoutParams.height);
        flexLayout.setLayoutParams(windowLayoutParams);
        // The update callback fires only once a divider cover exists.
        if (multiDividerCover != null && windowUpdateListener != null) {
            windowUpdateListener.onUpdate();
        }
    }

    /**
     * ScreenType.One always stays integrated, whatever value is passed.
     */
    private void setIntegrate(boolean integrate) {
        this.integrate = screenType == ScreenType.One ? true : integrate;
    }

    /**
     * Leaves integrate mode. Four tiles are re-split and the tile at integrateIndex stays
     * highlighted. Channel and MultiChannel re-split only when a divider cover exists, and they
     * report integrate as false to the cover, if present, and to the source listener. For One,
     * integrate stays true.
     */
    @Override
    public void reset() {
        setIntegrate(false);
        Log.i(TAG, "  setIntegrate(false); :" + 1);

        if (screenType == ScreenType.Four) {
            Log.i(TAG,
                    "  setIntegrate(false);this.mScreenType == ScreenType.Four :"
                            + 1 + "  mIntegrateIndex:" + integrateIndex);
            splitScreen();
            highlightScreen(screensContainer.get(integrateIndex), true);
        } else if (screenType == ScreenType.Channel
                || screenType == ScreenType.MultiChannel) {
            Log.i(TAG,
                    "  setIntegrate(false);this.mScreenType == ScreenType.Four :" + 0);
            if (null != multiDividerCover) {
                Log.i(TAG, "  setIntegrate(false);null != mMultiDividerCover :" + 1);
                splitScreen();
                multiDividerCover.setIntegrate(integrate);
            }

            if (null != changeSourceListener) {
                Log.i(TAG,
                        "  setIntegrate(false);null != mOnChangeSourceListener :" + 1);
                changeSourceListener.onChangeSource(integrate);
            }
        }
    }

    /**
     * Resets every tile; entries that are not ScreenBit are skipped.
     */
    public void stopAllScreens() {
        for (View view : screensContainer) {
            if (view instanceof ScreenBit) {
                ((ScreenBit) view).resetScreen();
            }
        }
    }

    public boolean isIntegrate() {
        return integrate;
    }

    public void notifyScreenNoData(int index) {
        int screenBitIndex = screenBitIndexOf(index);
        Log.e(TAG, "notifyScreenNoData:index," + index + "," + screensContainer.get(screenBitIndex));
        ScreenBit screenBit = (ScreenBit) screensContainer.get(screenBitIndex);
        screenBit.showNoData();
    }

    /**
     * Takes the orientation from the current configuration and runs the full resize chain in
     * applyOrientation.
     */
    public void setupWindow() {
        LogUtil.d(TAG, "setupWindow orientation: " + getResources().getConfiguration().orientation);
        applyOrientation(getResources().getConfiguration().orientation == Configuration.ORIENTATION_LANDSCAPE);
    }

    /**
     * Runs after each size change. When integrated, the selected tile is stretched again to the
     * new window size; otherwise reset returns to the split layout.
     */
    public void applyIntegrate() {
        if (integrate) {
            updateScreenBits();
            if (screenType == ScreenType.Channel || screenType == ScreenType.MultiChannel) {
                if (multiDividerCover != null) {
                    multiDividerCover.setIntegrate(integrate);
                }
            }
        } else {
            reset();
        }
    }

    public int getIntegrateIndex() {
        return integrateIndex;
    }

    public MultiDividerCover getMultiDividerCover() {
        return multiDividerCover;
    }

    /**
     * These return the window-level measured size, not the size of a single tile.
     */
    public float getScreenHeight() {
        return measureHeight;
    }

    public float getScreenWidth() {
        return measureWidth;
    }

    /**
     * index is used directly as a tile position here and is not passed through screenBitIndexOf.
     */
    @Override
    public void onScreenChanged(int index) {
        setIntegrate(true);
        integrateIndex = index;
        LogUtil.d(TAG, "integrate selectedIndex: " + index);
        // For tile types, the selected tile fills the window and the rest are hidden. For channel
        // types, the cover and the source listener are told that integrate is now true.
        if (screenType == ScreenType.One || screenType == ScreenType.Four
                || screenType == ScreenType.LocalRecord) {// 调用整体拼接
            LogUtil.d(TAG, "integrate screenIndex: " + index);
            updateScreenBits();
            View selectScreen = screensContainer.get(index);
            highlightScreen(selectScreen, false);
        } else if (screenType == ScreenType.Channel
                || screenType == ScreenType.MultiChannel) {// 调用整体拼接
            if (null != multiDividerCover) {
                multiDividerCover.setIntegrate(integrate);
            }
            if (null != changeSourceListener) {
                changeSourceListener.onChangeSource(integrate);
            }
        }
    }

    // common functions
    public List<View> getScreensContainer() {
        // Read-only view over the live list, so tiles added later show up in it.
        return Collections.unmodifiableList(screensContainer);
    }

    public List<TextureView> getSurfaceViewContainer() {
        return Collections.unmodifiableList(textureViews);
    }

    public View getWindowView() {
        return flexLayout;
    }

    /**
     * Reads the params from the latest updateWindowLayoutParams call.
     */
    public float getWindowHeight() {
        return windowLayoutParams.height;
    }

    public float getWindowWidth() {
        return windowLayoutParams.width;
    }

    @Override
    protected void onConfigurationChanged(Configuration newConfig) {
        LogUtil.d(TAG, "onConfigurationChanged orientation: " + newConfig.orientation);
        super.onConfigurationChanged(newConfig);
        // SPlayer.changeEnabled is cleared while the window is resized and set again afterwards;
        // if setupWindow throws, it stays false.
        SPlayer.changeEnabled = false;
        setupWindow();
        SPlayer.changeEnabled = true;
    }

    @Override
    protected void onLayout(boolean changed, int left, int top, int right, int bottom) {
        super.onLayout(changed, left, top, right, bottom);
        Log.i(TAG, "onLayout  changed "+changed);
        // Sizes are recorded only when the bounds change. Four tiles are sized from layoutWidth
        // and layoutHeight, which are 0 until this first runs, so splitScreen here gives them
        // their real size.
        if (changed) {
            layoutWidth = Math.max(0, right - left);
            layoutHeight = Math.max(0, bottom - top);
            if (screenType == ScreenType.Four) {
                splitScreen();
            }
        }
    }

    /**
     * Only stored; it takes effect at the next window or tile resize.
     */
    public void setAspectRatio(float aspectRatio) {
        this.aspectRatio = aspectRatio;
    }

    public void setIsSpecialVideoActivity(boolean bSpecialVideoActivity) {
        this.specialVideoActivity = bSpecialVideoActivity;
    }

    public void setOnChangeSourceListener(SPlayer.OnChangeSourceListener listener) {
        changeSourceListener = listener;
    }

    /**
     * Not pushed to the tiles; connectScreen hands it over when each tile connects.
     */
    public void setOnConnectListener(PlayerStatusListener listener) {
        connectListener = listener;
    }

    /**
     * Stored for tiles created later and pushed to the tiles that exist now, so calling this
     * before or after setScreenType gives the same result.
     */
    public void setOnDoubleClickListener(ViewCreatedListener listener) {
        doubleClickListener = listener;
        for (int i = 0; i < screensContainer.size(); i++) {
            ScreenBit screenBit = (ScreenBit) screensContainer.get(i);
            screenBit.setOnDoubleClickListener(doubleClickListener);
        }
    }

    /**
     * Uses the same store-and-push pattern as setOnDoubleClickListener.
     */
    public void setOnScreenTouchListener(PtzListener listener) {
        screenTouchListener = listener;
        for (int i = 0; i < screensContainer.size(); i++) {
            ScreenBit screenBit = (ScreenBit) screensContainer.get(i);
            screenBit.setOnScreenTouchListener(screenTouchListener);
        }
    }

    public void setOnSingleClickListener(ViewClickListener listener) {
        singleClickListener = listener;
        for (int i = 0; i < screensContainer.size(); i++) {
            ScreenBit screenBit = (ScreenBit) screensContainer.get(i);
            screenBit.setOnSingleClickListener(singleClickListener);
        }
    }

    /**
     * onUpdate is called from updateWindowLayoutParams only while a divider cover exists.
     */
    public void setOnWindowUpdateListener(WindowUpdateListener listener) {
        windowUpdateListener = listener;
    }

    public void setSelectedBorderColor(int color) {
        // The unchecked cast works because screensContainer only ever receives ScreenBit
        // instances.
        for (ScreenBit screenBit : (List<ScreenBit>) (List) screensContainer) {
            screenBit.setSelectedBorderColor(color);
        }

        if (multiDividerCover != null) {
            multiDividerCover.setSelectedBorderColor(color);
        }
    }

    /**
     * Existing TextureView margins keep the old width until splitScreen runs again; new tiles use
     * the new value.
     */
    public void setSelectedBorderWidth(int width) {
        this.borderWidth = width;

        if (multiDividerCover != null) {
            multiDividerCover.setSelectedBorderWidth(width);
        }
    }

    public void notifyScreenPlaying(int index) {
        LogUtil.d(TAG, "notifyScreenBitOnPlaying, index: " + index);
        if ((screenType == ScreenType.Four) || screenType == ScreenType.One) {
            int screenBitIndex = screenBitIndexOf(index);
            LogUtil.d(TAG, "notifyScreenBitOnPlaying, index: " + index + "  screenBitIndex: " + screenBitIndex);
            // The guard matters when fewer tiles exist than the type's screen count; for example,
            // setScreenTypeWithDevices with Four adds only one tile, so any mapped position above
            // 0 is past the end.
            if(screenBitIndex < screensContainer.size()){
                View screenBit = screensContainer.get(screenBitIndex);
                if (screenBit != null) {
                    ((ScreenBit) screenBit).onPlayingStarted();
                }
            }
        } else if (screenType == ScreenType.Channel
                || screenType == ScreenType.MultiChannel) {
            if (multiDividerCover != null) {
                multiDividerCover.onPlayingStarted();
            }
        }
    }

    /**
     * Appends tiles numbered 0 to num - 1 after any tiles already present; nothing is cleared.
     */
    private void addScreens(int num) {
        for (int i = 0; i < num; i++) {
            ViewGroup screenBit = createScreenBit(i);
            addSurfaceViews(i, screenBit);
        }
    }

    /**
     * Sizes the tile before adding it, so it enters flexLayout with the right params, and gives it
     * the listeners stored so far.
     */
    @NonNull
    private FrameLayout createScreenBit(int i) {
        ScreenBit screenBit = new ScreenBit(getContext());
        Log.d("dev", "set ScreenBit");
        screenBit.setIsNewGravityMode(specialVideoActivity);
        updateSplitParams(screenBit);
        screenBit.setScreenBitIndex(i);
        screenBit.setOnSingleClickListener(singleClickListener);
        screenBit.setOnDoubleClickListener(doubleClickListener);
        screenBit.setOnScreenTouchListener(screenTouchListener);
        flexLayout.addView(screenBit);
        screensContainer.add(screenBit);
        return screenBit;
    }

    /**
     * 选中指定index的画面
     */
    public void selectScreen(int index) {
        playScreen(index, true);
    }

    /**
     * @param index  设备通道号
     * @return  当前画面位置
     */
    public int screenBitIndexOf(int index) {
        // Wraps a channel number onto the tiles using the type's screen count; if that count were
        // 4, channel 6 would map to tile 2.
        return index % screenType.getScreenNum();
    }

    /**
     * Four tiles take an equal share of the measured layout; for example, 1080x720 with two
     * columns gives 540x360. Other types split measureWidth across the columns and take the height
     * from measureHeight in landscape or from aspectRatio in portrait; for example, 720 wide with
     * two columns in portrait at 1.5 gives 360x240. Each call also makes the tile visible.
     */
    @NonNull
    private void updateSplitParams(ScreenBit screenBit) {
        if (screenType == ScreenType.Four) {
            FlexboxLayout.LayoutParams flexLayoutParams = (FlexboxLayout.LayoutParams) screenBit
                    .getLayoutParams();
            int d = splitMargin * (columnCount + 1);
            int w = layoutWidth / columnCount;
            int h = layoutHeight / columnCount;
            Log.i(TAG,
                    "fourSplit: updateSplitParams" + ", d=" + d + ", w=" + w + ", h=" + h
                            + ", nCol=" + columnCount);
            screenBit.setVisibility(View.VISIBLE);
            if (flexLayoutParams == null) {
                flexLayoutParams = new FlexboxLayout.LayoutParams(w, h);
            }
            flexLayoutParams.width = w;
            flexLayoutParams.height = h;
            // setLayoutParams here also requests a new layout.
            screenBit.setLayoutParams(flexLayoutParams);
        } else {
            int d = splitMargin * (columnCount + 1);
            FlexboxLayout.LayoutParams flexLayoutParams = (FlexboxLayout.LayoutParams) screenBit
                    .getLayoutParams();
            int w = (measureWidth - d) / columnCount;
            int h;
            int orientation = getResources().getConfiguration().orientation;
            if (orientation == Configuration.ORIENTATION_LANDSCAPE) {
                h = (measureHeight - d) / columnCount;
            } else {
                h = (int) (w / aspectRatio);
            }
            Log.i(TAG,
                    "other: updateSplitParams" + ", d=" + d + ", w=" + w + ", h=" + h
                            + ", nCol=" + columnCount);
            screenBit.setVisibility(View.VISIBLE);
            if (flexLayoutParams == null) {
                flexLayoutParams = new FlexboxLayout.LayoutParams(w, h);
                screenBit.setLayoutParams(flexLayoutParams);
            } else {
                // Existing params are changed in place without setLayoutParams, so the new size
                // appears at the next layout pass.
                flexLayoutParams.width = w;
                flexLayoutParams.height = h;
            }
        }
    }

    /**
     * 设置画面index为当前连接对象
     * @param index  设备通道号
     */
    public void connectScreen(int index) {
        int screenBitIndex = screenBitIndexOf(index);
        ScreenBit screenBit = (ScreenBit) screensContainer.get(screenBitIndex);
        // The tile receives the original channel number, not its tile position, together with the
        // connect listener.
        screenBit.connect(index, connectListener);
    }

    /**
     * 设置画面的尺寸
     */
    public void updateScreenSize(boolean isLandscape) {
        // When landscape, or when the type is Four, and the device reports a width below its
        // height, the two are swapped; for example, 1080x2340 gives 2340 times widthProportion by
        // 1080 times heightProportion. This only stores the sizes, and callers here follow up with
        // updateWindowLayoutParams.
        float widthProportion = this.widthProportion;
        float screenHeight = PlayerTiming.getScreenHeight(getContext());
        float screenWidth = PlayerTiming.getScreenWidth(getContext());
        Log.d(TAG, "Utils screenHeight: " + screenHeight + "screenWidth : " + screenWidth);
        if ((isLandscape || screenType == ScreenType.Four) && screenWidth < screenHeight) {
            measureWidth = (int) (screenHeight * widthProportion);
            measureHeight = (int) (screenWidth * heightProportion);
            Log.d(TAG, " ORIENTATION_LANDSCAPE  && screenWidth < screenHeight , change ");
        } else {
            measureWidth = (int) (screenWidth * widthProportion);
            measureHeight = (int) (screenHeight * heightProportion);
        }

        Log.d(TAG,
                "mMeasureScreenWidth: " + measureWidth + " mMeasureScreenHeight: " + measureHeight);

    }

    /**
     * Adds tiles without removing existing ones: Four and One get the type's screen count, and
     * every other type gets one tile.
     */
    public void setScreenType(ScreenType screenType) {
        this.screenType = screenType;
        updateColumnCount();
        if (this.screenType == ScreenType.Four || this.screenType == ScreenType.One) {
            addScreens(this.screenType.getScreenNum());
        } else {
            addScreens(1);
        }
    }

    /**
     * devices is read only for MultiChannelSameScreen, which gets one tile per device plus one;
     * for example, three devices give four tiles.
     */
    public void setScreenTypeWithDevices(ScreenType screenType, List<Device> devices) {
        this.screenType = screenType;
        updateColumnCount();
        if (this.screenType == ScreenType.MultiChannelSameScreen) {
            addScreens(devices.size() + 1);
        } else {
            addScreens(1);
        }
    }

    /**
     * 设置画面的状态是否是活动的，此方法用于切换屏状态
     *
     * @param index
     * @param isPause
     */
    public void setScreenActive(int index, boolean isPause) {
        // isPause true restarts the tile's loading display, and false hides it.
        int screenBitIndex = screenBitIndexOf(index);
        if (isPause) {
            ((ScreenBit) screensContainer.get(screenBitIndex)).restartLoading();
        } else {
            ((ScreenBit) screensContainer.get(screenBitIndex)).dismissLoading();
        }
    }


    /**
     * Lets a caller react after the window params are rebuilt, which happens only while a divider
     * cover exists.
     */
    public interface WindowUpdateListener {
        void onUpdate();
    }

    /**
     * Acts only in integrate mode. The tile whose index matches integrateIndex takes the whole
     * window: the full measured size in landscape, or measureWidth / aspectRatio high in portrait.
     * Every other tile is set to GONE. Changed params take effect at the next layout pass.
     */
    private void layoutScreenBit(ScreenBit screenBit) {
        FlexboxLayout.LayoutParams flexLayoutParams = (FlexboxLayout.LayoutParams) screenBit
                .getLayoutParams();
        if (isIntegrate() && screenBit.getScreenBitIndex() == integrateIndex) {
            flexLayoutParams.width = measureWidth;
            if (getResources().getConfiguration().orientation == Configuration.ORIENTATION_LANDSCAPE) {
                flexLayoutParams.height = measureHeight;
            } else {
                flexLayoutParams.height = (int) (measureWidth / aspectRatio);
            }
        } else if (isIntegrate()) {
            screenBit.setVisibility(View.GONE);
        }
    }

    /**
     * A single params instance is shared by the TextureView, this GL view and later GL views from
     * getGlSurfaceView, so changing its margins in splitScreen moves all of them.
     */
    private void addSurfaceViews(int j, ViewGroup screenBit) {
        TextureView textureView = new TextureView(getContext());
        childLayoutParams = new LayoutParams(LayoutParams.MATCH_PARENT,
                LayoutParams.MATCH_PARENT);
        childLayoutParams.setMargins(borderWidth, borderWidth, borderWidth,
                borderWidth);
        textureView.setLayoutParams(childLayoutParams);

        VelravikGlSurfaceView glSurfaceView = new VelravikGlSurfaceView(getContext());
        glSurfaceView.setLayoutParams(childLayoutParams);
        glSurfaceView.setShowMode(ProjectionMode.NORMAL);
        // Only the TextureView goes into the tile here; GL views join the tile later through
        // getGlSurfaceView.
        screenBit.addView(textureView);
        textureViews.add(textureView);
        glSurfaceViews.add(glSurfaceView);
    }

    /**
     * Returns the first GL view in the tile that already has the requested mode. Otherwise it adds
     * a new one with that mode on top of the tile's children, so repeated calls with the same mode
     * reuse a single view.
     */
    public VelravikGlSurfaceView getGlSurfaceView(int j, ProjectionMode dispalyMode) {
        int screenBitIndex = screenBitIndexOf(j);

        ViewGroup screenBit = (ViewGroup) screensContainer.get(screenBitIndex);
        for (int i = 0; i < screenBit.getChildCount(); i++) {
            if (screenBit.getChildAt(i) instanceof VelravikGlSurfaceView) {
                // displayMode ends up holding the mode of the last GL view checked.
                displayMode = ((VelravikGlSurfaceView) screenBit.getChildAt(i)).getShowMode();
                if (displayMode == dispalyMode) {
                    return (VelravikGlSurfaceView) screenBit.getChildAt(i);
                }
            }
        }

        VelravikGlSurfaceView glSurfaceView = new VelravikGlSurfaceView(getContext());
        glSurfaceView.setShowMode(dispalyMode);
        glSurfaceView.setLayoutParams(childLayoutParams);
        screenBit.addView(glSurfaceView);
        // Records the new view in the slot for its tile position.
        glViewSlots.set(screenBitIndex, glSurfaceView);
        return glSurfaceView;
    }

    /**
     * Checks only the given view and unchecks the rest, taking integrateIndex from that view. A
     * view not in the list leaves all tiles unchecked and integrateIndex unchanged.
     */
    public void highlightScreen(View selectScreen, boolean isReset) {
        for (View screenBit : screensContainer) {
            if (screenBit == selectScreen) {
                if (screenBit instanceof ScreenBit) {
                    integrateIndex = ((ScreenBit) selectScreen).getScreenBitIndex();
                }
                ((ScreenBit) screenBit).setCheckedState(true, isReset);
            } else {
                ((ScreenBit) screenBit).setCheckedState(false, isReset);
            }
        }
    }

    /**
     * The order matters: screen sizes first, then the window params built from them, then the
     * tiles sized from both.
     */
    public void applyOrientation(boolean isLandscape) {
        updateScreenSize(isLandscape);
        updateWindowLayoutParams();
        applyIntegrate();
    }

    /**
     * Only stores the values; the window changes at the next updateScreenSize.
     */
    public void setWidthHeightProportion(float widthProportion, float heightProportion) {
        this.widthProportion = widthProportion;
        this.heightProportion = heightProportion;
    }

    /**
     * Creates the cover once, then on every call binds it to the current window params, tile 0 and
     * the stored listeners, so at least one tile must exist.
     */
    public void setDividerDevices(List<MultiChannel> datas) {
        if (multiDividerCover == null) {
            multiDividerCover = new MultiDividerCover(getContext());
            addView(multiDividerCover);
        }
        multiDividerCover.setLayoutParams(windowLayoutParams);
        multiDividerCover.setScreenBit((ScreenBit) screensContainer.get(0));
        multiDividerCover.setDividers(datas);
        multiDividerCover.setOnScreenTouchListener(screenTouchListener);
        multiDividerCover.setOnSingleClickListener(singleClickListener);
        multiDividerCover.setOnDoubleClickListener(doubleClickListener);
    }

    public void addLayoutListener(ViewTreeObserver.OnGlobalLayoutListener listener) {
        flexLayout.getViewTreeObserver().addOnGlobalLayoutListener(listener);
    }

    /**
     * The three-argument form shows no thumbnail and passes reCount as true.
     */
    public void loadScreen(int index, String url, boolean loading) {
        loadScreen(index, url, loading, false, true);
    }

    /**
     * monitorMode is passed on as reCount, with no thumbnail.
     */
    public void loadScreen(int index, String url, boolean isLoading, boolean monitorMode) {
        loadScreen(index, url, isLoading, false, monitorMode);
    }

    /**
     * For tile types, one tile shows or hides its image and loading state. For channel types, the
     * cover does this without using reCount. Other types change nothing.
     */
    public void loadScreen(int index, String imgUrl, boolean isLoading, boolean load, boolean reCount) {
        if (screenType == ScreenType.Four || screenType == ScreenType.One) {
            int screenBitIndex = screenBitIndexOf(index);
            LogUtil.d("onLoad", "screenBitIndex: " + screenBitIndex + " isReCount: " + reCount);
            ScreenBit screenBit = (ScreenBit) screensContainer.get(screenBitIndex);
            if (load) {
                screenBit.showImage(imgUrl);
            } else {
                screenBit.hideThumbnail();
            }
            if (isLoading) {
                screenBit.showLoading(reCount);
            } else {
                screenBit.dismissLoading();
            }
        } else if (screenType == ScreenType.Channel
                || screenType == ScreenType.MultiChannel) {
            if (multiDividerCover != null) {
                if (load) {
                    multiDividerCover.showImage(imgUrl);
                } else {
                    multiDividerCover.hideThumbnail();
                }
                if (isLoading) {
                    multiDividerCover.restartLoading();
                } else {
                    multiDividerCover.dismissLoading();
                }
            }
        }
    }

    /**
     * 设置画面index的文本内容
     * @param index 设备通道号
     * @param text
     */
    public void setScreenText(int index, String text) {
        int screenBitIndex = screenBitIndexOf(index);
        ScreenBit screenBit = (ScreenBit) screensContainer.get(screenBitIndex);
        screenBit.setText(text);
    }

    /**
     * 设置画面模式 : 切换模式，常规模式，小屏幕抓拍模式
     * @param index 设备通道号
     * @param mode
     */
    public void setScreenMode(int index, int mode) {
        int screenBitIndex = screenBitIndexOf(index);
        ScreenBit screenBit = (ScreenBit) screensContainer.get(screenBitIndex);
        screenBit.setMode(mode);
    }

    /**
     * 播放具体画面
     * @param index  设备通道号
     * @param playState
     */
    public void playScreen(int index, boolean playState) {
        int screenBitIndex = screenBitIndexOf(index);
        // Only playState true does anything, by resetting the tile; false leaves the tile as it
        // is.
        if (playState) {
            ScreenBit screenBit = (ScreenBit) screensContainer.get(screenBitIndex);
            screenBit.resetScreen();
        }
    }

    public void updateProportion(int playerHeight, int playerWidth, int screenHeight,
            int screenWidth) {

        LogUtil.d(TAG,
                "setProportionAndUpdate playerHeight = " + playerHeight + " playerWidth = "
                        + playerWidth + " screenHeight = " + screenHeight + " screenWidth = "
                        + screenWidth);

        // The proportions are player size over screen size, so measureWidth and measureHeight come
        // back to about the player size, truncated by the int cast; for example, playerWidth 1080
        // on a 1080 screen gives 1.0 and 1080.
        widthProportion = playerWidth / (float) screenWidth;
        heightProportion = playerHeight / (float) screenHeight;
        measureWidth = (int) (screenWidth * widthProportion);
        measureHeight = (int) (screenHeight * heightProportion);

        LogUtil.d(TAG, "setProportionAndUpdate mWidthProportion = " + widthProportion
                + " mHeightProportion = " + heightProportion + " mMeasureScreenWidth = "
                + measureWidth + " mMeasureScreenHeight = " + measureHeight);

        // The window params and tiles are rebuilt from the new sizes, in the same order as
        // applyOrientation.
        updateWindowLayoutParams();
        applyIntegrate();
    }

    /**
     * 设置画面进度，当前缩放值
     * @param index  设备通道号
     * @param percent
     * @param zoom
     */
    public void setScreenProgress(int index, int percent, float zoom) {
        // Like the other per-channel methods, index is mapped to a tile position through
        // screenBitIndexOf.
        int screenBitIndex = screenBitIndexOf(index);
        ScreenBit screenBit = (ScreenBit) screensContainer.get(screenBitIndex);
        if (null != screenBit) {
            screenBit.setZoomState(percent, zoom);
        }
    }

    public void release() {
    }
}
