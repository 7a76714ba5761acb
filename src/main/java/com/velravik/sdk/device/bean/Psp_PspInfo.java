package com.velravik.sdk.device.bean;

/**
 * One preset point of a PTZ camera: its id, its name and whether a position is stored in it.
 */
public class Psp_PspInfo {
    String psp_name;
    int psp_id;
    boolean is_set;

    public Psp_PspInfo() {
    }

    public int getPsp_id() {
        return psp_id;
    }

    public String getPsp_name() {
        return psp_name;
    }

    public void setPsp_name(String psp_name) {
        this.psp_name = psp_name;
    }

    public void setPsp_id(int psp_id) {
        this.psp_id = psp_id;
    }

    public boolean is_set() {
        return is_set;
    }

    public void setIs_set(boolean is_set) {
        this.is_set = is_set;
    }

    @Override
    public String toString() {
        return "Psp_PspInfo{" +
                "psp_name=" + psp_name +
                ", psp_id=" + psp_id +
                ", is_set=" + is_set +
                '}';
    }
}
