/*
 * Static encoding helpers: MD5 gives a 32-digit lower-case hex digest, decode and encode convert
 * Base64 without padding or line breaks, and encryptmd5 XORs every character with a fixed value.
 */
package com.drarivia.watch.http;

import android.util.Base64;

import java.security.MessageDigest;

public class Encodes {
	private Encodes() {
	}

	public static String MD5(String sourceStr) {
		String resultStr = "";
		MessageDigest md5;
		try {
			md5 = MessageDigest.getInstance("MD5");
		} catch (Exception e) {
			return resultStr;
		}
		char[] charArray = sourceStr.toCharArray();
		byte[] byteArray = new byte[charArray.length];
		for (int i = 0; i < charArray.length; i++) {
			// Each char is cast to a byte, keeping only its low 8 bits, so the digest matches a
			// byte-based MD5 only for characters up to 0xFF.
			byteArray[i] = (byte) charArray[i];
		}
		byte[] md5Bytes = md5.digest(byteArray);
		StringBuffer hexValue = new StringBuffer();
		for (int i = 0; i < md5Bytes.length; i++) {
			int val = (md5Bytes[i]) & 0xff;
			// Pads values below 16, e.g. 0x07 becomes "07", so every byte takes two digits.
			if (val < 16)
				hexValue.append("0");
			hexValue.append(Integer.toHexString(val));
		}
		resultStr = hexValue.toString();
		return resultStr;
	}

	/**
	 * Base64解码
	 */
	public static byte[] decode(String input) {
		byte[] result = null;
		try {
			// Spaces are turned back into '+', which form and URL decoding turn into spaces.
			String tmp = input.replace(" ", "+");
			result = Base64.decode(tmp, Base64.NO_PADDING | Base64.NO_WRAP);
		} catch (IllegalArgumentException e) {
			// Invalid Base64 does not throw; it returns the bytes of the text "base64 error".
			result = "base64 error".getBytes();
		}
		return result;
	}

	static public String encode(byte[] input) {
		if (input == null) {
			return null;
		}
		return Base64.encodeToString(input, Base64.NO_PADDING | Base64.NO_WRAP);
	}

	/**
	 * 对字符串加密的算法
	 */
	public static String encryptmd5(String src) {
		char[] srcchs = src.toCharArray();
		int len = srcchs.length;
		for (int i = 0; i < len; i++) {
			// XOR with the same value twice restores the input, so running this method on its own
			// output gives back the original string.
			srcchs[i] ^= (char) 108;
		}
		String charString = new String(srcchs);
		return charString;
	}

}
