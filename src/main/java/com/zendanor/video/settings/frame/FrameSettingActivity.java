/*
 * Shows a device's current video quality and flip setting as text and opens the screens that
 * change them. onCreate looks up the Device from DeviceCache by the deviceId extra and builds both
 * presenters, and onResume asks them for quality and flip. The QualityView and FlipView callbacks
 * showQuality and showFlip store the raw values and set the labels, and onClickFrame and
 * onClickFlip pass those stored values on so the child screen opens with the current choice
 * marked.
 */
package com.zendanor.video.settings.frame;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.garviza.video.plugin.R;
import com.velravik.sdk.device.constant.FlipType;
import com.velravik.sdk.platform.cache.DeviceCache;
import com.velravik.sdk.platform.entity.device.Device;
import com.zendanor.video.base.context.BaseActivity;
import com.zendanor.video.base.context.BaseApplication;
import com.zendanor.video.settings.frame.presenter.FlipPresenter;
import com.zendanor.video.settings.frame.presenter.QualityPresenter;
import com.zendanor.video.settings.frame.view.FlipView;
import com.zendanor.video.settings.frame.view.QualityView;
import com.zendanor.video.util.ToastUtil;

/**
 * 画面设置
 */
public class FrameSettingActivity extends BaseActivity implements QualityView, FlipView {

    @BindView(R.id.tv_titlebar_title)
    TextView titleTv;
    @BindView(R.id.tv_quality_value)
    TextView tvQuality;
    @BindView(R.id.tv_flip_value)
    TextView tvFlip;
    /**
     * Looked up once in onCreate and handed to both presenters on every resume.
     */
    Device device;
    //画质
    private QualityPresenter qualityPresenter;
    //翻转
    private FlipPresenter flipPresenter;

    //设备ID
    private String deviceId;

    //画质
    private int quality;
    //翻转类型
    private FlipType flipType;

    /**
     * The deviceId extra is the only input; onCreate reads it back under the same key.
     */
    public static void start(Context context, String deviceId) {
        Intent intent = new Intent(context, FrameSettingActivity.class);
        intent.putExtra("deviceId", deviceId);
        context.startActivity(intent);
    }

    @Override
    public void showQuality(int quality) {
        // Kept so onClickFrame can pass it on; for example a stored 89 satisfies 75 < q <= 100 and
        // shows super.
        this.quality = quality;
        // The bands include their top value, as VideoQualityActivity's do: 0..25 is smooth, 26..50 standard,
        // 51..75 HD and 76..100 super. A value outside 0..100 leaves the text as it was.
        if (0 <= quality && quality <= 25) {
            tvQuality.setText(R.string.smooth);
        } else if (25 < quality && quality <= 50) {
            tvQuality.setText(R.string.standard_definition);
        } else if (50 < quality && quality <= 75) {
            tvQuality.setText(R.string.hd);
        } else if (75 < quality && quality <= 100) {
            tvQuality.setText(R.string.super_definition);
        }
    }

    @OnClick(R.id.img_titlebar_left)
    void onClickBack() {
        finish();
    }

    @OnClick(R.id.flip_rl)
    void onClickFlip() {
        // Until showFlip has run, flipType is still null and goes into the intent as such.
        VideoFlipActivity.start(this, deviceId, flipType);
    }

    @OnClick(R.id.video_quality_rl)
    void onClickFrame() {
        // Before the first showQuality, quality is still 0, so VideoQualityActivity would open
        // with smooth marked.
        VideoQualityActivity.start(this, deviceId, quality);
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_frame_setting);
        // Binding needs the layout set above; it fills titleTv, tvQuality and tvFlip, which the
        // next line and the callbacks use.
        ButterKnife.bind(this);
        deviceId = getIntent().getStringExtra("deviceId");
        device = DeviceCache.getInstance().getDevice(deviceId);
        titleTv.setText(R.string.frame_set);
        // The presenters are only queried in onResume, which runs after onCreate, so the first
        // fetch happens there.
        qualityPresenter = new QualityPresenter(this);
        flipPresenter = new FlipPresenter(this);
    }

    @Override
    public void onError(String message) {
        ToastUtil.showShortMessage(BaseApplication.instance, message);
    }

    /**
     * Left empty: this screen only calls the getters, never a setter.
     */
    @Override
    public void onQualitySet(int quality) {}

    /**
     * Empty for the same reason as onQualitySet.
     */
    @Override
    public void onFlipSet() {}

    @Override
    protected void onResume() {
        // Also runs on each return from VideoQualityActivity or VideoFlipActivity, so the labels
        // are read again after a change made there.
        super.onResume();
        qualityPresenter.getVideoQuality(device);
        flipPresenter.getFlip(device);
    }

    @Override
    public void showFlip(FlipType flipType) {
        this.flipType = flipType;
        // Null or any other value matches no branch and leaves the text as it was.
        if (flipType == FlipType.UPRIGHT) {
            tvFlip.setText(R.string.upright);
        } else if (flipType == FlipType.HORIZONTAL) {
            tvFlip.setText(R.string.horizontal);
        } else if (flipType == FlipType.VERTICAL) {
            tvFlip.setText(R.string.vertical);
        } else if (flipType == FlipType.TURN180) {
            tvFlip.setText(R.string.rotate_180);
        }
    }
}
