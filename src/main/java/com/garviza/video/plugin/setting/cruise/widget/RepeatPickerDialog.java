/*
 * Lets the user pick a repeat mode (once, daily, workday, weekend or custom) from a full-width
 * bottom dialog. setRepeatBean marks the row that matches an existing RepeatBean. A row tap
 * updates the dot icons and calls confirmSelection, which builds the matching bean, reports it to
 * the RepeatPickerListener and asks DismissHandler to close the dialog after a delay. The once row
 * is hidden when the views are bound. selectedBean, selectedIndex and customBean hold the current
 * choice, and selectedIndex uses 0 for once, 1 for daily, 2 for workday, 3 for weekend and 4 for
 * custom.
 */
package com.garviza.video.plugin.setting.cruise.widget;

import android.app.Dialog;
import android.content.Context;
import android.os.Handler;
import android.text.TextUtils;
import android.view.Gravity;
import android.view.View;
import android.view.ViewGroup;
import android.view.WindowManager;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.garviza.foundation.logger.Log;
import com.garviza.video.plugin.R;
import com.velravik.sdk.device.constant.Weekday;
import com.zendanor.video.settings.repeat.model.RepeatBean;

import java.util.List;

public class RepeatPickerDialog extends Dialog implements View.OnClickListener {
    private TextView cancelButton;

    private TextView titleView;

    private RelativeLayout onceRow;

    private RelativeLayout dailyRow;

    private RelativeLayout workdayRow;

    private RelativeLayout weekendRow;

    private RelativeLayout customRow;

    private ImageView onceIcon;

    private ImageView dailyIcon;

    private ImageView workdayIcon;

    private ImageView weekendIcon;

    /**
     * The bean last chosen or set. It is null until setRepeatBean or a row tap assigns it.
     */
    protected RepeatBean selectedBean;

    protected int selectedIndex;

    /**
     * Starts as RepeatBean.custom() and is replaced when selectBean recognises a custom week. The
     * custom row reports whatever bean this holds.
     */
    protected RepeatBean customBean = RepeatBean.custom();

    private RepeatPickerListener listener;
    /**
     * Created during field initialisation, so it posts to the looper of the thread that constructs
     * the dialog.
     */
    Handler handler = new DismissHandler(this);

    public RepeatPickerDialog(Context context) {
        super(context, R.style.common_dialog_style);
        View layout = getLayoutInflater().inflate(R.layout.setting_cruise_time_popup, null);
        setContentView(layout, new ViewGroup.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT));
        getWindow().setBackgroundDrawableResource(android.R.color.transparent);
        WindowManager.LayoutParams params = getWindow().getAttributes();
        params.width = WindowManager.LayoutParams.MATCH_PARENT; // 宽度为屏幕宽度
        params.gravity = Gravity.BOTTOM;
        getWindow().getDecorView().setPadding(0, 0, 0, 0);
        getWindow().setAttributes(params);
        bindViews(layout);
    }

    private void bindViews(View root) {
        cancelButton = (TextView) root.findViewById(R.id.velravik_setting_alarm_popup_cancel);
        titleView = (TextView) root.findViewById(R.id.popup_repeat_title);

        onceRow = (RelativeLayout) root.findViewById(R.id.velravik_setting_alarm_popup_repeat_once);
        // The once row is hidden here, so only the other rows and cancel can be tapped, although
        // the once branch in onClick stays wired.
        onceRow.setVisibility(View.GONE);
        dailyRow = (RelativeLayout) root.findViewById(R.id.velravik_setting_alarm_popup_repeat_daily);
        workdayRow = (RelativeLayout) root.findViewById(R.id.velravik_setting_alarm_popup_repeat_workday);
        weekendRow = (RelativeLayout) root.findViewById(R.id.velravik_setting_alarm_popup_repeat_weekend);
        customRow = (RelativeLayout) root.findViewById(R.id.velravik_setting_alarm_popup_repeat_custom);

        onceIcon = (ImageView) root.findViewById(R.id.velravik_setting_sd_plan_once);
        dailyIcon = (ImageView) root.findViewById(R.id.velravik_setting_sd_plan_daily);
        workdayIcon = (ImageView) root.findViewById(R.id.velravik_setting_sd_plan_workday);
        weekendIcon = (ImageView) root.findViewById(R.id.velravik_setting_sd_plan_weekend);
        onceRow.setOnClickListener(this);
        dailyRow.setOnClickListener(this);
        workdayRow.setOnClickListener(this);
        weekendRow.setOnClickListener(this);
        customRow.setOnClickListener(this);
        cancelButton.setOnClickListener(this);
    }

    /**
     * Stores the bean and marks its row. A null bean falls back to an everyday bean without
     * marking any icon.
     */
    public void setRepeatBean(RepeatBean repeatBean) {
        this.selectedBean = repeatBean;
        applyCurrentBean();
    }

    @Override
    public void onClick(View v) {
        int id = v.getId();
        if (id == R.id.velravik_setting_alarm_popup_cancel) {
            dismiss();
        } else if (id == R.id.velravik_setting_alarm_popup_repeat_once) {
            onceIcon.setImageResource(R.drawable.dot_choose);
            dailyIcon.setImageResource(R.drawable.dot_not_choose);
            workdayIcon.setImageResource(R.drawable.dot_not_choose);
            weekendIcon.setImageResource(R.drawable.dot_not_choose);
            confirmSelection(0);
        } else if (id == R.id.velravik_setting_alarm_popup_repeat_daily) {
            dailyIcon.setImageResource(R.drawable.dot_choose);
            onceIcon.setImageResource(R.drawable.dot_not_choose);
            workdayIcon.setImageResource(R.drawable.dot_not_choose);
            weekendIcon.setImageResource(R.drawable.dot_not_choose);
            confirmSelection(1);
        } else if (id == R.id.velravik_setting_alarm_popup_repeat_workday) {
            workdayIcon.setImageResource(R.drawable.dot_choose);
            onceIcon.setImageResource(R.drawable.dot_not_choose);
            dailyIcon.setImageResource(R.drawable.dot_not_choose);
            weekendIcon.setImageResource(R.drawable.dot_not_choose);
            confirmSelection(2);
        } else if (id == R.id.velravik_setting_alarm_popup_repeat_weekend) {
            weekendIcon.setImageResource(R.drawable.dot_choose);
            onceIcon.setImageResource(R.drawable.dot_not_choose);
            dailyIcon.setImageResource(R.drawable.dot_not_choose);
            workdayIcon.setImageResource(R.drawable.dot_not_choose);
            confirmSelection(3);
        } else if (id == R.id.velravik_setting_alarm_popup_repeat_custom) {
            onceIcon.setImageResource(R.drawable.dot_not_choose);
            dailyIcon.setImageResource(R.drawable.dot_not_choose);
            workdayIcon.setImageResource(R.drawable.dot_not_choose);
            weekendIcon.setImageResource(R.drawable.dot_not_choose);
            confirmSelection(4);
        }
    }

    /**
     * In the null case only the field is set. No icon is changed.
     */
    private void applyCurrentBean() {
        if (selectedBean != null) {
            selectBean(selectedBean);
        } else {
            useEveryday();
        }
    }

    /**
     * Builds a dialog and applies a title if one is given. Passing a String resolves to this
     * class's setTitle(String) rather than Dialog's setTitle(CharSequence), so the text goes into
     * the layout's title view.
     */
    public static RepeatPickerDialog create(Context context, String title) {
        RepeatPickerDialog dialog = new RepeatPickerDialog(context);
        if (!TextUtils.isEmpty(title)) {
            dialog.setTitle(title);
        }
        return dialog;
    }

    private void useEveryday() {
        selectedBean = RepeatBean.everyday();
    }

    /**
     * Checks the patterns in order (once, everyday, workday, weekend, custom) and the first match
     * wins. Only the matching row's dot is set, and the other dots are left as they are. A week
     * that matches none of them changes only selectedBean.
     */
    protected void selectBean(RepeatBean bean) {
        this.selectedBean = bean;
        Log.d("onGetCurrentBean", "onGetCurrentSelectedBean: repeatBean.getWeek() =" + bean.getWeek());
        List<Weekday> weekdayList = bean.getWeek();
        if (RepeatBean.isOnce(weekdayList)) {
            this.selectedIndex = 0;
            onceIcon.setImageResource(R.drawable.dot_choose);
        } else if (RepeatBean.isEveryday(weekdayList)) {
            this.selectedIndex = 1;
            dailyIcon.setImageResource(R.drawable.dot_choose);
        } else if (RepeatBean.isWorkday(weekdayList)) {
            this.selectedIndex = 2;
            workdayIcon.setImageResource(R.drawable.dot_choose);
        } else if (RepeatBean.isWeekend(weekdayList)) {
            this.selectedIndex = 3;
            weekendIcon.setImageResource(R.drawable.dot_choose);
        } else if (RepeatBean.isCustom(weekdayList)) {
            this.selectedIndex = 4;
            this.customBean = bean;
        }
    }

    /**
     * Indexes 0 to 3 replace selectedBean with a fresh preset and pass its localized name, and 4
     * reports customBean with the flag true. A listener must be set first. For any other index,
     * only selectedIndex changes, but dismissal is still scheduled.
     */
    public void confirmSelection(int selectIndex) {
        this.selectedIndex = selectIndex;
        if (this.selectedIndex == 4) {
            selectedBean = this.customBean;
            listener.onCustomSelected(true, selectedBean);
        } else {
            if (this.selectedIndex == 0) {
                selectedBean = RepeatBean.once();
                listener.onOptionSelected(getContext().getResources().getString(R.string.once), selectedBean);
            } else if (this.selectedIndex == 1) {
                selectedBean = RepeatBean.everyday();
                listener.onOptionSelected(getContext().getResources().getString(R.string.everyday), selectedBean);
            } else if (this.selectedIndex == 2) {
                selectedBean = RepeatBean.workday();
                listener.onOptionSelected(getContext().getResources().getString(R.string.workday), selectedBean);
            } else if (this.selectedIndex == 3) {
                selectedBean = RepeatBean.weekend();
                listener.onOptionSelected(getContext().getResources().getString(R.string.weekend), selectedBean);
            }
        }
        // Close the dialog shortly after a choice was made
        handler.sendEmptyMessageDelayed(0, 500);
    }

    /**
     * Returns this so calls can be chained. A null title leaves the current text unchanged.
     */
    public RepeatPickerDialog setTitle(String title) {
        if (titleView != null && title != null) {
            titleView.setText(title);
        }
        return this;
    }

    public RepeatPickerDialog setListener(RepeatPickerListener listener) {
        this.listener = listener;
        return this;
    }

    public interface RepeatSelectListener {
        void onRepeatSelect(RepeatPickerDialog dialog, RepeatBean bean);

        void onRepeatCancel(RepeatPickerDialog dialog);
    }

    /**
     * onOptionSelected receives the localized preset name with its bean. onCustomSelected always
     * receives true from confirmSelection.
     */
    public interface RepeatPickerListener {
        void onOptionSelected(String title, RepeatBean repeatBean);

        void onCustomSelected(boolean bool, RepeatBean repeatBean);
    }
}
