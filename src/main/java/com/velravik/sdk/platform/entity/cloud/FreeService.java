/*
 * Holds one free service entry: its id, name, count, storage size, time length and two enum types
 * that describe the service and its recording. It is filled through setters only.
 */
package com.velravik.sdk.platform.entity.cloud;

import com.velravik.sdk.platform.constant.cloud.ServiceRecordType;
import com.velravik.sdk.platform.constant.cloud.ServiceType;

public class FreeService {
    private int num;
    private String serviceId;
    private String serviceName;
    private ServiceRecordType serviceRecordType;
    private ServiceType serviceType;
    private int spaceSize;
    /**
     * Kept as a String rather than a number, so it is stored exactly as the setter receives it.
     */
    private String timeLen;

    public void setNum(int num) {
        this.num = num;
    }

    public void setServiceId(String serviceId) {
        this.serviceId = serviceId;
    }

    public void setServiceName(String serviceName) {
        this.serviceName = serviceName;
    }

    public void setServiceRecordType(ServiceRecordType serviceRecordType) {
        this.serviceRecordType = serviceRecordType;
    }

    public void setServiceType(ServiceType serviceType) {
        this.serviceType = serviceType;
    }

    public void setSpaceSize(int spaceSize) {
        this.spaceSize = spaceSize;
    }

    public void setTimeLen(String timeLen) {
        this.timeLen = timeLen;
    }
}
