/*
 * Masks account strings for display. Phone numbers and plain names of six or more characters get
 * four asterisks in the middle, and emails get asterisks between @ and the last dot. Shorter or
 * empty input comes back unchanged.
 */
package com.zendanor.video.util;

import android.text.TextUtils;

public class MaskUtils {

    /**
     * 掩码：手机号和用户名长度>=6时遮住中间4位，<6不遮盖；
     *       邮箱遮住@与最后一个.之间的部分.
     */
    public static String maskAccount(String userAccount){
        if(TextUtils.isEmpty(userAccount)){
            return userAccount;
        }

       if(AccountValidator.isPhoneNumber(userAccount)){
           //手机号
           if (userAccount.length() >= 6) {
               // keep counts the leading characters kept; the loop writes four stars, then copies
               // the tail. For abcdefgh, keep is 2 and the result is ab****gh. For seven
               // characters, the right side keeps one more character than the left.
               int keep = (userAccount.length()-4)/2;
               StringBuilder sb = new StringBuilder();
               sb.append(userAccount.substring(0,0+keep));
               for (int i = 0; i < userAccount.length() - keep; i++) {
                   if (i < 4) {
                       sb.append("*");
                   }else{
                       sb.append(userAccount.charAt(i+keep));
                   }
               }
               userAccount=sb.toString();
           }

       }else if(AccountValidator.isEmail(userAccount)){
           //邮箱
           int s=userAccount.indexOf("@")+1;//左边需要遮盖部分起始位置
           int e=userAccount.lastIndexOf(".");//右边需要遮盖的部分结束位置
           StringBuilder sb = new StringBuilder();
           sb.append(userAccount.substring(0,s));
           for (int i = 0; i < e-s; i++) {
               sb.append("*");
           }
           sb.append(userAccount.substring(e,userAccount.length()));
           userAccount=sb.toString();

       }else{
           //用户名
           if (userAccount.length() >= 6) {
               int keep = (userAccount.length()-4)/2;
               StringBuilder sb = new StringBuilder();
               sb.append(userAccount.substring(0,0+keep));
               for (int i = 0; i < userAccount.length() - keep; i++) {
                   if (i < 4) {
                       sb.append("*");
                   }else{
                       sb.append(userAccount.charAt(i+keep));
                   }
               }
               userAccount=sb.toString();
           }
       }

       return userAccount;
    }

    }
