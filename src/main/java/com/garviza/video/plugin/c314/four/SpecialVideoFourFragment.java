/*
 * Runs a screen that plays several device streams at once. When the view is created it loads and
 * sorts every cached device, restores the on-screen set saved last time, and builds a selectable
 * device list. The on-screen set is a LinkedHashMap keyed by device id; playScreenDevices plays it
 * and onDestroy writes it to ConfigStore, so its insertion order is both the play order and the
 * slot order. List taps and close taps edit that map, and onSingleClick or onCloseClick re-marks
 * each row's check state before the list goes back to the adapter. Pausing, mobile data and
 * resuming gate playback through allowMobilePlay and a mobile-data prompt.
 */
package com.garviza.video.plugin.c314.four;

import android.content.Context;
import android.content.res.Configuration;
import android.graphics.Color;
import android.graphics.Point;
import android.os.Bundle;
import android.view.Display;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.WindowManager;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.Nullable;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import app.VelravikApplication;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.garviza.foundation.format.DeviceIdLogFormatter;
import com.garviza.foundation.logger.Log;
import com.garviza.foundation.storage.FilePathUtil;
import com.garviza.video.plugin.R;
import com.garviza.video.plugin.c314.four.adapter.DevceListAdapter;
import com.garviza.video.plugin.c314.four.model.FourDeviceInfo;
import com.garviza.video.plugin.c314.player.PlayerPresenter;
import com.garviza.video.plugin.util.LanguageUtil;
import com.velravik.player.listener.PlayerState;
import com.velravik.sdk.platform.cache.DeviceCache;
import com.velravik.sdk.platform.constant.device.OnlineType;
import com.velravik.sdk.platform.entity.device.Device;
import com.velravik.sdk.platform.entity.device.DeviceCheck;
import com.velravik.sdk.utils.device.DeviceHelper;
import com.zendanor.video.base.context.BaseApplication;
import com.zendanor.video.config2.ConfigStore;
import com.zendanor.video.device.videotype.BaseVideoFragment;
import com.zendanor.video.dialog.LoadingDialog;
import com.zendanor.video.agreement.DeviceTermsDialog;
import com.zendanor.video.agreement.TermsStore;
import com.zendanor.video.agreement.TosPresenterImpl;
import com.zendanor.video.agreement.TosStateUpdater;
import com.zendanor.video.constants.DeviceType2;
import com.zendanor.video.mobilenet.presenter.MobileNetPresenter;
import com.zendanor.video.mobilenet.view.MobileNetView;
import com.zendanor.video.util.ToastUtil;

import java.io.File;
import java.util.ArrayList;
import java.util.LinkedHashMap;
import java.util.List;

public class SpecialVideoFourFragment extends BaseVideoFragment implements MobileNetView,TosStateUpdater {

    private static final String TAG = "SpecialVideoFourFrag";

    /**
     * When true, onResume starts playback on mobile data without showing the prompt; the auto-use
     * button toggles it.
     */
    private boolean autoUseMobileNetwork = false;

    /**
     * Set once playScreenDevices hands the on-screen set to the player, and cleared by onPause and
     * onSwitchToMobile. While it is true, onSwitchToWifi and the mobile-play button do nothing, so
     * playback isn't started twice.
     */
    private boolean allowMobilePlay = false;

    /**
     * Every row the adapter shows, in the order sortScreenDevices leaves allDevices.
     * sortScreenDevices fills it with objects separate from those it puts in
     * currentScreenDeviceInfos.
     */
    private List<FourDeviceInfo> screenDeviceInfos = new ArrayList<>();

    /**
     * Devices on screen, keyed by id. Re-putting an existing key keeps its place, but an id that
     * is removed and then added goes to the end.
     */
    private LinkedHashMap<String, FourDeviceInfo> currentScreenDeviceInfos = new LinkedHashMap<>();

    private LinearLayoutManager layoutManager;

    private DevceListAdapter adapter;

    @BindView(R.id.fragment_special_video_rl)
    RelativeLayout fragmentRl;

    @BindView(R.id.tv_land_title)
    TextView tvLandTitle;

    @BindView(R.id.traffic_tv_land)
    TextView LSTrafficTv;

    @BindView(R.id.btn_open_list)
    ImageView OpenDeviceList;
    @BindView(R.id.device_list_layout)
    RelativeLayout DeviceListLayout;
    @BindView(R.id.device_list)
    RecyclerView DeviceListRecyclerView;
    @BindView(R.id.btn_close_list)
    ImageView closeIv;

    @BindView(R.id.layout_mobile_play_control)
    LinearLayout layout_mobile_play_control;
    @BindView(R.id.mobile_play_rl)
    RelativeLayout mobile_play_rl;

    @BindView(R.id.iv_item_auto)
    ImageView iv_item_auto;
    @BindView(R.id.iv_item_auto_rl)
    RelativeLayout iv_item_auto_rl;

    private MobileNetPresenter mobileNetPresenter;

    /**
     * The device list from DeviceCache, which sortScreenDevices reorders in place.
     */
    List<Device> allDevices;
    private long lastTimestamp = 0;
    private boolean isPaused;

    /**
     * Id of the on-screen device the user last selected; the next list tap replaces it in
     * currentScreenDeviceInfos. onCreateView seeds it with the fragment's starting device id, and
     * it is null when the last selection wasn't on screen.
     */
    private String replacedDeviceId;

    private boolean isDestroyed;
    private boolean isInScreen(String deviceId) {
        return currentScreenDeviceInfos.containsKey(deviceId);
    }

    /**
     * Player window that a list tap replaces. onSingleClick updates it unless it is given -1, and
     * onDeviceListItemClick skips the player swap while it is -1.
     */
    int playWindowIndex = 0;

    private void initDeviceList() {
        // This sort must run before sortScreenDevices, which moves the restored screen devices to
        // the front and keeps the rest in this sorted order.
        allDevices = DeviceCache.getInstance().getAllDevices();
        DeviceHelper.sortVideoDevice(allDevices, new DeviceHelper.DeviceComparator());
        sortScreenDevices(allDevices);

        layoutManager = new LinearLayoutManager(getActivity());
        layoutManager.setOrientation(LinearLayoutManager.VERTICAL);
        DeviceListRecyclerView.setLayoutManager(layoutManager);
        adapter = new DevceListAdapter(getActivity());
        // The adapter gets the same list instance that later methods mutate and pass back through
        // setDevices.
        adapter.setDevices(screenDeviceInfos);
        adapter.setCloseListener(new SpecialDeviceClickListener(this));
        adapter.setDeviceSelectListener(new DeviceItemClickListener(this));
        DeviceListRecyclerView.setAdapter(adapter);
    }

    /**
     * Chooses the player's zoom mode from the physical display shape, whatever the current
     * orientation is.
     */
    private void resizePlayer() {
        WindowManager systemService = (WindowManager) BaseApplication.context.getSystemService(Context.WINDOW_SERVICE);
        Display display = systemService.getDefaultDisplay();
        final Point realSize = new Point();
        display.getRealSize(realSize);
        int screenWidth = realSize.x;
        int screenHight = realSize.y;

        // 始终以长边为宽
        if (screenWidth <= screenHight) {
            int temp = screenWidth;
            screenWidth = screenHight;
            screenHight = temp;
        }
        Log.i(TAG, "resize resizePlayer: " + screenWidth + "  "  + "screenHight: " +screenHight);
        // 宽高比不小于 16:9
        boolean isNeedChangeWidth = screenWidth / (float) screenHight >= 1.7777778F;
        // For example, 2400x1080 gives about 2.22, so 16:9 zoom is enabled; 2048x1536 gives about
        // 1.33, so zoom is off with the 4:3 scale. A portrait 1080x2400 display is swapped first
        // and lands in the 16:9 branch.
        if (isNeedChangeWidth) {
            fragmentRl.setBackgroundColor(Color.BLACK);
            presenter.setZoomEnabled(true, PlayerPresenter.SCREEN_SCALE_16_9);
        } else {
            fragmentRl.setBackgroundColor(Color.BLACK);
            presenter.setZoomEnabled(false, PlayerPresenter.SCREEN_SCALE_4_3);
        }
    }

    /**
     * Rebuilds screenDevices from the on-screen map in insertion order and replaces everything the
     * player shows with it; an empty map passes an empty list.
     */
    private void playScreenDevices() {
        screenDevices.clear();
        if (!currentScreenDeviceInfos.isEmpty()) {
            for (String deviceId: currentScreenDeviceInfos.keySet()) {
                screenDevices.add(currentScreenDeviceInfos.get(deviceId).device);
            }
        }
        splayer.replaceDevices(screenDevices);
        allowMobilePlay = true;
    }

    List<Device> screenDevices = new ArrayList<>();

    /**
     * Persists the on-screen set so sortScreenDevices can restore it next time. Each key combines
     * the slot number with the app token, so each token keeps its own slots.
     */
    private void saveScreenDeviceIds() {
        // 重置之前的存储
        for (int i = 1; i < 5 ; i++) {
            ConfigStore.getInstance(BaseApplication.context).saveString("Four_video_device_id_" + i
                    +  VelravikApplication.getInstance().getAppToken(), "重置之前的存储");
        }

        // 然后保存当前的设备 视角到ConfigStore 中
        if (!currentScreenDeviceInfos.isEmpty()) {
            // Slots are numbered from 1 in map order. For example, a map {A, B} writes A to slot 1
            // and B to slot 2 and leaves 3 and 4 as the placeholder; sortScreenDevices reads back
            // only slots 1 to 4.
            int count = 1;
            for (String deviceId: currentScreenDeviceInfos.keySet()) {
                ConfigStore.getInstance(BaseApplication.context).saveString("Four_video_device_id_" + (count)
                        +  VelravikApplication.getInstance().getAppToken(), deviceId);
                count++;
            }
        }

    }

    /**
     * Builds a row for the device with check state DEVICE_NOT_CHECK. img_path is set only when a
     * preview file exists for the device id; otherwise it keeps the FourDeviceInfo default.
     */
    private FourDeviceInfo createDeviceInfo(Device device) {
        FourDeviceInfo deviceInfo = new FourDeviceInfo();

        deviceInfo.device = device;

        deviceInfo.deviceCheck = DeviceCheck.DEVICE_NOT_CHECK;
        File file = FilePathUtil.getDevicePreviewFile(VelravikApplication.getInstance().getApplicationContext(), device.getDeviceId());

        if (file != null && file.exists()) {
            deviceInfo.img_path = file.getAbsolutePath();
        }
        return deviceInfo;
    }

    /**
     * Runs after the player has reset the stream. The matching row becomes DEVICE_UNCHECK if
     * online or DEVICE_NOT_CHECK if not, and the id leaves the on-screen map. A null or unknown id
     * changes nothing but still refreshes the adapter.
     */
    public void onCloseClick(String deviceId) {
        Log.i(TAG, "onCloseClick : id :" + deviceId);
        for (int i = 0; i < screenDeviceInfos.size(); i++) {
            if (deviceId != null && deviceId.equals(screenDeviceInfos.get(i).device.getDeviceId())) {
                if (screenDeviceInfos.get(i).device.getOnlineType() == OnlineType.ONLINE) {
                    screenDeviceInfos.get(i).deviceCheck = DeviceCheck.DEVICE_UNCHECK;
                } else {
                    screenDeviceInfos.get(i).deviceCheck = DeviceCheck.DEVICE_NOT_CHECK;
                }
                Log.i(TAG, " currentFourDeviceInfosHashMap.containsKey(deviceId) :" + currentScreenDeviceInfos.containsKey(deviceId));
                currentScreenDeviceInfos.remove(deviceId);
                Log.i(TAG, " currentFourDeviceInfosHashMap.containsKey(deviceId) :" + currentScreenDeviceInfos.containsKey(deviceId));
            }
        }
        adapter.setDevices(screenDeviceInfos);
    }

    /**
     * Builds screenDeviceInfos and seeds currentScreenDeviceInfos. The device whose id equals
     * getSdkVersion() goes first, then the devices stored in slots 1 to 4, then everything else in
     * the incoming order.
     */
    public void sortScreenDevices(List<Device> allDevices) {
        screenDeviceInfos.clear();
        Device currentDevice = null;
        Device firstScreen = null;
        Device secondScreen = null;
        Device thirdScreen = null;
        Device lastScreen = null;
        // If several devices have that id, the last match wins.
        for (Device e: allDevices) {
            if (e.getDeviceId().equals(VelravikApplication.getInstance().getSdkVersion())) {
                currentDevice = e;
            }
        }

        // ConfigStore is read for each slot on every device. A stored id equal to the current
        // device's id is ignored, so that device can't take two positions.
        for (Device e: allDevices) {
            if (ConfigStore.getInstance(BaseApplication.context).getStringOr("Four_video_device_id_1" + VelravikApplication.getInstance().getAppToken(),"").equals(e.getDeviceId())) {
                if (currentDevice == null || !e.getDeviceId().equals(currentDevice.getDeviceId())) {
                    firstScreen = e;
                }
            }
            if (ConfigStore.getInstance(BaseApplication.context).getStringOr("Four_video_device_id_2" + VelravikApplication.getInstance().getAppToken(),"").equals(e.getDeviceId())) {
                if (currentDevice == null || !e.getDeviceId().equals(currentDevice.getDeviceId())) {
                    secondScreen = e;
                }
            }
            if (ConfigStore.getInstance(BaseApplication.context).getStringOr("Four_video_device_id_3" + VelravikApplication.getInstance().getAppToken(),"").equals(e.getDeviceId())) {
                if (currentDevice == null || !e.getDeviceId().equals(currentDevice.getDeviceId())) {
                    thirdScreen = e;
                }
            }
            if (ConfigStore.getInstance(BaseApplication.context).getStringOr("Four_video_device_id_4" + VelravikApplication.getInstance().getAppToken(),"").equals(e.getDeviceId())) {
                if (currentDevice == null || !e.getDeviceId().equals(currentDevice.getDeviceId())) {
                    lastScreen = e;
                }
            }
        }

        // index is the next front position, and each device found is removed and then reinserted
        // there. For example, with current A, slot 1 B, slot 2 matching nothing and slot 3 C, the
        // order becomes A, B, C, then the rest, and the map holds {A, B, C}.
        int index = 0;

        if (currentDevice != null) {
            Log.i(TAG, "当前设备  " + currentDevice.getDeviceId());
            allDevices.remove(currentDevice);
            allDevices.add(index, currentDevice);
            index ++;
            currentScreenDeviceInfos.put(currentDevice.getDeviceId(), createDeviceInfo(currentDevice));
        }
        if (firstScreen != null) {
            Log.i(TAG, "第二屏  " + firstScreen.getDeviceId());
            allDevices.remove(firstScreen);
            allDevices.add(index, firstScreen);
            index ++;
            currentScreenDeviceInfos.put(firstScreen.getDeviceId(), createDeviceInfo(firstScreen));
        }
        if (secondScreen != null) {
            Log.i(TAG, "第三屏  " + secondScreen.getDeviceId());
            allDevices.remove(secondScreen);
            allDevices.add(index, secondScreen);
            index ++;
            currentScreenDeviceInfos.put(secondScreen.getDeviceId(), createDeviceInfo(secondScreen));
        }
        if (thirdScreen != null) {
            Log.i(TAG, "第四屏  " + thirdScreen.getDeviceId());
            allDevices.remove(thirdScreen);
            allDevices.add(index, thirdScreen);
            index ++;
            currentScreenDeviceInfos.put(thirdScreen.getDeviceId(), createDeviceInfo(thirdScreen));
        }
        // If the current device and slots 1 to 3 were all found, the map already holds four
        // entries. In that case the slot 4 device is moved forward in the list but not put on
        // screen; index isn't advanced because nothing else is placed after it.
        if (lastScreen != null) {
            Log.i(TAG, "第四屏  " + lastScreen.getDeviceId());
            allDevices.remove(lastScreen);
            allDevices.add(index, lastScreen);
            if (currentScreenDeviceInfos.size() < 4)
                currentScreenDeviceInfos.put(lastScreen.getDeviceId(), createDeviceInfo(lastScreen));
        }

        // Rows are created after the reordering, so on-screen devices are listed first.
        for (Device device : allDevices
        ) {
            screenDeviceInfos.add(createDeviceInfo(device));
        }
    }

    public void onViewReady() {

    }

    public void onRetry() {

    }

    public void onHide() {

    }

    @Override
    public void onFinish() {

    }

    public void onDeviceChanged(String deviceId) {

    }

    /**
     * Stops every stream and clears allowMobilePlay so either onSwitchToWifi or the mobile-play
     * button can restart playback, then shows the mobile-data prompt.
     */
    @Override
    public void onSwitchToMobile() {
        Log.w(TAG, "showNotifyView wifi  -->  mobile");
        splayer.stopAll(false);
        allowMobilePlay = false;
        layout_mobile_play_control.setVisibility(View.VISIBLE);
    }

    @Override
    public void onSwitchToWifi() {
        Log.w(TAG, "showNotifyView mobile  -->  wifi");
        // Restarts only if playback was stopped after the last playScreenDevices call.
        if (allowMobilePlay) return;
        playScreenDevices();
        layout_mobile_play_control.setVisibility(View.GONE);
    }

    @OnClick(R.id.btn_land_back)
    void onClickBack() {
        activity.finish();
    }

    @OnClick(R.id.btn_open_list)
    void onClickOpenDeviceList() {
        OpenDeviceList.setVisibility(View.GONE);
        DeviceListLayout.setVisibility(View.VISIBLE);
    }

    @OnClick(R.id.btn_close_list)
    void onClickCloseDeviceList() {
        OpenDeviceList.setVisibility(View.VISIBLE);
        DeviceListLayout.setVisibility(View.GONE);
    }

    public void showVoiceOptions(int channel, String[] voiceOptions) {

    }

    /**
     * Keeps the screen awake once any stream reports RUNNING; nothing here turns it off again.
     */
    @Override
    public void setPlayerByName(String id, PlayerState state) {
        switch (state) {
            case RUNNING:
                fragmentRl.setKeepScreenOn(true);
                break;
            default:
                break;
        }
    }

    public void onStreamStateChanged(PlayerState state, String id) {
    }

    /**
     * The user accepts playing over mobile data from the prompt; the allowMobilePlay check avoids
     * replaying when playback has already started.
     */
    @OnClick(R.id.mobile_play_rl)
    void onClickPlaybyMobile() {
        if (allowMobilePlay) return;
        if (allowMobilePlay) return;
        playScreenDevices();
        layout_mobile_play_control.setVisibility(View.GONE);
        ToastUtil.showShortResource(BaseApplication.context, R.string.mobile_play_tip);

    }

    @OnClick(R.id.iv_item_auto_rl)
    void onClickAotuUseMobile() {
        // Only onResume reads this flag; onSwitchToMobile shows the prompt regardless of it.
        autoUseMobileNetwork = !autoUseMobileNetwork;
        iv_item_auto.setSelected(autoUseMobileNetwork);
    }

    public void hideLoadingDialog() {
        Log.d(TAG, "hideloading !");
        LoadingDialog currentDialog = LoadingDialog.getCurrent();
        if (currentDialog != null) {
            currentDialog.dismiss();
        }

    }

    /**
     * Skipped while paused. The dialog can't be closed by an outside tap, and its key events go to
     * LoadingKeyListener.
     */
    public void showLoadingDialog() {
        Log.d(TAG, "isPause: " + isPaused);
        if (!isPaused) {
            LoadingDialog.createLoading(getContext()).show();
            LoadingDialog.getCurrent().setCanceledOnTouchOutside(false);
            LoadingDialog.getCurrent().setOnKeyListener(new LoadingKeyListener(this));
        }
    }

    @Override
    public void onVideoEnd() {

    }

    @Override
    public void onVideoFailed() {

    }

    @Override
    public void onVideoRunning() {

    }

    /**
     * def is used as an image path. Every row whose device id occurs inside it takes def as
     * img_path; for example, a path ending in abc123.jpg updates the row for device abc123.
     */
    @Override
    public void showDeviceName(String def) {
        for (int i = 0;i < screenDeviceInfos.size(); i++) {
            if (def.contains(screenDeviceInfos.get(i).device.getDeviceId())) {
                screenDeviceInfos.get(i).img_path = def;
            }
        }
        adapter.setDevices(screenDeviceInfos);
    }

    /**
     * Presets the device id, play type and visibility through BaseVideoFragment setters;
     * onCreateView later copies that device id into replacedDeviceId.
     */
    public static SpecialVideoFourFragment newInstance(String deviceId, DeviceType2 playType) {
        SpecialVideoFourFragment fragment = new SpecialVideoFourFragment();
        fragment.setDeviceId(deviceId);
        fragment.setPlayType(playType);
        fragment.setUserVisible(true);
        return fragment;
    }

    @Override
    public View onCreateView(LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        rootView = LayoutInflater.from(activity).inflate(R.layout.fragment_special_video_four, null);
        ButterKnife.bind(this, rootView);

        SpecialVideoFourFragment v = this;
        v.initPresenter();
        playerHelper = new TosPresenterImpl(this);
        v.startDefaultPlayer();
        // initDeviceList must run before onResume, which uses the adapter and the on-screen map.
        initDeviceList();
        // The starting device counts as the selected device, so the first onResume marks it
        // checked if it was restored to the screen.
        replacedDeviceId = deviceId;
        mobileNetPresenter = new MobileNetPresenter(this);
        // Subscribed here and unsubscribed in onDestroy; onResume relies on mobileNetPresenter being set
        // by now.
        mobileNetPresenter.subscribe();

        return rootView;
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        isDestroyed = true;
        // Saves the on-screen set at destruction; sortScreenDevices reads it when the next
        // instance builds its list.
        saveScreenDeviceIds();
        if (mobileNetPresenter != null) {
            mobileNetPresenter.unsubscribe();
        }
    }

    @Override
    public void onConfigurationChanged(Configuration newConfig) {
        // Reapplies the app's locale to the plugin before the superclass handles the change, then
        // resizePlayer recomputes zoom for the display.
        LanguageUtil.changePluginLanguage(BaseApplication.context, VelravikApplication.getInstance().getLocale());
        super.onConfigurationChanged(newConfig);
        Log.i(TAG,"onConfigurationChanged: " + newConfig.orientation);
        resizePlayer();
    }

    @Override
    public void onPause() {
        super.onPause();
        // isPaused suppresses showLoadingDialog. allowMobilePlay is cleared because stopAll ends
        // playback, so a wifi switch or prompt tap can start it again.
        isPaused = true;
        allowMobilePlay = false;
        splayer.stopAll(false);
        unregisterScreenShotReceiver();
    }

    @Override
    public void onResume() {
        super.onResume();

        tvLandTitle.setText(VelravikApplication.getInstance().getProductName());

        // On mobile data with autoUseMobileNetwork and isAlarmEnabled() false, the prompt is shown
        // instead of playing; otherwise the on-screen set plays at once.
        if (mobileNetPresenter.isUsingMobileData() && !autoUseMobileNetwork && !VelravikApplication.getInstance().isAlarmEnabled()){
            layout_mobile_play_control.setVisibility(View.VISIBLE);
        }else {
            playScreenDevices();
        }
        registerScreenShotReceiver();

        // Re-marks list check states for the remembered selection and window after playback has
        // restarted.
        onSingleClick(replacedDeviceId, playWindowIndex);
        // isPaused is cleared only at the end, so a loading dialog requested during the steps
        // above is still suppressed.
        isPaused = false;
    }

    TermsStore playerHelper;

    /**
     * Handles a device picked from the list: it is swapped into the current window, then the
     * on-screen map is updated. LinkedHashMap appends new keys, so the new id goes last; with {A,
     * B, C, D} and B selected, picking E gives {A, C, D, E}, which becomes the play and slot
     * order. With no on-screen selection the id is just added.
     */
    void onDeviceListItemClick(int position, FourDeviceInfo deviceInfo) {
        Log.i(TAG, "OnDeviceListLayoutItemClickListener + deviceId : " + deviceInfo.device.getDeviceId() + " posintiin : " + position);

        if (playWindowIndex != -1) {
            splayer.replaceDevice(deviceInfo.device, playWindowIndex);
        }

        // 替换当前选中的视频源, 否则直接添加
        if (replacedDeviceId != null && !currentScreenDeviceInfos.isEmpty() && currentScreenDeviceInfos.containsKey(replacedDeviceId)) {
            Log.i(TAG, "currentFourDeviceInfos.indexOf(replacedFourDeviceInfo): " + replacedDeviceId);
            currentScreenDeviceInfos.remove(replacedDeviceId);
            currentScreenDeviceInfos.put(deviceInfo.device.getDeviceId(), deviceInfo);
        } else {
            currentScreenDeviceInfos.put(deviceInfo.device.getDeviceId(), deviceInfo);
        }

        // onSingleClick then finds the new id on screen, marks it checked and makes it the
        // selection for the next tap.
        onSingleClick(deviceInfo.device.getDeviceId(), playWindowIndex);
    }

    /**
     * Shows the terms dialog for a device; an outside tap doesn't dismiss it, and cancel and agree
     * go to DialogCancelListener and TosAgreeListener with the device, token and position.
     */
    void showTermOfServiceDialog(FourDeviceInfo FourDeviceInfo, String token, int pos) {
        Log.d(TAG, "onTermOfServiceResult d=" + DeviceIdLogFormatter.format(FourDeviceInfo.device.getDeviceId()));
        DeviceTermsDialog termOfServiceDialog = DeviceTermsDialog.create(getContext());
        termOfServiceDialog.setCanceledOnTouchOutside(false);
        termOfServiceDialog.updateProductName(FourDeviceInfo.device);
        termOfServiceDialog.setOnCancelListener(new DialogCancelListener(this, termOfServiceDialog
        ));
        termOfServiceDialog.setListener(
                new TosAgreeListener(this, FourDeviceInfo, token, pos)).show();
    }

    /**
     * Recomputes every row's check state for a selected id. The selected row is DEVICE_CHECKED
     * only if it is on screen, and it then becomes replacedDeviceId; otherwise it is
     * DEVICE_UNCHECK if online or DEVICE_NOT_CHECK if offline. Other on-screen rows show
     * DEVICE_NOT_CHECK, and the remaining rows follow the same online rule.
     */
    public void onSingleClick(String deviceId, int playWindowIndex) {
        Log.i(TAG, "onSingleClick : id :" + deviceId);

        // -1 keeps the window chosen earlier.
        if (playWindowIndex != -1) {
            this.playWindowIndex = playWindowIndex;
        }

        // Cleared first, so it stays null when deviceId is null, isn't in the list or isn't on
        // screen.
        replacedDeviceId = null;
        for (int i = 0; i < screenDeviceInfos.size(); i++) {
            if (deviceId != null && deviceId.equals(screenDeviceInfos.get(i).device.getDeviceId())) {

                if (isInScreen(deviceId)) {
                    Log.i(TAG, "isInScreen(id) : true :" + deviceId);
                    screenDeviceInfos.get(i).deviceCheck = DeviceCheck.DEVICE_CHECKED;
                    replacedDeviceId = deviceId;
                }else if (screenDeviceInfos.get(i).device.getOnlineType() == OnlineType.ONLINE){
                    Log.i(TAG,"isInScreen==false:" + screenDeviceInfos.get(i).device.getDeviceId());
                    replacedDeviceId = null;
                    screenDeviceInfos.get(i).deviceCheck = DeviceCheck.DEVICE_UNCHECK;
                } else {
                    Log.i(TAG,"isInScreen==false  " + screenDeviceInfos.get(i).device.getDeviceId());
                    replacedDeviceId = null;
                    screenDeviceInfos.get(i).deviceCheck = DeviceCheck.DEVICE_NOT_CHECK;
                }
            } else {
                if (isInScreen(screenDeviceInfos.get(i).device.getDeviceId())) {
                    Log.i(TAG, "isInScreen(fourDeviceInfos.get(i).device.getDeviceId( :" + screenDeviceInfos.get(i).device.getDeviceId());
                    screenDeviceInfos.get(i).deviceCheck = DeviceCheck.DEVICE_NOT_CHECK;
                } else if (screenDeviceInfos.get(i).device.getOnlineType() == OnlineType.ONLINE) {
                    Log.i(TAG, "fourDeviceInfos.get(i).device.getOnlineType() == ONLINE:" + screenDeviceInfos.get(i).device.getDeviceId());
                    screenDeviceInfos.get(i).deviceCheck = DeviceCheck.DEVICE_UNCHECK;
                } else {
                    Log.i(TAG, "fourDeviceInfos.get(i).device.getOnlineType()==false  " + screenDeviceInfos.get(i).device.getDeviceId());
                    screenDeviceInfos.get(i).deviceCheck = DeviceCheck.DEVICE_NOT_CHECK;
                }
            }

        }
        adapter.setDevices(screenDeviceInfos);
    }

    @Override
    public void onTermsUpdated(String deviceId, String token, String description) {
    }
}
