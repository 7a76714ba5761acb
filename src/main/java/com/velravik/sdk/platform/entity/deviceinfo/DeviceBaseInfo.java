/*
 * Holds the base description of a device: its ids (device id, serial number, MAC), product mode
 * and types, photo path, factory contact details, network set-up methods and a media flag.
 */
package com.velravik.sdk.platform.entity.deviceinfo;

import com.velravik.sdk.platform.constant.device.NetworkConfigureMethod;
import com.velravik.sdk.platform.constant.device.ProductType;
import java.util.List;

public class DeviceBaseInfo {
    private String deviceId;
    private String facPhone;
    private String factoryLogoPath;
    private String factoryMallSite;
    private String factoryName;
    private String factoryWebsite;
    /**
     * Kept as a plain String; nothing here checks its format.
     */
    private String mac;
    /**
     * Written by setMedia; this class has no getter for it.
     */
    private boolean media;
    private String photoPath;
    private String productMode;
    /**
     * Together with supportedNetSet, stored by reference through its setter, and this class has no
     * getter for either.
     */
    private List<ProductType> productTypes;
    private String sn;
    private List<NetworkConfigureMethod> supportedNetSet;

    public String getDeviceId() {
        return deviceId;
    }

    public String getFactoryName() {
        return factoryName;
    }

    public String getMac() {
        return mac;
    }

    public String getPhotoPath() {
        return photoPath;
    }

    public String getProductMode() {
        return productMode;
    }

    public String getSn() {
        return sn;
    }

    /**
     * Every setter stores its argument as given, including null.
     */
    public void setDeviceId(String deviceId) {
        this.deviceId = deviceId;
    }

    public void setFacPhone(String facPhone) {
        this.facPhone = facPhone;
    }

    public void setFactoryLogoPath(String factoryLogoPath) {
        this.factoryLogoPath = factoryLogoPath;
    }

    public void setFactoryMallSite(String factoryMallSite) {
        this.factoryMallSite = factoryMallSite;
    }

    public void setFactoryName(String factoryName) {
        this.factoryName = factoryName;
    }

    public void setFactoryWebsite(String factoryWebsite) {
        this.factoryWebsite = factoryWebsite;
    }

    public void setMac(String mac) {
        this.mac = mac;
    }

    public void setMedia(boolean media) {
        this.media = media;
    }

    public void setPhotoPath(String photoPath) {
        this.photoPath = photoPath;
    }

    public void setProductMode(String productMode) {
        this.productMode = productMode;
    }

    public void setProductTypes(List<ProductType> productTypes) {
        this.productTypes = productTypes;
    }

    public void setSupportedNetSet(List<NetworkConfigureMethod> supportedNetSet) {
        this.supportedNetSet = supportedNetSet;
    }
}
