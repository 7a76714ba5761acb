/*
 * Lets the user edit a sleep plan's start hour, end hour and repeat days, and returns the result
 * to the activity that started it. start passes a SleepPlan in the intent. initData keeps it as
 * savedPlan and edits a copy, editingPlan. The wheel listeners reach editingPlan through this
 * activity, and the repeat dialogs receive it directly. refreshEnsureButton compares the two plans
 * to set planModified and show the confirm button. The overridden finish always returns RESULT_OK
 * with that flag and editingPlan, so the caller decides from the flag whether to apply the edit.
 */
package com.garviza.video.plugin.c314.setting.sleep;

import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.garviza.video.plugin.R;
import com.garviza.video.plugin.setting.cruise.widget.WheelView;
import com.velravik.sdk.utils.LogUtil;
import com.zendanor.video.base.context.BaseActivity;
import com.zendanor.video.dialog.CommonDialog;

import java.util.Arrays;

public class TimePlanActivity extends BaseActivity {
    //////////////////////////////////////////////////////////////////////////
    //    Constants
    //////////////////////////////////////////////////////////////////////////
    private static final String TAG = "TimePlanActivity";

    /**
     * Indexes into SleepPlan.daySwitches, Monday first; formatDays maps each index to its day
     * name.
     */
    public static final int DAY_MONDAY = 0;
    public static final int DAY_TUESDAY = 1;
    public static final int DAY_WEDNESDAY = 2;
    public static final int DAY_THURSDAY = 3;
    public static final int DAY_FRIDAY = 4;
    public static final int DAY_SATURDAY = 5;
    public static final int DAY_SUNDAY = 6;

    /**
     * Result extra keys, also read by SleepManageActivity.onActivityResult; KEY_SLEEP_PLAN_BEAN is
     * used for the start intent too.
     */
    public static final String KEY_PLAN_MODIFIED = "KEY_PLAN_MODIFIED";
    public static final String KEY_SLEEP_PLAN_BEAN = "KEY_SLEEP_PLAN_BEAN";

    //////////////////////////////////////////////////////////////////////////
    //    Field variables defined by {@link BindView} annotation
    //////////////////////////////////////////////////////////////////////////
    @BindView(R.id.velravik_setting_cruise_plan_repeat_tv)
    TextView repeatTv;
    @BindView(R.id.img_title_right)
    ImageView imgEnsure;
    @BindView(R.id.img_titlebar_left)
    ImageView imgClose;
    @BindView(R.id.tv_titlebar_title)
    TextView tvTitle;
    @BindView(R.id.wheel_selected_cruise_from)
    WheelView wheelCruiseFrom;
    @BindView(R.id.wheel_selected_cruise_to)
    WheelView wheelCruiseTo;
    @BindView(R.id.wheel_rl)
    LinearLayout wheelRL;

    //////////////////////////////////////////////////////////////////////////
    //    Field variables
    //////////////////////////////////////////////////////////////////////////
    /**
     * Last save data from the source intent
     */
    private SleepPlan savedPlan;

    /**
     * On editing sleep plan data
     */
    SleepPlan editingPlan;

    /**
     * Set only by refreshEnsureButton. It stays false until that method runs, so an unchanged plan
     * leaves through finish without a prompt.
     */
    boolean planModified = false;

    int pendingStartHour;

    int pendingEndHour;

    /**
     * Twenty-four labels whose index equals the hour, so a wheel index is directly an hour: index
     * 7 is "07".
     */
    final String[] hourLabels = {"00", "01", "02", "03", "04", "05", "06",
            "07", "08", "09", "10", "11", "12", "13",
            "14", "15", "16", "17", "18", "19", "20",
            "21", "22", "23",
    };

    public void initViews() {
        imgEnsure.setImageResource(R.drawable.public_selected_ok);
        tvTitle.setText(R.string.sleep_plan_invailde_time);
        imgClose.setImageResource(R.drawable.icon_close);

        wheelCruiseFrom.setLineWidth(0);
        wheelCruiseFrom.setOffset(2);
        wheelCruiseFrom.setUnitLabel(getResources().getString(R.string.hour));
        wheelCruiseFrom.setSeletion(0);
        wheelCruiseFrom.setItems(Arrays.asList(hourLabels));

        wheelCruiseTo.setLineWidth(0);
        wheelCruiseTo.setOffset(2);
        wheelCruiseTo.setUnitLabel(getResources().getString(R.string.hour));
        wheelCruiseTo.setSeletion(0);
        wheelCruiseTo.setItems(Arrays.asList(hourLabels));

        // Each listener is given this activity, and through it the editing state.
        wheelCruiseFrom.setOnWheelViewListener(new StartHourWheelListener(this));
        wheelCruiseTo.setOnWheelViewListener(new EndHourWheelListener(this));
    }

    public void initData() {
        Intent intent = getIntent();
        // With no intent, the page closes at once.
        if (null == intent) {
            finish();
        } else {
            savedPlan = (SleepPlan) intent.getSerializableExtra(KEY_SLEEP_PLAN_BEAN);
            // A missing extra, such as the null planBean sent before any load, starts the edit
            // from a new SleepPlan.
            if (null == savedPlan) {
                savedPlan = new SleepPlan();
            }

            // Edits go to a copy, so savedPlan stays the baseline for refreshEnsureButton's
            // comparison.
            editingPlan = SleepPlan.copyOf(savedPlan);
            // Seconds are cut down to whole hours for the wheel: 5400 s selects index 1.
            wheelCruiseFrom.setSeletion(toHour(editingPlan.startTimeSeconds));
            wheelCruiseTo.setSeletion(toHour(editingPlan.endTimeSeconds));
            updateRepeatText(editingPlan);
        }
    }

    public void showDeleteNotice() {
        // Gives the custom-repeat dialog the plan being edited; its callback adapter holds this
        // activity.
        RepeatCustomDialog dialog = RepeatCustomDialog.create(this, "");
        dialog.setSchedule(editingPlan);
        dialog.setListener(new CustomRepeatCallbackAdapter(this));
        dialog.show();
    }

    private int toHour(int seconds) {
        // Integer division drops any minutes: 3599 s gives 0 and 3600 s gives 1.
        return (seconds / 60) / 60;
    }

    /**
     * Refresh visibility and status of the ensure button per values:
     * <ul>
     *     <li>if values of the planBean and original planBean(from intent) are equal,
     *     then {@link #planModified} was {@code false} and hide button;</li>
     *     <li>otherwise {@link #planModified} was {@code true} and show button;</li>
     * </ul>
     */
    public void refreshEnsureButton() {
        // Recomputed from the two plans on every call rather than tracked per edit.
        planModified = !savedPlan.equals(editingPlan);

        if (!planModified) {
            // The button is both hidden and made unclickable, so onClickEnsure runs only while
            // there are changes.
            imgEnsure.setClickable(false);
            imgEnsure.setVisibility(View.GONE);
        } else {
            imgEnsure.setClickable(true);
            imgEnsure.setVisibility(View.VISIBLE);
        }
    }

    @Override
    public void finish() {
        // Every exit, including back and close, passes through here and reports RESULT_OK.
        // KEY_PLAN_MODIFIED tells the caller whether to apply editingPlan.
        Intent intent = new Intent();
        intent.putExtra(KEY_PLAN_MODIFIED, planModified);
        intent.putExtra(KEY_SLEEP_PLAN_BEAN, editingPlan);
        setResult(RESULT_OK, intent);

        super.finish();
    }

    @Override
    public void onBackPressed() {
        // System back takes the same path as the close button, so unsaved changes are confirmed
        // either way.
        onClickBack();
    }

    @OnClick(R.id.img_titlebar_left)
    void onClickBack() {
        if (planModified) {
            // The confirm dialog's listener holds this activity so it can act on the user's
            // choice.
            CommonDialog.create(this)
                    .setTitleRes(R.string.abandon_all_changes)
                    .setListener(new DialogButtonListener(this)).show();
        } else {
            finish();
        }

    }

    @OnClick(R.id.img_title_right)
    void onClickEnsure() {
        // Since the button is clickable only while planModified is true, closing here returns the
        // changes with the flag set.
        if (null != editingPlan) {
            finish();
        }
    }

    @OnClick(R.id.velravik_setting_cruise_plan_repeat_rl)
    void onClickRepeat() {
        // Gives the repeat dialog the plan being edited; its callback adapter holds this activity.
        RepeatPlanDialog dialog = RepeatPlanDialog.create(this, "");
        dialog.setSchedule(editingPlan);
        dialog.setListener(new RepeatPlanCallbackAdapter(this)).show();
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_time_plan);
        // Bind before initViews, and run initViews before initData, so the wheels already have
        // their items when initData selects the plan's hours.
        ButterKnife.bind(this);

        initViews();
        initData();
    }

    //////////////////////////////////////////////////////////////////////////
    //    Private Methods
    //////////////////////////////////////////////////////////////////////////

    private String formatDays(boolean[] switches) {
        StringBuilder buf = new StringBuilder();

        // Example: switches set at 0 and 2 give Monday's and Wednesday's names joined by a comma.
        // Indexes past 6 hit the default case and are skipped.
        for (int i = 0; i < switches.length; i++) {
            if (switches[i]) {
                switch (i) {
                    case DAY_MONDAY:
                        buf.append(getString(R.string.monday)).append(", ");
                        break;
                    case DAY_TUESDAY:
                        buf.append(getString(R.string.tuesday)).append(", ");
                        break;
                    case DAY_WEDNESDAY:
                        buf.append(getString(R.string.wednesday)).append(", ");
                        break;
                    case DAY_THURSDAY:
                        buf.append(getString(R.string.thursday)).append(", ");
                        break;
                    case DAY_FRIDAY:
                        buf.append(getString(R.string.friday)).append(", ");
                        break;
                    case DAY_SATURDAY:
                        buf.append(getString(R.string.saturday)).append(", ");
                        break;
                    case DAY_SUNDAY:
                        buf.append(getString(R.string.sunday)).append(", ");
                        break;
                    default:
                        break;
                }
            }
        }

        // Strips the trailing comma and space. The buffer stays empty when no day is on.
        if (buf.length() > 2) {
            buf.replace(buf.length() - 2, buf.length(), "");
        }

        return buf.toString();
    }

    //////////////////////////////////////////////////////////////////////////
    //    Public Methods
    //////////////////////////////////////////////////////////////////////////
    public static void start(Activity activity, int requestCode, SleepPlan bean) {
        LogUtil.e(TAG, "startActivityForTimePlanResult bean = " + bean);
        Intent intent = new Intent(activity, TimePlanActivity.class);
        intent.putExtra(KEY_SLEEP_PLAN_BEAN, bean);
        // Started for a result, so the edit comes back through the caller's onActivityResult under
        // requestCode.
        activity.startActivityForResult(intent, requestCode);
    }

    void updateRepeatText(SleepPlan bean) {
        // Named groups are checked in this order and the first match picks the label. Only a plan
        // matching none of them lists its days.
        if (bean.isEnableAllDays()) {
            repeatTv.setText(getString(R.string.everyday));
        } else if (bean.isEnableWeekDays()) {
            repeatTv.setText(getString(R.string.workday));
        } else if (bean.isEnableWeekends()) {
            repeatTv.setText(getString(R.string.weekend));
        } else {
            repeatTv.setText(formatDays(bean.daySwitches));
        }
    }
}
