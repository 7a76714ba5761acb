/*
 * Shows a list of guard plans as swipeable rows, each with a time range, its repeat days, an
 * on/off switch and a red delete button. bindView looks up a row's views into shared fields, and
 * bindPlan then fills them from the plan at that position, so the two must run in that order for
 * each row. A delete goes from the delete icon to the confirmDelete dialog and then to
 * OnDeleteListener, and switch changes go to OnToggleListener. The owner must register both
 * listeners before rows are used; the adapter itself takes a plan out of its list only in
 * removePlan.
 */
package com.garviza.video.plugin.setting.safeguard;

import android.content.Context;
import android.graphics.Color;
import android.graphics.Typeface;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.Switch;
import android.widget.TextView;

import com.garviza.video.plugin.R;
import com.garviza.video.plugin.c314.setting.safeguard.model.GuardPlan;
import com.daimajia.swipe.SwipeLayout;
import com.velravik.sdk.device.constant.Weekday;
import com.zendanor.video.dialog.VelravikInfoDialog;
import com.zendanor.video.settings.repeat.model.RepeatBean;

import java.util.List;

public class SafeguardPlanAdapter extends SwipeListAdapter {
    /**
     * This is the caller's list by reference, so removePlan also removes the plan from the list
     * the caller holds.
     */
    private List<GuardPlan> plans;
    private Context context;
    /**
     * Set through setDeleteListener and read by SafeguardDeleteConfirmListener when the user
     * confirms a delete.
     */
    OnDeleteListener deleteListener;
    /**
     * Set through setToggleListener and read by SafeguardToggleListener on every change of a row's
     * switch.
     */
    OnToggleListener toggleListener;
    private SwipeLayout swipeLayout;
    /**
     * Views of the row being bound. bindView overwrites these fields for each row before it calls
     * bindPlan, so outside a bind they point at the last row bound.
     */
    TextView timeText;
    TextView dayText;
    Switch enabledSwitch;
    View itemBackground;

    public SafeguardPlanAdapter(List<GuardPlan> plans, Context context) {
        this.plans = plans;
        this.context = context;
    }

    /**
     * Reads start and end by splitting on ':' into hour and minute. A value with no ':' leaves
     * 0:00, and a part that is not all digits stays 0.
     */
    private void bindPlan(final int position) {
        final GuardPlan plan = plans.get(position);
        int startHour = 0;
        int startMinute = 0;
        String[] split = plan.getStart_time().split(":");
        // Only the first two parts are read, so the seconds in "HH:mm:ss" are ignored.
        if (split != null && split.length > 1) {
            if (TextUtils.isDigitsOnly(split[0])) {
                startHour = Integer.parseInt(split[0]);
            }
            if (TextUtils.isDigitsOnly(split[1])) {
                startMinute = Integer.parseInt(split[1]);
            }
        }
        int endHour = 0;
        int endMinute = 0;
        split = plan.getEnd_time().split(":");
        if (split != null && split.length > 1) {
            if (TextUtils.isDigitsOnly(split[0])) {
                endHour = Integer.parseInt(split[0]);
            }
            if (TextUtils.isDigitsOnly(split[1])) {
                endMinute = Integer.parseInt(split[1]);
            }
        }
        // A start at or after the end means the range runs past midnight, so the morrow label goes
        // before the end time. For example, start "22:00:00" (1320 minutes) and end "06:00:00"
        // (360 minutes) show "22:00 - <morrow> 06:00". Equal times also count as overnight.
        String timeStr = startHour * 60 + startMinute >= endHour * 60 + endMinute ?
                formatTime(plan.getStart_time()) + " - " + context.getString(R.string
                        .morrow) + " " + formatTime(plan.getEnd_time()) :
                formatTime(plan.getStart_time()) + " - " + formatTime(plan.getEnd_time());
        timeText.setText(timeStr);
        String repeatDay = weekRepeatText(plan.getWeek());
        dayText.setText(repeatDay);
        // The listener is replaced before setChecked, so a recycled switch no longer reports for
        // its earlier position. If setChecked changes the state, the change is reported through
        // onToggle for this position.
        enabledSwitch.setOnCheckedChangeListener(new SafeguardToggleListener(this, position));
        enabledSwitch.setChecked(plan.isStatus_open());
    }

    public void confirmDelete(int position) {
        // The title is empty. SafeguardDeleteConfirmListener is given this position and is the one
        // that calls OnDeleteListener.
        new VelravikInfoDialog(context).setMessageText(context.getString(R.string.delete_guardplan_tip))
                .setTitleText("")
                .setOkText(R.string.ok)
                .setCancelText(R.string.cancel)
                .setListener(new SafeguardDeleteConfirmListener(this, position))
                .show();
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
        // The id is the position itself, so ids move whenever a plan above a row is removed.
        return position;
    }

    @Override
    public int getSwipeLayoutResourceId(int position) {
        // Every row uses the same swipe layout id, so the position is not used.
        return R.id.swipe;
    }

    /**
     * Shortens "HH:mm:ss" to "HH:mm". In "22:00:00" the last ':' is at index 5, which gives
     * "22:00"; "22:00" has its last ':' at 2 and is returned unchanged. Null or empty input
     * returns "".
     */
    private String formatTime(String time) {
        if (TextUtils.isEmpty(time)) {
            return "";
        }
        if (time.lastIndexOf(":") == 5) {
            return time.substring(0, 5);
        } else {
            return time;
        }
    }

    public void setDeleteListener(OnDeleteListener deleteListener) {
        this.deleteListener = deleteListener;
    }

    public void setToggleListener(OnToggleListener toggleListener) {
        this.toggleListener = toggleListener;
    }

    /**
     * After a plan is removed the rows shift, so every swiped-open row is closed again.
     */
    public void onPlanDeleted() {
        closeAllItems();
    }

    public void removePlan(int position) {
        // Positions out of range are ignored. notifyDataSetChanged makes the list bind its rows
        // again, so each row gets new listeners with its new position.
        if (position >= 0 && position < getCount()) {
            plans.remove(position);
            notifyDataSetChanged();
        }
    }

    @Override
    public View createView(int position, ViewGroup parent) {
        // createView only builds the row; bindView fills it in every time the row is shown.
        View view = LayoutInflater.from(context).inflate(R.layout.alarm_plan_adapter_layout, null);
        ImageView delete = (ImageView) view.findViewById(R.id.delete);
        // The delete button image is drawn from the localized "delete" string instead of an image
        // resource.
        delete.setImageDrawable(buildDeleteIcon(context.getString(R.string.delete)));
        swipeLayout = (SwipeLayout) view.findViewById(getSwipeLayoutResourceId(position));
        return view;
    }

    /**
     * Builds a 160 by 200 red rounded rectangle with corner radius 10 and the text in white, bold
     * and upper case at font size 44.
     */
    private com.amulyakhare.textdrawable.TextDrawable buildDeleteIcon(String content) {
        return com.amulyakhare.textdrawable.TextDrawable.builder()
                .beginConfig()
                .textColor(Color.WHITE)
                .useFont(Typeface.DEFAULT)
                .fontSize(44)
                .width(160)
                .height(200)
                .bold()
                .toUpperCase()
                .endConfig().buildRoundRect(content, Color.RED, 10);
    }

    @Override
    public void bindView(int position, View convertView) {
        // These lookups must come before bindPlan, which writes through the shared fields.
        timeText = (TextView) convertView.findViewById(R.id.sd_manage_tv_time);
        dayText = (TextView) convertView.findViewById(R.id.sd_manage_tv_day);
        enabledSwitch = (Switch) convertView.findViewById(R.id.sd_manage_toggle);
        itemBackground = convertView.findViewById(R.id.clock_item_background);
        bindPlan(position);
        ImageView deleteView = (ImageView) convertView.findViewById(R.id.delete);
        // A new listener on every bind keeps the delete icon tied to the position the row shows
        // now.
        deleteView.setOnClickListener(new SafeguardDeleteClickListener(this, position));
    }

    /**
     * The repeat text is built from the weekday list by RepeatBean.getRepeatString.
     */
    private String weekRepeatText(List<Weekday> week) {
        return RepeatBean.getRepeatString(context, week);
    }

    private void updateStatus(GuardPlan plan, boolean status) {
        int startHour = 0;
        int startMinute = 0;
        String[] split = plan.getStart_time().split(":");
        if (split != null && split.length > 1) {
            if (TextUtils.isDigitsOnly(split[0])) {
                startHour = Integer.parseInt(split[0]);
            }
            if (TextUtils.isDigitsOnly(split[1])) {
                startMinute = Integer.parseInt(split[1]);
            }
        }

        int endHour = 0;
        int endMinute = 0;
        split = plan.getEnd_time().split(":");
        if (split != null && split.length > 1) {
            if (TextUtils.isDigitsOnly(split[0])) {
                endHour = Integer.parseInt(split[0]);
            }
            if (TextUtils.isDigitsOnly(split[1])) {
                endMinute = Integer.parseInt(split[1]);
            }
        }
        // 判断跨夜
        if (startHour * 60 + startMinute >= endHour * 60 + endMinute) {
            // 跨夜
            GuardPlan futurePlan = new GuardPlan();
            GuardPlan morrowPlan = new GuardPlan();
            futurePlan.setStart_time(plan.getStart_time());
            futurePlan.setEnd_time(String.format("%02d:%02d:00", 24, 0));
            futurePlan.setPlan_num(1);
            futurePlan.setStatus_open(status);
            futurePlan.setWeek(plan.getWeek());
            morrowPlan.setStart_time(String.format("%02d:%02d:00", 0, 0));
            morrowPlan.setEnd_time(plan.getEnd_time());
            morrowPlan.setPlan_num(2);
            morrowPlan.setStatus_open(status);
            morrowPlan.setWeek(plan.getWeek());
        } else {
            plan.setStatus_open(status);
        }
    }

    /**
     * The owner implements this to delete the plan at the confirmed position; the adapter's own
     * list changes only when removePlan is called.
     */
    public interface OnDeleteListener {
        void onDelete(int position);
    }

    public interface OnToggleListener {
        /**
         * isOpen is the switch's new checked state for the row at position.
         */
        void onToggle(boolean isOpen, int position);
    }
}
