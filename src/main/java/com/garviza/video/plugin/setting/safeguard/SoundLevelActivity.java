/*
 * Lets the user pick one of four alarm sound levels for a device and returns the choice to the
 * calling activity. The screen starts at the level stored in GuardPlanCache for the device id
 * passed through start, and selectLevel marks the chosen level with its check image. finish is
 * overridden so that it always attaches the current level under SOUND_LEVEL_EXTRA with RESULT_OK.
 * Going back with a changed level first asks whether to abandon the changes, and
 * SoundLevelConfirmListener handles the answer.
 */
package com.garviza.video.plugin.setting.safeguard;

import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.widget.ImageView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.garviza.video.plugin.R;
import com.garviza.video.plugin.c314.setting.safeguard.cache.GuardPlanCache;
import com.velravik.sdk.device.constant.AlarmLevel;
import com.zendanor.video.base.context.BaseActivity;
import com.zendanor.video.dialog.VelravikInfoDialog;

public class SoundLevelActivity extends BaseActivity {

    /**
     * The key is built from the class name, so it cannot clash with extras from other screens.
     */
    public static final String SOUND_LEVEL_EXTRA = SoundLevelActivity.class.getName() + ".KEY_SOUND_LEVEL";
    public static final int SOUND_LEVEL_REQUEST_CODE = 94;
    String deviceId;
    AlarmLevel soundLevel; // currently selected sound level
    @BindView(R.id.alarm_level_close_cb)
    ImageView imgCloseSelect;
    @BindView(R.id.alarm_level_low_cb)
    ImageView imgLowSelect;
    @BindView(R.id.alarm_level_medium_cb)
    ImageView imgMediumSelect;
    @BindView(R.id.alarm_level_high_cb)
    ImageView imgHighSelect;
    private int channel = 1;

    public static void start(Activity activity, String deviceId, int channel, int requestCode) {
        Intent intent = new Intent();
        // The key is spelled "channle", and readExtras reads it back with the same spelling.
        intent.putExtra("channle", channel);
        intent.putExtra("deviceId", deviceId);
        intent.setClass(activity, SoundLevelActivity.class);
        activity.startActivityForResult(intent, requestCode);
    }

    @OnClick(R.id.title_back)
    void onClickBack() {
        // A dialog is shown only when the level differs from the cached one; otherwise finish runs
        // at once.
        if (hasUnsavedChanges()) {
            new VelravikInfoDialog(this).setTitleVisible(false)
                    .setMessageText(R.string.abandon_all_changes)
                    .setListener(new SoundLevelConfirmListener(this))
                    .show();
        } else {
            finish();
        }
    }

    private boolean hasUnsavedChanges() {
        // Compares the current level by reference with the cached plan's level. The cache must
        // hold a plan for deviceId.
        return soundLevel != GuardPlanCache.getInstance().getPlan(deviceId).getSoundLevel();
    }

    @OnClick(R.id.title_ensure)
    void onClickEsure() {
        // Confirm only finishes; the chosen level is attached to the result in finish.
        finish();
    }

    @Override
    public void finish() {
        // Every finish, whether from onClickEsure or from an unchanged back, hands the current
        // level to the caller with RESULT_OK.
        Intent intent = new Intent();
        intent.putExtra(SOUND_LEVEL_EXTRA, soundLevel);
        setResult(Activity.RESULT_OK, intent);
        super.finish();
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_sound_level);
        // Binding fills the check image fields and attaches the click handlers before selectLevel
        // uses those images.
        ButterKnife.bind(this);
        // This must run before the cache lookup on the next line, because that lookup needs
        // deviceId.
        readExtras();
        selectLevel(GuardPlanCache.getInstance().getPlan(deviceId).getSoundLevel());
    }

    private void readExtras() {
        channel = getIntent().getIntExtra("channle", 1);
        deviceId = getIntent().getStringExtra("deviceId");
    }

    @OnClick(R.id.alarm_level_close_rl)
    void onClickClose() {
        selectLevel(AlarmLevel.Close);
    }

    @OnClick(R.id.alarm_level_low_rl)
    void onClickLow() {
        selectLevel(AlarmLevel.Low);
    }

    @OnClick(R.id.alarm_level_medium_rl)
    void onClickMedium() {
        selectLevel(AlarmLevel.Medium);
    }

    @OnClick(R.id.alarm_level_high_rl)
    void onClickHigh() {
        selectLevel(AlarmLevel.High);
    }

    /**
     * Stores the level and shows only its check image. A level that matches none of the four
     * leaves the images as they were, but it is still stored.
     */
    private void selectLevel(AlarmLevel soundLevel) {
        this.soundLevel = soundLevel;
        if (soundLevel == AlarmLevel.Close) {
            imgCloseSelect.setVisibility(View.VISIBLE);
            imgLowSelect.setVisibility(View.GONE);
            imgMediumSelect.setVisibility(View.GONE);
            imgHighSelect.setVisibility(View.GONE);
        } else if (soundLevel == AlarmLevel.Low) {
            imgCloseSelect.setVisibility(View.GONE);
            imgLowSelect.setVisibility(View.VISIBLE);
            imgMediumSelect.setVisibility(View.GONE);
            imgHighSelect.setVisibility(View.GONE);
        } else if (soundLevel == AlarmLevel.Medium) {
            imgCloseSelect.setVisibility(View.GONE);
            imgLowSelect.setVisibility(View.GONE);
            imgMediumSelect.setVisibility(View.VISIBLE);
            imgHighSelect.setVisibility(View.GONE);
        } else if (soundLevel == AlarmLevel.High) {
            imgCloseSelect.setVisibility(View.GONE);
            imgLowSelect.setVisibility(View.GONE);
            imgMediumSelect.setVisibility(View.GONE);
            imgHighSelect.setVisibility(View.VISIBLE);
        }
    }
}
