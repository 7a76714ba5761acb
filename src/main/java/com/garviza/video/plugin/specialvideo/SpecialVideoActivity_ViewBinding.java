/*
 * Butter Knife view binding for SpecialVideoActivity. The constructor looks up required views by
 * id, assigns them to the activity's fields and attaches click listeners for retry, open-AI and
 * skip-AI; unbind reverses this. The three clickable views are kept in private fields so unbind
 * can detach their listeners. A binding can be unbound once; a second unbind throws.
 */
package com.garviza.video.plugin.specialvideo;

import android.view.View;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.garviza.video.plugin.R;

public class SpecialVideoActivity_ViewBinding implements Unbinder {
    private SpecialVideoActivity target;

    private View noNetTipView;
    private View openAiView;
    private View skipAiView;

    @UiThread
    public SpecialVideoActivity_ViewBinding(SpecialVideoActivity target) {
        // Binds against the window's decor view, so it must run after setContentView has inflated
        // the layout; otherwise the required lookups throw.
        this(target, target.getWindow().getDecorView());
    }

    @UiThread
    public SpecialVideoActivity_ViewBinding(final SpecialVideoActivity target, View source) {
        this.target = target;

        target.videoMainRl = Utils.findRequiredViewAsType(source, R.id.video_main, "field 'videoMainRl'", RelativeLayout.class);
        target.specialVideoLayout = Utils.findRequiredViewAsType(source, R.id.special_video_layout, "field 'specialVideoLayout'", LinearLayout.class);
        target.noNetRl = Utils.findRequiredViewAsType(source, R.id.no_net_tip_rl, "field 'noNetRl'", RelativeLayout.class);
        // tv_no_net_tip is both a field and a click target, so it is found once as a plain View,
        // cast to TextView for the field, and kept for unbind; the quoted text only feeds the
        // error message.
        View view = Utils.findRequiredView(source, R.id.tv_no_net_tip, "field 'tvRetry' and method 'onClickRetry'");
        target.tvRetry = Utils.castView(view, R.id.tv_no_net_tip, "field 'tvRetry'", TextView.class);
        noNetTipView = view;
        view.setOnClickListener(new RetryClickListener(this, target));
        target.aiTipRl = Utils.findRequiredViewAsType(source, R.id.ai_tip_rl, "field 'aiTipRl'", RelativeLayout.class);

        // tv_open_ai and tv_skip_ai are bound for clicks only, so the activity gets no field for
        // them.
        view = Utils.findRequiredView(source, R.id.tv_open_ai, "method 'onClickOpenAi'");
        openAiView = view;
        view.setOnClickListener(new OpenAiClickListener(this, target));

        view = Utils.findRequiredView(source, R.id.tv_skip_ai, "method 'onClickSkipAi'");
        skipAiView = view;
        view.setOnClickListener(new SkipAiClickListener(this, target));
    }

    @Override
    @CallSuper
    public void unbind() {
        SpecialVideoActivity target = this.target;
        if (target == null) {
            throw new IllegalStateException("Bindings already cleared.");
        }
        // Cleared before the fields, so a repeat call fails at the check above instead of running
        // again.
        this.target = null;

        target.videoMainRl = null;
        target.specialVideoLayout = null;
        target.noNetRl = null;
        target.tvRetry = null;
        target.aiTipRl = null;

        // Removing the listeners drops each view's reference to its listener, which holds this
        // binding and the activity.
        noNetTipView.setOnClickListener(null);
        noNetTipView = null;
        openAiView.setOnClickListener(null);
        openAiView = null;
        skipAiView.setOnClickListener(null);
        skipAiView = null;
    }
}
