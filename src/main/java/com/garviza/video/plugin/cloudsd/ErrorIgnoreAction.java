/*
 * An Rx error handler that drops every Throwable passed to call, without logging. The stored
 * callback is not touched.
 */
package com.garviza.video.plugin.cloudsd;

import rx.functions.Action1;

  class ErrorIgnoreAction implements Action1<Throwable> {
        final SpecialCloudAndSDFragment2.WarnMsgCallback callback;

        ErrorIgnoreAction(SpecialCloudAndSDFragment2.WarnMsgCallback callback) {
            this.callback = callback;
        }

        @Override
        public void call(Throwable throwable) {
//                        ignored
        }
    }
