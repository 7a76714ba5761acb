/*
 * Shows a full-width dialog anchored to the bottom of the screen, with four level rows and a
 * confirm button. Tapping a row moves the single filled dot to that row, records it as the
 * selected level and reports it through the listener. The confirm button closes the dialog if
 * nothing is selected, and otherwise reports the confirmed level. Each clickable view carries its
 * index as a tag, and one onClick handler uses that tag to tell the rows from the confirm button.
 * The title, listener and initial level are set through chainable setters after construction.
 */
package com.zendanor.video.settings.security;

import android.app.Dialog;
import android.content.Context;
import android.view.Gravity;
import android.view.View;
import android.view.ViewGroup;
import android.view.WindowManager;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.TextView;

import com.garviza.video.plugin.R;
import com.velravik.sdk.device.constant.AlarmLevel;

/**
 * 描述：声音报警选择窗口
 *
 */
public class SoundAlarmDialog extends Dialog implements View.OnClickListener{

    /**
     * 标题
     */
    private TextView titleView;

    /**
     * 选择按钮
     */
    private Button okButton;

    /**
     * 四个选择的按钮
     */
    private View[] levelViews;

    /**
     * 四个选择选择的小圆点
     */
    private ImageView[] levelCheckViews;

    /**
     * 当前选中的位置
     */
    private int selectedLevel = -1;

    /**
     * Inflates the layout, then widens the window to full width and moves it to the bottom;
     * initViews runs last so every field is bound before any setter or click can reach it.
     */
    public SoundAlarmDialog(Context context) {
        super(context, R.style.common_dialog_style);
        View contentView = getLayoutInflater().inflate(R.layout.sound_alarm_layout, null);
        setContentView(contentView, new ViewGroup.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT));
        // A transparent background and zero decor padding remove the window frame around the
        // content, so the layout fills the width edge to edge.
        getWindow().setBackgroundDrawableResource(android.R.color.transparent);
        WindowManager.LayoutParams params = getWindow().getAttributes();
        params.width = ViewGroup.LayoutParams.MATCH_PARENT;
        params.gravity = Gravity.BOTTOM;
        getWindow().getDecorView().setPadding(0, 0, 0, 0);
        // The edited attributes only take effect once they are written back to the window here.
        getWindow().setAttributes(params);
        initViews(contentView);
    }

    private void initViews(View contentView) {
        titleView = (TextView) contentView.findViewById(R.id.velravik_setting_alarm_popup_title);
        okButton = (Button) contentView.findViewById(R.id.velravik_setting_alarm_popup_ok);
        okButton.setOnClickListener(this);
        // Tag -1 marks the confirm button; onClick treats this value as confirm, and the row tags
        // 0 to 3 never collide with it.
        okButton.setTag(-1);


        // Index order matters: row i and dot i share an index, and that index becomes the position
        // passed to the listener and to AlarmLevel.getAlarmLevel.
        levelViews = new View[4];
        levelViews[0] = contentView.findViewById(R.id.velravik_setting_alarm_popup_level_close);
        levelViews[1] = contentView.findViewById(R.id.velravik_setting_alarm_popup_level_low);
        levelViews[2] = contentView.findViewById(R.id.velravik_setting_alarm_popup_level_medium);
        levelViews[3] = contentView.findViewById(R.id.velravik_setting_alarm_popup_level_high);

        levelCheckViews = new ImageView[4];
        levelCheckViews[0] = (ImageView) contentView.findViewById(R.id.velravik_setting_alarm_popup_level_close_cb);
        levelCheckViews[1] = (ImageView) contentView.findViewById(R.id.velravik_setting_alarm_popup_level_low_cb);
        levelCheckViews[2] = (ImageView) contentView.findViewById(R.id.velravik_setting_alarm_popup_level_medium_cb);
        levelCheckViews[3] = (ImageView) contentView.findViewById(R.id.velravik_setting_alarm_popup_level_high_cb);

        // Each row gets its own index as its tag, so onClick can read the position straight back
        // from the tapped view.
        for (int i = 0; i < levelViews.length; i++) {
            levelViews[i].setOnClickListener(this);
            levelViews[i].setTag(i);
        }
    }

    /**
     * 根据{@code position}, 选中对应事件事件按钮
     *
     * @param position 位置
     */
    private void refreshChecks(int position) {
        // A negative position returns early, leaving the current selection and dots as they were.
        if (position < 0 || position > levelCheckViews.length)
            return;
        selectedLevel = position;
        // Exactly one dot gets the chosen image; for position 2, dots 0, 1 and 3 get the unchosen
        // image and dot 2 the chosen one.
        for (int n = 0; n < levelCheckViews.length; n++) {
            levelCheckViews[n].setImageResource(n == position ? R.drawable.dot_choose : R.drawable.dot_not_choose);
        }
    }

    /**
     * Chainable; does nothing if the title view was not found in the layout.
     */
    public SoundAlarmDialog setTitleRes(int res) {
        if (titleView != null) {
            titleView.setText(res);
        }
        return this;
    }

    /**
     * Chainable; a null text is ignored, so the previous title stays.
     */
    public SoundAlarmDialog setTitle(String text) {
        if (titleView != null && text != null) {
            titleView.setText(text);
        }
        return this;
    }

    @Override
    public void onClick(View v) {
        // Every clickable view was given an Integer tag in initViews, so this cast unboxes it; -1
        // means the confirm button, and any other value is a row index.
        int position = (int) v.getTag();
        if (position == -1) {
            // With nothing selected yet, confirm simply closes the dialog and no callback fires;
            // with a selection, only the listener is told, and the dialog stays open unless the
            // listener closes it through the reference it receives.
            if(selectedLevel ==-1){
                dismiss();
            } else if (listener != null) {
                listener.onLevelConfirmed(this, selectedLevel, AlarmLevel.getAlarmLevel(selectedLevel));
            }
        } else {
            // A row tap updates the dots and selectedLevel and reports the choice through
            // onLevelChanged; the dialog stays open until confirm.
            refreshChecks(position);
            if (listener != null) {
                listener.onLevelChanged(this, position, AlarmLevel.getAlarmLevel(position));
            }
        }
    }

    /**
     * Optional; every callback site checks it for null, so the dialog works without one.
     */
    private LevelListener listener;


    public SoundAlarmDialog setListener(LevelListener listener) {
        this.listener = listener;
        return this;
    }


    /**
     * Pre-selects a level through refreshChecks without notifying the listener, unlike a row tap.
     */
    public SoundAlarmDialog selectLevel(int position) {
        if (position >= 0 && position <= levelCheckViews.length)
            refreshChecks(position);
        return this;
    }

    /**
     * Only builds and titles the dialog; the returned dialog is not yet on screen, and the caller
     * must call show() on it.
     */
    public static SoundAlarmDialog show(Context context, String title) {
        SoundAlarmDialog dialog = new SoundAlarmDialog(context);
        dialog.setTitle(title);
        return dialog;
    }

    /**
     * Both callbacks pass the dialog itself, the row index, and the level that
     * AlarmLevel.getAlarmLevel maps from that index.
     */
    public interface LevelListener {
        /**
         * 灵敏度选择中
         */
        void onLevelChanged(SoundAlarmDialog dialog, int position, AlarmLevel level);

        /**
         * 灵敏度选择结束
         */
        void onLevelConfirmed(SoundAlarmDialog dialog, int position, AlarmLevel level);

    }
}
