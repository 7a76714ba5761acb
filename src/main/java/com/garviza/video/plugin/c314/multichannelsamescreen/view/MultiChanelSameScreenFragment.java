/*
 * Fragment that shows the chosen devices in a RecyclerView backed by ChooseMCSSDeviceListAdapter.
 * newInstance stores the device list and DeviceType2 callback before the view exists, and
 * onCreateView binds the views and builds the adapter from them. onPause and onResume stop and
 * resume the adapter's players, and toggleDisplayMode switches between a single-column list and a
 * two-column grid, keeping the adapter's mode and the layout manager in step.
 */
package com.garviza.video.plugin.c314.multichannelsamescreen.view;

import android.os.Bundle;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.Nullable;
import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.garviza.video.plugin.R;
import com.garviza.video.plugin.multichannelsamescreen.adapter.ChooseMCSSDeviceListAdapter;
import com.velravik.player.window.WindowController;
import com.velravik.sdk.platform.entity.device.Device;
import com.velravik.sdk.utils.LogUtil;
import com.zendanor.video.base.context.BaseFragment;
import com.zendanor.video.constants.DeviceType2;

import java.util.List;

/**
 * 多通道同屏界面
 */
public class MultiChanelSameScreenFragment extends  BaseFragment {

    public static final String FAKE_ADD_DEVICE_NAME = "FakeAddDeviceName";
    private static final String TAG = "MultiChanelSameScreenFr";
    @BindView(R.id.recycle_view)
    RecyclerView mRecyclerView;

    @BindView(R.id.tv_hint)
    TextView mTvHint;

    private ChooseMCSSDeviceListAdapter adapter;
    //选择的设备列表（只有初始化）
    private List<Device> devices ;
    /**
     * Passed to the adapter together with the devices in setupRecycler, so it must be set before
     * onCreateView for the adapter to receive it.
     */
    private DeviceType2 callback;

    public final static int MAX_COUNT = 10;

    /**
     * Read by setupRecycler to choose the first layout manager, and afterwards changed only by
     * toggleDisplayMode.
     */
    private WindowController.LayoutMode displayMode = WindowController.LayoutMode.List; // default display mode

    public static MultiChanelSameScreenFragment newInstance(List<Device> devices, DeviceType2 callback) {
        MultiChanelSameScreenFragment f = new MultiChanelSameScreenFragment();
        f.setDevices(devices);
        f.setCallback(callback);
        return f;
    }

    /**
     * Runs from onCreateView after binding, so mRecyclerView exists; devices and callback are read
     * here, so setters called later do not reach this adapter.
     */
    private void setupRecycler() {
        // Keeps the screen on while the list is attached and visible.
        mRecyclerView.setKeepScreenOn(true);
        // Holds up to four off-screen item views before they go to the shared recycled pool.
        mRecyclerView.setItemViewCacheSize(4);
        if (displayMode == WindowController.LayoutMode.List) {
            LinearLayoutManager manager = new LinearLayoutManager(getContext());
            mRecyclerView.setLayoutManager(manager);
        } else {
            GridLayoutManager manager = new GridLayoutManager(getContext(), 2);
            mRecyclerView.setLayoutManager(manager);
        }
        adapter = new ChooseMCSSDeviceListAdapter(getContext());
        adapter.setDevices(devices, callback, true);
        mRecyclerView.setAdapter(adapter);
    }

    public void setDevices(List<Device> devices) {
        this.devices = devices;
    }

    @Override
    public View onCreateView(LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        // With a null parent the root's layout params from XML are not applied; the container
        // argument is not used.
        View view = LayoutInflater.from(getActivity()).inflate(R.layout.fragment_multi_chanel_same_screen, null);
        ButterKnife.bind(this, view);
        setupRecycler();
        if (!TextUtils.equals("gd01","hq8c25k")){
            mTvHint.setVisibility(View.GONE);
        }
        return view;
    }

    @Override
    public void onPause() {
        super.onPause();
        LogUtil.d(TAG,"onPause");
        // Players are stopped whenever the fragment leaves the foreground and resumed in onResume
        // when it returns.
        adapter.stopAllPlayers();
    }

    @Override
    public void onResume() {
        super.onResume();
        LogUtil.d(TAG,"onResume");
        adapter.resumePlayers();
    }



    public WindowController.LayoutMode getDisplayMode() {
        return displayMode;
    }

    //切换视图的布局模式
    public void toggleDisplayMode() {
        // Needs onCreateView to have run, since adapter and mRecyclerView are used. Each call
        // flips between List and GRID and sets a new layout manager, which makes the RecyclerView
        // lay out its items again.
        if (displayMode == WindowController.LayoutMode.List) {
            adapter.setViewMode(WindowController.LayoutMode.GRID);
            mRecyclerView.setLayoutManager(new GridLayoutManager(getContext(), 2));
            displayMode = WindowController.LayoutMode.GRID;
        } else {
            adapter.setViewMode(WindowController.LayoutMode.List);
            LinearLayoutManager manager = new LinearLayoutManager(getContext());
            mRecyclerView.setLayoutManager(manager);
            displayMode = WindowController.LayoutMode.List;
        }
    }

    public void setCallback(DeviceType2 callback){
        this.callback = callback;
    }
}
