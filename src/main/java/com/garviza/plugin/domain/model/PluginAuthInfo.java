/*
 * Carries the authorization data handed to a plugin: product and device identity, user account and
 * keys, locale, rooms, environment type and extra text. It can cross boundaries two ways: as a
 * Java Serializable holding every field, or as an Android Parcelable. On the Parcelable path,
 * writeToParcel and the Parcel constructor must handle the same fields in the same order. CREATOR
 * hands parcel reading to PluginAuthInfoCreator, which calls that constructor.
 */
package com.garviza.plugin.domain.model;

import android.os.Parcel;
import android.os.Parcelable;

import java.io.Serializable;
import java.util.Arrays;
import java.util.Locale;

/**
 * 授权提供的信息
 */
public class PluginAuthInfo implements Serializable, Parcelable {

    private String productAlias;
    private String deviceId;
    private String deviceName;
    private int ownershipType;

    private String hostForm;
    private String userId;
    private String token;
    private String accountName;
    private String ak;
    private String sk;
    private int ddp;

    /**
     * Only language and country go through the Parcel, so any script or variant in the locale is
     * dropped there, while Java serialization keeps the whole object.
     */
    private Locale locale;
    private String huaweiDeviceId;
    private String huaweiOpenId;
    private String uuid;
    private String deviceRoomName;
    /**
     * The array is stored and returned by reference, so changes a caller makes to it show up in
     * this object.
     */
    private String[] roomList;
    private String mac;

    private String accessId;
    private String invokeIntent;

    private boolean hasNewRom;

    private String extras;

    private String role;
    private String sdkVersion;

    /**
     * 设置环境类型，正式（0），评测（1），开发者（2）
     */
    private int cloudEnvType;

    public String getAccessId() {
        return accessId;
    }

    public String getAccountName() {
        return accountName;
    }

    public String getAk() {
        return ak;
    }

    /**
     * MediaControlParam.parseEnvType produces numbers in the same 0 to 2 range from a setting
     * text.
     */
    public int getCloudEnvType() {
        return cloudEnvType;
    }

    public int getDdp() {
        return ddp;
    }

    public String getDeviceId() {
        return deviceId;
    }

    public String getDeviceName() {
        return deviceName;
    }

    public String getDeviceRoomName() {
        return deviceRoomName;
    }

    public String getExtras() {
        return extras;
    }

    public boolean getHasNewRom() {
        return hasNewRom;
    }

    public String getHostForm() {
        return hostForm;
    }

    public String getHuaweiDeviceId() {
        return huaweiDeviceId;
    }

    public String getHuaweiOpenId() {
        return huaweiOpenId;
    }

    public String getInvokeIntent() {
        return invokeIntent;
    }

    public Locale getLocale() {
        return locale;
    }

    public String getMac() {
        return mac;
    }

    public int getOwnershipType() {
        return ownershipType;
    }

    public String getProductAlias() {
        return productAlias;
    }

    public String getRole() {
        return role;
    }

    public String[] getRoomList() {
        return roomList;
    }

    public String getSdkVersion() {
        return sdkVersion;
    }

    public String getSk() {
        return sk;
    }

    public String getToken() {
        return token;
    }

    public String getUserId() {
        return userId;
    }

    public String getUuid() {
        return uuid;
    }

    public void setAccessId(String accessId) {
        this.accessId = accessId;
    }

    public void setAccountName(String accountName) {
        this.accountName = accountName;
    }

    public void setAk(String ak) {
        this.ak = ak;
    }

    public void setCloudEnvType(int cloudEnvType) {
        this.cloudEnvType = cloudEnvType;
    }

    public void setDdp(int ddp) {
        this.ddp = ddp;
    }

    public void setDeviceId(String deviceId) {
        this.deviceId = deviceId;
    }

    public void setDeviceName(String deviceName) {
        this.deviceName = deviceName;
    }

    public void setDeviceRoomName(String deviceRoomName) {
        this.deviceRoomName = deviceRoomName;
    }

    public void setExtras(String extras) {
        this.extras = extras;
    }

    public void setHasNewRom(boolean hasNewRom) {
        this.hasNewRom = hasNewRom;
    }

    public void setHostForm(String hostForm) {
        this.hostForm = hostForm;
    }

    public void setHuaweiDeviceId(String huaweiDeviceId) {
        this.huaweiDeviceId = huaweiDeviceId;
    }

    public void setHuaweiOpenId(String huaweiOpenId) {
        this.huaweiOpenId = huaweiOpenId;
    }

    public void setInvokeIntent(String invokeIntent) {
        this.invokeIntent = invokeIntent;
    }

    public void setLocale(Locale locale) {
        this.locale = locale;
    }

    public void setMac(String mac) {
        this.mac = mac;
    }

    public void setOwnershipType(int ownershipType) {
        this.ownershipType = ownershipType;
    }

    public void setProductAlias(String productAlias) {
        this.productAlias = productAlias;
    }

    public void setRole(String role) {
        this.role = role;
    }

    public void setRoomList(String[] roomList) {
        this.roomList = roomList;
    }

    public void setSdkVersion(String sdkVersion) {
        this.sdkVersion = sdkVersion;
    }

    public void setSk(String sk) {
        this.sk = sk;
    }

    public void setToken(String token) {
        this.token = token;
    }

    public void setUserId(String userId) {
        this.userId = userId;
    }

    public void setUuid(String uuid) {
        this.uuid = uuid;
    }

    /**
     * Prints most fields but leaves out hostForm, sdkVersion, hasNewRom and cloudEnvType. roomList
     * goes through Arrays.toString, so its items print rather than an array identity.
     */
    @Override
    public String toString() {
        return "PluginAuthInfo{" +
                "productAlias=" + productAlias +
                ", deviceId=" + deviceId +
                ", deviceName=" + deviceName +
                ", ownershipType=" + ownershipType +
                ", userId=" + userId +
                ", token=" + token +
                ", accountName=" + accountName +
                ", ak=" + ak +
                ", sk=" + sk +
                ", ddp=" + ddp +
                ", locale=" + locale +
                ", huaweiDeviceId=" + huaweiDeviceId +
                ", huaweiOpenId=" + huaweiOpenId +
                ", uuid=" + uuid +
                ", deviceRoomName=" + deviceRoomName +
                ", roomList=" + Arrays.toString(roomList) +
                ", mac=" + mac +
                ", accessId=" + accessId +
                ", invokeIntent=" + invokeIntent +
                ", role=" + role +
                ", extras=" + extras +
                "'}";
    }

    /**
     * Leaves every field null, 0 or false until setters fill it.
     */
    public PluginAuthInfo() {
    }


    @Override
    public int describeContents() {
        // Returns 0 to mark no special contents, such as file descriptors, in the flattened
        // object.
        return 0;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        // This write order is the wire format. The Parcel constructor reads the same sequence, so
        // adding or moving a field means changing both places at the same position; otherwise
        // every later field reads the wrong value.
        dest.writeString(this.productAlias);
        dest.writeString(this.deviceId);
        dest.writeString(this.deviceName);
        dest.writeInt(this.ownershipType);
        dest.writeString(this.hostForm);
        dest.writeString(this.userId);
        dest.writeString(this.token);
        dest.writeString(this.accountName);
        dest.writeString(this.ak);
        dest.writeString(this.sk);
        dest.writeInt(this.ddp);
        dest.writeString(this.huaweiDeviceId);
        dest.writeString(this.huaweiOpenId);
        dest.writeString(this.uuid);
        dest.writeString(this.deviceRoomName);
        // writeStringArray also handles a null array, which createStringArray reads back as null.
        dest.writeStringArray(this.roomList);
        dest.writeString(this.mac);
        dest.writeString(this.accessId);
        dest.writeString(this.invokeIntent);
        dest.writeString(this.extras);
        dest.writeString(this.role);
        dest.writeString(this.sdkVersion);
        // Parcel has no boolean slot used here, so the flag travels as one byte, 1 for true and 0
        // for false.
        dest.writeByte(this.hasNewRom ? (byte) 1 : (byte) 0);
        // A null locale is still written as two null strings, so the reader always consumes two
        // slots and stays aligned with cloudEnvType after them.
        if (this.locale == null) {
            dest.writeString(null);
            dest.writeString(null);
        } else {
            dest.writeString(this.locale.getLanguage());
            dest.writeString(this.locale.getCountry());
        }
        dest.writeInt(this.cloudEnvType);

    }

    /**
     * Each read advances the Parcel's position, so these calls must mirror writeToParcel one for
     * one; skipping one would shift every later field.
     */
    protected PluginAuthInfo(Parcel in) {
        this.productAlias = in.readString();
        this.deviceId = in.readString();
        this.deviceName = in.readString();
        this.ownershipType = in.readInt();
        this.hostForm = in.readString();
        this.userId = in.readString();
        this.token = in.readString();
        this.accountName = in.readString();
        this.ak = in.readString();
        this.sk = in.readString();
        this.ddp = in.readInt();
        this.huaweiDeviceId = in.readString();
        this.huaweiOpenId = in.readString();
        this.uuid = in.readString();
        this.deviceRoomName = in.readString();
        this.roomList = in.createStringArray();
        this.mac = in.readString();
        this.accessId = in.readString();
        this.invokeIntent = in.readString();
        this.extras = in.readString();
        this.role = in.readString();
        this.sdkVersion = in.readString();
        this.hasNewRom = in.readByte() != 0;
        String language = in.readString();
        String country = in.readString();
        // cloudEnvType is read before the locale check, because returning early first would leave
        // it unread and at 0.
        this.cloudEnvType = in.readInt();
        // Null language or country, as written for a null locale, leaves locale null. A real
        // Locale never reports null for either, so an existing locale is rebuilt from its two
        // parts.
        if (language == null || country == null) {
            return;
        }
        this.locale = new Locale(language, country);
    }

    /**
     * The Parcelable mechanism looks up this static CREATOR field when rebuilding an object from a
     * Parcel.
     */
    public static final Parcelable.Creator<PluginAuthInfo> CREATOR = new PluginAuthInfoCreator();
}
