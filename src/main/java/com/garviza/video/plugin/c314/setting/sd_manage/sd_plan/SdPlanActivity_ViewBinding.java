/*
 * Connects SdPlanActivity to its layout. Each required view is looked up by id, then either cast
 * into one of the activity's fields or wired to one of its click handlers, and unbind undoes both.
 * The title-right image is both a field and the save trigger, while the start, end, repeat and
 * back rows only carry click handlers.
 */
package com.garviza.video.plugin.c314.setting.sd_manage.sd_plan;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.garviza.video.plugin.R;

public class SdPlanActivity_ViewBinding implements Unbinder {
    /**
     * unbind sets this to null and uses that null to refuse a second call.
     */
    private SdPlanActivity target;

    /**
     * Clickable views are kept so that unbind can remove their listeners.
     */
    private View viewEnsure;
    private View viewStartTime;
    private View viewEndTime;
    private View viewRepeat;
    private View viewBack;

    @UiThread
    public SdPlanActivity_ViewBinding(SdPlanActivity target) {
        // Without a separate source view, lookups search the activity's whole decor view.
        this(target, target.getWindow().getDecorView());
    }

    @UiThread
    public SdPlanActivity_ViewBinding(final SdPlanActivity target, View source) {
        this.target = target;

        View view;
        // findRequiredViewAsType throws when the id is missing or the view has another type; the
        // quoted text names the field in that error.
        target.startTv = Utils.findRequiredViewAsType(source, R.id.velravik_setting_sd_plan_start_time_tv, "field 'startTv'", TextView.class);
        target.endTv = Utils.findRequiredViewAsType(source, R.id.velravik_setting_sd_plan_end_time_tv, "field 'endTv'", TextView.class);
        target.repeatTv = Utils.findRequiredViewAsType(source, R.id.velravik_setting_sd_plan_repeat_tv, "field 'repeatTv'", TextView.class);
        view = Utils.findRequiredView(source, R.id.img_title_right, "field 'imgEnsure' and method 'onClickEnsure'");
        target.imgEnsure = Utils.castView(view, R.id.img_title_right, "field 'imgEnsure'", ImageView.class);
        viewEnsure = view;
        // DebouncingOnClickListener ignores clicks that arrive in quick succession, so a double
        // tap on save normally calls onClickEnsure only once.
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onClickEnsure();
            }
        });
        target.tvTitle = Utils.findRequiredViewAsType(source, R.id.tv_titlebar_title, "field 'tvTitle'", TextView.class);

        view = Utils.findRequiredView(source, R.id.velravik_setting_sd_plan_start_time_rl, "method 'onClickStartTime'");
        viewStartTime = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onClickStartTime();
            }
        });
        view = Utils.findRequiredView(source, R.id.velravik_setting_sd_plan_end_time_rl, "method 'onClickEndTime'");
        viewEndTime = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onClickEndTime();
            }
        });
        view = Utils.findRequiredView(source, R.id.velravik_setting_sd_plan_repeat_rl, "method 'onClickRepeat'");
        viewRepeat = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onClickRepeat();
            }
        });
        view = Utils.findRequiredView(source, R.id.img_titlebar_left, "method 'onClickBack'");
        viewBack = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onClickBack();
            }
        });
    }

    @Override
    @CallSuper
    public void unbind() {
        SdPlanActivity target = this.target;
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        // Clearing the fields leaves the activity holding no views once unbound.
        target.startTv = null;
        target.endTv = null;
        target.repeatTv = null;
        target.imgEnsure = null;
        target.tvTitle = null;

        // Removing each listener stops the views from calling into the activity after unbinding.
        viewEnsure.setOnClickListener(null);
        viewEnsure = null;
        viewStartTime.setOnClickListener(null);
        viewStartTime = null;
        viewEndTime.setOnClickListener(null);
        viewEndTime = null;
        viewRepeat.setOnClickListener(null);
        viewRepeat = null;
        viewBack.setOnClickListener(null);
        viewBack = null;
    }
}
