/*
 * Stores a device's local user as a remark name, a second name and a description. Equality,
 * hashing and ordering all use localName only, so the other two fields never affect them.
 */
package com.velravik.sdk.platform.entity.v5;

import java.io.Serializable;

public class DevLocalUser implements Serializable, Comparable<DevLocalUser>  {

    /** 备注名 */
    String localName;
    String danaName;
    /** 用户描述 */
    String desc;

    @Override
    public boolean equals(Object o) {
        if (this == o)
            return true;
        if (o == null || DevLocalUser.class != o.getClass())
            return false;
        DevLocalUser user = (DevLocalUser) o;
        // Handles null on both sides: two users whose localName is null are equal, and they share
        // hash 0.
        if (this.localName != null)
            return this.localName.equals(user.localName);
        return user.localName == null;
    }


    public String getDanaName() {
        return danaName;
    }

    public String getDesc() {
        return desc;
    }

    public String getLocalName() {
        return localName;
    }

    @Override
    public int hashCode() {
        return localName != null ? localName.hashCode() : 0;
    }

    public void setDanaName(String danaName) {
        this.danaName = danaName;
    }

    public void setDesc(String desc) {
        this.desc = desc;
    }


    public void setLocalName(String localName) {
        this.localName = localName;
    }

    @Override
    public String toString() {
        return "LocalUser{" +
                "localName='" + localName + '\'' +
                ", danaName='" + danaName + '\'' +
                ", user_desc=" + desc +
                '}';
    }

    @Override
    public int compareTo(DevLocalUser o) {
        // A null argument counts as greater, so this user sorts before it.
        if (o == null)
            return -1;

        // A null localName sorts after every named user. For example, ["b", null, "a"] sorts to
        // "a", "b", null. Names compare case-sensitively, so "B" comes before "a".
        if (localName == null){
            if (o.getLocalName() == null)
                return 0;
            return 1;
        }else {
            if (o.getLocalName() == null)
                return -1;
            return localName.compareTo(o.getLocalName());
        }
    }
}
