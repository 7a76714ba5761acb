/*
 * Lists four third-party modes, each tied to an integer code from 1 to 4. getAccoutType maps a
 * code back to its constant and returns null for any other code, so callers must check the result.
 */
package com.velravik.sdk.platform.entity.v5;

/**
 * 枚举第三方信息选择
 */

public enum ThirdMode {
    TOKEN(1),
    CODE(2),
    TOKEN_OTHER(3),
    CODE_MORE(4);

    ThirdMode(int type) {
        this.type = type;
    }

    private int type;

    public static ThirdMode getAccoutType(int type){
        if(TOKEN.type == type){
            return TOKEN;
        }else if(CODE.type == type){
            return CODE;
        }else if(TOKEN_OTHER.type == type){
            return TOKEN_OTHER;
        }else if(CODE_MORE.type == type){
            return CODE_MORE;
        }
        return null;
    }
    public int getType() {
        return type;
    }
}
