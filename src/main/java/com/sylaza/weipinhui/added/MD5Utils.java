/*
 * MD5 hashing helper for strings.
 */
package com.sylaza.weipinhui.added;

import java.security.MessageDigest;

/**
 * MD5 工具类
 */
public class MD5Utils {

	/**
	 * 对字符串做MD5（UTF-8），返回32位小写十六进制
	 */
	public static String encryptToMd5(String str) {
		try {
			byte[] digest = MessageDigest.getInstance("MD5").digest(str.getBytes("utf-8"));
			StringBuilder sb = new StringBuilder();
			for (byte b : digest) {
				// Masking with 0xff stops negative bytes from sign-extending, so each byte prints
				// as exactly two hex digits.
				sb.append(String.format("%02x", b & 0xff));
			}
			return sb.toString();
		} catch (Exception e) {
			e.printStackTrace();
			// A null input fails at getBytes and also lands here, so callers get "" instead of an
			// exception.
			return "";
		}
	}
}
