/*
 * Lets the user choose when push messages are allowed: all day, daytime, night, or a custom plan.
 * onCreate fetches the merged guard plan through MergedGuardPlanPresenter, and onPlanLoaded stores
 * it and redraws the four selection dots via refreshPlanState. Each preset tap changes the stored
 * plan, sends it with setPlan and moves the dots at once, without waiting for the outcome; a
 * failed save clears every dot, and a successful one fetches the plan again. The custom row opens
 * PushTimePlanActivity, and the plan it returns is applied to the stored plan and saved. No save
 * and no plan editor launch happens until a plan has been loaded.
 */
package com.garviza.video.plugin.c314.setting.pushmsg;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.Nullable;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.garviza.video.plugin.R;
import com.garviza.video.plugin.c314.setting.safeguard.plan.MergedPlatformGuardPlan;
import com.garviza.video.plugin.c314.setting.safeguard.presenter.SafeGuardPlanApi;
import com.garviza.video.plugin.c314.setting.safeguard.presenter.MergedGuardPlanPresenter;
import com.garviza.video.plugin.c314.setting.safeguard.presenter.MergedGuardPlanView;
import com.velravik.sdk.platform.entity.v5.SafeGuardPlan;
import com.velravik.sdk.utils.LogUtil;
import com.zendanor.video.base.context.BaseActivity;
import com.zendanor.video.util.ToastUtil;

public class PsuhTimingActivity extends BaseActivity implements MergedGuardPlanView {

    /**
     * Result extras read in onActivityResult: EXTRA_HAVE is a boolean flag and EXTRA_SET_HAVE
     * carries the edited SafeGuardPlan as a Serializable.
     */
    public final static String EXTRA_SET_HAVE = "SET_HAVE";
    public final static String EXTRA_HAVE = "HAVE";

    /**
     * The bound view fields are package-private because PsuhTimingActivity_ViewBinding assigns
     * them directly.
     */
    @BindView(R.id.tv_titlebar_title)
        TextView msgTitle;

    @BindView(R.id.img_titlebar_left)
        ImageView imgBack;

    @BindView(R.id.img_all) ImageView imgAll;

    @BindView(R.id.img_8_18) ImageView img8_18;

    @BindView(R.id.img_20_6) ImageView img20_6;

    @BindView(R.id.custom_timer_iv) ImageView imgCustom;

    @BindView(R.id.cruise_gap_rl) RelativeLayout customRl;

    /**
     * Created in onCreate with this activity as its MergedGuardPlanView, so load and save outcomes
     * come back through the callbacks below.
     */
    private SafeGuardPlanApi presenter;

    /**
     * Null until onPlanLoaded delivers a plan; every handler that saves or edits the plan returns
     * early while it is null.
     */
    @Nullable private MergedPlatformGuardPlan safeGuardPlan;

    private String deviceId;

    @OnClick(R.id.img_titlebar_left)
    public void onClickBack() {
        onBackPressed();
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_timing_push);
        ButterKnife.bind(this);

        // The custom row stays dimmed and disabled until the loaded plan is custom or the custom
        // option is tapped.
        customRl.setAlpha(0.5f);
        customRl.setEnabled(false);

        msgTitle.setText(R.string.push_phone_timer_tv);
        // Read from the extra that start() sets; getStringExtra gives null if the activity was
        // launched without it.
        deviceId = getIntent().getStringExtra("device_id");

        /* 获取推送时间计划 */
        presenter = new MergedGuardPlanPresenter(this);
        // Request code 7111 is also used for the fetch after a successful save; the result arrives
        // in onPlanLoaded or onLoadError.
        presenter.getPlan(7111, deviceId);
    }

    @OnClick(R.id.cruise_gap_rl) void onPlanTimer() {
        // Launches the plan editor with request code 231 and the plan converted by toGuardPlan;
        // its reply is handled in onActivityResult.
        if (deviceId != null && safeGuardPlan != null) {
            PushTimePlanActivity.launch(this, 231, true, safeGuardPlan.toGuardPlan());
        }
    }

    @OnClick(R.id.custom_timer_rl) void onCustomPlanTimer() {
        // Only unlocks the custom row and moves the dot; nothing is saved until the plan editor
        // returns an edited plan.
        customRl.setAlpha(1f);
        customRl.setEnabled(true);

        updateDotImages(R.drawable.dot_not_choose, R.drawable.dot_not_choose, R.drawable.dot_not_choose, R.drawable.dot_choose);
    }

    @OnClick(R.id.rl_all) void onAll() {
        if (null == safeGuardPlan) return;
        // setAllDayPlan acts on the stored plan object itself before it is sent, so whatever it
        // changes stays in place even if the save later fails.
        safeGuardPlan.setAllDayPlan();
        presenter.setPlan(7113, deviceId, safeGuardPlan);

        // Dots move before the save result arrives; onSaveError resets all four to unselected if
        // the save fails.
        updateDotImages(R.drawable.dot_choose, R.drawable.dot_not_choose, R.drawable.dot_not_choose, R.drawable.dot_not_choose);
        customRl.setAlpha(0.5f);
        customRl.setEnabled(false);
    }

    @OnClick(R.id.rl_8_18) void onDayTime() {
        if (null == safeGuardPlan) return;
        safeGuardPlan.setDayLightPlan();
        // Same sequence as onAll: change the stored plan, save with its own request code, then
        // update the dots and lock the custom row.
        presenter.setPlan(7114, deviceId, safeGuardPlan);

        updateDotImages(R.drawable.dot_not_choose, R.drawable.dot_choose,  R.drawable.dot_not_choose, R.drawable.dot_not_choose);
        customRl.setAlpha(0.5f);
        customRl.setEnabled(false);
    }

    @OnClick(R.id.rl_20_6) void onNight() {
        if (null == safeGuardPlan) return;
        safeGuardPlan.setNightPlan();
        presenter.setPlan(7115, deviceId, safeGuardPlan);

        updateDotImages(R.drawable.dot_not_choose, R.drawable.dot_not_choose, R.drawable.dot_choose, R.drawable.dot_not_choose);
        customRl.setAlpha(0.5f);
        customRl.setEnabled(false);
    }

    @Override protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);

        // Only an OK result that carries data is handled; EXTRA_HAVE false means no plan came back
        // to apply.
        if (resultCode == Activity.RESULT_OK && data != null) {
            boolean having = data.getBooleanExtra(EXTRA_HAVE, false);
            if (having) {
                SafeGuardPlan extra = (SafeGuardPlan) data.getSerializableExtra(EXTRA_SET_HAVE);
                if (null != extra && null != safeGuardPlan) {
                    // The returned plan is applied to the stored one, saved with code 7116, and
                    // the dots are redrawn from the stored plan.
                    safeGuardPlan.applyPlan(extra);
                    presenter.setPlan(7116, deviceId, safeGuardPlan);
                    refreshPlanState();
                }
            }
        }
    }

    @Override protected void onResume() {
        super.onResume();
    }

    /**
     * Presenter callback after a fetch; a null plan is handled by refreshPlanState, which shows
     * the load-failure state.
     */
    @Override public void onPlanLoaded(MergedPlatformGuardPlan plan) {
        this.safeGuardPlan = plan;

        refreshPlanState();
        LogUtil.d("PushTime", "dbg||onGetSafeGuardPlan MergedPlatformGuardPlan = " + plan);
    }

    /**
     * A failed fetch clears every dot, locks the custom row and shows the load-failure toast.
     */
    @Override public void onLoadError(Throwable throwable) {
        showGetTimeState();
    }

    /**
     * Presenter success callback; it is the only place on this screen that toasts success, and the
     * fetch that follows redraws the dots through onPlanLoaded.
     */
    @Override public void onAllDayPlanEnabled() {
        ToastUtil.showShortResource(this, R.string.set_push_time_success);
        /* 设置成功后重新拉取时间计划 */
        presenter.getPlan(7111, deviceId);
    }

    /**
     * A failed save shows a different toast from a failed load but leaves the same cleared, locked
     * layout.
     */
    @Override public void onSaveError(Throwable throwable) {
        showSetTimeState();
    }

    /**
     * Checks run in a fixed order, all day, daytime, night, and anything else counts as custom;
     * custom is the only state that enables the custom row. For example, a plan that none of the
     * three presets match selects the fourth dot and sets the row to full opacity.
     */
    private void refreshPlanState() {
        if (this.safeGuardPlan == null) {
            showGetTimeState();
            return;
        }
        if (safeGuardPlan.isAllDayPlan()) {
            updateDotImages(R.drawable.dot_choose, R.drawable.dot_not_choose,R.drawable.dot_not_choose,R.drawable.dot_not_choose);
            customRl.setAlpha(0.5f);
            customRl.setEnabled(false);
        } else if (safeGuardPlan.isDayLightPlan()) {
            updateDotImages(R.drawable.dot_not_choose, R.drawable.dot_choose,R.drawable.dot_not_choose,R.drawable.dot_not_choose);
            customRl.setAlpha(0.5f);
            customRl.setEnabled(false);
        } else if (safeGuardPlan.isNightPlan()) {
            updateDotImages(R.drawable.dot_not_choose,R.drawable.dot_not_choose, R.drawable.dot_choose,R.drawable.dot_not_choose);
            customRl.setAlpha(0.5f);
            customRl.setEnabled(false);
        } else {
            updateDotImages(R.drawable.dot_not_choose,R.drawable.dot_not_choose,R.drawable.dot_not_choose, R.drawable.dot_choose);
            customRl.setAlpha(1f);
            customRl.setEnabled(true);
        }
    }

    /**
     * The arguments set the all-day, 8-18, 20-6 and custom icons, in that order.
     */
    private void updateDotImages(int a, int b, int c, int d) {
        imgAll.setImageResource(a);
        img8_18.setImageResource(b);
        img20_6.setImageResource(c);
        imgCustom.setImageResource(d);
    }

    private void showGetTimeState() {
        updateDotImages(R.drawable.dot_not_choose, R.drawable.dot_not_choose, R.drawable.dot_not_choose, R.drawable.dot_not_choose);
        ToastUtil.showShortResource(this, R.string.get_push_time_tv);
        customRl.setAlpha(0.5f);
        customRl.setEnabled(false);
    }

    private void showSetTimeState() {
        updateDotImages(R.drawable.dot_not_choose, R.drawable.dot_not_choose, R.drawable.dot_not_choose, R.drawable.dot_not_choose);
        ToastUtil.showShortResource(this, R.string.set_push_time_tv);
        customRl.setAlpha(0.5f);
        customRl.setEnabled(false);
    }

    /**
     * Puts the id under the "device_id" key that onCreate reads.
     */
    public static void start(Context context, String deviceId) {
        Intent intent = new Intent(context, PsuhTimingActivity.class);
        intent.putExtra("device_id", deviceId);
        context.startActivity(intent);
    }
}
