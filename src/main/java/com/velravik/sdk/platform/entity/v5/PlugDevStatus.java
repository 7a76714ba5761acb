package com.velravik.sdk.platform.entity.v5;

/**
 * 插座状态定义
 */

public enum PlugDevStatus {
    /** 我的 */
    ISMY(1),
    /** 可能是我的*/
    MAYBEMY(2),
    /** 其它人的 */
    ISOTHER(3),
    /** 别人 有云平台*/
    ISOTHER_HAS_CLOUD(4),
    /** 我的分享 */
    SHARE(5),
    VELRAVIK_SHARE(6);

    PlugDevStatus(int type) {
        this.type = type;
    }

    private int type;

    /**
     * Codes 1 to 5 map to their constants. 6 and any unknown code, including 0 or negatives,
     * return VELRAVIK_SHARE, so this never returns null.
     */
    public static PlugDevStatus getPlugDevStatu(int type){
        if(ISMY.type == type){
            return ISMY;
        }else if(MAYBEMY.type == type){
            return MAYBEMY;
        }else if(ISOTHER.type == type){
            return ISOTHER;
        }else if(ISOTHER_HAS_CLOUD.type == type){
            return ISOTHER_HAS_CLOUD;
        }else if(SHARE.type == type){
            return SHARE;
        }else {
            return VELRAVIK_SHARE;
        }

    }

    public int getType() {
        return type;
    }
}
