/*
 * Handles taps on a DragView by asking SmarthomeManager2 to open a fixed store product page, with
 * VmallOpenCallback receiving the result. On the HaiQue flavor, a tap is only logged.
 */
package com.garviza.video.plugin.c314;

import android.view.View;

import app.VelravikApplication;

import com.garviza.foundation.logger.Log;
import com.garviza.video.plugin.specialvideo.SpecialVideoFragment;
import com.garviza.video.plugin.specialvideo.VmallOpenCallback;
import com.garviza.video.plugin.widget.DragView;
import com.huawei.smarthome.external.devicecontrol.SmarthomeManager2;

/**
 * 打开 Vmall 商品页面
 */
public class VmallOpenClickListener implements DragView.OnClickCallListener {
    public final  SpecialVideoFragment fragment;

    public VmallOpenClickListener(SpecialVideoFragment fragment) {
        this.fragment = fragment;
    }

    @Override
    public void onClick(View view) {
        Log.d("DECORATE", "ONCLICK");
        if(VelravikApplication.isHaiQueFlavor()){
            return;
        }
        // The application's client key selects the SmarthomeManager2 instance used for this call.
        SmarthomeManager2.getInstance(VelravikApplication.getInstance().getClientKey()).openVmall("https://m.vmall.com/product/10086401941487.html", new VmallOpenCallback(this));
    }
}
