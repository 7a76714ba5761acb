package com.garviza.video.plugin.cloudsd;

import g.d.b_2;

  class ErrorIgnoreAction implements b_2<Throwable> {
        final SpecialCloudAndSDFragment2.WarnMsgCallback callback;

        ErrorIgnoreAction(SpecialCloudAndSDFragment2.WarnMsgCallback callback) {
            this.callback = callback;
        }

        /**
         * Every error is discarded here, with no log or UI feedback.
         */
        @Override
        public void call(Throwable throwable) {
//                        ignored
        }
    }
