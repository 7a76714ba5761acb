/*
 * Response exposing one mode int through getMode, filled only by same-package code or reflection.
 */
package com.velravik.sdk.device.service.response;

import com.velravik.sdk.device.service.BaseCmdResponse;

public class GetIcrResponse extends BaseCmdResponse {
    int mode;

    public GetIcrResponse() {
    }

    public int getMode() {
        return mode;
    }

    @Override
    public String toString() {
        return "GetIcrResponse{" +
                "mode=" + mode +
                '}';
    }
}
