/*
 * Shows a device's shutdown plan: a master switch and, when that switch is on, the plan's hour
 * range. On each resume the device is looked up in DeviceCache and the plan is requested through
 * SleepPlanSource. Results arrive through the ShutdownConfView callbacks, which build a
 * ShutdownPlanBuilder (planData) and a SleepPlan copy (planBean) and render them. Tapping the time
 * row opens TimePlanActivity with planBean. An edited result is written into planData and sent
 * with setSleepPlan, and the planSaving flag keeps the next onResume from reloading over it.
 */
package com.garviza.video.plugin.c314.setting.sleep;

import android.annotation.SuppressLint;
import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.widget.CompoundButton;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.garviza.video.plugin.R;
import com.garviza.video.plugin.setting.widget.CloudControlView;
import com.garviza.video.plugin.setting.widget.HMLoadingAnimView;
import com.velravik.sdk.device.service.response.GetShutdownConfResponse;
import com.velravik.sdk.platform.cache.DeviceCache;
import com.velravik.sdk.platform.entity.device.Device;
import com.velravik.sdk.utils.LogUtil;
import com.zendanor.video.base.context.BaseActivity;
import com.zendanor.video.util.ToastUtil;
import com.kyleduo.switchbutton.SwitchButton;

import java.util.Arrays;

public class SleepManageActivity extends BaseActivity implements ShutdownConfView {
    //////////////////////////////////////////////////////////////////////////
    //    Constants
    //////////////////////////////////////////////////////////////////////////
    static final String TAG = "SleepManageActivity";

    /**
     * Request code that routes TimePlanActivity's result back to onActivityResult.
     */
    private static final int REQUEST_CODE_TIME_PLAN = 2311;

    //////////////////////////////////////////////////////////////////////////
    //    Field variables defined by {@link BindView} annotation
    //////////////////////////////////////////////////////////////////////////
    @BindView(R.id.tv_titlebar_title)
    TextView msgTitle;
    @BindView(R.id.sleep_status_progress)
    HMLoadingAnimView sleepProgress;
    @BindView(R.id.toggle_sleep_recognize)
    SwitchButton sleepRecognizeToggle;
    @BindView(R.id.sleep_status_reload)
    TextView sleepReload;
    @BindView(R.id.slee_plan_timer_rl)
    RelativeLayout sleepPlanRl;
    @BindView(R.id.sleep_plan_time_layout)
    LinearLayout sleepPlanTimeLayout;
    @BindView(R.id.slee_plan_timer_tv)
    TextView sleepPlanTv;

    //////////////////////////////////////////////////////////////////////////
    //    Field variables
    //////////////////////////////////////////////////////////////////////////
    private CompoundButton.OnCheckedChangeListener recognizeListener;

    /**
     * Refreshed from DeviceCache in each onResume.
     */
    private Device device;
    String deviceId;
    CloudControlView statusController;
    SleepPlanSource presenter;

    /**
     * Plan in the form sent to the device. It is null until a load succeeds or fails, and
     * onActivityResult drops edits while it is null.
     */
    ShutdownPlanBuilder planData;

    /**
     * Copy of the plan handed to TimePlanActivity. It may still be null before the first load;
     * TimePlanActivity then starts from a new SleepPlan.
     */
    private SleepPlan planBean;

    /**
     * Set when onActivityResult sends an edited plan, so the following onResume does not reload it.
     */
    private boolean planSaving;

    /**
     * Creates the presenter with this activity as its view and hooks up the master switch. The
     * listener is kept in a field so updateView can detach and reattach it.
     */
    public void initListeners() {
        presenter = new SleepPlanPresenter(this);

        recognizeListener = new MasterSwitchListener(this);
        sleepRecognizeToggle.setOnCheckedChangeListener(recognizeListener);
    }

    /**
     * Reads the device id that start puts in the intent and builds the status controller over the
     * progress, toggle and reload views. The time row stays hidden until a plan is rendered with
     * the master switch on.
     */
    public void initViews() {
        msgTitle.setText(R.string.plan_off_device);

        deviceId = getIntent().getStringExtra("device_id");
        statusController = new CloudControlView(sleepProgress, sleepRecognizeToggle, sleepReload);
        sleepPlanTimeLayout.setVisibility(View.GONE);
    }

    /**
     * Hides the time row and puts the status controller in the same state onResume uses when the
     * device is missing.
     */
    public void showError() {
        LogUtil.e(TAG, "showError");
        sleepPlanTimeLayout.setVisibility(View.GONE);
        statusController.setState(statusController, 2);
    }

    @Override
    public void showLoading() {
        // Falls back to the error layout and reports that setting the plan failed.
        showError();
        ToastUtil.showShortMessage(this, getString(R.string.setting_sleep_plan_set_fail));
        LogUtil.e(TAG, "onSetSleepPlanFail");
    }

    @Override
    public void hideLoading() {
        LogUtil.d(TAG, "onSetSleepPlanSuccess");
        // Re-renders planData, which already holds the edited values applied in onActivityResult,
        // then reports success.
        updateView(planData);
        ToastUtil.showShortMessage(this, getString(R.string.setting_sleep_plan_set_success));
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);

        // TimePlanActivity returns RESULT_OK on every exit, so the KEY_PLAN_MODIFIED flag below,
        // not the result code, is what filters out closes with no changes.
        if (REQUEST_CODE_TIME_PLAN == requestCode
                && RESULT_OK == resultCode
                && null != data) {
            boolean modified = data.getBooleanExtra(TimePlanActivity.KEY_PLAN_MODIFIED, false);
            if (!modified) {
                return;
            }
            SleepPlan result = (SleepPlan) data.getSerializableExtra(TimePlanActivity.KEY_SLEEP_PLAN_BEAN);
            // Without planData there is nothing to apply the edit to. onLoadFailed creates a
            // fallback builder so edits still work after a failed load.
            if (null == result || null == planData) {
                return;
            }

            // Keeping the returned plan means reopening the editor starts from the edited values.
            planBean = result;

            // Apply the edited plan, then send it to the device
            planData.setStartTime(result.startTimeSeconds);
            planData.setEndTime(result.endTimeSeconds);
            planData.setDaySwitches(result.daySwitches);

            // The view is updated before the request is sent, so it already shows the edit while
            // the save is pending.
            updateView(planData);
            // Android delivers onActivityResult before onResume, so this flag is set by the time
            // onResume checks it.
            planSaving = true;
            presenter.setSleepPlan(deviceId, planData.buildRequest());
        }
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_setting_sleep);
        ButterKnife.bind(this);

        // Views must be bound before initViews and initListeners touch the bound fields. initViews
        // also creates statusController, which onResume relies on.
        initViews();
        initListeners();
    }

    @Override
    protected void onResume() {
        super.onResume();
        // The device is looked up on every resume, and the plan reloaded unless a save was just
        // sent. Both click handlers do nothing while the device is null.
        device = DeviceCache.getInstance().getDevice(deviceId);

        if (null == device) {
            // Nothing is requested here, so the page stays in this state until a later resume
            // finds the device.
            statusController.setState(statusController, 2);
            LogUtil.e("sleep manage getSleepPlan", "error device == null");
        } else if (!planSaving) {
            presenter.getSleepPlan(deviceId, 1);
        }
        // Cleared on every resume, so only the resume right after a save skips the reload.
        planSaving = false;
    }

    @OnClick(R.id.slee_plan_timer_rl)
    void onSleepPlanTimer() {
        LogUtil.e(TAG, "onSleepPlanTimer sleepPlanBean = " + planBean);
        if (null != device) {
            TimePlanActivity.start(this, REQUEST_CODE_TIME_PLAN, planBean);
        }
    }

    @OnClick(R.id.sleep_status_reload)
    void onSleepReload() {
        if (null != device) {
            // Resets the status controller before repeating the load request.
            statusController.setState(statusController, 0);
            presenter.getSleepPlan(deviceId, 1);
        }
    }

    @Override
    public void onLoadFailed() {
        // Builds an empty plan from the switch's current position. This gives the time editor and
        // onActivityResult a plan and a builder to work with even though loading failed.
        planData = new ShutdownPlanBuilder(sleepRecognizeToggle.isChecked());
        planBean = new SleepPlan();
        showError();
        ToastUtil.showShortMessage(this, getString(R.string.setting_sleep_plan_get_fail));
        LogUtil.e(TAG, "onGetSleepPlanFail");
    }

    @OnClick(R.id.img_titlebar_left)
    void onClickBack() {
        finish();
    }

    /**
     * Callback on the sleep plan get from back device.
     * @param resp the data get from back-end device
     */
    @Override
    public void showShutdownConf(final GetShutdownConfResponse resp) {
        LogUtil.d(TAG, "onGetSleepPlanSuccess response = " + resp);

        // Replaces planData with one parsed from the response, then copies it into planBean before
        // rendering.
        planData = new ShutdownPlanBuilder(resp);
        updatePlanBean(planData);
        updateView(planData);
    }

    //////////////////////////////////////////////////////////////////////////
    //    Public Methods
    //////////////////////////////////////////////////////////////////////////
    public static void start(Context context, String deviceId) {
        // The id goes under the same "device_id" key that initViews reads.
        Intent intent = new Intent(context, SleepManageActivity.class);
        intent.putExtra("device_id", deviceId);
        context.startActivity(intent);
    }

    //////////////////////////////////////////////////////////////////////////
    //    Private Methods
    //////////////////////////////////////////////////////////////////////////
    @SuppressLint("DefaultLocale")
    private void updateView(ShutdownPlanBuilder data) {
        boolean master = data.isMasterSwitchOn();
        statusController.setState(statusController, 1);

        // The listener is detached while the switch is set from data, so this change does not
        // reach MasterSwitchListener as if the user had toggled it. It is reattached right after.
        sleepRecognizeToggle.setOnCheckedChangeListener(null);
        sleepRecognizeToggle.setChecked(master);
        sleepRecognizeToggle.setOnCheckedChangeListener(recognizeListener);

        int startTime = data.getStartTime();
        int endTime = data.getEndTime();
        // Seconds are rounded to the nearest hour: 5400 s is 1.5 h and shows as 2, and 79200 s
        // shows as 22.
        int startHour = Math.round((startTime / 60f) / 60f);
        int stopHour = Math.round((endTime / 60f) / 60f);
        String daily = getString(R.string.hour);

        // An end hour not after the start hour falls on the next day
        String nextDayLabel = "";
        // Example: start 22 and stop 6 give 6 <= 22, so the morrow label is inserted; equal hours
        // such as 8 to 8 also get it.
        if (stopHour <= startHour) {
            nextDayLabel = getString(R.string.morrow);
        }

        // With an empty label this gives start, unit, a dash, stop and unit; a non-empty label
        // sits directly after the dash.
        sleepPlanTv.setText(String.format("%d %s -%s %d %s",
                startHour, daily, nextDayLabel, stopHour, daily));

        // The time row is shown only while the master switch is on.
        if (master) {
            sleepPlanTimeLayout.setVisibility(View.VISIBLE);
        } else {
            sleepPlanTimeLayout.setVisibility(View.GONE);
        }
    }

    private void updatePlanBean(ShutdownPlanBuilder data) {
        // An existing planBean is reused and overwritten in place.
        if (null == planBean) {
            planBean = new SleepPlan();
        }

        planBean.setStartTimeSeconds(data.getStartTime());
        planBean.setEndTimeSeconds(data.getEndTime());
        // Copied so that later edits to planBean do not write through to the array returned by
        // planData.
        planBean.daySwitches = Arrays.copyOf(data.getDaySwitches(), data.getDaySwitches().length);

        LogUtil.d(TAG, "updateBean bean = ", planBean);
    }
}
