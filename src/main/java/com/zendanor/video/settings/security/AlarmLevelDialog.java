/*
 * Shows a full-width dialog at the bottom of the screen that lets the user pick one of four alarm
 * levels and confirm it. The four clickable rows and their dot images are kept in parallel arrays
 * indexed 0 to 3. Each row is tagged with its index and the OK button with -1, and onClick routes
 * by that tag. Picking a row updates the dots and selectedLevel and notifies onLevelSelected. OK
 * passes selectedLevel, mapped through AlarmLevel.getAlarmLevel, to onLevelConfirmed, or only
 * dismisses the dialog when nothing was picked. Callers use create, then chain setListener and
 * setSelectedLevel before calling show.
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

public class AlarmLevelDialog extends Dialog implements View.OnClickListener {

  private TextView titleView;
  private Button okButton;

  private View[] levelViews;
  private ImageView[] levelCheckboxes;

  /**
   * Index of the chosen row, or -1 while no row has been picked; pressing OK at -1 only dismisses
   * the dialog.
   */
  private int selectedLevel = -1;

  private AlarmLevelDialogListener listener;

  public AlarmLevelDialog(Context context) {
    super(context, R.style.common_dialog_style);

    View contentView = getLayoutInflater().inflate(R.layout.setting_alarm_popup, null);
    setContentView(contentView, new ViewGroup.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT,
        ViewGroup.LayoutParams.WRAP_CONTENT));
    // A transparent background, zero decor padding, MATCH_PARENT width and BOTTOM gravity make the
    // content span the screen width at the bottom edge. The changed attributes take effect only
    // once they are written back by setAttributes.
    getWindow().setBackgroundDrawableResource(android.R.color.transparent);
    WindowManager.LayoutParams params = getWindow().getAttributes();
    params.width = WindowManager.LayoutParams.MATCH_PARENT;
    params.gravity = Gravity.BOTTOM;

    getWindow().getDecorView().setPadding(0, 0, 0, 0);
    getWindow().setAttributes(params);

    // Views are looked up after setContentView, so the title and buttons exist before any setter
    // runs.
    bindViews(contentView);
  }

  private void bindViews(View contentView) {
    this.titleView = (TextView) contentView.findViewById(R.id.velravik_setting_alarm_popup_title);
    this.okButton = (Button) contentView.findViewById(R.id.velravik_setting_alarm_popup_ok);
    this.okButton.setOnClickListener(this);
    // tag -1 marks the OK button, level rows are tagged with their index
    this.okButton.setTag(-1);

    // Row order is 0 close, 1 low, 2 medium, 3 high. It must match the order of levelCheckboxes,
    // because the same index selects both arrays.
    this.levelViews = new View[4];
    this.levelViews[0] = contentView.findViewById(R.id.velravik_setting_alarm_popup_level_close);
    this.levelViews[1] = contentView.findViewById(R.id.velravik_setting_alarm_popup_level_low);
    this.levelViews[2] = contentView.findViewById(R.id.velravik_setting_alarm_popup_level_medium);
    this.levelViews[3] = contentView.findViewById(R.id.velravik_setting_alarm_popup_level_high);

    this.levelCheckboxes = new ImageView[4];
    this.levelCheckboxes[0] =
        (ImageView) contentView.findViewById(R.id.velravik_setting_alarm_popup_level_close_cb);
    this.levelCheckboxes[1] =
        (ImageView) contentView.findViewById(R.id.velravik_setting_alarm_popup_level_low_cb);
    this.levelCheckboxes[2] =
        (ImageView) contentView.findViewById(R.id.velravik_setting_alarm_popup_level_medium_cb);
    this.levelCheckboxes[3] =
        (ImageView) contentView.findViewById(R.id.velravik_setting_alarm_popup_level_high_cb);

    // Tags are stored as boxed Integers, and onClick casts them back to int.
    for (int i = 0; i < this.levelViews.length; i++) {
      this.levelViews[i].setOnClickListener(this);
      this.levelViews[i].setTag(i);
    }
  }

  /**
   * Shows dot_choose on the checkbox whose index equals level and dot_not_choose on all the
   * others. For example, level 2 marks only the medium row. A negative level returns early and
   * keeps the current choice.
   */
  private void selectLevel(int level) {
    if (level < 0 || level > this.levelCheckboxes.length) {
      return;
    }
    this.selectedLevel = level;
    for (int i = 0; i < this.levelCheckboxes.length; i++) {
      this.levelCheckboxes[i].setImageResource(
          i == level ? R.drawable.dot_choose : R.drawable.dot_not_choose);
    }
  }

  /**
   * Sets the title from a string resource and returns this so calls can be chained.
   */
  public AlarmLevelDialog setTitleRes(int res) {
    if (this.titleView != null) {
      this.titleView.setText(res);
    }
    return this;
  }

  @Override public void onClick(View v) {
    // Every view wired to this listener gets an Integer tag in bindViews, which the cast depends
    // on.
    int tag = (int) v.getTag();
    if (tag == -1) {
      if (this.selectedLevel == -1) {
        dismiss();
        return;
      }
      // The dialog stays open after confirmation; the listener decides whether to dismiss it.
      if (listener != null) {
        listener.onLevelConfirmed(this, this.selectedLevel,
            AlarmLevel.getAlarmLevel(this.selectedLevel));
      }
    } else {
      // A row click marks that row and reports it at once, but nothing is applied until OK is
      // pressed.
      this.selectLevel(tag);
      if (listener != null) {
        listener.onLevelSelected(this, tag, AlarmLevel.getAlarmLevel(tag));
      }
    }
  }

  /**
   * A null title leaves the layout's own text in place.
   */
  public AlarmLevelDialog setTitleText(String title) {
    if (this.titleView != null && title != null) {
      this.titleView.setText(title);
    }
    return this;
  }

  public AlarmLevelDialog setListener(AlarmLevelDialogListener listener) {
    this.listener = listener;
    return this;
  }

  /**
   * A negative value, such as the -1 passed when no level is known, leaves the dots as the layout
   * drew them and keeps selectedLevel at -1.
   */
  public AlarmLevelDialog setSelectedLevel(int level) {
    if (level >= 0 && level <= this.levelCheckboxes.length) {
      this.selectLevel(level);
    }
    return this;
  }

  /**
   * Builds the dialog and sets its title; the listener and initial selection are left to the
   * chained setters.
   */
  public static AlarmLevelDialog create(Context context, String title) {
    AlarmLevelDialog dialog = new AlarmLevelDialog(context);
    dialog.setTitleText(title);

    return dialog;
  }

  /**
   * Both callbacks receive the row index and the AlarmLevel that getAlarmLevel returns for that
   * index.
   */
  public interface AlarmLevelDialogListener {

    void onLevelSelected(AlarmLevelDialog dialog, int index, AlarmLevel level);

    void onLevelConfirmed(AlarmLevelDialog dialog, int index, AlarmLevel level);
  }
}
