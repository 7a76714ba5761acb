/*
 * Lets the user pick one of four flip orientations for a device and marks the chosen row by
 * showing only its image. It starts from the flipType passed by FrameSettingActivity; each row
 * click sends that choice to FlipPresenter for the cached Device and marks the row at once.
 * onFlipSet toasts success, onError toasts the message, and showFlip marks the rows again from a
 * reported value.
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
import com.velravik.sdk.device.constant.FlipType;
import com.velravik.sdk.platform.cache.DeviceCache;
import com.velravik.sdk.platform.entity.device.Device;
import com.zendanor.video.base.context.BaseActivity;
import com.zendanor.video.base.context.BaseApplication;
import com.zendanor.video.settings.frame.presenter.FlipPresenter;
import com.zendanor.video.settings.frame.view.FlipView;
import com.zendanor.video.util.ToastUtil;

/**
 * 视频翻转
 */
public class VideoFlipActivity extends BaseActivity implements FlipView {

    @BindView(R.id.tv_titlebar_title)
    TextView titleTv;
    @BindView(R.id.img_upright)
    ImageView imgUpright;
    @BindView(R.id.img_horizontal)
    ImageView imgHorizontal;
    @BindView(R.id.img_vertical)
    ImageView imgVertical;
    @BindView(R.id.img_rotate_180)
    ImageView imgRotate;
    private FlipPresenter flipPresenter;

    //设备ID
    private String deviceId;

    //翻转类型
    FlipType flipType;

    Device device;

    /**
     * flipType travels as a Serializable extra and is read back with getSerializableExtra in
     * onCreate.
     */
    public static void start(Context context, String deviceId, FlipType flipType) {
        Intent intent = new Intent(context, VideoFlipActivity.class);
        intent.putExtra("deviceId", deviceId);
        intent.putExtra("flipType", flipType);
        context.startActivity(intent);
    }

    // 选中相应的翻转方向
    private void updateFlipView(FlipType flipType)
    {
        // At most one of the four images ends up visible; null or an unmatched value changes
        // nothing, leaving the visibilities as they were.
        if(flipType == FlipType.UPRIGHT)
        {
            imgUpright.setVisibility(View.VISIBLE);
            imgHorizontal.setVisibility(View.GONE);
            imgVertical.setVisibility(View.GONE);
            imgRotate.setVisibility(View.GONE);
        }
        else if(flipType == FlipType.HORIZONTAL)
        {
            imgUpright.setVisibility(View.GONE);
            imgHorizontal.setVisibility(View.VISIBLE);
            imgVertical.setVisibility(View.GONE);
            imgRotate.setVisibility(View.GONE);
        }
        else if(flipType == FlipType.VERTICAL)
        {
            imgUpright.setVisibility(View.GONE);
            imgHorizontal.setVisibility(View.GONE);
            imgVertical.setVisibility(View.VISIBLE);
            imgRotate.setVisibility(View.GONE);
        }
        else if(flipType == FlipType.TURN180)
        {
            imgUpright.setVisibility(View.GONE);
            imgHorizontal.setVisibility(View.GONE);
            imgVertical.setVisibility(View.GONE);
            imgRotate.setVisibility(View.VISIBLE);
        }
    }

    @Override
    public void onFlipSet() {
        // Confirms a setFlip request; the row was already marked when it was clicked.
        ToastUtil.showShortResource(BaseApplication.instance, R.string.set_flip_success);
    }

    @OnClick(R.id.img_titlebar_left)
    void onClickBack(){
        finish();
    }

    @OnClick(R.id.horizontal_rl)
    void onClickHorizontal(){
        // The row is marked right after the request rather than in onFlipSet, and onError does not
        // move the mark back.
        flipPresenter.setFlip(device, FlipType.HORIZONTAL);
        updateFlipView(FlipType.HORIZONTAL);
    }

    @OnClick(R.id.rotate_180_rl)
    void onClickRatate(){
        flipPresenter.setFlip(device, FlipType.TURN180);
        updateFlipView(FlipType.TURN180);
    }

    @OnClick(R.id.upright_rl)
    void onClickUpright(){
        flipPresenter.setFlip(device, FlipType.UPRIGHT);
        updateFlipView(FlipType.UPRIGHT);
    }

    @OnClick(R.id.vertical_rl)
    void onClickVertical(){
        flipPresenter.setFlip(device, FlipType.VERTICAL);
        updateFlipView(FlipType.VERTICAL);
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_video_flip);
        ButterKnife.bind(this);
        deviceId = getIntent().getStringExtra("deviceId");
        // Null if the extra is absent or was put as null, as when FrameSettingActivity had not yet
        // received a flip type.
        flipType = (FlipType) getIntent().getSerializableExtra("flipType");
        // Must come after ButterKnife.bind, which fills the four image fields this reads.
        updateFlipView(flipType);
        device= DeviceCache.getInstance().getDevice(deviceId);
        titleTv.setText(R.string.change_screen_view);
        // Created last; no click can reach a handler earlier, because input is handled only after
        // onCreate returns.
        flipPresenter = new FlipPresenter(this);
    }

    @Override
    public void showFlip(FlipType flipType) {
        updateFlipView(flipType);
    }

    @Override
    public void onError(String message) {
        ToastUtil.showShortMessage(BaseApplication.instance, message);
    }
}
