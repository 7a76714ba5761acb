/*
 * Extends AppEventBean with connect_type, cost_time, device_id and user_id, so one object carries
 * the shared app event fields plus these four.
 */
package com.velravik.libanalytics.http.bean;

import com.velravik.libanalytics.http.bean.base.AppEventBean;

import java.io.Serializable;

public class VideoEventBean extends AppEventBean implements Serializable {
    private int connect_type;
    /**
     * A plain int whose setter has no unit or range check; when unset it reads as 0, the same as a
     * measured zero.
     */
    private int cost_time;
    private String device_id;
    private String user_id;

    public int getConnect_type() {
        return connect_type;
    }

    public void setConnect_type(int connect_type) {
        this.connect_type = connect_type;
    }

    public int getCost_time() {
        return cost_time;
    }

    public void setCost_time(int cost_time) {
        this.cost_time = cost_time;
    }

    public String getDevice_id() {
        return device_id;
    }

    public void setDevice_id(String device_id) {
        this.device_id = device_id;
    }

    public String getUser_id() {
        return user_id;
    }

    public void setUser_id(String user_id) {
        this.user_id = user_id;
    }
}
