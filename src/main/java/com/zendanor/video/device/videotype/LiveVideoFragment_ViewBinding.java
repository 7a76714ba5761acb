/*
 * Connects a LiveVideoFragment to its inflated layout. The constructor finds each required view in
 * source, stores it in the fragment's fields and attaches click listeners that forward to the
 * fragment's handlers. Portrait and landscape copies of the talk, screenshot, record and mute
 * controls call the same handler, passing the clicked View where the handler takes one, so the
 * handler can tell them apart. Each view that got a listener is also kept in a field here, so
 * unbind can detach it after clearing the fragment's fields. A second unbind call throws.
 */
package com.zendanor.video.device.videotype;

import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.UiThread;

import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.garviza.video.plugin.R;

public class LiveVideoFragment_ViewBinding extends BaseVideoFragment_ViewBinding {
  /**
   * Set by the constructor and nulled by unbind; unbind reads a null value as bindings already
   * cleared.
   */
  private LiveVideoFragment target;

  /**
   * Each view* field holds one view that got a click listener, including views the fragment keeps
   * no field for, such as btn_fullscreen and the icon_* screenshot and talk views, so unbind can
   * still reach them to remove the listener.
   */
  private View viewRlScreenshot;

  private View viewBtnTalkBg;

  private View viewBtnScreenshotBg;

  private View viewBtnRecordBg;

  private View viewBtnCloudrecord;

  private View viewBtnMute;

  private View viewBtnLandBack;

  private View viewBtnLandMoreCmd;

  private View viewBtnLandMuteBg;

  private View viewIconLandMute;

  private View viewBtnLandScreenshotBg;

  private View viewBtnLandRecordBg;

  private View viewBtnLandTalkBg;

  private View viewIconRecord;

  private View viewIconLandRecord;

  private View viewImgCancleNotify;

  private View viewBtnFullscreen;

  private View viewIconScreenshot;

  private View viewIconLandScreenshot;

  private View viewIconTalk;

  private View viewIconLandTalk;

  @UiThread
  public LiveVideoFragment_ViewBinding(final LiveVideoFragment target, View source) {
    // The base constructor runs before any lookup here, and unbind mirrors this by calling
    // super.unbind last.
    super(target, source);

    this.target = target;

    // findRequiredView throws IllegalStateException when source has no view with the id, and the
    // quoted description is what that message names; these first three are stored as plain Views.
    target.rlVideoTop = Utils.findRequiredView(source, R.id.rl_video_top, "field 'rlVideoTop'");
    target.rlVideoBottom1 = Utils.findRequiredView(source, R.id.rl_video_bottom_1, "field 'rlVideoBottom1'");
    target.rlVideoBottom2 = Utils.findRequiredView(source, R.id.rl_video_bottom_2, "field 'rlVideoBottom2'");
    // One local is reused for each clickable view: it is cast into the fragment's field, saved in
    // a view* field for unbind, then given its listener.
    View view;
    view = Utils.findRequiredView(source, R.id.rl_screenshot, "field 'screenshotRl' and method 'onClickShotImage'");
    // castView throws if rl_screenshot is not a RelativeLayout, so a layout that swaps the widget
    // type fails here at bind time rather than at first use.
    target.screenshotRl = Utils.castView(view, R.id.rl_screenshot, "field 'screenshotRl'", RelativeLayout.class);
    viewRlScreenshot = view;
    // ButterKnife's DebouncingOnClickListener drops clicks that arrive before its re-enable post
    // runs on the main thread, so a fast double tap calls onClickShotImage only once.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        // This handler gets no View, unlike most of the handlers below.
        target.onClickShotImage();
      }
    });
    target.ivScreenShotPerview = Utils.findRequiredViewAsType(source, R.id.iv_screenshot_preview, "field 'ivScreenShotPerview'", ImageView.class);
    target.imgRecord = Utils.findRequiredViewAsType(source, R.id.record_play, "field 'imgRecord'", ImageView.class);
    target.tvRecordTime = Utils.findRequiredViewAsType(source, R.id.tv_record_time, "field 'tvRecordTime'", TextView.class);
    // onClickTalk is wired to four views: btn_talk_bg, btn_land_talk_bg, icon_talk and
    // icon_land_talk. p0 tells it which one was tapped.
    view = Utils.findRequiredView(source, R.id.btn_talk_bg, "field 'ivTalkBtn' and method 'onClickTalk'");
    target.ivTalkBtn = Utils.castView(view, R.id.btn_talk_bg, "field 'ivTalkBtn'", ImageView.class);
    viewBtnTalkBg = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClickTalk(p0);
      }
    });
    // onClickScreenShot also has four sources: the portrait and landscape background buttons, plus
    // icon_screenshot and icon_land_screenshot further down.
    view = Utils.findRequiredView(source, R.id.btn_screenshot_bg, "field 'ivScreenShotBtn' and method 'onClickScreenShot'");
    target.ivScreenShotBtn = Utils.castView(view, R.id.btn_screenshot_bg, "field 'ivScreenShotBtn'", ImageView.class);
    viewBtnScreenshotBg = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClickScreenShot(p0);
      }
    });
    // onClickRecord likewise gets four views: btn_record_bg, btn_land_record_bg, icon_record and
    // icon_land_record.
    view = Utils.findRequiredView(source, R.id.btn_record_bg, "field 'ivRecordBtn' and method 'onClickRecord'");
    target.ivRecordBtn = Utils.castView(view, R.id.btn_record_bg, "field 'ivRecordBtn'", ImageView.class);
    viewBtnRecordBg = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClickRecord(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.btn_cloudrecord, "field 'ivCloudRecordBtn' and method 'onClickCloud'");
    target.ivCloudRecordBtn = Utils.castView(view, R.id.btn_cloudrecord, "field 'ivCloudRecordBtn'", ImageView.class);
    viewBtnCloudrecord = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClickCloud(p0);
      }
    });
    // onClickMute is shared by three views: btn_mute here, plus btn_land_mute_bg and
    // icon_land_mute in the landscape controls.
    view = Utils.findRequiredView(source, R.id.btn_mute, "field 'ivMuteBtn' and method 'onClickMute'");
    target.ivMuteBtn = Utils.castView(view, R.id.btn_mute, "field 'ivMuteBtn'", ImageView.class);
    viewBtnMute = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClickMute(p0);
      }
    });
    // The landscape title bar and command row are layout-only lookups, so they get no listener and
    // no view* field.
    target.rlLandTitleBar = Utils.findRequiredViewAsType(source, R.id.rl_land_title_bar, "field 'rlLandTitleBar'", RelativeLayout.class);
    target.rlLandVideoCmd = Utils.findRequiredViewAsType(source, R.id.rl_land_video_cmd, "field 'rlLandVideoCmd'", LinearLayout.class);
    view = Utils.findRequiredView(source, R.id.btn_land_back, "field 'ivLandBackBtn' and method 'onClickBack'");
    // Stored without castView, so no type check is made and the field holds a plain View.
    target.ivLandBackBtn = view;
    viewBtnLandBack = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        // onClickBack and onClickMoreCmd take no argument, so they cannot tell which view was
        // tapped.
        target.onClickBack();
      }
    });
    view = Utils.findRequiredView(source, R.id.btn_land_more_cmd, "field 'ivLandMoreBtn' and method 'onClickMoreCmd'");
    target.ivLandMoreBtn = view;
    viewBtnLandMoreCmd = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClickMoreCmd();
      }
    });
    view = Utils.findRequiredView(source, R.id.btn_land_mute_bg, "field 'ivLandMuteBtn' and method 'onClickMute'");
    target.ivLandMuteBtn = view;
    viewBtnLandMuteBg = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClickMute(p0);
      }
    });
    // icon_land_mute is both a typed ImageView field and a third trigger for onClickMute.
    view = Utils.findRequiredView(source, R.id.icon_land_mute, "field 'icLandMute' and method 'onClickMute'");
    target.icLandMute = Utils.castView(view, R.id.icon_land_mute, "field 'icLandMute'", ImageView.class);
    viewIconLandMute = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClickMute(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.btn_land_screenshot_bg, "field 'ivLandScreenShotBtn' and method 'onClickScreenShot'");
    target.ivLandScreenShotBtn = view;
    viewBtnLandScreenshotBg = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClickScreenShot(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.btn_land_record_bg, "field 'ivLandRecordBtn' and method 'onClickRecord'");
    target.ivLandRecordBtn = view;
    viewBtnLandRecordBg = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClickRecord(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.btn_land_talk_bg, "field 'ivLandTalkBtn' and method 'onClickTalk'");
    target.ivLandTalkBtn = view;
    viewBtnLandTalkBg = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClickTalk(p0);
      }
    });
    // The time, traffic and watcher labels and layouts are bound without listeners; the
    // LS-prefixed fields map to ids ending in _land.
    target.tvNowTime = Utils.findRequiredViewAsType(source, R.id.tv_now_time, "field 'tvNowTime'", TextView.class);
    target.tvLandRecordTime = Utils.findRequiredViewAsType(source, R.id.tv_land_record_time, "field 'tvLandRecordTime'", TextView.class);
    target.LSTrafficTv = Utils.findRequiredViewAsType(source, R.id.traffic_tv_land, "field 'LSTrafficTv'", TextView.class);
    target.trafficTv = Utils.findRequiredViewAsType(source, R.id.traffic_tv, "field 'trafficTv'", TextView.class);
    target.watcherLayout = Utils.findRequiredViewAsType(source, R.id.watcher_layout, "field 'watcherLayout'", LinearLayout.class);
    target.watcherTv = Utils.findRequiredViewAsType(source, R.id.watcher_tv, "field 'watcherTv'", TextView.class);
    target.LSWatcherLayout = Utils.findRequiredViewAsType(source, R.id.watcher_layout_land, "field 'LSWatcherLayout'", LinearLayout.class);
    target.LSWatcherTv = Utils.findRequiredViewAsType(source, R.id.watcher_tv_land, "field 'LSWatcherTv'", TextView.class);
    view = Utils.findRequiredView(source, R.id.icon_record, "field 'iconRecord' and method 'onClickRecord'");
    target.iconRecord = Utils.castView(view, R.id.icon_record, "field 'iconRecord'", ImageView.class);
    viewIconRecord = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClickRecord(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.icon_land_record, "field 'landIconRecord' and method 'onClickRecord'");
    target.landIconRecord = Utils.castView(view, R.id.icon_land_record, "field 'landIconRecord'", ImageView.class);
    viewIconLandRecord = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClickRecord(p0);
      }
    });
    target.mobileTipRl = Utils.findRequiredViewAsType(source, R.id.mobile_notify_tip, "field 'mobileTipRl'", RelativeLayout.class);
    // Tapping img_cancle_notify calls onClickCancleNotify with no View; mobileTipRl and
    // tvMobileTip around it are display-only.
    view = Utils.findRequiredView(source, R.id.img_cancle_notify, "field 'imgCanleMobieTip' and method 'onClickCancleNotify'");
    target.imgCanleMobieTip = Utils.castView(view, R.id.img_cancle_notify, "field 'imgCanleMobieTip'", ImageView.class);
    viewImgCancleNotify = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClickCancleNotify();
      }
    });
    target.tvMobileTip = Utils.findRequiredViewAsType(source, R.id.tv_mobile_tip, "field 'tvMobileTip'", TextView.class);
    target.rlOffline = Utils.findRequiredViewAsType(source, R.id.rl_offline, "field 'rlOffline'", RelativeLayout.class);
    // From here on, each view is bound only for its click. The fragment has no field for it, so
    // the view* field is the sole reference unbind can use.
    view = Utils.findRequiredView(source, R.id.btn_fullscreen, "method 'onClickFullscreen'");
    viewBtnFullscreen = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClickFullscreen(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.icon_screenshot, "method 'onClickScreenShot'");
    viewIconScreenshot = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClickScreenShot(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.icon_land_screenshot, "method 'onClickScreenShot'");
    viewIconLandScreenshot = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClickScreenShot(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.icon_talk, "method 'onClickTalk'");
    viewIconTalk = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClickTalk(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.icon_land_talk, "method 'onClickTalk'");
    viewIconLandTalk = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClickTalk(p0);
      }
    });
  }

  /**
   * unbind must run once, after the constructor. It reverses the binding in three steps: fragment
   * fields first, then listeners, then the base binding.
   */
  @Override
  public void unbind() {
    LiveVideoFragment target = this.target;
    // A second call finds target null and throws instead of calling setOnClickListener on view*
    // fields that are already null.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    // Cleared before any other step, so even if a later line throws, the next call still hits the
    // guard.
    this.target = null;

    // Every field the constructor set on the fragment is nulled, so the fragment holds no view of
    // this layout after unbind.
    target.rlVideoTop = null;
    target.rlVideoBottom1 = null;
    target.rlVideoBottom2 = null;
    target.screenshotRl = null;
    target.ivScreenShotPerview = null;
    target.imgRecord = null;
    target.tvRecordTime = null;
    target.ivTalkBtn = null;
    target.ivScreenShotBtn = null;
    target.ivRecordBtn = null;
    target.ivCloudRecordBtn = null;
    target.ivMuteBtn = null;
    target.rlLandTitleBar = null;
    target.rlLandVideoCmd = null;
    target.ivLandBackBtn = null;
    target.ivLandMoreBtn = null;
    target.ivLandMuteBtn = null;
    target.icLandMute = null;
    target.ivLandScreenShotBtn = null;
    target.ivLandRecordBtn = null;
    target.ivLandTalkBtn = null;
    target.tvNowTime = null;
    target.tvLandRecordTime = null;
    target.LSTrafficTv = null;
    target.trafficTv = null;
    target.watcherLayout = null;
    target.watcherTv = null;
    target.LSWatcherLayout = null;
    target.LSWatcherTv = null;
    target.iconRecord = null;
    target.landIconRecord = null;
    target.mobileTipRl = null;
    target.imgCanleMobieTip = null;
    target.tvMobileTip = null;
    target.rlOffline = null;

    // Each anonymous listener captures target, so removing them stops a view that outlives this
    // binding from calling into the fragment.
    viewRlScreenshot.setOnClickListener(null);
    viewRlScreenshot = null;
    viewBtnTalkBg.setOnClickListener(null);
    viewBtnTalkBg = null;
    viewBtnScreenshotBg.setOnClickListener(null);
    viewBtnScreenshotBg = null;
    viewBtnRecordBg.setOnClickListener(null);
    viewBtnRecordBg = null;
    viewBtnCloudrecord.setOnClickListener(null);
    viewBtnCloudrecord = null;
    viewBtnMute.setOnClickListener(null);
    viewBtnMute = null;
    viewBtnLandBack.setOnClickListener(null);
    viewBtnLandBack = null;
    viewBtnLandMoreCmd.setOnClickListener(null);
    viewBtnLandMoreCmd = null;
    viewBtnLandMuteBg.setOnClickListener(null);
    viewBtnLandMuteBg = null;
    viewIconLandMute.setOnClickListener(null);
    viewIconLandMute = null;
    viewBtnLandScreenshotBg.setOnClickListener(null);
    viewBtnLandScreenshotBg = null;
    viewBtnLandRecordBg.setOnClickListener(null);
    viewBtnLandRecordBg = null;
    viewBtnLandTalkBg.setOnClickListener(null);
    viewBtnLandTalkBg = null;
    viewIconRecord.setOnClickListener(null);
    viewIconRecord = null;
    viewIconLandRecord.setOnClickListener(null);
    viewIconLandRecord = null;
    viewImgCancleNotify.setOnClickListener(null);
    viewImgCancleNotify = null;
    viewBtnFullscreen.setOnClickListener(null);
    viewBtnFullscreen = null;
    viewIconScreenshot.setOnClickListener(null);
    viewIconScreenshot = null;
    viewIconLandScreenshot.setOnClickListener(null);
    viewIconLandScreenshot = null;
    viewIconTalk.setOnClickListener(null);
    viewIconTalk = null;
    viewIconLandTalk.setOnClickListener(null);
    viewIconLandTalk = null;

    // The base binding is released last, mirroring the constructor, which bound it first.
    super.unbind();
  }
}
