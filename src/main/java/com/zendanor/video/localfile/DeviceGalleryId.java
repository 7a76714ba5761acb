/*
 * Holds a device id, the current gallery id and a list of earlier gallery ids, with plain
 * accessors and a toString that prints all three. ScanFilesFunc reads the current gallery id to
 * find the device's snapshot and thumbnail folders.
 */
package com.zendanor.video.localfile;

import java.util.List;

public class DeviceGalleryId {
    private String device_id;

    private List<String> prev_gallery_ids;

    private String gallery_id;

    public String getDeviceId() {
        return device_id;
    }

    public String getGalleryId() {
        return gallery_id;
    }

    /**
     * Returns the stored list itself, so changes the caller makes show up in this object.
     */
    public List<String> getPrevGalleryIds() {
        return prev_gallery_ids;
    }

    @Override
    public String toString() {
        return "DeviceGalleryId{" +
                "device_id='" + device_id + '\'' +
                ", prev_gallery_ids=" + prev_gallery_ids +
                ", gallery_id='" + gallery_id + '\'' +
                '}';
    }

    public void setDeviceId(String device_id) {
        this.device_id = device_id;
    }

    public void setGalleryId(String gallery_id) {
        this.gallery_id = gallery_id;
    }

    public void setPrevGalleryIds(List<String> prev_gallery_ids) {
        this.prev_gallery_ids = prev_gallery_ids;
    }
}
