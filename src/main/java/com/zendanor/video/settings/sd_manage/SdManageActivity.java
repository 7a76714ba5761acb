/*
 * Screen that lists a device's recording plans and lets the user add, open or switch one. The
 * device id arrives as an intent extra, and the title depends on whether the device's first
 * product type is NVR. The activity implements SdManageView and passes itself to a
 * RecordPlanPresenterImpl, which is asked for plans on every onResume and every swipe refresh.
 * showPlans keeps at most one row, the first plan and only if it is open, and hides the add button
 * while that row exists. PlanAdapter.setPlanOpen sends an open or closed change to the presenter
 * and splits a plan that crosses midnight into two requests.
 */
package com.zendanor.video.settings.sd_manage;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.ImageView;
import android.widget.ListAdapter;
import android.widget.ListView;
import android.widget.Switch;
import android.widget.TextView;

import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.garviza.video.plugin.R;
import com.velravik.sdk.device.bean.RecordPlan;
import com.velravik.sdk.device.constant.Weekday;
import com.velravik.sdk.platform.cache.DeviceCache;
import com.velravik.sdk.platform.constant.device.ProductType;
import com.zendanor.video.base.context.BaseActivity;
import com.zendanor.video.settings.repeat.model.RepeatBean;
import com.zendanor.video.settings.sd_manage.model.RecordPlanDataSourceImpl;
import com.zendanor.video.settings.sd_manage.presenter.SdManagePresenter;
import com.zendanor.video.settings.sd_manage.presenter.RecordPlanPresenterImpl;
import com.zendanor.video.settings.sd_manage.sd_plan.SdPlanActivity;
import com.zendanor.video.util.ToastUtil;

import java.util.ArrayList;
import java.util.List;

public class SdManageActivity extends BaseActivity implements SdManageView {
    /**
     * Private key, so callers must launch the screen through start().
     */
    private static final String deviceIdExtraKey = SdManageActivity.class.getName() + ".KEY_DEVICE_ID";
    @BindView(R.id.velravik_setting_sd_manage_list_lv)
    ListView sdPlanLv;

    @BindView(R.id.sd_manage_empty_layout)
    View emptyView;

    @BindView(R.id.img_title_right)
    ImageView addView;

    @BindView(R.id.velravik_setting_sd_manage_refresh_swl)
    SwipeRefreshLayout refreshSwl;

    @BindView(R.id.tv_titlebar_title)
    TextView tvSDmanageTitle;

    SdManagePresenter planPresenter;
    String deviceId;
    /**
     * Starts at 1 and is passed to every presenter call and to SdPlanActivity.
     */
    int recordChannel = 1;

    /**
     * True between onResume and onPause, so showError only shows a toast while the screen is in
     * front.
     */
    private boolean resumed = false;

    @OnClick(R.id.img_title_right)
    void onClickAdd() {
        // The new plan gets the highest record_no in the list plus one. Plans numbered 1 and 3
        // give 4, and an empty or missing list gives 1.
        int maxPlanNo = 0;
        ListAdapter adapter = sdPlanLv.getAdapter();
        if (adapter != null && adapter instanceof PlanAdapter) {

            PlanAdapter sdPlanAdapter = (PlanAdapter) adapter;
            int count = sdPlanAdapter.getCount();
            for (int i = 0; i < count; i++) {
                RecordPlan plan = (RecordPlan) sdPlanAdapter.getItem(i);
                if (plan != null) {
                    maxPlanNo = Math.max(plan.getRecord_no(), maxPlanNo);
                }
            }
        }
        // A null plan tells SdPlanActivity to create a plan rather than edit one.
        SdPlanActivity.start(this, deviceId, null, maxPlanNo + 1, recordChannel);
    }

    @OnClick(R.id.img_titlebar_left)
    void onClickBack() {
        finish();
    }

    private void readDeviceId() {
        Intent intent = getIntent();
        if (intent == null) {
            finish();
        }
        // Reads the id written by start().
        String extra = intent.getStringExtra(deviceIdExtraKey);
        if (TextUtils.isEmpty(extra)) {
            finish();
        }
        deviceId = extra;
    }

    @Override
    public void hideLoading() {
        // The loading indicator is handled by inherited hooks.
        onPauseHook();
    }

    @Override
    public void showLoading() {
        onLifecycleHook();
    }

    @Override
    public void showEmptyState() {
        // Stops the spinner if a swipe started this load, then swaps the list for the empty view
        // and offers the add icon.
        if (refreshSwl.isRefreshing()) {
            refreshSwl.setRefreshing(false);
        }
        sdPlanLv.setVisibility(View.GONE);
        emptyView.setVisibility(View.VISIBLE);
        addView.setImageResource(R.drawable.icon_add);
        addView.setVisibility(View.VISIBLE);
    }


    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_sd_manage);
        ButterKnife.bind(this);
        readDeviceId();
        // Requires the device to be in DeviceCache with at least one product type; only the first
        // one decides the title.
        ProductType type = DeviceCache.getInstance().getDevice(deviceId).getProductTypes().get(0);
        if (type == ProductType.NVR) {
            tvSDmanageTitle.setText(R.string.setting_sd);
        } else {
            tvSDmanageTitle.setText(R.string.iot_setting_sd_manage);
        }
        // The presenter must exist before onResume, whose fetchPlans call is the first load.
        planPresenter = new RecordPlanPresenterImpl(new RecordPlanDataSourceImpl(), this);
        sdPlanLv.setOnItemClickListener(new PlanItemClickListener(this));
        refreshSwl.setColorSchemeColors(getResources().getColor(android.R.color.holo_blue_light),
                getResources().getColor(android.R.color.holo_orange_light),
                getResources().getColor(android.R.color.holo_green_light));
        // Pulling down reloads through RefreshListener, using the same fetch as onResume.
        refreshSwl.setOnRefreshListener(new RefreshListener(this));
    }

    @Override
    protected void onPause() {
        resumed = false;
        super.onPause();
    }

    @Override
    protected void onResume() {
        super.onResume();
        resumed = true;
        // Fetching on every resume reloads the list after returning from SdPlanActivity.
        planPresenter.fetchPlans(deviceId, recordChannel);
    }

    public static void start(Context context, String deviceId) {
        Intent intent = new Intent(context, SdManageActivity.class);
        intent.putExtra(deviceIdExtraKey, deviceId);
        context.startActivity(intent);
    }

    @Override
    public void showPlans(List<RecordPlan> planList) {
        if (refreshSwl.isRefreshing()) {
            refreshSwl.setRefreshing(false);
        }
        emptyView.setVisibility(View.GONE);
        sdPlanLv.setVisibility(View.VISIBLE);
        // 只显示开启的第一个计划
        List<RecordPlan> plans = new ArrayList<>();
        // Requires a non-empty planList. If the first plan is closed, the list ends up empty while
        // the empty view stays hidden and the add icon shows.
        RecordPlan openedPlan = planList.get(0);
        if (openedPlan.isStatus_open()) {
            plans.add(openedPlan);
        }
        sdPlanLv.setAdapter(new PlanAdapter(plans, this));
        // With one open plan shown, adding is disabled.
        if (plans.size() >= 1) {
            addView.setVisibility(View.GONE);
        } else {
            addView.setImageResource(R.drawable.icon_add);
            addView.setVisibility(View.VISIBLE);
        }
    }

    @Override
    public void showError(String errorMsg) {
        // Errors that arrive while paused are dropped instead of shown.
        if (resumed) {
            ToastUtil.showShortMessage(this, errorMsg);
        }
    }

    @Override
    public void showPlanSetSuccess() {
        // After a successful set, rows whose plan is now closed are removed. If that leaves none,
        // the screen switches to the empty state.
        if (sdPlanLv.getAdapter() != null) {
            PlanAdapter adapter = (PlanAdapter) sdPlanLv.getAdapter();
            if (adapter.getCount() > 0) {
                for(int i = 0; i < adapter.getCount(); i++){
                    RecordPlan plan = (RecordPlan) adapter.getItem(i);
                    if(!plan.isStatus_open()){
                        adapter.removeAt(i);
                    }
                }
            }
            adapter.notifyDataSetChanged();
            if (adapter.getCount() == 0) {
                showEmptyState();
            }
        }
    }

    /**
     * Adapter over the list that showPlans builds. removeAt changes that list in place and
     * refreshes the rows.
     */
    class PlanAdapter extends BaseAdapter {
        List<RecordPlan> plans;
        private Context context;

        public void removeAt(int i){
            // Out-of-range indexes are ignored.
            if(i >= 0 && i < getCount()){
                plans.remove(i);
                notifyDataSetChanged();
            }
        }

        public PlanAdapter(List<RecordPlan> plans, Context context) {
            this.plans = plans;
            this.context = context;
        }

        @Override
        public int getCount() {
            return plans.size();
        }

        @Override
        public Object getItem(int position) {
            return plans.get(position);
        }

        @Override
        public long getItemId(int position) {
            // Row ids are just positions, so they change whenever a row is removed.
            return position;
        }

        @Override
        public View getView(int position, View convertView, ViewGroup parent) {
            if (convertView == null) {
                // The holder and the switch listener are attached only when a row view is first
                // inflated. On reuse, bindRow refreshes the contents and the switch tag.
                convertView = LayoutInflater.from(context).inflate(R.layout.setting_sd_manage_list_adapter, null);
                PlanViewHolder holder = new PlanViewHolder(convertView);
                convertView.setTag(holder);
                holder.toggle.setOnCheckedChangeListener(new PlanSwitchListener(this));
            }
            PlanViewHolder holder = (PlanViewHolder) convertView.getTag();
            bindRow(holder, position);
            return convertView;
        }

        private void bindRow(final PlanViewHolder holder, final int position) {
            RecordPlan plan = plans.get(position);

            // Parses "HH:mm[:ss]" into hour and minute. A part that is not all digits stays 0, for
            // example "22:30:00" gives 22 and 30.
            int startHour = 0, startMin = 0, endHour = 0, endMin = 0;
            String[] startTimeSplits = plan.getStart_time().split(":");
            if (startTimeSplits != null && startTimeSplits.length > 1) {
                String hour = startTimeSplits[0];
                if (TextUtils.isDigitsOnly(hour)) {
                    startHour = Integer.parseInt(hour);
                }
                String min = startTimeSplits[1];
                if (TextUtils.isDigitsOnly(min)) {
                    startMin = Integer.parseInt(min);
                }
            }
            String[] endTimeSplits = plan.getEnd_time().split(":");
            if (endTimeSplits != null && endTimeSplits.length > 1) {
                String hour = endTimeSplits[0];
                if (TextUtils.isDigitsOnly(hour)) {
                    endHour = Integer.parseInt(hour);
                }
                String min = endTimeSplits[1];
                if (TextUtils.isDigitsOnly(min)) {
                    endMin = Integer.parseInt(min);
                }
            }
            String timeText;
            // An end at or before the start marks an overnight plan. For example, 22:30 to 06:00
            // compares 360 <= 1350 and shows "22:30 - " plus the morrow label and "06:00". Equal
            // times also count as overnight.
            if ((endHour * 60 + endMin) <= (startHour * 60 + startMin)) {
                timeText = formatTime(plan.getStart_time()) + " - " + getString(R.string.morrow) + " " + formatTime(plan.getEnd_time());
            } else {
                timeText = formatTime(plan.getStart_time()) + " - " + formatTime(plan.getEnd_time());
            }
            holder.timeText.setText(timeText);
            String dayText = formatWeek(plan.getWeek());
            holder.dayText.setText(dayText);

            // The row position is stored on the switch so its listener can tell which plan it
            // belongs to.
            holder.toggle.setTag(position);
            if (plan.isStatus_open()) {
                holder.toggle.setChecked(true);
            }
        }

        private String formatTime(String content) {
            if (TextUtils.isEmpty(content)) {
                return "";
            }
            // Drops the last ":" segment, so "22:30:00" becomes "22:30".
            return content.substring(0, content.lastIndexOf(":"));
        }

        private String formatWeek(List<Weekday> weeks) {
            return RepeatBean.getRepeatString(context, weeks);
        }

        /**
         * Uses the same time parsing as bindRow. An overnight plan is sent as two plans, record 1
         * from its start to 24:00:00 and record 2 from 00:00:00 to its end, both with the same
         * week and open flag. For example, 22:30:00 to 06:00:00 becomes 22:30:00 to 24:00:00 plus
         * 00:00:00 to 06:00:00. Any other plan is sent unchanged apart from its status.
         */
        void setPlanOpen(RecordPlan plan, boolean open) {
            int startHour = 0, startMin = 0, endHour = 0, endMin = 0;
            String[] startTimeSplits = plan.getStart_time().split(":");
            if (startTimeSplits != null && startTimeSplits.length > 1) {
                String hour = startTimeSplits[0];
                if (TextUtils.isDigitsOnly(hour)) {
                    startHour = Integer.parseInt(hour);
                }
                String min = startTimeSplits[1];
                if (TextUtils.isDigitsOnly(min)) {
                    startMin = Integer.parseInt(min);
                }
            }
            String[] endTimeSplits = plan.getEnd_time().split(":");
            if (endTimeSplits != null && endTimeSplits.length > 1) {
                String hour = endTimeSplits[0];
                if (TextUtils.isDigitsOnly(hour)) {
                    endHour = Integer.parseInt(hour);
                }
                String min = endTimeSplits[1];
                if (TextUtils.isDigitsOnly(min)) {
                    endMin = Integer.parseInt(min);
                }
            }
            if ((endHour * 60 + endMin) <= (startHour * 60 + startMin)) {// 跨天计划
                // The shown plan's status is updated too, so showPlanSetSuccess can decide whether
                // to keep its row.
                plan.setStatus_open(open);
                RecordPlan todayPlan = new RecordPlan();
                RecordPlan tomorrowPlan = new RecordPlan();
                todayPlan.setStart_time(plan.getStart_time());
                todayPlan.setEnd_time(String.format("%02d:%02d:00", 24, 0));
                todayPlan.setRecord_no(1);
                todayPlan.setStatus_open(open);
                todayPlan.setWeek(plan.getWeek());

                tomorrowPlan.setStart_time(String.format("%02d:%02d:00", 0, 0));
                tomorrowPlan.setEnd_time(plan.getEnd_time());
                tomorrowPlan.setRecord_no(2);
                tomorrowPlan.setStatus_open(open);
                tomorrowPlan.setWeek(plan.getWeek());
                // Record numbers 1 and 2 are fixed here, whatever record_no the original plan has.
                planPresenter.setPlan(deviceId, todayPlan, recordChannel);
                planPresenter.setPlan(deviceId, tomorrowPlan, recordChannel);
            } else {
                plan.setStatus_open(open);
                planPresenter.setPlan(deviceId, plan, recordChannel);
            }
        }
    }

    /**
     * Holds one row's views, so lookups happen once per inflated row.
     */
    class PlanViewHolder {
        TextView timeText;
        TextView dayText;
        Switch toggle;

        public PlanViewHolder(View root) {
            timeText = root.findViewById(R.id.sd_manage_tv_time);
            dayText = root.findViewById(R.id.sd_manage_tv_day);
            toggle = root.findViewById(R.id.sd_manage_toggle);
        }
    }

}
