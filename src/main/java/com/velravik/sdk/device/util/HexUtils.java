/*
 * Turns a byte array into uppercase hex, two characters per byte, as PreviewResponse uses for
 * logging frame bytes; a null array gives the text "null".
 */
package com.velravik.sdk.device.util;

public class HexUtils {
    private final static char[] HEX_DIGITS = "0123456789ABCDEF".toCharArray();

    public static String toHexString(byte[] data) {
        if (data == null) {
            return "null";
        }
        char[] ret = new char[data.length * 2];
        char[] d = HEX_DIGITS;
        for (int i = 0, val; i < data.length; i++) {
            // Masking with 0xFF drops sign extension: byte -1 becomes 255 and prints as 'F','F',
            // while byte 10 prints as '0','A'.
            val = ((int) data[i]) & 0xFF;
            ret[2 * i] = d[val >>> 4];
            ret[2 * i + 1] = d[val & 0x0F];
        }
        return new String(ret);
    }

}
