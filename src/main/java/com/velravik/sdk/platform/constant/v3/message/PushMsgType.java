/*
 * Lists the push message types, each tied to a numeric code. getMsgType turns a code, given as an
 * int or as decimal text, into its constant, and getNum or getNumString turn a constant back into
 * its code. Codes with no matching branch map to OTHER, so lookups never return null.
 */
package com.velravik.sdk.platform.constant.v3.message;

public enum PushMsgType {
    //平台推送消息类型
    MOTION(1),
    SOUND(2),
    INFRARED(3),
    /**
     * Also serves as the fallback: getMsgType has no branch for 4, so code 4 reaches the final
     * return and yields OTHER, just as an unknown code does.
     */
    OTHER(4),
    HUMAM_INDUCTION(10),
    SMOKE_DETECTOR(11),
    DOOR_MAGNETIC_OPEN(12),
    GLASS_BROKEN(13),
    VISITOR(15),
    LOW_BATTERY(17),
    PASSWD_INCORRECT(18),
    SOS(19),   // 手动报警
    WATERLOGGING(20),   // 积水
    DEV_OFFLINE(21),
    DEV_ONLINE(22),
    BATTERY_POWERED(23),
    SENSOR_DETECT(31),   // 传感报警
    VLOST(32),   // Video Lost
    VMASK(33),   // 视频遮挡
    DISKFULL(34),   // 磁盘满
    DISKERR(35),   // 磁盘错误
    DISK_NO_FORMAT(36),   // 未格式化
    GARAGE_DOOR_TOGGLE(41), // 车库门开关
    GARAGE_DOOR_CLOSE(42), // 车库门 处于关闭状态
    GARAGE_DOOR_OPEN(43),   // 车库门 处于开启状态
    DOOR_BELL_PUSH(51),
    SENSOR_BELL_PUSH(52),
    FACE_DETECT(75), // 人脸识别
    SYSTEM(99),
    DOOR_MAGNETIC_CLOSE(100), // 门磁关门
    LOCK_STATE_CHANGE(101), // 智能锁锁门开门等操作
    LOCK_ADD_USER(102), // 智能锁录入用户
    /**
     * Code 0 is an ordinary entry here, so getMsgType(0) returns ALL rather than OTHER.
     */
    ALL(0),
    /**
     * From here on the constants are declared out of code order (60, 61, 62, 71, 72, 73, 70, 74);
     * getMsgType depends only on the values, while ordinal() and values() follow this declaration
     * order.
     */
    VOICE_LAUGH(60),//婴儿笑声
    VOICE_HUMAN(61),//声音感应
    VOICEDET_BABYCRY(62),//婴儿哭声
    HUMAN_DETECTG(71),//人体感应
    CALL(72),   // 门铃呼叫
    AUDIO_MSG(73),  // 语音留言
    HILINK_PUSH_MSG(70),// hilink 添加设备消息
    VIDEO_AUDIO_MSG(74);    // 视频留言

    /**
     * Code carried with the push; every constant has a distinct value, which lets getMsgType test
     * them in any order.
     */
    private int num;

    private PushMsgType(int num) {
        this.num = num;
    }

    /**
     * Integer.parseInt throws NumberFormatException for null, empty or non-numeric text such as
     * "abc" or " 12", so only plain decimal strings reach the int lookup; "12" gives
     * DOOR_MAGNETIC_OPEN.
     */
    public static PushMsgType getMsgType(String str) {
        return getMsgType(Integer.parseInt(str));
    }

    public int getNum() {
        return num;
    }

    /**
     * Decimal text of the code, e.g. "75" for FACE_DETECT, which getMsgType(String) parses back to
     * the same constant.
     */
    public String getNumString() {
        return String.valueOf(num);
    }

    /**
     * Compares num with each constant's code in turn and returns the first match; every constant
     * except OTHER has a branch. A constant added to the enum without a branch here would come
     * back as OTHER.
     */
    public static PushMsgType getMsgType(int num) {
        if (num == PushMsgType.MOTION.getNum()) {
            return PushMsgType.MOTION;
        }

        if (num == PushMsgType.SOUND.getNum()) {
            return PushMsgType.SOUND;
        }

        if (num == PushMsgType.INFRARED.getNum()) {
            return PushMsgType.INFRARED;
        }

        if (num == PushMsgType.SYSTEM.getNum()) {
            return PushMsgType.SYSTEM;
        }

        if (num == PushMsgType.VISITOR.getNum()) {
            return PushMsgType.VISITOR;
        }

        if (num == PushMsgType.LOW_BATTERY.getNum()) {
            return PushMsgType.LOW_BATTERY;
        }

        if (num == PushMsgType.PASSWD_INCORRECT.getNum()) {
            return PushMsgType.PASSWD_INCORRECT;
        }

        if (num == PushMsgType.SOS.getNum()) {
            return PushMsgType.SOS;
        }

        if (num == PushMsgType.WATERLOGGING.getNum()) {
            return PushMsgType.WATERLOGGING;
        }

        if (num == PushMsgType.DEV_OFFLINE.getNum()) {
            return PushMsgType.DEV_OFFLINE;
        }

        if (num == PushMsgType.DEV_ONLINE.getNum()) {
            return PushMsgType.DEV_ONLINE;
        }

        if (num == PushMsgType.BATTERY_POWERED.getNum()) {
            return PushMsgType.BATTERY_POWERED;
        }

        if (num == PushMsgType.SENSOR_DETECT.getNum()) {
            return PushMsgType.SENSOR_DETECT;
        }

        if (num == PushMsgType.VLOST.getNum()) {
            return PushMsgType.VLOST;
        }

        if (num == PushMsgType.VMASK.getNum()) {
            return PushMsgType.VMASK;
        }

        if (num == PushMsgType.DISKFULL.getNum()) {
            return PushMsgType.DISKFULL;
        }

        if (num == PushMsgType.DISKERR.getNum()) {
            return PushMsgType.DISKERR;
        }

        if (num == PushMsgType.DISK_NO_FORMAT.getNum()) {
            return PushMsgType.DISK_NO_FORMAT;
        }

        if (num == PushMsgType.GARAGE_DOOR_TOGGLE.getNum()) {
            return PushMsgType.GARAGE_DOOR_TOGGLE;
        }

        if (num == PushMsgType.GARAGE_DOOR_OPEN.getNum()) {
            return PushMsgType.GARAGE_DOOR_OPEN;
        }

        if (num == PushMsgType.GARAGE_DOOR_CLOSE.getNum()) {
            return PushMsgType.GARAGE_DOOR_CLOSE;
        }

        if (num == PushMsgType.DOOR_BELL_PUSH.getNum()) {
            return PushMsgType.DOOR_BELL_PUSH;
        }

        if (num == PushMsgType.HUMAM_INDUCTION.getNum()) {
            return PushMsgType.HUMAM_INDUCTION;
        }

        if (num == PushMsgType.ALL.getNum()) {
            return PushMsgType.ALL;
        }

        if (num == PushMsgType.DOOR_MAGNETIC_CLOSE.getNum()) {
            return PushMsgType.DOOR_MAGNETIC_CLOSE;
        }

        if (num == PushMsgType.DOOR_MAGNETIC_OPEN.getNum()) {
            return PushMsgType.DOOR_MAGNETIC_OPEN;
        }

        if (num == PushMsgType.SMOKE_DETECTOR.getNum()) {
            return PushMsgType.SMOKE_DETECTOR;
        }

        if (num == PushMsgType.GLASS_BROKEN.getNum()) {
            return PushMsgType.GLASS_BROKEN;
        }

        if (num == PushMsgType.SENSOR_BELL_PUSH.getNum()) {
            return PushMsgType.SENSOR_BELL_PUSH;
        }

        if (num == PushMsgType.FACE_DETECT.getNum()) {
            return PushMsgType.FACE_DETECT;
        }

        if (num == PushMsgType.LOCK_STATE_CHANGE.getNum()) {
            return PushMsgType.LOCK_STATE_CHANGE;
        }

        if (num == PushMsgType.LOCK_ADD_USER.getNum()) {
            return PushMsgType.LOCK_ADD_USER;
        }

        if (num == PushMsgType.VOICE_HUMAN.getNum()) {
            return PushMsgType.VOICE_HUMAN;
        }

        if (num == PushMsgType.VOICEDET_BABYCRY.getNum()) {
            return PushMsgType.VOICEDET_BABYCRY;
        }

        if (num == PushMsgType.VOICE_LAUGH.getNum()) {
            return PushMsgType.VOICE_LAUGH;
        }

        if (num == PushMsgType.CALL.getNum()) {
            return PushMsgType.CALL;
        }

        if (num == PushMsgType.AUDIO_MSG.getNum()) {
            return PushMsgType.AUDIO_MSG;
        }

        if (num == PushMsgType.VIDEO_AUDIO_MSG.getNum()) {
            return PushMsgType.VIDEO_AUDIO_MSG;
        }

        if (num == PushMsgType.HUMAN_DETECTG.getNum()) {
            return PushMsgType.HUMAN_DETECTG;
        }

        if (num == PushMsgType.HILINK_PUSH_MSG.getNum()) {
            return PushMsgType.HILINK_PUSH_MSG;
        }

        // Reached for 4 and for codes with no constant, such as 5, 14 or 200, so unknown pushes
        // are handled as OTHER.
        return PushMsgType.OTHER;

    }
}
