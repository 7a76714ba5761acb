/*
 * Handles a client-token response on the UI thread: a null response closes the activity; otherwise
 * the token is stored on the activity and the payment page is loaded.
 */
package com.velravik.cloud.activity;

import com.velravik.sdk.cloud.v5.ClientTokenResponse;

class ClientTokenRunnable implements Runnable {

    final ClientTokenCallbackImpl parent;
    final ClientTokenResponse response;

    ClientTokenRunnable(ClientTokenCallbackImpl parent, ClientTokenResponse response) {
        this.parent = parent;
        this.response = response;
    }

    @Override
    public void run() {
        if (response == null) {
            parent.activity.finish();
        } else {
            // Set first so the token is already on the activity by the time loadPayPage runs.
            parent.activity.clientTokenResponse = response;
            parent.activity.loadPayPage();
        }
    }
}
