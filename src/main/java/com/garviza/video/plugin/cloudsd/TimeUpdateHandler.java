package com.garviza.video.plugin.cloudsd;

import android.os.Handler;
import android.os.Looper;
import android.os.Message;

  /**
   * Messages are handled on the looper passed in, so the time text is updated on that thread.
   */
  class TimeUpdateHandler extends Handler {
        final SpecialCloudAndSDFragment1 fragment;

        TimeUpdateHandler(SpecialCloudAndSDFragment1 fragment, Looper looper) {
            super(looper);
            this.fragment = fragment;
        }

        @Override
        public void handleMessage(Message msg) {
            switch (msg.what) {
                // Only message 8 is handled; others are ignored. The text is updated only when
                // the screen is not paused and the axis exists.
                case 8:
                    if (!fragment.paused && fragment.timeLineView != null) {
                        fragment.updateTimeText(fragment.timeLineView.getTime().toString());
                    }
                    break;
            }
        }
    }
