/*
 * Computes SHA-256 digests and lowercase hex strings; hash chains UTF-8 encoding, digest and
 * toHex.
 */
package app.util;

import java.nio.charset.StandardCharsets;
import java.security.MessageDigest;
import java.security.NoSuchAlgorithmException;

/**
 * 摘要工具：SHA-256 摘要及其十六进制字符串
 */
public class HashUtils {

    public static byte[] digest(byte[] data) {
        try {
            return MessageDigest.getInstance("SHA-256").digest(data);
        } catch (NoSuchAlgorithmException e) {
            // Every Java platform must provide SHA-256, so this branch is treated as an
            // unrecoverable configuration error.
            throw new IllegalStateException(e);
        }
    }

    public static String toHex(byte[] bytes) {
        StringBuilder sb = new StringBuilder(bytes.length * 2);
        for (byte b : bytes) {
            // Masking with 0xff keeps the value non-negative, so byte -1 prints as ff rather than
            // ffffffff.
            sb.append(String.format("%02x", b & 0xff));
        }
        return sb.toString();
    }

    /**
     * 字符串的 SHA-256 十六进制摘要
     */
    public static String hash(String value) {
        return toHex(digest(value.getBytes(StandardCharsets.UTF_8)));
    }
}
