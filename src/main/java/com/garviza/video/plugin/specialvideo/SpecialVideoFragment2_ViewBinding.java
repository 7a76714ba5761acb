/*
 * Binds SpecialVideoFragment2's views from an inflated layout root. The constructor fills the
 * fragment's fields by id and attaches a click listener to each clickable view; unbind clears
 * those fields and detaches the listeners. Each clickable view is also kept in a private field,
 * because unbind still needs it after the fragment's field is cleared, and two click targets have
 * no fragment field at all. A second unbind throws.
 */
package com.garviza.video.plugin.specialvideo;

import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;
import androidx.viewpager.widget.ViewPager;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.garviza.video.plugin.R;
import com.garviza.video.plugin.tagpick.control.view.FunctionControllerView;
import com.garviza.video.plugin.tagpick.control.view.PaneContainerView;
import com.garviza.video.plugin.camera.player.view.PlayerControllerView;
import com.velravik.player.SPlayer;

public class SpecialVideoFragment2_ViewBinding implements Unbinder {
    /**
     * Non-null from construction until unbind; null afterwards marks the binding as cleared.
     */
    private SpecialVideoFragment2 target;

    /**
     * Clickable views kept only so unbind can remove their listeners.
     */
    private View cloudJumpView;
    private View ivCloudView;
    private View ivSdView;
    private View tvDayView;
    private View ivDayNextView;
    private View ivDayLastView;
    private View captureThumbView;
    private View returnToLiveView;
    private View openYunfuwuView;
    private View guardJumpView;

    @UiThread
    public SpecialVideoFragment2_ViewBinding(final SpecialVideoFragment2 target, View source) {
        this.target = target;

        // Plain fields are looked up and cast in one step and get no listener.
        target.splayer = Utils.findRequiredViewAsType(source, R.id.splayer, "field 'splayer'", SPlayer.class);
        target.mPlayerControllerView = Utils.findRequiredViewAsType(source, R.id.player_controller_view, "field 'mPlayerControllerView'", PlayerControllerView.class);
        target.mFunctionControllerView = Utils.findRequiredViewAsType(source, R.id.function_controller_view, "field 'mFunctionControllerView'", FunctionControllerView.class);
        target.mPaneContainerView = Utils.findRequiredViewAsType(source, R.id.pane_container_view, "field 'mPaneContainerView'", PaneContainerView.class);
        target.llServiceAndGuard = Utils.findRequiredViewAsType(source, R.id.ll_service_and_guard, "field 'llServiceAndGuard'", LinearLayout.class);
        // mViewCenter stays a plain View, so no cast is made.
        target.mViewCenter = Utils.findRequiredView(source, R.id.view_center, "field 'mViewCenter'");

        // A view that is both a field and a click target is fetched once as a View, cast for the
        // fragment field, and remembered for unbind; the quoted text only feeds the error message.
        View view = Utils.findRequiredView(source, R.id.rl_cloud_jump, "field 'mRlCloudJump' and method 'onClickCloudJump'");
        target.mRlCloudJump = Utils.castView(view, R.id.rl_cloud_jump, "field 'mRlCloudJump'", RelativeLayout.class);
        cloudJumpView = view;
        view.setOnClickListener(new Fragment2CloudJumpClickListener(this, target));

        target.mRlBottom = Utils.findRequiredViewAsType(source, R.id.rl_bottom, "field 'mRlBottom'", RelativeLayout.class);
        target.mLlCloudSd = Utils.findRequiredViewAsType(source, R.id.ll_cloud_sd, "field 'mLlCloudSd'", LinearLayout.class);
        target.mRlShareNoPermission = Utils.findRequiredViewAsType(source, R.id.rl_share_no_permission, "field 'mRlShareNoPermission'", RelativeLayout.class);
        target.mIvGap = Utils.findRequiredViewAsType(source, R.id.iv_gap, "field 'mIvGap'", ImageView.class);
        target.mViewPager = Utils.findRequiredViewAsType(source, R.id.view_pager_cloud_sd, "field 'mViewPager'", ViewPager.class);

        view = Utils.findRequiredView(source, R.id.iv_cloud, "field 'mIvCloud' and method 'switchCloudFragment'");
        target.mIvCloud = Utils.castView(view, R.id.iv_cloud, "field 'mIvCloud'", ImageView.class);
        ivCloudView = view;
        view.setOnClickListener(new CloudSwitchClickListener(this, target));

        view = Utils.findRequiredView(source, R.id.iv_sd, "field 'mIvSd' and method 'switchSdFragment'");
        target.mIvSd = Utils.castView(view, R.id.iv_sd, "field 'mIvSd'", ImageView.class);
        ivSdView = view;
        view.setOnClickListener(new SdSwitchClickListener(this, target));

        // The day label and its two arrows each get their own listener class; the description
        // strings name pickDate, pickDateNext and pickDateLast.
        view = Utils.findRequiredView(source, R.id.tv_day, "field 'mTvDay' and method 'pickDate'");
        target.mTvDay = Utils.castView(view, R.id.tv_day, "field 'mTvDay'", TextView.class);
        tvDayView = view;
        view.setOnClickListener(new PickDateClickListener(this, target));

        view = Utils.findRequiredView(source, R.id.iv_day_right, "field 'mIvDayNext' and method 'pickDateNext'");
        target.mIvDayNext = Utils.castView(view, R.id.iv_day_right, "field 'mIvDayNext'", ImageView.class);
        ivDayNextView = view;
        view.setOnClickListener(new PickDateNextClickListener(this, target));

        view = Utils.findRequiredView(source, R.id.iv_day_left, "field 'mIvDayLast' and method 'pickDateLast'");
        target.mIvDayLast = Utils.castView(view, R.id.iv_day_left, "field 'mIvDayLast'", ImageView.class);
        ivDayLastView = view;
        view.setOnClickListener(new PickDateLastClickListener(this, target));

        target.mTvGuardHouse = Utils.findRequiredViewAsType(source, R.id.tv_guard_house, "field 'mTvGuardHouse'", TextView.class);
        // The container is a field only; the thumbnail image inside it is the click target.
        target.captureThumbRl = Utils.findRequiredViewAsType(source, R.id.capture_thumb_rl_ver, "field 'captureThumbRl'", RelativeLayout.class);

        view = Utils.findRequiredView(source, R.id.capture_thumb_ver, "field 'captureThumb' and method 'onClickCaptureThumbVer'");
        target.captureThumb = Utils.castView(view, R.id.capture_thumb_ver, "field 'captureThumb'", ImageView.class);
        captureThumbView = view;
        view.setOnClickListener(new CaptureThumbVerClickListener(this, target));

        view = Utils.findRequiredView(source, R.id.tv_return_to_live_fab, "field 'tvReturnToLiveFab' and method 'onClickReturnToLive'");
        target.tvReturnToLiveFab = Utils.castView(view, R.id.tv_return_to_live_fab, "field 'tvReturnToLiveFab'", TextView.class);
        returnToLiveView = view;
        view.setOnClickListener(new ReturnToLiveClickListener(this, target));

        // tv_open_yunfuwu uses the CloudJumpClickListener from the c314 package, written with its
        // full package name, while rl_cloud_jump above uses Fragment2CloudJumpClickListener; both
        // descriptions name onClickCloudJump.
        view = Utils.findRequiredView(source, R.id.tv_open_yunfuwu, "method 'onClickCloudJump'");
        openYunfuwuView = view;
        view.setOnClickListener(new com.garviza.video.plugin.c314.CloudJumpClickListener(this, target));

        // Like tv_open_yunfuwu, rl_guard_jump is bound for clicks only, so no fragment field is
        // set.
        view = Utils.findRequiredView(source, R.id.rl_guard_jump, "method 'onClickGuardJump'");
        guardJumpView = view;
        view.setOnClickListener(new Fragment2GuardJumpClickListener(this, target));
    }

    @Override
    @CallSuper
    public void unbind() {
        SpecialVideoFragment2 target = this.target;
        if (target == null) {
            throw new IllegalStateException("Bindings already cleared.");
        }
        // Cleared before the fields, so a second unbind fails at the check above instead of
        // running again.
        this.target = null;

        // Every field set by the constructor is nulled, so the fragment holds no view references
        // after unbind, and any later read of these fields gets null.
        target.splayer = null;
        target.mPlayerControllerView = null;
        target.mFunctionControllerView = null;
        target.mPaneContainerView = null;
        target.llServiceAndGuard = null;
        target.mViewCenter = null;
        target.mRlCloudJump = null;
        target.mRlBottom = null;
        target.mLlCloudSd = null;
        target.mRlShareNoPermission = null;
        target.mIvGap = null;
        target.mViewPager = null;
        target.mIvCloud = null;
        target.mIvSd = null;
        target.mTvDay = null;
        target.mIvDayNext = null;
        target.mIvDayLast = null;
        target.mTvGuardHouse = null;
        target.captureThumbRl = null;
        target.captureThumb = null;
        target.tvReturnToLiveFab = null;

        // Each of these ten views was stored by the constructor, so none is null on the first
        // unbind. Removing each listener drops the view's reference to an object holding this
        // binding and the fragment.
        cloudJumpView.setOnClickListener(null);
        cloudJumpView = null;
        ivCloudView.setOnClickListener(null);
        ivCloudView = null;
        ivSdView.setOnClickListener(null);
        ivSdView = null;
        tvDayView.setOnClickListener(null);
        tvDayView = null;
        ivDayNextView.setOnClickListener(null);
        ivDayNextView = null;
        ivDayLastView.setOnClickListener(null);
        ivDayLastView = null;
        captureThumbView.setOnClickListener(null);
        captureThumbView = null;
        returnToLiveView.setOnClickListener(null);
        returnToLiveView = null;
        openYunfuwuView.setOnClickListener(null);
        openYunfuwuView = null;
        guardJumpView.setOnClickListener(null);
        guardJumpView = null;
    }
}
