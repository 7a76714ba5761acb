/*
 * Forwards start, repeat and end animation callbacks to a wrapped listener and skips them when
 * that listener is null. SlideAnimationUtil wraps slide-in listeners with it, so a null listener
 * is allowed.
 */
package com.zendanor.video.util;

import android.view.animation.Animation;

final class AnimationListenerForwarder implements Animation.AnimationListener {
  final Animation.AnimationListener delegate;

  AnimationListenerForwarder(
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
