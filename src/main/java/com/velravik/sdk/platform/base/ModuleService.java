package com.velravik.sdk.platform.base;

/**
 * Base of the platform SDK's module services (device, cloud, message ...).
 */
public abstract class ModuleService {
}
