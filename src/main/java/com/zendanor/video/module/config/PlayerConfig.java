package com.zendanor.video.module.config;

/**
 * A player's configuration, as a channel provider hands it to the player (BasePlayer.onConfigChanged).
 */
public class PlayerConfig {
}
