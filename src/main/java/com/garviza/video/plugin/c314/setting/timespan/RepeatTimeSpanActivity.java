/*
 * Lets the user edit a repeating daily time window: the days it repeats on and its start and end
 * hour and minute. Callers launch it with startForResult or startForResultWithTitle, passing a
 * serialized RepeatTimeSpan, and onCreate copies it into editingSpan so that the pickers change
 * only the copy. Each picker callback writes into editingSpan, updates a summary row and calls
 * enableSaveButton, which sets modified and lights the confirm icon. finish() hands back the
 * edited span and the modified flag, with RESULT_OK only when modified is true. A back press after
 * changes first asks whether to save or abandon them.
 */
package com.garviza.video.plugin.c314.setting.timespan;

import android.annotation.SuppressLint;
import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.Nullable;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.garviza.video.plugin.R;
import com.garviza.video.plugin.setting.widget.CheckListDialog;
import com.garviza.video.plugin.setting.widget.IntervalPickerDialog;
import com.garviza.video.plugin.setting.widget.NormalSettingItem;
import com.velravik.sdk.utils.LogUtil;
import com.zendanor.video.base.context.BaseActivity;
import com.zendanor.video.dialog.CommonDialog;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

public class RepeatTimeSpanActivity extends BaseActivity {

    private static final String TAG = "RepeatTimeSpanActivity";

    /**
     * Intent extra holding a string resource id for the title; initTitleBar falls back to
     * house_guard_custom_set when it is absent.
     */
    private static final String TITLE_RES_ID_KEY = "KEY_TITLE_STRING_RES_ID";
    /**
     * Result extra the caller reads to learn whether anything was changed; finish() always sets
     * it.
     */
    public static final String IS_MODIFIED_KEY = "KEY_IS_MODIFIED";
    /**
     * Used both ways: the incoming span in the launch intent and the edited span in the result
     * intent.
     */
    public static final String REPEAT_TIME_SPAN_BEAN_KEY = "KEY_REPEAT_TIME_SPAN_BEAN";


    @BindView(R.id.tv_titlebar_title)
    TextView title;
    @BindView(R.id.img_titlebar_left)
    ImageView titleIconLeft;
    @BindView(R.id.img_title_right)
    ImageView titleIconRight;

    @BindView(R.id.setting_repeat_time_span_repeat)
    NormalSettingItem repeatItem;
    @BindView(R.id.setting_repeat_time_span_start_time)
    NormalSettingItem startTimeItem;
    @BindView(R.id.setting_repeat_time_span_end_time)
    NormalSettingItem endTimeItem;

    /**
     * Working copy that every picker callback mutates; it is null only before onCreate assigns it.
     */
    @Nullable
    RepeatTimeSpan editingSpan;
    /**
     * Snapshot of the incoming span that is never mutated here; enableSaveButton only checks that
     * it is non-null.
     */
    @Nullable
    private RepeatTimeSpan originalSpan;

    /**
     * Both dialogs are kept in fields so that opening one picker can dismiss the other, or an
     * earlier instance of itself.
     */
    @Nullable
    private IntervalPickerDialog listDialog;
    @Nullable
    private CheckListDialog checkDialog;
    private void initTitleBar() {
        titleIconLeft.setImageResource(R.drawable.icon_close);
        titleIconRight.setImageResource(R.drawable.public_selected_ok);
        int titleResId = getIntent().getIntExtra(TITLE_RES_ID_KEY, R.string.house_guard_custom_set);
        title.setText(getString(titleResId));
    }



    @SuppressLint("DefaultLocale")
    final void refreshSummaries() {
        if (editingSpan == null) return;
        if (editingSpan.isEnableAllDays()) {
            repeatItem.setStatusText(R.string.everyday);
        } else if (editingSpan.isEnableWeekDays()) {
            repeatItem.setStatusText(R.string.workday);
        } else if (editingSpan.isEnableWeekends()) {
            repeatItem.setStatusText(R.string.weekend);
        } else {
            repeatItem.setStatusText(editingSpan.getRepeatString());
        }
        startTimeItem.setStatusText(String.format("%02d:%02d", editingSpan.getStartHour(), editingSpan.getStartMinute()));
        endTimeItem.setStatusText(String.format("%02d:%02d", editingSpan.getEndHour(), editingSpan.getEndMinute()));
    }

    /**
     * The list dialog is dismissed whenever it exists, because this is also reached from that
     * dialog's own selection callback.
     */
    final void showWeekDaysDialog() {
        if (listDialog != null) {
            listDialog.dismiss();
        }
        if (checkDialog != null && checkDialog.isShowing()) {
            checkDialog.dismiss();
        }
        if (editingSpan == null) return;

        List<String> itemList = new ArrayList<>();
        itemList.add(getString(R.string.monday));
        itemList.add(getString(R.string.tuesday));
        itemList.add(getString(R.string.wednesday));
        itemList.add(getString(R.string.thursday));
        itemList.add(getString(R.string.friday));
        itemList.add(getString(R.string.saturday));
        itemList.add(getString(R.string.sunday));

        List<Boolean> initialCheck = new ArrayList<>();
        // Entry i of daySwitches becomes the check state of item i, so the switch order must match
        // the Monday-first labels above.
        for (int i = 0; i < editingSpan.daySwitches.length; i++) {
            initialCheck.add(editingSpan.daySwitches[i]);
        }
        checkDialog = CheckListDialog.create(this).setItems(itemList, initialCheck).setTitle(R.string.repeat).setListener(new CheckListDialog.Listener() {
            @Override
            public void onDaysChanged(int[] days, boolean[] latestAllDays) {
                // Stores a copy so that later changes to the dialog's array don't leak into the
                // span.
                editingSpan.daySwitches = Arrays.copyOf(latestAllDays, latestAllDays.length);
                refreshSummaries();
                enableSaveButton();
            }

            @Override
            public void onDismiss() {
            }
        });
        checkDialog.show();
    }

    /**
     * Does nothing until onCreate has set both spans. After that, every call sets modified and
     * makes the confirm icon fully opaque and clickable. The flag stays true until the abandon
     * choice in onBackPressed clears it.
     */
    final void enableSaveButton() {
        if (originalSpan == null || editingSpan == null) return;

        modified = true;
        if (modified) {
            titleIconRight.setAlpha(1.0f);
            titleIconRight.setClickable(true);
        } else {
            titleIconRight.setAlpha(0.5f);
            titleIconRight.setClickable(false);
        }
    }

    /**
     * Decides both the result code in finish() and whether a back press asks before leaving.
     */
    boolean modified = false;

    /**
     * Builds the result every time the activity closes, whether through the confirm icon or a back
     * press. The edited span is included even for RESULT_CANCELED.
     */
    @Override
    public void finish() {
        Intent data = new Intent();
        data.putExtra(IS_MODIFIED_KEY, modified);
        data.putExtra(REPEAT_TIME_SPAN_BEAN_KEY, editingSpan);
        if (modified) {
            setResult(Activity.RESULT_OK, data);
        } else {
            setResult(Activity.RESULT_CANCELED, data);
        }
        super.finish();
    }

    @Override
    public void onBackPressed() {
        // Only an unsaved change triggers the save or abandon prompt; otherwise the activity
        // closes at once, returning RESULT_CANCELED.
        if (modified){
            CommonDialog.create(this).setOkText(R.string.save).
                    setCancelText(R.string.abandon).setTitleRes(R.string.setting_save_unsaved_changes)
                    .setListener(new CommonDialog.Listener() {
                        @Override
                        public void onButtonClick(CommonDialog dialog, View view, CommonDialog.ButtonType buttonType) {
                            if (buttonType == CommonDialog.ButtonType.OK){
                                dialog.dismiss();
                                // Keeps the flag true so that finish() reports RESULT_OK with the
                                // edited span.
                                modified = true;
                                finish();
                                RepeatTimeSpanActivity.super.onBackPressed();
                            }
                            if (buttonType == CommonDialog.ButtonType.CANCEL){
                                dialog.dismiss();
                                // Clearing the flag makes finish() report RESULT_CANCELED,
                                // although the extras still carry editingSpan with the edits in
                                // it.
                                modified = false;
                                finish();
                                RepeatTimeSpanActivity.super.onBackPressed();
                            }
                        }
                    }).show();
        }else{
            finish();
            super.onBackPressed();
        }
    }

    @OnClick(R.id.setting_repeat_time_span_end_time)
    void onClickEndTime() {
        // The time picker opens at the span's current end time. Its callback formats only the end
        // row instead of calling refreshSummaries.
        if (editingSpan == null) return;
        TimeSpanDialog.create(this).setTime(editingSpan.endHour, editingSpan.endMinute).setTitle(R.string.end_time).setListener(new TimeSpanDialog.TimeSpanListener() {
            @SuppressLint("DefaultLocale")
            @Override
            public void onTimeSet(int hourOfDay, int minute) {
                editingSpan.endHour = hourOfDay;
                editingSpan.endMinute = minute;
                endTimeItem.setStatusText(String.format("%02d:%02d", hourOfDay, minute));
                enableSaveButton();
            }

            @Override
            public void onDismiss() {

            }
        }).show();
    }

    @OnClick(R.id.img_titlebar_left)
    void onClickLeftIcon(){
        onBackPressed();
    }

    @OnClick(R.id.setting_repeat_time_span_repeat)
    void onClickRepeat() {
        // If a repeat list is already on screen, it is closed before a fresh one is built.
        if (listDialog != null && listDialog.isShowing()) {
            listDialog.dismiss();
        }
        if (editingSpan == null) return;
        List<String> itemList = new ArrayList<>();
        itemList.add(getString(R.string.workday));
        itemList.add(getString(R.string.weekend));
        itemList.add(getString(R.string.everyday));
        itemList.add(getString(R.string.custom));
        // preselect the matching preset, falling back to "custom"
        int selectedIndex = 3;
        // The checks run in order and a later match overwrites an earlier one, so all days beats
        // weekends and weekends beat weekdays. When none match, index 3 (custom) stays selected.
        if (editingSpan.isEnableWeekDays()) {
            selectedIndex = 0;
        }
        if (editingSpan.isEnableWeekends()) {
            selectedIndex = 1;
        }
        if (editingSpan.isEnableAllDays()) {
            selectedIndex = 2;
        }
        listDialog = IntervalPickerDialog.create(this).setItems(itemList).setSelectedIndex(selectedIndex).setTitle(R.string.repeat).setAutoDismiss(true).setListener(new IntervalPickerDialog.Listener() {
            @Override
            public void onItemHighlighted(String highlightedItem, int highlightedIndex) {

            }

            @Override
            public void onItemSelected(String selectedItem, int selectedIndex) {

                // The three presets clear every day before enabling their own set, so days from an
                // earlier choice don't remain. Custom only opens the day checklist, and that
                // dialog's callback writes the switches.
                switch (selectedIndex) {
                    case 0:
                        editingSpan.setDisableAllDays();
                        editingSpan.setEnableWeekDays();
                        repeatItem.setStatusText(R.string.workday);
                        break;
                    case 1:
                        editingSpan.setDisableAllDays();
                        editingSpan.setEnableWeekends();
                        repeatItem.setStatusText(R.string.weekend);
                        break;
                    case 2:
                        editingSpan.setDisableAllDays();
                        editingSpan.setEnableAllDays();
                        repeatItem.setStatusText(R.string.everyday);
                        break;
                    case 3:
                        showWeekDaysDialog();
                        break;
                }
                // Runs for every selection, including custom, before any day has been checked in
                // the checklist.
                enableSaveButton();
            }

            @Override
            public void onDismiss() {

            }
        });
        listDialog.show();
    }

    /**
     * Confirm closes with the current modified flag. The icon is unclickable until
     * enableSaveButton has run.
     */
    @OnClick(R.id.img_title_right)
    void onClickRightIcon() {
        finish();
    }

    @OnClick(R.id.setting_repeat_time_span_start_time)
    void onClickStartTime() {
        // Mirrors onClickEndTime for the start fields: the picker is preset from the span, and the
        // callback writes the hour and minute and then marks the span modified.
        if (editingSpan == null) return;
        TimeSpanDialog.create(this).setTime(editingSpan.startHour, editingSpan.startMinute).setTitle(R.string.start_time).setListener(new TimeSpanDialog.TimeSpanListener() {
            @SuppressLint("DefaultLocale")
            @Override
            public void onTimeSet(int hourOfDay, int minute) {
                editingSpan.startHour = hourOfDay;
                editingSpan.startMinute = minute;
                startTimeItem.setStatusText(String.format("%02d:%02d", hourOfDay, minute));
                enableSaveButton();
            }

            @Override
            public void onDismiss() {

            }
        }).show();
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_setting2_repeat_time_span);
        // Must run before any bound view is touched below, since the fields are null until binding
        // assigns them.
        ButterKnife.bind(this);
        // A missing extra gives a default RepeatTimeSpan, so editingSpan is never null after
        // onCreate.
        originalSpan = (RepeatTimeSpan) getIntent().getSerializableExtra(REPEAT_TIME_SPAN_BEAN_KEY);
        if (originalSpan == null) {
            originalSpan = new RepeatTimeSpan();
        }
        // Editing a copy leaves the caller's object untouched, so abandoning doesn't alter what
        // was passed in.
        editingSpan = RepeatTimeSpan.copyOf(originalSpan);
        titleIconRight.setVisibility(View.VISIBLE);
        // The confirm icon starts dimmed and disabled until enableSaveButton runs.
        titleIconRight.setAlpha(0.5f);
        titleIconRight.setClickable(false);
        refreshSummaries();
        initTitleBar();
    }


    /**
     * Logs the span and then launches with the default title.
     */
    public static void startForResult(Activity sourceActivity, int requestCode, RepeatTimeSpan span) {
        LogUtil.d(TAG, "startActivityForRepeatTimeSpan bean = " + span);
        startForResultWithTitle(sourceActivity, requestCode, span, R.string.house_guard_custom_set);
    }

    /**
     * The title resource id travels in the intent, and the result arrives in the source activity's
     * onActivityResult under requestCode.
     */
    public static void startForResultWithTitle(Activity sourceActivity, int requestCode,
                                               RepeatTimeSpan span, int titleResId) {
        Intent intent = new Intent(sourceActivity, RepeatTimeSpanActivity.class);
        intent.putExtra(REPEAT_TIME_SPAN_BEAN_KEY, span);
        intent.putExtra(TITLE_RES_ID_KEY, titleResId);
        sourceActivity.startActivityForResult(intent, requestCode);
    }
}
