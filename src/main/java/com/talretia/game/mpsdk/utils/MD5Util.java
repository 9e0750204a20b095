/*
 * Hashes a string with MD5 and returns the 16-byte digest as 32 uppercase hex characters; encode
 * does the hashing and printHexBinary the formatting.
 */
package com.talretia.game.mpsdk.utils;

import java.security.MessageDigest;
import java.security.NoSuchAlgorithmException;

public class MD5Util {

	public static String encode(String string) {
		try {
			MessageDigest md = MessageDigest.getInstance("MD5");
			byte[] btInput = string.getBytes();
			byte[] digest = md.digest(btInput);
			return printHexBinary(digest);
		} catch (NoSuchAlgorithmException e) {
			return null;
		}
	}

	private final static char[]	hexCode	        = "0123456789ABCDEF".toCharArray();

	private static String printHexBinary(byte[] data) {
		StringBuilder r = new StringBuilder(data.length * 2);
		for (byte b : data) {
			// High nibble first; the mask drops sign bits, so byte -1 gives "FF".
			r.append(hexCode[(b >> 4) & 0xF]);
			r.append(hexCode[(b & 0xF)]);
		}
		return r.toString();
	}
}
