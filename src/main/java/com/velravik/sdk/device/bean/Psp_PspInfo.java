package com.velravik.sdk.device.bean;

public class Psp_PspInfo {
}
