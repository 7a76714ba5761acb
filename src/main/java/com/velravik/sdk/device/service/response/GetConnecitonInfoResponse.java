/*
 * Response carrying user_ids_count plus two arrays, user_avstatus and user_ids, with getters only;
 * nothing ties the count to either array's length.
 */
package com.velravik.sdk.device.service.response;

import com.velravik.sdk.device.service.BaseCmdResponse;

public class GetConnecitonInfoResponse extends BaseCmdResponse {
    int user_ids_count;
    int[] user_avstatus;
    String[] user_ids;

    public GetConnecitonInfoResponse() {
    }

    public int getUser_ids_count() {
        return user_ids_count;
    }

    /**
     * Returns the stored array itself, so a caller writing to it changes this response and its
     * toString output.
     */
    public int[] getUser_avstatus() {
        return user_avstatus;
    }

    public String[] getUser_ids() {
        return user_ids;
    }

    @Override
    public String toString() {
        return "GetConnecitonInfoResponse{" +
                "user_ids_count=" + user_ids_count +
                ", user_avstatus=" + java.util.Arrays.toString(user_avstatus) +
                ", user_ids=" + java.util.Arrays.toString(user_ids) +
                '}';
    }
}
