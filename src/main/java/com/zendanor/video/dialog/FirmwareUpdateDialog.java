/*
 * Presents a bottom-anchored firmware update prompt that shows version and description text with
 * OK and Cancel actions. Clicks reach onClick, which hands the tapped view and an OK or CANCEL
 * value to the single registered listener; the dialog does not close itself. Callers build it with
 * create, fill it with setVersions and attach a listener before showing it.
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

public class FirmwareUpdateDialog extends Dialog implements View.OnClickListener {
    public FirmwareUpdateDialog(Context context){
        super(context, R.style.common_dialog_style);

        LayoutInflater inflater = getLayoutInflater();
        View layout = inflater.inflate(R.layout.firmware_update_dialog_layout, null);

        setContentView(layout, new ViewGroup.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT,
                ViewGroup.LayoutParams.WRAP_CONTENT));

        bindViews(layout);

        getWindow().setBackgroundDrawableResource(android.R.color.transparent);

        // MATCH_PARENT width with BOTTOM gravity makes a full-width sheet at the screen bottom,
        // and the cleared decor padding removes the edge inset.
        WindowManager.LayoutParams wl = getWindow().getAttributes();
        wl.width = ViewGroup.LayoutParams.MATCH_PARENT;
        wl.gravity = Gravity.BOTTOM;
        getWindow().getDecorView().setPadding(0, 0, 0, 0);
        getWindow().setAttributes(wl);
    }

    public enum DialogButton {
        OK,
        CANCEL
    }

    public interface ButtonListener{
        void onButtonClick(FirmwareUpdateDialog dlg, View v, DialogButton which);
    }

    /**
     * Null until setListener is called; while null, both buttons are inert.
     */
    private ButtonListener listener;

    TextView versionText;
    TextView descText;
    TextView cancelButton;
    TextView okButton;

    void notifyCancel() {
        if (listener != null){
            ButtonListener l = listener;
            l.onButtonClick(this, cancelButton, DialogButton.CANCEL);
        }
    }

    void notifyOk(){
        if (listener != null){
            ButtonListener l = listener;
            l.onButtonClick(this, okButton, DialogButton.OK);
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
     * The versions template receives ver then hardVer in that order, and the description template
     * receives desc. Arguments beyond the template's placeholders are ignored, while a template
     * needing more arguments makes String.format throw. For example, a template of "%1$s / %2$s"
     * with "1.2" and "A1" would give "1.2 / A1".
     */
    public void setVersions(String ver, String hardVer, String desc) {
        String versionStr = String.format(getContext().getString(R.string.firmware_update_versions_template), ver, hardVer);
        String descStr = String.format(getContext().getString(R.string.firmware_update_desc_template), desc);
        versionText.setText(versionStr);
        descText.setText(descStr);
    }

    private void bindViews(View layout) {
        versionText = layout.findViewById(R.id.tv_version);
        descText = layout.findViewById(R.id.tv_desc);
        // Buttons are found through the dialog's installed content, the same tree as layout, and
        // both are wired to this dialog's onClick.
        cancelButton = findViewById(R.id.velravik_info_dialog_cancel_btn);
        okButton = findViewById(R.id.velravik_info_dialog_ok_btn);
        cancelButton.setOnClickListener(this);
        okButton.setOnClickListener(this);
    }

    /**
     * Replaces any earlier listener and returns this so the call can be chained after create.
     */
    public FirmwareUpdateDialog setListener(ButtonListener listener){
        this.listener = listener;
        return this;
    }

    public static FirmwareUpdateDialog create(Context context){
        return new FirmwareUpdateDialog(context);
    }
}
