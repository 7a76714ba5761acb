/*
 * Declares the calls a player view must offer: play a URL, stop, release, set the viewport size,
 * and set the source, URL and name.
 */
package com.velravik.video.player.control;

import com.zendanor.video.marker.ViewMarker;

public interface PlayerControl extends ViewMarker {
    
    public abstract void play(String url);
    
    void stop();
    
    void release();
    
    void setViewport(int width, int height);
    
    void setSource(String url, int type);

    void setUrl(String url);
    
    void setName(String name);
}
