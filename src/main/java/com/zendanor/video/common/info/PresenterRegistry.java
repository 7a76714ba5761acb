package com.zendanor.video.common.info;

/**
 * The presenter registry the application holds for the screens (VelravikApplication.get/setPresenterRegistry).
 */
public class PresenterRegistry {
}
