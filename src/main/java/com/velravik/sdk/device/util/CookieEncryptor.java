/*
 * Keeps one random secret per app install, protected by an RSA key pair in the Android Keystore.
 * getCookies creates the key pair and the secret when either is missing, stores the secret
 * RSA-OAEP-encrypted and Base64-encoded in private shared preferences, and returns the decrypted
 * text. The singleton holds the loaded key store and the first Context it was given. encrypt,
 * decrypt and hasKeyEntry all use the same alias, and a stored value can be decrypted only by the
 * key pair that encrypted it. clearCookies deletes the stored value, so the next getCookies
 * generates a key pair and a secret again.
 */
package com.velravik.sdk.device.util;

import android.content.Context;
import android.content.SharedPreferences;
import android.os.Build;
import android.security.KeyPairGeneratorSpec;
import android.security.keystore.KeyGenParameterSpec;
import android.security.keystore.KeyProperties;
import android.text.TextUtils;
import android.util.Base64;

import androidx.annotation.RequiresApi;

import java.io.IOException;
import java.math.BigInteger;
import java.security.InvalidAlgorithmParameterException;
import java.security.InvalidKeyException;
import java.security.KeyPairGenerator;
import java.security.KeyStore;
import java.security.KeyStoreException;
import java.security.NoSuchAlgorithmException;
import java.security.NoSuchProviderException;
import java.security.PrivateKey;
import java.security.PublicKey;
import java.security.SecureRandom;
import java.security.UnrecoverableEntryException;
import java.security.UnrecoverableKeyException;
import java.security.cert.CertificateException;
import java.security.spec.MGF1ParameterSpec;
import java.util.Calendar;

import javax.crypto.BadPaddingException;
import javax.crypto.Cipher;
import javax.crypto.IllegalBlockSizeException;
import javax.crypto.NoSuchPaddingException;
import javax.crypto.spec.OAEPParameterSpec;
import javax.crypto.spec.PSource;
import javax.security.auth.x500.X500Principal;

public class CookieEncryptor {

    /**
     * Published through double-checked locking in getInstance; volatile makes the fully built
     * object visible to other threads once it is assigned.
     */
    private static volatile CookieEncryptor instance;

    /**
     * Shared by key generation, hasKeyEntry, encrypt and decrypt. With a different alias,
     * getCookies would find no key entry and would create a new key and secret, replacing the
     * stored one.
     */
    private static final String KEY_ALIAS = "KEYSTORE_GARVIZA_DZ";
    private static final String PROVIDER_NAME = "AndroidKeyStore";

    /**
     * RSA with OAEP padding. The digest settings come from the OAEPParameterSpec passed in encrypt
     * and decrypt, and those two specs must match.
     */
    private static final String TRANSFORMATION = "RSA/ECB/OAEPPadding";
    /**
     * Android Keystore instance, loaded once in the constructor and used for every alias lookup.
     */
    private KeyStore keyStore;

    /**
     * Context from the first getInstance call; used for shared preferences and, below API 23, for
     * the legacy key spec.
     */
    private Context context;

    private CookieEncryptor(Context context) throws IOException, KeyStoreException, NoSuchAlgorithmException, CertificateException {
        keyStore = KeyStore.getInstance(PROVIDER_NAME);
        // The Android Keystore takes no input stream or password, so it is loaded with null.
        keyStore.load(null);
        this.context = context;
    }

    /**
     * Later calls return the existing instance and ignore their context argument. If the
     * constructor throws, instance stays null and the next call tries again.
     */
    public static CookieEncryptor getInstance(Context context) throws IOException, KeyStoreException, NoSuchAlgorithmException, CertificateException {
        if (instance == null) {
            synchronized (CookieEncryptor.class) {
                if (instance == null) {
                    instance = new CookieEncryptor(context);
                }
            }
        }
        return instance;
    }

    /**
     * API 23+ path. The key is limited to encrypt and decrypt with OAEP padding and SHA-256 or
     * SHA-512 digests, and encrypt and decrypt request SHA-256 from that set.
     */
    @RequiresApi(23)
    private void generateRsaKey() throws InvalidAlgorithmParameterException, NoSuchAlgorithmException, NoSuchProviderException {
        KeyPairGenerator keyPairGenerator = KeyPairGenerator.getInstance(KeyProperties.KEY_ALGORITHM_RSA,PROVIDER_NAME);
        keyPairGenerator.initialize(new KeyGenParameterSpec.Builder(KEY_ALIAS,KeyProperties.PURPOSE_ENCRYPT | KeyProperties.PURPOSE_DECRYPT)
                .setDigests(KeyProperties.DIGEST_SHA256,KeyProperties.DIGEST_SHA512)
                .setEncryptionPaddings(KeyProperties.ENCRYPTION_PADDING_RSA_OAEP)
                .build());
        // The returned pair is not kept, because encrypt and decrypt read it back from the
        // keystore under KEY_ALIAS.
        keyPairGenerator.generateKeyPair();
    }

    public String getCookies() throws InvalidAlgorithmParameterException, InvalidKeyException, KeyStoreException, NoSuchAlgorithmException, NoSuchProviderException, UnrecoverableKeyException, BadPaddingException, IllegalBlockSizeException, NoSuchPaddingException {
        //为空的情况下
        boolean isSecretKeyDataEmpty = !hasKeyEntry(keyStore) || TextUtils.isEmpty(readStoredCookies());
        // Regenerates when the key entry is missing or the stored value is empty. It makes a key
        // pair, encrypts a fresh 64-bit random number written in decimal (0 up to
        // 18446744073709551615, so at most 20 digits), saves it, then reads back and decrypts what
        // was saved. The first call's result therefore goes through the same round trip as later
        // calls.
        if (isSecretKeyDataEmpty) {
            //生成密钥对
            ensureKeyExists(context);
            //生成随机数字作为密码
            String randomPassword = new BigInteger(64, new SecureRandom()).toString();
            //保存加密后的密码
            saveCookies(encrypt(randomPassword.getBytes()));
            //用生成的密钥对进行解密
            return new String(decrypt(readStoredCookies()));
        } else {
            // A key and a stored value both exist. Any decrypt failure reaches the caller as one
            // of the declared exceptions.
            return new String(decrypt(readStoredCookies()));
        }
    }

    /**
     * Removes only the stored ciphertext; the key pair stays in the keystore.
     */
    public void clearCookies() {
        SharedPreferences preferences = context.getSharedPreferences("cookieEuc", Context.MODE_PRIVATE);
        // commit writes synchronously, so a following getCookies already sees the empty value.
        preferences.edit().remove("cookies").commit();
    }


    /**
     * Overwrites any earlier ciphertext under the preferences key that readStoredCookies reads.
     */
    private void saveCookies(String password) {
        SharedPreferences preferences = context.getSharedPreferences("cookieEuc", Context.MODE_PRIVATE);
        SharedPreferences.Editor editor = preferences.edit();
        editor.putString("cookies", password);
        editor.commit();
    }

    private String readStoredCookies() {
        SharedPreferences preferences = context.getSharedPreferences("cookieEuc", Context.MODE_PRIVATE);
        // An empty string when nothing is stored, which getCookies treats as missing.
        String cookies = preferences.getString("cookies", "");

        return cookies;
    }

    /**
     * Reports whether an entry exists under KEY_ALIAS. The listed keystore exceptions and a
     * NullPointerException are swallowed and count as no key, so getCookies then generates one.
     */
    private boolean hasKeyEntry(KeyStore keyStore) {
        try {
            // An absent alias yields null here.
            KeyStore.Entry entry = keyStore.getEntry(KEY_ALIAS, null);
            return entry != null;
        } catch (KeyStoreException e) {
            e.printStackTrace();
        } catch (NoSuchAlgorithmException e) {
            e.printStackTrace();
        } catch (UnrecoverableEntryException e) {
            e.printStackTrace();
        } catch (NullPointerException e){}

        return false;
    }

    /**
     * Chooses the key spec by platform level: KeyGenParameterSpec from API 23 (M), and
     * KeyPairGeneratorSpec below it.
     */
    @RequiresApi(api = Build.VERSION_CODES.JELLY_BEAN_MR2)
    private void ensureKeyExists(Context context)
            throws InvalidAlgorithmParameterException, NoSuchAlgorithmException, NoSuchProviderException {
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.M) {
            generateRsaKey();
        } else {
            generateLegacyRsaKey(context);
        }
    }

    /**
     * Pre-M path. The spec supplies the subject, serial number and validity window of the
     * self-signed certificate stored with the pair.
     */
    @RequiresApi(Build.VERSION_CODES.JELLY_BEAN_MR2)
    private void generateLegacyRsaKey(Context context)
            throws InvalidAlgorithmParameterException, NoSuchProviderException, NoSuchAlgorithmException {
        Calendar start = Calendar.getInstance();
        Calendar end = Calendar.getInstance();

        // Validity runs from now until the same moment 30 years later.
        end.add(Calendar.YEAR, 30);
        KeyPairGeneratorSpec spec = new KeyPairGeneratorSpec.Builder(context)
                .setAlias(KEY_ALIAS)
                .setSubject(new X500Principal("CN=" + KEY_ALIAS))
                .setSerialNumber(BigInteger.TEN)
                .setStartDate(start.getTime())
                .setEndDate(end.getTime())
                .build();
        KeyPairGenerator generator = KeyPairGenerator.getInstance("RSA", PROVIDER_NAME);

        generator.initialize(spec);
        generator.generateKeyPair();
    }


    /**
     * Needs the key pair to exist. getCertificate returns null for a missing alias, and
     * getPublicKey on that null then throws.
     */
    private String encrypt(byte[] data)
            throws InvalidAlgorithmParameterException, InvalidKeyException, KeyStoreException,
            NoSuchAlgorithmException, BadPaddingException, IllegalBlockSizeException, NoSuchPaddingException {
        PublicKey publicKey = keyStore.getCertificate(KEY_ALIAS).getPublicKey();

        byte[] encryptedData;

        Cipher inputCipher = Cipher.getInstance(TRANSFORMATION);
        // SHA-256 is the main OAEP digest, SHA-1 is used for MGF1, and the label is empty. decrypt
        // passes an identical spec, and any mismatch between the two makes decryption fail.
        inputCipher.init(Cipher.ENCRYPT_MODE, publicKey, new OAEPParameterSpec("SHA-256", "MGF1", MGF1ParameterSpec.SHA1, PSource.PSpecified.DEFAULT));
        encryptedData = inputCipher.doFinal(data);

        // decrypt decodes with the same Base64 flag.
        return Base64.encodeToString(encryptedData, Base64.DEFAULT);
    }

    /**
     * Reverses encrypt: Base64-decodes the stored text and decrypts it with the private key from
     * the keystore, returning raw bytes that getCookies turns into a String.
     */
    private byte[] decrypt(String encryptedData)
            throws InvalidAlgorithmParameterException, InvalidKeyException, KeyStoreException,
            NoSuchAlgorithmException, UnrecoverableKeyException, BadPaddingException, IllegalBlockSizeException,
            NoSuchPaddingException {
        PrivateKey privateKey = (PrivateKey) keyStore.getKey(KEY_ALIAS, null);

        byte[] decrypted;

        Cipher output = Cipher.getInstance(TRANSFORMATION);
        // Must match the OAEP spec in encrypt exactly.
        output.init(Cipher.DECRYPT_MODE, privateKey, new OAEPParameterSpec("SHA-256", "MGF1", MGF1ParameterSpec.SHA1, PSource.PSpecified.DEFAULT));
        decrypted = output.doFinal(Base64.decode(encryptedData, Base64.DEFAULT));

        return decrypted;
    }

}
