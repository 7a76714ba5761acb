/*
 * Screen for ticking any set of weekdays for a custom repeat plan and returning the choice to the
 * caller as an activity result. onCreate builds one list row per weekday, then reads an incoming
 * RepeatBean and ticks its days. The ticked rows are stored in a MultiSelectTimeZoneAdapter as
 * zero-based positions, while weekday values are one-based, so each conversion shifts by one. Both
 * title-bar buttons end in finish(), which packs the ticked days into a RepeatBean under
 * repeatBeanExtraKey and sets RESULT_OK.
 */
package com.zendanor.video.settings.repeat.selectweek;

import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;
import android.widget.ImageView;
import android.widget.ListAdapter;
import android.widget.ListView;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.garviza.video.plugin.R;
import com.zendanor.video.base.context.BaseActivity;
import com.zendanor.video.settings.MultiSelectTimeZoneAdapter;
import com.zendanor.video.settings.repeat.RepeatPlanSelectActivity;
import com.zendanor.video.settings.repeat.model.RepeatBean;

import java.io.Serializable;
import java.util.ArrayList;
import java.util.List;

public class SelectWeekActivity extends BaseActivity {

    /**
     * One key is used both for the extra passed in by start() and for the result extra set in
     * finish().
     */
    public static final String repeatBeanExtraKey = RepeatPlanSelectActivity.class.getName() + ".KEY_REPEAT_BEAN";

    @BindView(R.id.img_title_right)
    ImageView imgEnsure;

    @BindView(R.id.repeat_plan_select_lv)
    ListView repeatPlanLv;

    @BindView(R.id.tv_titlebar_title)
    TextView tvTitle;

    /*
     * 当前选中的重复周期
     */
    private RepeatBean plan;

    /*
     * 原来的重复周期
     */
    private RepeatBean initialPlan;

    /**
     * When true, finish() reports the adapter's ticked days. When false, it reports initialPlan's
     * days instead.
     */
    private boolean useAdapterWeek = true;


    /**
     * 周期是否已经改变了
     */
    private boolean hasChanged() {
        // plan must be non-null here. Only onClickBack and finish assign it.
        return !plan.equals(initialPlan);
    }

    private void setupList() {
        // Binding has to happen before any bound view is used, and onCreate calls this before
        // readIntent so applyPlan finds an adapter.
        ButterKnife.bind(this);
        tvTitle.setText(R.string.custom);
        // Row order follows RepeatBean.everyday(). finish maps row position p to day value p+1, so
        // these rows must be in day-value order.
        List<com.velravik.sdk.device.constant.Weekday> weeks = RepeatBean.everyday().getWeek();
        List<String> weekStrings = new ArrayList<>();
        for (com.velravik.sdk.device.constant.Weekday week : weeks) {
            weekStrings.add(RepeatBean.getWeekName(this, week));
        }
        // The adapter starts with an empty selection; applyPlan ticks rows afterwards.
        repeatPlanLv.setAdapter(new MultiSelectTimeZoneAdapter(this, weekStrings, new ArrayList<Integer>()));
    }

    private void readIntent() {
        Intent intent = getIntent();
        if (intent == null) {
            finish();
        }
        Serializable temp = intent.getSerializableExtra(repeatBeanExtraKey);
        // If the extra is missing or is not a RepeatBean, every row stays unticked and initialPlan
        // stays null.
        if (temp != null && temp instanceof RepeatBean) {
            applyPlan((RepeatBean) temp);
        }
    }


    public static void start(Activity context, int requestCode, RepeatBean repeatBean) {
        Intent intent = new Intent(context, SelectWeekActivity.class);
        if (repeatBean != null) {
            intent.putExtra(repeatBeanExtraKey, repeatBean);
        }
        context.startActivityForResult(intent, requestCode);
    }

    private void applyPlan(RepeatBean plan) {
        if (initialPlan == null) {
            initialPlan = new RepeatBean();
        }
        // The incoming days are recorded before the list check below, so initialPlan is filled in
        // even if no rows can be ticked.
        initialPlan.setWeek(plan.getWeek());
        List<com.velravik.sdk.device.constant.Weekday> weekdays = plan.getWeek();
        // Ticking needs the list adapter that setupList installs. Without it, this returns after
        // only recording initialPlan.
        if (repeatPlanLv == null || repeatPlanLv.getAdapter() == null) {
            return;
        }
        ListAdapter adapter = repeatPlanLv.getAdapter();
        if (adapter instanceof MultiSelectTimeZoneAdapter) {
            MultiSelectTimeZoneAdapter timeZoneAdapter = (MultiSelectTimeZoneAdapter) adapter;
            for (com.velravik.sdk.device.constant.Weekday weekday : weekdays) {
                // Day value to row index, for example day value 3 ticks row 2.
                timeZoneAdapter.select(weekday.getDayValue() - 1);
            }
        }
    }

    @Override
    public void finish() {
        // The result always comes from the adapter's ticked positions, whichever button led here.
        Intent resultIntent = new Intent();
        List<com.velravik.sdk.device.constant.Weekday> weekdays = new ArrayList<>();
        ListAdapter adapter = repeatPlanLv.getAdapter();
        // An absent or foreign adapter leaves weekdays empty, so the result carries an empty week.
        if (adapter == null || !(adapter instanceof MultiSelectTimeZoneAdapter)) {

        } else {
            MultiSelectTimeZoneAdapter timeZoneAdapter = (MultiSelectTimeZoneAdapter) adapter;
            List<Integer> selectedPositions = timeZoneAdapter.getSelectedPositions();
            if (selectedPositions != null) {
                for (Integer position : selectedPositions) {
                    // Row 0 becomes day value 1. A position with no matching Weekday is dropped.
                    com.velravik.sdk.device.constant.Weekday weekday = com.velravik.sdk.device.constant.Weekday.getWeekday(position + 1);
                    if (weekday != null) {
                        weekdays.add(weekday);
                    }
                }
            }
        }
        if (plan == null) {
            plan = new RepeatBean();
        }
        plan.setWeek(weekdays);
        // This path uses initialPlan, which is only set when an incoming RepeatBean was applied.
        if (!useAdapterWeek) {
            plan.setWeek(initialPlan.getWeek());
        }
        resultIntent.putExtra(repeatBeanExtraKey, plan);
        // RESULT_OK is set on every exit through finish, including back, so the caller always
        // receives the current selection.
        setResult(RESULT_OK, resultIntent);
        super.finish();
    }

    @OnClick(R.id.img_titlebar_left)
    void onClickBack() {
        // Fills plan from the ticked rows. finish() then recomputes the same list and sets it
        // again before returning it.
        List<com.velravik.sdk.device.constant.Weekday> weekdays = new ArrayList<>();
        ListAdapter adapter = repeatPlanLv.getAdapter();
        if (adapter == null || !(adapter instanceof MultiSelectTimeZoneAdapter)) {

        } else {
            MultiSelectTimeZoneAdapter timeZoneAdapter = (MultiSelectTimeZoneAdapter) adapter;
            List<Integer> selectedPositions = timeZoneAdapter.getSelectedPositions();
            if (selectedPositions != null) {
                for (Integer position : selectedPositions) {
                    com.velravik.sdk.device.constant.Weekday weekday = com.velravik.sdk.device.constant.Weekday.getWeekday(position + 1);
                    if (weekday != null) {
                        weekdays.add(weekday);
                    }
                }
            }
        }
        if (plan == null) {
            plan = new RepeatBean();
        }
        plan.setWeek(weekdays);
        finish();
    }

    @OnClick(R.id.img_title_right)
    void onClickEnsure() {
        finish();
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_select_week);
        setupList();
        // The list must exist before the intent is read, or applyPlan could not tick the incoming
        // days.
        readIntent();
    }

}
