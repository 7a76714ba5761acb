package com.velravik.sdk.token;

import android.content.Intent;

import com.velravik.sdk.Velravik;

public class TokenExpiryBroadcaster {

    /**
     * Needs Velravik set up with a context. Receivers listen for this action string.
     */
    public static void sendTokenExpiredBroadcast() {
        Intent intent = new Intent("com.velravik.video.token.expired");
        Velravik.get().getBuilder().getContext().sendBroadcast(intent);
    }

    /**
     * Any other code, including success, is not treated as expiry.
     */
    public static boolean isTokenExpiredCode(int resultCode) {
        //80020、80021 为 token 过期的错误码
        return resultCode == 80020 || resultCode == 80021;
    }


}
