/*
 * Bottom-anchored, full-width dialog showing a BubbleSeekBar and the current volume number, which
 * starts at 100. VolumeSeekListener writes drag values into currentVolume and lastVolume and
 * refreshes the number. The dialog's VolumeDialogListener hears onVolumeChanged when a drag ends
 * and onVolumeConfirmed when OK is clicked. The setters return the dialog for chaining.
 */
package com.garviza.video.plugin.c314.setting.volume;

import android.app.Dialog;
import android.content.Context;
import android.view.Gravity;
import android.view.View;
import android.view.ViewGroup;
import android.view.WindowManager;
import android.widget.Button;
import android.widget.ProgressBar;
import android.widget.TextView;

import androidx.annotation.StringRes;

import com.garviza.video.plugin.R;
import com.velravik.sdk.utils.LogUtil;

import java.util.Objects;

/**
 * Dialog for setting volume
 */
public class VolumeDialog extends Dialog implements View.OnClickListener {
    static final String TAG = "b";

    private Button okButton;
    private TextView titleView;
    private TextView volumeText;
    private ProgressBar progressBar;
    private BubbleSeekBar seekBar;

    /**
     * currentVolume is the value reported on confirm; lastVolume holds the slider value captured
     * when a drag starts.
     */
    int lastVolume    = 100;
    int currentVolume = 100;

    VolumeDialogListener callback;

    public VolumeDialog(Context context) {
        super(context, R.style.common_dialog_style);

        // Inflated without a parent, so width and height are passed explicitly to setContentView.
        View view = getLayoutInflater().inflate(R.layout.setting_volume_dialog, null);
        setContentView(view, new ViewGroup.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT));
        // 设置背景透明
        Objects.requireNonNull(getWindow()).setBackgroundDrawableResource(android.R.color.transparent);
        // Stretches the window across the screen and pins it to the bottom edge.
        WindowManager.LayoutParams lp = getWindow().getAttributes();
        lp.width = WindowManager.LayoutParams.MATCH_PARENT;
        lp.gravity = Gravity.BOTTOM;
        // 去掉内边距
        getWindow().getDecorView().setPadding(0, 0, 0, 0);
        getWindow().setAttributes(lp);

        // Must follow setContentView, because bindViews finds the progress bar and the seek bar
        // through the dialog's own content.
        bindViews(view);
    }

    @Override
    public void onClick(View view) {
        // Only OK is registered with this handler; it reports the value but does not dismiss,
        // leaving closing to the listener.
        LogUtil.d(TAG, "onEnsure currentVolume = " + currentVolume);
        if (callback != null) {
            callback.onVolumeConfirmed(this, currentVolume);
        }
    }

    final void updateVolumeText() {
        volumeText.setText(String.valueOf(currentVolume));
    }

    public VolumeDialog setVolume(int volume) {
        // Updates the text and the slider together; BubbleSeekBar.setProgress does not notify, so
        // no onVolumeChanged follows.
        currentVolume = volume;
        updateVolumeText();
        seekBar.setProgress(volume);
        return this;
    }

    private void bindViews(View view) {
        titleView = (TextView)view.findViewById(R.id.velravik_setting_alarm_popup_title);
        volumeText = (TextView)view.findViewById(R.id.tv_volume);

        progressBar = (ProgressBar) findViewById(R.id.progress);

        seekBar = (BubbleSeekBar) findViewById(R.id.seek_bar);
        seekBar.setProgress(currentVolume);
        seekBar.setThumbBitmap(R.drawable.setting_volume_seekbar_thumb);
        seekBar.setListener(new VolumeSeekListener(this));

        okButton = (Button)view.findViewById(R.id.velravik_setting_alarm_popup_ok);
        okButton.setOnClickListener(this);
    }

    public int getVolume() {
        return currentVolume;
    }

    public VolumeDialog setTitle(String title) {
        // A null title or a missing title view leaves the current text in place.
        if(titleView != null && title != null) {
            titleView.setText(title);
        }
        return this;
    }

    public VolumeDialog setTitleRes(@StringRes int titleId) {
        if(titleView != null) {
            titleView.setText(titleId);
        }
        return this;
    }

    public VolumeDialog setListener(VolumeDialogListener listener) {
        this.callback = listener;
        return this;
    }

    /**
     * Builds and titles the dialog but does not display it; callers still call show() on the
     * result.
     */
    public static VolumeDialog show(Context context, String title) {
        VolumeDialog lightBaseDialog = new VolumeDialog(context);
        lightBaseDialog.setTitle(title);
        return lightBaseDialog;
    }

    public void showSeekBar(boolean show) {
        progressBar.setVisibility(View.GONE);
        seekBar.setVisibility(View.VISIBLE);
    }

    public interface VolumeDialogListener {
        void onVolumeChanged(VolumeDialog dialog, int volume);
        void onVolumeConfirmed(VolumeDialog dialog, int volume);
    }
}
