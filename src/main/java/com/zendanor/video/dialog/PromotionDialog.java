/*
 * Shows a promotion image in a dialog hosted by a MainLiveLandsVideoActivity, with a close icon
 * and a tappable image. showPromotion stores the promotion and starts a Glide load; the dialog is
 * shown by PromotionImageTarget only after the image arrives. Tapping the image dismisses the
 * dialog and fetches cloud info for the cached device, preferring cached data, and the success or
 * error action opens the order detail page on the main thread.
 */
package com.zendanor.video.dialog;

import android.app.Dialog;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.ImageView;

import app.VelravikApplication;

import com.garviza.video.plugin.R;
import com.bumptech.glide.Glide;
import com.bumptech.glide.load.resource.drawable.DrawableTransitionOptions;
import com.velravik.sdk.cloud.v5.promotions.Promotion;
import com.velravik.sdk.platform.cache.DeviceCache;
import com.velravik.sdk.platform.entity.device.Device;
import com.zendanor.video.cloud.CloudInfoHelper;
import com.zendanor.video.constants.CacheStrategy;
import com.zendanor.video.device.activity.MainLiveLandsVideoActivity;

import rx.android.schedulers.AndroidSchedulers;

public class PromotionDialog extends Dialog implements View.OnClickListener {
    ImageView closeView;
    private ImageView contentView;
    MainLiveLandsVideoActivity activity;
    Promotion promotion;

    public PromotionDialog(MainLiveLandsVideoActivity activity) {

        super(activity, R.style.common_dialog_style);
        final View decorView = LayoutInflater.from(activity).inflate(R.layout.activity_service_dialog, null);
        setContentView(decorView);
        getWindow().setBackgroundDrawableResource(android.R.color.transparent);
        //隐藏周围一圈
        getWindow().getDecorView().setPadding(0, 0, 0, 0);

        this.activity = activity;
        closeView = (ImageView) decorView.findViewById(R.id.close);
        contentView = (ImageView) decorView.findViewById(com.velravik.sdk.R.id.content);
        closeView.setOnClickListener(this);
        contentView.setOnClickListener(this);
        // Touches outside the dialog do not dismiss it.
        setCanceledOnTouchOutside(false);
    }

    @Override
    public void onClick(View v) {
        if (v.getId() == closeView.getId()) {
            dismiss();
        } else if(v.getId() == contentView.getId()) {
            // The dialog is dismissed before the asynchronous lookup, and the actions still read
            // activity and promotion from this object afterwards.
            dismiss();
            Device device = DeviceCache.getInstance().getDevice(VelravikApplication.getInstance().getSdkVersion());
            CloudInfoHelper.getCloudInfo(device, CacheStrategy.CACHE_FIRST)
                    .observeOn(AndroidSchedulers.mainThread())
                    .subscribe(new OrderDetailSuccessAction(this, device),
                            new OrderDetailErrorAction(this, device));
        }
    }


    public void showPromotion(String url, Promotion promotion) {
        // Stored before the load starts because the image target and the order detail actions read
        // it.
        this.promotion = promotion;
        Glide.with(activity)
                .load(url)
                .transition(new DrawableTransitionOptions().crossFade())
                .into(new PromotionImageTarget(this, contentView));
    }
}
