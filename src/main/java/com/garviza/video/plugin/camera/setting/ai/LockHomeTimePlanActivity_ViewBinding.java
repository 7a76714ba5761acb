/*
 * Binds LockHomeTimePlanActivity's view fields and click handlers to its layout, and undoes that
 * on unbind. The constructor looks up each view by id, stores it in the activity's field and
 * attaches listeners to the close, confirm and repeat views. It keeps those three views so that
 * unbind can detach them; unbind works only once.
 */
package com.garviza.video.plugin.camera.setting.ai;

import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.garviza.video.plugin.R;
import com.garviza.video.plugin.setting.cruise.widget.WheelView;

public class LockHomeTimePlanActivity_ViewBinding implements Unbinder {
    private LockHomeTimePlanActivity target;
    private View closeView;
    private View ensureView;
    private View repeatView;

    /**
     * Searches from the window's decor view, so the activity's content view must already be set.
     */
    @UiThread
    public LockHomeTimePlanActivity_ViewBinding(LockHomeTimePlanActivity outerTarget) {
        this(outerTarget, outerTarget.getWindow().getDecorView());
    }

    @UiThread
    public LockHomeTimePlanActivity_ViewBinding(LockHomeTimePlanActivity viewTarget, View source) {
        this.target = viewTarget;
        viewTarget.repeatTv = Utils.findRequiredViewAsType(source, R.id.velravik_setting_cruise_plan_repeat_tv, "field 'repeatTv'", TextView.class);
        View view = Utils.findRequiredView(source, R.id.img_title_right, "field 'imgEnsure' and method 'onClickEnsure'");
        viewTarget.imgEnsure = Utils.castView(view, R.id.img_title_right, "field 'imgEnsure'", ImageView.class);
        this.ensureView = view;
        view.setOnClickListener(new TimePlanEnsureClickListener(this, viewTarget));
        View closeButton = Utils.findRequiredView(source, R.id.img_titlebar_left, "field 'imgClose' and method 'onClickBack'");
        viewTarget.imgClose = Utils.castView(closeButton, R.id.img_titlebar_left, "field 'imgClose'", ImageView.class);
        this.closeView = closeButton;
        closeButton.setOnClickListener(new TimePlanBackClickListener(this, viewTarget));
        viewTarget.tvTitle = Utils.findRequiredViewAsType(source, R.id.tv_titlebar_title, "field 'tvTitle'", TextView.class);
        viewTarget.wheelCruiseFrom = Utils.findRequiredViewAsType(source, R.id.wheel_selected_cruise_from, "field 'wheelCruiseFrom'", WheelView.class);
        viewTarget.wheelCruiseTo = Utils.findRequiredViewAsType(source, R.id.wheel_selected_cruise_to, "field 'wheelCruiseTo'", WheelView.class);
        viewTarget.wheelRL = Utils.findRequiredViewAsType(source, R.id.wheel_rl, "field 'wheelRL'", LinearLayout.class);
        View repeatRow = Utils.findRequiredView(source, R.id.velravik_setting_cruise_plan_repeat_rl, "method 'onClickRepeat'");
        this.repeatView = repeatRow;
        repeatRow.setOnClickListener(new TimePlanRepeatClickListener(this, viewTarget));
    }

    @Override
    @CallSuper
    public void unbind() {
        LockHomeTimePlanActivity host = this.target;
        if (host == null) {
            throw new IllegalStateException("Bindings already cleared.");
        }
        this.target = null;
        host.repeatTv = null;
        host.imgEnsure = null;
        host.imgClose = null;
        host.tvTitle = null;
        host.wheelCruiseFrom = null;
        host.wheelCruiseTo = null;
        host.wheelRL = null;
        this.ensureView.setOnClickListener(null);
        this.ensureView = null;
        this.closeView.setOnClickListener(null);
        this.closeView = null;
        this.repeatView.setOnClickListener(null);
        this.repeatView = null;
    }
}
