/*
 * Encrypts bytes with AES in CBC mode under a fresh random IV and returns the IV and the
 * ciphertext joined in one array.
 */
package com.velravik.libanalytics.http.net.upload.utils;

import java.security.InvalidAlgorithmParameterException;
import java.security.InvalidKeyException;
import java.security.NoSuchAlgorithmException;
import java.security.SecureRandom;

import javax.crypto.BadPaddingException;
import javax.crypto.Cipher;
import javax.crypto.IllegalBlockSizeException;
import javax.crypto.NoSuchPaddingException;
import javax.crypto.spec.IvParameterSpec;
import javax.crypto.spec.SecretKeySpec;

public class AESUtils {

    /**
     * AES 加密
     *
     * @param seed      AES 密钥
     * @param clearText 待加密的数据
     * @return 16 byte 的 IV 字节与加密后数据字节的组合
     * @throws InvalidAlgorithmParameterException
     * @throws InvalidKeyException
     * @throws NoSuchAlgorithmException
     * @throws BadPaddingException
     * @throws IllegalBlockSizeException
     * @throws NoSuchPaddingException
     */
    public static byte[] encrypt(byte[] seed, byte[] clearText) throws InvalidAlgorithmParameterException,
            InvalidKeyException, NoSuchAlgorithmException, BadPaddingException, IllegalBlockSizeException,
            NoSuchPaddingException {
        // A new 16-byte IV, the AES block size that CBC needs, is drawn on each call, so
        // encrypting the same input twice gives different output.
        SecureRandom rng = new SecureRandom();
        byte[] ivBytes = new byte[16];
        for (int i = 0; i < ivBytes.length; i++) {
            ivBytes[i] = (byte) (rng.nextInt(256));
        }
        Cipher cipher = Cipher.getInstance("AES/CBC/PKCS5Padding");
        String algorithm = "AES";
        // The seed bytes are used as the key itself with no derivation, so they must be 16, 24 or
        // 32 bytes long or init throws InvalidKeyException.
        SecretKeySpec skeySpec = new SecretKeySpec(seed, algorithm);

        // 此处使用 AES 加密模式填充参数
        cipher.init(Cipher.ENCRYPT_MODE, skeySpec, new IvParameterSpec(ivBytes));
        // 获得加密后的字节数据
        byte[] textBytes = cipher.doFinal(clearText);

        // IV 在前，密文在后
        byte[] readyToSendData = new byte[ivBytes.length + textBytes.length];

        // PKCS5 padding always rounds up to the next full block: 20 input bytes give 32 cipher
        // bytes and 48 returned bytes, and 16 input bytes also give 32 and 48.
        System.arraycopy(ivBytes, 0, readyToSendData, 0, ivBytes.length);
        System.arraycopy(textBytes, 0, readyToSendData, ivBytes.length, textBytes.length);
        return readyToSendData;
    }

}
