/*
 * Shows a bottom-anchored prompt with only OK and Cancel actions and no text set from code. Taps
 * reach onClick and are forwarded with the tapped view and an OK or CANCEL value to the one
 * registered listener. Without a listener, taps do nothing and the dialog stays open; with one,
 * the listener decides whether to close it.
 */
package com.zendanor.video.dialog;

import android.app.Dialog;
import android.content.Context;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.WindowManager;
import android.widget.TextView;

import com.garviza.video.plugin.R;

public class MobileStartDialog extends Dialog implements View.OnClickListener{
    public MobileStartDialog(Context context){
        super(context, R.style.common_dialog_style);

        LayoutInflater inflater = getLayoutInflater();
        View layout = inflater.inflate(R.layout.mobile_start_dialog_layout, null);

        setContentView(layout, new ViewGroup.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT,
                ViewGroup.LayoutParams.WRAP_CONTENT));

        bindViews(layout);

        getWindow().setBackgroundDrawableResource(android.R.color.transparent);

        // MATCH_PARENT width with BOTTOM gravity makes a full-width sheet at the bottom, and the
        // cleared decor padding removes the edge inset.
        WindowManager.LayoutParams wl = getWindow().getAttributes();
        wl.width = ViewGroup.LayoutParams.MATCH_PARENT;
        wl.gravity = Gravity.BOTTOM;
        getWindow().setAttributes(wl);
        getWindow().getDecorView().setPadding(0,0,0,0);
    }

    public enum DialogButton {
        OK,
        CANCEL
    }

    public interface ButtonListener{
        void onButtonClick(MobileStartDialog dlg, View v, DialogButton which);
    }

    private MobileStartDialog.ButtonListener listener;

    TextView cancelView;
    TextView okView;

    void notifyCancel() {
        if (listener != null){
            MobileStartDialog.ButtonListener l = listener;
            l.onButtonClick(this, cancelView, MobileStartDialog.DialogButton.CANCEL);
        }
    }

    void notifyOk(){
        if (listener != null){
            MobileStartDialog.ButtonListener l = listener;
            l.onButtonClick(this, okView, MobileStartDialog.DialogButton.OK);
        }
    }

    @Override
    public void onClick(View v) {
        if (v.getId() == R.id.velravik_info_dialog_ok_btn){
            notifyOk();
        }else if (v.getId() == R.id.velravik_info_dialog_cancel_btn){
            notifyCancel();
        }
    }

    /**
     * Both actions are found through the dialog's own content tree and wired to this dialog's
     * onClick.
     */
    private void bindViews(View layout) {
        cancelView = findViewById(R.id.velravik_info_dialog_cancel_btn);
        okView = findViewById(R.id.velravik_info_dialog_ok_btn);
        cancelView.setOnClickListener(this);
        okView.setOnClickListener(this);
    }

    /**
     * Replaces any earlier listener and returns this for chaining after create.
     */
    public MobileStartDialog setListener(MobileStartDialog.ButtonListener listener){
        this.listener = listener;
        return this;
    }

    public static MobileStartDialog create(Context context){
        return new MobileStartDialog(context);
    }
}
