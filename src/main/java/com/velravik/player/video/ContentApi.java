/*
 * Empty interface that ContentController implements; it declares no members.
 */
package com.velravik.player.video;

public interface ContentApi {
}
