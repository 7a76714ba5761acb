/*
 * Connects TimePlanActivity to its layout. Each required view is found by id under a root view and
 * stored in the activity's field. The confirm, back and repeat views get click listeners that hold
 * this binding and the activity. unbind can run only once; it clears the fields and detaches those
 * listeners.
 */
package com.garviza.video.plugin.c314.setting.sleep;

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

public class TimePlanActivity_ViewBinding implements Unbinder {
    private TimePlanActivity target;

    /**
     * Views that carry listeners are kept so unbind can detach them.
     */
    private View ensureView;
    private View backView;
    private View repeatView;

    @UiThread
    public TimePlanActivity_ViewBinding(TimePlanActivity target) {
        // Searches the window's decor view when no root is given.
        this(target, target.getWindow().getDecorView());
    }

    @UiThread
    public TimePlanActivity_ViewBinding(final TimePlanActivity target, View source) {
        this.target = target;

        target.repeatTv = Utils.findRequiredViewAsType(source,
                R.id.velravik_setting_cruise_plan_repeat_tv, "field 'repeatTv'", TextView.class);
        // The confirm view serves both as the imgEnsure field and as a click target, so it is
        // looked up once and then cast.
        ensureView = Utils.findRequiredView(source, R.id.img_title_right, "field 'imgEnsure' and method 'onClickEnsure'");
        target.imgEnsure = Utils.castView(ensureView, R.id.img_title_right, "field 'imgEnsure'", ImageView.class);
        ensureView.setOnClickListener(new EnsureClickListener(this, target));
        // The close icon is handled the same way: one lookup, stored as imgClose, with a listener
        // for the back action.
        backView = Utils.findRequiredView(source, R.id.img_titlebar_left, "field 'imgClose' and method 'onClickBack'");
        target.imgClose = Utils.castView(backView, R.id.img_titlebar_left, "field 'imgClose'", ImageView.class);
        backView.setOnClickListener(new TimePlanBackClickListener(this, target));
        target.tvTitle = Utils.findRequiredViewAsType(source, R.id.tv_titlebar_title, "field 'tvTitle'", TextView.class);
        target.wheelCruiseFrom = Utils.findRequiredViewAsType(source,
                R.id.wheel_selected_cruise_from, "field 'wheelCruiseFrom'", WheelView.class);
        target.wheelCruiseTo = Utils.findRequiredViewAsType(source,
                R.id.wheel_selected_cruise_to, "field 'wheelCruiseTo'", WheelView.class);
        // A missing id fails the lookup with an error that quotes the description string.
        target.wheelRL = Utils.findRequiredViewAsType(source, R.id.wheel_rl, "field 'wheelRL'", LinearLayout.class);

        // The repeat row has only a click handler, so no field is assigned.
        repeatView = Utils.findRequiredView(source,
                R.id.velravik_setting_cruise_plan_repeat_rl, "method 'onClickRepeat'");
        repeatView.setOnClickListener(new RepeatClickListener(this, target));
    }

    @Override
    @CallSuper
    public void unbind() {
        // Captures the target before clearing it so its fields can be nulled below; a second call
        // finds null and throws.
        TimePlanActivity target = this.target;
        if (null == target) {
            throw new IllegalStateException("Bindings already cleared.");
        }

        this.target = null;

        target.repeatTv = null;
        target.imgEnsure = null;
        target.imgClose = null;
        target.tvTitle = null;
        target.wheelCruiseFrom = null;
        target.wheelCruiseTo = null;
        target.wheelRL = null;

        // Detaching before dropping the references stops the views from reaching the activity
        // after unbind.
        ensureView.setOnClickListener(null);
        ensureView = null;
        backView.setOnClickListener(null);
        backView = null;
        repeatView.setOnClickListener(null);
        repeatView = null;
    }
}
