/*
 * Device-level message with an icon, title, content and unread flag on top of the base id and
 * time. Equality needs the same class, the same id through super.equals and the same deviceId.
 * hashCode uses only deviceId, which stays consistent because equal objects share it. toString
 * adds icon, title and content to the base text but not deviceId or the unread flag.
 */
package com.zendanor.video.message.model;

import android.graphics.drawable.Drawable;

/**
 * Device Message 类，表示一条设备消息的信息，如图标，标题，未读信息是否有等。
 */
public class DeviceMessage extends AbstractMessage {
    private String deviceId;
    private boolean hasNewMsg;//是否有未读消息
    private Drawable icon;
    private String title;
    private String content;

    @Override
    public boolean equals(Object o) {
        if (this == o) return true;
        // The class literal means a subclass instance is never equal to a DeviceMessage.
        if (o == null || DeviceMessage.class != o.getClass()) return false;
        if (!super.equals(o)) return false;

        DeviceMessage that = (DeviceMessage) o;

        return deviceId != null ? deviceId.equals(that.deviceId) : that.deviceId == null;
    }

    public String getContent() {
        return content;
    }

    public String getDeviceId() {
        return deviceId;
    }

    public Drawable getIcon() {
        return icon;
    }

    public String getTitle() {
        return title;
    }

    public boolean hasNewMsg() {
        return hasNewMsg;
    }

    @Override
    public int hashCode() {
        return deviceId != null ? deviceId.hashCode() : 0;
    }

    public void setContent(String content) {
        this.content = content;
    }

    public void setDeviceId(String deviceId) {
        this.deviceId = deviceId;
    }

    public void setHasNewMsg(boolean hasNewMsg) {
        this.hasNewMsg = hasNewMsg;
    }

    public void setIcon(Drawable icon) {
        this.icon = icon;
    }

    public void setTitle(String title) {
        this.title = title;
    }

    @Override
    public String toString() {
        return super.toString() +
                "TotalMessage{" +
                "icon=" + icon +
                ", title='" + title + '\'' +
                ", content=" + content +
                '}';
    }
}
