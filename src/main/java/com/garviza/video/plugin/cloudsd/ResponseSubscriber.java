/*
 * RxJava success action for a device command. When a response arrives, it refreshes the fragment's
 * video presenter without reading the response's contents.
 */
package com.garviza.video.plugin.cloudsd;

import com.velravik.sdk.device.service.BaseCmdResponse;

import rx.functions.Action1;

class ResponseSubscriber implements Action1<BaseCmdResponse> {
   final SpecialCloudAndSDFragment1 fragment;

   ResponseSubscriber(SpecialCloudAndSDFragment1 fragment) {
      this.fragment = fragment;
   }

   @Override
   public void call(BaseCmdResponse response) {
      this.fragment.videoPresenter.refresh();
   }
}
