/*
 * Holds the crypto steps for secured requests, and the methods depend on call order. getRSAKeySet
 * stores the embedded key pair, then decryptKey uses the stored private key to unwrap and store
 * the session AES key. encryptQueryString and encryptRequestBody read that AES key on every call.
 * encryptMDN takes its public key as an argument, and encryptSHA512 needs no stored state. All
 * state lives in AppPrefs, none in this class.
 */
package com.galvetia.parecis.amore.obvora.net;

import android.util.Base64;

import com.galvetia.parecis.amore.obvora.net.request.EncodingRequestModel;

import java.nio.charset.StandardCharsets;
import java.security.GeneralSecurityException;
import java.security.Key;
import java.security.KeyFactory;
import java.security.MessageDigest;
import java.security.SecureRandom;
import java.security.spec.PKCS8EncodedKeySpec;
import java.security.spec.X509EncodedKeySpec;

import javax.crypto.Cipher;
import javax.crypto.spec.IvParameterSpec;
import javax.crypto.spec.SecretKeySpec;

import app.util.AppPrefs;

/**
 * The app's encryption. The RSA key set (shared with the server, which finds its private key by
 * the rsaPub the requests carry) encrypts the phone number and receives the session key that a
 * login hands out; that AES key then encrypts the queries and bodies of secured requests.
 * All values travel as Base64 text.
 */
public class RSA {

	/**
	 * PKCS#1 v1.5 padding caps the plaintext at the modulus size minus 11 bytes, which bounds how
	 * long an encrypted MDN can be.
	 */
	private static final String RSA_CIPHER = "RSA/ECB/PKCS1Padding";
	/**
	 * PKCS5 padding always adds 1 to 16 bytes, so the cipher text is the plain length rounded up
	 * to the next multiple of 16, and a full block is added when the length is already a multiple.
	 */
	private static final String AES_CIPHER = "AES/CBC/PKCS5Padding";

	/** X.509 public key of the key set. */
	static final String PUBLIC_KEY = "MIIBIjANBgkqhkiG9w0BAQEFAAOCAQ8AMIIBCgKCAQEA5m7oPzO8baOTIVlNAitOemlhqmEv5AKv" +
			"Jx0quB1VR8cAVT3+xnDgyamDWVsMDIynKnfZpOZg0CWHwjCqgGYwHTqCpmRIVn9xXZM8Z3r5vgXQ" +
			"Vlt6mdSzrXqY/HSrOm8lIyj5peteoINWjXFs101VFOnOkio6BT0JR4gMXWNViFogvDZzWNDpF4y7" +
			"qrWKJIp1+JQ+1bfIcw2vsbIqBVK6Nvhw2mJn7Qog8AE9sVvABoXjzH/lVN6DxubLSuEe+445or91" +
			"Fb9X27c0gWCibMzgLMZUv7aMj65zxFSPeXFkl08ZrwGNv7fD2EDMsS95Tjrncdu30Goce3MzsXLO" +
			"KexhiwIDAQAB";

	/** PKCS#8 private key of the key set. */
	static final String PRIVATE_KEY = "MIIEvQIBADANBgkqhkiG9w0BAQEFAASCBKcwggSjAgEAAoIBAQDmbug/M7xto5MhWU0CK056aWGq" +
			"YS/uSv1fDSv3PSLPevDBDq1GdSHBdPHGQdmBiSvyu4jd8bOUTRoPRNqEXrEmDgTeVIzZy6Vtwjtv" +
			"evm+MtBBI6rB5EHgnyz8dTd9nuHcQIxz882fu7dEkRwOYPBU0q9MJrtSNIdUnNdzZ8NBAdH0UuGD" +
			"0OkYkCpdyQbhldK3aS3Aa2fsTg+jivtRLhz4+CTqXfmaUhHfUB5pR3ZMjbCCq+VW2uGX7amK1I30" +
			"jjmlg2OUm1haiiBPSNGmyJBqctK/kmnTdqVPKM23aICRSqjcMC0/j5JCLTplR3yDLvpp12lNnkr5" +
			"czOlsi1p3ZTBKoSODODUzgKNrK6Zd4S9zXHMNMoL85Ogyr95AdIr2VEFPJy/S1kM/S08+uwbutPc" +
			"OqtwNNdufTtP9f2BAPUE/moLsY3EE0D1srPXG2uEBAVIA4HkL0CvBDIDOSxKbrV+nVKUO45P9vWI" +
			"ECnmD0qIFojTKUF0+Pw06n4NFRIDdDcz/THjaKtNN+qL8eyem3eQI10ghK54Z1JLkDXVGBLWXt20" +
			"IygBGjqhP6dUwjoAu6HAmTlyhZPOmN23NXHUq56MzWxhdwIWVvrOybQvwTE2exXtOaFwdPxMyCuZ" +
			"eleWMofePhLEhZNbebI7sR3JYI4M2P/deZiYjYBBv4vbGWIaCEyGd2kKZELceKYFyES9bC+xnS8j" +
			"Ls1+sNkN7URVvdMauQGYhUy6Fl7laks5fkp3uS3hLHh/tdrPGbS/t4fDb8K5/FfM0MxU5nR4NttZ" +
			"HgeI0HHUWdqJAi2abMgtH+D4b3L58fkmasgpLWc2q3TRp9CrfoNlARqXBsHOrNiwOVpjrigOh4Tv" +
			"gPk2LwRC5HZFiMEwAqWcGKRhlEk4bE1itrgcxKn8Y3EePi/fzPgzLrPMhRGPsxjHO/I+3k1kF2nO" +
			"9sVcq5UqoDl4mACb09r0GFShW3339eb1796MgomH43AUAL3o/o/CyuisWiAmdUIQefzmAXWUfUOO" +
			"k7dKXt/CNv3zrPQlnnkxCpvd1cSJ8KZntuRGbFKid5H5NB0+SJHRgKGeG8/5WDjKOmaXHla3JpoP" +
			"jwdRhe5hWQKWqcwHdi5Sbg+eIcw4OqgQUh4mxkSf/8MdfHeFIqhGo90JSDWSh/egrXC1supp7i+5" +
			"gLPGuLrJXUQ8vyponPIkvPbXBMad10ZOlWylEYdO89mf9ybWV7JfqomBEDKIqITNPgDO7R28M1pG" +
			"h1JB8XuTywuvRPh9nCx1CEwlgggOrep05Lt91DPMxVANmyUaPnXcba9F+vZW61jF5gVd8SI3otLu" +
			"s7PiDrPQFd6dQUr0pJkdqnSN2OFQ9YUKTRtFLQhnzP+R1aXwS9koUVnCPJwpdzZLEoUos93Lv6zx" +
			"/jtaYnINPGyj869s4PIoAGPc8ngVSHQWNQo4qGpc/07ED/Dk1SabW+W9AuzXEGZVB4Bwzn/8eYCy" +
			"q/+QTqVTZ8tn2inYaHKaTQGuGGJB5suyA7HJfOZ5S+nRTShBFNZ4gUlvwqg80GY/Okhzi22I9JZQ" +
			"2w3GM97pBnhcdboeP7YA/JHVIsR=";

	/**
	 * Loads the key set and stores both halves, so rsaPub can be sent and decryptKey can read
	 * the session key.
	 */
	public static void getRSAKeySet() throws GeneralSecurityException {
		KeyFactory factory = KeyFactory.getInstance("RSA");
		// The parsed keys are discarded; parsing both first means a malformed constant throws
		// before either preference is written.
		factory.generatePublic(new X509EncodedKeySpec(Base64.decode(PUBLIC_KEY, Base64.NO_WRAP)));
		factory.generatePrivate(new PKCS8EncodedKeySpec(Base64.decode(PRIVATE_KEY, Base64.NO_WRAP)));
		// Stored as Base64 text, not as parsed keys; decryptKey parses the private key again on
		// each call.
		AppPrefs.setRsaPublicKey(PUBLIC_KEY);
		AppPrefs.setRsaPrivateKey(PRIVATE_KEY);
	}

	/**
	 * Decrypts the session key a login returned (RSA, under the stored private key) and stores it.
	 */
	public static void decryptKey(String key) throws GeneralSecurityException {
		// Reads the key from AppPrefs, so getRSAKeySet must have run first.
		Key privateKey = KeyFactory.getInstance("RSA").generatePrivate(
				new PKCS8EncodedKeySpec(Base64.decode(AppPrefs.getRsaPrivateKey(), Base64.NO_WRAP)));
		Cipher cipher = Cipher.getInstance(RSA_CIPHER);
		cipher.init(Cipher.DECRYPT_MODE, privateKey);
		// The input is Base64 of RSA cipher text; a value from another key pair or a damaged value
		// normally fails the padding check and throws here, so nothing is stored.
		byte[] aesKey = cipher.doFinal(Base64.decode(key, Base64.NO_WRAP));
		// Re-encoded to Base64 for storage; encryptAES decodes it back, and its length (16, 24 or
		// 32 bytes) selects AES-128, 192 or 256.
		AppPrefs.setAesKey(Base64.encodeToString(aesKey, Base64.NO_WRAP));
	}

	/**
	 * Encrypts a phone number under the given public key.
	 */
	public static String encryptMDN(String publicKey, String mdn) {
		try {
			Key key = KeyFactory.getInstance("RSA").generatePublic(
					new X509EncodedKeySpec(Base64.decode(publicKey, Base64.NO_WRAP)));
			Cipher cipher = Cipher.getInstance(RSA_CIPHER);
			cipher.init(Cipher.ENCRYPT_MODE, key);
			return Base64.encodeToString(cipher.doFinal(mdn.getBytes(StandardCharsets.UTF_8)), Base64.NO_WRAP);
		} catch (GeneralSecurityException e) {
			// Wrapped unchecked, so callers declare nothing and a bad key surfaces as
			// IllegalArgumentException.
			throw new IllegalArgumentException(e);
		}
	}

	/**
	 * Encrypts a query string (a=1&b=2) with the session key; it is sent as the encoding parameter.
	 */
	public static String encryptQueryString(String query) throws GeneralSecurityException {
		// The query is encrypted whole, so the request carries one encoding value in place of its
		// separate parameters.
		return encryptAES(query);
	}

	/**
	 * Encrypts a JSON body with the session key.
	 */
	public static EncodingRequestModel encryptRequestBody(String body) throws GeneralSecurityException {
		EncodingRequestModel model = new EncodingRequestModel();
		// Only the cipher text goes into the model; the plain body is never placed in it.
		model.setEncoding(encryptAES(body));
		return model;
	}

	/**
	 * SHA-512 of the text, as lower-case hex.
	 */
	public static String encryptSHA512(String text) {
		try {
			// A hash, not encryption: the 64 digest bytes become 128 hex characters.
			byte[] digest = MessageDigest.getInstance("SHA-512").digest(text.getBytes(StandardCharsets.UTF_8));
			StringBuilder hex = new StringBuilder();
			for (byte b : digest) {
				// %02x on a Byte formats it as unsigned, so -1 gives ff and 10 gives 0a, which
				// keeps every byte at two characters.
				hex.append(String.format("%02x", b));
			}
			return hex.toString();
		} catch (GeneralSecurityException e) {
			throw new IllegalStateException(e);
		}
	}

	/**
	 * AES/CBC with a random IV, which is sent in front of the cipher text.
	 */
	private static String encryptAES(String plain) throws GeneralSecurityException {
		byte[] iv = new byte[16];
		// A fresh random IV on each call, so encrypting the same text twice gives different
		// output.
		new SecureRandom().nextBytes(iv);
		Cipher cipher = Cipher.getInstance(AES_CIPHER);
		// Reads the session key on every call, so decryptKey must have stored it first; a key of
		// an invalid length throws InvalidKeyException.
		cipher.init(Cipher.ENCRYPT_MODE, new SecretKeySpec(Base64.decode(AppPrefs.getAesKey(), Base64.NO_WRAP), "AES"),
				new IvParameterSpec(iv));
		byte[] encrypted = cipher.doFinal(plain.getBytes(StandardCharsets.UTF_8));
		byte[] out = new byte[iv.length + encrypted.length];
		System.arraycopy(iv, 0, out, 0, iv.length);
		System.arraycopy(encrypted, 0, out, iv.length, encrypted.length);
		// The layout is IV, then cipher text, so a receiver takes the first 16 bytes as the IV.
		// For 5 plain bytes: 16 IV bytes plus 16 cipher bytes make 32 bytes, which is 44 Base64
		// characters.
		return Base64.encodeToString(out, Base64.NO_WRAP);
	}
}
