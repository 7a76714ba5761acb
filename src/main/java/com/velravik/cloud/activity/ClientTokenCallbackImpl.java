/*
 * Bridges the client-token helper's callback onto the activity by posting a ClientTokenRunnable,
 * so the response is handled on the UI thread whichever thread the helper calls back on.
 */
package com.velravik.cloud.activity;

import com.velravik.sdk.cloud.v5.ClientTokenHelper;
import com.velravik.sdk.cloud.v5.ClientTokenResponse;

class ClientTokenCallbackImpl implements ClientTokenHelper.ClientTokenCallback {

    final OrderDetailWebViewActivity activity;

    ClientTokenCallbackImpl(OrderDetailWebViewActivity activity) {
        this.activity = activity;
    }

    @Override
    public void clientToken(final ClientTokenResponse response) {
        activity.runOnUiThread(new ClientTokenRunnable(this, response));
    }

}
