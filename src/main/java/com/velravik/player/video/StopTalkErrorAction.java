/*
 * Error callback for a stop-talk command that logs the error code and reports a talk state:
 * STOPPED when keepTalking is true, otherwise STOP_FAIL.
 */
package com.velravik.player.video;

import com.velravik.sdk.device.service.BaseCmdResponse;
import com.velravik.sdk.utils.LogUtil;
import com.velravik.player.listener.PlayerState;
import rx.functions.Action1;

class StopTalkErrorAction implements Action1<Throwable>{

    final AudioController audioController;

    final boolean keepTalking;

    final UniqueId listener;

    StopTalkErrorAction(AudioController audioController, boolean keepTalking, UniqueId listener) {
        this.audioController = audioController;
        this.keepTalking = keepTalking;
        this.listener = listener;
    }

    @Override
    public void call(Throwable e) {
        // -1 stands for any failure that is not a BaseCmdResponse; the code is only logged.
        int errCode = -1;
        if (e instanceof BaseCmdResponse) {
            errCode = ((BaseCmdResponse) e).getCode();
        }
        if (keepTalking) {
            audioController.listener.notifyTalkState(listener, PlayerState.STOPPED);
            LogUtil.s("AudioController", "stopTalk controller command failed errCode = " + errCode + " propagate STOPPED");
        } else {
            // The try covers only the STOP_FAIL notification; if the listener throws
            // IllegalStateException, NullPointerException or IllegalThreadStateException, the
            // error is logged and STOPPED is reported instead, so the listener always receives a
            // final talk state.
            try {

                audioController.listener.notifyTalkState(listener, PlayerState.STOP_FAIL);
                LogUtil.s("AudioController", "stopTalk controller command failed errCode = " + errCode + " propagate STOP_FAIL");
            } catch (IllegalStateException e1) {
                LogUtil.e("AudioRecord" , "stopTalk IllegalStateException ");
                audioController.listener.notifyTalkState(listener, PlayerState.STOPPED);
            } catch (NullPointerException e1) {
                LogUtil.e("AudioRecord" , "stopTalk NullPointerException ");
                audioController.listener.notifyTalkState(listener, PlayerState.STOPPED);
            }catch (IllegalThreadStateException e1) {
                LogUtil.e("AudioRecord" , "stopTalk IllegalThreadStateException ");
                audioController.listener.notifyTalkState(listener, PlayerState.STOPPED);
            }
        }
    }
}
