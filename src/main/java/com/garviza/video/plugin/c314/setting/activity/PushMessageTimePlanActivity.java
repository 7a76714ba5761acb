/*
 * Lets the user choose when one device's push messages are allowed: all day, daylight, night, or a
 * custom span with weekday repeats. onCreate reads the device id, creates a
 * MergedGuardPlanPresenter with this activity as its view and requests the plan; onPlanLoaded
 * keeps it and marks one of four dots. Preset rows change that plan in place and save it with
 * setPlan. The custom row only enables the custom item, whose click opens RepeatTimeSpanActivity;
 * that screen's result is merged into the plan and saved in onActivityResult.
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

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.garviza.video.plugin.R;
import com.garviza.video.plugin.c314.setting.safeguard.plan.MergedPlatformGuardPlan;
import com.garviza.video.plugin.c314.setting.safeguard.presenter.SafeGuardPlanApi;
import com.garviza.video.plugin.c314.setting.safeguard.presenter.MergedGuardPlanPresenter;
import com.garviza.video.plugin.c314.setting.safeguard.presenter.MergedGuardPlanView;
import com.garviza.video.plugin.c314.setting.timespan.RepeatTimeSpan;
import com.garviza.video.plugin.c314.setting.timespan.RepeatTimeSpanActivity;
import com.garviza.video.plugin.setting.widget.NormalSettingItem;
import com.velravik.sdk.utils.LogUtil;
import com.zendanor.video.base.context.BaseActivity;
import com.zendanor.video.util.ToastUtil;

import java.util.ArrayList;
import java.util.List;

public class PushMessageTimePlanActivity extends BaseActivity implements MergedGuardPlanView{
    private static final String TAG = "PushMessageTimePlanActivity";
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
     * PLAN tags every presenter load and save; REPEAT is only matched against the
     * RepeatTimeSpanActivity result.
     */
    private static final int REQUEST_CODE_PLAN = 73;
    private static final int REQUEST_CODE_REPEAT = 74;


    /**
     * Mode values are indices into DotSelector's list, so they must follow the image order in
     * initDotSelector.
     */
    private static final int MODE_ALL_DAY = 0;

    private static final int MODE_DAYLIGHT = 1;

    private static final int MODE_NIGHT = 2;

    private static final int MODE_CUSTOM = 3;

    private SafeGuardPlanApi presenter;
    private DotSelector dotSelector;

    /**
     * Replaced in onCreate by the device_id extra, which is null when that extra is absent; loads
     * and preset saves are then skipped.
     */
    private String deviceId = "DEVICE_ID";
    /**
     * Null until the first onPlanLoaded, so preset clicks do nothing before it; later clicks and
     * repeat results edit this same object.
     */
    private MergedPlatformGuardPlan plan;


    private void initDotSelector(){
        List<ImageView> images = new ArrayList<>();
        images.add((ImageView) findViewById(R.id.house_guard_time_span_all_day_img));
        images.add((ImageView) findViewById(R.id.house_guard_time_span_day_img));
        images.add((ImageView) findViewById(R.id.house_guard_time_span_night_img));
        images.add((ImageView) findViewById(R.id.house_guard_time_span_custom_img));
        Drawable selector = getDrawable(R.drawable.dot_choose);
        Drawable unselector = getDrawable(R.drawable.dot_not_choose);
        dotSelector = new DotSelector(images, selector, unselector);
    }

    public static void start(Context context, String deviceId) {
        Intent intent = new Intent(context, PushMessageTimePlanActivity.class);
        intent.putExtra("device_id", deviceId);
        context.startActivity(intent);
    }

    /**
     * With a null plan the span keeps RepeatTimeSpan's own defaults, so the result is never null.
     */
    private RepeatTimeSpan buildTimeSpan(MergedPlatformGuardPlan plan) {
        RepeatTimeSpan timeSpan = new RepeatTimeSpan();

        if (plan != null) {
            timeSpan.setStartHour(plan.getMergedStartHour());
            timeSpan.setStartMinute(plan.getMergedStartMinute());
            timeSpan.setEndHour(plan.getMergedEndHour());
            timeSpan.setEndMinute(plan.getMergedEndMinute());
            timeSpan.setDaySwitches(plan.getWeekDaySwitches());
        }

        return timeSpan;
    }

    @Override
    public void onLoadError(Throwable throwable) {
        ToastUtil.showShortResource(this, R.string.setting_push_msg_plan_get_fail);
    }

    /**
     * After the success toast the plan is fetched again so onPlanLoaded redraws from what was
     * stored.
     */
    @Override
    public void onAllDayPlanEnabled() {
        ToastUtil.showShortResource(this, R.string.setting_push_msg_plan_set_success);

        if (deviceId != null) {
            presenter.getPlan(REQUEST_CODE_PLAN, deviceId);
        }
    }

    /**
     * The dot and the plan object change before the save returns; onSaveError only shows a toast,
     * so both keep the new choice if saving fails.
     */
    @OnClick(R.id.house_guard_time_span_all_day_ll)
    void clickAllDayPlan(){
        if (plan != null && deviceId != null) {
            dotSelector.select(MODE_ALL_DAY);
            customTimeItem.setAlpha(0.5f);
            customTimeItem.setClickable(false);
            plan.setAllDayPlan();
            presenter.setPlan(REQUEST_CODE_PLAN, deviceId, plan);
        }
    }

    /**
     * Same flow as clickAllDayPlan, with the daylight preset.
     */
    @OnClick(R.id.house_guard_time_span_day_ll)
    void clickDaylightPlan(){
        if (plan != null && deviceId != null) {
            dotSelector.select(MODE_DAYLIGHT);
            customTimeItem.setAlpha(0.5f);
            customTimeItem.setClickable(false);
            plan.setDayLightPlan();
            presenter.setPlan(REQUEST_CODE_PLAN, deviceId, plan);
        }
    }

    /**
     * Same flow as clickAllDayPlan, with the night preset.
     */
    @OnClick(R.id.house_guard_time_span_night_ll)
    void clickNightPlan(){
        if (plan != null && deviceId != null) {
            dotSelector.select(MODE_NIGHT);
            customTimeItem.setAlpha(0.5f);
            customTimeItem.setClickable(false);
            plan.setNightPlan();
            presenter.setPlan(REQUEST_CODE_PLAN, deviceId, plan);
        }
    }

    /**
     * Saves nothing and needs no plan; the plan changes only when a repeat result comes back.
     */
    @OnClick(R.id.house_guard_time_span_custom_ll)
    void clickCustomPlan(){
        dotSelector.select(MODE_CUSTOM);
        customTimeItem.setAlpha(1.0f);
        customTimeItem.setClickable(true);
    }

    @Override
    public void onSaveError(Throwable throwable) {
        ToastUtil.showShortResource(this, R.string.setting_push_msg_plan_set_fail);
    }

    /**
     * Only an OK repeat result is applied, and applyRepeatSpan ignores a null span extra. Any
     * other result redraws from the held plan, which puts the dot back on the saved mode if the
     * custom row was tapped and the editor then cancelled.
     */
    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        if (requestCode == REQUEST_CODE_REPEAT && resultCode == RESULT_OK) {
            RepeatTimeSpan repeatTimeSpan = (RepeatTimeSpan) data.getSerializableExtra(
                    "KEY_REPEAT_TIME_SPAN_BEAN");

            applyRepeatSpan(plan, repeatTimeSpan);
        } else if (plan != null) {
            // 如果前一页操作不是成功就按当前计划刷新显示
            onPlanLoaded(plan);
        }
    }

    @OnClick(R.id.img_titlebar_left)
    void onClickBack() {
        onBackPressed();
    }

    @OnClick(R.id.house_guard_time_span_custom_item)
    void onClickCustomRepeat() {
        // Prefilled from the current plan, or with defaults if none has loaded.
        RepeatTimeSpan repeatTimeSpan = buildTimeSpan(plan);

        RepeatTimeSpanActivity.startForResult(this, REQUEST_CODE_REPEAT, repeatTimeSpan);
    }


    /**
     * The custom item starts dimmed and unclickable until the loaded plan or a custom click
     * enables it; the dot selector is built before the plan request so it exists when onPlanLoaded
     * runs.
     */
    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_setting2_push_message_time_plan);
        ButterKnife.bind(this);

        customTimeItem.setAlpha(0.5f);
        customTimeItem.setClickable(false);
        title.setText(R.string.push_msg_time);
        deviceId = getIntent().getStringExtra("device_id");
        presenter = new MergedGuardPlanPresenter(this);

        initDotSelector();
        if (deviceId != null) {
            presenter.getPlan(REQUEST_CODE_PLAN, deviceId);
        }
    }

    @Override
    protected void onResume() {
        super.onResume();
    }

    @SuppressLint("DefaultLocale")
    private void applyRepeatSpan(MergedPlatformGuardPlan plan, RepeatTimeSpan timeSpan) {
        if (plan != null && timeSpan != null) {
            plan.setMergedStart(timeSpan.getStartHour(), timeSpan.getStartMinute());
            plan.setMergedEnd(timeSpan.getEndHour(), timeSpan.getEndMinute());
            plan.setWeekDaySwitches(timeSpan.getDaySwitches());
            plan.setIsAllDayPlan(false);
            presenter.setPlan(REQUEST_CODE_PLAN, deviceId, plan);
        }
    }

    /**
     * Needs a non-null plan. Presets are tested in the order all day, daylight, night; anything
     * else counts as custom and shows its time and repeat text on two lines, while presets clear
     * that text.
     */
    @Override
    public void onPlanLoaded(MergedPlatformGuardPlan plan) {
        this.plan = plan;
        if (plan.isAllDayPlan()) {
            dotSelector.select(MODE_ALL_DAY);
            customTimeItem.setAlpha(0.5f);
            customTimeItem.setClickable(false);
            customTimeItem.setStatusText("");
        }
        else if (plan.isDayLightPlan()) {
            dotSelector.select(MODE_DAYLIGHT);
            customTimeItem.setAlpha(0.5f);
            customTimeItem.setClickable(false);
            customTimeItem.setStatusText("");
        }
        else if (plan.isNightPlan()) {
            dotSelector.select(MODE_NIGHT);
            customTimeItem.setAlpha(0.5f);
            customTimeItem.setClickable(false);
            customTimeItem.setStatusText("");
        }
        else {
            dotSelector.select(MODE_CUSTOM);
            customTimeItem.setAlpha(1.0f);
            customTimeItem.setClickable(true);
            RepeatTimeSpan timeSpan = buildTimeSpan(plan);
            customTimeItem.setTwoLineStatus(timeSpan.getTimeString(), timeSpan.getRepeatString());
        }
    }

    // Shows the "chosen" dot on exactly one of the plan rows
    static class DotSelector {
        /**
         * Last in-range index passed to select; 0 until a valid call.
         */
        int selectedIndex;
        List<ImageView> images;
        Drawable selectedDrawable;
        Drawable unselectedDrawable;

        DotSelector(List<ImageView> images, Drawable selected, Drawable unselected) {
            this.images = images;
            this.selectedDrawable = selected;
            this.unselectedDrawable = unselected;
        }

        /**
         * Example: select(2) on four images marks image 2 and resets 0, 1 and 3; an index outside
         * 0..size-1 is only logged and changes nothing.
         */
        void select(int index) {
            if (index >= 0 && index < images.size()) {
                selectedIndex = index;
                for (int i = 0; i < images.size(); i++) {
                    if (i == index) {
                        images.get(i).setImageDrawable(selectedDrawable);

                    } else {
                        images.get(i).setImageDrawable(unselectedDrawable);
                    }
                }
            } else {
                LogUtil.e(TAG, "list index out of bound size = " + images.size() + " position = " +
                        "" + index);
            }
        }
    }
}
