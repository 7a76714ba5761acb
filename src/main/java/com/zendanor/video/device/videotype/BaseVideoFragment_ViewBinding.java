/*
 * Binds the fragment's splayer field to the R.id.splayer view when constructed, and clears both
 * that field and its own fragment reference in unbind.
 */
package com.zendanor.video.device.videotype;

import android.view.View;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.garviza.video.plugin.R;
import com.velravik.player.SPlayer;

public class BaseVideoFragment_ViewBinding implements Unbinder {
  private BaseVideoFragment fragment;

  @UiThread
  public BaseVideoFragment_ViewBinding(BaseVideoFragment fragment, View source) {
    this.fragment = fragment;
    // The view is looked up as required, so a layout without R.id.splayer fails here rather than
    // leaving the field null.
    fragment.splayer = Utils.findRequiredViewAsType(source, R.id.splayer, "field 'splayer'", SPlayer.class);
  }

  @CallSuper
  @Override
  public void unbind() {
    BaseVideoFragment fragment = this.fragment;
    // The first unbind nulls the stored fragment, so a second call throws.
    if (fragment == null) throw new IllegalStateException("Bindings already cleared.");

    this.fragment = null;
    fragment.splayer = null;
  }
}
