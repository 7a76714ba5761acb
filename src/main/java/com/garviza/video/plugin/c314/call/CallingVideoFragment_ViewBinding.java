/*
 * Connects CallingVideoFragment's view fields and click handlers to views in its inflated layout,
 * in ButterKnife style. The constructor looks up each required view by id, casts those that fill a
 * field, stores every clickable view and attaches a debounced listener that calls back into the
 * fragment. unbind must be called at most once: it nulls the fragment's view fields, detaches each
 * stored listener and then lets the base binding release its own views.
 */
package com.garviza.video.plugin.c314.call;

import android.view.View;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.UiThread;

import butterknife.internal.Utils;

import com.garviza.video.plugin.R;
import com.zendanor.video.device.videotype.BaseVideoFragment_ViewBinding;

public class CallingVideoFragment_ViewBinding extends BaseVideoFragment_ViewBinding {
    private CallingVideoFragment target;

    /**
     * Clickable views are kept so unbind can detach their listeners; each is set in the
     * constructor and cleared in unbind.
     */
    private View viewCallingMute;
    private View viewVoipRetry;
    private View viewCallingHangup;
    private View viewCallingToVoice;
    private View viewVoiceCallingHangup;
    private View viewCallingToVideo;

    @UiThread
    public CallingVideoFragment_ViewBinding(final CallingVideoFragment target, View source) {
        // The base binding is built first, so its views are set up before this class fills in its
        // own fields.
        super(target, source);

        this.target = target;

        // findRequiredViewAsType throws an exception naming the quoted field if the id is missing
        // or the view has another type, so a layout change fails at binding time rather than
        // later.
        target.callingRl = Utils.findRequiredViewAsType(source, R.id.calling_layout, "field 'callingRl'", RelativeLayout.class);
        target.voiceCallRl = Utils.findRequiredViewAsType(source, R.id.voice_calling_layout, "field 'voiceCallRl'", RelativeLayout.class);
        // The mute button is both a field and a click target: it is looked up once as a plain
        // View, cast for the field and kept for unbind.
        View view = Utils.findRequiredView(source, R.id.img_calling_mute, "field 'btnVoice' and method 'onClickCallingMute'");
        target.btnVoice = Utils.castView(view, R.id.img_calling_mute, "field 'btnVoice'", ImageView.class);
        viewCallingMute = view;
        view.setOnClickListener(new MuteClickListener(this, target));
        view = Utils.findRequiredView(source, R.id.tv_voip_retry, "field 'tvVoipRetry' and method 'onClickAudioRetry'");
        target.tvVoipRetry = Utils.castView(view, R.id.tv_voip_retry, "field 'tvVoipRetry'", TextView.class);
        viewVoipRetry = view;
        view.setOnClickListener(new AudioRetryClickListener(this, target));
        // The remaining four views only carry click handlers, so no fragment field is set for
        // them.
        view = Utils.findRequiredView(source, R.id.img_calling_hangup, "method 'onClcikCallingHangup'");
        viewCallingHangup = view;
        view.setOnClickListener(new HangupClickListener(this, target));
        view = Utils.findRequiredView(source, R.id.img_calling_to_voice, "method 'onClickVoice'");
        viewCallingToVoice = view;
        view.setOnClickListener(new VoiceClickListener(this, target));
        view = Utils.findRequiredView(source, R.id.img_voice_calling_hangup, "method 'onClcikVoiceHangup'");
        viewVoiceCallingHangup = view;
        view.setOnClickListener(new VoiceHangupClickListener(this, target));
        view = Utils.findRequiredView(source, R.id.img_calling_to_video, "method 'onClickVideo'");
        viewCallingToVideo = view;
        view.setOnClickListener(new VideoClickListener(this, target));
    }

    @Override
    public void unbind() {
        CallingVideoFragment target = this.target;
        // A second unbind finds target already null and throws, so callers must unbind exactly
        // once.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;
        target.callingRl = null;
        target.voiceCallRl = null;
        target.btnVoice = null;
        target.tvVoipRetry = null;
        // Removing each listener drops its reference to the fragment, so the views no longer keep
        // the fragment reachable.
        viewCallingMute.setOnClickListener(null);
        viewCallingMute = null;
        viewVoipRetry.setOnClickListener(null);
        viewVoipRetry = null;
        viewCallingHangup.setOnClickListener(null);
        viewCallingHangup = null;
        viewCallingToVoice.setOnClickListener(null);
        viewCallingToVoice = null;
        viewVoiceCallingHangup.setOnClickListener(null);
        viewVoiceCallingHangup = null;
        viewCallingToVideo.setOnClickListener(null);
        viewCallingToVideo = null;
        // The base class is unbound last, after this class's own fields and listeners are cleared.
        super.unbind();
    }
}
