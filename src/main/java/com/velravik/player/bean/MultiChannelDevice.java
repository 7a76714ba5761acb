/*
 * Pairs a device with a two-dimensional int matrix, both stored as passed and replaceable through
 * setters.
 */
package com.velravik.player.bean;

import com.velravik.sdk.platform.entity.device.Device;

import java.util.Arrays;

public class MultiChannelDevice {
    Device device;
    int[][] matrix;

    public MultiChannelDevice(Device device, int[][] matrix) {
        this.device = device;
        this.matrix = matrix;
    }

    public Device getDevice() {
        return device;
    }

    public int[][] getMatrix() {
        return matrix;
    }

    @Override
    public String toString() {
        // Arrays.deepToString prints nested rows such as [[1, 2], [3, 4]], where plain
        // concatenation would print only the array reference.
        return "MultiChannelDevice{" +
                "device=" + device +
                ", matrix=" + Arrays.deepToString(matrix) +
                '}';
    }

    public void setDevice(Device device) {
        this.device = device;
    }

    public void setMatrix(int[][] matrix) {
        this.matrix = matrix;
    }
}
