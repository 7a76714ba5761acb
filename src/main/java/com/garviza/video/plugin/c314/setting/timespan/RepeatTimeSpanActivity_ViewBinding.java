/*
 * Connects RepeatTimeSpanActivity's view fields and click handlers to its layout. The constructor
 * looks up each required view by id, casts it to the field's type and stores it on the target. For
 * the five clickable views, the constructor also installs a click listener that forwards to the
 * matching handler. The clicked views are kept so that unbind() can detach their listeners and
 * clear every reference. unbind() works once, and a second call throws.
 */
package com.garviza.video.plugin.c314.setting.timespan;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.garviza.video.plugin.R;
import com.garviza.video.plugin.setting.widget.NormalSettingItem;

public class RepeatTimeSpanActivity_ViewBinding implements Unbinder {
    /**
     * Set to null by unbind, which is how a repeated unbind is detected.
     */
    private RepeatTimeSpanActivity target;

    /**
     * These view references are held only so that unbind can remove their click listeners.
     */
    private View rightIconView;

    private View leftIconView;

    private View endTimeView;

    private View repeatView;

    private View startTimeView;

    @UiThread
    public RepeatTimeSpanActivity_ViewBinding(RepeatTimeSpanActivity target) {
        // Uses the window's decor view as the root that all lookups search.
        this(target, target.getWindow().getDecorView());
    }

    @UiThread
    public RepeatTimeSpanActivity_ViewBinding(final RepeatTimeSpanActivity target, View source) {
        this.target = target;

        View view;
        // The description string names the field so that a missing or mistyped view fails with a
        // message saying which one.
        target.title = Utils.findRequiredViewAsType(source, R.id.tv_titlebar_title, "field 'title'", TextView.class);
        view = Utils.findRequiredView(source, R.id.img_titlebar_left, "field 'titleIconLeft' and method 'onClickLeftIcon'");
        target.titleIconLeft = Utils.castView(view, R.id.img_titlebar_left, "field 'titleIconLeft'", ImageView.class);
        leftIconView = view;
        // The debouncing listener filters rapid repeated taps before they reach the handler, so a
        // double tap doesn't open two dialogs.
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View clickedView) {
                target.onClickLeftIcon();
            }
        });
        view = Utils.findRequiredView(source, R.id.img_title_right, "field 'titleIconRight' and method 'onClickRightIcon'");
        target.titleIconRight = Utils.castView(view, R.id.img_title_right, "field 'titleIconRight'", ImageView.class);
        rightIconView = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View clickedView) {
                target.onClickRightIcon();
            }
        });
        // The same view serves as both the repeatItem field and the onClickRepeat trigger; the
        // start and end rows follow the same pattern.
        view = Utils.findRequiredView(source, R.id.setting_repeat_time_span_repeat, "field 'repeatItem' and method 'onClickRepeat'");
        target.repeatItem = Utils.castView(view, R.id.setting_repeat_time_span_repeat, "field 'repeatItem'", NormalSettingItem.class);
        repeatView = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View clickedView) {
                target.onClickRepeat();
            }
        });
        view = Utils.findRequiredView(source, R.id.setting_repeat_time_span_start_time, "field 'startTimeItem' and method 'onClickStartTime'");
        target.startTimeItem = Utils.castView(view, R.id.setting_repeat_time_span_start_time, "field 'startTimeItem'", NormalSettingItem.class);
        startTimeView = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View clickedView) {
                target.onClickStartTime();
            }
        });
        view = Utils.findRequiredView(source, R.id.setting_repeat_time_span_end_time, "field 'endTimeItem' and method 'onClickEndTime'");
        target.endTimeItem = Utils.castView(view, R.id.setting_repeat_time_span_end_time, "field 'endTimeItem'", NormalSettingItem.class);
        endTimeView = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View clickedView) {
                target.onClickEndTime();
            }
        });
    }

    @Override
    @CallSuper
    public void unbind() {
        RepeatTimeSpanActivity target = this.target;
        // The field is cleared first, so unbind can succeed only once.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        // Nulling the activity's fields drops its references to the views; any handler that runs
        // after this and touches a view would hit null.
        target.title = null;
        target.titleIconLeft = null;
        target.titleIconRight = null;
        target.repeatItem = null;
        target.startTimeItem = null;
        target.endTimeItem = null;

        // Each listener is removed before the reference is dropped, so the views no longer point
        // back at this binding or the activity.
        leftIconView.setOnClickListener(null);
        leftIconView = null;
        rightIconView.setOnClickListener(null);
        rightIconView = null;
        repeatView.setOnClickListener(null);
        repeatView = null;
        startTimeView.setOnClickListener(null);
        startTimeView = null;
        endTimeView.setOnClickListener(null);
        endTimeView = null;
    }
}
