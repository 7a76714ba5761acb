/*
 * Response with the same matrix_x, matrix_y and chans names as SetChanADVRequest, exposed through
 * getters only.
 */
package com.velravik.sdk.device.service.response;

import com.velravik.sdk.device.service.BaseCmdResponse;

public class GetLayoutResponse extends BaseCmdResponse {
    int[] chans;
    int matrix_x;
    int matrix_y;

    public GetLayoutResponse() {
    }

    /**
     * Returns the stored array itself, so a caller's writes change this response; it is null until
     * filled.
     */
    public int[] getChans() {
        return chans;
    }

    public int getMatrix_x() {
        return matrix_x;
    }

    public int getMatrix_y() {
        return matrix_y;
    }

    @Override
    public String toString() {
        return "GetLayoutResponse{" +
                "chans=" + java.util.Arrays.toString(chans) +
                ", matrix_x=" + matrix_x +
                ", matrix_y=" + matrix_y +
                '}';
    }
}
