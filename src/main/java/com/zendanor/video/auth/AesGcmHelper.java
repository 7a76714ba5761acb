/*
 * Encrypts and decrypts strings with AES in GCM mode and passes ciphertext around as Base64 text.
 * Both directions take the same two strings: ck, which buildKey turns into a 32-byte AES key, and
 * ik, a Base64 IV that is decoded on each call. A new Cipher is obtained on every call, so the
 * shared instance holds no cipher state. Empty input returns an empty string in both directions
 * without touching the cipher.
 */
package com.zendanor.video.auth;

import android.text.TextUtils;
import android.util.Base64;

import com.garviza.foundation.logger.Log;
import com.garviza.foundation.format.DeviceIdLogFormatter;

import java.security.InvalidAlgorithmParameterException;
import java.security.InvalidKeyException;
import java.security.NoSuchAlgorithmException;

import javax.crypto.BadPaddingException;
import javax.crypto.Cipher;
import javax.crypto.IllegalBlockSizeException;
import javax.crypto.NoSuchPaddingException;
import javax.crypto.spec.IvParameterSpec;
import javax.crypto.spec.SecretKeySpec;

/**
 * Helper class for AES GCM encryption.
 */

public class AesGcmHelper {

    private static final String AES_TRANSFORMATION = "AES/GCM/NoPadding";

    private static AesGcmHelper instance;

    public static AesGcmHelper getInstance() {
        if (instance == null) {
            synchronized (AesGcmHelper.class) {
                if (instance == null) {
                    instance = new AesGcmHelper();
                }
            }
        }
        return instance;
    }

    private byte[] decodeBase64(String string) {
        return Base64.decode(string, Base64.DEFAULT);
    }

    public String encrypt(String input, String ck, String ik) throws InvalidAlgorithmParameterException, InvalidKeyException, NoSuchAlgorithmException, BadPaddingException, IllegalBlockSizeException, NoSuchPaddingException {
        if (TextUtils.isEmpty(input)) {
            return "";
        }
        Cipher cipher = Cipher.getInstance(AES_TRANSFORMATION);
        cipher.init(Cipher.ENCRYPT_MODE, buildKey(ck), new IvParameterSpec(decodeBase64(ik)));

        // GCM output is the ciphertext followed by the authentication tag, so it is longer than
        // the input bytes, which come from the platform default charset.
        byte[] output = cipher.doFinal(input.getBytes());

        // Base64.DEFAULT output contains line breaks, which the DEFAULT decode in decrypt accepts.
        return Base64.encodeToString(output, Base64.DEFAULT);
    }

    /**
     * Fits ck into exactly 32 bytes for an AES-256 key. A 10-byte ck fills the first 10 bytes and
     * leaves 22 zero bytes, while a 40-byte ck keeps only its first 32.
     */
    private SecretKeySpec buildKey(String ck) {
        byte[] ckByte = ck.getBytes();
        byte[] key = new byte[32];
        if (ckByte.length < key.length) {
            System.arraycopy(ckByte, 0, key, 0, ckByte.length);
        } else {
            System.arraycopy(ckByte, 0, key, 0, key.length);
        }
        Log.d("PreAuthStorageHelper", "aes key = " + DeviceIdLogFormatter.format(new String(key)));
        return new SecretKeySpec(key, "AES/GCM/NoPadding");
    }


    public String decrypt(String input, String ck, String ik) throws InvalidAlgorithmParameterException, InvalidKeyException, NoSuchAlgorithmException, BadPaddingException, IllegalBlockSizeException, NoSuchPaddingException {
        if (TextUtils.isEmpty(input)) {
            return "";
        }
        byte[] inputByte = Base64.decode(input.getBytes(), Base64.DEFAULT);
        Cipher cipher = Cipher.getInstance(AES_TRANSFORMATION);
        cipher.init(Cipher.DECRYPT_MODE, buildKey(ck), new IvParameterSpec(decodeBase64(ik)));

        // doFinal checks the GCM tag, so a wrong ck or ik, or altered input, throws instead of
        // returning data.
        byte[] output = cipher.doFinal(inputByte);

        return new String(output);
    }
}
