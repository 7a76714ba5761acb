/*
 * Device extend data that holds a two-dimensional int matrix.
 */
package com.velravik.sdk.platform.entity.device.extend;

import com.velravik.sdk.platform.entity.device.DeviceExtendData;

public class NVRExtendData extends DeviceExtendData {
    private int[][] matrix;

    /**
     * Returns the same array reference that is stored, so changes a caller makes to it also change
     * this object.
     */
    public int[][] getMatrix() {
        return matrix;
    }

    public void setMatrix(int[][] matrix) {
        this.matrix = matrix;
    }
}
