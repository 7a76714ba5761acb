/*
 * Butter Knife view binding for the VoIP call screen. The constructor looks up each required view
 * by id, stores it in the activity's fields, and attaches debounced listeners that call
 * onClickAccept and onClickHangUp. unbind undoes all of this. The target field ties the binding to
 * one activity and also shows whether it has been released.
 */
package com.garviza.video.plugin.specialvideo;

import android.view.View;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.garviza.video.plugin.R;

/**
 * Binds the VoipCallActivity views and wires the accept and refuse clicks. unbind() may run only
 * once, and it clears every field set here.
 */
public class VoipCallActivity_ViewBinding implements Unbinder {
    /**
     * A null value means unbind has already run, and unbind checks this to refuse a second call.
     */
    private VoipCallActivity target;
    /**
     * These views are kept so unbind can remove their listeners. Each anonymous listener holds
     * target, so a listener left on a view would keep the activity reachable.
     */
    private View hangUpView;
    private View acceptView;

    @UiThread
    public VoipCallActivity_ViewBinding(VoipCallActivity target) {
        // Binds against the window's decor view, so the activity's content view must be set before
        // this is called or the required lookups fail.
        this(target, target.getWindow().getDecorView());
    }

    @UiThread
    public VoipCallActivity_ViewBinding(final VoipCallActivity target, View source) {
        this.target = target;
        // findRequiredViewAsType throws IllegalStateException naming the field when the id is
        // missing from the layout or the view has a different type. A layout change therefore
        // fails here, at bind time.
        target.tvMsg = Utils.findRequiredViewAsType(source, R.id.msgid, "field 'tvMsg'", TextView.class);
        target.tvVelravikId = Utils.findRequiredViewAsType(source, R.id.velravikDevId, "field 'tvVelravikId'", TextView.class);
        target.tvHuaweId = Utils.findRequiredViewAsType(source, R.id.huaweiDevUid, "field 'tvHuaweId'", TextView.class);
        target.tvDev = Utils.findRequiredViewAsType(source, R.id.devName, "field 'tvDev'", TextView.class);
        target.tvRoom = Utils.findRequiredViewAsType(source, R.id.roomName, "field 'tvRoom'", TextView.class);
        target.tvRoomList = Utils.findRequiredViewAsType(source, R.id.roomNameList, "field 'tvRoomList'", TextView.class);
        target.tvMac = Utils.findRequiredViewAsType(source, R.id.mac, "field 'tvMac'", TextView.class);
        target.tvCallStatus = Utils.findRequiredViewAsType(source, R.id.call_status, "field 'tvCallStatus'", TextView.class);
        target.beforeCallRl = Utils.findRequiredViewAsType(source, R.id.before_call_layout, "field 'beforeCallRl'", RelativeLayout.class);
        target.firstControlRl = Utils.findRequiredViewAsType(source, R.id.first_control, "field 'firstControlRl'", RelativeLayout.class);
        target.videoMainRl = Utils.findRequiredViewAsType(source, R.id.video_main, "field 'videoMainRl'", RelativeLayout.class);
        // The accept view is looked up once and then cast, so imgAccept and the click listener use
        // the same View object.
        View view = Utils.findRequiredView(source, R.id.img_accept, "field 'imgAccept' and method 'onClickAccept'");
        target.imgAccept = Utils.castView(view, R.id.img_accept, "field 'imgAccept'", ImageView.class);
        this.acceptView = view;
        // The anonymous listener holds target, which is why that parameter is final. The debounce
        // drops taps that follow too closely, so onClickAccept runs once per burst.
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.onClickAccept();
            }
        });
        target.tvVoipDevName = Utils.findRequiredViewAsType(source, R.id.tv_voip_dev_name, "field 'tvVoipDevName'", TextView.class);
        // The refuse view has no activity field. It is held here only so unbind can clear its
        // listener.
        View view2 = Utils.findRequiredView(source, R.id.img_refuse, "method 'onClickHangUp'");
        this.hangUpView = view2;
        // Same debounced pattern as accept: one call to onClickHangUp per burst of taps.
        view2.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.onClickHangUp();
            }
        });
    }

    @Override
    @CallSuper
    public void unbind() {
        VoipCallActivity target = this.target;
        // A second call finds target null and throws at once instead of doing nothing.
        if (target == null) {
            throw new IllegalStateException("Bindings already cleared.");
        }
        // target is cleared before the field resets, so the binding counts as released as soon as
        // the check has passed.
        this.target = null;
        target.tvMsg = null;
        target.tvVelravikId = null;
        target.tvHuaweId = null;
        target.tvDev = null;
        target.tvRoom = null;
        target.tvRoomList = null;
        target.tvMac = null;
        target.tvCallStatus = null;
        target.beforeCallRl = null;
        target.firstControlRl = null;
        target.videoMainRl = null;
        target.imgAccept = null;
        target.tvVoipDevName = null;
        // Each listener is removed before its view reference is dropped, so afterwards no view
        // holds a listener that points back to the activity.
        this.acceptView.setOnClickListener(null);
        this.acceptView = null;
        this.hangUpView.setOnClickListener(null);
        this.hangUpView = null;
    }
}
