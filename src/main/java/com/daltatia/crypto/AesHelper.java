/*
 * Decrypts a hex-encoded AES ciphertext with a key derived from a seed string. decrypt turns the
 * seed into a 128-bit key and the hex text into bytes. It then decrypts those bytes and builds a
 * string from the plaintext.
 */
package com.daltatia.crypto;

import java.security.InvalidKeyException;
import java.security.NoSuchAlgorithmException;
import java.security.SecureRandom;

import javax.crypto.BadPaddingException;
import javax.crypto.Cipher;
import javax.crypto.IllegalBlockSizeException;
import javax.crypto.KeyGenerator;
import javax.crypto.NoSuchPaddingException;
import javax.crypto.SecretKey;
import javax.crypto.spec.SecretKeySpec;

public class AesHelper {

	public static String decrypt(String seed, String encrypted)
			throws InvalidKeyException, NoSuchAlgorithmException, BadPaddingException, IllegalBlockSizeException, NoSuchPaddingException {
		final byte[] rawKey = deriveKey(seed.getBytes());
		final byte[] encryptedBytes = hexToBytes(encrypted);
		final byte[] result = decryptBytes(rawKey, encryptedBytes);
		// Decodes with the platform default charset, the same one getBytes uses on the seed.
		String str = new String( result );
		return str;
	}

	public static byte[] hexToBytes(String str) {
		// Reads two hex digits per byte and drops an odd trailing digit. Example: "0aff" gives 10
		// and -1, because 0xff = 255 becomes byte -1. Non-hex text throws NumberFormatException.
		byte[] bytes = new byte[str.length() / 2];
		for (int i = 0; i < bytes.length; i++) {
			bytes[i] = Integer.valueOf(
					str.substring(2 * i, 2 * i + 2), 16).byteValue();
		}

		return bytes;
	}

	/**
	 * @return raw key
	 */
	private static byte[] deriveKey(byte[] seedBytes) throws NoSuchAlgorithmException {
		KeyGenerator kgen = KeyGenerator.getInstance("AES");
		SecureRandom sr = SecureRandom.getInstance("SHA1PRNG");
		// The key is whatever KeyGenerator draws from a SHA1PRNG SecureRandom that was seeded with
		// these bytes before producing any output.
		sr.setSeed(seedBytes);
		kgen.init(128, sr);
		SecretKey skey = kgen.generateKey();
		byte[] rawKey = skey.getEncoded();
		return rawKey;
	}

	private static byte[] decryptBytes(byte[] raw, byte[] encrypted)
	throws InvalidKeyException, NoSuchAlgorithmException, BadPaddingException, IllegalBlockSizeException, NoSuchPaddingException {
		SecretKeySpec skeySpec = new SecretKeySpec(raw, "AES");
		// Plain "AES" leaves the cipher mode and padding to the provider's default.
		Cipher cipher = Cipher.getInstance("AES");
		cipher.init(Cipher.DECRYPT_MODE, skeySpec);
		byte[] decrypted = cipher.doFinal(encrypted);
		return decrypted;
	}

}
