/*
 * Connects the lock-home timing activity to its layout: it finds each required view, stores it in
 * the activity's fields, and attaches click listeners that are built with this binding and the
 * activity. It keeps the clickable views in its own fields so that unbind can later detach every
 * listener and clear every reference it set.
 */
package com.garviza.video.plugin.camera.setting.ai;

import android.view.View;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.garviza.video.plugin.R;

public class LockHomeTimingActivity_ViewBinding implements Unbinder {
    private LockHomeTimingActivity target;
    private View backView;
    private View planTimerView;
    private View allView;
    private View dayTimeView;
    private View nightView;
    private View customPlanView;

    @UiThread
    public LockHomeTimingActivity_ViewBinding(LockHomeTimingActivity target) {
        // Searches the whole window's decor view, so it only finds the rows after setContentView
        // has run.
        this(target, target.getWindow().getDecorView());
    }

    @UiThread
    public LockHomeTimingActivity_ViewBinding(LockHomeTimingActivity target, View source) {
        this.target = target;
        // A missing id or a wrong view type throws at bind time, and the text names the field that
        // failed.
        target.msgTitle = Utils.findRequiredViewAsType(source, R.id.tv_titlebar_title, "field 'msgTitle'", TextView.class);
        // The back icon is both a field and a click target, so it is found once and then cast, and
        // it is kept in backView for unbind.
        View view = Utils.findRequiredView(source, R.id.img_titlebar_left, "field 'imgBack' and method 'onClickBack'");
        target.imgBack = Utils.castView(view, R.id.img_titlebar_left, "field 'imgBack'", ImageView.class);
        this.backView = view;
        view.setOnClickListener(new TimingBackClickListener(this, target));
        target.imgAll = Utils.findRequiredViewAsType(source, R.id.img_all, "field 'imgAll'", ImageView.class);
        target.img8_18 = Utils.findRequiredViewAsType(source, R.id.img_8_18, "field 'img8_18'", ImageView.class);
        target.img20_6 = Utils.findRequiredViewAsType(source, R.id.img_20_6, "field 'img20_6'", ImageView.class);
        target.imgCustom = Utils.findRequiredViewAsType(source, R.id.custom_timer_iv, "field 'imgCustom'", ImageView.class);
        // The custom row serves as the customRl field and as the onPlanTimer click target, so
        // disabling customRl in the activity also blocks this listener.
        View customRow = Utils.findRequiredView(source, R.id.cruise_gap_rl, "field 'customRl' and method 'onPlanTimer'");
        target.customRl = Utils.castView(customRow, R.id.cruise_gap_rl, "field 'customRl'", RelativeLayout.class);
        this.planTimerView = customRow;
        customRow.setOnClickListener(new PlanTimerClickListener(this, target));
        // Rows with only a click method are not stored on the activity; this binding is the only
        // holder that unbind can reach.
        this.allView = Utils.findRequiredView(source, R.id.rl_all, "method 'onAll'");
        this.allView.setOnClickListener(new AllClickListener(this, target));
        this.dayTimeView = Utils.findRequiredView(source, R.id.rl_8_18, "method 'onDayTime'");
        this.dayTimeView.setOnClickListener(new DayTimeClickListener(this, target));
        this.nightView = Utils.findRequiredView(source, R.id.rl_20_6, "method 'onNight'");
        this.nightView.setOnClickListener(new NightClickListener(this, target));
        this.customPlanView = Utils.findRequiredView(source, R.id.custom_timer_rl, "method 'onCustomPlanTimer'");
        this.customPlanView.setOnClickListener(new CustomPlanClickListener(this, target));
    }

    @Override
    @CallSuper
    public void unbind() {
        LockHomeTimingActivity target = this.target;
        // A second unbind throws because target is cleared on the first call.
        if (target == null) {
            throw new IllegalStateException("Bindings already cleared.");
        }
        this.target = null;
        target.msgTitle = null;
        target.imgBack = null;
        target.imgAll = null;
        target.img8_18 = null;
        target.img20_6 = null;
        target.imgCustom = null;
        target.customRl = null;
        // Removing each listener stops the views from keeping a path back to the activity after
        // unbinding.
        this.backView.setOnClickListener(null);
        this.backView = null;
        this.planTimerView.setOnClickListener(null);
        this.planTimerView = null;
        this.allView.setOnClickListener(null);
        this.allView = null;
        this.dayTimeView.setOnClickListener(null);
        this.dayTimeView = null;
        this.nightView.setOnClickListener(null);
        this.nightView = null;
        this.customPlanView.setOnClickListener(null);
        this.customPlanView = null;
    }
}
