/*
 * Shows a bottom-anchored, full-width dialog that holds an image and an OK button. The
 * constructors store an optional image resource and then inflate and bind the layout, so
 * imageResId must be set before initLayout runs. Tapping OK calls Callback2.onOkClicked and then
 * dismisses the dialog.
 */
package com.garviza.video.plugin.setting.widget;

import android.app.Dialog;
import android.content.Context;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.WindowManager;
import android.widget.ImageView;
import android.widget.TextView;

import com.garviza.video.plugin.R;

public class LedGuideDialog extends Dialog implements View.OnClickListener {

    TextView okButton;
    ImageView imageView;
    private int imageResId;
    private Callback2 callback;

    public void setCallback(Callback2 callback) {
        this.callback = callback;
    }

    private void bindViews(View view) {
        okButton = (TextView) findViewById(R.id.velravik_info_dialog_ok_btn);
        TextView title = (TextView) findViewById(R.id.title);
        imageView = (ImageView) view.findViewById(R.id.img_psp_dialog);
        // 0 is the default from the single-argument constructor and keeps whatever image the
        // layout defines.
        if (imageResId != 0) {
            imageView.setImageResource(imageResId);
        }
        okButton.setOnClickListener(this);
    }

    public LedGuideDialog(Context context) {
        super(context, R.style.common_dialog_style);
        initLayout();
    }

    public LedGuideDialog(Context context, int imageResId) {
        super(context, R.style.common_dialog_style);
        this.imageResId = imageResId;
        initLayout();
    }

    private void initLayout() {
        LayoutInflater inflater = getLayoutInflater();
        View fastLoginDialog = inflater.inflate(R.layout.led_guide_dialog_layout, null);
        // The content must be set before bindViews, because the button lookup goes through the
        // dialog's own findViewById.
        this.setContentView(fastLoginDialog, new ViewGroup.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT,
                ViewGroup.LayoutParams.WRAP_CONTENT));
        bindViews(fastLoginDialog);


        // Full width and bottom gravity anchor the dialog to the screen bottom; zero decor padding
        // lets the layout reach the edges, and the transparent background leaves only the layout's
        // own background visible.
        WindowManager.LayoutParams lp = this.getWindow().getAttributes();
        lp.width = WindowManager.LayoutParams.MATCH_PARENT;
        lp.gravity = Gravity.BOTTOM;
        this.getWindow().getDecorView().setPadding(0, 0, 0, 0);
        this.getWindow().setAttributes(lp);
        this.getWindow().setBackgroundDrawableResource(R.color.transparent);
    }

    @Override
    public void onClick(View v) {
        if (v.getId() == R.id.velravik_info_dialog_ok_btn) {
            // callback is called without a null check, so setCallback must run before the button
            // can be clicked.
            callback.onOkClicked();
        }
        dismiss();
    }


    public interface Callback2 {

        /**
         * 出现对话框时点击了确定按钮
         */
        void onOkClicked();
    }
}
