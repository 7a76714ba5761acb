/*
 * Shows and edits one device's guard settings. It reads the channel and device id from the
 * launching intent, asks SafeGuardPlanSync to load the plan, and fills the screen once
 * showPlanResult is called back. safeGuardDetail is the shared state: the all-day or custom
 * choice, the levels returned by MotionLevelActivity and SoundLevelActivity, and the plans
 * returned by AlarmPlanActivity are all written into it. planList holds only the custom plans
 * shown by the adapter, while allPlans is the list passed to setGuardPlen. On back, a snapshot
 * taken at load time decides whether to ask before discarding changes.
 */
package com.garviza.video.plugin.setting.safeguard;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.widget.CompoundButton;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ListView;
import android.widget.RelativeLayout;
import android.widget.ScrollView;
import android.widget.Switch;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.garviza.foundation.logger.Log;
import com.garviza.video.plugin.R;
import com.garviza.video.plugin.c314.setting.safeguard.cache.GuardPlanCache;
import com.garviza.video.plugin.c314.setting.safeguard.model.DeviceGuardSettings;
import com.garviza.video.plugin.c314.setting.safeguard.model.GuardPlan;
import com.garviza.video.plugin.c314.setting.safeguard.model.GuardStatus;
import com.garviza.video.plugin.c314.setting.safeguard.presenter.PushDurationPresenter;
import com.garviza.video.plugin.c314.setting.safeguard.presenter.PushDurationView;
import com.garviza.video.plugin.c314.setting.safeguard.presenter.SafeGuardPlanSync;
import com.garviza.video.plugin.c314.setting.safeguard.view.SafeGuardDetailView;
import com.garviza.video.plugin.c314.setting.safeguard.view.SafeGuardInputView;
import com.daimajia.swipe.util.Attributes;
import com.velravik.sdk.device.constant.AlarmLevel;
import com.velravik.sdk.device.constant.Weekday;
import com.velravik.sdk.platform.cache.DeviceCache;
import com.velravik.sdk.platform.entity.device.Device;
import com.zendanor.video.base.context.BaseActivity;
import com.zendanor.video.dialog.VelravikInfoDialog;
import com.zendanor.video.util.ToastUtil;

import java.io.Serializable;
import java.util.ArrayList;
import java.util.List;

public class SafeGuardPlanActivity extends BaseActivity implements SafeGuardDetailView, SafeGuardInputView, CompoundButton.OnCheckedChangeListener {

    @BindView(R.id.tv_titlebar_title)
    TextView msgTitle;

    @BindView(R.id.toggle_notify_enable)
    Switch toggleNotifyEnable;

    @BindView(R.id.scroll_notify_manange)
    ScrollView notifyScrollView;

    @BindView(R.id.notify_mananger_ll)
    LinearLayout notifyLayout;

    @BindView(R.id.safeguard_motion_rl)
    RelativeLayout motionRl;

    @BindView(R.id.safeguard_sound_rl)
    RelativeLayout soundRl;

    @BindView(R.id.toggle_body_warn)
    Switch toggleBodyWarn;

    @BindView(R.id.toggle_cry_warn)
    Switch toggleCryWarn;

    @BindView(R.id.toggle_face_recognize)
    Switch toggleFaceRecognize;

    @BindView(R.id.toggle_stanger_face)
    Switch toggleStangerFace;

    @BindView(R.id.toggle_log_in)
    Switch toggleLogIn;

    @BindView(R.id.toggle_log_off)
    Switch toggleLogOff;

    @BindView(R.id.img_allday_select)
    ImageView imgAlldaySelected;

    @BindView(R.id.img_custom_select)
    ImageView imgCustomSelected;

    @BindView(R.id.safeguard_motion_tv)
    TextView tvMotion;

    @BindView(R.id.safeguard_sound_tv)
    TextView tvSound;

    @BindView(R.id.velravik_setting_sd_manage_list_lv)
    ListView alarmPlanLv;

    @BindView(R.id.add_safeguard_time_sustom)
    TextView imgAddPlan;

    /**
     * Created in initPlanList with this activity as its callback target.
     */
    private SafeGuardPlanSync devicePlanPresenter;

    private PushDurationView safeGuardPresenter;

    /**
     * Stays 1 when the intent has no "channle" extra, and is forwarded to the level and plan
     * screens.
     */
    int channel = 1;

    String deviceId;

    /**
     * The settings object fetched from GuardPlanCache in showPlanResult and edited in place; it is
     * null until then, which applySafeGuardMode and isDetailChanged check for.
     */
    DeviceGuardSettings safeGuardDetail;

    /**
     * Custom plans only, with plan number 1 removed; this is the adapter's backing list, and
     * onClickAddPlan caps it at five.
     */
    List<GuardPlan> planList = new ArrayList<>();

    /**
     * Rebuilt by applySafeGuardMode: the generated all-day plan, followed by planList in custom
     * mode only.
     */
    List<GuardPlan> allPlans = new ArrayList<>();

    SafeguardPlanAdapter planAdapter;

    /**
     * Snapshot made with copy() when the settings load, and the baseline that isDetailChanged
     * compares against.
     */
    private DeviceGuardSettings originDetail;

    private Device device;

    /**
     * Before showPlanResult has run, safeGuardDetail is still null and nothing counts as changed.
     */
    private boolean isDetailChanged() {
        if (safeGuardDetail == null) return false;
        Log.e("SAFEGUARD","!safeGuardDetail.equals(originDetail) :"+!safeGuardDetail.equals(originDetail) );
        // A true result makes onClickBack show the discard dialog instead of finishing.
        return !safeGuardDetail.equals(originDetail);
    }


    /**
     * Loading uses the Device found by readIntentExtras, so that must run first. The adapter
     * shares planList, so later changes to the list only need notifyDataSetChanged.
     */
    private void initPlanList() {

        devicePlanPresenter = new SafeGuardPlanSync(this);
        devicePlanPresenter.loadPlan(1,device);


        safeGuardPresenter = new PushDurationPresenter(this);

        planAdapter = new SafeguardPlanAdapter(planList, this);

        alarmPlanLv.setOnItemClickListener(new PlanItemClickListener(this));
        planAdapter.setDeleteListener(new PlanDeleteListener(this));
        planAdapter.setToggleListener(new PlanStatusListener(this));
    }

    /**
     * All seven switches report to onCheckedChanged, though only the notify-enable switch changes
     * anything there.
     */
    private void bindToggleListeners() {
        toggleNotifyEnable.setOnCheckedChangeListener(this);
        toggleBodyWarn.setOnCheckedChangeListener(this);
        toggleCryWarn.setOnCheckedChangeListener(this);
        toggleFaceRecognize.setOnCheckedChangeListener(this);
        toggleStangerFace.setOnCheckedChangeListener(this);
        toggleLogIn.setOnCheckedChangeListener(this);
        toggleLogOff.setOnCheckedChangeListener(this);
    }

    /**
     * The keys must match the ones that start writes into the intent.
     */
    private void readIntentExtras() {
        channel = getIntent().getIntExtra("channle", 1);
        deviceId = getIntent().getStringExtra("deviceId");
        device = DeviceCache.getInstance().getDevice(deviceId);
    }


    /**
     * Flips the two selection dots, and hides the add button and plan list in all-day mode. It
     * then rebuilds allPlans from scratch and writes it back, but only when the settings have
     * already loaded.
     */
    private void applySafeGuardMode(boolean isAllDayMode) {
        imgAlldaySelected.setImageResource(isAllDayMode ? R.drawable.dot_choose : R.drawable.dot_not_choose);
        imgCustomSelected.setImageResource(isAllDayMode ? R.drawable.dot_not_choose : R.drawable.dot_choose);
        imgAddPlan.setVisibility(isAllDayMode ? View.GONE : View.VISIBLE);
        alarmPlanLv.setVisibility(isAllDayMode ? View.GONE : View.VISIBLE);
        GuardPlan allDayPlan = new GuardPlan();
        ArrayList<Weekday> days = new ArrayList<Weekday>();
        allDayPlan.setPlan_num(1);
        // Weekday.getWeekday is called with 1 to 7, so the week holds seven entries, matching
        // week_count 7.
        for (int i = 1; i < 8; i++) {
            days.add(Weekday.getWeekday(i));
        }
        allDayPlan.setWeek(days);
        allDayPlan.setWeek_count(7);
        allDayPlan.setStart_time("00:00:00");
        allDayPlan.setEnd_time("24:00:00");
        List<GuardPlan> plans = new ArrayList<>();
        if (isAllDayMode) {
            // Only all-day mode forces the guard status to OPEN; custom mode leaves it as it was.
            if (safeGuardDetail != null) safeGuardDetail.setSafeGuardStatus(GuardStatus.OPEN);
            allDayPlan.setStatus_open(true);
            allPlans.clear();
            allPlans.add(allDayPlan);
        } else {
            // In custom mode the all-day plan stays first in the list but closed, and the custom
            // plans follow it.
            allDayPlan.setStatus_open(false);
            allPlans.clear();
            allPlans.add(allDayPlan);
            allPlans.addAll(planList);
        }
        if (safeGuardDetail != null) {
            safeGuardDetail.setGuardPlen(allPlans);
        }
    }

    /**
     * Routes results by request code: 92 from AlarmPlanActivity, 93 from MotionLevelActivity and
     * 94 from SoundLevelActivity. Cancelled results and results without data are ignored.
     */
    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        if (resultCode == Activity.RESULT_OK && data != null) {
            if (requestCode == 92) {
                // The custom plans are taken out before planList changes and put back afterwards,
                // so the all-day plan stays at the head and the edited plans follow it.
                allPlans.removeAll(planList);
                Serializable plan = data.getSerializableExtra(AlarmPlanActivity.KEY_RECORD_PLAN);
                // This is the position that was sent to AlarmPlanActivity. If it equals
                // planList.size(), the plan is appended; otherwise it replaces that index. For
                // example, with three plans onClickAddPlan passes 3, so the result becomes the
                // fourth plan.
                int listPosition = data.getIntExtra(AlarmPlanActivity.KEY_LIST_POSITION, 1);
                if (plan != null) {
                    if (plan instanceof GuardPlan) {

                        if (listPosition == planList.size()) {//新增
                            planList.add((GuardPlan) plan);
                        } else {//修改
                            planList.set(listPosition, (GuardPlan) plan);
                        }
                        allPlans.addAll(planList);
                        safeGuardDetail.setGuardPlen(allPlans);
                        planAdapter.notifyDataSetChanged();
                    }
                }
            }
            if (requestCode == 94) {
                Serializable soundLevel = data.getSerializableExtra(SoundLevelActivity.SOUND_LEVEL_EXTRA);
                if (soundLevel != null)
                    if (soundLevel instanceof AlarmLevel) {
                        // Same remove-then-re-add as for plans, so allPlans ends with the current
                        // custom plans when it held them before.
                        boolean hadCustomPlans = allPlans.removeAll(planList);
                        safeGuardDetail.setSoundLevel((AlarmLevel) soundLevel);
                        tvSound.setText(levelText(safeGuardDetail.getSoundLevel()));
                        if (hadCustomPlans) allPlans.addAll(planList);
                        safeGuardDetail.setGuardPlen(allPlans);
                        planAdapter.notifyDataSetChanged();
                    }

            }
            if (requestCode == 93) {
                Serializable motionLevel = data.getSerializableExtra(MotionLevelActivity.KEY_MOTION_LEVEL);
                if (motionLevel != null)
                    if (motionLevel instanceof AlarmLevel) {
                        // hadCustomPlans is true only if allPlans held some of planList, so in
                        // all-day mode the custom plans are not added back.
                        boolean hadCustomPlans = allPlans.removeAll(planList);
                        safeGuardDetail.setMotionLevel((AlarmLevel) motionLevel);
                        tvMotion.setText(levelText(safeGuardDetail.getMotionLevel()));
                        if (hadCustomPlans) allPlans.addAll(planList);
                        safeGuardDetail.setGuardPlen(allPlans);
                        planAdapter.notifyDataSetChanged();
                    }
            }
        }

    }

    /**
     * Shows or hides the notification settings block as the notify-enable switch changes; the
     * other switches reach this method but match no case.
     */
    @Override
    public void onCheckedChanged(CompoundButton buttonView, boolean isChecked) {
        switch (buttonView.getId()) {
            case R.id.toggle_notify_enable:
                if (isChecked) {
                    notifyLayout.setVisibility(View.VISIBLE);
                } else {
                    notifyLayout.setVisibility(View.GONE);
                }

                break;

        }

    }

    /**
     * Allows at most five custom plans. A new plan gets position planList.size(), which
     * onActivityResult treats as an append; with two plans the call passes 2 and 4. The result
     * returns under request code 92.
     */
    @OnClick({R.id.add_safeguard_time_sustom})
    void onClickAddPlan() {
        if (planList.size() >= 5) {
            ToastUtil.showShortResource(getApplicationContext(), R.string.add_most_plan_tip);
        } else {

            AlarmPlanActivity.start(this, deviceId, null, planList.size(), planList.size() + 2, channel, 92);
        }
    }

    /**
     * Each mode switch rebuilds allPlans, so going back to custom restores the closed all-day plan
     * plus the unchanged planList.
     */
    @OnClick({R.id.safeguard_time_allday_rl})
    void onClickAllDay() {
        applySafeGuardMode(true);
    }

    /**
     * Finishes at once when nothing differs from the snapshot; otherwise the dialog's listener,
     * which gets this activity, handles the reply.
     */
    @OnClick({R.id.img_titlebar_left})
    void onClickBack() {
        if (isDetailChanged()) {
            new VelravikInfoDialog(this)
                    .setTitleVisible(false)
                    .setMessageText(R.string.abandon_all_changes)
                    .setListener(new PlanDialogListener(this))
                    .show();
        } else {
            finish();
        }
    }

    @OnClick({R.id.safeguard_time_custom_rl})
    void onClickCustom() {
        applySafeGuardMode(false);
    }

    @OnClick({R.id.safeguard_motion_rl})
    void onClickMotion() {
        // Request code 93 routes the chosen level to the motion branch of onActivityResult.
        MotionLevelActivity.start(this, deviceId, channel, 93);
    }

    @OnClick({R.id.safeguard_sound_rl})
    void onClickSound() {
        // Request code 94 routes the chosen level to the sound branch of onActivityResult.
        SoundLevelActivity.start(this, deviceId, channel, 94);
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_safe_guar_plan);
        // Views must be bound before the title, the plan loading or the listeners touch them, and
        // readIntentExtras must run before initPlanList because loading needs the device.
        ButterKnife.bind(this);
        msgTitle.setText(R.string.notify_manange);
        readIntentExtras();
        initPlanList();
        bindToggleListeners();
    }


    /**
     * Writes the same "channle" and "deviceId" keys that readIntentExtras reads; the screen is
     * started without waiting for a result.
     */
    public static void start(Context context, String deviceId, int channel) {
        Intent intent = new Intent();
        intent.putExtra("channle", channel);
        intent.putExtra("deviceId", deviceId);
        intent.setClass(context, SafeGuardPlanActivity.class);
        context.startActivity(intent);
    }


    /**
     * Compares with ==, so any value other than High, Medium or Low, null included, shows the
     * "close" text.
     */
    private String levelText(AlarmLevel alarmLevel) {
        if (alarmLevel == AlarmLevel.High) {
            return getString(R.string.alarm_level_high);
        }
        if (alarmLevel == AlarmLevel.Medium) {
            return getString(R.string.alarm_level_medium);
        }
        if (alarmLevel == AlarmLevel.Low) {
            return getString(R.string.alarm_level_low);
        }
        return getString(R.string.alarm_level_close);
    }


    /**
     * Ignores the detail argument and reads the settings from GuardPlanCache by deviceId.
     */
    @Override
    public void showPlanResult(DeviceGuardSettings detail) {
        safeGuardDetail = GuardPlanCache.getInstance().getPlan(deviceId);
        // Must be taken before any edits, since isDetailChanged treats this copy as the unchanged
        // state.
        originDetail = safeGuardDetail.copy();
        planList.addAll(safeGuardDetail.getGuardPlen());
        // plan number 1 is the all-day plan, kept out of the custom list
        for (int j = 0; j < planList.size(); j++) {
            if (planList.get(j).getPlan_num() == 1) {
                planList.remove(j);
            }
        }
        planAdapter.notifyDataSetChanged();
        // Both branches rebuild allPlans and write it into safeGuardDetail, so plan 1 always ends
        // up first in the stored list.
        if (SafeGuardUtils.isAllDayPlan(safeGuardDetail)) {
            applySafeGuardMode(true);
        } else {
            applySafeGuardMode(false);
        }
        // Attached only now, after planList has been filled.
        alarmPlanLv.setAdapter(planAdapter);
        planAdapter.setMode(Attributes.Mode.Single);
        tvMotion.setText(levelText(safeGuardDetail.getMotionLevel()));
        tvSound.setText(levelText(safeGuardDetail.getSoundLevel()));
    }

    @Override
    public void showPlanList(GuardStatus status) {
        // Shows the success toast and closes the screen.
        ToastUtil.showShortResource(getApplicationContext(), R.string.set_success);
        finish();
    }

    @Override
    public void showStartTime(String startTime) {

    }

    @Override
    public void showEndTime(String endTime) {

    }

    /**
     * This callback and the one below are empty, so load and save errors leave the screen as it is
     * without a message.
     */
    @Override
    public void onGetPlanError(String message) {

    }

    @Override
    public void onSetPlanError(String message) {

    }

    /**
     * These time-picker callbacks are empty and have no effect on this screen.
     */
    @Override
    public void setSelectedHour(int hour) {

    }

    @Override
    public void setSelectedMinute(int minute) {

    }
}
