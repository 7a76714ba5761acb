/*
 * Listener for a play request carrying a long value and a stop request.
 */
package com.quaterel.timeline.callback;

public interface OnControlListener
{
    void onPlayVideo(final long p0);
    
    void onStopVideo();
}
