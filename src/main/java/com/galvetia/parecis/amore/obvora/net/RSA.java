package com.galvetia.parecis.amore.obvora.net;

import android.util.Base64;

import com.galvetia.parecis.amore.obvora.net.request.EncodingRequestModel;

import java.nio.charset.StandardCharsets;
import java.security.GeneralSecurityException;
import java.security.Key;
import java.security.KeyFactory;
import java.security.KeyPair;
import java.security.KeyPairGenerator;
import java.security.MessageDigest;
import java.security.SecureRandom;
import java.security.spec.PKCS8EncodedKeySpec;
import java.security.spec.X509EncodedKeySpec;

import javax.crypto.Cipher;
import javax.crypto.spec.IvParameterSpec;
import javax.crypto.spec.SecretKeySpec;

import app.util.AppPrefs;

/**
 * The app's encryption. Phone numbers and passwords are encrypted under the server's public key;
 * the install's own RSA key set, whose public half the requests carry as rsaPub, receives the
 * session key that a login hands out; that AES key then encrypts the queries and bodies of
 * secured requests.
 * All values travel as Base64 text.
 */
public class RSA {

	private static final String RSA_CIPHER = "RSA/ECB/PKCS1Padding";
	private static final String AES_CIPHER = "AES/CBC/PKCS5Padding";

	/** X.509 public key of the server, under which phone numbers and passwords are encrypted. */
	public static final String PUBLIC_KEY = "MIIBIjANBgkqhkiG9w0BAQEFAAOCAQ8AMIIBCgKCAQEAsR9IKvxBIz7WaNGbtjE8HCNx9s4QObQn" +
			"nKQDpo3hUrmAwuBOvI/YaTlgreCCWgdEdRO4PT9ZsJox2cSDDfmSG5ti+T06QcLsDWmJeUNS2f3u" +
			"AlxGNcK7zd2GAgXvkTQtahoMrBaok6rBI2C9ETZ4RLWtw4cDhf9LT8y7ofL0QhpupriKjsvTzixJ" +
			"Nw//OYaZ6+qevzG0pCucw6yKJnON+mbnMgL8OCyDFOroExdNZ5WqUqcWRFqUFk4PvNSwcDYKOUM1" +
			"6O9RZH/++7dJnln2Cpity4KhlMgtF+kM0kPyfc3akpl42TzXx4Ec3KjJ11imlBfPx4NEiTeH9Ouo" +
			"oN1I5wIDAQAB";

	/**
	 * Generates this install's own key set and stores both halves, so rsaPub can be sent and
	 * decryptKey can read the session key.
	 */
	public static void getRSAKeySet() throws GeneralSecurityException {
		KeyPairGenerator generator = KeyPairGenerator.getInstance("RSA");
		generator.initialize(2048);
		KeyPair keyPair = generator.generateKeyPair();
		AppPrefs.setRsaPublicKey(Base64.encodeToString(keyPair.getPublic().getEncoded(), Base64.NO_WRAP));
		AppPrefs.setRsaPrivateKey(Base64.encodeToString(keyPair.getPrivate().getEncoded(), Base64.NO_WRAP));
	}

	/**
	 * Decrypts the session key a login returned (RSA, under the stored private key) and stores it.
	 */
	public static void decryptKey(String key) throws GeneralSecurityException {
		Key privateKey = KeyFactory.getInstance("RSA").generatePrivate(
				new PKCS8EncodedKeySpec(Base64.decode(AppPrefs.getRsaPrivateKey(), Base64.NO_WRAP)));
		Cipher cipher = Cipher.getInstance(RSA_CIPHER);
		cipher.init(Cipher.DECRYPT_MODE, privateKey);
		byte[] aesKey = cipher.doFinal(Base64.decode(key, Base64.NO_WRAP));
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
			throw new IllegalArgumentException(e);
		}
	}

	/**
	 * Encrypts a query string (a=1&b=2) with the session key; it is sent as the encoding parameter.
	 */
	public static String encryptQueryString(String query) throws GeneralSecurityException {
		return encryptAES(query);
	}

	/**
	 * Encrypts a JSON body with the session key.
	 */
	public static EncodingRequestModel encryptRequestBody(String body) throws GeneralSecurityException {
		EncodingRequestModel model = new EncodingRequestModel();
		model.setEncoding(encryptAES(body));
		return model;
	}

	/**
	 * SHA-512 of the text, as lower-case hex.
	 */
	public static String encryptSHA512(String text) {
		try {
			byte[] digest = MessageDigest.getInstance("SHA-512").digest(text.getBytes(StandardCharsets.UTF_8));
			StringBuilder hex = new StringBuilder();
			for (byte b : digest) {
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
		new SecureRandom().nextBytes(iv);
		Cipher cipher = Cipher.getInstance(AES_CIPHER);
		cipher.init(Cipher.ENCRYPT_MODE, new SecretKeySpec(Base64.decode(AppPrefs.getAesKey(), Base64.NO_WRAP), "AES"),
				new IvParameterSpec(iv));
		byte[] encrypted = cipher.doFinal(plain.getBytes(StandardCharsets.UTF_8));
		byte[] out = new byte[iv.length + encrypted.length];
		System.arraycopy(iv, 0, out, 0, iv.length);
		System.arraycopy(encrypted, 0, out, iv.length, encrypted.length);
		return Base64.encodeToString(out, Base64.NO_WRAP);
	}
}
