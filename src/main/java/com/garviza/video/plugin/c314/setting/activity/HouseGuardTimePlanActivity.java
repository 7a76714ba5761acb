/*
 * Lets the user pick a guard schedule for one device (all day, daytime, night or a custom span)
 * and sends the choice through a DeviceGuardPlanApi presenter. onResume asks the presenter to load
 * the current plan, and showPlanResult stores it, snapshots a copy and redraws the selection. Each
 * preset click fills planDetail with one fixed daily plan, saves it and redraws at once. The
 * custom item opens RepeatTimeSpanActivity, and onActivityResult turns its result into a plan and
 * saves it. On a save error, planDetail is restored from planDetailCopy, which showPlanResult and
 * showPlanList keep current.
 */
package com.garviza.video.plugin.c314.setting.activity;

import android.annotation.SuppressLint;
import android.content.Context;
import android.content.Intent;
import android.graphics.drawable.Drawable;
import android.os.Bundle;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.garviza.foundation.logger.Log;
import com.garviza.video.plugin.R;
import com.garviza.video.plugin.c314.setting.safeguard.presenter.SafeGuardPlanSync;
import com.garviza.video.plugin.c314.setting.safeguard.presenter.DeviceGuardPlanApi;
import com.garviza.video.plugin.c314.setting.safeguard.view.SafeGuardDetailView;
import com.garviza.video.plugin.c314.setting.timespan.RepeatTimeSpan;
import com.garviza.video.plugin.c314.setting.timespan.RepeatTimeSpanActivity;
import com.garviza.video.plugin.setting.safeguard.SafeGuardUtils;
import com.garviza.video.plugin.setting.widget.NormalSettingItem;
import com.garviza.video.plugin.c314.setting.safeguard.model.DeviceGuardSettings;
import com.garviza.video.plugin.c314.setting.safeguard.model.GuardPlan;
import com.garviza.video.plugin.c314.setting.safeguard.model.GuardStatus;
import com.velravik.sdk.device.constant.AlarmLevel;
import com.velravik.sdk.device.constant.Weekday;
import com.velravik.sdk.platform.cache.DeviceCache;
import com.velravik.sdk.platform.entity.device.Device;
import com.velravik.sdk.utils.LogUtil;
import com.zendanor.video.base.context.BaseActivity;
import com.zendanor.video.util.ToastUtil;

import java.util.ArrayList;
import java.util.List;

public class HouseGuardTimePlanActivity extends BaseActivity implements SafeGuardDetailView {

    private static final String TAG = HouseGuardTimePlanActivity.class.getSimpleName();

    /**
     * These extra keys are shared by start() and readIntentExtras, so both sides must use the same
     * strings.
     */
    private static final String MOTION_ALARM_LEVEL_KEY = "KEY_MOTION_ALARM_LEVEL";
    private static final String SOUND_ALARM_LEVEL_KEY = "KEY_SOUND_ALARM_LEVEL";
    private static final String MOTION_PERSON_DETECT_KEY = "KEY_MOTION_PERSON_DETECT";
    private static final String SOUND_BABY_CRY_DETECT_KEY = "KEY_SOUND_BABY_CRY_DETECT";
    /**
     * The initial value is overwritten in onCreate by the "device_id" extra, which is null if the
     * caller did not supply it.
     */
    private String deviceId = "DEVICE_ID";
    @BindView(R.id.tv_titlebar_title)
    TextView title;
    @BindView(R.id.house_guard_time_span_custom_item)
    NormalSettingItem customTimeItem;
    @BindView(R.id.house_guard_time_span_all_day_ll)
    LinearLayout allDayLayout;
    @BindView(R.id.house_guard_time_span_day_ll)
    LinearLayout dayLightLayout;
    @BindView(R.id.house_guard_time_span_night_ll)
    LinearLayout nightLayout;
    @BindView(R.id.house_guard_time_span_custom_ll)
    LinearLayout customLayout;
    /**
     * Created in onCreate; it calls back through the SafeGuardDetailView methods below.
     */
    DeviceGuardPlanApi presenter;
    /**
     * The plan currently shown and edited; null until a load succeeds or a preset is clicked.
     */
    private DeviceGuardSettings planDetail;
    /**
     * Snapshot of the last plan reported by the presenter, used by onSetPlanError to roll back.
     */
    private DeviceGuardSettings planDetailCopy;
    /**
     * Holds the four dot images in the order all day, daytime, night, custom, matching the indexes
     * used by refreshPlanUi.
     */
    PlanIconIndicator planIconIndicator;

    /**
     * Matched in onActivityResult to recognise the result from RepeatTimeSpanActivity.
     */
    private static final int REQUEST_CODE_CUSTOM_REPEAT = 7879;

    /**
     * Read once from the intent and copied into every plan this screen saves.
     */
    AlarmLevel motionAlarmLevel;
    AlarmLevel soundAlarmLevel;
    boolean motionPersonDetect;
    boolean soundBabyCryDetect;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_house_guard_time_plan);
        // Binding has to happen before title and customTimeItem are used, since those fields are
        // null until ButterKnife fills them.
        ButterKnife.bind(this);

        title.setText(R.string.guard_time_plan);
        deviceId = getIntent().getStringExtra("device_id");
        presenter = new SafeGuardPlanSync(this);

        readIntentExtras();
        // The custom item starts dimmed and unclickable until a custom plan is shown or the custom
        // row is tapped.
        disableCustomTimeItem();
        initPlanIcons();
    }

    @Override
    protected void onResume() {
        super.onResume();
        // This runs on every resume, so the plan is reloaded each time the screen comes back to
        // the foreground, not just on first display.
        Device device = DeviceCache.getInstance().getDevice(deviceId);
        if (device != null) {
            presenter.loadPlan(1, device);
        } else {
            LogUtil.e(TAG, "onResume (device == null)");
        }
    }

    private void initPlanIcons() {
        List<ImageView> imageViews = new ArrayList<>();
        imageViews.add(((ImageView) findViewById(R.id.house_guard_time_span_all_day_img)));
        imageViews.add(((ImageView) findViewById(R.id.house_guard_time_span_day_img)));
        imageViews.add(((ImageView) findViewById(R.id.house_guard_time_span_night_img)));
        imageViews.add(((ImageView) findViewById(R.id.house_guard_time_span_custom_img)));
        Drawable selected = getDrawable(R.drawable.dot_choose);
        Drawable unSelected = getDrawable(R.drawable.dot_not_choose);

        // List order fixes the indexes: 0 all day, 1 daytime, 2 night, 3 custom.
        planIconIndicator = new PlanIconIndicator(imageViews, selected, unSelected);
    }

    private void disableCustomTimeItem() {
        customTimeItem.setClickable(false);
        customTimeItem.setAlpha(0.5f);
    }

    private void readIntentExtras() {
        Intent intent = getIntent();
        // Missing extras fall back to AlarmLevel.getAlarmLevel(0) and false.
        motionAlarmLevel = AlarmLevel.getAlarmLevel(intent.getIntExtra(MOTION_ALARM_LEVEL_KEY, 0));
        soundAlarmLevel = AlarmLevel.getAlarmLevel(intent.getIntExtra(SOUND_ALARM_LEVEL_KEY, 0));
        motionPersonDetect = intent.getBooleanExtra(MOTION_PERSON_DETECT_KEY, false);
        soundBabyCryDetect = intent.getBooleanExtra(SOUND_BABY_CRY_DETECT_KEY, false);
    }

    /**
     * Launches this screen; channelId is stored under "device_id", the key onCreate reads.
     */
    public static void start(Context context, String channelId,
                             int motionLevel, int soundLevel,
                             boolean motionPersonDetect, boolean soundBabyCryDetect) {
        Intent intent = new Intent(context, HouseGuardTimePlanActivity.class);
        intent.putExtra("device_id", channelId);
        intent.putExtra(MOTION_ALARM_LEVEL_KEY, motionLevel);
        intent.putExtra(SOUND_ALARM_LEVEL_KEY, soundLevel);
        intent.putExtra(MOTION_PERSON_DETECT_KEY, motionPersonDetect);
        intent.putExtra(SOUND_BABY_CRY_DETECT_KEY, soundBabyCryDetect);
        context.startActivity(intent);
    }

    /**
     * Converts the first GuardPlan into a RepeatTimeSpan for display and editing. For example,
     * start "08:30:00" splits into ["08","30","00"], giving hour 8 and minute 30. A null detail or
     * an empty plan list gives a default bean. If a number fails to parse, the times keep the
     * bean's defaults, but the weekday switches are still set.
     */
    private RepeatTimeSpan buildTimeSpanBean(DeviceGuardSettings detail) {

        RepeatTimeSpan timeSpan = new RepeatTimeSpan();

        // Only the first plan in the list is used; any later plans are ignored here.
        if (detail == null || detail.getGuardPlen() == null || detail.getGuardPlen().size() < 1) {
            Log.save(TAG, "getBean, guard detail invalid, return empty bean");
            return timeSpan;
        }

        GuardPlan plan = detail.getGuardPlen().get(0);
        String startTime = plan.getStart_time();
        String[] startArr = startTime.split(":");

        String endTime = plan.getEnd_time();
        String[] endArr = endTime.split(":");

        // Times with fewer than two colon-separated parts are skipped, so the bean keeps its
        // default times.
        if (startArr.length >= 2 && endArr.length >= 2) {
            try {
                int startHour = Integer.parseInt(startArr[0]);
                int startMin = Integer.parseInt(startArr[1]);
                timeSpan.setStartHour(startHour);
                timeSpan.setStartMinute(startMin);
                int endHour = Integer.parseInt(endArr[0]);
                int endMin = Integer.parseInt(endArr[1]);
                timeSpan.setEndHour(endHour);
                timeSpan.setEndMinute(endMin);

            } catch (NumberFormatException e) {
                LogUtil.e(TAG, "getBean NumberFormatException = " + e.getMessage());
            }
        }

        // The fill methods build weekdays from values 1 to 7, so subtracting 1 gives a 0-based
        // switch index: day value 1 sets switch 0.
        for (Weekday weekday : plan.getWeek()) {
            timeSpan.setDaySwitches(weekday.getDayValue() - 1, true);
        }

        return timeSpan;
    }

    /**
     * Overwrites settings in place with one open plan covering every weekday from 00:00:00 to
     * 24:00:00. Filling in place keeps planDetail the same object that the click handlers save and
     * redraw.
     */
    private void fillAllDayPlan(@NonNull DeviceGuardSettings settings) {
        settings.setDeviceId(deviceId);
        settings.setMotionLevel(motionAlarmLevel);
        settings.setSoundLevel(soundAlarmLevel);
        settings.setSafeGuardStatus(GuardStatus.OPEN);
        GuardPlan plan = new GuardPlan();
        plan.setPlan_num(1);
        plan.setStatus_open(true);
        ArrayList<Weekday> weekdayList = new ArrayList<>();
        // Weekday.getWeekday(1) through getWeekday(7) adds all seven days.
        for (int i = 1; i < 8; i++) {
            weekdayList.add(Weekday.getWeekday(i));
        }
        plan.setWeek(weekdayList);
        plan.setWeek_count(7);
        plan.setStart_time("00:00:00");
        plan.setEnd_time("24:00:00");
        List<GuardPlan> planList = new ArrayList<>();
        planList.add(plan);
        settings.setGuardPlen(planList);
    }

    /**
     * Same shape as the all-day plan, but the span is 08:00:00 to 18:30:00.
     */
    private void fillDaylightPlan(@NonNull DeviceGuardSettings settings) {
        settings.setDeviceId(deviceId);
        settings.setMotionLevel(motionAlarmLevel);
        settings.setSoundLevel(soundAlarmLevel);
        settings.setSafeGuardStatus(GuardStatus.OPEN);
        GuardPlan plan = new GuardPlan();
        plan.setPlan_num(1);
        plan.setStatus_open(true);
        ArrayList<Weekday> weekdayList = new ArrayList<>();
        for (int i = 1; i < 8; i++) {
            weekdayList.add(Weekday.getWeekday(i));
        }
        plan.setWeek(weekdayList);
        plan.setWeek_count(7);
        plan.setStart_time("08:00:00");
        plan.setEnd_time("18:30:00");
        List<GuardPlan> planList = new ArrayList<>();
        planList.add(plan);
        settings.setGuardPlen(planList);
    }

    /**
     * Same shape again, with an end time earlier than the start, so the span runs across midnight
     * from 20:00:00 to 06:30:00.
     */
    private void fillNightPlan(@NonNull DeviceGuardSettings settings) {
        settings.setDeviceId(deviceId);
        settings.setMotionLevel(motionAlarmLevel);
        settings.setSoundLevel(soundAlarmLevel);
        settings.setSafeGuardStatus(GuardStatus.OPEN);
        GuardPlan plan = new GuardPlan();
        plan.setPlan_num(1);
        plan.setStatus_open(true);
        ArrayList<Weekday> weekdayList = new ArrayList<>();
        for (int i = 1; i < 8; i++) {
            weekdayList.add(Weekday.getWeekday(i));
        }
        plan.setWeek(weekdayList);
        plan.setWeek_count(7);
        plan.setStart_time("20:00:00");
        plan.setEnd_time("06:30:00");
        List<GuardPlan> planList = new ArrayList<>();
        planList.add(plan);
        settings.setGuardPlen(planList);
    }

    /**
     * Picks the dot from SafeGuardUtils' checks in the order all day, daytime, night. Any plan
     * that matches none of these is shown as custom, and the custom item is enabled and shows the
     * time and repeat text from buildTimeSpanBean. Each preset branch dims and disables the custom
     * item and clears its status text.
     */
    private void refreshPlanUi(DeviceGuardSettings guardDetail) {
        if (SafeGuardUtils.isAllDayPlan(guardDetail)) {
            // 全天
            planIconIndicator.select(0);
            customTimeItem.setAlpha(0.5f);
            customTimeItem.setClickable(false);
            customTimeItem.setStatusText("");
        } else if (SafeGuardUtils.isWorkHoursPlan(guardDetail)) {
            // 白天
            planIconIndicator.select(1);
            customTimeItem.setAlpha(0.5f);
            customTimeItem.setClickable(false);
            customTimeItem.setStatusText("");
        } else if (SafeGuardUtils.isNightPlan(guardDetail)) {
            // 晚上
            planIconIndicator.select(2);
            customTimeItem.setAlpha(0.5f);
            customTimeItem.setClickable(false);
            customTimeItem.setStatusText("");
        } else {
            // 自定义
            planIconIndicator.select(3);
            customTimeItem.setAlpha(1f);
            customTimeItem.setClickable(true);
            RepeatTimeSpan timeBean = buildTimeSpanBean(guardDetail);
            customTimeItem.setTwoLineStatus(timeBean.getTimeString(), timeBean.getRepeatString());
        }
    }

    /**
     * Reuses planDetail when one was loaded, so only its fields are replaced. The device is passed
     * to savePlan exactly as the cache returned it. The UI switches before the save result
     * arrives; onSetPlanError rolls it back if the save fails.
     */
    @OnClick(R.id.house_guard_time_span_all_day_ll)
    void clickAllDayPlan() {
        Device device = DeviceCache.getInstance().getDevice(deviceId);

        if (planDetail == null) {
            planDetail = new DeviceGuardSettings();
        }
        fillAllDayPlan(planDetail);
        // The last two arguments are 2 when the baby-cry or person-detect flag is on, and 0
        // otherwise.
        presenter.savePlan(1, device, planDetail,
                soundBabyCryDetect ? 2 : 0, motionPersonDetect ? 2 : 0);
        planIconIndicator.select(0);
        // refreshPlanUi sets the dot again from the plan's contents and also resets the custom
        // item's state.
        refreshPlanUi(planDetail);
    }

    @OnClick(R.id.house_guard_time_span_day_ll)
    void clickDaylightPlan() {
        Device device = DeviceCache.getInstance().getDevice(deviceId);

        if (planDetail == null) {
            planDetail = new DeviceGuardSettings();
        }
        fillDaylightPlan(planDetail);
        presenter.savePlan(1, device, planDetail,
                soundBabyCryDetect ? 2 : 0, motionPersonDetect ? 2 : 0);
        planIconIndicator.select(1);
        refreshPlanUi(planDetail);
    }

    @OnClick(R.id.house_guard_time_span_night_ll)
    void clickNightPlan() {
        Device device = DeviceCache.getInstance().getDevice(deviceId);

        if (planDetail == null) {
            planDetail = new DeviceGuardSettings();
        }
        fillNightPlan(planDetail);
        presenter.savePlan(1, device, planDetail,
                soundBabyCryDetect ? 2 : 0, motionPersonDetect ? 2 : 0);
        planIconIndicator.select(2);
        refreshPlanUi(planDetail);
    }

    /**
     * Only changes the UI; nothing is saved until the custom item is tapped and
     * RepeatTimeSpanActivity returns OK.
     */
    @OnClick(R.id.house_guard_time_span_custom_ll)
    void clickCustomPlan() {
        planIconIndicator.select(3);
        customTimeItem.setAlpha(1f);
        customTimeItem.setClickable(true);
    }

    /**
     * -1 fails select's range check, so select only logs and the dots keep their current state.
     */
    @Override
    public void onGetPlanError(String status) {
        planIconIndicator.select(-1);
        ToastUtil.showShortResource(this, R.string.house_guard_plan_get_error);
        LogUtil.e(TAG, "onGetError error = " + status);
    }

    /**
     * Restores from a copy, not the snapshot itself, so planDetailCopy stays untouched for any
     * later failure.
     */
    @Override
    public void onSetPlanError(String msg) {
        planIconIndicator.select(-1);
        if (planDetailCopy != null) {
            planDetail = planDetailCopy.copy();
            refreshPlanUi(planDetail);
        }
        ToastUtil.showShortResource(this, R.string.house_guard_plan_set_error);
        LogUtil.e(TAG, "onSetError");
    }

    @SuppressLint("DefaultLocale")
    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // Only an OK result for the custom request is saved. Any other result just redraws from
        // planDetail, which moves the dot back to a preset if clickCustomPlan had switched it to
        // custom.
        if (requestCode == REQUEST_CODE_CUSTOM_REPEAT && resultCode == RESULT_OK) {
            //从repeattime返回后，将自定义时间段传到后台
            RepeatTimeSpan timeBean = (RepeatTimeSpan) data.getSerializableExtra("KEY_REPEAT_TIME_SPAN_BEAN");
            if (planDetail == null || timeBean == null) {
                return;
            }

            planDetail.setDeviceId(deviceId);
            planDetail.setMotionLevel(motionAlarmLevel);
            planDetail.setSoundLevel(soundAlarmLevel);
            planDetail.setSafeGuardStatus(GuardStatus.OPEN);

            GuardPlan plan = new GuardPlan();
            plan.setPlan_num(1);
            plan.setStatus_open(true);
            ArrayList<Weekday> weekdayList = new ArrayList<>();
            // The inverse of buildTimeSpanBean's mapping: switch index i becomes Weekday i + 1,
            // and only the days that are on are added.
            for (int i = 0; i < timeBean.getDaySwitches().length; i++) {
                if (timeBean.getDaySwitches()[i]) {
                    weekdayList.add(Weekday.getWeekday(i + 1));
                }
            }
            plan.setWeek(weekdayList);
            plan.setWeek_count(7);
            // %02d zero-pads each part, so hour 7 and minute 5 become "07:05:00"; the
            // DefaultLocale lint suppression above covers these format calls.
            plan.setStart_time(String.format("%02d:%02d:00", timeBean.getStartHour(), timeBean.getStartMinute()));
            plan.setEnd_time(String.format("%02d:%02d:00", timeBean.getEndHour(), timeBean.getEndMinute()));
            List<GuardPlan> planList = new ArrayList<>();
            planList.add(plan);
            planDetail.setGuardPlen(planList);

            Device device = DeviceCache.getInstance().getDevice(deviceId);
            // Unlike the preset clicks, this path does not call refreshPlanUi itself after saving.
            if (device != null && presenter != null) {
                presenter.savePlan(1, device, planDetail,
                        soundBabyCryDetect ? 2 : 0, motionPersonDetect ? 2 : 0);
            } else {
                LogUtil.e(TAG, "onActivityResult set custom safe guard process failed (device == null || mPresenter == null)");
            }
        } else if (planDetail != null) {
            refreshPlanUi(planDetail);
        }
    }

    /**
     * Replaces planDetail with the loaded plan and snapshots it, so a later failed save rolls back
     * to this state.
     */
    @Override
    public void showPlanResult(DeviceGuardSettings planResult) {
        LogUtil.d(TAG, "onGetSateGuardDetail detail = " + planResult);
        planDetail = planResult;
        planDetailCopy = planDetail.copy();
        refreshPlanUi(planDetail);
    }

    /**
     * Makes the current planDetail the new rollback point after the presenter reports the save.
     */
    @Override
    public void showPlanList(GuardStatus status) {
        LogUtil.e(TAG, "onSetSateGuard status = " + status);
        planDetailCopy = planDetail.copy();
    }

    /**
     * Shows a row of dot images in which exactly one index is drawn as selected after each
     * successful select.
     */
    static class PlanIconIndicator {
        List<ImageView> imageViews;
        int selectedIndex;
        Drawable selectedDrawable;
        Drawable unselectedDrawable;

        PlanIconIndicator(List<ImageView> imageViews, Drawable selectedDrawable, Drawable unselectedDrawable) {
            this.imageViews = imageViews;
            this.selectedDrawable = selectedDrawable;
            this.unselectedDrawable = unselectedDrawable;
        }

        /**
         * Out-of-range indexes are logged and ignored, so both the stored index and the images
         * stay as they were. For example, select(2) with four images draws image 2 as selected and
         * images 0, 1 and 3 as unselected.
         */
        void select(int selectedIndex) {
            if (selectedIndex < 0 || selectedIndex >= imageViews.size()) {
                LogUtil.e(TAG, "list index out of bound size = " + imageViews.size() + " position = " + selectedIndex);
                return;
            }

            this.selectedIndex = selectedIndex;
            for (int i = 0; i < imageViews.size(); i++) {
                if (i == selectedIndex) {
                    imageViews.get(i).setImageDrawable(selectedDrawable);
                } else {
                    imageViews.get(i).setImageDrawable(unselectedDrawable);
                }
            }
        }

        int getCount() {
            return imageViews.size();
        }

        /**
         * Returns 0 before any successful select, because the field is never initialised.
         */
        int getSelectedIndex() {
            return selectedIndex;
        }
    }

    /**
     * Opens the repeat editor seeded from the current plan; a null planDetail gives a default
     * bean. This only fires while the item is clickable.
     */
    @OnClick(R.id.house_guard_time_span_custom_item)
    void onClickCustomRepeat() {
        RepeatTimeSpanActivity.startForResult(this, REQUEST_CODE_CUSTOM_REPEAT, buildTimeSpanBean(planDetail));
    }


    @OnClick(R.id.img_titlebar_left)
    void onClickBack() {
        onBackPressed();
    }

}
