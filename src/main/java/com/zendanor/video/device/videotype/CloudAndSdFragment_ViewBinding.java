/*
 * Binds the views of the cloud/SD video layout into the fragment's fields and attaches debounced
 * click listeners to the clickable ones. The constructor builds the base binding first, looks up
 * each required view by id in the source view, and casts it when the fragment field has a narrower
 * type. It also keeps every clickable view in a private field so that unbind can detach its
 * listener. unbind clears the fragment's fields, removes those listeners, drops the kept views and
 * then calls the base unbind. A second unbind throws because target is already null.
 */
package com.zendanor.video.device.videotype;

import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.UiThread;

import butterknife.internal.Utils;

import com.garviza.video.plugin.R;
import com.velravik.player.SPlayer;

public class CloudAndSdFragment_ViewBinding extends BaseVideoFragment_ViewBinding {
  /**
   * Fragment receiving the bindings; it is set in the constructor and nulled at the start of
   * unbind, and that null is how a repeated unbind is detected.
   */
  private CloudAndSdFragment target;

  /**
   * Each private View field here holds a clickable view only so unbind can remove its listener and
   * release it; several are the same objects as fragment fields such as btnRecord.
   */
  private View recordButton;

  private View cancelNotifyButton;

  /**
   * Holds the rl_screenshot preview area, not the screenshot button; screenShotButton below holds
   * btn_screenshot_bg.
   */
  private View screenshotButton;

  private View landRecordButton;

  private View screenShotButton;

  private View muteButton;

  private View downloadButton;

  private View fullScreenButton;

  private View landMuteButton;

  private View landScreenShotButton;

  private View landBackButton;

  /**
   * Must run on the UI thread. Every findRequiredView call throws when its id is missing from
   * source, so each id listed here has to exist in the inflated layout, or construction fails
   * partway.
   */
  @UiThread
  public CloudAndSdFragment_ViewBinding(final CloudAndSdFragment target, View source) {
    super(target, source);

    this.target = target;

    // Reused for each clickable lookup: the view is found once, cast into the fragment field, kept
    // in a private field for unbind, then given its listener.
    View view;
    target.videoTime = Utils.findRequiredViewAsType(source, R.id.tv_now_time, "field 'videoTime'", TextView.class);
    target.videoPlayerPluginLayout = Utils.findRequiredViewAsType(source, R.id.video_player_plugin, "field 'videoPlayerPluginLayout'", RelativeLayout.class);
    target.sPlayer = Utils.findRequiredViewAsType(source, R.id.splayer, "field 'sPlayer'", SPlayer.class);
    target.cloudSDVideoRl = Utils.findRequiredViewAsType(source, R.id.cloud_sd_video_rl, "field 'cloudSDVideoRl'", RelativeLayout.class);
    target.videoAudio = Utils.findRequiredViewAsType(source, R.id.icon_mute, "field 'videoAudio'", ImageView.class);
    // These two are looked up without a cast, so their fragment fields receive plain View objects.
    target.rlVideoTop = Utils.findRequiredView(source, R.id.rl_video_top, "field 'rlVideoTop'");
    target.rlVideoBottom2 = Utils.findRequiredView(source, R.id.rl_video_bottom_2, "field 'rlVideoBottom2'");
    target.rlLandTitleBar = Utils.findRequiredViewAsType(source, R.id.rl_land_title_bar, "field 'rlLandTitleBar'", RelativeLayout.class);
    target.rlLandVideoCmd = Utils.findRequiredViewAsType(source, R.id.rl_land_video_cmd, "field 'rlLandVideoCmd'", LinearLayout.class);
    target.LSAudio = Utils.findRequiredViewAsType(source, R.id.icon_land_mute, "field 'LSAudio'", ImageView.class);
    target.noCloudRl = Utils.findRequiredViewAsType(source, R.id.nocloud_rl, "field 'noCloudRl'", RelativeLayout.class);
    target.noSdRl = Utils.findRequiredViewAsType(source, R.id.nosd_rl, "field 'noSdRl'", RelativeLayout.class);
    // The description names both the field and the click method, so the error for a missing id
    // reports both.
    view = Utils.findRequiredView(source, R.id.rl_screenshot, "field 'screenshotRl' and method 'onClickShotImage'");
    target.screenshotRl = Utils.castView(view, R.id.rl_screenshot, "field 'screenshotRl'", RelativeLayout.class);
    screenshotButton = view;
    view.setOnClickListener(new CloudAndSdShotClickListener(this, target));
    target.ivScreenShotPerview = Utils.findRequiredViewAsType(source, R.id.iv_screenshot_preview, "field 'ivScreenShotPerview'", ImageView.class);
    target.imgRecord = Utils.findRequiredViewAsType(source, R.id.record_play, "field 'imgRecord'", ImageView.class);
    target.tvRecordTime = Utils.findRequiredViewAsType(source, R.id.tv_record_time, "field 'tvRecordTime'", TextView.class);
    target.tvLandRecordTime = Utils.findRequiredViewAsType(source, R.id.tv_land_record_time, "field 'tvLandRecordTime'", TextView.class);
    view = Utils.findRequiredView(source, R.id.btn_record_bg, "field 'btnRecord' and method 'onClickRecord'");
    target.btnRecord = Utils.castView(view, R.id.btn_record_bg, "field 'btnRecord'", RelativeLayout.class);
    recordButton = view;
    view.setOnClickListener(new CloudAndSdRecordClickListener(this, target));
    view = Utils.findRequiredView(source, R.id.btn_land_record_bg, "field 'btnLandRecord' and method 'onClickRecord'");
    target.btnLandRecord = Utils.castView(view, R.id.btn_land_record_bg, "field 'btnLandRecord'", RelativeLayout.class);
    landRecordButton = view;
    // The landscape record button gets RecordClickListener, which passes the clicked view to
    // onClickRecord; the portrait button above uses CloudAndSdRecordClickListener.
    view.setOnClickListener(new RecordClickListener(this, target));
    view = Utils.findRequiredView(source, R.id.btn_screenshot_bg, "field 'btnScreenShot' and method 'onClickScreenShot'");
    target.btnScreenShot = Utils.castView(view, R.id.btn_screenshot_bg, "field 'btnScreenShot'", RelativeLayout.class);
    screenShotButton = view;
    // The portrait and landscape screenshot buttons use separate listener classes, but both call
    // onClickScreenShot with the clicked view.
    view.setOnClickListener(new ScreenshotClickListener(this, target));
    view = Utils.findRequiredView(source, R.id.btn_land_screenshot_bg, "field 'btnLandScreenShot' and method 'onClickScreenShot'");
    target.btnLandScreenShot = Utils.castView(view, R.id.btn_land_screenshot_bg, "field 'btnLandScreenShot'", RelativeLayout.class);
    landScreenShotButton = view;
    view.setOnClickListener(new LandScreenshotClickListener(this, target));
    view = Utils.findRequiredView(source, R.id.btn_mute_bg, "field 'btnVoice' and method 'onClickMute'");
    target.btnVoice = Utils.castView(view, R.id.btn_mute_bg, "field 'btnVoice'", RelativeLayout.class);
    muteButton = view;
    // Portrait and landscape mute buttons both end in the fragment's onClickMute.
    view.setOnClickListener(new MuteClickListener(this, target));
    view = Utils.findRequiredView(source, R.id.btn_land_mute_bg, "field 'btnLandVoice' and method 'onClickMute'");
    target.btnLandVoice = Utils.castView(view, R.id.btn_land_mute_bg, "field 'btnLandVoice'", RelativeLayout.class);
    landMuteButton = view;
    view.setOnClickListener(new LandMuteClickListener(this, target));
    view = Utils.findRequiredView(source, R.id.btn_fullscreen_bg, "field 'btnFullScreen' and method 'onClickFullScreen'");
    target.btnFullScreen = Utils.castView(view, R.id.btn_fullscreen_bg, "field 'btnFullScreen'", RelativeLayout.class);
    fullScreenButton = view;
    view.setOnClickListener(new FullScreenClickListener(this, target));
    target.noRecordTip = Utils.findRequiredViewAsType(source, R.id.sd_no_record, "field 'noRecordTip'", TextView.class);
    target.noCloudStub = Utils.findRequiredViewAsType(source, R.id.cloud_not_open_stub, "field 'noCloudStub'", RelativeLayout.class);
    target.iconRecord = Utils.findRequiredViewAsType(source, R.id.icon_record, "field 'iconRecord'", ImageView.class);
    target.landIconRecord = Utils.findRequiredViewAsType(source, R.id.icon_land_record, "field 'landIconRecord'", ImageView.class);
    target.mobileTipRl = Utils.findRequiredViewAsType(source, R.id.mobile_notify_tip, "field 'mobileTipRl'", RelativeLayout.class);
    view = Utils.findRequiredView(source, R.id.img_cancle_notify, "field 'imgCanleMobieTip' and method 'onClickCancleNotify'");
    target.imgCanleMobieTip = Utils.castView(view, R.id.img_cancle_notify, "field 'imgCanleMobieTip'", ImageView.class);
    cancelNotifyButton = view;
    view.setOnClickListener(new CancelNotifyClickListener(this, target));
    target.tvMobileTip = Utils.findRequiredViewAsType(source, R.id.tv_mobile_tip, "field 'tvMobileTip'", TextView.class);
    // The back and download views are bound only for their clicks; no fragment field receives
    // them, so only landBackButton and downloadButton reference them.
    view = Utils.findRequiredView(source, R.id.btn_land_back, "method 'onClickBack'");
    landBackButton = view;
    view.setOnClickListener(new BackClickListener(this, target));
    view = Utils.findRequiredView(source, R.id.nocloud_download_btn, "method 'onClick'");
    downloadButton = view;
    view.setOnClickListener(new CloudAndSdClickListener(this, target));
  }

  /**
   * Throws IllegalStateException on a second call, because the first call has already set target
   * to null.
   */
  @Override
  public void unbind() {
    CloudAndSdFragment target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    // Clearing target before any other work means a repeated call fails at the check above instead
    // of clearing the fields twice.
    this.target = null;

    // Drops every fragment field the constructor set, so the fragment holds no bound views after
    // unbind; the back and download views had no field to clear.
    target.videoTime = null;
    target.videoPlayerPluginLayout = null;
    target.sPlayer = null;
    target.cloudSDVideoRl = null;
    target.videoAudio = null;
    target.rlVideoTop = null;
    target.rlVideoBottom2 = null;
    target.rlLandTitleBar = null;
    target.rlLandVideoCmd = null;
    target.LSAudio = null;
    target.noCloudRl = null;
    target.noSdRl = null;
    target.screenshotRl = null;
    target.ivScreenShotPerview = null;
    target.imgRecord = null;
    target.tvRecordTime = null;
    target.tvLandRecordTime = null;
    target.btnRecord = null;
    target.btnLandRecord = null;
    target.btnScreenShot = null;
    target.btnLandScreenShot = null;
    target.btnVoice = null;
    target.btnLandVoice = null;
    target.btnFullScreen = null;
    target.noRecordTip = null;
    target.noCloudStub = null;
    target.iconRecord = null;
    target.landIconRecord = null;
    target.mobileTipRl = null;
    target.imgCanleMobieTip = null;
    target.tvMobileTip = null;

    // Each listener is removed before its view is released, so the views no longer reference
    // listeners that hold this binding and the fragment. Every kept view must be non-null here,
    // which holds as long as the constructor finished.
    screenshotButton.setOnClickListener(null);
    screenshotButton = null;
    recordButton.setOnClickListener(null);
    recordButton = null;
    landRecordButton.setOnClickListener(null);
    landRecordButton = null;
    screenShotButton.setOnClickListener(null);
    screenShotButton = null;
    landScreenShotButton.setOnClickListener(null);
    landScreenShotButton = null;
    muteButton.setOnClickListener(null);
    muteButton = null;
    landMuteButton.setOnClickListener(null);
    landMuteButton = null;
    fullScreenButton.setOnClickListener(null);
    fullScreenButton = null;
    cancelNotifyButton.setOnClickListener(null);
    cancelNotifyButton = null;
    landBackButton.setOnClickListener(null);
    landBackButton = null;
    downloadButton.setOnClickListener(null);
    downloadButton = null;

    // The base binding is released last, the reverse of construction, where it was built first.
    super.unbind();
  }
}
