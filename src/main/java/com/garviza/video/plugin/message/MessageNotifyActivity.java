/*
 * Shows the message list for one device. onCreate reads a device uuid from the launching intent
 * and lowercases it. If a user token is cached, it places a MessageNotifyFragment in the
 * container; otherwise it schedules a delayed check, which does nothing on non-HiLink builds. The
 * title bar switches edit mode, and the fragment keeps that mode in step through setSelectMode and
 * showSelectedCount. As a DeviceListView it receives PlugDeviceManager callbacks. Most of them do
 * nothing. showDevice shows the fragment, showDeviceOffline closes the screen, showPlayUrl opens
 * account binding, and showCoverUrl builds a device entry and asks the presenter for device data.
 */
package com.garviza.video.plugin.message;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.os.Handler;
import android.text.TextUtils;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.fragment.app.FragmentManager;
import androidx.fragment.app.FragmentTransaction;

import app.VelravikApplication;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.garviza.video.plugin.R;
import com.velravik.sdk.cloud.v5.GetActivityServiceListResult;
import com.velravik.sdk.cloud.v5.promotions.PromotionDBManager;
import com.velravik.sdk.platform.cache.UserCache;
import com.velravik.sdk.platform.entity.device.Device;
import com.velravik.sdk.platform.entity.deviceinfo.PlugDevInfo;
import com.zendanor.video.account.activity.BindAccActivity;
import com.zendanor.video.account.activity.DevAddByOtherActivity;
import com.zendanor.video.base.context.BaseActivity;
import com.zendanor.video.deviceinfo.PlugDeviceManager;
import com.zendanor.video.devicelist.DeviceListView;
import com.zendanor.video.util.ToastUtil;

import java.util.ArrayList;
import java.util.List;

public class MessageNotifyActivity extends BaseActivity implements DeviceListView, MessageListHost {

    /**
     * The bound views are package-private because the generated binding assigns them directly;
     * they are null again after unbind.
     */
    @BindView(R.id.img_titlebar_left)
    ImageView msgBack;
    @BindView(R.id.tv_titlebar_title)
    TextView msgTitle;
    @BindView(R.id.txt_title_right)
    TextView msgEditTxt;
    /**
     * Stays null until showNotifyFragment runs, so code that calls into it has to check for null
     * first.
     */
    MessageNotifyFragment notifyFragment;
    PlugDeviceManager presenter;
    String deviceUuid;
    /**
     * The single flag for edit mode; only onClickEdit flips it, and every other path goes through
     * that method.
     */
    private boolean isEdit = false;
    private String sessionKey, nickname, roomName, pluginAppId;
    /**
     * Gains one entry on each showCoverUrl call and is never cleared in this class, so the list
     * grows with every call.
     */
    private List<PlugDevInfo> devInfoList = new ArrayList<>();

    /**
     * The "uuid" extra key here must match the one onCreate reads.
     */
    public static void start(Context context, String uuid) {
        Intent intent = new Intent(context, MessageNotifyActivity.class);
        intent.putExtra("uuid",uuid);
        context.startActivity(intent);
    }

    @OnClick(R.id.img_titlebar_left)
    public void onClickBack() {
        // In edit mode, back leaves edit mode instead of closing the screen.
        if (isEdit) {
            onClickEdit();
        } else {
            onBackPressed();
        }

    }

    @OnClick(R.id.txt_title_right)
    public void onClickEdit() {
        // The label is chosen before isEdit flips. Leaving edit mode (isEdit true) shows the edit
        // label again, and entering it (isEdit false) shows "done".
        String editStr = isEdit ? getResources().getString(R.string.delete_device_msg_edit) : getResources().getString(R.string.done);
        isEdit = !isEdit;
        // Entering edit mode resets the count to 0; later counts arrive through showSelectedCount.
        msgTitle.setText(isEdit ? getString(R.string.selected) + "0" +getString(R.string.item) : getString(R.string.message_notify_title));
        // The back icon is hidden while editing, so the right-hand button is the visible way out
        // of edit mode.
        msgBack.setVisibility(isEdit ? View.GONE : View.VISIBLE);
        msgEditTxt.setText(editStr);
        // The fragment is missing when the uuid was empty or no token was cached, so the mode
        // change then affects only the title bar.
        if (notifyFragment != null) {
            notifyFragment.setEditMode(isEdit);
        }
    }

    /**
     * The list's own edit button: the screen enters or leaves edit mode with it.
     */
    @Override
    public void setSelectMode(boolean isSelected) {
        // Only a real change toggles the mode, so repeated calls with the current value do nothing
        // and the fragment is not told twice.
        if (isSelected != isEdit) {
            onClickEdit();
        }
    }

    // Shows the number of selected items in the title
    @Override
    public void showSelectedCount(int count) {
        // For count 3 the title becomes the "selected" text, then "3", then the "item" text,
        // matching the "0" form set on entering edit mode.
        msgTitle.setText(getString(R.string.selected) + count + getString(R.string.item));
    }
    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_message_notify);
        // Binding has to come before initView, which writes to the bound title views.
        ButterKnife.bind(this);
        initView();
        presenter = new PlugDeviceManager(this,new PromotionDBManager(this));
        String uuid = getIntent().getStringExtra("uuid");
        // An empty or missing extra leaves deviceUuid null, which leads to the toast branch below.
        if(!TextUtils.isEmpty(uuid)) {
            deviceUuid = uuid.toLowerCase();
        }
        if (!TextUtils.isEmpty(deviceUuid)) {
            // With no token, no fragment is shown now; scheduleLoginCheck decides what follows.
            String userToken = UserCache.getCache().getUser().getUserToken();

            if (TextUtils.isEmpty(userToken)) {
                scheduleLoginCheck();
            } else {
                showNotifyFragment();
            }
        } else {
            // The activity stays open with an empty container after this toast.
            ToastUtil.showShortMessage(this, "未获取到设备ID");
        }
    }

    private void initView() {
        msgTitle.setText(R.string.message_notify_title);
        msgEditTxt.setText(getResources().getString(R.string.delete_device_msg_edit));
        msgEditTxt.setVisibility(View.VISIBLE);
    }

    @Override
    public void showDevice(Device device) {
        // Each call builds a new fragment and replaces the one in the container.
        showNotifyFragment();
    }

    @Override
    public void showDeviceOffline() {
        finish();
    }

    @Override
    public void showDeviceDetail(Device device) {

    }

    @Override
    public void setDeviceChecked(String deviceId, boolean enable) {
        // Forwards the device id and flag unchanged to the add-by-other screen.
        DevAddByOtherActivity.start(this, deviceId, enable);
    }

    @Override
    public void refreshDeviceList() {

    }

    @Override
    public void showEmptyState() {

    }

    @Override
    public void setRefreshing(boolean refreshing) {

    }

    @Override
    public void showLoadingDialog() {

    }

    @Override
    public void hideLoadingDialog() {

    }

    @Override
    public void showNetworkError() {

    }

    @Override
    public void showCloudTip(String tip) {

    }

    @Override
    public void showTrialEnded() {

    }

    @Override
    public void showActivityService(GetActivityServiceListResult.ActivityService activityService) {

    }

    @Override
    public void resetState() {

    }

    @Override
    public void showWarning(String msg) {

    }

    @Override
    public void finishPage() {

    }

    @Override
    public void dismissDialog() {

    }

    @Override
    public void showPlayUrl(String url) {
        // The url is ignored; the callback only opens account binding with its request code.
        BindAccActivity.start(this, BindAccActivity.bindRequestCode);
    }

    @Override
    public void showCoverUrl(String url) {
        // Describes the current device with empty name and cloud fields and the main-device flag
        // set to 1.
        PlugDevInfo devInfo = new PlugDevInfo();
        devInfo.setLike_name("");
        devInfo.setTrd_cloud_role("");
        devInfo.setTrd_cloud_devid("");
        devInfo.setDevice_id(deviceUuid);
        devInfo.setMain_device(1);
        devInfoList.add(devInfo);
        // Non-HiLink builds request plain device info. Other builds pass the url, the plugin ids,
        // the group, the role and the accumulated devInfoList.
        if (VelravikApplication.isNonHiLinkBuild()) {
            presenter.showDeviceInfo(1, deviceUuid, VelravikApplication.getInstance().getProductName());
        } else {
            presenter.showPlugDevices(1, deviceUuid, VelravikApplication.getInstance().getProductName(), 2, url,
                    VelravikApplication.getInstance().getPluginConfigInfo().getHiLinkPluginAppID(), VelravikApplication.getInstance().getDeviceGroup(), VelravikApplication.getInstance().getRole(),
                    pluginAppId, devInfoList);
        }
    }

    private void showNotifyFragment() {
        FragmentManager fragmentManager = getSupportFragmentManager();
        FragmentTransaction transaction = fragmentManager.beginTransaction();

        // A fresh fragment on every call; replace removes whatever fragment the container held
        // before.
        notifyFragment = MessageNotifyFragment.newInstance(deviceUuid);
        // The filter listener gets both this activity and the new fragment, so filter events can
        // reach each of them.
        notifyFragment.setFilterListener(new MessageScreenListener(this, notifyFragment));
        transaction.replace(R.id.fragment_wrap_message, notifyFragment);
        // commit only schedules the transaction, so the fragment is attached later on the main
        // thread, not by the time this returns.
        transaction.commit();
    }

    private void scheduleLoginCheck() {
        // On non-HiLink builds a missing token means no fragment is ever shown.
        if (VelravikApplication.isNonHiLinkBuild()) {
            return;
        }
        // A Handler built this way uses the current thread's looper, here the main thread from
        // onCreate, and runs the check 300 ms later.
        Handler handler = new Handler();
        handler.postDelayed(new HmsCodeRunnable(this), 300);
    }
}
