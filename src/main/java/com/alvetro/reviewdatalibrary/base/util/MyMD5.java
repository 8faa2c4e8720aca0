/*
 * Hashes a string into a hex MD5 digest for any caller that needs one.
 */
package com.alvetro.reviewdatalibrary.base.util;

import java.nio.charset.StandardCharsets;
import java.security.MessageDigest;
import java.security.NoSuchAlgorithmException;

public class MyMD5 {

    /**
     * Lowercase 32-char hex MD5 of the UTF-8 bytes of text.
     */
    public static String generateMD5(String text) throws NoSuchAlgorithmException {
        byte[] digest = MessageDigest.getInstance("MD5").digest(text.getBytes(StandardCharsets.UTF_8));
        StringBuilder builder = new StringBuilder();
        for (byte b : digest) {
            // Masking with 0xff turns a negative byte such as -1 into 255, printed as ff, and %02x
            // pads 10 to 0a so every byte gives exactly two chars.
            builder.append(String.format("%02x", b & 0xff));
        }
        return builder.toString();
    }
}
