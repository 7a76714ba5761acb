package com.velravik.sdk.forcelogout;

import android.content.Intent;

import com.velravik.sdk.Velravik;

public class ForceLogoutUtil
{
    /**
     * Uses the SDK builder's context, so Velravik must be set up before this is called.
     */
    public static void sentForceLogoutBroadcast()
    {
        Intent intent = new Intent("com.velravik.video.force_logout");
        Velravik.get().getBuilder().getContext().sendBroadcast(intent);
    }

    // platform error codes that require the user to be logged out
    public static boolean isForceLogout(int errorCode)
    {
        // Integer.MAX_VALUE also counts as a force-logout code.
        if (errorCode == 1001
                || errorCode == 1005
                || errorCode == 1007
                || errorCode == 80009
                || errorCode == Integer.MAX_VALUE)
        {
            return true;
        }
        else
        {
            return false;
        }
    }
}
