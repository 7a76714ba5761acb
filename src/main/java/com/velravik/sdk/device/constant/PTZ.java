/*
 * Lists the pan-tilt-zoom and related camera commands, each tied to a fixed integer code, and maps
 * codes back to constants. Codes mostly run from 100 to 129, but the lock pair sits at 141 and 142
 * among them and PANORAMA is 200, so declaration order does not follow the codes. getPTZ finds a
 * constant by reflecting over the enum's public fields, and intVal gives the code back.
 */
package com.velravik.sdk.device.constant;

import java.lang.reflect.Field;

public enum PTZ {
    /*** 停止转动*/
    STOP(100),
    /*** 向上转动*/
    MOVE_UP(101),
    /***
     * 向下转动
     */
    MOVE_DOWN(102),
    /**
     * 向左转动
     */
    MOVE_LEFT(103),
    /**
     * 向右转动
     */
    MOVE_RIGHT(104),
    /**
     * 锁定
     */
    LOCk(141),
    /**
     * 解锁
     */
    UNLOCK(142),
    /**
     * 向左上转动
     */
    MOVE_UPLEFT(105),
    /**
     * 向左下转动
     */
    MOVE_DOWNLEFT(106),
    /**
     * 向右上转动
     */
    MOVE_UPRIGHT(107),
    /**
     * 向右下转动
     */
    MOVE_DOWNRIGHT(108),
    /**
     * IRIS开
     */
    IRIS_IN(109),
    /**
     * IRIS关
     */
    IRIS_OUT(110),
    /**
     * focus 近
     */
    FOCUS_ON(111),
    /**
     * focus 远
     */
    FOCUS_OUT(112),
    /**
     * 放大
     */
    ZOOM_IN(113),
    /**
     * 缩小
     */
    ZOOM_OUT(114),
    /**
     * 设置预置位
     */
    SET_PSP(115),
    /**
     * 转到预置位
     */
    CALL_PSP(116),
    /**
     * 删除预置位
     */
    DELETE_PSP(117),
    /**
     * 巡航开始
     */
    BEGIN_CRUISE_SET(118),
    /**
     * 添加预置位
     */
    SET_CRUISE(119),
    /**
     * 结束巡航设置
     */
    END_CRUISE_SET(120),
    /**
     * 直接巡航到制定预置位
     */
    CALL_CRUISE(121),

    /*** 删除巡航设置*/
    DELETE_CRUISE(122),
    /***
     * cruise stop
     */
    STOP_CRUISE(123),
    /***
     * 巡航运行
     */
    AUTO_SCAN(124),
    /**
     * 雨刷开
     */
    RAINBRUSH_START(125),
    /**
     * 雨刷关
     */
    RAINBRUSH_STOP(126),
    /**
     * 打开light
     */
    LIGHT_ON(127),
    /**
     * 关闭light
     */
    LIGHT_OFF(128),
    MAX(129),
    /**
     * 全景
     */
    PANORAMA(200);

    /**
     * Set once at construction; nothing checks that codes are unique, so getPTZ returns the first
     * matching constant it meets.
     */
    private final int num;

    PTZ(int num) {
        this.num = num;
    }

    /**
     * Linear search: getPTZ(141) returns LOCk, while a code with no constant, such as 130, falls
     * through to null, so callers must handle null.
     */
    public static PTZ getPTZ(int num) {
        for (Field field : PTZ.class.getFields()) {
            // Skips any public field that is not one of this enum's constants before casting.
            if (field.getDeclaringClass() == PTZ.class && field.isEnumConstant()) {
                try {
                    PTZ ptz = (PTZ) field.get(null);
                    int intVal = ptz.intVal();
                    if (intVal == num) {
                        return ptz;
                    }
                } catch (IllegalAccessException e) {
                    // A reflection failure ends the search and reports no match, the same as an
                    // unknown code.
                    e.printStackTrace();
                    return null;
                }
            }
        }
        return null;
    }

    public int intVal() {
        return num;
    }
}
