/*
 * Rx callback for the message-push switch query. It copies the returned push setting onto the
 * fragment and updates the switch through the static SpecialVideoFragment.updatePushSwitch.
 */
package com.garviza.video.plugin.specialvideo;

import com.garviza.foundation.logger.Log;
import com.velravik.sdk.platform.result.v5.push.GetMsgPushSwitchResult;

import rx.functions.Action1;

class PushSwitchCallback implements Action1<GetMsgPushSwitchResult> {
    final SpecialVideoFragment fragment;

    PushSwitchCallback(SpecialVideoFragment fragment) {
        this.fragment = fragment;
    }

    @Override
    public void call(GetMsgPushSwitchResult getMsgPushSwitchResult) {
        // A null result does nothing, so both the switch and pushMsgEnabled keep their previous
        // state.
        if (getMsgPushSwitchResult != null) {
            if (getMsgPushSwitchResult.isSetMsg()) {
                this.fragment.pushMsgEnabled = getMsgPushSwitchResult.isPushMsg();
                SpecialVideoFragment.updatePushSwitch(this.fragment, this.fragment.pushMsgEnabled);
            } else {
                // When isSetMsg is false, the switch is shown off and pushMsgEnabled is not
                // changed.
                SpecialVideoFragment.updatePushSwitch(this.fragment, false);
            }
            Log.e("velravik-push", "start status : " + this.fragment.pushMsgEnabled);
        }
    }
}
