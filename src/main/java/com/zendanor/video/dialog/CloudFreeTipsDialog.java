/*
 * Shows a tip dialog for one device with a get button, a close button and a "not show" checkbox.
 * Either button dismisses the dialog, and the get button then opens an order-detail web view for
 * the device. The dismiss override records the checkbox state in preferences under a key tied to
 * the device id, so every path that closes through dismiss(), including the buttons, saves the
 * choice.
 */
package com.zendanor.video.dialog;

import android.app.Activity;
import android.app.Dialog;
import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.Button;
import android.widget.CheckBox;
import android.widget.ImageButton;

import com.garviza.foundation.device.DeviceIdSanitizer;
import com.garviza.foundation.logger.Log;
import com.garviza.video.plugin.R;
import com.velravik.cloud.activity.OrderDetailWebViewActivity;
import com.velravik.sdk.platform.entity.device.Device;
import com.velravik.sdk.utils.device.DeviceHelper;
import com.zendanor.video.devicekind.ProductTypeMapper;
import com.zendanor.video.util.PreferenceUtil;

public class CloudFreeTipsDialog extends Dialog implements View.OnClickListener {
    private final CheckBox notShowCheckbox;
    /**
     * Kept as the plain Context, but onClick casts it to Activity, so the dialog must be built
     * with an Activity context or the get button throws ClassCastException.
     */
    private Context context;
    private Device device;

    public CloudFreeTipsDialog(Context context, Device device) {
        super(context, R.style.common_dialog_style);
        setContentView(LayoutInflater.from(context).
                inflate(R.layout.dialog_new_account_tiyang, null));
        getWindow().setBackgroundDrawableResource(android.R.color.transparent);
        getWindow().getDecorView().setPadding(0, 0, 0, 0);

        this.context = context;
        this.device = device;

        Button getBtn = (Button) this.findViewById(R.id.btn_get);
        notShowCheckbox = (CheckBox) this.findViewById(R.id.cb_not_show);
        ImageButton closeBtn = (ImageButton) this.findViewById(R.id.ibtn_close);

        getBtn.setOnClickListener(this);
        closeBtn.setOnClickListener(this);

        // Outside touches do not close the dialog, so it closes through its buttons or the back
        // key.
        this.setCanceledOnTouchOutside(false);
    }

    @Override
    public void dismiss() {
        super.dismiss();
        Log.d("NewAccountTiYangDialog", "dismiss, isChecked=" + notShowCheckbox.isChecked());
        // super.dismiss() runs first, so the window is gone before the preference write; the key
        // is a fixed prefix plus the sanitized device id, so each device keeps its own choice.
        PreferenceUtil.putDefault("CLOUD_FREE_TIPS_TAG_" + DeviceIdSanitizer.sanitize(device.getDeviceId()),
                notShowCheckbox.isChecked());
    }

    @Override
    public void onClick(View v) {
        int id = v.getId();
        if (id == R.id.btn_get) {
            // The isShowing check avoids a second dismiss, which would repeat the log line and the
            // preference write.
            if (CloudFreeTipsDialog.this.isShowing()) {
                CloudFreeTipsDialog.this.dismiss();
            }
            // Only the first entry of the product types picks the service type, so the device must
            // report at least one; the dialog is already dismissed when the activity starts.
            OrderDetailWebViewActivity.launchWithDeviceAndSettingEntry((Activity) context,
                    device.getDeviceId(), DeviceHelper.getServiceType(device.getProductTypes().get(0)), device.getAlias(),
                    ProductTypeMapper.getProductTypes(device.getDeviceType()),
                    false,
                    0,
                    false
            );
        } else if (id == R.id.ibtn_close) {
            if (CloudFreeTipsDialog.this.isShowing()) {
                CloudFreeTipsDialog.this.dismiss();
            }
        }
    }
}
