/*
 * Applies the fetched message-push switch to SpecialVideoFragment2. When the switch has been set,
 * its value is stored in isLaunching and shown; when it has not been set, the toggle is shown off.
 * A null result is ignored without logging.
 */
package com.garviza.video.plugin.specialvideo;

import com.garviza.foundation.logger.Log;
import com.velravik.sdk.platform.result.v5.push.GetMsgPushSwitchResult;

import rx.functions.Action1;

class PushSwitchResultAction implements Action1<GetMsgPushSwitchResult> {
    final SpecialVideoFragment2 fragment;

    PushSwitchResultAction(SpecialVideoFragment2 specialVideoFragment2) {
        fragment = specialVideoFragment2;
    }

    @Override
    public void call(GetMsgPushSwitchResult msgPushSwitch) {
        if (msgPushSwitch != null) {
            if (msgPushSwitch.isSetMsg()) {
                fragment.isLaunching = msgPushSwitch.isPushMsg();
                fragment.setPush(fragment.isLaunching);
            } else {
                // isLaunching is not changed here, so the log below prints its earlier value.
                fragment.setPush(false);
            }
            Log.e("velravik-push", "start status : " + fragment.isLaunching);
        }
    }
}
