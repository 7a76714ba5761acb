/*
 * Receives the SDK's init state: 0 marks the application ready, and every state goes on to
 * dispatchResult, which completes or fails the waiting subscribers.
 */
package app;

import com.velravik.sdk.Velravik;

class SdkInitCallback implements Velravik.SdkInitCompletedCallback {

    final VelravikApplication application;

    SdkInitCallback(VelravikApplication application) {
        this.application = application;
    }

    @Override
    public void onInitCompleted(int state) {
        application.setSdkReady(state == 0);
        application.dispatchResult(state);
    }
}
