/*
 * Lets the user pick one of four quality levels for a device and marks the chosen row by showing
 * only its image. Quality is an int whose bands 0..25, 26..50, 51..75 and 76..100 map to smooth,
 * standard, HD and super. The screen opens with the value passed by FrameSettingActivity; each row
 * click sends a fixed value to QualityPresenter for the cached Device and marks the row at once,
 * and showQuality marks the rows again from a reported value.
 */
package com.zendanor.video.settings.frame;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.garviza.video.plugin.R;
import com.velravik.sdk.platform.cache.DeviceCache;
import com.velravik.sdk.platform.entity.device.Device;
import com.zendanor.video.base.context.BaseActivity;
import com.zendanor.video.base.context.BaseApplication;
import com.zendanor.video.settings.frame.presenter.QualityPresenter;
import com.zendanor.video.settings.frame.view.QualityView;
import com.zendanor.video.util.ToastUtil;

/**
 * 视频画质
 */
public class VideoQualityActivity extends BaseActivity implements QualityView {

    @BindView(R.id.tv_titlebar_title)
    TextView titleTv;
    @BindView(R.id.img_smooth)
    ImageView imgSmooth;
    @BindView(R.id.img_standard)
    ImageView imgStandard;
    @BindView(R.id.img_hd)
    ImageView imgHd;
    @BindView(R.id.img_super)
    ImageView imgSuper;
    private QualityPresenter qualityPresenter;

    private String deviceId;

    Device device;

    /**
     * Read from the intent in onCreate, defaulting to 100 when the extra is absent, which marks
     * super.
     */
    private int quality;

    public static void start(Context context, String deviceId, int quality) {
        Intent intent = new Intent(context, VideoQualityActivity.class);
        intent.putExtra("deviceId", deviceId);
        intent.putExtra("quality", quality);
        context.startActivity(intent);
    }

    private void updateQualityView(int quality)
    {
        // A value outside 0..100 matches no branch and leaves the images as they were.
        if(0 <= quality && quality <= 25)
        {
            imgSmooth.setVisibility(View.VISIBLE);
            imgStandard.setVisibility(View.GONE);
            imgHd.setVisibility(View.GONE);
            imgSuper.setVisibility(View.GONE);
        }
        else if(25 < quality && quality <= 50)
        {
            imgSmooth.setVisibility(View.GONE);
            imgStandard.setVisibility(View.VISIBLE);
            imgHd.setVisibility(View.GONE);
            imgSuper.setVisibility(View.GONE);
        }
        else if(50 < quality && quality <= 75)
        {
            imgSmooth.setVisibility(View.GONE);
            imgStandard.setVisibility(View.GONE);
            imgHd.setVisibility(View.VISIBLE);
            imgSuper.setVisibility(View.GONE);
        }
        else if(75 < quality && quality <= 100)
        {
            imgSmooth.setVisibility(View.GONE);
            imgStandard.setVisibility(View.GONE);
            imgHd.setVisibility(View.GONE);
            imgSuper.setVisibility(View.VISIBLE);
        }
    }

    /**
     * Left empty: the row is already marked at click time and no confirmation is shown.
     */
    @Override
    public void onQualitySet(int quality) {
    }

    @Override
    public void showQuality(int quality) {
        updateQualityView(quality);
    }

    @OnClick(R.id.img_titlebar_left)
    void onClickBack(){
        finish();
    }

    @OnClick(R.id.smooth_rl)
    void onClickSmooth(){
        // Sends 25, the top of the smooth band, but marks the row with 10, which falls in the same
        // band 0..25.
        qualityPresenter.setVideoQuality(device, 25, true);
        updateQualityView(10);
    }

    @OnClick(R.id.standard_rl)
    void onClickStandard(){
        qualityPresenter.setVideoQuality(device, 50, true);
        // Sends 50 and marks with 38; both lie in 26..50.
        updateQualityView(38);
    }

    @OnClick(R.id.hd_rl)
    void onClickHD(){
        qualityPresenter.setVideoQuality(device, 75, true);
        // Sends 75 and marks with 60; both lie in 51..75.
        updateQualityView(60);
    }

    @OnClick(R.id.super_rl)
    void onClickSuper(){
        // Sends 89 and marks with 80; both lie in 76..100, so FrameSettingActivity labels 89 as
        // super.
        qualityPresenter.setVideoQuality(device, 89, true);
        updateQualityView(80);
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_video_quality);
        ButterKnife.bind(this);            //bind，必须要有的步骤。
        deviceId = getIntent().getStringExtra("deviceId");
        quality = getIntent().getIntExtra("quality", 100);
        // Needs the image fields that ButterKnife.bind filled above.
        updateQualityView(quality);
        device= DeviceCache.getInstance().getDevice(deviceId);
        titleTv.setText(R.string.video_quality);
        qualityPresenter = new QualityPresenter(this);
    }

    @Override
    public void onError(String message) {
        ToastUtil.showShortMessage(BaseApplication.instance, message);
    }

}
