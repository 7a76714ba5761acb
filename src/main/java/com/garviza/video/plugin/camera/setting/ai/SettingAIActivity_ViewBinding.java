/*
 * Connects SettingAIActivity to its layout: the constructor finds each required view by id, stores
 * it in the matching activity field and attaches debounced click listeners that call the
 * activity's handler methods. The nine clickable views are also kept here so that unbind can
 * detach their listeners. unbind clears the activity's view fields and the listeners and may run
 * only once. Because every lookup is required, the constructor must run on the UI thread once the
 * activity's layout is in place.
 */
package com.garviza.video.plugin.camera.setting.ai;

import android.view.View;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.garviza.video.plugin.R;
import com.garviza.video.plugin.setting.widget.HMLoadingAnimView;
import com.garviza.video.plugin.setting.widget.NormalSettingItem;
import com.kyleduo.switchbutton.SwitchButton;

public class SettingAIActivity_ViewBinding implements Unbinder {
  /**
   * The bound activity; unbind sets it to null, which is how a second unbind is detected.
   */
  private SettingAIActivity target;

  /**
   * Clickable views are held only so unbind can remove their listeners; every one except the title
   * bar back view is also stored in an activity field.
   */
  private View msgReloadView;

  private View humanDectonReloadView;

  private View physicsMoveView;

  private View pushMessageView;

  private View motionTrackReloadView;

  private View babyDectonReloadView;

  private View securitySoundView;

  private View faceManageView;

  /**
   * The title bar's left image has no activity field, so this reference is the only way unbind can
   * clear its onClickBack listener.
   */
  private View titlebarLeftView;

  @UiThread
  public SettingAIActivity_ViewBinding(SettingAIActivity target) {
    // Uses the window's decor view as the search root, so ids are found anywhere in the window,
    // but only once the content view has been set.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public SettingAIActivity_ViewBinding(final SettingAIActivity target, View source) {
    this.target = target;

    // One local is reused for each clickable view: it is found with findRequiredView, cast to the
    // field's type, kept in a field here and given a listener.
    View view;
    // findRequiredViewAsType throws IllegalStateException naming the quoted field if the id is
    // missing or has another type, so a mismatched layout fails here instead of leaving a null
    // field.
    target.msgTitle = Utils.findRequiredViewAsType(source, R.id.tv_titlebar_title, "field 'msgTitle'", TextView.class);
    target.faceProgress = Utils.findRequiredViewAsType(source, R.id.face_status_progress, "field 'faceProgress'", HMLoadingAnimView.class);
    target.MsgProgress = Utils.findRequiredViewAsType(source, R.id.msg_push_progress, "field 'MsgProgress'", HMLoadingAnimView.class);
    target.faceRecognizeToggle = Utils.findRequiredViewAsType(source, R.id.toggle_face_recognize, "field 'faceRecognizeToggle'", SwitchButton.class);
    target.MsgRecognizeToggle = Utils.findRequiredViewAsType(source, R.id.msg_push_recognize, "field 'MsgRecognizeToggle'", SwitchButton.class);
    target.faceReload = Utils.findRequiredViewAsType(source, R.id.face_status_reload, "field 'faceReload'", TextView.class);
    view = Utils.findRequiredView(source, R.id.msg_push_reload, "field 'MsgReload' and method 'onMsgReload'");
    // castView checks the type after the plain lookup, and the same view then gets the click
    // listener below.
    target.MsgReload = Utils.castView(view, R.id.msg_push_reload, "field 'MsgReload'", TextView.class);
    msgReloadView = view;
    // The debouncing base class ignores clicks that come after an accepted one until its posted
    // re-enable runs, so a rapid double tap calls onMsgReload once.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onMsgReload();
      }
    });
    target.humanDectonProgress = Utils.findRequiredViewAsType(source, R.id.huamna_decton_progress, "field 'humanDectonProgress'", HMLoadingAnimView.class);
    target.humanMoveToggle = Utils.findRequiredViewAsType(source, R.id.human_move_recognize, "field 'humanMoveToggle'", SwitchButton.class);
    view = Utils.findRequiredView(source, R.id.huamna_decton_reload, "field 'humanDectonReload' and method 'onHumanDectonReload'");
    target.humanDectonReload = Utils.castView(view, R.id.huamna_decton_reload, "field 'humanDectonReload'", TextView.class);
    humanDectonReloadView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onHumanDectonReload();
      }
    });
    target.rlHumanMoveLayout = Utils.findRequiredViewAsType(source, R.id.human_move_rl, "field 'rlHumanMoveLayout'", RelativeLayout.class);
    view = Utils.findRequiredView(source, R.id.physics_move_rl, "field 'physicsMoveRl' and method 'onClickMotion'");
    target.physicsMoveRl = Utils.castView(view, R.id.physics_move_rl, "field 'physicsMoveRl'", RelativeLayout.class);
    physicsMoveView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onClickMotion();
      }
    });
    target.msgPushRl = Utils.findRequiredViewAsType(source, R.id.msg_push_rl, "field 'msgPushRl'", RelativeLayout.class);
    // Cast to the custom NormalSettingItem type, so the layout must use that widget for
    // push_message_rl.
    view = Utils.findRequiredView(source, R.id.push_message_rl, "field 'msgPushSetting' and method 'onClickPushMessage'");
    target.msgPushSetting = Utils.castView(view, R.id.push_message_rl, "field 'msgPushSetting'", NormalSettingItem.class);
    pushMessageView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onClickPushMessage();
      }
    });
    target.motionTrackProgress = Utils.findRequiredViewAsType(source, R.id.motion_track_progress, "field 'motionTrackProgress'", HMLoadingAnimView.class);
    target.motionTrackStb = Utils.findRequiredViewAsType(source, R.id.velravik_setting_motion_track_stb, "field 'motionTrackStb'", SwitchButton.class);
    view = Utils.findRequiredView(source, R.id.motion_track_reload, "field 'motionTrackfaceReload' and method 'onMotionTRrackReload'");
    target.motionTrackfaceReload = Utils.castView(view, R.id.motion_track_reload, "field 'motionTrackfaceReload'", TextView.class);
    motionTrackReloadView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onMotionTRrackReload();
      }
    });
    target.rlMotionTrackLayout = Utils.findRequiredViewAsType(source, R.id.velravik_setting_motion_track_rl, "field 'rlMotionTrackLayout'", RelativeLayout.class);
    target.babyDectonProgress = Utils.findRequiredViewAsType(source, R.id.baby_decton_progress, "field 'babyDectonProgress'", HMLoadingAnimView.class);
    target.babyCryTrackStb = Utils.findRequiredViewAsType(source, R.id.toggle_baby_cry, "field 'babyCryTrackStb'", SwitchButton.class);
    view = Utils.findRequiredView(source, R.id.baby_decton_reload, "field 'babyDectonReload' and method 'onBabyCryReload'");
    target.babyDectonReload = Utils.castView(view, R.id.baby_decton_reload, "field 'babyDectonReload'", TextView.class);
    babyDectonReloadView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onBabyCryReload();
      }
    });
    target.rlBabyCryLayout = Utils.findRequiredViewAsType(source, R.id.baby_cry_rl, "field 'rlBabyCryLayout'", RelativeLayout.class);
    view = Utils.findRequiredView(source, R.id.security_sound_rl, "field 'securitySoundRl' and method 'onClickSound'");
    target.securitySoundRl = Utils.castView(view, R.id.security_sound_rl, "field 'securitySoundRl'", RelativeLayout.class);
    securitySoundView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onClickSound();
      }
    });
    target.motionTv = Utils.findRequiredViewAsType(source, R.id.physics_move_tv, "field 'motionTv'", TextView.class);
    target.soundTv = Utils.findRequiredViewAsType(source, R.id.security_sound_tv, "field 'soundTv'", TextView.class);
    target.faceRecogizedRL = Utils.findRequiredViewAsType(source, R.id.face_recogized_rl, "field 'faceRecogizedRL'", RelativeLayout.class);
    view = Utils.findRequiredView(source, R.id.face_manage_rl, "field 'faceManageRL' and method 'onClickFace'");
    target.faceManageRL = Utils.castView(view, R.id.face_manage_rl, "field 'faceManageRL'", RelativeLayout.class);
    faceManageView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onClickFace();
      }
    });
    // Only a method is bound here, so the description names just onClickBack for the exception
    // thrown if the id is missing.
    view = Utils.findRequiredView(source, R.id.img_titlebar_left, "method 'onClickBack'");
    titlebarLeftView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onClickBack();
      }
    });
  }

  /**
   * With CallSuper, a subclass that overrides unbind must call this version.
   */
  @Override
  @CallSuper
  public void unbind() {
    // Copied to a local so the rest of the method can still reach the activity after this.target
    // is cleared.
    SettingAIActivity target = this.target;
    // A second call finds target null and throws, so each binding unbinds at most once; the view
    // references below would already be null by then.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    // Cleared first, so the binding no longer holds the activity.
    this.target = null;

    // Each of the 27 view fields the constructor set on the activity is nulled, so the activity
    // keeps no views after unbind; any field added to the constructor needs a matching line here.
    target.msgTitle = null;
    target.faceProgress = null;
    target.MsgProgress = null;
    target.faceRecognizeToggle = null;
    target.MsgRecognizeToggle = null;
    target.faceReload = null;
    target.MsgReload = null;
    target.humanDectonProgress = null;
    target.humanMoveToggle = null;
    target.humanDectonReload = null;
    target.rlHumanMoveLayout = null;
    target.physicsMoveRl = null;
    target.msgPushRl = null;
    target.msgPushSetting = null;
    target.motionTrackProgress = null;
    target.motionTrackStb = null;
    target.motionTrackfaceReload = null;
    target.rlMotionTrackLayout = null;
    target.babyDectonProgress = null;
    target.babyCryTrackStb = null;
    target.babyDectonReload = null;
    target.rlBabyCryLayout = null;
    target.securitySoundRl = null;
    target.motionTv = null;
    target.soundTv = null;
    target.faceRecogizedRL = null;
    target.faceManageRL = null;

    // Each listener is removed before its reference is dropped, so the views no longer hold
    // listeners that capture the activity.
    msgReloadView.setOnClickListener(null);
    msgReloadView = null;
    humanDectonReloadView.setOnClickListener(null);
    humanDectonReloadView = null;
    physicsMoveView.setOnClickListener(null);
    physicsMoveView = null;
    pushMessageView.setOnClickListener(null);
    pushMessageView = null;
    motionTrackReloadView.setOnClickListener(null);
    motionTrackReloadView = null;
    babyDectonReloadView.setOnClickListener(null);
    babyDectonReloadView = null;
    securitySoundView.setOnClickListener(null);
    securitySoundView = null;
    faceManageView.setOnClickListener(null);
    faceManageView = null;
    titlebarLeftView.setOnClickListener(null);
    titlebarLeftView = null;
  }
}
