/*
 * Reads a package's signing certificates through PackageManager and turns each one into a
 * lowercase hex digest. getSignatureHashes calls getPackageSignatures, then hashSignature once per
 * certificate, collecting one string per signature in order.
 */
package com.zendanor.video.util;

import android.content.Context;
import android.content.pm.PackageInfo;
import android.content.pm.PackageManager;
import android.content.pm.Signature;

import java.security.MessageDigest;
import java.security.NoSuchAlgorithmException;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

public class SignatureUtil {

	public static final String MD5_ALGORITHM = "MD5";
	public static final String SHA1_ALGORITHM = "SHA1";
	public static final String SHA256_ALGORITHM = "SHA256";
	/**
	 * 获取应用的签名哈希List
	 */
	public static ArrayList<String> getSignatureHashes(Context context, String packageName, String algorithm) {
		ArrayList<String> signatureHashes = new ArrayList<>();
		try {
			
			String shaHash = "error!";
			
			// If the package is not found, the signature array is null, Arrays.asList throws, and
			// the catch returns an empty list.
			final List<Signature> signatures = Arrays.asList(getPackageSignatures(context, packageName));
			for (final Signature signature : signatures) {
				if (MD5_ALGORITHM.equals(algorithm)) {
					// An algorithm other than the three names leaves the placeholder text, which
					// is then added once per signature.
					shaHash = hashSignature(signature, MD5_ALGORITHM);
				} else if (SHA1_ALGORITHM.equals(algorithm)) {
					shaHash = hashSignature(signature, SHA1_ALGORITHM);
				} else if (SHA256_ALGORITHM.equals(algorithm)) {
					shaHash = hashSignature(signature, SHA256_ALGORITHM);
				}
				signatureHashes.add(shaHash);
			}
		} catch (Exception e) {
			e.printStackTrace();
		}
		return signatureHashes;
	}
	public static Signature[] getPackageSignatures(Context context, String packageName) {
		try {
			PackageManager pm = context.getPackageManager();
			PackageInfo packageInfo = pm.getPackageInfo(packageName, PackageManager.GET_SIGNATURES);
			return packageInfo.signatures;
		} catch (PackageManager.NameNotFoundException e) {
			e.printStackTrace();
		}
		return null;
	}

	/**
	 * 签名的哈希算法
	 *
	 * @param signature The signature to hash.
	 * @param algorithm "MD5" "SHA1" "SHA256"
	 * @return string of the hash.
	 */
	public static String hashSignature(Signature signature, String algorithm) {
		String shaHexString = "error!";
		final byte[] rawCert = signature.toByteArray();
		try {
			final MessageDigest messageDigest = MessageDigest.getInstance(algorithm);
			if (null != messageDigest) {
				final byte[] sha = messageDigest.digest(rawCert);
				final StringBuilder sb = new StringBuilder();
				for (byte aSha : sha) {
					// Masking to 0–255 and setting bit 0x100 gives a three-digit hex string.
					// Dropping the first digit keeps two, so 0x0A becomes 10a and then 0a.
					sb.append(Integer.toHexString(0xFF & aSha | 0x100).substring(1, 3));
				}
				shaHexString = sb.toString();
			}
		} catch (final NoSuchAlgorithmException e) {
			e.printStackTrace();
		}
		return shaHexString;
	}
}
