/*
 * Lets the user pick a lock-home guard schedule for one device: one of three fixed daily presets,
 * or a custom plan edited on a separate timing screen. onCreate reads the device and detection
 * settings from the intent and asks the presenter to load the current plan. The presenter's
 * answers arrive through the SafeGuardDetailView callbacks. savedConfig holds the last state the
 * presenter confirmed, and editingConfig is a separate copy that preset clicks or the timing
 * screen's result fill before each savePlan call. refreshPlanState redraws the four dots and the
 * custom row from savedConfig after a load, a successful save or a cancelled edit.
 */
package com.garviza.video.plugin.camera.setting.ai;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.garviza.video.plugin.R;
import com.garviza.video.plugin.setting.safeguard.SafeGuardUtils;
import com.garviza.video.plugin.c314.setting.safeguard.model.DeviceGuardSettings;
import com.garviza.video.plugin.c314.setting.safeguard.model.GuardPlan;
import com.garviza.video.plugin.c314.setting.safeguard.model.GuardStatus;
import com.garviza.video.plugin.c314.setting.safeguard.presenter.SafeGuardPlanSync;
import com.garviza.video.plugin.c314.setting.safeguard.view.SafeGuardDetailView;
import com.velravik.sdk.device.constant.AlarmLevel;
import com.velravik.sdk.device.constant.Weekday;
import com.velravik.sdk.platform.cache.DeviceCache;
import com.velravik.sdk.platform.entity.device.Device;
import com.zendanor.video.base.context.BaseActivity;
import com.zendanor.video.util.ToastUtil;

import java.util.ArrayList;
import java.util.List;

public class LockHomeTimingActivity extends BaseActivity implements SafeGuardDetailView {

    public static final String HAVE_KEY = "HAVE";
    public static final String SET_HAVE_KEY = "SET_HAVE";
    public static final String CRUISE_PLAN_KEY = "intentCruisePlan";

    @BindView(R.id.tv_titlebar_title)
    TextView msgTitle;
    @BindView(R.id.img_titlebar_left)
    ImageView imgBack;

    @BindView(R.id.img_all)
    ImageView imgAll;
    @BindView(R.id.img_8_18)
    ImageView img8_18;
    @BindView(R.id.img_20_6)
    ImageView img20_6;
    @BindView(R.id.custom_timer_iv)
    ImageView imgCustom;
    @BindView(R.id.cruise_gap_rl)
    RelativeLayout customRl;

    private SafeGuardPlanSync presenter;
    private AlarmLevel motionLevel;
    private AlarmLevel soundLevel;
    private String deviceId;
    private int personDetection;
    private int babyCryDetection;
    private Device device;
    /**
     * Working copy that is sent to savePlan; it is never the same object as savedConfig, so edits
     * made before a save succeeds leave the confirmed state intact.
     */
    private DeviceGuardSettings editingConfig;
    /**
     * Last settings confirmed by the presenter, set by a load or a successful save; it stays null
     * until the first load succeeds.
     */
    private DeviceGuardSettings savedConfig;
    private List<GuardPlan> plans = new ArrayList<>();
    private List<GuardPlan> selectedPlans = new ArrayList<>();

    /**
     * The extra keys written here must match the ones onCreate reads back; AlarmLevel values
     * travel as ints and are converted again there.
     */
    public static void start(Context context, String deviceId, int motionLevel, int soundLevel, int personDetection, int babyCryDetection) {
        Intent intent = new Intent(context, LockHomeTimingActivity.class);
        intent.putExtra("device_id", deviceId);
        intent.putExtra("motion", motionLevel);
        intent.putExtra("sound", soundLevel);
        intent.putExtra("person_detection", personDetection);
        intent.putExtra("baby_cry_detection", babyCryDetection);
        context.startActivity(intent);
    }

    /**
     * The checks run in this order, so settings that match a preset never reach the custom branch.
     * Only a non-preset enabled plan makes the custom row tappable. The final branch shows no dot
     * at all and leaves the row's enabled state as it was.
     */
    private void refreshPlanState(DeviceGuardSettings deviceGuardSettings) {
        if (SafeGuardUtils.isAllDayPlan(deviceGuardSettings)) {   //全天
            updateDotImages(R.drawable.dot_choose, R.drawable.dot_not_choose, R.drawable.dot_not_choose, R.drawable.dot_not_choose);
            setCustomRlEnabled(false);
        } else if (SafeGuardUtils.isWorkHoursPlan(deviceGuardSettings)) {   //8:00-18:30
            updateDotImages(R.drawable.dot_not_choose, R.drawable.dot_choose, R.drawable.dot_not_choose, R.drawable.dot_not_choose);
            setCustomRlEnabled(false);
        } else if (SafeGuardUtils.isNightPlan(deviceGuardSettings)) {//20:00-6:30
            updateDotImages(R.drawable.dot_not_choose, R.drawable.dot_not_choose, R.drawable.dot_choose, R.drawable.dot_not_choose);
            setCustomRlEnabled(false);
        } else if (SafeGuardUtils.isPlanEnabled(deviceGuardSettings)) { //自定义(不是预设的方案)
            setCustomRlEnabled(true);
            updateDotImages(R.drawable.dot_not_choose, R.drawable.dot_not_choose, R.drawable.dot_not_choose, R.drawable.dot_choose);
        } else {
            updateDotImages(R.drawable.dot_not_choose, R.drawable.dot_not_choose, R.drawable.dot_not_choose, R.drawable.dot_not_choose);
            ToastUtil.showShortResource(this, R.string.get_lockhome_plan);
        }
    }

    /**
     * A disabled row ignores clicks, so onPlanTimer cannot open the timing screen while a preset
     * is chosen. Opacity 0.5 is the dimmed look.
     */
    private void setCustomRlEnabled(boolean enable) {
        if (enable) {
            customRl.setAlpha(1f);
            customRl.setEnabled(true);
        } else {
            customRl.setAlpha(0.5f);
            customRl.setEnabled(false);
        }
    }

    /**
     * Reuses editingConfig when it exists, so other fields copied from the loaded settings are
     * kept. It overwrites the device id and levels, forces the status open and replaces the whole
     * plan list.
     */
    private void applyPresetPlan(int id) {
        if (editingConfig == null) {
            editingConfig = new DeviceGuardSettings();
        }
        editingConfig.setDeviceId(deviceId);
        editingConfig.setMotionLevel(motionLevel);
        editingConfig.setSoundLevel(soundLevel);
        editingConfig.setSafeGuardStatus(GuardStatus.OPEN);
        GuardPlan plan = new GuardPlan();
        plan.setPlan_num(1);
        plan.setStatus_open(true);
        // every day of the week
        ArrayList<Weekday> weekList = new ArrayList<>();
        // Weekday codes 1 to 7 give seven entries, which matches the week count set below.
        for (int i = 1; i < 8; i++) {
            weekList.add(Weekday.getWeekday(i));
        }
        plan.setWeek(weekList);
        plan.setWeek_count(7);
        // An id outside the three preset rows leaves the start and end times unset.
        if (id == R.id.rl_all) {
            plan.setStart_time("00:00:00");
            plan.setEnd_time("24:00:00");
        } else if (id == R.id.rl_8_18) {
            plan.setStart_time("08:00:00");
            plan.setEnd_time("18:30:00");
        } else if (id == R.id.rl_20_6) {
            // The night preset's end time is earlier than its start time.
            plan.setStart_time("20:00:00");
            plan.setEnd_time("06:30:00");
        }
        List<GuardPlan> plans = new ArrayList<>();
        plans.add(plan);
        editingConfig.setGuardPlen(plans);
    }

    @Override
    public void onGetPlanError(String message) {
        // savedConfig stays null after a failed load, so onPlanTimer keeps returning early until a
        // load succeeds.
        updateDotImages(R.drawable.dot_not_choose, R.drawable.dot_not_choose, R.drawable.dot_not_choose, R.drawable.dot_not_choose);
        ToastUtil.showShortResource(this, R.string.get_lockhome_plan);
    }

    @Override
    public void onSetPlanError(String message) {
        // Clears every dot even though savedConfig still holds the previous confirmed plan,
        // undoing the dot the click handler had drawn right away.
        updateDotImages(R.drawable.dot_not_choose, R.drawable.dot_not_choose, R.drawable.dot_not_choose, R.drawable.dot_not_choose);
        ToastUtil.showShortResource(this, R.string.set_lockhome_plan);
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // The request code is not checked, so any OK result carrying SET_HAVE_KEY settings is
        // saved. An OK result without that extra does nothing.
        if (resultCode == RESULT_OK) {
            if (data != null && (DeviceGuardSettings) data.getSerializableExtra(SET_HAVE_KEY) != null) {
                editingConfig = (DeviceGuardSettings) data.getSerializableExtra(SET_HAVE_KEY);
                presenter.savePlan(1, device, editingConfig, babyCryDetection, personDetection);
            }
        } else {
            // A cancelled edit redraws from savedConfig, which undoes the custom dot that
            // onCustomPlanTimer set.
            refreshPlanState(savedConfig);
        }

    }

    /**
     * Dots are updated right away, before the presenter answers. showPlanList or onSetPlanError
     * redraws them later.
     */
    @OnClick({R.id.rl_all})
    void onAll() {
        // applyPresetPlan must run first so savePlan sends the new preset and not the previous
        // editingConfig.
        applyPresetPlan(R.id.rl_all);
        presenter.savePlan(1, device, editingConfig, babyCryDetection, personDetection);
        updateDotImages(R.drawable.dot_choose, R.drawable.dot_not_choose, R.drawable.dot_not_choose, R.drawable.dot_not_choose);
        setCustomRlEnabled(false);
    }

    @OnClick(R.id.rl_8_18)
    void onDayTime() {
        applyPresetPlan(R.id.rl_8_18);
        presenter.savePlan(1, device, editingConfig, babyCryDetection, personDetection);
        updateDotImages(R.drawable.dot_not_choose, R.drawable.dot_choose, R.drawable.dot_not_choose, R.drawable.dot_not_choose);
        setCustomRlEnabled(false);
    }

    @OnClick(R.id.rl_20_6)
    void onNight() {
        applyPresetPlan(R.id.rl_20_6);
        presenter.savePlan(1, device, editingConfig, babyCryDetection, personDetection);
        updateDotImages(R.drawable.dot_not_choose, R.drawable.dot_not_choose, R.drawable.dot_choose, R.drawable.dot_not_choose);
        setCustomRlEnabled(false);
}

    @OnClick(R.id.img_titlebar_left)
    public void onClickBack() {
        onBackPressed();
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_timing_push);
        ButterKnife.bind(this);
        // The custom row starts dimmed and disabled until a loaded plan shows it is a custom one.
        customRl.setAlpha(0.2f);
        customRl.setEnabled(false);
        msgTitle.setText(R.string.lock_home_manange);
        deviceId = getIntent().getStringExtra("device_id");
        // A missing extra falls back to 1 for both levels and both detection flags.
        motionLevel = AlarmLevel.getAlarmLevel(getIntent().getIntExtra("motion", 1));
        soundLevel = AlarmLevel.getAlarmLevel(getIntent().getIntExtra("sound", 1));
        personDetection = getIntent().getIntExtra("person_detection", 1);
        babyCryDetection = getIntent().getIntExtra("baby_cry_detection", 1);
        // If the cache has no entry for this id, device may be null, and that value is still
        // passed to the presenter.
        device = DeviceCache.getInstance().getDevice(deviceId);
        presenter = new SafeGuardPlanSync(this);
        // The answer comes back through showPlanResult or onGetPlanError.
        presenter.loadPlan(1, device);
    }

    @OnClick(R.id.custom_timer_rl)
    void onCustomPlanTimer() {
        // Only marks the custom choice on screen; nothing is saved until the timing screen returns
        // settings to onActivityResult.
        setCustomRlEnabled(true);
        updateDotImages(R.drawable.dot_not_choose, R.drawable.dot_not_choose, R.drawable.dot_not_choose, R.drawable.dot_choose);
    }

    @OnClick(R.id.cruise_gap_rl)
    void onPlanTimer() {
        // Both guards stop the timing screen from opening before a device id and a loaded plan
        // exist.
        if (deviceId == null) {
            return;
        }
        if (savedConfig == null) {
            return;
        }
        // The timing screen edits savedConfig, and its result comes back to onActivityResult.
        LockHomeTimePlanActivity.start(this, 231, savedConfig != null, savedConfig);
    }

    @Override
    protected void onResume() {
        super.onResume();
    }


    /**
     * Arguments follow the on-screen order: all day, day, night, custom.
     */
    private void updateDotImages(int allRes, int dayRes, int nightRes, int customRes) {
        imgAll.setImageResource(allRes);
        img8_18.setImageResource(dayRes);
        img20_6.setImageResource(nightRes);
        imgCustom.setImageResource(customRes);
    }

    @Override
    public void showPlanResult(DeviceGuardSettings deviceGuardSettings) {
        savedConfig = deviceGuardSettings;
        // Copying keeps later edits to editingConfig from changing the confirmed settings.
        editingConfig = savedConfig.copy();
        refreshPlanState(savedConfig);
    }

    @Override
    public void showPlanList(GuardStatus status) {
        // Every savePlan call here is made after editingConfig is set, so the confirmed
        // edit becomes the new saved state.
        savedConfig = editingConfig.copy();
        refreshPlanState(savedConfig);
        ToastUtil.showShortResource(this, R.string.set_lockhome_plan_success);
    }
}
