package com.zendanor.video.util;

/**
 * Player helper the cloud and SD fragment holds.
 */
public class PlayerHelper {
}
