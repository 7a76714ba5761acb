/*
 * Bottom-sheet dialog that lets the user pick an alarm interval in minutes from durationOptions
 * and hands the chosen value to a DurationSelectListener. The constructor settles the option list
 * first, then initViews maps layout rows and check images onto array indexes matching it. It tags
 * each row with its index and the ensure and cancel buttons with -1 and -2. Row clicks only move
 * the highlight through highlightItem, which records selectedIndex; ensure later reads
 * durationOptions[selectedIndex]. The setters return this, so calls can be chained after create
 * and before show.
 */
package com.garviza.video.plugin.c314.setting.pushmsg;

import android.annotation.SuppressLint;
import android.app.Dialog;
import android.content.Context;
import android.view.Gravity;
import android.view.View;
import android.view.ViewGroup;
import android.view.WindowManager;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.TextView;

import app.VelravikApplication;

import com.garviza.video.plugin.R;

/**
 * 报警接收弹窗
 */
public class DurationDialog extends Dialog implements View.OnClickListener {
    private TextView titleView;
    private Button ensureButton;
    private Button cancelButton;
    private ImageView[] checkViews;
    private View[] itemViews;
    private DurationSelectListener listener;
    /**
     * Shared by every instance. The constructor swaps in a five-entry list with 0 in front when
     * the no-gap option is supported, and the item, check and label setup all index into it.
     */
    private static int[] durationOptions = {2, 5, 10, 15};

    /**
     * 记录目前选择的子项
     */
    private int selectedIndex = -1;

    public interface DurationSelectListener {
        /**
         * The value passed is the option itself in minutes, not its index, e.g. 10 rather than 2.
         */
        void onDurationSelected(DurationDialog dialog, int selectedDuration);
    }

    public DurationDialog(Context context) {
        super(context, R.style.common_dialog_style);
        // Inflated without a parent, so the width and height are supplied explicitly to
        // setContentView.
        View root = getLayoutInflater().inflate(R.layout.setting_push_dialog_duration, null);
        setContentView(root, new ViewGroup.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT));
        // Transparent background, full width, bottom gravity and zero decor padding make the
        // window a full-width sheet on the bottom edge; the params only take effect once written
        // back with setAttributes.
        getWindow().setBackgroundDrawableResource(android.R.color.transparent);
        WindowManager.LayoutParams params = getWindow().getAttributes();
        params.width = ViewGroup.LayoutParams.MATCH_PARENT;
        params.gravity = Gravity.BOTTOM;
        getWindow().getDecorView().setPadding(0, 0, 0, 0);
        getWindow().setAttributes(params);
        // Must run before initViews, which sizes itemViews and checkViews from
        // durationOptions.length.
        if (VelravikApplication.supportsNoGapOption()){
            durationOptions = new int[]{0, 2, 5, 10, 15};
        }
        initViews(root);
    }

    @SuppressLint("SetTextI18n")
    private void initViews(View root) {
        titleView = root.findViewById(R.id.velravik_setting_alarm_popup_title);
        ensureButton = root.findViewById(R.id.setting_push_dialog_duration_ensure);
        ensureButton.setOnClickListener(this);
        // Tags -1 and -2 mark the buttons; rows get tags 0 and up, so onClick can tell them apart
        // by tag alone.
        ensureButton.setTag(-1);
        cancelButton = root.findViewById(R.id.setting_push_dialog_duration_cancel);
        cancelButton.setOnClickListener(this);
        cancelButton.setTag(-2);
        itemViews = new View[durationOptions.length];
        if (VelravikApplication.supportsNoGapOption()) {
            // With no-gap on, layout row N is index N, and row 0 holds the value 0.
            itemViews[0] = root.findViewById(R.id.setting_push_dialog_duration_item0);
            itemViews[1] = root.findViewById(R.id.setting_push_dialog_duration_item1);
            itemViews[2] = root.findViewById(R.id.setting_push_dialog_duration_item2);
            itemViews[3] = root.findViewById(R.id.setting_push_dialog_duration_item3);
            itemViews[4] = root.findViewById(R.id.setting_push_dialog_duration_item4);
        } else {
            // Without no-gap, layout row 0 is hidden and rows 1 to 4 shift down to indexes 0 to 3.
            root.findViewById(R.id.setting_push_dialog_duration_item0).setVisibility(View.GONE);
            itemViews[0] = root.findViewById(R.id.setting_push_dialog_duration_item1);
            itemViews[1] = root.findViewById(R.id.setting_push_dialog_duration_item2);
            itemViews[2] = root.findViewById(R.id.setting_push_dialog_duration_item3);
            itemViews[3] = root.findViewById(R.id.setting_push_dialog_duration_item4);
        }
        checkViews = new ImageView[durationOptions.length];
        if (VelravikApplication.supportsNoGapOption()) {
            checkViews[0] = root.findViewById(R.id.setting_push_dialog_duration_item0_cb);
            checkViews[1] = root.findViewById(R.id.setting_push_dialog_duration_item1_cb);
            checkViews[2] = root.findViewById(R.id.setting_push_dialog_duration_item2_cb);
            checkViews[3] = root.findViewById(R.id.setting_push_dialog_duration_item3_cb);
            checkViews[4] = root.findViewById(R.id.setting_push_dialog_duration_item4_cb);
        } else {
            checkViews[0] = root.findViewById(R.id.setting_push_dialog_duration_item1_cb);
            checkViews[1] = root.findViewById(R.id.setting_push_dialog_duration_item2_cb);
            checkViews[2] = root.findViewById(R.id.setting_push_dialog_duration_item3_cb);
            checkViews[3] = root.findViewById(R.id.setting_push_dialog_duration_item4_cb);
        }

        // Only rows 1 to 4 get a label, each an option value followed by the minute suffix.
        // Without no-gap, row 1 shows durationOptions[0], i.e. 2 plus the suffix; with no-gap it
        // shows durationOptions[1], and row 0 keeps its layout text.
        String gapStr = getContext().getString(R.string.minute_gap);
        TextView textView1 = root.findViewById(R.id.setting_push_dialog_duration_item1_text);
        if (VelravikApplication.supportsNoGapOption()) {
            textView1.setText(durationOptions[1] + gapStr);
            TextView textView2 = root.findViewById(R.id.setting_push_dialog_duration_item2_text);
            textView2.setText(durationOptions[2] + gapStr);
            TextView textView3 = root.findViewById(R.id.setting_push_dialog_duration_item3_text);
            textView3.setText(durationOptions[3] + gapStr);
            TextView textView4 = root.findViewById(R.id.setting_push_dialog_duration_item4_text);
            textView4.setText(durationOptions[4] + gapStr);
        } else {
            textView1.setText(durationOptions[0] + gapStr);
            TextView textView2 = root.findViewById(R.id.setting_push_dialog_duration_item2_text);
            textView2.setText(durationOptions[1] + gapStr);
            TextView textView3 = root.findViewById(R.id.setting_push_dialog_duration_item3_text);
            textView3.setText(durationOptions[2] + gapStr);
            TextView textView4 = root.findViewById(R.id.setting_push_dialog_duration_item4_text);
            textView4.setText(durationOptions[3] + gapStr);
        }

        // The tag is the array index that onClick hands to highlightItem.
        for (int i = 0; i < itemViews.length; i++) {
            itemViews[i].setOnClickListener(this);
            itemViews[i].setTag(i);
        }
    }

    /**
     * 按索引，高亮显示指定的子项
     */
    private void highlightItem(int index) {
        // A negative index leaves both the selection and the icons unchanged.
        if (index < 0 || index > checkViews.length) {
            return;
        }
        // Saved before repainting so ensure reports the same row that shows dot_choose; every
        // other row is set to dot_not_choose.
        selectedIndex = index;
        for (int i = 0; i < checkViews.length; i++) {
            checkViews[i].setImageResource(i == index ? R.drawable.dot_choose : R.drawable.dot_not_choose);
        }
    }

    /**
     * 按索引，选择指定的子项
     */
    public DurationDialog selectIndex(int index) {
        // Same bounds as highlightItem; returns this for chaining.
        if (index >= 0 && index <= checkViews.length) {
            highlightItem(index);
        }
        return this;
    }

    public DurationDialog setTitleRes(int resId) {
        if (titleView != null) {
            titleView.setText(resId);
        }
        return this;
    }

    /**
     * 【确定】-1
     * 【取消】-2
     * 【子项】0,1,2,...
     */
    @Override
    public void onClick(View v) {
        // Every view wired to this listener got an Integer tag in initViews, so the cast holds.
        int tag = (Integer) v.getTag();
        if (tag == -1) {
            // With no listener or nothing selected, ensure just closes the dialog. Otherwise the
            // dialog stays open and the listener receives the value; PushTimerDurationListener
            // dismisses it.
            if (listener == null || selectedIndex < 0 || selectedIndex >= durationOptions.length) {
                dismiss();
            } else {
                listener.onDurationSelected(this, durationOptions[selectedIndex]);
            }
        } else if (tag == -2) {
            dismiss();
        } else {
            // A row click only moves the highlight; nothing is reported until ensure.
            highlightItem(tag);
        }
    }

    public DurationDialog setTitleText(String title) {
        if (titleView != null && title != null) {
            titleView.setText(title);
        }
        return this;
    }

    public DurationDialog setListener(DurationSelectListener listener) {
        this.listener = listener;
        return this;
    }

    /**
     * 选择报警间隔（单位：分钟）
     *
     * @param duration durationOptions 中的某个值
     */
    public DurationDialog selectDuration(int duration) {
        // Maps a minute value back to its index by comparison. Without no-gap, 10 matches
        // durationOptions[2], so index 2 is highlighted; a value not in the list leaves the
        // selection unchanged.
        if (duration == durationOptions[0]) {
            highlightItem(0);
        } else if (duration == durationOptions[1]) {
            highlightItem(1);
        } else if (duration == durationOptions[2]) {
            highlightItem(2);
        } else if (duration == durationOptions[3]) {
            highlightItem(3);
        } else if (VelravikApplication.supportsNoGapOption() && duration == durationOptions[4]) {
            highlightItem(4);
        }
        return this;
    }

    public static DurationDialog create(Context context) {
        return new DurationDialog(context);
    }
}
