/*
 * Computes the MD5 digest of a string and returns it as 32 lowercase hex characters, or "" if MD5
 * is unavailable.
 */
package com.zenbeza.util;

import com.zenbeza.tracer.Tracer;

import java.security.MessageDigest;

public final class Md5Util {
	
	public static String md5Hex(String inputString) {
		MessageDigest alg = null;
		try {
			alg = MessageDigest.getInstance("MD5");
		} catch (Exception e) {
			Tracer.logException(e);
			return "";
		}

		char[] charArray = inputString.toCharArray();
		byte[] byteArray = new byte[charArray.length];

		// Each char is cast to its low 8 bits, so the input hashes like its Latin-1 bytes only
		// when every char is at most 0xFF.
		for (int i = 0; i < charArray.length; i++)
			byteArray[i] = (byte) charArray[i];
		byte[] md5Bytes = alg.digest(byteArray);
		StringBuffer hexValue = new StringBuffer();
		for (int i = 0; i < md5Bytes.length; i++) {
			int val = md5Bytes[i] & 0xFF;
			// Pads values below 16, so 0x0a becomes "0a" rather than "a", keeping two characters
			// per byte.
			if (val < 16)
				hexValue.append("0");
			hexValue.append(Integer.toHexString(val));
		}
		return hexValue.toString();
	}
}
