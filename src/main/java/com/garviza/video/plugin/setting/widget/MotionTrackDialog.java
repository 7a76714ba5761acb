/*
 * Shows a bottom-anchored, full-width confirmation dialog with a cancel button and an OK button.
 * Each button reports to its matching Callback2 method, and the dialog then dismisses itself.
 */
package com.garviza.video.plugin.setting.widget;

import android.app.Dialog;
import android.content.Context;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.WindowManager;
import android.widget.TextView;

import androidx.annotation.NonNull;

import com.garviza.video.plugin.R;

public class MotionTrackDialog  extends Dialog implements View.OnClickListener{


    private TextView titleView;
    private TextView cancelButton;
    private TextView okButton;
    private Callback2 callback;

    public MotionTrackDialog(@NonNull Context context) {
        super(context, R.style.common_dialog_style);
        LayoutInflater inflater = getLayoutInflater();
        View view = inflater.inflate(R.layout.motion_track_dialog_layout, null);
        // The content must be set before bindViews, because the buttons are looked up through the
        // dialog's findViewById.
        this.setContentView(view, new ViewGroup.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT,
                ViewGroup.LayoutParams.WRAP_CONTENT));
        bindViews(view);

        // The transparent background, zero decor padding, full width and bottom gravity make the
        // layout sit flush against the bottom edge.
        this.getWindow().setBackgroundDrawableResource(android.R.color.transparent);
        WindowManager.LayoutParams p = this.getWindow().getAttributes();
        p.width = WindowManager.LayoutParams.MATCH_PARENT;
        p.gravity = Gravity.BOTTOM;
        this.getWindow().getDecorView().setPadding(0, 0, 0, 0);
        this.getWindow().setAttributes(p);

    }

    public void setCallback(Callback2 callback) {
        this.callback = callback;
    }

    @Override
    public void onClick(View v) {
        int id = v.getId();
        if (id == R.id.velravik_info_dialog_cancel_btn) {
            // Both callback methods are called without a null check, so setCallback must come
            // before the first click.
            callback.cancel();
        } else if (id == R.id.velravik_info_dialog_ok_btn) {
            callback.onOkClicked();
        }
        dismiss();
    }

    /**
     * The title comes from the inflated view and the buttons from the dialog; both lookups work
     * because the content is already set.
     */
    private void bindViews(View v) {
        titleView = (TextView) v.findViewById(R.id.title);
        cancelButton = ((TextView) findViewById(R.id.velravik_info_dialog_cancel_btn));
        okButton = ((TextView) findViewById(R.id.velravik_info_dialog_ok_btn));
        cancelButton.setOnClickListener(this);
        okButton.setOnClickListener(this);
    }


    public interface Callback2 {

        /**
         * 出现对话框时点击了确定按钮
         */
        void onOkClicked();


        /**
         * 出现对话框时点击了取消按钮
         */
        void cancel();
    }
}
