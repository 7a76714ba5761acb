/*
 * Groups the free services of one package under the package id and an expiry time.
 */
package com.velravik.sdk.platform.entity.cloud;

import java.util.List;

public class FreeServiceInfo {
    private long expireTime;
    private List<FreeService> freeServices;
    private String packageId;

    public void setExpireTime(long expireTime) {
        this.expireTime = expireTime;
    }

    /**
     * Stores the given list reference as it is.
     */
    public void setFreeServices(List<FreeService> freeServices) {
        this.freeServices = freeServices;
    }

    public void setPackageId(String packageId) {
        this.packageId = packageId;
    }
}
