/*
 * RxJava error action. It refreshes the fragment's video presenter and does not read the throwable
 * it receives.
 */
package com.garviza.video.plugin.cloudsd;

import rx.functions.Action1;

class ErrorSubscriber implements Action1<Throwable> {
   final SpecialCloudAndSDFragment1 fragment;

   ErrorSubscriber(SpecialCloudAndSDFragment1 fragment) {
      this.fragment = fragment;
   }

   @Override
   public void call(Throwable throwable) {
      this.fragment.videoPresenter.refresh();
   }
}
