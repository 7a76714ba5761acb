/*
 * Carries one owner third-party account: its nickname and account type code.
 */
package com.velravik.sdk.platform.result.v5.deviceinfo;

public class ThirdOwnerAcc {
    public String nick_name;// 昵称
    public int  account_type;//账号类型，对应第三方账号接口的account_type

}
