/*
 * Base fragment for device video pages that runs the subclass's loadData once per view lifetime,
 * and only after the view is set up and the user can see the page. onActivityCreated and
 * setUserVisibleHint(true) both go through loadIfVisible, which checks the visible hint,
 * viewCreated and lazyLoaded. onDestroyView clears the last two flags so a new view loads again.
 * onResume and onPause keep the resumed flag, and onAttach stores the host Activity that
 * onBackClick uses.
 */
package com.zendanor.video.device.videotype;

import android.app.Activity;
import android.content.Context;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.Nullable;

import app.DeviceLogReportCache;

import com.velravik.sdk.platform.entity.device.Device;
import com.velravik.sdk.utils.LogUtil;
import com.zendanor.video.base.context.BaseFragment;
import com.zendanor.video.constants.DeviceType2;

public abstract class BaseVideoFragment2 extends BaseFragment {
    public static final String STATUS_KEY = "Status";
    public static final String CALIBRATING_STATUS_KEY = "CalibratingStatus";

    /**
     * Static, so one value is shared by every instance, and setSharedString writes that class-wide
     * value.
     */
    public static String sharedString;

    private DeviceLogReportCache appManager = DeviceLogReportCache.getInstance();
    public Device device;

    public DeviceType2 presenter;

    private boolean ready;

    protected int currentPage = 1;

    private boolean resumed = false;

    /**
     * 根目录layout
     */
    protected View rootView;
    protected Activity activity;

    public void setSharedString(String string) {
        this.sharedString = string;
    }
    public void setPresenter(DeviceType2 deviceType) {
        this.presenter = deviceType;
    }
    public void setReady(boolean isReady) {
        this.ready = isReady;
    }

    protected void onStartLoad() {

    }


    /**
     * Subclass hook for the page's first fetch; loadIfVisible calls it at most once until
     * onDestroyView resets the flags.
     */
    protected abstract void loadData();


    @Override
    public void onActivityCreated(@Nullable Bundle savedInstanceState) {
        super.onActivityCreated(savedInstanceState);
        // If a visible hint came before the view existed, that earlier check failed on
        // viewCreated, and this call makes up the load.
        this.viewCreated = true;
        this.loadIfVisible();
    }

    protected boolean lazyLoaded = false;
    private boolean viewCreated = false;

    @Override
    public void onAttach(Context context) {
        super.onAttach(context);
        // The cast throws ClassCastException unless the context is an Activity.
        this.activity = ((Activity) context);
    }

    @Override
    public void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
    }


    @Nullable
    @Override
    public View onCreateView(LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        return super.onCreateView(inflater, container, savedInstanceState);
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
        // Without this reset a recreated view would skip loadData, because lazyLoaded would still
        // be true.
        this.lazyLoaded = false;
        this.viewCreated = false;
    }

    @Override
    public void onDetach() {
        super.onDetach();
    }

    @Override
    public void onHiddenChanged(boolean hidden) {
        super.onHiddenChanged(hidden);
    }

    @Override
    public void onPause() {
        super.onPause();
        this.resumed = false;
    }


    @Override
    public void onResume() {
        super.onResume();
        this.resumed = true;
    }

    @Override
    public void onStart() {
        super.onStart();
    }

    @Override
    public void onStop() {
        super.onStop();
    }

    @Override
    public void setUserVisibleHint(boolean isVisibleToUser) {
        super.setUserVisibleHint(isVisibleToUser);
        LogUtil.d("setUserVisibleHint, " + isVisibleToUser);
        // A hint of false does nothing, so a load that already ran is not undone.
        if (isVisibleToUser) {
            this.loadIfVisible();
        }
    }

    public View getRootView() {
        return this.rootView;
    }

    public boolean isFragmentResumed() {
        return this.resumed;
    }

    public boolean isReady() {
        return this.ready;
    }

    /**
     * Needs onAttach to have run, since activity is only set there.
     */
    public void onBackClick(View view) {
        this.activity.onBackPressed();
    }


    public void onFragmentReady() {
    }

    // 可见且视图已创建时只加载一次
    private void loadIfVisible() {
        // Example: hint true and view created but lazyLoaded already true returns without loading;
        // hint false also skips, and a later true hint tries again.
        if ((this.getUserVisibleHint()) && (this.viewCreated) && (!this.lazyLoaded)) {
            this.loadData();
            this.lazyLoaded = true;
        } else if (this.lazyLoaded) {
        }
    }
}
