package com.velravik.sdk.device.bean;

/**
 * A flood-light schedule handed to the device with SetFloodLightPlanRequest; the device keeps its
 * content, no caller reads it back.
 */
public class FloodLightPlan {
}
