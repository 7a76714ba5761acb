package com.garviza.video.plugin.cloudsd;

import g.d.b_2;

/**
 * A failure also ends the command, so the handler never stays waiting.
 */
class ErrorSubscriber implements b_2<Throwable> {
   final SpecialCloudAndSDFragment1 fragment;

   ErrorSubscriber(SpecialCloudAndSDFragment1 fragment) {
      this.fragment = fragment;
   }

   @Override
   public void call(Throwable throwable) {
      this.fragment.commandHandler.onCommandFinished();
   }
}
