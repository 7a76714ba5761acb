package com.velravik.sdk.iotdevice.func.entity;

/**
 * A timed task of an IoT device, sent to the device as a fixed-size byte record.
 */
public abstract class AbstractTimeTask {

    /**
     * This task as the device's byte record.
     */
    public abstract byte[] convertThisToBytes();

    protected static void putShort(byte[] bytes, int offset, int value) {
        bytes[offset] = (byte) ((value >> 8) & 0xff);
        bytes[offset + 1] = (byte) (value & 0xff);
    }

    protected static int getShort(byte[] bytes, int offset) {
        return ((bytes[offset] & 0xff) << 8) | (bytes[offset + 1] & 0xff);
    }
}
