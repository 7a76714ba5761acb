/*
 * Classifies an account string with two anchored regular expressions; null or any non-matching
 * string is neither kind.
 */
package com.zendanor.video.util;

import java.util.regex.Pattern;

/**
 * Tells phone-number accounts from e-mail accounts.
 */
public final class AccountValidator {

    /**
     * An optional leading plus, then 6 to 15 digits: "+123456789" matches, "12345" is too short.
     */
    private static final Pattern PHONE = Pattern.compile("^\\+?[0-9]{6,15}$");
    private static final Pattern EMAIL = Pattern.compile("^[A-Za-z0-9._%+-]+@[A-Za-z0-9.-]+\\.[A-Za-z]{2,}$");

    private AccountValidator() {
    }

    public static boolean isPhoneNumber(String account) {
        return account != null && PHONE.matcher(account).matches();
    }

    public static boolean isEmail(String account) {
        return account != null && EMAIL.matcher(account).matches();
    }
}
