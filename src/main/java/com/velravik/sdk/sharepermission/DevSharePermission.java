/*
 * Models one device-sharing permission entry as four public fields that Gson reads and writes by
 * name, plus static helpers that turn a list into a JSON string and parse a JSON array back into
 * entries. Both parsers walk the array element by element, skip elements that deserialize to null,
 * and return null instead of a list when anything throws. The product parser also marks entries
 * with a non-zero type as granted, and getNewObj gives a field-by-field copy so a caller can
 * change status without touching the source entry.
 */
package com.velravik.sdk.sharepermission;

import com.google.gson.Gson;
import com.google.gson.JsonArray;
import com.google.gson.JsonElement;
import com.google.gson.JsonParser;

import java.io.Serializable;
import java.util.ArrayList;
import java.util.Iterator;
import java.util.List;

/**
 * 共享权限设置
 * <p/>
 * 10007本地录像 / 10003云台控制 / 10004消息推送 / 10002双向对讲 / 10006云存查看
 */
public class DevSharePermission implements Serializable {

    /**
     * A null list and an empty list both yield "", not "[]".
     */
    public static String convertToJsonStr(List<DevSharePermission> permissions) {
        String content = "";
        if (permissions != null && permissions.size() > 0) {
            Gson gson = new Gson();
            content = gson.toJson(permissions);
        }
        return content;
    }

    /**
     * 从服务器获取单个设备的权限数据，进行解析并封装成需要的格式
     *
     * @param content
     * @return
     */
    public static List<DevSharePermission> parseOneDevPermissionFromJsonStr(String content) {
        Gson gson = new Gson();
        List<DevSharePermission> sharePermissions = new ArrayList<>();
        try {
            JsonParser jsonParser = new JsonParser();
            JsonArray jsonArray = jsonParser.parse(content).getAsJsonArray();
            if (jsonArray != null) {
                Iterator iterator = jsonArray.iterator();

                while (iterator.hasNext()) {
                    JsonElement json = (JsonElement) iterator.next();
                    // Gson fills type, permission_value, status and update_time from JSON keys of
                    // the same names; unknown keys are ignored and missing ones leave the field at
                    // 0.
                    DevSharePermission devSharePermission = gson.fromJson(json, DevSharePermission.class);
                    if (devSharePermission != null) {
                        sharePermissions.add(devSharePermission);
                    }
                }
            }
            return sharePermissions;
        } catch (Exception e) {
            // Null, not an empty list, signals a parse failure such as content that is not a JSON
            // array; a valid empty array gives an empty list.
            return null;
        }
    }

    /**
     * 从服务器解析得到单个设备类型的权限
     *
     * @param content
     * @return
     */
    public static List<DevSharePermission> parseProductPermissionFromJsonStr(String content) {
        Gson gson = new Gson();
        List<DevSharePermission> sharePermissions = new ArrayList<>();
        try {
            JsonParser jsonParser = new JsonParser();
            JsonArray jsonArray = jsonParser.parse(content).getAsJsonArray();
            if (jsonArray != null) {
                Iterator iterator = jsonArray.iterator();
                while (iterator.hasNext()) {
                    JsonElement json = (JsonElement) iterator.next();
                    DevSharePermission devSharePermission = gson.fromJson(json, DevSharePermission.class);
                    if (devSharePermission != null) {
                        // Example: an element with type 1 and status 2 comes out with status 1,
                        // while one with type 0 keeps whatever status the JSON held.
                        if (devSharePermission.getType() != 0) {//如果有授权值，则默认已取得授权
                            devSharePermission.setStatus(1);
                        }
                        sharePermissions.add(devSharePermission);
                    }
                }
            }
            return sharePermissions;
        } catch (Exception e) {
            return null;
        }
    }

    /**
     * All four fields are primitives, so the copy shares nothing with this object.
     */
    public DevSharePermission getNewObj() {
        DevSharePermission devSharePermission = new DevSharePermission();
        devSharePermission.setPermissionValue(getPermissionValue());
        devSharePermission.setStatus(getStatus());
        devSharePermission.setType(getType());
        devSharePermission.setUpdateTime(getUpdateTime());
        return devSharePermission;
    }

    // 0，表示给与权限，1表示取消权限.
    public int type;

    //权限值
    public int permission_value;

    public int status; // 定义用来更新权限UI的值：0取消授权（手动置0），1已取得权限，2未授权（未设置）

    // 权限生效的时间戳。
    public long update_time;

    public static final int PERMISSION_TALKING = 10002;
    public static final int PERMISSION_CONTROL = 10003;
    public static final int PERMISSION_MESSAGE = 10004;
    public static final int PERMISSION_CLOUD = 10006;
    public static final int PERMISSION_LOCAL_RECORD = 10007;

    public int getPermissionValue() {
        return this.permission_value;
    }

    public int getStatus() {
        return this.status;
    }

    public int getType() {
        return this.type;
    }

    public long getUpdateTime() {
        return this.update_time;
    }

    public void setPermissionValue(int permissionValue) {
        this.permission_value = permissionValue;
    }

    public void setStatus(int status) {
        this.status = status;
    }

    public void setType(int type) {
        this.type = type;
    }

    public void setUpdateTime(long updateTime) {
        this.update_time = updateTime;
    }


}
