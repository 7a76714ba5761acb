/*
 * Connects a LocalRecordFragment to its layout. The constructor finds the required views, stores
 * the player, container, bars and mute button in the fragment's fields, and wires the mute,
 * full-screen and back taps to its handlers through debouncing listeners. unbind nulls those
 * fields, removes the three listeners and then releases the base binding; a second call throws.
 */
package com.zendanor.video.device.videotype;

import android.view.View;
import android.widget.ImageView;
import android.widget.RelativeLayout;

import androidx.annotation.UiThread;

import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.garviza.video.plugin.R;
import com.velravik.player.SPlayer;

public class LocalRecordFragment_ViewBinding extends BaseVideoFragment_ViewBinding {
  private LocalRecordFragment target;

  private View viewBtnMute;

  private View viewBtnFullscreen;

  private View viewBtnLandBack;

  @UiThread
  public LocalRecordFragment_ViewBinding(final LocalRecordFragment target, View source) {
    super(target, source);

    this.target = target;

    // Type-checked lookups throw IllegalStateException if the id is missing or the view is not of
    // the given class.
    target.sPlayer = Utils.findRequiredViewAsType(source, R.id.splayer, "field 'sPlayer'", SPlayer.class);
    target.videoPlayerPluginLayout = Utils.findRequiredViewAsType(source, R.id.video_player_plugin, "field 'videoPlayerPluginLayout'", RelativeLayout.class);
    target.rlVideoTop = Utils.findRequiredView(source, R.id.rl_video_top, "field 'rlVideoTop'");
    // The rlVideoBottom1 field is bound to vertical_cmd_rl.
    target.rlVideoBottom1 = Utils.findRequiredView(source, R.id.vertical_cmd_rl, "field 'rlVideoBottom1'");
    target.rlLandTitleBar = Utils.findRequiredViewAsType(source, R.id.rl_land_title_bar, "field 'rlLandTitleBar'", RelativeLayout.class);
    View view;
    view = Utils.findRequiredView(source, R.id.btn_mute, "field 'ivMuteBtn' and method 'onClickMute'");
    target.ivMuteBtn = Utils.castView(view, R.id.btn_mute, "field 'ivMuteBtn'", ImageView.class);
    viewBtnMute = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClickMute();
      }
    });
    // btn_fullscreen and btn_land_back have no fragment field, so the view* fields are the only
    // references unbind can use to remove their listeners.
    view = Utils.findRequiredView(source, R.id.btn_fullscreen, "method 'onClickFullScreen'");
    viewBtnFullscreen = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClickFullScreen();
      }
    });
    view = Utils.findRequiredView(source, R.id.btn_land_back, "method 'onClickBack'");
    viewBtnLandBack = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClickBack();
      }
    });
  }

  @Override
  public void unbind() {
    LocalRecordFragment target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    // Cleared first, so a repeated call hits the guard above.
    this.target = null;

    target.sPlayer = null;
    target.videoPlayerPluginLayout = null;
    target.rlVideoTop = null;
    target.rlVideoBottom1 = null;
    target.rlLandTitleBar = null;
    target.ivMuteBtn = null;

    viewBtnMute.setOnClickListener(null);
    viewBtnMute = null;
    viewBtnFullscreen.setOnClickListener(null);
    viewBtnFullscreen = null;
    viewBtnLandBack.setOnClickListener(null);
    viewBtnLandBack = null;

    super.unbind();
  }
}
