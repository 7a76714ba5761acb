/*
 * Declares no methods; implementing it only tags a type.
 */
package com.velravik.player.listener;

public interface PlayerMarker {

}
