/*
 * Hashes text as UTF-8 with MD5 into lowercase hex, and returns random UUID strings.
 */
package com.ixralin.life.utils;

import java.nio.charset.StandardCharsets;
import java.security.MessageDigest;
import java.security.NoSuchAlgorithmException;
import java.util.UUID;

/**
 * 摘要工具类
 */
public class MD5Util {

    /**
     * UTF-8 文本的 MD5，32 位小写十六进制
     */
    public static String generate(String text) {
        try {
            byte[] digest = MessageDigest.getInstance("MD5").digest(text.getBytes(StandardCharsets.UTF_8));
            StringBuilder hex = new StringBuilder();
            for (byte b : digest) {
                // %02x pads to two digits and prints each byte as unsigned, so 0x0a gives 0a and
                // -1 gives ff; 16 digest bytes make 32 characters.
                hex.append(String.format("%02x", b));
            }
            return hex.toString();
        } catch (NoSuchAlgorithmException e) {
            throw new IllegalStateException(e);
        }
    }

    /**
     * 新的随机 UUID
     */
    public static String generateUUID() {
        return UUID.randomUUID().toString();
    }
}
