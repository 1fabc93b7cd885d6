/*
 * Signs text with HMAC-SHA256 and returns the result as lowercase hex; generateFingerprint joins
 * the message and a timestamp with ";" before signing, and returns null instead of throwing when
 * signing fails.
 */
package com.galvetia.parecis.amore.obvora.net.parse;

import java.util.Formatter;

import javax.crypto.Mac;
import javax.crypto.spec.SecretKeySpec;

/**
* <pre>
* hashcode값
* </pre>
* 
*/
public class HmacSha256Signature
{
	public static final String HMAC_SHA_ALGORITHM = "HmacSHA256";

	public static String digest(String msg, String keyString) throws Exception
	{
		// getBytes() with no charset uses the platform default, so the key and message bytes, and
		// with them the digest, can differ across platforms for non-ASCII text.
		SecretKeySpec key = new SecretKeySpec((keyString).getBytes(), HMAC_SHA_ALGORITHM);
		Mac mac = Mac.getInstance(HMAC_SHA_ALGORITHM);
		mac.init(key);
		byte[] bytes = mac.doFinal(msg.getBytes());
		return toHexString(bytes);
	}

	public static String generateFingerprint(String msg, long timestamp, String secretKey)
	{
		// For example, msg "abc" and timestamp 42 give the payload "abc;42".
		String payload = msg + ";" + timestamp;
		try
		{
			return digest(payload, secretKey);
		}
		catch (Exception e)
		{
		}
		return null;
	}

	public static String toHexString(byte[] bytes)
	{
		try (Formatter formatter = new Formatter())
		{
			for (byte b : bytes)
			{
				// Each byte becomes two lowercase hex digits, with a negative byte such as -1
				// written as "ff", so a 32-byte digest yields 64 characters.
				formatter.format("%02x", b);
			}
			return formatter.toString();
		}
	}
}
