/*
 * Presents an incoming device VoIP call and lets the user answer or refuse it. onCreate starts
 * AudioService, keeps the screen lit over the lock screen and builds the presenters. It then reads
 * the launch extras through obtainHostData into fields or the VelravikApplication singleton, and
 * posts a 30 s timeout task and a 50 ms jump task on the handler. Answering passes a RECORD_AUDIO
 * check, a DeviceCache lookup of deviceId and a mobile-data check before showVideoFragment swaps
 * in CallingVideoFragment; refusing reports REFUSE, stops talkback and closes every activity.
 * Status updates arriving in onStatusChanged close the page when the call was handled elsewhere
 * before video started, using videoMainRl's visibility as the in-call flag.
 */
package com.garviza.video.plugin.specialvideo;

import android.Manifest;
import android.app.Notification;
import android.app.NotificationManager;
import android.app.PendingIntent;
import android.content.Context;
import android.content.Intent;
import android.content.pm.PackageManager;
import android.graphics.BitmapFactory;
import android.os.Build;
import android.os.Bundle;
import android.os.Handler;
import android.text.TextUtils;
import android.view.View;
import android.view.Window;
import android.view.WindowManager;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.core.app.NotificationCompat;
import androidx.core.content.ContextCompat;
import androidx.fragment.app.FragmentManager;
import androidx.fragment.app.FragmentTransaction;

import app.VelravikApplication;
import app.DeviceLogReportCache;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.garviza.foundation.logger.Log;
import com.garviza.foundation.format.DeviceIdLogFormatter;
import com.garviza.video.plugin.R;
import com.garviza.video.plugin.c314.call.CallingVideoFragment;
import com.garviza.video.plugin.c314.call.listener.MsgStatusListener;
import com.garviza.video.plugin.c314.call.presenter.CallingPresenter;
import com.garviza.video.plugin.c314.call.presenter.CallingPresenterImpl;
import com.garviza.video.plugin.c314.call.service.AudioService;
import com.velravik.sdk.Velravik;
import com.velravik.sdk.cloud.v5.GetActivityServiceListResult;
import com.velravik.sdk.cloud.v5.promotions.PromotionDBManager;
import com.velravik.sdk.device.SdkManager;
import com.velravik.sdk.device.constant.AuthType;
import com.velravik.sdk.device.service.request.StopTalkBackRequest;
import com.velravik.sdk.platform.cache.DeviceCache;
import com.velravik.sdk.platform.cache.UserCache;
import com.velravik.sdk.platform.constant.push.MsgStatus;
import com.velravik.sdk.platform.entity.device.Device;
import com.velravik.sdk.platform.entity.deviceinfo.PlugDevInfo;
import com.velravik.sdk.platform.entity.v5.AccountType;
import com.velravik.sdk.platform.entity.v5.ThirdMode;
import com.velravik.sdk.platform.service.v5.AccountService;
import com.velravik.sdk.platform.service.v5.MessageService;
import com.zendanor.video.account.activity.BindAccActivity;
import com.zendanor.video.base.context.BaseActivity;
import com.zendanor.video.base.context.BaseApplication;
import com.zendanor.video.constants.DeviceType2;
import com.zendanor.video.devicelist.DeviceListView;
import com.zendanor.video.deviceinfo.PlugDeviceManager;
import com.zendanor.video.mobilenet.presenter.MobileNetPresenter;
import com.zendanor.video.mobilenet.view.MobileNetView;
import com.zendanor.video.util.ActivityStack;
import com.zendanor.video.util.ToastUtil;
import com.zendanor.video.dialog.CommonDialog;
import com.zendanor.video.dialog.LoadingDialog;
import com.zendanor.video.dialog.MobileStartDialog;
import com.huawei.smarthome.external.devicecontrol.SmarthomeManager2;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

import org.json.JSONException;
import org.json.JSONObject;

/**
 * description：voip通话接收页面（voip类型消息接收页面）
 */
public class VoipCallActivity extends BaseActivity implements DeviceListView, MsgStatusListener, MobileNetView
{

    /**
     * Prefix for log lines and for the call-log entries added to DeviceLogReportCache.
     */
    static final String TAG;

    static {
        TAG = "VoipCallActivity";
    }

    /**
     * Built in obtainHostData by appending each room name followed by " ;", so rooms {"A", "B"}
     * give "A ;B ;"; it starts empty and is never reset, so a second obtainHostData call on the
     * same instance would append the rooms again.
     */
    String roomListText = "";
    /**
     * Extra keys read by obtainHostData; the static start() helper fills only msgId, uuid,
     * accountType and token, so every other key reads back as null, false or 0 for pages opened
     * that way.
     */
    public static final String KEY_MSG_ID = "msgId";

    public static final String KEY_UUID = "uuid";
    public static final String KEY_DEVICE_ID = "deviceId";
    public static final String KEY_DEVICE_NAME = "deviceName";
    public static final String KEY_DEVICE_ROOM_NAME = "deviceRoomName";
    public static final String KEY_ROOM_LIST = "roomList";
    public static final String KEY_MAC = "mac";
    public static final String KEY_ACCESS_ID = "access_id";
    public static final String KEY_TOKEN = "token";
    public static final String KEY_ACCOUNT_TYPE = "accountType";
    public static final String KEY_IS_FORCE_JUMP = "isForceJump";

    /**
     * Read only in the non-Huawei branch of obtainHostData and copied into the VelravikApplication
     * singleton.
     */
    public static final String KEY_HOST_FROM = "hostFrom";
    public static final String KEY_GET_TYPE = "getType";
    public static final String KEY_USER_CONTROL = "userControl";
    public static final String KEY_EXTRAS = "extras";
    public static final String KEY_INVOKE_INTENT = "invoke_intent";

    public static final String KEY_USER_ID = "userId";
    public static final String KEY_USER_NAME = "userName";

    /**
     * Passed through initUserSession to the device SDK user together with userId and userName.
     */
    public static final String KEY_AK = "ak";
    public static final String KEY_SK = "sk";
    public static final String KEY_DDP = "ddp";



    /**
     * Created in onCreate before both delayed tasks are posted; onDestroy removes all its
     * callbacks and messages, so a pending timeout or jump task never runs after the page is gone.
     */
    private Handler handler;

    /**
     * Bound by ButterKnife.bind in onCreate, which must run after setContentView and before
     * obtainHostData writes into these views.
     */
    @BindView(R.id.tv_voip_dev_name)
    TextView tvVoipDevName;

    /**
     * This view and the next five show the raw extras (message id, uuid, Huawei device id, name,
     * room, room list, MAC); they are only filled in the Huawei flavor.
     */
    @BindView(R.id.msgid)
    TextView tvMsg;
    @BindView(R.id.velravikDevId)
    TextView tvVelravikId;
    @BindView(R.id.huaweiDevUid)
    TextView tvHuaweId;
    @BindView(R.id.devName)
    TextView tvDev;
    @BindView(R.id.roomName)
    TextView tvRoom;
    @BindView(R.id.roomNameList)
    TextView tvRoomList;
    @BindView(R.id.mac)
    TextView tvMac;
    @BindView(R.id.before_call_layout)
    RelativeLayout beforeCallRl;
    /**
     * Its visibility doubles as the in-call flag: showVideoFragment makes it VISIBLE,
     * onStatusChanged only closes the page while it is GONE, and onSwitchToMobile only warns while
     * it is VISIBLE.
     */
    @BindView(R.id.video_main)
    RelativeLayout videoMainRl;
    /**
     * Holds the answer and refuse controls; hidden when the video starts.
     */
    @BindView(R.id.first_control)
    RelativeLayout firstControlRl;
    @BindView(R.id.img_accept)
    ImageView imgAccept;

    /**
     * Handed to the fragment in showVideoFragment so the fragment can update the call status text.
     */
    @BindView(R.id.call_status)
    TextView tvCallStatus;


    /**
     * Reports the user's answer with setDevMsgStatus and stops the status fetch with
     * stopGetDevMsgStatus on both accept and refuse.
     */
    CallingPresenter callController;

    protected PromotionDBManager promotionDbManager;
    /**
     * Despite the field name this is a PlugDeviceManager; startCallSession sends it the device
     * list through showPlugDevices.
     */
    PlugDeviceManager callPresenter;
    /**
     * Asked in checkCellularThenStart whether mobile data is in use before the video is shown.
     */
    private MobileNetPresenter cellularChecker;

    private CallingVideoFragment callingVideoFragment;
    private String cachedUserId;
    /**
     * Set only in the Huawei flavor from the access_id extra; requestHmsCode passes it to
     * SmarthomeManager2.getInstance, so in other flavors it is null there.
     */
    private String accessId;
    private String cachedAccessToken;
    private String cachedAccountId;
    /**
     * From the token extra in the Huawei flavor; forwarded to showPlugDevices.
     */
    private String userToken;
    /**
     * Filled in startCallSession from getDeviceAuthKey just before it is sent to showPlugDevices.
     */
    private String hostUid;
    /**
     * Stored only in the Huawei flavor by showDevice and onGetPlugDevice.
     */
    private Device device;

    /**
     * Starts as NO_ANSWER; set to ACCEPT on answer, REFUSE on refuse, and overwritten by every
     * onStatusChanged call.
     */
    MsgStatus msgStatus = MsgStatus.NO_ANSWER;

    /**
     * startCallSession adds one entry per call and never clears the list, so calling it twice
     * sends two entries for the same device.
     */
    private List<PlugDevInfo> plugDevInfos = new ArrayList<>();

    /**
     * Holds the uuid extra, not the deviceId extra, in both flavors; every DeviceCache lookup and
     * status report uses it, and it stays null when obtainHostData returns early or the Huawei
     * bundle is missing.
     */
    String deviceId;
    private String msgId; // 来电消息 id
    /**
     * Read only in the Huawei flavor.
     */
    int accountType;

    private int pendingCount = 0;


    /**
     * Set when requestAccessToken or requestHmsCode starts and used by startCallSession as the
     * start time of reportCallLog; it stays 0 if neither ran.
     */
    long startTimeMillis; // 开始时间
    /**
     * Static, so the value outlives this activity and is shared with any later instance; only the
     * Huawei branch of obtainHostData writes it, defaulting to false when the extra is absent.
     */
    public static boolean forceJump;

    // 日志上报
    final DeviceLogReportCache analytics = DeviceLogReportCache.getInstance();

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        // The order below matters: the layout and bindings must exist before obtainHostData fills
        // the views, and both delayed tasks are posted only after deviceId has been read.
        super.onCreate(savedInstanceState);
        Log.save(TAG, "voip activity, onCreate()");
        setContentView(R.layout.activity_voip_call);

        ButterKnife.bind(this);

        // VOIP日志
        Intent intentA = new Intent(this, AudioService.class);
        // Started here and stopped either when the user answers or in onDestroy.
        startService(intentA);
        DeviceLogReportCache.getInstance().addCallLog(TAG + "Voipcallactivity oncreate");

        // 解锁屏，点亮屏幕
        Window window = getWindow();
        // These flags let the call page wake a dark device and appear over the keyguard, and keep
        // the screen on while it is shown.
        window.addFlags(WindowManager.LayoutParams.FLAG_KEEP_SCREEN_ON
                | WindowManager.LayoutParams.FLAG_DISMISS_KEYGUARD
                | WindowManager.LayoutParams.FLAG_TURN_SCREEN_ON
                | WindowManager.LayoutParams.FLAG_SHOW_WHEN_LOCKED);

        // 实例化Presenter相关
        callController = new CallingPresenterImpl(this);
        // The presenters take this activity as their view, so their results come back through the
        // DeviceListView, MsgStatusListener and MobileNetView methods below.
        promotionDbManager = new PromotionDBManager(this);
        callPresenter = new PlugDeviceManager(this, promotionDbManager);
        cellularChecker = new MobileNetPresenter(this);

        // Despite its name, dismissDialog shows the loading dialog. paused is still false during
        // onCreate, so the dialog always appears here. resetState closes it.
        if (VelravikApplication.isHuaWeiFlavor()) {
            dismissDialog();
        }


        // 设置状态栏颜色
        setStatusBarColor(getResources().getColor(R.color.black10));

        // 获取页面参数和通话params
        obtainHostData();

        // 启动一个延时任务：通话超时检测
        handler = new Handler();
        // The timeout task fires 30000 ms (30 s) after creation unless onDestroy removes it first.
        handler.postDelayed(new TimeoutCheckTask(VoipCallActivity.this), 30000);

        // Logged after obtainHostData, so it shows the value just read from the extras, or the
        // static value left from an earlier instance when there was no bundle.
        Log.d(TAG," onCreate() ：isForceJump = " + forceJump);

        // 开始跳转
        handler.postDelayed(new DelayedJumpTask(VoipCallActivity.this), 50);
    }



    @Override
    protected void onDestroy() {
        // Undoes onCreate: stops AudioService, drops pending handler tasks and removes this page
        // from ActivityStack before the base class teardown.
        Log.d(TAG, TAG + "--> onDestroy() ");
        Intent intentA = new Intent(VoipCallActivity.this, AudioService.class);
        stopService(intentA);

        handler.removeCallbacksAndMessages(null);
        ActivityStack.finishActivity(this);
        super.onDestroy();
    }

    @Override
    protected void onPause() {
        super.onPause();
        Log.d(TAG, TAG +"--> onPause() ");
        // paused stops dismissDialog from showing the loading dialog while the page is in the
        // background.
        paused = true;
    }

    /**
     * False at creation and again on every onResume; dismissDialog only shows the loading dialog
     * while it is false.
     */
    boolean paused = false;

    /** 监听返回的权限请求结果 */
    @Override
    public void onRequestPermissionsResult(int requestCode, @NonNull String[] permissions, @NonNull int[] grantResults)
    {
        Log.d(TAG, "onRequestPermissionsResult permissions: " + Arrays.toString(permissions));
        // 321 is the request code used in onClickAccept; only the first entry is checked because
        // that request asks for RECORD_AUDIO alone, and a denial closes every activity.
        if (requestCode == 321 && permissions.length > 0 && grantResults.length > 0) {
            if (Manifest.permission.RECORD_AUDIO.equals(permissions[0]) && grantResults[0] == PackageManager.PERMISSION_GRANTED) {
                // Same continuation as a granted permission in onClickAccept: the call only
                // proceeds when deviceId is found in DeviceCache, otherwise an error toast is
                // shown and all activities close.
                Device plugDevice = DeviceCache.getInstance().getDevice(deviceId);
                if (plugDevice != null) {
                    callController.setDevMsgStatus(1, deviceId, MsgStatus.ACCEPT);
                    checkCellularThenStart();
                } else {
                    Log.w(TAG, "onRequestPermissionsResult no device ");
                    ToastUtil.showShortResource(BaseApplication.appContext, R.string.error_plug_device_o);
                    ActivityStack.finishAllActivities();
                }
            } else {
                Log.d(TAG, "onRequestPermissionsResult permission rejected");
                ToastUtil.showShortResource(this, R.string.permission_deny);
                ActivityStack.finishAllActivities();
            }
        }
    }

    @Override
    protected void onResume() {
        super.onResume();
        analytics.addCallLog(TAG + " --> onResume()");
        // Lets dismissDialog show the loading dialog again after the page returns to the
        // foreground.
        paused = false;
    }

    @Override
    public void showDevice(Device device) {
        // The device is kept only in the Huawei flavor; other flavors ignore it.
        Log.d(TAG, "onGetPlugDeviceIsMy");
        if (VelravikApplication.isHuaWeiFlavor()) {
            this.device = device;
        }
    }

    public void onGetPlugDevice(Device device) {
        if (VelravikApplication.isHuaWeiFlavor()) {
            this.device = device;
        }
    }

    @Override
    public void showDeviceDetail(Device device) {
        showDevice(device);
    }

    @Override
    public void finishPage() {
        // Only shows a toast; the page stays open.
        ToastUtil.showShortResource(this, R.string.no_permission);
    }

    @Override
    public void setDeviceChecked(String deviceId, boolean checked) {
        // Ignores both arguments: any call logs the error, shows the timeout toast and closes
        // every activity.
        Log.save(TAG, "ERR: attempt to start VOIP call activity as shared user / non-user, exit now");
        ToastUtil.showShortResource(this, R.string.timeout);
        ActivityStack.finishAllActivities();
    }

    /** 启动来电页面 */
    public static void start(Context context, String msgId, String uuid, int accountType, String token) {
        Intent intent = new Intent(context, VoipCallActivity.class);
        intent.putExtra(KEY_MSG_ID, msgId);
        intent.putExtra(KEY_UUID, uuid);
        intent.putExtra(KEY_ACCOUNT_TYPE, accountType);
        intent.putExtra(KEY_TOKEN, token);
        // NEW_TASK allows a non-activity context such as a service to start the page; NO_HISTORY
        // drops it from the stack once the user leaves it, and EXCLUDE_FROM_RECENTS keeps it out
        // of the recents list.
        intent.setFlags(Intent.FLAG_ACTIVITY_NO_HISTORY
                | Intent.FLAG_ACTIVITY_NEW_TASK
                | Intent.FLAG_ACTIVITY_EXCLUDE_FROM_RECENTS);
        context.startActivity(intent);
    }


    /**
     * [1] 点击按钮“接听”
     * 通话开始
     */
    @OnClick(R.id.img_accept)
    void onClickAccept()
    {
        Log.save(TAG, "onClickAccept, msgStatus=" + msgStatus);
        // Answering stops callController's status fetch and the AudioService started in onCreate
        // before any permission prompt appears.
        msgStatus = MsgStatus.ACCEPT;
        callController.stopGetDevMsgStatus();
        stopService(new Intent(this, AudioService.class));
        //动态权限适配
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.M) {
            if (ContextCompat.checkSelfPermission(this, Manifest.permission.RECORD_AUDIO) != PackageManager.PERMISSION_GRANTED) {
                requestPermissions(new String[]{Manifest.permission.RECORD_AUDIO}, 321);
            } else {
                //判空下,以免不退出app影响ui
                Device plugDevice = DeviceCache.getInstance().getDevice(deviceId);
                // deviceId must be in DeviceCache; otherwise the error toast is shown and every
                // activity closes instead of leaving an unusable call page.
                if (plugDevice != null) {
                    callController.setDevMsgStatus(1, deviceId, MsgStatus.ACCEPT);
                    checkCellularThenStart();
                } else {
                    Log.w(TAG, "onClickAccept no device ");
                    ToastUtil.showShortResource(BaseApplication.appContext, R.string.error_plug_device_o);
                    ActivityStack.finishAllActivities();
                }
            }
        } else {
            //判空下,以免不退出app影响ui
            Device plugDevice = DeviceCache.getInstance().getDevice(deviceId);
            if (plugDevice != null) {
                callController.setDevMsgStatus(1, deviceId, MsgStatus.ACCEPT);
                checkCellularThenStart();
            } else {
                Log.w(TAG, "onClickAccept no device ");
                ToastUtil.showShortResource(BaseApplication.appContext, R.string.error_plug_device_o);
                ActivityStack.finishAllActivities();
            }
        }
    }

    /** 接听VOIP前检测是否使用移动网络，是则先弹出提示 */
    private void checkCellularThenStart() {
        // The video starts here directly only when mobile data is not in use; otherwise
        // MobileStartDialog is shown and what happens next depends on CellularDialogListener.
        final boolean notify = cellularChecker.isUsingMobileData();
        Log.save(TAG, "initVideoView, check cellular status, notify=" + notify
                + ", dev=" + DeviceIdLogFormatter.format(VelravikApplication.getInstance().getSdkVersion()));
        if (notify) {
            MobileStartDialog.create(this).setListener(new CellularDialogListener(this)).show();
        } else {
            showVideoFragment();
        }
    }

    @Override
    public void showLoadingDialog() {

    }

    @Override
    public void hideLoadingDialog() {
        // Shows a no-permission dialog with its buttons hidden and an OK text, which a touch
        // outside cannot cancel; the user's response goes to NoPermissionListener.
        String mNoPermissionStr = getString(R.string.no_permission);
        CommonDialog mDialog = CommonDialog.create(this)
                .setButtonsVisible(false)
                .setListener(new NoPermissionListener(this));
        mDialog.setTitle(mNoPermissionStr);
        mDialog.setOkText(R.string.know);
        mDialog.setCanceledOnTouchOutside(false);
        mDialog.show();
    }

    @Override
    public void onLifecycleHook() {

    }

    @Override
    public void refreshDeviceList() {
        // Only shows the device-offline toast.
        ToastUtil.showShortResource(this, R.string.dev_offline);
    }

    @Override
    public void showEmptyState() {

    }

    @Override
    public void showNetworkError() {

    }

    @Override
    public void showActivityService(GetActivityServiceListResult.ActivityService a) {
    }

    @Override
    public void setRefreshing(boolean refreshing) {

    }

    public void showNoDevice() {

    }

    public void showLoginExpired() {

    }

    public void onLoadFinished() {

    }

    @Override
    public void showTrialEnded() {
        // Only shows the no_net2 toast.
        ToastUtil.showShortResource(this, R.string.no_net2);
    }

    @Override
    public void showDeviceOffline() {

    }

    @Override
    public void showCoverUrl(String callFrom) {
    }

    @Override
    public void showCloudTip(String tips) {
        // The message from the server is shown as is, then every activity closes.
        Log.w(TAG, "onErrorGetPlugDevice msg = " + tips);
        ToastUtil.showShortMessage(this, tips);
        ActivityStack.finishAllActivities();
    }

    @Override
    public void showWarning(String warningTime) {

    }


    @Override
    public void showPlayUrl(String url) {

        // The url is not used; the user is sent to BindAccActivity with its bind request code.
        BindAccActivity.start(this, BindAccActivity.bindRequestCode);
    }

    /**
     * [2] 点击按钮“拒绝”
     * 通话结束
     */
    @OnClick(R.id.img_refuse)
    void onClickHangUp()
    {
        // Recorded before the refusal is reported.
        hangUpTime = System.currentTimeMillis();
        msgStatus = MsgStatus.REFUSE;
        Device plugDevice = DeviceCache.getInstance().getDevice(deviceId);
        // The REFUSE report is sent before the status fetch stops, and it is sent even when the
        // device is not cached.
        callController.setDevMsgStatus(102, deviceId, MsgStatus.REFUSE);
        callController.stopGetDevMsgStatus();
        // Talkback on channel 1 is stopped only for a cached device; the results go to
        // StopTalkCallback and StopTalkErrorCallback.
        if (plugDevice != null) {
            StopTalkBackRequest request = new StopTalkBackRequest();
            request.setCh_no(1);
            SdkManager.get().command()
                    .stopTalkBack(plugDevice.getCmdDeviceInfo(), request)
                    .subscribe(new StopTalkCallback(this), new StopTalkErrorCallback(this));
        }

        // 释放资源和本页面
        ToastUtil.showShortResource(this, R.string.already_hangup);
        // Runs right after subscribing, without waiting for the stop-talkback result.
        ActivityStack.finishAllActivities();
    }

    long hangUpTime; // 拒绝通话时间

    @Override
    public void dismissDialog() {
        // Each call creates a new loading dialog through createLoading; resetState dismisses only
        // the one LoadingDialog.getCurrent returns.
        if (!paused) {
            LoadingDialog.createLoading(this).show();
            LoadingDialog.getCurrent().setCanceledOnTouchOutside(false);
            // The dialog cannot be closed by a touch outside, and its key events go to
            // BackKeyListener.
            LoadingDialog.getCurrent().setOnKeyListener(new BackKeyListener(this));
        }
    }

    @Override
    public void onBackPressed() {
        // The base class is not called, so the back key is only logged and never closes the call
        // page.
        analytics.addCallLog(TAG + "3. onBackPressed()");
    }

    final void showVideoFragment()
    {
        // After this swap videoMainRl is VISIBLE, which makes onStatusChanged stop closing the
        // page and lets onSwitchToMobile warn.
        firstControlRl.setVisibility(View.GONE);
        videoMainRl.setVisibility(View.VISIBLE);

        // 初始化fragment
        FragmentManager fragmentManager = getSupportFragmentManager();
        FragmentTransaction transaction = fragmentManager.beginTransaction();
        callingVideoFragment = CallingVideoFragment.newInstance(deviceId, DeviceType2.ONLINE_IPC);
        transaction.replace(R.id.video_main, callingVideoFragment);
        // commitAllowingStateLoss lets the transaction go through even after the activity state
        // was saved, for example while a dialog or the lock screen had paused it.
        transaction.commitAllowingStateLoss();

        // Set on the fragment instance right after commit, while the transaction may still be
        // pending, so the fragment receives the view before or after it is attached.
        callingVideoFragment.setCallStatusView(tvCallStatus);
    }

    /**
     * Marks the call start in startTimeMillis, then asks AccountService for an access token with
     * fixed arguments plus the plugin app id and the uuid kept under getSdkVersion.
     */
    final void requestAccessToken() {
        app.DeviceLogReportCache.getInstance().addCallLog(TAG + "doVoiceCall now");
        Log.d(TAG, "  doVoiceCall Now.");
        startTimeMillis = System.currentTimeMillis();
        // retry(2) resubscribes up to two more times after an error before
        // AccessTokenErrorCallback receives it; a success goes to AccessTokenCallback.
        AccountService.getService()
                .produceAccessToken(1006, AccountType.HUAWEI, VelravikApplication.getInstance().getPreAuthTokenAlt(), 0, 0,
                        VelravikApplication.getInstance()
                                .getPluginConfigInfo()
                                .getHiLinkPluginAppID(), "", "", VelravikApplication.getInstance().getSdkVersion(), "1.0.9.8", "100098",
                        ThirdMode.CODE.getType())
                .retry(2)
                .subscribe(new AccessTokenCallback(this), new AccessTokenErrorCallback(this));
        Log.d(TAG,"  doVoiceCall --> produceAccessToken()");
    }

    final void queryVoipState() {
        // Queries the VoIP state for deviceId, resubscribing up to two more times on error before
        // the error callback runs.
        MessageService.getService().getVoipState(1006, deviceId).retry(2).subscribe(new VoipStateCallback(this), new VoipStateErrorCallback(this));
    }

    /** 获取页面参数 */
    public void obtainHostData() {
        // The two flavors read different extras; in the Huawei flavor a missing bundle leaves
        // every field unset, while in other flavors a missing bundle or empty uuid returns early
        // with deviceId still null.
        Bundle data = getIntent().getExtras();

        if (VelravikApplication.isHuaWeiFlavor()) {
            if (data != null) {
                forceJump = data.getBoolean(KEY_IS_FORCE_JUMP, false);
                String uuid = data.getString(KEY_UUID);
                String deviceId = data.getString(KEY_DEVICE_ID);
                String deviceName = data.getString(KEY_DEVICE_NAME);
                String deviceRoomName = data.getString(KEY_DEVICE_ROOM_NAME);
                accessId = data.getString(KEY_ACCESS_ID);
                accountType = data.getInt(KEY_ACCOUNT_TYPE);
                userToken = data.getString(KEY_TOKEN);
                String[] roomList = data.getStringArray(KEY_ROOM_LIST);
                String mac = data.getString(KEY_MAC);
                msgId = data.getString(KEY_MSG_ID);

                // The local deviceId shadows the field, so the field receives uuid while the
                // Huawei device id is only shown in tvHuaweId.
                this.deviceId = uuid;
                tvMsg.setText(msgId);
                tvVelravikId.setText(uuid);
                tvHuaweId.setText(deviceId);
                tvDev.setText(deviceName);
                tvRoom.setText(deviceRoomName);
                tvMac.setText(mac);

                if (roomList != null) {
                    for (int i = 0; i < roomList.length; i++) {
                        String s = roomList[i];
                        roomListText += s + " ;";
                    }
                }

                tvRoomList.setText(roomListText);
                tvVoipDevName.setText(deviceName);
                // The uuid is stored through setSdkVersion, and getSdkVersion later reads it back
                // for the accept log, the notification JSON, requestAccessToken and reportCallLog.
                VelravikApplication.getInstance().setSdkVersion(uuid);
            }
        } else {
            if (data == null) {
                Log.save(TAG, "obtainHostData no data, bundle == null");
                return;
            }

            String uuid = data.getString(KEY_UUID);
            if (TextUtils.isEmpty(uuid)) {
                Log.e(TAG, "obtainHostData logic error: deviceId is null");
                return;
            }

            String deviceName = data.getString(KEY_DEVICE_NAME);
            int getType = data.getInt(KEY_GET_TYPE);
            String hostFrom = data.getString(KEY_HOST_FROM);

            String userControl = data.getString(KEY_USER_CONTROL);
            String userId = data.getString(KEY_USER_ID);
            String userName = data.getString(KEY_USER_NAME);

            String ak = data.getString(KEY_AK);
            String sk = data.getString(KEY_SK);
            int ddp = data.getInt(KEY_DDP);

            // The extras are stored in the VelravikApplication singleton under setter names that
            // differ from the keys, for example hostFrom goes to setDeviceOwner and userControl to
            // setHomeId.
            VelravikApplication.getInstance().setSdkVersion(uuid);
            VelravikApplication.getInstance().setProductName(deviceName);
            VelravikApplication.getInstance().setDeviceOwner(hostFrom);
            VelravikApplication.getInstance().setHomeId(userControl);
            VelravikApplication.getInstance().setAppToken(userId);

            VelravikApplication.getInstance().setProductSeries(userName);
            VelravikApplication.getInstance().setDeviceCount(getType);
            // getType 1 gives "owner"; any other value, including 0 when the extra is missing,
            // gives "family".
            VelravikApplication.getInstance().setRole(getType == 1 ? "owner" : "family");
            VelravikApplication.getInstance().setUserToken(ak);
            VelravikApplication.getInstance().setAccountName(sk);
            VelravikApplication.getInstance().setPermissionLevel(ddp);

            // userControl is passed as the token argument, the account is empty, and the user is
            // marked logged in and saved.
            initUserSession(userControl, userName, "", userId, true, true, ak, sk, ddp);

            // Set only after the session is initialised, so the early returns above leave it null.
            this.deviceId = uuid;
        }
    }

    /** 保存用户信息并设置到设备SDK */
    public static void initUserSession(String token, String userName, String account, String userId, boolean logined,
            boolean saveUser, String ak, String sk, int ddp) {
        // Saves the user in UserCache first, then registers the same id, name and token with the
        // device SDK using token authentication and the given ak, sk and ddp.
        UserCache.getCache().saveUser(token, userName, account, userId, logined, saveUser);
        Velravik.get().getDeviceSdk().setUser(userId, userName, token, AuthType.TOKEN, ak, sk, ddp);
    }

    final void startCallSession() {
        // In the Huawei flavor the single device is wrapped into a PlugDevInfo with empty names
        // and roles and main_device 1, then sent to showPlugDevices; the log report below runs in
        // every flavor.
        if(VelravikApplication.isHuaWeiFlavor()) {
            hostUid = VelravikApplication.getInstance().getDeviceAuthKey();
            /**
             * Transform a device to plugDevInfo firstly as the format
             * for loadPlugDevices() API
             */
            PlugDevInfo plugDevInfo = new PlugDevInfo();
            plugDevInfo.setDevice_id(deviceId);
            plugDevInfo.setLike_name("");
            plugDevInfo.setTrd_cloud_devid("");
            plugDevInfo.setTrd_cloud_role("");
            plugDevInfo.setMain_device(1);//default
            plugDevInfos.add(plugDevInfo);

            callPresenter.showPlugDevices(1,
                    deviceId,
                    VelravikApplication.getInstance().getProductName(),
                    2,
                    hostUid,
                    VelravikApplication.getInstance()
                            .getPluginConfigInfo()
                            .getHiLinkPluginAppID(),
                    VelravikApplication.getInstance().getDeviceGroup(),
                    "",
                    userToken,
                    plugDevInfos);

            Log.d(TAG,"Voipcallactivity oncreate 3");
        }

        // 产生日志report
        DeviceLogReportCache cache = DeviceLogReportCache.getInstance();
        cache.addCallLog(TAG + "Voipcallactivity oncreate 3");
        // The report spans startTimeMillis to now, so when neither requestAccessToken nor
        // requestHmsCode ran first the start time is 0.
        cache.reportCallLog( startTimeMillis, VelravikApplication.getInstance().getSdkVersion()
                , UserCache.getCache().getUser().getUserDecryptId(), System.currentTimeMillis(), 1, "voipCall", 0);
    }

    final void requestHmsCode() {
        // Marks the call start, then asks SmarthomeManager2 for an HMS code for accessId and the
        // plugin app id; the result goes to VoipHmsCallback.
        Log.d(TAG, " checkJump() --> getHmsCode_Voip() ");
        analytics.addCallLog(TAG +" checkJump() --> getHmsCode_Voip()");
        startTimeMillis = System.currentTimeMillis();
        SmarthomeManager2.getInstance(accessId).getHmsCode_Voip(new VoipHmsCallback(this),
                VelravikApplication.getInstance().getPluginConfigInfo().getHiLinkPluginAppID());
    }

    /** [2] 获消息状态回调 */
    @Override public void onStatusChanged(MsgStatus status) {

        // Stored before the check, so even a status that leads to resetState replaces the ACCEPT
        // or REFUSE set by the buttons.
        msgStatus = status;
        // 已有其他端处理了来电且本端尚未进入通话时，弹出通知并退出
        if (msgStatus != MsgStatus.NO_ANSWER && videoMainRl.getVisibility() == View.GONE) {
            // Any status other than NO_ANSWER and ACCEPT counts as refused: for example REFUSE
            // while videoMainRl is GONE shows the ignore notification and the hang-up toast, then
            // closes every activity; NO_ANSWER, or any status once the video is shown, only closes
            // the loading dialog.
            if (status == MsgStatus.ACCEPT) {
                showStatusNotification(this, MsgStatus.ACCEPT);
                ToastUtil.showShortResource(BaseApplication.appContext, R.string.already_accept);
            } else { // REFUSE，超时不回复
                showStatusNotification(this, MsgStatus.REFUSE);
                ToastUtil.showShortResource(BaseApplication.appContext, R.string.already_hangup);
            }
            Log.d(TAG, "onGetDevMsgStatus  : " + status);
            ActivityStack.finishAllActivities();
        } else {
            resetState();
        }
    }

    void showStatusNotification(Context context, MsgStatus msgStatus) {

        // 消息通知栏
        //定义NotificationManager
        String ns = Context.NOTIFICATION_SERVICE;
        // The context argument supplies the strings, while this activity supplies the system
        // service, the builder and the intents.
        NotificationManager mNotificationManager = (NotificationManager) getSystemService(ns);

        NotificationCompat.Builder builder = new NotificationCompat.Builder(this);
        int sdkVersion = Build.VERSION.SDK_INT;

        builder.setContentTitle(context.getString(R.string.huawei_smarthome))//标题
                .setLargeIcon(BitmapFactory.decodeResource(getResources(), R.drawable.app_logo)).setWhen(System.currentTimeMillis())//发送时间
                .setSmallIcon(R.drawable.huawei_app_logo)  //底部的小图标
                .setDefaults(Notification.DEFAULT_SOUND | Notification.DEFAULT_VIBRATE)
                .setAutoCancel(true);

        // ACCEPT gets the already-accepted text; every other status gets the already-ignored text.
        if (msgStatus == MsgStatus.ACCEPT) {
            builder.setContentText(context.getString(R.string.notify_talk_already_accept));
        } else {
            builder.setContentText(context.getString(R.string.notify_talk_already_ignore));
        }
        Intent intent = new Intent();
        // Tapping the notification starts the named service with a JSON payload whose uuid comes
        // from getSdkVersion.
        intent.setClassName(this, "com.huawei.smarthome.plugin.communicate.HostRemoteControlService");
        JSONObject jsonObject = new JSONObject();
        try {
            jsonObject.put("functionName", "voipNotification");
            jsonObject.put("args1", "voip msg");
            jsonObject.put("uuid", VelravikApplication.getInstance().getSdkVersion());
        } catch (JSONException e) {
            e.printStackTrace();
        }
        intent.putExtra("paramsJsonString", jsonObject.toString());
        // Request code 1000 with FLAG_UPDATE_CURRENT makes a later notification replace the extras
        // of the earlier pending intent instead of creating a second one.
        PendingIntent pi = PendingIntent.getService(this, 1000, intent, PendingIntent.FLAG_UPDATE_CURRENT);
        builder.setContentIntent(pi);
        //创建通知
        Notification notification = builder.build();
        //发送通知
        int id = 10;
        // The fixed id 10 makes each new status notification replace the previous one rather than
        // stack.
        mNotificationManager.notify(id, notification);
    }

    /** The phone left Wi-Fi during the call: the user is told the call now uses mobile data. */
    @Override
    public void onSwitchToMobile() {
        // The warning appears only once the video is shown; before answering, the accept path's
        // own mobile-data check covers it.
        if (videoMainRl.getVisibility() == View.VISIBLE) {
            ToastUtil.showShortResource(this, R.string.mobile_play_tip);
        }
    }

    @Override
    public void onSwitchToWifi() {
        // Only logged; no toast or state change.
        Log.save(TAG, "onSwitchToWifi");
    }

    /** The call state was stored on the platform: the loading shown meanwhile closes. */
    @Override
    public void onFinished() {
        resetState();
    }

    // 关闭当前的加载框
    @Override
    public void resetState() {
        LoadingDialog instance = LoadingDialog.getCurrent();
        // Skips dismissing once this activity is destroyed, and does nothing when no loading
        // dialog is current.
        if (instance != null && !this.isDestroyed()) {
            instance.dismiss();
        }
    }
}
