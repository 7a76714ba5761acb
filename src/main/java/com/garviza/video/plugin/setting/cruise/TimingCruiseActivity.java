/*
 * Screen for one device's timed cruise, where a switch turns cruise on or off and two dots choose
 * all-ground (TIMING) or pre-point mode. Switch changes and the all-ground dot build a new
 * CruiseConfig and save it at once through cruisePresenter. Pre-point mode first asks
 * prePointPresenter for the point list and saves only when showPspList gets two or more points.
 * The fetched config paints the page in onGetCruiseConfig. Save results reach onSetConfigSuccess
 * or onSetConfigFailed, which read the shared cruiseMode to decide what to show or roll back. The
 * plan time is re-read in onResume and shown by showCruisePlan.
 */
package com.garviza.video.plugin.setting.cruise;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.View;
import android.widget.CompoundButton;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.garviza.video.plugin.R;
import com.garviza.video.plugin.c314.psp.presenter.PspPresenter;
import com.garviza.video.plugin.c314.psp.view.PspView;
import com.garviza.video.plugin.c314.setting.cruise.model.CruiseConfig;
import com.garviza.video.plugin.c314.setting.cruise.model.CruisePlanList;
import com.garviza.video.plugin.c314.setting.cruise.presenter.CruiseConfRepository;
import com.garviza.video.plugin.c314.setting.cruise.presenter.CruiseConfRepositoryImpl;
import com.garviza.video.plugin.c314.setting.cruise.presenter.CruisePlanRepository;
import com.garviza.video.plugin.c314.setting.cruise.presenter.CruisePlanRepositoryImpl;
import com.garviza.video.plugin.c314.setting.cruise.view.CruiseConfigView;
import com.garviza.video.plugin.c314.setting.cruise.view.CruisePlanView;
import com.garviza.video.plugin.setting.cruise.widget.CruisePspDialog;
import com.garviza.video.plugin.setting.widget.HMLoadingAnimView;
import com.garviza.video.plugin.setting.widget.StatusViews;
import com.velravik.sdk.device.bean.CruisePlan;
import com.velravik.sdk.device.bean.Psp_PspInfo;
import com.velravik.sdk.device.constant.Weekday;
import com.velravik.sdk.platform.cache.DeviceCache;
import com.velravik.sdk.platform.entity.device.Device;
import com.velravik.sdk.platform.entity.iotdevice.VisitPoint;
import com.velravik.sdk.utils.LogUtil;
import com.zendanor.video.base.context.BaseActivity;
import com.zendanor.video.settings.repeat.model.RepeatBean;
import com.zendanor.video.util.ToastUtil;
import com.kyleduo.switchbutton.SwitchButton;

import java.util.ArrayList;
import java.util.List;

/**
 * 巡航设置页面，包括定时巡航开关以及预置点、全选以及间隔设置
 */
public class TimingCruiseActivity extends BaseActivity implements CompoundButton.OnCheckedChangeListener, CruiseConfigView, PspView, CruisePlanView {

    @BindView(R.id.tv_titlebar_title)
    TextView msgTitle;

    @BindView(R.id.img_titlebar_left)
    ImageView imgBack;

    /**
     * Loading spinner. Together with cruiseSwitch and reloadCruise, it is switched by
     * loadingState.
     */
    @BindView(R.id.progress_cruise)
    HMLoadingAnimView progressBarCruise;

    @BindView(R.id.reload_cruise)
    TextView reloadCruise;

    //布控的提示描述
    @BindView(R.id.tv_guide_type)
    TextView tvGuideType;

    @BindView(R.id.toggle_cruise)
    SwitchButton cruiseSwitch;

    @BindView(R.id.img_all_ground_cruise)
    ImageView imgAllGroundCruise;

    @BindView(R.id.img_pre_point_cruise)
    ImageView imgPrePointCruise;

    /**
     * Row that opens CruisePlanActivity. It is enabled and shown only while the switch is on.
     */
    @BindView(R.id.cruise_gap_rl)
    RelativeLayout cruiseGapRl;

    /**
     * Shows the first plan's time range and repeat days, and is emptied when the plan cannot be
     * read.
     */
    @BindView(R.id.tv_cruise_gap_time)
    TextView cruiseGapTime;

    /**
     * Hidden whenever cruise is switched or loaded as off, and shown when it is turned on or
     * loaded as on.
     */
    @BindView(R.id.rl_set_cruise)
    LinearLayout rlSetCruise;

    /**
     * Reads the cruise plan that fills cruiseGapTime. It is fetched on every onResume.
     */
    private CruisePlanRepository configPresenter;

    /**
     * Last choice passed to selectCruiseMode; true means all-ground.
     */
    private boolean allGroundSelected = true;

    private CruiseConfRepository cruisePresenter;//巡航接口

    private PspPresenter prePointPresenter;//预置点接口

    /**
     * Wraps the spinner, the switch and the reload text. State 0 is set before each config fetch,
     * 1 when a config arrives and 2 when loading fails.
     */
    private StatusViews loadingState;

    /**
     * Read from the "device_id" extra in onCreate; start writes the same key.
     */
    String deviceId;

    private int cruiseMode;//巡航模式 0:关闭 1:全地形巡航 2:预置点巡航 4:无

    private CruiseConfig currentConfig;//当前的巡航配置

    /**
     * selectCruiseMode clears this when all-ground is picked, so a later failed save of that
     * choice no longer turns the switch back off.
     */
    private boolean userEnabled = false;// 用户是否使用了开启按钮

    /**
     * Opens this page for one device. The id travels in the "device_id" extra that onCreate reads
     * back.
     */
    public static void start(Context context, String deviceId) {
        Intent starter = new Intent(context, TimingCruiseActivity.class);
        starter.putExtra("device_id", deviceId);
        context.startActivity(starter);
    }


    /**
     * Marks only the chosen dot and saves a new enabled config with the given mode. The other dot
     * is repainted by the save callbacks. allGroundCruise calls this with TIMING, and showPspList
     * calls it with PRE_POINT.
     */
    public void selectCruiseMode(boolean allGroundSelected, int isGround) {
        // Clearing userEnabled means a failed save of the all-ground choice only greys its dot in
        // onSetConfigFailed and leaves the switch on.
        if (isGround == TIMING & userEnabled) {
            userEnabled = false;
        }
        this.allGroundSelected = allGroundSelected;
        cruiseMode = isGround;
        (allGroundSelected ? imgAllGroundCruise : imgPrePointCruise).setImageResource(R.drawable.dot_choose);
        //点击直接保存设置

        currentConfig = new CruiseConfig(1, isGround, true, 10);
        // Status 1 with hasStatus set is the same pair that onCheckedChanged uses when switching
        // cruise on.
        currentConfig.setStatus(1);
        currentConfig.setHasStatus(true);
        cruisePresenter.saveCruiseConf(deviceId, currentConfig);

    }

    /**
     * These codes are the values stored in cruiseMode. NULL is stored after a failed save, so no
     * mode branch in the save callbacks matches until a new request sets the mode again.
     */
    private final static int TIMING = 1;
    private final static int PRE_POINT = 2;
    private final static int NULL = 4;
    private final static int CLOSED = 0;

    /**
     * Set by prePointCruise, so that a point list loaded for another reason, such as
     * onGetCruiseConfig finding pre-point mode, does not trigger a save.
     */
    private boolean prePointRequested = false;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        // Views are bound before use, and the switch is set off before its listener is attached,
        // so this initial state does not send a save. All settings stay hidden in loading state 0
        // until the fetched config arrives.
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_timing_cruise);
        ButterKnife.bind(this);
        msgTitle.setText(R.string.timing_cruise);
        deviceId = getIntent().getStringExtra("device_id");
        cruiseSwitch.setChecked(false);
        cruiseGapRl.setVisibility(View.GONE);
        rlSetCruise.setVisibility(View.GONE);
        tvGuideType.setVisibility(View.GONE);
        findViewById(R.id.line1).setVisibility(View.GONE);
        loadingState = new StatusViews(progressBarCruise, cruiseSwitch, reloadCruise);
        cruiseSwitch.setOnCheckedChangeListener(this);
        cruisePresenter = new CruiseConfRepositoryImpl(this);
        prePointPresenter = new PspPresenter(this);
        configPresenter = new CruisePlanRepositoryImpl(this);
        loadingState.setStateVisibility(loadingState, 0);
        cruisePresenter.fetchCruiseConf(deviceId, TIMING);
    }

    @OnClick(R.id.img_titlebar_left)
    public void onClickBack() {
        onBackPressed();
    }

    @Override
    public void onGetCruiseConfig(CruiseConfig cruiseConfig) {
        loadingState.setStateVisibility(loadingState, 1);
        cruiseSwitch.setOnCheckedChangeListener(null);
        cruiseMode = cruiseConfig.getMode();
        currentConfig = cruiseConfig;
        LogUtil.d("get cruise conf success,status==" + cruiseConfig.getStatus());
        LogUtil.d("get cruise conf success,model==" + cruiseConfig.getMode());

        // Status 0 hides all settings. Any other status shows them and marks the dot for the
        // stored mode.
        if (cruiseConfig.getStatus() == 0) {
            cruiseSwitch.setChecked(false);
            cruiseGapRl.setVisibility(View.GONE);
            rlSetCruise.setVisibility(View.GONE);
            tvGuideType.setVisibility(View.GONE);
            findViewById(R.id.line1).setVisibility(View.GONE);
        } else {
            cruiseSwitch.setChecked(true);
            cruiseGapRl.setVisibility(View.VISIBLE);
            rlSetCruise.setVisibility(View.VISIBLE);
            tvGuideType.setVisibility(View.VISIBLE);
            findViewById(R.id.line1).setVisibility(View.VISIBLE);

            if (cruiseMode == TIMING) {
                imgAllGroundCruise.setImageResource(R.drawable.dot_choose);
                imgPrePointCruise.setImageResource(R.drawable.dot_not_choose);
            } else if (cruiseMode == PRE_POINT) {
                imgAllGroundCruise.setImageResource(R.drawable.dot_not_choose);
                imgPrePointCruise.setImageResource(R.drawable.dot_choose);
                // In pre-point mode the point list is also requested. On first load
                // prePointRequested is still false, so showPspList only warns when fewer than two
                // points exist and saves nothing.
                prePointPresenter.notifyPspDeleted(DeviceCache.getInstance().getDevice(deviceId), 1);

            }
        }
        cruiseSwitch.setOnCheckedChangeListener(this);

    }

    @Override
    public void showLoadFailed(String errMsg) {
        // State 2 is the failed-load state; reloadCruiseConfig starts over from state 0.
        loadingState.setStateVisibility(loadingState, 2);
    }

    @Override
    public void onSetConfigFailed(String errMsg) {
        // Undoes the visible change of the request that failed, chosen by cruiseMode, with the
        // switch listener detached so the rollback is not saved again. Example: switching on sets
        // cruiseMode to TIMING and userEnabled, so a failure turns the switch back off and hides
        // rlSetCruise and the guide text.
        cruiseSwitch.setOnCheckedChangeListener(null);
        if (cruiseMode == CLOSED) {

            //关闭巡航失败，恢复为开启状态
            cruiseSwitch.setChecked(true);
            cruiseGapRl.setEnabled(true);
            cruiseGapRl.setVisibility(View.VISIBLE);
            rlSetCruise.setVisibility(View.VISIBLE);
            tvGuideType.setVisibility(View.VISIBLE);
            findViewById(R.id.line1).setVisibility(View.VISIBLE);

        } else if (cruiseMode == TIMING) {

            //用户开启巡航失败时，恢复为关闭状态
            if (userEnabled) {
                cruiseSwitch.setChecked(false);
                rlSetCruise.setVisibility(View.GONE);
                tvGuideType.setVisibility(View.GONE);
                findViewById(R.id.line1).setVisibility(View.GONE);
            }
            //定时的图片变灰，预置点不变
            imgAllGroundCruise.setImageResource(R.drawable.dot_not_choose);

        } else if (cruiseMode == PRE_POINT) {

            //如果选中的是预置点，取消预置点的选中状态，全地形的选中状态不变
            imgPrePointCruise.setImageResource(R.drawable.dot_not_choose);

        }

        //如果失败,结束此次操作

        cruiseMode = NULL;
        // With the mode at NULL and no config kept, a late success callback changes no dots, and
        // onActivityResult has nothing to send again.
        currentConfig = null;
        ToastUtil.showShortMessage(this, getResources().getString(R.string.set_cruise_config_failed));
        cruiseSwitch.setOnCheckedChangeListener(this);

    }

    @Override
    public void onSetConfigSuccess() {

        if (cruiseMode == CLOSED) {
            //如果是关闭状态，隐藏定时的时间段
            rlSetCruise.setVisibility(View.GONE);
            tvGuideType.setVisibility(View.GONE);
            findViewById(R.id.line1).setVisibility(View.GONE);
        } else if (cruiseMode == PRE_POINT) {

            //如果选中的是预置点，取消全地形的选中状态
            imgAllGroundCruise.setImageResource(R.drawable.dot_not_choose);
            imgPrePointCruise.setImageResource(R.drawable.dot_choose);
        } else if (cruiseMode == TIMING) {
            //如果选中的是全地形，取消预置点的选中状态
            imgAllGroundCruise.setImageResource(R.drawable.dot_choose);
            imgPrePointCruise.setImageResource(R.drawable.dot_not_choose);
        }

        LogUtil.d("set cruise conf success,cruiseMode==" + cruiseMode);
    }

    @Override
    public void onCheckedChanged(CompoundButton buttonView, boolean isChecked) {
        LogUtil.d("set cruise conf start,cruiseMode==");

        cruiseGapRl.setEnabled(isChecked);
        // On sends mode TIMING with status 1, and off sends mode CLOSED with status 0. Both save
        // immediately.
        if (isChecked) {
            // 用户准备打开
            userEnabled = true;
            cruiseMode = TIMING;
            rlSetCruise.setVisibility(View.VISIBLE);
            currentConfig = new CruiseConfig(1, TIMING, true, 10);
            currentConfig.setStatus(1);
            currentConfig.setHasStatus(true);
            cruisePresenter.saveCruiseConf(deviceId, currentConfig);
            cruiseGapRl.setVisibility(View.VISIBLE);
            tvGuideType.setVisibility(View.VISIBLE);
            findViewById(R.id.line1).setVisibility(View.VISIBLE);
        } else { // 关闭
            cruiseMode = CLOSED;
            rlSetCruise.setVisibility(View.GONE);
            currentConfig = new CruiseConfig(1, CLOSED, true, 10);
            currentConfig.setStatus(0);
            currentConfig.setHasStatus(true);
            cruisePresenter.saveCruiseConf(deviceId, currentConfig);
            cruiseGapRl.setVisibility(View.GONE);
            tvGuideType.setVisibility(View.GONE);
            findViewById(R.id.line1).setVisibility(View.GONE);
        }

    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // requestCode is not checked: any OK result carrying SET_PLAN_IS_SUCCESS saves
        // currentConfig again. currentConfig is null until a config is fetched or chosen, and after a failed save.
        if (resultCode == RESULT_OK && data != null) {
            boolean success = data.getBooleanExtra("SET_PLAN_IS_SUCCESS", false);

            if (success && currentConfig != null && deviceId != null) {
                cruisePresenter.saveCruiseConf(deviceId, currentConfig);
            }
        }

    }

    @OnClick(R.id.img_all_ground_cruise)
    public void allGroundCruise() {
        selectCruiseMode(true, TIMING);
    }

    @OnClick(R.id.img_pre_point_cruise)
    public void prePointCruise() {

        //预置点
        imgPrePointCruise.setImageResource(R.drawable.dot_choose);
        // The dot is marked before the list arrives; showPspError unmarks it on failure. showPspList
        // saves the mode only when there are two or more points.
        Device device = DeviceCache.getInstance().getDevice(deviceId);
        prePointPresenter.notifyPspDeleted(device, 1);
        prePointRequested = true;
    }

    @Override
    public void showPspList(List<Psp_PspInfo> pspPspInfos) {
        //预置点少于两个时弹出提示框
        if (pspPspInfos == null || pspPspInfos.size() < 2) {
            CruisePspDialog cruisePspDialog = new CruisePspDialog(this);
            cruisePspDialog.setCanceledOnTouchOutside(false);
            cruisePspDialog.setListener(new PrePointDialogCallback(this));
            cruisePspDialog.show();
        } else {
            if (prePointRequested) {
                selectCruiseMode(false, PRE_POINT);
            }
        }
    }

    @Override
    public void showPspError(String errMsg) {
        ToastUtil.showShortMessage(this, getResources().getString(R.string.get_psp_fail));
        imgPrePointCruise.setImageResource(R.drawable.dot_not_choose);
    }

    @Override
    public void showPspImage(int id, String imageUrl) {
        //no-op
    }

    @Override
    public void showVisitPoints(List<VisitPoint> visitPoints) {
        //no-op
    }

    public void onPspError(String reason) {
        //no-op
    }

    @Override
    public void onPspSet(boolean isSuccess, boolean isDelete, boolean isAdd) {
        //no-op
    }

    @Override
    public void hidePspLoading() {
        //no-op
    }

    @Override
    public void showCruisePlan(CruisePlanList list) {
        CruisePlan[] plans = list.getPlans();
        int[] weeks = plans[0].getWeek();
        String text = String.format("%s-%s\n%s", trimSeconds(plans[0].getStart_time()), trimSeconds(plans[0].getEnd_time()),
                RepeatBean.getRepeatString(this, toWeekdays(weeks)));
        cruiseGapTime.setText(text);
    }

    @Override
    public void showPlanLoadFailed(String errMsg) {
        // No plan could be read, so no plan time is shown.
        LogUtil.e(TimingCruiseActivity.class.getSimpleName(), "load cruise plan failed: " + errMsg);
        cruiseGapTime.setText("");
    }

    /**
     * Turns a flag array into Weekday values. An entry of 1 at index i adds getWeekday(i), except
     * at index 0, which adds getWeekday(7); any other value is skipped. For example, {0,1,1} gives
     * days 1 and 2.
     */
    private List<Weekday> toWeekdays(int[] weeks) {
        List<Weekday> weekdays = new ArrayList<Weekday>();
        for (int i = 0; i < weeks.length; i++) {
            if (i == 0) {//特殊的星期日是7
                if (weeks[i] == 1) {
                    weekdays.add(Weekday.getWeekday(7));
                }
            } else {
                if (weeks[i] == 1) {
                    weekdays.add(Weekday.getWeekday(i));
                }
            }
        }
        return weekdays;
    }

    /**
     * Drops the seconds from an h:m:s string, so "09:15:00" becomes "09:15". Strings that do not
     * split into exactly three parts, empty strings and null are returned unchanged.
     */
    private String trimSeconds(String time) {
        if (!TextUtils.isEmpty(time)) {
            String[] splittedTime = time.split(":");
            if (splittedTime.length == 3) {
                time = String.format("%s:%s", splittedTime[0], splittedTime[1]);//remove seconds
            }
        }
        return time;
    }

    @Override
    public void onSetPlanSuccess() {
        //no-op
    }

    @Override
    public void onSetPlanFailed(String errMsg) {
        //no-op
    }

    @Override
    public void dismissDialog() {
        //no-op
    }

    @Override
    public void showSaveSuccess() {
        //no-op
    }

    @Override
    protected void onResume() {
        // Re-reads the plan each time the page comes back to the foreground, including the return
        // from CruisePlanActivity, so cruiseGapTime shows the latest plan.
        super.onResume();
        configPresenter.fetchCruisePlan(deviceId, 1);
    }

    @OnClick(R.id.reload_cruise)
    public void reloadCruiseConfig() {
        loadingState.setStateVisibility(loadingState, 0);
        cruisePresenter.fetchCruiseConf(deviceId, TIMING);
    }

    @OnClick(R.id.cruise_gap_rl)
    public void selectedCruiseTime() {
        // Opens the plan editor for this device; its result reaches onActivityResult.
        CruisePlanActivity.start(this, 91, deviceId);
    }
}
