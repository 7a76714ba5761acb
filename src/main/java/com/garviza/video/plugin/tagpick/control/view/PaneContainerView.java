/*
 * Hosts a pan/tilt control panel with two tabs, a direction rocker and a panorama overview, plus a
 * grid of saved "psp" positions. It inflates its layout, binds views with ButterKnife and gets its
 * updates through the PaneView methods, several of which post their work to the main looper. User
 * actions go out through the PaneEventCallback given to setEventCallBack. initPanoramaTask must
 * run before the list methods, because it stores the device and creates pspAdapter, which shares
 * the pspPoints list. panoStart and panoEnd bound the pixel range that sendPtzAngle and
 * showPageState map to and from 0–360 degrees.
 */
package com.garviza.video.plugin.tagpick.control.view;

import android.animation.ValueAnimator;
import android.annotation.SuppressLint;
import android.content.Context;
import android.content.res.Configuration;
import android.os.Handler;
import android.os.Looper;
import android.text.Html;
import android.util.AttributeSet;
import android.view.GestureDetector;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.CheckBox;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.fragment.app.Fragment;
import androidx.recyclerview.widget.RecyclerView;

import app.VelravikApplication;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.garviza.foundation.device.DeviceIdSanitizer;
import com.garviza.foundation.logger.Log;
import com.garviza.video.plugin.R;
import com.garviza.video.plugin.message.widget.RoundImageView;
import com.garviza.video.plugin.c314.player.PlayerPresenter;
import com.garviza.video.plugin.c314.psp.model.PspPoint;
import com.garviza.video.plugin.c314.pspui.PspEditDialog;
import com.garviza.video.plugin.c314.pspui.PspGuideDialog;
import com.garviza.video.plugin.c314.pspui.PspPointAdapter;
import com.garviza.video.plugin.c314.psp.presenter.PspPresenter;
import com.velravik.sdk.device.bean.Psp_PspInfo;
import com.velravik.sdk.device.constant.PTZ;
import com.velravik.sdk.platform.cache.UserCache;
import com.velravik.sdk.platform.constant.device.OnlineType;
import com.velravik.sdk.platform.entity.device.Device;
import com.velravik.sdk.platform.entity.iotdevice.VisitPoint;
import com.velravik.sdk.utils.LogUtil;
import com.velravik.sdk.utils.device.DeviceHelper;
import com.zendanor.video.base.context.BaseApplication;
import com.zendanor.video.config2.ConfigStore;
import com.zendanor.video.dialog.CommonDialog;
import com.zendanor.video.dialog.PanoLoadingDialog;
import com.zendanor.video.util.PreferenceUtil;
import com.zendanor.video.util.ToastUtil;
import com.zendanor.video.widget.RockerView;
import com.huawei.smarthome.external.devicecontrol.SmarthomeManager2;

import java.util.ArrayList;
import java.util.Collections;
import java.util.List;

public class PaneContainerView extends RelativeLayout implements PaneView {

    /**
     * Log tag shared by the LogUtil and Log calls below.
     */
    static final String TAG = "PaneContainerView";

    private static final int PAN_TIMEOUT_MS = 1000;
    private static final int SHORT_DELAY_MS = 200;
    private static final int LONG_DELAY_MS = 1000;
    @BindView(R.id.left_frag)
    View left_frag;
    @BindView(R.id.btn_left_frag)
    CheckBox btnLeftFrag;
    @BindView(R.id.right_frag)
    View rightFrag;
    @BindView(R.id.btn_right_frag)
    CheckBox btnRightFrag;

    //PSP
    ArrayList<PspPoint> pspPoints = new ArrayList<>();
    @BindView(R.id.psp_recycler_view)
    RecyclerView pspRecyclerView;
    @BindView(R.id.tv_psp_most_tip)
    TextView tvPspMostTip;
    @BindView(R.id.ll_psp_most_tip)
    LinearLayout llPspMostTip;
    @BindView(R.id.rl_add_psp)
    RelativeLayout pspFirstAdd;
    @BindView(R.id.img_psp_add)
    RelativeLayout imgPspAdd;
    @BindView(R.id.tv_overall_first_draw)
    TextView tvOverDraw;
    @BindView(R.id.psp_tip1)
    TextView tvPspTip1;
    @BindView(R.id.psp_tip2)
    TextView tvPspTip2;
    RelativeLayout mRlPane;
    @BindView(R.id.pane_sliding_menu)
    RelativeLayout mPaneSlidingMenu;
    @BindView(R.id.special_ptz_layout)
    RelativeLayout mRlPtzParent;
    @BindView(R.id.special_psp_layout)
    RelativeLayout mRlPspParent;

    //pano
    @BindView(R.id.tv_nopano_share_tip)
    TextView tvNoPanoShareTip;
    @BindView(R.id.first_pane_tip_tv)
    TextView tvFirstShowPaneTip;
    @BindView(R.id.img_change_overall)
    ImageView mChangeOverall;
    @BindView(R.id.img_change_ptz)
    ImageView imgChangePtz;
    @BindView(R.id.tv_nopano_tip)
    TextView mTvNoPanoTip;
    @BindView(R.id.overall_draw)
    ImageView imgOverDraw;
    //psp add
    @BindView(R.id.btn_close_psp)
    ImageView imgPspCancle;

    @BindView(R.id.btn_psp_done)
    TextView imgPspDone;
    @BindView(R.id.overall)
    RoundImageView overall;
    @BindView(R.id.layout_overall)
    RelativeLayout mRlOverall;

    @BindView(R.id.pano_loading)
    RelativeLayout panoLoading;
    @BindView(R.id.tv_panoLoading)
    TextView tvPanoLoading;
    @BindView(R.id.cover_overall)
    ImageView coverOverall;

    @BindView(R.id.view_bottom)
    FrameLayout liftUpHotZone;
    private long lastClickTime = 0;
    @BindView(R.id.layout_direction)
    RelativeLayout directionRl;
    @BindView(R.id.direction_control_vertical_rockerview)
    RockerView verticalRockerView;
    /**
     * Set in initPanoramaTask. It feeds the permission checks, the per-device preference key and
     * the online checks in the draw click handlers, which dereference it without a null check.
     */
    Device device;
    String panoPath;
    int panoCurrent;
    /**
     * panoStart and panoEnd are the pixel bounds of the panorama strip; both angle conversions
     * divide by their difference.
     */
    int panoStart;
    int panoEnd;
    int panoOffset;
    long lastEventTime = 0L;
    /**
     * Set by onClickFirstAddPsp; showToast opens the naming dialog only while this is true, using
     * pspId as the new entry's id.
     */
    boolean isSettingPsp;
    int pspId;
    /**
     * Last pitch received through showPageState.
     */
    private int panoPitch;
    /**
     * Created in initPspList over the same pspPoints instance, so list changes show up once it is
     * notified.
     */
    private PspPointAdapter pspAdapter;
    PaneEventCallback pspCallback;
    private CommonDialog drawDialog;
    /**
     * Field initializers run after super() and before the constructor body, so this listener
     * already exists when initViews builds gestureDetector from it.
     */
    private final GestureDetector.OnGestureListener gestureListener = new FlingGestureListener(this);
    GestureDetector gestureDetector;
    /**
     * Set to !isShow by controlFirstDrawShow; it picks between the redraw and first-draw texts and
     * dialog titles.
     */
    boolean isRedrawing = false;
    PanoLoadingDialog loadingDialog;
    Fragment includedFragment;

    /**
     * Each constructor delegates down to the four-argument one, which alone calls initViews.
     */
    public PaneContainerView(Context context) {
        this(context, null);
    }

    /**
     * Switches to the manual tab: shows the rocker area, hides the panorama overview and keeps
     * both tab checkboxes in step with the visible fragment.
     */
    @OnClick(R.id.btn_left_frag)
    void onClickLeftFrag() {
        directionRl.setVisibility(VISIBLE);
        mRlOverall.setVisibility(GONE);
        left_frag.setVisibility(View.VISIBLE);
        btnLeftFrag.setChecked(true);
        rightFrag.setVisibility(INVISIBLE);
        btnRightFrag.setChecked(false);
    }

    @OnClick(R.id.btn_right_frag)
    void onClickRightFrag() {
        showPtzPanel();
    }

    /**
     * Shows the psp guide unconditionally. onClickPspTip1 shows the same dialog but only when the
     * permission check passes.
     */
    @OnClick(R.id.img_psp_help)
    void onClcikPspHelp() {
        PspGuideDialog.create(getContext())
                .setCancelVisible(false)
                .setImage(R.drawable.psp_guide_tip)
                .setOkText(R.string.know)
                .setMessage(R.string.psp_guide_detail)
                .setTitleText(R.string.psp_guide)
                .setListener(new DialogDismissListener(this))
                .show();
    }

    /**
     * Permission rule repeated throughout this class: on the HuaWei flavor the device must be
     * non-null and not shared; otherwise the application's isPrivatePermission decides.
     */
    @OnClick(R.id.tv_psp_tip1)
    void onClickPspTip1() {
        boolean flag;
        if (VelravikApplication.isHuaWeiFlavor()) {
            if (device != null && !DeviceHelper.isShareDevice(device)) {
                flag = true;
            } else {
                flag = false;
            }
        } else {
            flag = VelravikApplication.getInstance().isPrivatePermission();
        }

        if (!flag) return;

        PspGuideDialog.create(getContext())
                .setCancelVisible(false)
                .setImage(R.drawable.psp_guide_tip)
                .setOkText(R.string.know)
                .setMessage(R.string.psp_guide_detail)
                .setTitleText(R.string.psp_guide)
                .setListener(new DialogDismissListener(this))
                .show();
    }

    /**
     * Cruise guide; unlike the psp guides it uses PaneDismissListener for dismissal.
     */
    @OnClick(R.id.tv_psp_tip2)
    void onClickPspTip2() {
        PspGuideDialog.create(getContext())
                .setCancelVisible(false)
                .setImage(R.drawable.cruise_guide_tip)
                .setOkText(R.string.know)
                .setMessage(R.string.cruise_guide_detail)
                .setTitleText(R.string.curise_guide)
                .setListener(new PaneDismissListener(this))
                .show();
    }

    /**
     * Starts adding a position if permitted. The id is the epoch time in seconds cast to int, e.g.
     * 1,700,000,000,123 ms gives 1,700,000,000, and it goes to the callback as a string. The later
     * showToast call opens the naming dialog.
     */
    @OnClick(R.id.rl_add_psp)
    void onClickFirstAddPsp() {
        boolean flag;
        if (VelravikApplication.isHuaWeiFlavor()) {
            if (device != null && !DeviceHelper.isShareDevice(device)) {
                flag = true;
            } else {
                flag = false;
            }
        } else {
            flag = VelravikApplication.getInstance().isPrivatePermission();
        }

        if (!flag) return;

        isSettingPsp = true;
        pspId = (int) (System.currentTimeMillis() / 1000);
        if (pspCallback != null) {
            pspCallback.onPanoramaPath(pspId + "");
        }
        LogUtil.s("Often watch position", "onClickFirstAddPsp");
    }

    /**
     * dismiss can throw IllegalArgumentException, for example once the dialog's window is gone; it
     * is logged so that buttons are still re-enabled, undoing showPanoLoading.
     */
    final void dismissPanoDialog() {
        if (loadingDialog != null) {
            try {
                loadingDialog.dismiss();
            } catch (IllegalArgumentException e) {
                Log.save(TAG, "cancelPanoShade, IllegalArgumentException e=" + e.getMessage());
            }
        }
        setBtnEnable(true);
    }

    /**
     * Swaps the inline loading area back for the overview cover rectangle.
     */
    final void hidePanoLoading() {
        panoLoading.setVisibility(View.GONE);
        coverOverall.setVisibility(View.VISIBLE);
    }

    /**
     * Creates a new dialog on every call and replaces the stored reference, so dismissPanoDialog
     * only reaches the latest one.
     */
    final void showPanoLoading() {
        setBtnEnable(false);
        panoLoading.setVisibility(View.VISIBLE);
        coverOverall.setVisibility(View.GONE);
        loadingDialog = PanoLoadingDialog.create(this.getContext());
        loadingDialog.setCanceledOnTouchOutside(false);
        loadingDialog.show();
    }

    /**
     * Only clears the grid selection, and does nothing before initPanoramaTask has created the
     * adapter.
     */
    @Override
    public void showLoading() {
        if (pspAdapter != null) {
            pspAdapter.cancelSelect();
        }
    }

    /**
     * Shows the tip once per device. With no device the flag stays true and the method returns,
     * which is what keeps the getDeviceId calls below from running on null. The flag is stored
     * before the tip hides itself after 3000 ms.
     */
    final void showFirstPaneTip() {
        boolean showedCloseTip = true;
        if (device != null) {
            showedCloseTip = PreferenceUtil.getDefaultBoolean("PANE_CLOSE_TIP_SHOWED_" + DeviceIdSanitizer.sanitize(device.getDeviceId()), false);
        }
        if (showedCloseTip) {
            return;
        }
        tvFirstShowPaneTip.setVisibility(VISIBLE);
        PreferenceUtil.putDefault("PANE_CLOSE_TIP_SHOWED_" + DeviceIdSanitizer.sanitize(device.getDeviceId()), true);
        new Handler(Looper.getMainLooper()).postDelayed(new HideFirstTipRunnable(this), 3000);
    }

    /**
     * The work is posted because callers may run on another thread and PanoramaComposeRunnable
     * touches views.
     */
    @Override
    public void clearCache() {
        LogUtil.d(TAG, "onPanoramaTransmitFinish()");
        // Main thread callback
        new Handler(Looper.getMainLooper()).post(new PanoramaComposeRunnable(this));
    }

    @Override
    protected void onConfigurationChanged(Configuration newConfig) {
        super.onConfigurationChanged(newConfig);
    }

    @Override
    public void setEventCallBack(PaneEventCallback callBack) {
        pspCallback = callBack;
    }

    @Override
    public void setIncludeFragment(Fragment fragment) {
        includedFragment = fragment;
    }

    /**
     * Switches to the panorama tab and preset-free PTZ layout. ResetPanoRunnable is posted on
     * overall so it runs after that view's pending layout.
     */
    private void showPtzPanel() {
        mRlPspParent.setVisibility(View.GONE);
        mRlPtzParent.setVisibility(View.VISIBLE);
        directionRl.setVisibility(GONE);
        mRlOverall.setVisibility(View.VISIBLE);
        left_frag.setVisibility(View.INVISIBLE);
        btnLeftFrag.setChecked(false);
        rightFrag.setVisibility(View.VISIBLE);
        btnRightFrag.setChecked(true);
        overall.post(new ResetPanoRunnable(this));
    }

    /**
     * Animates the height down to zero; ContainerHideListener adds its own end handling.
     */
    public void hideContainer() {
        animateHide(this);
    }

    /**
     * Target height is screen height minus a 4:3 area of screen width minus 55dp. For example,
     * 2400 px high and 1080 px wide gives 1080*3/4 = 810; if 55dp is 151 px, the result is 2400 -
     * 810 - 151 = 1439. The multiply happens before the integer divide.
     */
    public void showContainer() {
        setVisibility(VISIBLE);

        int screenHeight;
        int screenWidth;
        screenHeight = ScreenUtil.screenHeight;
        screenWidth = ScreenUtil.screenWidth;
        int actualContainerHeight = screenHeight - screenWidth * 3 / 4 - ScreenUtil.dpToPx(55);

        LogUtil.d(TAG, "showContainer, endPx=" + actualContainerHeight);
        ValueAnimator animator = animateHeight(this, 0, actualContainerHeight, true);
        animator.start();
    }

    /**
     * Wraps each Psp_PspInfo in a PspPoint and sorts them. It skips the refresh when the result
     * equals pspPoints as last stored, and that stored list may include the blank entry appended
     * below.
     */
    @Override
    public void showPspList(List<Psp_PspInfo> list) {
        long startTime = System.currentTimeMillis();
        List<PspPoint> list2 = new ArrayList<>();
        for (int i = 0; i < list.size(); i++) {
            PspPoint pspPoint = new PspPoint();
            pspPoint.setPsp_pspInfo(list.get(i));
            list2.add(pspPoint);
        }

        Collections.sort(list2);
        if (pspPoints.equals(list2)) {
            Log.d(TAG, "equals: return");
            return;
        }

        Log.d(TAG, "equals: addall");
        pspPoints.clear();
        pspPoints.addAll(list2);

        boolean flag;
        if (VelravikApplication.isHuaWeiFlavor()) {
            if (device != null && !DeviceHelper.isShareDevice(device)) {
                flag = true;
            } else {
                flag = false;
            }
        } else {
            flag = VelravikApplication.getInstance().isPrivatePermission();
        }

        // With 1 to 5 real points and permission, an extra entry with an empty name is appended; 3
        // points become 4 entries, while 0 or 6 or more get none.
        if (pspPoints.size() > 0 && pspPoints.size() < 6 && flag) {
            PspPoint pspPoint = new PspPoint();
            Psp_PspInfo pspInfo = new Psp_PspInfo();
            pspInfo.setPsp_name("");
            pspPoint.setPsp_pspInfo(pspInfo);
            pspPoints.add(pspPoint);
        }

        // Both branches report event "1007". An empty list gives result 0 and "0"; otherwise the
        // result is 1 and the detail is "1 " plus the size, blank entry included (3 points give "1
        // 4").
        if (pspPoints.size() == 0) {
            // Show the add button when there is no psp
            pspFirstAdd.setVisibility(View.VISIBLE);
            pspRecyclerView.setVisibility(View.GONE);
            llPspMostTip.setVisibility(View.GONE);
            SmarthomeManager2.getInstance(VelravikApplication.getInstance().getClientKey()).pluginEvent(VelravikApplication.getInstance().getSdkVersion(),
                    "1007", 0, System.currentTimeMillis() - startTime, "0");
        } else {
            pspFirstAdd.setVisibility(View.GONE);
            pspRecyclerView.setVisibility(View.VISIBLE);
            if (flag) {
                llPspMostTip.setVisibility(View.VISIBLE);
            }
            SmarthomeManager2.getInstance(VelravikApplication.getInstance().getClientKey()).pluginEvent(VelravikApplication.getInstance().getSdkVersion(),
                    "1007", 1, System.currentTimeMillis() - startTime, "1 " + pspPoints.size());
        }
        Log.d(TAG, "onGetPspPoint: notifyDataSetChanged");
        // pspAdapter has no null check here, so initPanoramaTask must have run first.
        pspAdapter.notifyDataSetChanged();
    }

    /**
     * Called on every controlFirstDrawShow; setOnTouchListener replaces any earlier listener and
     * the location is read again after layout.
     */
    @SuppressLint("ClickableViewAccessibility")
    private void bindOverallTouch() {
        overall.post(new OverallLocationRunnable(this));
        overall.setOnTouchListener(new OverallTouchListener(this));
    }

    /**
     * Builds the animator without starting it. ShrinkUpdateListener applies each interpolated
     * value to the view, and ShowAnimListener receives the show flag.
     */
    private ValueAnimator animateHeight(View view, int startPx, int endPx, boolean show) {
        ValueAnimator animator = ValueAnimator.ofInt(startPx, endPx);
        animator.addUpdateListener(new ShrinkUpdateListener(this, view));
        animator.addListener(new ShowAnimListener(this, show));
        return animator;
    }

    /**
     * Starts from the view's current height, so a container that was never laid out animates from
     * 0 to 0.
     */
    private void animateHide(View view) {
        ValueAnimator animator = animateHeight(view, view.getHeight(), 0, false);
        animator.addListener(new ContainerHideListener(this, view));
        animator.start();
    }

    /**
     * The layout is inflated without a root and then added, and ButterKnife.bind has to come after
     * addView so the annotated views can be found.
     */
    @SuppressLint("ClickableViewAccessibility")
    private void initViews(Context context) {
        View container = LayoutInflater.from(context).inflate(R.layout.layout_special_fragment_pad_container, null);
        addView(container);
        ButterKnife.bind(this);
        verticalRockerView.setHasControlPermission(true);
        gestureDetector = new GestureDetector(getContext(), gestureListener);

        String pspRes1 = getResources().getString(R.string.add_psp_most_tip1);
        String pspRes2 = getResources().getString(R.string.add_psp_most_tip2);
        String pspRes3 = getResources().getString(R.string.psp_point);
        // Builds an HTML tip whose middle part, the psp-point word, is wrapped in a font colour
        // tag.
        String newPspRes3 = "<font color=\"" + getResources().getColor(R.color.hm_primary_blue) + "\">" + pspRes3 + "</font>";
        String pspTipStr = pspRes1 + newPspRes3 + pspRes2;
        tvPspMostTip.setText(Html.fromHtml(pspTipStr));


        // Making the strip clickable lets it keep receiving the touch stream that
        // HotZoneTouchListener handles.
        liftUpHotZone.setClickable(true);
        liftUpHotZone.setOnTouchListener(new HotZoneTouchListener(this));

    }

    public PaneContainerView(Context context, AttributeSet attrs) {
        this(context, attrs, 0);
    }

    public PaneContainerView(Context context, AttributeSet attrs, int defStyleAttr) {
        this(context, attrs, defStyleAttr, 0);
    }

    public PaneContainerView(Context context, AttributeSet attrs, int defStyleAttr, int defStyleRes) {
        super(context, attrs, defStyleAttr, defStyleRes);
        initViews(context);
    }

    /**
     * Editing in the adapter depends only on a non-null, non-shared device, with no flavor check.
     * The grid uses three columns.
     */
    private void initPspList(Context context, final PspPresenter presenter, final Device device) {

        pspAdapter = new PspPointAdapter(context, pspPoints,
                (device != null && !DeviceHelper.isShareDevice(device)));

        pspAdapter.setItemActionListener(new PspSelectListener(this, presenter, device));
        pspRecyclerView.setLayoutManager(new NonScrollGridLayoutManager(this, context, 3));
        pspRecyclerView.setAdapter(pspAdapter);
    }

    /**
     * Maps a pixel position to degrees: panoStart 0, panoEnd 1200 and panoCur 300 give
     * 300*360/1200 = 90. pspCallback must already be set.
     */
    final void sendPtzAngle(int panoCur, int pitch) {
        LogUtil.d(TAG, "ptzAngle()");
        int ptzAngle = (int) ((panoCur - panoStart) * 360.0f / (panoEnd - panoStart));
        pspCallback.onPtzStop(device, ptzAngle, pitch);
    }

    private void setBtnEnable(final boolean bool) {
    }


    /**
     * isShow true means no panorama exists yet. The no-pano tip is shown, the cover is hidden, and
     * the button reads "draw new"; false shows the cover and the "reset" text.
     */
    void controlFirstDrawShow(boolean isShow) {
        LogUtil.d(TAG, "controlFirstOverDrawShow: isshow =" + isShow + ";path =" + panoPath);
        isRedrawing = !isShow;
        boolean flag;
        if (VelravikApplication.isHuaWeiFlavor()) {
            if (device != null && !DeviceHelper.isShareDevice(device)) {
                flag = true;
            } else {
                flag = false;
            }
        } else {
            flag = VelravikApplication.getInstance().isPrivatePermission();
        }
        if (flag) {
            tvOverDraw.setVisibility(View.VISIBLE);
        } else {
            tvOverDraw.setVisibility(View.GONE);
        }
        mTvNoPanoTip.setVisibility(isShow ? View.VISIBLE : View.GONE);
        tvNoPanoShareTip.setVisibility(View.GONE);
        bindOverallTouch();
        coverOverall.setVisibility(isShow ? View.GONE : View.VISIBLE);
        tvOverDraw.setText(isRedrawing ? R.string.reset_panorama : R.string.draw_new_panorama);
    }

    /**
     * Same offline guard and dialog as onClickOverallDraw, but confirmation goes to
     * PanoramaMoveConfirmAltListener.
     */
    @OnClick(R.id.btn_overall_first_draw)
    void onClickOverFirstDraw() {
        if (device.getOnlineType() != OnlineType.ONLINE) {
            ToastUtil.showShortResource(BaseApplication.appContext, R.string.dev_offline_tip);
            return;
        }
        drawDialog = CommonDialog.create(this.getContext())
                .setListener(new PanoramaMoveConfirmAltListener(this));
        drawDialog.setTitleRes(isRedrawing ? R.string.cover_pano_img : R.string.first_draw_pano_img);
        drawDialog.show();
    }

    /**
     * Refuses to start drawing while the device is offline; the dialog title follows isRedrawing.
     */
    @OnClick(R.id.overall_draw)
    public void onClickOverallDraw() {
        if (device.getOnlineType() != OnlineType.ONLINE) {
            ToastUtil.showShortResource(BaseApplication.appContext, R.string.dev_offline_tip);
            return;
        }
        drawDialog = CommonDialog.create(this.getContext())
                .setListener(new PanoramaMoveConfirmListener(this));
        drawDialog.setTitleRes(isRedrawing ? R.string.cover_pano_img : R.string.first_draw_pano_img);
        drawDialog.show();
    }

    /**
     * If the panorama tab is visible, it is re-shown and the overview reset; otherwise the manual
     * tab is shown.
     */
    @Override
    public void startPlay() {
        if (rightFrag.getVisibility() == VISIBLE) {
            stopPlay();
        } else {
            resetPanorama();
        }
    }

    @Override
    public void stopPlay() {
        showPtzPanel();
    }

    @Override
    public void setPtz(PTZ ptz) {
        ToastUtil.showShortResource(BaseApplication.appContext, R.string.setting_pan_tilt_calibrating_calibrating);
    }

    /**
     * Sets the image URL on every point with a matching id, but does not notify the adapter.
     */
    @Override
    public void showMessageAt(int index2, String velravikPicUrl) {
        for (int i = 0; i < pspPoints.size(); i++) {
            if (pspPoints.get(i).getPsp_pspInfo().getPsp_id() == index2) {
                pspPoints.get(i).setImgUrl(velravikPicUrl);
            }
        }
    }

    /**
     * Posted to the main thread with the given text for PanoramaFailureRunnable.
     */
    @Override
    public void showDeviceName(final String name) {
        new Handler(Looper.getMainLooper()).post(new PanoramaFailureRunnable(this, name));
    }

    /**
     * Records a per-account "psptip3" flag the first time. The callback fires only when longFuzzy
     * is false and either no cloud exists or it is running; cloudExist=true with
     * cloudRunning=false sends nothing.
     */
    @Override
    public void updateButtons(boolean cloudExist, boolean cloudRunning, boolean longFuzzy) {
        if (ConfigStore.getInstance(VelravikApplication.getInstance()).getInt(UserCache.getCache().getUser().getAccountName() + "psptip3", 0) == 0) {
            ConfigStore.getInstance(VelravikApplication.getInstance()).saveInt(UserCache.getCache().getUser().getAccountName() + "psptip3", 1);
        }
        if (!longFuzzy && (!cloudExist || cloudRunning)) {
            pspCallback.onPspSelected(device, 1);
        }
    }

    /**
     * Inverse of sendPtzAngle, clamped so the cover rectangle stays between panoStart and panoEnd
     * minus its width. With 0, 1200 and a 200 px cover, angle 330 gives 1100, clamped to 1000.
     * Angle 0 or below leaves it at panoStart.
     */
    @Override
    public void showPageState(int angle, int pitch) {
        LogUtil.d(TAG, "onDirection()");
        int offset = panoStart;
        int current = panoStart + (int) ((float) (panoEnd - panoStart) * angle / 360.0f);
        if (current > panoStart) {
            if (current <= panoEnd - coverOverall.getWidth()) {
                offset = current;
            } else {
                offset = panoEnd - coverOverall.getWidth();
            }
        }
        coverOverall.setX(offset);
        panoPitch = pitch;
    }

    @Override
    public void showNotice(String path, int progress) {
        LogUtil.s(TAG, "onPanoramaProgress(), path = " + path + ",progress" + progress);
    }

    /**
     * Posted so PanoramaPathRunnable updates views on the main thread.
     */
    @Override
    public void showPanoramaPath(final String path) {
        new Handler(Looper.getMainLooper()).post(new PanoramaPathRunnable(this, path));
    }

    @Override
    public void hideAll() {
        ToastUtil.showShortResource(BaseApplication.appContext, R.string.not_turn);
    }

    @Override
    public void hidePanel() {
    }

    /**
     * The rocker listener receives this method's device argument, not the stored field, and
     * reports state changes only.
     */
    @Override
    public void updateOnlineState(boolean isOnline, Device device) {
        verticalRockerView.setCallBackMode(RockerView.CallBackMode.CALL_BACK_MODE_STATE_CHANGE);
        verticalRockerView.setDirectionListener(RockerView.RockerDirection2.DIRECTION_4_ROTATE_45, new RockerTouchListener(this, device, isOnline));
    }

    /**
     * Reports event "1007" with code "-60001" and the time elapsed since the application's
     * recorded start time.
     */
    @Override
    public void showStatus(String status) {
        long currentTimeMillis = System.currentTimeMillis();
        long eventTime = currentTimeMillis - VelravikApplication.getInstance().getStartTimeE();
        SmarthomeManager2.getInstance(VelravikApplication.getInstance().getClientKey()).pluginEvent(VelravikApplication.getInstance().getSdkVersion(),
                "1007", 1, eventTime, "-60001");
    }

    /**
     * The adapter is used without a null check, so initPanoramaTask must come first.
     */
    @Override
    public void showVisitPoints(List<VisitPoint> visitPoints) {
        pspAdapter.setVisitPoints(visitPoints);
        pspAdapter.notifyDataSetChanged();
    }

    @Override
    public void hideProgress() {

    }

    /**
     * Only acts while adding a position. The new info takes pspId, is marked as set, and the
     * dialog previews the image at path.
     */
    @Override
    public void showToast(String path) {
        if (isSettingPsp) {
            LogUtil.s("Often watch position", "Click the screenshot isSetPsp is true");
            Psp_PspInfo pspInfo = new Psp_PspInfo();
            pspInfo.setPsp_id(pspId);
            pspInfo.setIs_set(true);
            PspEditDialog editPointDialog = PspEditDialog.create(getContext())
                    .setCallback(new PspNameListener(this, pspInfo, path));
            editPointDialog.show();
            editPointDialog.loadPreviewImage(path);
        }
    }

    /**
     * Posted so PanoramaSuccessRunnable updates views on the main thread.
     */
    @Override
    public void showTitle(String title) {
        // Main thread callback
        new Handler(Looper.getMainLooper()).post(new PanoramaSuccessRunnable(this, title));
    }

    /**
     * Shows the psp panel in place of the PTZ panel.
     */
    @Override
    public void showLoadingDialog() {
        mRlPspParent.setVisibility(View.VISIBLE);
        mRlPtzParent.setVisibility(View.GONE);
    }

    @Override
    public void resetView() {
    }

    @Override
    public void dismissDialogs() {

    }

    @Override
    public void refreshView() {

    }

    @Override
    public void setDeviceId(String pspDeviceId) {

    }

    /**
     * Clears any grid selection when the adapter exists.
     */
    @Override
    public void stopPtz(PTZ ptz) {
        if (pspAdapter != null) {
            pspAdapter.cancelSelect();
        }
    }

    /**
     * Shows the manual tab. Unlike onClickLeftFrag, it leaves directionRl and mRlOverall as they
     * are.
     */
    @Override
    public void resetPanorama() {
        mRlPspParent.setVisibility(View.GONE);
        mRlPtzParent.setVisibility(View.VISIBLE);
        //manual
        left_frag.setVisibility(View.VISIBLE);
        btnLeftFrag.setChecked(true);
        rightFrag.setVisibility(View.INVISIBLE);
        btnRightFrag.setChecked(false);
    }

    @Override
    public void setBtnEnable(PlayerPresenter.PlayerStatus playerStatus) {

    }

    /**
     * The device is stored before anything else because initPspList and the permission check below
     * read it. Without permission, the add control and second tip are hidden and the first tip
     * shows the no-psp text at 16sp.
     */
    @Override
    public void initPanoramaTask(Context context, PspPresenter pspPresenter, Device device) {
        this.device = device;
        initPspList(context, pspPresenter, device);

        String colorStr = "<font color=\"#0A59F7\">";
        String endFont = "</font>";

        String pspTip1Point = colorStr + context.getString(R.string.psp_point) + endFont;
        String pspTip1 = context.getString(R.string.special_add_psp_tip) + pspTip1Point;

        String pspTip2 = context.getString(R.string.timing_cruise);
        pspTip2 = colorStr + pspTip2 + endFont;
        String pspTip3 = context.getString(R.string.special_add_psp_tip2) + pspTip2 + context.getString(R.string.special_add_psp_tip3);

        tvPspTip1.setText(Html.fromHtml(pspTip1));
        tvPspTip2.setText(Html.fromHtml(pspTip3));
        boolean flag;
        if (VelravikApplication.isHuaWeiFlavor()) {
            if (device != null && !DeviceHelper.isShareDevice(device)) {
                flag = true;
            } else {
                flag = false;
            }
        } else {
            flag = VelravikApplication.getInstance().isPrivatePermission();
        }
        if (!flag) {
            imgPspAdd.setVisibility(View.GONE);
            tvPspTip1.setText(R.string.tv_no_psp);
            tvPspTip1.setTextSize(16);
            tvPspTip2.setVisibility(View.GONE);
        }
    }

}
