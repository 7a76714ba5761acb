package com.velravik.sdk.device.bean;

public class FloodLightPlan {
}
