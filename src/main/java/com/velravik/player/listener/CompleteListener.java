/*
 * Single callback that signals that some operation has completed.
 */
package com.velravik.player.listener;

public interface CompleteListener {
    void onComplete();
}
