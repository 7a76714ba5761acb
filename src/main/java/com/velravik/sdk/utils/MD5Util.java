package com.velravik.sdk.utils;

import java.io.File;
import java.io.FileInputStream;
import java.io.FileNotFoundException;
import java.io.IOException;
import java.io.InputStream;
import java.security.MessageDigest;
import java.security.NoSuchAlgorithmException;

public class MD5Util {
    /**
     * Null in gives null out. getBytes uses the default charset, so non-ASCII text can hash
     * differently across platforms.
     */
    public static String MD5Hash(String str) {
        if (str == null)
            return null;
        MessageDigest md = null;
        try {
            md = MessageDigest.getInstance("MD5");
        } catch (Exception e) {
            e.printStackTrace();
        }
        return md5SumToString(md.digest(str.getBytes()));
    }

    /**
     * Gives 32 lowercase hex chars, or null when MD5 is unavailable, the file cannot be opened, or
     * reading fails.
     */
    public static String calculateMD5(File aFile) {
        MessageDigest digest = null;

        try {
            digest = MessageDigest.getInstance("MD5");
        } catch (NoSuchAlgorithmException e) {
            return null;
        }
        InputStream ins = null;
        try {
            ins = new FileInputStream(aFile);
        } catch (FileNotFoundException e) {
            return null;
        }
        byte[] buffer = new byte[8192];
        int len;
        try {
            while ((len = ins.read(buffer)) > 0) {
                digest.update(buffer, 0, len);
            }
            return md5SumToString(digest.digest());
        } catch (IOException e) {
            return null;
        } finally {
            try {
                ins.close();
            } catch (IOException e) {
                // A return in finally replaces any result, so a failed close yields null even
                // after a good digest.
                return null;
            }
        }
    }

    public static boolean checkMD5(String srcMD5, File aFile) {
        if (srcMD5 == null || srcMD5 == "")
            return false;
        if (aFile == null)
            return false;

        String calMD5 = calculateMD5(aFile);
        if (calMD5 == null)
            return false;

        // Case is ignored, so an uppercase expected hash also matches.
        return calMD5.equalsIgnoreCase(srcMD5);
    }

    /**
     * Each byte becomes two hex digits: & 0xFF turns byte -1 into 255, giving "ff", and 10 is
     * padded to "0a".
     */
    private static String md5SumToString(byte[] md5sum) {
        StringBuilder builder = new StringBuilder();

        for (int i = 0; i < md5sum.length; i++) {
            int value = md5sum[i] & 0XFF;
            if (value < 16) {
                builder.append("0");
            }
            builder.append(Integer.toHexString(value));
        }
        return builder.toString();
    }

}
