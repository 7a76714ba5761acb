/*
 * Binds the view fields of a PaneContainerView to views found under a root view, and wires eight
 * clickable views to the target's no-argument handlers through ButterKnife's debounced listeners.
 * The constructor does every lookup in one pass, fails on a missing or mistyped view, and keeps
 * each clickable view in a private field. unbind reverses this once: it drops the target, nulls
 * every bound field, then detaches each stored listener.
 */
package com.garviza.video.plugin.tagpick.control.view;

import android.view.View;
import android.widget.CheckBox;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.garviza.video.plugin.R;
import com.garviza.video.plugin.message.widget.RoundImageView;
import com.zendanor.video.widget.RockerView;

public class PaneContainerView_ViewBinding implements Unbinder {
    /**
     * The owner whose fields are filled; unbind sets it to null, which marks the binding as
     * cleared.
     */
    private PaneContainerView target;

    /**
     * Each clickable view is also kept here so that unbind can detach its listener after the
     * target's fields are nulled.
     */
    private View viewBtnLeftFrag;

    private View viewBtnRightFrag;

    private View viewPspTip1;

    private View viewPspTip2;

    private View viewImgPspAdd;

    private View viewPspMostTip;

    private View viewOverallDraw;

    private View viewOverallFirstDraw;

    @UiThread
    public PaneContainerView_ViewBinding(PaneContainerView target) {
        // Uses the target itself as the root to search, for a view that holds its own children.
        this(target, target);
    }

    /**
     * Every id is looked up under source; the quoted text names the field and, where there is one,
     * the click method, in the error raised when a view is missing or has the wrong type.
     */
    @UiThread
    public PaneContainerView_ViewBinding(final PaneContainerView target, View source) {
        this.target = target;

        View view;
        // Plain bindings look up and cast in one call; the clickable ones below do it in two
        // steps, because the found view also receives a listener.
        target.mRlPane = Utils.findRequiredViewAsType(source, R.id.rl_pane, "field 'mRlPane'", RelativeLayout.class);
        target.mPaneSlidingMenu = Utils.findRequiredViewAsType(source, R.id.pane_sliding_menu, "field 'mPaneSlidingMenu'", RelativeLayout.class);
        target.mRlPtzParent = Utils.findRequiredViewAsType(source, R.id.special_ptz_layout, "field 'mRlPtzParent'", RelativeLayout.class);
        target.mRlPspParent = Utils.findRequiredViewAsType(source, R.id.special_psp_layout, "field 'mRlPspParent'", RelativeLayout.class);
        target.directionRl = Utils.findRequiredViewAsType(source, R.id.layout_direction, "field 'directionRl'", RelativeLayout.class);
        target.mRlOverall = Utils.findRequiredViewAsType(source, R.id.layout_overall, "field 'mRlOverall'", RelativeLayout.class);
        view = Utils.findRequiredView(source, R.id.btn_left_frag, "field 'btnLeftFrag' and method 'onClickLeftFrag'");
        // castView checks that the found view is a CheckBox before the field is assigned.
        target.btnLeftFrag = Utils.castView(view, R.id.btn_left_frag, "field 'btnLeftFrag'", CheckBox.class);
        viewBtnLeftFrag = view;
        // Debounced: after one click, further clicks on debounced views are ignored until the main
        // thread re-enables them on its next turn.
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.onClickLeftFrag();
            }
        });
        // Bound as a plain View, with no type check and no listener.
        target.left_frag = Utils.findRequiredView(source, R.id.left_frag, "field 'left_frag'");
        view = Utils.findRequiredView(source, R.id.btn_right_frag, "field 'btnRightFrag' and method 'onClickRightFrag'");
        target.btnRightFrag = Utils.castView(view, R.id.btn_right_frag, "field 'btnRightFrag'", CheckBox.class);
        // Kept for unbind, like viewBtnLeftFrag.
        viewBtnRightFrag = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.onClickRightFrag();
            }
        });
        target.rightFrag = Utils.findRequiredView(source, R.id.right_frag, "field 'rightFrag'");
        // The views from here through pspRecyclerView are bound without any click handling here.
        target.mChangeOverall = Utils.findRequiredViewAsType(source, R.id.img_change_overall, "field 'mChangeOverall'", ImageView.class);
        target.tvNoPanoShareTip = Utils.findRequiredViewAsType(source, R.id.tv_nopano_share_tip, "field 'tvNoPanoShareTip'", TextView.class);
        target.panoLoading = Utils.findRequiredViewAsType(source, R.id.pano_loading, "field 'panoLoading'", RelativeLayout.class);
        target.tvPanoLoading = Utils.findRequiredViewAsType(source, R.id.tv_panoLoading, "field 'tvPanoLoading'", TextView.class);
        target.verticalRockerView = Utils.findRequiredViewAsType(source, R.id.direction_control_vertical_rockerview, "field 'verticalRockerView'", RockerView.class);
        target.imgChangePtz = Utils.findRequiredViewAsType(source, R.id.img_change_ptz, "field 'imgChangePtz'", ImageView.class);
        target.pspRecyclerView = Utils.findRequiredViewAsType(source, R.id.psp_recycler_view, "field 'pspRecyclerView'", RecyclerView.class);
        // Like the frag buttons, these handlers take no argument, so the clicked view is not
        // passed on.
        view = Utils.findRequiredView(source, R.id.psp_tip1, "field 'tvPspTip1' and method 'onClickPspTip1'");
        target.tvPspTip1 = Utils.castView(view, R.id.psp_tip1, "field 'tvPspTip1'", TextView.class);
        viewPspTip1 = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.onClickPspTip1();
            }
        });
        view = Utils.findRequiredView(source, R.id.psp_tip2, "field 'tvPspTip2' and method 'onClickPspTip2'");
        target.tvPspTip2 = Utils.castView(view, R.id.psp_tip2, "field 'tvPspTip2'", TextView.class);
        viewPspTip2 = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.onClickPspTip2();
            }
        });
        view = Utils.findRequiredView(source, R.id.img_psp_add, "field 'imgPspAdd' and method 'onClickFirstAddPsp'");
        // Bound as a RelativeLayout, so the imgPspAdd field in PaneContainerView must accept one.
        target.imgPspAdd = Utils.castView(view, R.id.img_psp_add, "field 'imgPspAdd'", RelativeLayout.class);
        viewImgPspAdd = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.onClickFirstAddPsp();
            }
        });
        // pspFirstAdd and llPspMostTip are only bound and get no click listener.
        target.pspFirstAdd = Utils.findRequiredViewAsType(source, R.id.rl_add_psp, "field 'pspFirstAdd'", RelativeLayout.class);
        target.llPspMostTip = Utils.findRequiredViewAsType(source, R.id.ll_psp_most_tip, "field 'llPspMostTip'", LinearLayout.class);
        // The method named here must exist on the target under exactly this name.
        view = Utils.findRequiredView(source, R.id.tv_psp_most_tip, "field 'tvPspMostTip' and method 'onClcikPspHelp'");
        target.tvPspMostTip = Utils.castView(view, R.id.tv_psp_most_tip, "field 'tvPspMostTip'", TextView.class);
        viewPspMostTip = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.onClcikPspHelp();
            }
        });
        // The close and done views get no listener from this binder.
        target.imgPspCancle = Utils.findRequiredViewAsType(source, R.id.btn_close_psp,
                "field 'imgPspCancle'", ImageView.class);
        target.imgPspDone = Utils.findRequiredViewAsType(source, R.id.btn_psp_done,
                "field 'imgPspDone'", TextView.class);
        target.liftUpHotZone = Utils.findRequiredViewAsType(source, R.id.view_bottom, "field 'liftUpHotZone'", FrameLayout.class);
        target.overall = Utils.findRequiredViewAsType(source, R.id.overall, "field 'overall'", RoundImageView.class);
        target.coverOverall = Utils.findRequiredViewAsType(source, R.id.cover_overall, "field 'coverOverall'", ImageView.class);
        // The two overall draw controls each call their own handler.
        view = Utils.findRequiredView(source, R.id.overall_draw, "field 'imgOverDraw' and method 'onClickOverallDraw'");
        target.imgOverDraw = Utils.castView(view, R.id.overall_draw, "field 'imgOverDraw'", ImageView.class);
        viewOverallDraw = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.onClickOverallDraw();
            }
        });
        target.mTvNoPanoTip = Utils.findRequiredViewAsType(source, R.id.tv_nopano_tip,
                "field 'mTvNoPanoTip'", TextView.class);
        view = Utils.findRequiredView(source, R.id.tv_overall_first_draw, "field 'tvOverDraw' and method 'onClickOverFirstDraw'");
        target.tvOverDraw = Utils.castView(view, R.id.tv_overall_first_draw, "field 'tvOverDraw'", TextView.class);
        viewOverallFirstDraw = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.onClickOverFirstDraw();
            }
        });
        // A failed lookup anywhere above throws out of the constructor and leaves the fields and
        // listeners already set in place.
        target.tvFirstShowPaneTip = Utils.findRequiredViewAsType(source, R.id.first_pane_tip_tv, "field 'tvFirstShowPaneTip'", TextView.class);
    }

    @Override
    @CallSuper
    public void unbind() {
        // Read into a local so the field can be cleared before the views are touched.
        PaneContainerView target = this.target;
        if (target == null) {
            // A second call finds target null and throws instead of clearing again.
            throw new IllegalStateException("Bindings already cleared.");
        }
        this.target = null;

        // Nulls all 32 bound fields so the target no longer refers to the views once it is
        // unbound.
        target.mRlPane = null;
        target.mPaneSlidingMenu = null;
        target.mRlPtzParent = null;
        target.mRlPspParent = null;
        target.directionRl = null;
        target.mRlOverall = null;
        target.btnLeftFrag = null;
        target.left_frag = null;
        target.btnRightFrag = null;
        target.rightFrag = null;
        target.mChangeOverall = null;
        target.tvNoPanoShareTip = null;
        target.panoLoading = null;
        target.tvPanoLoading = null;
        target.verticalRockerView = null;
        target.imgChangePtz = null;
        target.pspRecyclerView = null;
        target.tvPspTip1 = null;
        target.tvPspTip2 = null;
        target.imgPspAdd = null;
        target.pspFirstAdd = null;
        target.llPspMostTip = null;
        target.tvPspMostTip = null;
        target.imgPspCancle = null;
        target.imgPspDone = null;
        target.liftUpHotZone = null;
        target.overall = null;
        target.coverOverall = null;
        target.imgOverDraw = null;
        target.mTvNoPanoTip = null;
        target.tvOverDraw = null;
        target.tvFirstShowPaneTip = null;

        // The anonymous listeners capture target, so each one is removed; otherwise the views
        // would keep the target reachable. The constructor always sets these fields, so they need
        // no null check.
        viewBtnLeftFrag.setOnClickListener(null);
        viewBtnLeftFrag = null;
        viewBtnRightFrag.setOnClickListener(null);
        viewBtnRightFrag = null;
        viewPspTip1.setOnClickListener(null);
        viewPspTip1 = null;
        viewPspTip2.setOnClickListener(null);
        viewPspTip2 = null;
        viewImgPspAdd.setOnClickListener(null);
        viewImgPspAdd = null;
        viewPspMostTip.setOnClickListener(null);
        viewPspMostTip = null;
        viewOverallDraw.setOnClickListener(null);
        viewOverallDraw = null;
        viewOverallFirstDraw.setOnClickListener(null);
        viewOverallFirstDraw = null;
    }
}
