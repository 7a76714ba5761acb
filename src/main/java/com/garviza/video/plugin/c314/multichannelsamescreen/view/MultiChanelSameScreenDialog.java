/*
 * Bottom-sheet dialog in which the user picks devices for the multi-channel view. show() reads the
 * saved selection from ConfigStore, fetches and sorts devices from DeviceCache, marks and reorders
 * them through populateDevices and prepareDevice, and refreshes the grid. The devices list is
 * shared by reference with the adapter, so it is filled in place. onClickOk writes the checked ids
 * back under the same key, then hands the list to the callback when one is set and otherwise
 * starts MultiChannelSameScreenActivity.
 */
package com.garviza.video.plugin.c314.multichannelsamescreen.view;

import android.app.Dialog;
import android.content.Context;
import android.text.TextUtils;
import android.view.Gravity;
import android.view.View;
import android.view.ViewGroup;
import android.view.WindowManager;
import android.widget.TextView;

import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import app.VelravikApplication;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.garviza.video.plugin.R;
import com.garviza.video.plugin.multichannelsamescreen.MultiChannelSameScreenActivity;
import com.garviza.video.plugin.multichannelsamescreen.adapter.MCSSDeviceListAdapter;
import com.garviza.foundation.storage.FilePathUtil;
import com.velravik.sdk.platform.cache.DeviceCache;
import com.velravik.sdk.platform.entity.device.Device;
import com.velravik.sdk.platform.entity.device.DeviceCheck;
import com.velravik.sdk.utils.LogUtil;
import com.velravik.sdk.utils.device.DeviceHelper;
import com.zendanor.video.config2.ConfigStore;

import java.io.File;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

public class MultiChanelSameScreenDialog extends Dialog {
    private static final String TAG = "MultiChanelSameScreenDialog";
    /**
     * The value stored under this key is the checked device ids, each followed by a semicolon, for
     * example "a;b;".
     */
    public static final String SELECTED_DEVICE_IDS_KEY = "multi_channel_same_screen_select_device_ids";

    public enum ButtonResult {
        OK,
        CANCEL
    }

    @BindView(R.id.velravik_info_dialog_cancel_btn)
    TextView mCancel;

    @BindView(R.id.velravik_info_dialog_ok_btn)
    TextView mOk;

    @BindView(R.id.recycle_view)
    RecyclerView mRecyclerView;

    public static MultiChanelSameScreenDialog create(Context context) {
        return new MultiChanelSameScreenDialog(context);
    }

    public MultiChanelSameScreenDialog(Context context) {
        super(context, R.style.common_dialog_style);
        View view = getLayoutInflater().inflate(R.layout.multi_channel_same_screen_dialog_layout, null);
        setContentView(view, new ViewGroup.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT));
        // Binding must follow setContentView of the inflated view and come before
        // setupRecyclerView, which uses mRecyclerView.
        ButterKnife.bind(this, view);
        // The devices field is already initialised here, because field initialisers run before the
        // constructor body whatever their position in the class.
        setupRecyclerView();
        getWindow().setBackgroundDrawableResource(android.R.color.transparent);
        // Full width, pinned to the bottom and with no decor padding, so the dialog spans the
        // screen from edge to edge.
        WindowManager.LayoutParams layoutParams = getWindow().getAttributes();
        layoutParams.width = WindowManager.LayoutParams.MATCH_PARENT;
        layoutParams.gravity = Gravity.BOTTOM;
        getWindow().getDecorView().setPadding(0, 0, 0, 0);
        getWindow().setAttributes(layoutParams);
    }

    //选择的设备列表
    private List<Device> devices = new ArrayList<Device>();
    /**
     * Created once in setupRecyclerView; it holds the same list object as devices.
     */
    private MCSSDeviceListAdapter adapter;

    @OnClick(R.id.velravik_info_dialog_cancel_btn)
    public void onClickCancel(View view) {
        dismiss();
    }

    @OnClick(R.id.velravik_info_dialog_ok_btn)
    public void onClickOk(View view) {
        StringBuilder selected = new StringBuilder();
        // This is the adapter's whole list, unchecked entries included; only checked ones go into
        // the saved string, while the callback or activity receives every entry with its
        // deviceCheck set.
        List<Device> localSelectedDevice = adapter.getDevices();
        for (Device device : localSelectedDevice) {
            if (device.deviceCheck == DeviceCheck.DEVICE_CHECKED) {
                selected.append(device.getDeviceId()).append(";");
            }
        }

        String selectedIds = selected.toString();
        LogUtil.d(TAG, "onClickOk, local selected ids : " + selectedIds);
        // Overwrites the previous selection; with nothing checked an empty string is stored, and
        // the next show() then falls back to the default list.
        ConfigStore.getInstance(getContext()).saveString(SELECTED_DEVICE_IDS_KEY, selectedIds);

        dismiss();
        if (callback != null) {
            callback.onDevicesSelected(localSelectedDevice);
        } else {
            MultiChannelSameScreenActivity.start(getContext(), localSelectedDevice);
        }
    }

    @Override
    public void show() {
        // Reads back the string written by onClickOk, with "" when nothing was saved.
        String selectedIds = ConfigStore.getInstance(getContext()).getStringOr(SELECTED_DEVICE_IDS_KEY, "");
        LogUtil.d(TAG, "show, local selected ids : " + selectedIds);

        String sdkVer = VelravikApplication.getInstance().getSdkVersion();

        List<Device> allDevices = DeviceCache.getInstance().getCompatibleDevicesListByDeviceId(sdkVer);
        DeviceHelper.sortVideoDevice(allDevices, new DeviceHelper.DeviceComparator());

        //没有保存的选择时，默认选中当前设备
        List<String> selectedDeviceIdList = TextUtils.isEmpty(selectedIds) ? Arrays.asList(new String[]{VelravikApplication.getInstance().getSdkVersion()}) : Arrays.asList(selectedIds.split(";"));
        // Example: a saved "a;b;" splits into [a, b], because split drops the trailing empty
        // string; with no saved value the list holds only getSdkVersion().
        populateDevices(allDevices, selectedDeviceIdList);
        // populateDevices changed the list the adapter already holds, so a full refresh is needed
        // before the dialog appears.
        adapter.notifyDataSetChanged();
        super.show();
    }

    private void setupRecyclerView() {
        GridLayoutManager layoutManager = new GridLayoutManager(getContext(), 2);
        mRecyclerView.setLayoutManager(layoutManager);
        adapter = new MCSSDeviceListAdapter(getContext());
        adapter.setDevices(devices);
        mRecyclerView.setAdapter(adapter);
    }

    /**
     * Rebuilds the shared list in place rather than reassigning it, so the adapter keeps seeing
     * it. The entry whose id equals getSdkVersion() is inserted at index 0 and the rest keep the
     * sorted order; if several matched, the last one processed would end up first.
     */
    public void populateDevices(List<Device> devices, List<String> selectedDeviceIds) {
        this.devices.clear();
        for (Device device : devices) {
            if (device.getDeviceId().equals(VelravikApplication.getInstance().getSdkVersion())) {
                //当前设备放在首位
                this.devices.add(0, prepareDevice(device, selectedDeviceIds));
            } else {
                this.devices.add(prepareDevice(device, selectedDeviceIds));
            }
        }

    }

    /**
     * Sets fields on the passed Device and returns the same object. It is checked when its id is
     * in selectedDeviceIds or equals getSdkVersion(), so that device is checked even when absent
     * from the saved ids; a null list leaves only the second test. img_path is set only if a
     * preview file exists, otherwise it keeps its previous value.
     */
    private Device prepareDevice(Device d, List<String> selectedDeviceIds) {
        if (selectedDeviceIds!=null&&
                selectedDeviceIds.contains(d.getDeviceId())
                || TextUtils.equals(d.getDeviceId(),VelravikApplication.getInstance().getSdkVersion())) {
            d.deviceCheck=DeviceCheck.DEVICE_CHECKED;
        }else{
            d.deviceCheck=DeviceCheck.DEVICE_UNCHECK;
        }

        File file = FilePathUtil.getDevicePreviewFile(VelravikApplication.getInstance().getApplicationContext(),d.getDeviceId());
        if (file!=null && file.exists()){
            d.img_path=file.getAbsolutePath();
        }

        return d;
    }


    /**
     * When set, onClickOk delivers the list here instead of starting the activity.
     */
    private SelectionCallback callback;

    public void setCallback(SelectionCallback callback) {
        this.callback = callback;
    }

    public interface SelectionCallback {
        void onDevicesSelected(List<Device> selectedDevices);
    }
}
