/*
 * Edits cruise plan number 1 of a device. onCreate binds the views, takes the device id from the
 * intent, creates a repository with this activity as its view and fetches the plan, while the four
 * setting rows show a loading state. The repository answers through showCruisePlan or
 * showPlanLoadFailed, which fill the shared time, interval and repeatOnce fields and the week
 * array kept inside cruisePlan. Row clicks open pickers whose listeners are built on this
 * activity, and the setters below update fields and row text. onClickEnsure builds cruisePlan from
 * those fields and saves it, and finish always returns RESULT_OK with the repeat choice and
 * whether saving succeeded.
 */
package com.garviza.video.plugin.setting.cruise;

import android.annotation.SuppressLint;
import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.Nullable;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.garviza.video.plugin.R;
import com.garviza.video.plugin.c314.setting.cruise.view.CruisePlanView;
import com.garviza.video.plugin.c314.setting.cruise.model.CruisePlanList;
import com.garviza.video.plugin.c314.setting.cruise.presenter.CruisePlanRepository;
import com.garviza.video.plugin.c314.setting.cruise.presenter.CruisePlanRepositoryImpl;
import com.garviza.video.plugin.setting.cruise.widget.CruiseGapDialog;
import com.garviza.video.plugin.setting.cruise.widget.RepeatPickerDialog;
import com.garviza.video.plugin.c314.setting.sd_manage.plan.RepeatCustomDialog;
import com.garviza.video.plugin.c314.setting.timespan.TimeSpanDialog;
import com.garviza.video.plugin.setting.widget.NormalSettingItem;
import com.velravik.sdk.device.bean.CruisePlan;
import com.velravik.sdk.device.constant.Weekday;
import com.velravik.sdk.platform.cache.DeviceCache;
import com.velravik.sdk.platform.entity.device.Device;
import com.velravik.sdk.utils.LogUtil;
import com.velravik.sdk.utils.device.DeviceHelper;
import com.zendanor.video.base.context.BaseActivity;
import com.zendanor.video.dialog.CommonDialog;
import com.zendanor.video.settings.repeat.model.RepeatBean;
import com.zendanor.video.util.ToastUtil;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

public class CruisePlanActivity extends BaseActivity implements CruisePlanView {

    @BindView(R.id.img_title_right)
    ImageView imgEnsure;
    @BindView(R.id.img_titlebar_left)
    ImageView imgClose;
    @BindView(R.id.tv_titlebar_title)
    TextView tvTitle;
    @BindView(R.id.setting_cruise_plan_repeat_item)
    NormalSettingItem repeatItem;
    @BindView(R.id.setting_cruise_plan_start_time_item)
    NormalSettingItem startTimeItem;
    @BindView(R.id.setting_cruise_plan_end_time_item)
    NormalSettingItem endTimeItem;
    @BindView(R.id.setting_cruise_plan_interval_item)
    NormalSettingItem intervalItem;

    /**
     * Holds the last repeat applied through applyRepeat. It stays null until then, and finish
     * returns it as it is under REPEAT_BEAN_KEY.
     */
    @Nullable
    private RepeatBean repeatBean;
    /**
     * The plan window as hour and minute, starting at 00:00. These values are written as
     * "HH:mm:00" when saved.
     */
    private int startHour = 0;
    private int startMinute = 0;
    private int endHour = 0;
    private int endMinute = 0;

    String deviceId;
    /**
     * Treated as seconds: showCruisePlan splits it with 3600 and 60. A value of 0 lets
     * onClickEnsure decide has_cruise_interval from the week array.
     */
    int cruiseInterval = 0;//间隔时间
    /**
     * The hour and minute split last taken from cruiseInterval, used to preset the gap picker.
     */
    int intervalHour = 0;
    int intervalMinute = 0;
    /**
     * Built from the class name, so the result key is tied to this class.
     */
    public static final String REPEAT_BEAN_KEY = CruisePlanActivity.class.getName() + ".KEY_REPEAT_BEAN";

    private View.OnClickListener clickListener;
    /**
     * Set when the cached device passes DeviceHelper.isHQ1_HQ5Device, and handed to the gap
     * picker.
     */
    private boolean isHqDevice;

    /**
     * hasChanges decides whether back asks before closing. planSaved goes into the result.
     * repeatOnce stays true until a repeat is applied or a stored plan is loaded, and it blocks
     * the interval picker meanwhile.
     */
    private boolean hasChanges = false;
    private boolean planSaved = false;
    private boolean repeatOnce = true;

    private boolean hasChanges() {
        return hasChanges;
    }

    @Nullable
    private TimeSpanDialog timeSpanDialog;

    public static final String PLAN_SUCCESS_EXTRA = "SET_PLAN_IS_SUCCESS";
    /**
     * Working copy that collects times, week and interval before saving. It is created in
     * initData, so every setter that writes to it needs initData to have run.
     */
    private CruisePlan cruisePlan;

    /**
     * Created in initData with this activity as its view, and results come back through the
     * CruisePlanView callbacks.
     */
    CruisePlanRepository presenter;

    /**
     * Marks unsaved edits and turns the dimmed, unclickable ensure button into an active one, so
     * onClickBack then asks before closing.
     */
    final void enableSave() {
        hasChanges = true;
        imgEnsure.setAlpha(1.0f);
        imgEnsure.setClickable(true);
    }

    /**
     * Converts weekdays into the seven-slot 0/1 array: slot 0 holds Weekday.getWeekday(7), and
     * slots 1 to 6 hold getWeekday(1) to getWeekday(6). Example: getWeekday(7) and getWeekday(2)
     * selected give [1,0,1,0,0,0,0], and an empty list gives all zeros.
     */
    private int[] toWeekArray(List<Weekday> selectedWeekdays) {
        int[] weeks = new int[7];
        for (int i = 0; i < weeks.length; i++) {
            if (i == 0) {
                weeks[i] = selectedWeekdays.contains(Weekday.getWeekday(7)) ? 1 : 0;
            } else {
                weeks[i] = selectedWeekdays.contains(Weekday.getWeekday(i)) ? 1 : 0;
            }
        }
        return weeks;
    }

    /**
     * Sets up the title bar and the rows, showing the ensure button at half alpha and not
     * clickable until enableSave. It must run after ButterKnife.bind because it uses the bound
     * views.
     */
    public void showDeleteNotice() {
        imgEnsure.setVisibility(View.VISIBLE);
        imgEnsure.setAlpha(0.5f);
        imgEnsure.setClickable(false);
        imgEnsure.setImageResource(R.drawable.public_selected_ok);
        tvTitle.setText(R.string.cruise_invailde_time_title);
        imgClose.setImageResource(R.drawable.icon_close);
        // One listener instance serves the reload action of all four rows.
        clickListener = new CruisePlanClickListener(this);
        repeatItem.setOnReloadClickListener(clickListener);
        intervalItem.setOnReloadClickListener(clickListener);
        startTimeItem.setOnReloadClickListener(clickListener);
        endTimeItem.setOnReloadClickListener(clickListener);
    }

    /**
     * Reads the launch extras and prepares cruisePlan and presenter. onCreate calls it before
     * fetchCruisePlan, which needs deviceId and presenter.
     */
    public void initData() {
        Intent intent = getIntent();
        if (null == intent) {
            finish();
            return;
        }
        String mDeviceId = intent.getStringExtra("device_id");
        // start() does not put this extra, so launches through it read the default 0.
        cruiseInterval = intent.getIntExtra("cruise_interval_time", 0);
        if (TextUtils.isEmpty(mDeviceId)) {
            finish();
        }
        deviceId = mDeviceId;
        // Kept when already present, so an existing plan object is reused.
        if (cruisePlan == null) {
            cruisePlan = new CruisePlan();
        }
        cruisePlan.setCruise_interval(cruiseInterval);
        Device mDevice = DeviceCache.getInstance().getDevice(deviceId);
        // If DeviceCache has no device for the id, isHqDevice stays false.
        if (mDevice != null && DeviceHelper.isHQ1_HQ5Device(mDevice)) {
            isHqDevice = true;
        }
        presenter = new CruisePlanRepositoryImpl(this);
    }

    /**
     * Chooses the row state from the error text. A message containing "3001", and any message not
     * recognised, mark the rows failed and show a toast. "length=0" is taken as no stored plan and
     * marks the rows loaded without a toast. All three paths keep repeatOnce true, so the interval
     * row stays blocked.
     */
    @Override
    public void showPlanLoadFailed(String errorMsg) {
        LogUtil.e(CruisePlanActivity.class.getSimpleName(), errorMsg);
        // Clears the repeat text because no plan was read.
        repeatItem.setStatusText("");
        if (errorMsg.contains("3001")) {
            isLightColor(2);
            repeatOnce = true;
            ToastUtil.showShortMessage(this, getResources().getString(R.string.net_time_out_failed));
        } else if (errorMsg.contains("length=0")) {
            isLightColor(1);
            repeatOnce = true;
            LogUtil.e(CruisePlanActivity.class.getSimpleName(), "no cruise plan");
        } else {
            isLightColor(2);
            repeatOnce = true;
            ToastUtil.showShortMessage(this, getResources().getString(R.string.get_cruise_config_failed));
        }
    }


    @Override
    public void onSetPlanFailed(String errorMsg) {
        ToastUtil.showShortMessage(this, getResources().getString(R.string.set_cruise_config_failed));
        LogUtil.e(CruisePlanActivity.class.getSimpleName(), errorMsg);
    }

    @Override
    public void onSetPlanSuccess() {
        // Set before finish so the result carries true.
        planSaved = true;
        finish();
    }

    /**
     * Every close that goes through finish returns RESULT_OK, so callers tell a save from a plain
     * close by PLAN_SUCCESS_EXTRA.
     */
    @Override
    public void finish() {
        Intent intent = new Intent();
        intent.putExtra(REPEAT_BEAN_KEY, repeatBean);
        intent.putExtra(PLAN_SUCCESS_EXTRA, planSaved);
        setResult(RESULT_OK, intent);
        super.finish();
    }

    /**
     * Routes the system back key through the same unsaved-changes check as the close icon.
     */
    @Override
    public void onBackPressed() {
        onClickBack();
    }

    @OnClick(R.id.img_titlebar_left)
    void onClickBack() {
        if (!hasChanges()) {
            finish();
        } else {
            // What save and abandon do is decided by DialogButtonListener, which receives this
            // activity.
            CommonDialog.create(this)
                    .setOkText(R.string.save)
                    .setCancelText(R.string.abandon)
                    .setTitleRes(R.string.setting_save_unsaved_changes)
                    .setListener(new DialogButtonListener(this))
                    .show();
        }
    }

    @OnClick(R.id.setting_cruise_plan_end_time_item)
    void onClickEndTime() {
        if (null != timeSpanDialog) {
            timeSpanDialog.dismiss();
        }
        // Presets the picker to the current end time and uses TimeSpanSelectListener, while the
        // start row uses a different listener.
        timeSpanDialog = TimeSpanDialog.create(this).setTitle(R.string.end_time).setTime(endHour, endMinute).setListener(new TimeSpanSelectListener(this));
        timeSpanDialog.show();
    }

    /**
     * Saves from the fields as they stand. Example: start 8:05 and end 22:30 give "08:05:00" and
     * "22:30:00".
     */
    @OnClick(R.id.img_title_right)
    @SuppressLint("DefaultLocale")
    void onClickEnsure() {
        if (null == cruisePlan) {
            ToastUtil.showShortResource(this, R.string.not_valid_params);
            return;
        }
        // A week never loaded or picked defaults to the once pattern from RepeatBean.once().
        if (cruisePlan.getWeek() == null) {
            List<Weekday> weekdayList = RepeatBean.once().getWeek();
            cruisePlan.setWeek(toWeekArray(weekdayList));
        }
        cruisePlan.setStart_time(String.format("%02d:%02d:00", startHour, startMinute));
        cruisePlan.setEnd_time(String.format("%02d:%02d:00", endHour, endMinute));
        // With 0 and an all-zero week, has_cruise_interval is sent false. With 0 and any selected
        // day, it is sent true with interval 0. A non-zero value is sent as true with that value.
        // isNoWeekday is never given null here because the week is filled above.
        if (cruiseInterval == 0) {
            if (isNoWeekday(cruisePlan.getWeek())) {
                cruisePlan.setHas_cruise_interval(false);
            } else {
                cruisePlan.setHas_cruise_interval(true);
                cruisePlan.setCruise_interval(0);
            }
        } else {
            cruisePlan.setHas_cruise_interval(true);
            cruisePlan.setCruise_interval(cruiseInterval);
        }
        // The plan number and the save slot are both fixed at 1, matching the fetch in onCreate.
        cruisePlan.setPlan_no(1);
        presenter.saveCruisePlan(deviceId, 1, cruisePlan);
    }


    /**
     * Rebuilds a RepeatBean from cruisePlan's week array with the same slot mapping as toWeekdays,
     * so the picker opens on the current days. Without a week it passes null.
     */
    @OnClick(R.id.setting_cruise_plan_repeat_item)
    void onClickRepeat() {
        RepeatBean mRepeat = null;
        if (null != cruisePlan && cruisePlan.getWeek() != null) {
            int[] old = cruisePlan.getWeek();
            LogUtil.d("onGetCurrentBean", "onGetCurrentSelectedBean: repeatBean.weekDays() =" + Arrays.toString(old));
            List<Weekday> days = new ArrayList<>();
            for (int i = 0; i < old.length; i++) {
                if (i == 0) {
                    if (old[i] == 1) {
                        days.add(Weekday.getWeekday(7));
                    }
                } else {
                    if (old[i] == 1)
                        days.add(Weekday.getWeekday(i));
                }
            }
            mRepeat = new RepeatBean(days);
        }
        RepeatPickerDialog repeatPickerDialog = RepeatPickerDialog.create(this, "");
        repeatPickerDialog.setRepeatBean(mRepeat);
        repeatPickerDialog.setListener(new RepeatPickListener(this)).show();
    }


    /**
     * Works like onClickEndTime but is preset to the start time and uses TimeSpanAccessListener.
     */
    @OnClick(R.id.setting_cruise_plan_start_time_item)
    void onClickStartTime() {
        if (null != timeSpanDialog) {
            timeSpanDialog.dismiss();
        }
        timeSpanDialog = TimeSpanDialog.create(this).setTitle(R.string.start_time).setTime(startHour, startMinute).setListener(new TimeSpanAccessListener(this));
        timeSpanDialog.show();
    }


    /**
     * Order matters: binding comes before showDeleteNotice uses the views, and initData comes
     * before the fetch that needs presenter and deviceId. The rows stay loading until a callback
     * replaces their state.
     */
    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_cruise_plan);
        ButterKnife.bind(this);
        showDeleteNotice();
        initData();
        isLightColor(0);
        presenter.fetchCruisePlan(deviceId, 1);
    }


    /**
     * Opens the gap picker only for a repeating plan. While repeatOnce is true it asks for a
     * repeat first. With a null cruisePlan or a once week it shows the no-gap message instead.
     */
    @OnClick(R.id.setting_cruise_plan_interval_item)
    void selectedCruiseGap() {
        if (repeatOnce || null == cruisePlan || Weekday.isOnce(toWeekdays(cruisePlan.getWeek()))) {
            if (repeatOnce) ToastUtil.showShortMessage(this, getResources().getString(R.string.please_select_repeat));
            else
                ToastUtil.showShortMessage(this,
                        getResources().getString(R.string.no_gap_time_when_once));
            return;
        }
        CruiseGapDialog cruiseGapDialog = CruiseGapDialog.create(this,
                getResources().getString(R.string.cruise_gap), isHqDevice);
        // Presets the picker to the split last loaded, because applyRepeat does not reset
        // intervalHour or intervalMinute.
        cruiseGapDialog.setInterval(intervalHour, intervalMinute);
        cruiseGapDialog.setListener(new IntervalPickListener(this));
        cruiseGapDialog.show();
    }

    /**
     * Status 0 means loading, 1 means loaded and any other value means failed, applied to all four
     * rows at once.
     */
    public void isLightColor(int status) {
        if (status == 0) {
            startTimeItem.setState(NormalSettingItem.State.LOADING);
            endTimeItem.setState(NormalSettingItem.State.LOADING);
            repeatItem.setState(NormalSettingItem.State.LOADING);
            intervalItem.setState(NormalSettingItem.State.LOADING);
        } else if (status == 1) {
            startTimeItem.setState(NormalSettingItem.State.LOADED);
            endTimeItem.setState(NormalSettingItem.State.LOADED);
            repeatItem.setState(NormalSettingItem.State.LOADED);
            intervalItem.setState(NormalSettingItem.State.LOADED);
        } else {
            startTimeItem.setState(NormalSettingItem.State.FAILED);
            endTimeItem.setState(NormalSettingItem.State.FAILED);
            repeatItem.setState(NormalSettingItem.State.FAILED);
            intervalItem.setState(NormalSettingItem.State.FAILED);
        }
    }

    /**
     * Launches for a result with only the device id, and the result comes back through finish.
     */
    public static void start(Activity activity, int requestCode, String deviceId) {
        Intent intent = new Intent(activity, CruisePlanActivity.class);
        intent.putExtra("device_id", deviceId);
        activity.startActivityForResult(intent, requestCode);
    }


    /**
     * Opens the custom weekday picker preset to mRepeat, and its listener receives this activity.
     */
    void showWeekPicker(RepeatBean mRepeat) {
        RepeatCustomDialog repeatPickDialog = RepeatCustomDialog.create(this, "");
        repeatPickDialog.setRepeat(mRepeat);
        repeatPickDialog.setListener(new RepeatSelectListener(this)).show();
    }

    /**
     * Stores the start and shows it as "HH:mm". Example: (7, 5) shows "07:05" and stores
     * "07:05:00".
     */
    @SuppressLint("DefaultLocale")
    void setStartTime(int hour, int minute) {
        startHour = hour;
        startMinute = minute;
        startTimeItem.setStatusText(String.format("%02d:%02d", hour, startMinute));
        cruisePlan.setStart_time(String.format("%02d:%02d:00", startHour, startMinute));
    }

    /**
     * An end earlier than the start, in minutes of the day, gets the morrow prefix because the
     * window crosses midnight. Example: start 22:00 (1320) and end 06:30 (390) show morrow 06:30,
     * and equal times get no prefix. It reads startHour, so showCruisePlan sets the start first.
     */
    @SuppressLint("DefaultLocale")
    final void setEndTime(int hour, int minute) {
        this.endHour = hour;
        this.endMinute = minute;
        if ((startHour * 60 + startMinute) > (endHour * 60 + endMinute)) {
            endTimeItem.setStatusText(getString(R.string.morrow) + " " + String.format("%02d:%02d", hour, endMinute));
        } else {
            endTimeItem.setStatusText(String.format("%02d:%02d", hour, endMinute));
        }
        cruisePlan.setEnd_time(String.format("%02d:%02d:00", endHour, endMinute));
    }

    /**
     * Clears repeatOnce so the interval row opens, keeps the bean for the result and stores the
     * week array. A once pattern clears the interval text and sets cruiseInterval to 0, so the
     * save then decides has_cruise_interval by the week alone.
     */
    void applyRepeat(RepeatBean mRepeat) {
        repeatOnce = false;
        repeatBean = mRepeat;
        String statusText = mRepeat.getRepeatString();
        repeatItem.setStatusText(statusText);
        List<Weekday> selectedWeekDays = mRepeat.getWeek();
        cruisePlan.setWeek(toWeekArray(selectedWeekDays));
        if (Weekday.isOnce(toWeekdays(cruisePlan.getWeek()))) {
            intervalItem.setStatusText("");
            cruiseInterval = 0;
        }
    }

    /**
     * Returns true only for a non-null array with no 1 in it. An empty array gives true and null
     * gives false.
     */
    private boolean isNoWeekday(int[] array) {
        if (array != null) {
            for (int i : array) {
                if (i == 1) {
                    return false;
                }
            }
            return true;
        }
        return false;
    }

    /**
     * Reads only the first plan of the list. Times are split on ':', so "08:30:00" gives 8 and 30,
     * and fewer than two parts leave that time unchanged.
     */
    @Override
    public void showCruisePlan(CruisePlanList cruisePlanList) {
        isLightColor(1);
        CruisePlan[] cruisePlans = cruisePlanList.getPlans();
        if (cruisePlans.length > 0) {
            repeatOnce = false;
            String startTimeText = cruisePlans[0].getStart_time();
            String[] timesStart = startTimeText.split(":");
            if (timesStart.length >= 2) {
                setStartTime(Integer.parseInt(timesStart[0]), Integer.parseInt(timesStart[1]));

            }
            String endTimeText = cruisePlans[0].getEnd_time();
            String[] timesEnd = endTimeText.split(":");
            if (timesEnd.length >= 2) {
                setEndTime(Integer.parseInt(timesEnd[0]), Integer.parseInt(timesEnd[1]));
            }
            int[] week = cruisePlans[0].getWeek();
            String statusTxtWeek = RepeatBean.getRepeatString(this, toWeekdays(week));
            repeatItem.setStatusText(statusTxtWeek);
            cruisePlan.setWeek(week);
            cruiseInterval = cruisePlans[0].getCruise_interval();
            // Example: 5400 gives 1 hour 30 minutes and the text "1"+hour_gap+"30"+minute_gap,
            // while 900 gives 0 hours and "15"+minute_gap. Leftover seconds are dropped.
            int hours = cruiseInterval / 3600;
            int minutes = (cruiseInterval % 3600) / 60;
            cruisePlan.setCruise_interval(cruiseInterval);
            String intervalStatusTxt;
            if (hours == 0) {
                intervalStatusTxt = minutes + getResources().getString(R.string.minute_gap);
            } else {
                intervalStatusTxt = hours + getResources().getString(R.string.hour_gap) +
                        minutes + getResources().getString(R.string.minute_gap);
            }
            intervalHour = hours;
            intervalMinute = minutes;
            intervalItem.setStatusText(intervalStatusTxt);
            // A loaded once plan keeps no interval. The ensure button is activated without setting
            // hasChanges, so back still closes without asking.
            boolean is_once = Weekday.isOnce(toWeekdays(week));
            if (is_once) {
                intervalItem.setStatusText("");
                cruiseInterval = 0;
                imgEnsure.setAlpha(1.0f);
                imgEnsure.setClickable(true);
            }
            LogUtil.e(CruisePlanActivity.class.getSimpleName(), "startHour : " + startHour + " endHour: " + endHour +
                    " weeks : " + statusTxtWeek);

        } else {
            // With no stored plan, both ends default to 00:00 and the week to the once pattern,
            // and repeatOnce stays true until a repeat is chosen.
            setStartTime(0, 0);
            setEndTime(0, 0);
            List<Weekday> list = Weekday.once();
            String statusTxtWeek = RepeatBean.getRepeatString(this, list);
            repeatItem.setStatusText(statusTxtWeek);
            cruisePlan.setWeek(toWeekArray(list));
            //interval
            cruiseInterval = 0;
            intervalHour = 0;
            intervalMinute = 0;
            intervalItem.setStatusText("");
            repeatOnce = true;
            LogUtil.e(CruisePlanActivity.class.getSimpleName(), "startHour : " + startHour + " endHour: " + endHour +
                    " weeks : " + statusTxtWeek);
        }
    }

    /**
     * Reverses toWeekArray: slot 0 maps to getWeekday(7) and slot i to getWeekday(i), and only
     * values equal to 1 count. Example: [0,1,0,0,0,0,1] gives getWeekday(1) and getWeekday(6).
     */
    private List<Weekday> toWeekdays(int[] array) {
        List<Weekday> list = new ArrayList<>();
        for (int i = 0; i < array.length; i++) {
            if (i == 0) {
                if (array[i] == 1) {
                    list.add(Weekday.getWeekday(7));
                }
            } else {
                if (array[i] == 1)
                    list.add(Weekday.getWeekday(i));
            }
        }
        return list;
    }
}
