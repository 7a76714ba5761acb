/*
 * Wraps an animation listener that may be null and forwards each start, repeat and end callback
 * only when one is present. SlideAnimationUtil relies on this so callers can pass no listener.
 */
package com.zendanor.video.util;

import android.view.animation.Animation;

final class AnimationListenerDelegate implements Animation.AnimationListener {
  final Animation.AnimationListener delegate;

  AnimationListenerDelegate(
      final Animation.AnimationListener delegate) {
    this.delegate = delegate;
  }

  @Override
  public void onAnimationEnd(Animation arg0) {
    if (delegate != null) {
      delegate.onAnimationEnd(arg0);
    }
  }

  @Override
  public void onAnimationRepeat(Animation arg0) {
    if (delegate != null) {
      delegate.onAnimationRepeat(arg0);
    }
  }

  @Override
  public void onAnimationStart(Animation arg0) {
    if (delegate != null) {
      delegate.onAnimationStart(arg0);
    }
  }
}
