/*
 * Holds the untyped list behind the player (devices, cloud records, SD or local records) together
 * with its SourceType, paging offset and current position, and finds the positions of UniqueIds in
 * it. ContentController reads items by position through getItem and casts them, so the element
 * type must match the playback path in use.
 */
package com.velravik.player.video;

import com.garviza.foundation.logger.Log;
import com.velravik.sdk.platform.entity.cloud.CloudRecordPlayInfo;
import com.velravik.sdk.platform.entity.device.Device;

import java.util.Collections;
import java.util.List;

public class DataSource<T extends List> {

    private T source;
    private SourceType sourceType;
    private static final String TAG = DataSource.class.getSimpleName();
    private int offset = 0;
    private int position = 0;

    /**
     * Rejects null and empty lists; setSource makes no such check, so a later empty list makes
     * getItem return null and findIndexById return 0.
     */
    public DataSource(T dataSource) {
        if (dataSource == null || dataSource.size() == 0) {
            throw new IllegalArgumentException("Source can't be null or size zero!");
        }
        this.source = dataSource;
    }

    public void setSource(T source) {
        this.source = source;
    }

    public int getPosition() {
        return position;
    }

    public void setPosition(int position) {
        this.position = position;
    }

    public SourceType getSourceType() {
        return sourceType;
    }

    public T getSource() {
        return source;
    }

    public void setSourceType(SourceType sourceType) {
        this.sourceType = sourceType;
    }

    /**
     * The page begins at pageIndex*pageSize and its end is clipped to size: with size 7, pageSize
     * 3 and pageIndex 2, startPos is 6 and endPos 9 becomes 7, giving one item. The result is a
     * subList view of the source, and a start past size throws IndexOutOfBoundsException.
     */
    public List<Object> getPage(int pageIndex, int pageSize) {
        int size = size();
        int startPos = pageIndex * pageSize;
        int endPos = startPos + pageSize;
        if (size <= endPos) {
            endPos = size;
        }
        return getSource().subList(startPos, endPos);
    }

    public int getOffset() {
        return offset;
    }

    public void setOffset(int offset) {
        this.offset = offset;
    }

    /**
     * Stream ids are matched against Device.getDeviceId, user ids against
     * CloudRecordPlayInfo.getId. Int-array, int-matrix and device ids always give 0, as does a
     * miss, so 0 does not tell a first-item match apart from no match.
     */
    public int findIndexById(UniqueId uniqueId) {
        if (uniqueId instanceof UniqueId.StreamUniqueId) {
            String deviceId = (String) ((UniqueId.StreamUniqueId) uniqueId).getUniqueId();
            int index = 0;
            for (Object object: source) {
                if (object instanceof Device) {
                    Device data = (Device) object;
                    if (data.getDeviceId().equals(deviceId)) {
                        return index;
                    }
                    index++;
                } else {
                    // A non-Device item ends the search with 0, even if a later item would match.
                    Log.save(TAG, "findIndexById, cast failed, return 0");
                    return 0;
                }
            }
        } else if (uniqueId instanceof UniqueId.IntArrayUniqueId) {
            return 0;
        } else if (uniqueId instanceof UniqueId.IntMatrixUniqueId) {
            return 0;
        } else if (uniqueId instanceof UniqueId.DeviceUniqueId) {
            return 0;
        } else if (uniqueId instanceof UniqueId.UserUniqueId) {
            String id = (String) ((UniqueId.UserUniqueId) uniqueId).getUniqueId();
            int index = 0;
            for (Object object: source) {
                // Items of another type are skipped without advancing index: for [x, recA, recB]
                // and recB's id the result is 1, not 2.
                try {
                    CloudRecordPlayInfo data = (CloudRecordPlayInfo) object;
                    if (data.getId().equals(id)) {
                        return index;
                    }
                    index++;
                } catch (ClassCastException e) {
                }
            }
        }
        return 0;
    }

    /**
     * Same as getPage for pageIndex+1: pageIndex 0, pageSize 4 and size 6 give items 4 and 5.
     */
    public List<Object> getNextPage(int pageIndex, int pageSize) {
        int size = size();
        int startPos = (pageIndex + 1) * pageSize;
        int endPos = startPos + pageSize;
        if (size <= endPos) {
            endPos = size;
        }
        //noinspection unchecked
        return getSource().subList(startPos, endPos);
    }

    /**
     * Null when position is the last index or beyond: with size 3, getNext(1) returns item 2 and
     * getNext(2) returns null.
     */
    public Object getNext(int position) {
        int size = size();
        if (size <= position + 1) {
            return null;
        }
        return getItem(position + 1);
    }

    /**
     * A position at or past size gives null; a negative position reaches the list and throws.
     */
    public Object getItem(int position) {
        if (position < size()) {
            return source.get(position);
        } else {
            return null;
        }

    }

    public int size() {
        return source.size();
    }

    public void swap(int first, int second) {
        Collections.swap(getSource(), first, second);
    }

    /**
     * If newDevice is already present, it trades places with the first occurrence of oldValue,
     * found by equals; otherwise every occurrence of oldValue is replaced. If oldValue is missing
     * in the swap case, indexOf returns -1 and swap throws.
     */
    public void replace(Device oldValue, Device newDevice) {
        //noinspection unchecked
        if (getSource().contains(newDevice)) {
            Collections.swap(getSource(), getSource().indexOf(oldValue), getSource().indexOf(newDevice));
        } else {
            Collections.replaceAll(getSource(), oldValue, newDevice);
        }
    }

    @SuppressWarnings("unchecked")
    public void setDevice(int index, Device device) {
        getSource().set(index, device);
    }
}
