/*
 * When run, opens the message picture screen for the stored push message, passing isOpenCloud
 * through. The fragment is fetched from the callback at run time.
 */
package com.garviza.video.plugin.cloudsd;

import com.garviza.foundation.logger.Log;
import com.velravik.sdk.platform.entity.v3.PushMsg;
import com.zendanor.video.message.MsgPicActivity;

  class ShowSnapRunnable implements Runnable {
        final SpecialCloudAndSDFragment2.WarnMsgCallback callback;
        final boolean isOpenCloud;
        final PushMsg pushMsg;

        ShowSnapRunnable(SpecialCloudAndSDFragment2.WarnMsgCallback callback, boolean isOpenCloud, PushMsg pushMsg) {
            this.callback = callback;
            this.isOpenCloud = isOpenCloud;
            this.pushMsg = pushMsg;
        }

        @Override
        public void run() {
            // If the fragment has no activity, the runnable does nothing, so a detached fragment
            // shows no screen and writes no log.
            if (callback.getFragment().getActivity() != null) {
                Log.d(callback.getFragment().logTag, "onWarnMsgNull, showSnap isOpenCloud： " + isOpenCloud);
                MsgPicActivity.start(callback.getFragment().getActivity(), pushMsg, isOpenCloud);
            }
        }
    }
