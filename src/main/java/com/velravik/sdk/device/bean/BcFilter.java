/*
 * Wraps a byte array and a separate size value behind NullCheckable; only the array counts toward
 * checkNull.
 */
package com.velravik.sdk.device.bean;

import com.velravik.sdk.device.util.NullCheckable;

import java.util.Arrays;

public class BcFilter implements NullCheckable {
    public byte[] bytes;
    /**
     * Set on its own and never compared with bytes.length here.
     */
    public int size;

    @Override
    public boolean checkNull() {
        if (this.bytes == null) {
            return true;
        }
        return false;
    }

    public byte[] getBytes() {
        return bytes;
    }

    public int getSize() {
        return size;
    }

    public void setBytes(byte[] bytes) {
        this.bytes = bytes;
    }

    public void setSize(int size) {
        this.size = size;
    }

    /**
     * Arrays.toString prints every byte, so the text grows with the array.
     */
    @Override
    public String toString() {
        return "BcFilter{" +
                "bytes=" + Arrays.toString(bytes) +
                ", size=" + size +
                '}';
    }
}
