/*
 * Lists a device's SD-card recording plans, lets a plan's open state be saved, and opens a screen
 * to add a plan. start passes the device id in the intent. onCreate binds the views, reads that id
 * and builds a RecordPlanModel presenter with this activity as its RecordPlanListView. Each
 * onResume asks the presenter for plans of type sdPlanType, and results arrive through
 * showRecordPlans, showEmpty, showError and the loading callbacks. PlanAdapter renders the rows,
 * and its saveStatus sends plans back through setRecordPlan.
 */
package com.garviza.video.plugin.c314.setting.sd_manage;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.CompoundButton;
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
import com.garviza.video.plugin.c314.setting.sd_manage.model.RecordPlanSourceImpl;
import com.garviza.video.plugin.c314.setting.sd_manage.sd_plan.SdPlanActivity;
import com.garviza.video.plugin.c314.setting.sd_manage.sdcard.RecordPlanContract;
import com.garviza.video.plugin.c314.setting.sd_manage.sdcard.RecordPlanModel;
import com.velravik.sdk.device.bean.RecordPlan;
import com.velravik.sdk.device.constant.Weekday;
import com.zendanor.video.base.context.BaseActivity;
import com.zendanor.video.settings.repeat.model.RepeatBean;
import com.zendanor.video.util.ToastUtil;

import java.util.ArrayList;
import java.util.List;

public class SdManageActivity extends BaseActivity implements RecordPlanListView, CompoundButton.OnCheckedChangeListener {
    /**
     * The key is built from the class name; start writes it and readIntentExtras reads it, so both
     * sides always match.
     */
    private static final String EXTRA_DEVICE_ID = (SdManageActivity.class.getName() + ".KEY_DEVICE_ID");
    @BindView(R.id.img_title_right)
    ImageView addView;
    @BindView(R.id.sd_manage_empty_layout)
    View emptyView;
    String deviceId;
    @BindView(R.id.velravik_setting_sd_manage_refresh_swl)
    SwipeRefreshLayout refreshSwl;
    /**
     * Created in onCreate, before the first onResume uses it to load plans.
     */
    RecordPlanContract presenter;
    @BindView(R.id.velravik_setting_sd_manage_list_lv)
    ListView sdPlanLv;
    @BindView(R.id.tv_titlebar_title)
    TextView tvSDmanageTitle;
    /**
     * Fixed plan type passed to every presenter call and to SdPlanActivity; nothing in this class
     * changes it.
     */
    int sdPlanType = 1;
    /**
     * True only between onResume and onPause, which gates error toasts to when the screen is in
     * front.
     */
    private boolean resumed = false;

    /**
     * Copies the device id that start put into the intent. Called from onCreate after view binding
     * and before the presenter is created.
     */
    private void readIntentExtras() {
        Intent intent = getIntent();
        if (intent == null) {
            finish();
        }

        String deviceId = intent.getStringExtra(SdManageActivity.EXTRA_DEVICE_ID);
        if (TextUtils.isEmpty(deviceId)) {
            finish();
        }

        this.deviceId = deviceId;
    }

    @Override
    public void hideLoading() {
        this.refreshSwl.setRefreshing(false);
    }

    /**
     * Stops the refresh spinner and swaps the list for the empty layout.
     */
    @Override
    public void showEmpty() {
        this.refreshSwl.setRefreshing(false);
        this.sdPlanLv.setVisibility(View.GONE);
        this.emptyView.setVisibility(View.VISIBLE);
    }

    /**
     * Hides both the list and the empty layout and shows the add icon in the title bar.
     */
    @Override
    public void onRefreshDone() {
        if (this.refreshSwl.isRefreshing()) {
            this.refreshSwl.setRefreshing(false);
        }

        this.sdPlanLv.setVisibility(View.GONE);
        this.emptyView.setVisibility(View.GONE);
        this.addView.setImageResource(R.drawable.icon_add);
        this.addView.setVisibility(View.VISIBLE);
    }

    /**
     * Computes the next record number as one past the largest record_no in the current
     * PlanAdapter. For example, plans numbered 1 and 2 give 3. With no adapter or no plans it
     * gives 1. It then opens SdPlanActivity with a null plan and the fixed plan type.
     */
    @OnClick({R.id.img_title_right})
    void onClickAdd() {
        int sdPlanId = 0;
        final ListAdapter adapter = this.sdPlanLv.getAdapter();
        if (adapter != null && adapter instanceof SdManageActivity.PlanAdapter) {
            PlanAdapter planAdapter = (SdManageActivity.PlanAdapter) adapter;
            int itemCount = planAdapter.getCount();

            for (int i = 0; i < itemCount; ++i) {
                RecordPlan plan = (RecordPlan) planAdapter.getItem(i);
                if (plan != null) {
                    sdPlanId = Math.max(plan.getRecord_no(), sdPlanId);
                }
            }
        }

        SdPlanActivity.start(this, this.deviceId, null, sdPlanId + 1, this.sdPlanType);
    }

    @OnClick({R.id.img_titlebar_left})
    void onClickBack() {
        this.finish();
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        this.setContentView(R.layout.activity_sd_manage);
        // Binding must come before the title, list and refresh layout are used in the lines below.
        ButterKnife.bind(this);
        this.readIntentExtras();
        this.tvSDmanageTitle.setText(R.string.setting_sd);
        this.presenter = new RecordPlanModel(new RecordPlanSourceImpl(), this);
        // The item click listener gets the activity itself, so it can reach its fields.
        this.sdPlanLv.setOnItemClickListener(new PlanItemClickListener(this));
        // The spinner cycles through these three system colours while refreshing.
        this.refreshSwl.setColorSchemeColors(this.getResources().getColor(android.R.color.holo_blue_light), this.getResources().getColor(android.R.color.holo_orange_light), this.getResources().getColor(android.R.color.holo_green_light));
        this.refreshSwl.setOnRefreshListener(new SdManageRefreshListener(this));
    }

    @Override
    protected void onPause() {
        this.resumed = false;
        super.onPause();
    }

    /**
     * Reloads plans on every return to the screen, including coming back from SdPlanActivity, so
     * the list reflects what was saved there.
     */
    @Override
    protected void onResume() {
        super.onResume();
        this.resumed = true;
        this.presenter.getRecordPlan(this.deviceId, this.sdPlanType);
    }

    /**
     * Entry point for this screen; the device id travels as the single intent extra.
     */
    public static void start(Context context, String deviceId) {
        Intent intent = new Intent(context, SdManageActivity.class);
        intent.putExtra(SdManageActivity.EXTRA_DEVICE_ID, deviceId);
        context.startActivity(intent);
    }

    /**
     * Expects a non-empty list, because only plans.get(0) is put into a fresh adapter. Any further
     * plans are not shown.
     */
    @Override
    public void showRecordPlans(List<RecordPlan> plans) {
        if (this.refreshSwl.isRefreshing()) {
            this.refreshSwl.setRefreshing(false);
        }

        this.emptyView.setVisibility(View.GONE);
        this.sdPlanLv.setVisibility(View.VISIBLE);

        // The new list is handed to the adapter by reference, so removePlan edits this same list.
        List<RecordPlan> filteredPlans = new ArrayList<>();
        filteredPlans.add(plans.get(0));
        this.sdPlanLv.setAdapter(new PlanAdapter(filteredPlans, this));


        // The list holds the one plan added above, so this branch hides the add button.
        if (filteredPlans.size() >= 1) {
            this.addView.setVisibility(View.GONE);
        } else {
            this.addView.setImageResource(R.drawable.icon_add);
            this.addView.setVisibility(View.VISIBLE);
        }
    }

    /**
     * Ignores errorMsg and shows a fixed message, and only while resumed, so no toast appears from
     * the background.
     */
    @Override
    public void showError(String errorMsg) {
        if (resumed) {
            ToastUtil.showShortMessage(this, getResources().getString(R.string.get_sd_plan_failed));
        }
    }

    /**
     * Redraws the rows of the existing adapter, if any. If the adapter holds no plans, for example
     * after removePlan emptied it, this falls back to onRefreshDone.
     */
    @Override
    public void showLoading() {
        if (this.sdPlanLv.getAdapter() != null) {
            PlanAdapter adapter = (PlanAdapter) this.sdPlanLv.getAdapter();
            if (adapter.getCount() > 0) {
                for (int i = 0; i < adapter.getCount(); i++) {
                    RecordPlan item = (RecordPlan) adapter.getItem(i);
                }
            }
            adapter.notifyDataSetChanged();
            if (adapter.getCount() == 0) {
                onRefreshDone();
            }
        }
    }

    /**
     * Does nothing; each row's switch gets its own PlanSwitchListener in bindToggle instead.
     */
    @Override
    public void onCheckedChanged(CompoundButton buttonView, boolean isChecked) {
    }

    /**
     * ListView adapter over a plan list it shares with its creator; row position doubles as the
     * item id.
     */
    class PlanAdapter extends BaseAdapter {
        Context context;
        List<RecordPlan> plans;
        boolean isBinding = false;

        public PlanAdapter(List<RecordPlan> plans, Context context) {
            this.plans = plans;
            this.context = context;
        }

        @Override
        public int getCount() {
            return plans.size();
        }

        @Override
        public Object getItem(int i) {
            return plans.get(i);
        }

        @Override
        public long getItemId(int pos) {
            return pos;
        }

        /**
         * Only a newly inflated row gets a holder tag and a switch listener. A recycled row keeps
         * both and is only rebound with the data for its new position.
         */
        @Override
        public View getView(int pos, View convertView, ViewGroup viewGroup) {

            SdManageActivity.PlanViewHolder holder;
            if (convertView == null) {
                convertView = LayoutInflater.from(this.context).inflate(R.layout.setting_sd_manage_list_adapter, (ViewGroup) null);
                holder = new SdManageActivity.PlanViewHolder(convertView);
                convertView.setTag(holder);
                this.bindToggle(holder.toggle);
            }

            this.bindItem((SdManageActivity.PlanViewHolder) convertView.getTag(), pos);
            return convertView;
        }

        /**
         * Positions outside 0..count-1 are ignored; otherwise the plan is removed from the shared
         * list and the rows are redrawn.
         */
        public void removePlan(int pos) {
            if (pos >= 0 && pos < this.getCount()) {
                this.plans.remove(pos);
                this.notifyDataSetChanged();
            }
        }

        /**
         * The listener gets both this adapter and the switch. The switch's tag carries the row
         * position set in bindItem.
         */
        public void bindToggle(Switch toggle) {
            toggle.setOnCheckedChangeListener(new PlanSwitchListener(this, toggle));
        }

        /**
         * Parses the start and end times into minutes since midnight to decide whether the plan
         * crosses midnight. A part that isn't all digits, or a time without a colon, counts as 0.
         * For example, 22:00:00 to 06:00:00 gives st 1320 and ed 360, so the text reads "22:00 - "
         * plus the morrow string and "06:00".
         */
        private void bindItem(SdManageActivity.PlanViewHolder holder, int pos) {
            RecordPlan plan = this.plans.get(pos);
            String startHour = "0";
            String startMinute = "0";
            String[] sTime = plan.getStart_time().split(":");
            if (sTime != null && sTime.length > 1) {
                startHour = sTime[0];
                if (TextUtils.isDigitsOnly(startHour)) {
                    startHour = String.valueOf(Integer.parseInt(startHour));
                } else {
                    startHour = "0";
                }

                startMinute = sTime[1];
                if (TextUtils.isDigitsOnly(startMinute)) {
                    startMinute = String.valueOf(Integer.parseInt(startMinute));
                } else {
                    startMinute = "0";
                }
            }

            String endHour = "0";
            String endMinute = "0";
            sTime = plan.getEnd_time().split(":");
            if (sTime != null && sTime.length > 1) {
                endHour = sTime[0];
                if (TextUtils.isDigitsOnly(endHour)) {
                    endHour = String.valueOf(Integer.parseInt(endHour));
                } else {
                    endHour = "0";
                }

                endMinute = sTime[1];
                if (TextUtils.isDigitsOnly(endMinute)) {
                    endMinute = String.valueOf(Integer.parseInt(endMinute));
                } else {
                    endMinute = "0";
                }
            }

            int st = Integer.parseInt(startHour) * 60 + Integer.parseInt(startMinute);
            int ed = Integer.parseInt(endHour) * 60 + Integer.parseInt(endMinute);
            String time;
            // Equal times also take this branch, so 08:00 to 08:00 is shown as ending the next
            // day.
            if (st >= ed) {
                time = this.trimSeconds(plan.getStart_time()) + " - " + SdManageActivity.this.getString(R.string.morrow) + " " + this.trimSeconds(plan.getEnd_time());
            } else {
                time = this.trimSeconds(plan.getStart_time()) + " - " + this.trimSeconds(plan.getEnd_time());
            }

            holder.timeText.setText(time);
            String weekStr = this.formatWeek(plan.getWeek());
            holder.dayText.setText(weekStr);
            // Re-tagged on every bind, because a recycled switch can belong to a different
            // position than before.
            holder.toggle.setTag(pos);
            if (plan.isStatus_open()) {
                holder.toggle.setChecked(true);
            }

        }

        /**
         * Cuts the string at its last colon to drop the seconds, e.g. 22:00:00 becomes 22:00; a
         * null or empty time gives "".
         */
        private String trimSeconds(String time) {
            if (TextUtils.isEmpty(time)) {
                return "";
            } else {
                int index = time.lastIndexOf(":");
                return time.substring(0, index);
            }
        }

        /**
         * Turns the weekday list into display text through RepeatBean, using this adapter's
         * context.
         */
        private String formatWeek(List<Weekday> week) {
            return RepeatBean.getRepeatString(this.context, week);
        }

        /**
         * Sends a plan with its new open state to the presenter. It parses times the same way
         * bindItem does, so a plan shown as crossing midnight is the same plan split here.
         */
        void saveStatus(RecordPlan plan, boolean status) {
            int st;
            int ed;
            String[] sTime = plan.getStart_time().split(":");
            String startHour = "0";
            String startMinute = "0";
            if (sTime != null && sTime.length > 1) {
                startHour = sTime[0];
                if (TextUtils.isDigitsOnly(startHour)) {
                    startHour = String.valueOf(Integer.parseInt(startHour));
                } else {
                    startHour = "0";
                }

                startMinute = sTime[1];
                if (TextUtils.isDigitsOnly(startMinute)) {
                    startMinute = String.valueOf(Integer.parseInt(startMinute));
                } else {
                    startMinute = "0";
                }
            }

            String endHour = "0";
            String endMinute = "0";
            sTime = plan.getEnd_time().split(":");
            if (sTime != null && sTime.length > 1) {
                endHour = sTime[0];
                if (TextUtils.isDigitsOnly(endHour)) {
                    endHour = String.valueOf(Integer.parseInt(endHour));
                } else {
                    endHour = "0";
                }

                endMinute = sTime[1];
                if (TextUtils.isDigitsOnly(endMinute)) {
                    endMinute = String.valueOf(Integer.parseInt(endMinute));
                } else {
                    endMinute = "0";
                }
            }

            st = Integer.parseInt(startHour) * 60 + Integer.parseInt(startMinute);
            ed = Integer.parseInt(endHour) * 60 + Integer.parseInt(endMinute);
            // Zero value used for the hour and minute fields in the formatted times below.
            Integer unexist = 0;
            // A plan running past midnight is saved as two plans: start to 24:00 and 00:00 to end
            if (st >= ed) {
                // For example, 22:00:00 to 06:00:00 becomes record 1 from 22:00:00 to 24:00:00 and
                // record 2 from 00:00:00 to 06:00:00. Both parts keep the same weekdays and open
                // state, and the original plan object is left unchanged.
                RecordPlan postPlan1 = new RecordPlan();
                RecordPlan postPlan2 = new RecordPlan();
                postPlan1.setStart_time(plan.getStart_time());
                // Formats as 24:00:00, the end of the first day.
                postPlan1.setEnd_time(String.format("%02d:%02d:00", 24, unexist));
                postPlan1.setRecord_no(1);
                postPlan1.setStatus_open(status);
                postPlan1.setWeek(plan.getWeek());
                postPlan2.setStart_time(String.format("%02d:%02d:00", unexist, unexist));
                postPlan2.setEnd_time(plan.getEnd_time());
                postPlan2.setRecord_no(2);
                postPlan2.setStatus_open(status);
                postPlan2.setWeek(plan.getWeek());
                // Two separate saves, the evening part first and then the morning part; each goes
                // through setRecordPlan on its own.
                SdManageActivity.this.presenter.setRecordPlan(SdManageActivity.this.deviceId, postPlan1, SdManageActivity.this.sdPlanType);
                SdManageActivity.this.presenter.setRecordPlan(SdManageActivity.this.deviceId, postPlan2, SdManageActivity.this.sdPlanType);
            } else {
                // Sets the state on the adapter's own plan object, so the listed plan matches what
                // is sent.
                plan.setStatus_open(status);
                SdManageActivity.this.presenter.setRecordPlan(SdManageActivity.this.deviceId, plan, SdManageActivity.this.sdPlanType);
            }

        }
    }

    /**
     * Holds a row's time text, day text and switch, found once when the row is inflated, so later
     * binds reuse them.
     */
    class PlanViewHolder {
        TextView timeText;
        TextView dayText;
        Switch toggle;

        public PlanViewHolder(View rootView) {
            this.timeText = (TextView) rootView.findViewById(R.id.sd_manage_tv_time);
            this.dayText = (TextView) rootView.findViewById(R.id.sd_manage_tv_day);
            this.toggle = (Switch) rootView.findViewById(R.id.sd_manage_toggle);
        }
    }
}
