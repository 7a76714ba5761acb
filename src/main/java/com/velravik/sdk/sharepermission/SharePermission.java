/*
 * Maps the numeric share-permission codes 10001 to 10009 to enum constants and back. getValue
 * gives a constant's code. getSharePermission resolves a code by scanning the enum's public fields
 * reflectively and falls back to LIVE_WATCH for any code it does not know.
 */
package com.velravik.sdk.sharepermission;

import java.lang.reflect.Field;

public enum SharePermission {

    /**
     * 看直播权利
     */
    LIVE_WATCH(10001),

    /**
     * 发起对讲权利
     */
    LIVE_TALK(10002),

    /**
     * 控制权限
     */
    LIVE_CONTROL(10003),

    /**
     * 报警消息推送
     */
    ALARM_PUSH(10004),

    /**
     * 设置权限
     */
    DEV_SETTINGS(10005),

    /**
     * 云端录像
     */
    CLOUD_RECORD(10006),

    /**
     * 本地录像
     */
    SD_CARD_RECORD(10007),

    /**
     * 车库控制
     */
    GARAGE_CONTROL(10008),
    
    /**
     * 可视访客
     */
    VISITOR_CALL(10009);

    int value;
    SharePermission(int value){
        this.value = value;
    }
    public int getValue(){
        return this.value;
    }

    /**
     * Only fields that are enum constants declared in this enum are read, and Field.get(null)
     * works because such constants are static. An unmatched code such as 42 recurses once with
     * 10001, which LIVE_WATCH matches on that second pass.
     */
    public static SharePermission getSharePermission(int value){
        Field[] fields = SharePermission.class.getFields();
        for(Field field : fields){
            if(field != null && field.isEnumConstant() && field.getDeclaringClass() == SharePermission.class){
                try {
                    SharePermission permission = (SharePermission) field.get(null);
                    if(permission.getValue() == value){
                        return permission;
                    }
                } catch (IllegalAccessException e) {
                    e.printStackTrace();
                }
            }
        }
        return getSharePermission(10001);//默认返回看直播权限
    }
}
