/*
 * Reports player status changes and error codes as plain ints.
 */
package com.velravik.player.listener;

public interface PlayerStatusListener {
    void onStatusChanged(int nStatus);

    void onErrorCode(int nErrCode);
}
