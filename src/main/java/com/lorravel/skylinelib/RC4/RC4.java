/*
 * The two byte methods are interchangeable, but the string pair is not: encry_RC4_string takes raw
 * bytes and returns hex, while decry_RC4(String) takes that hex and returns the output decoded as
 * UTF-8.
 */
package com.lorravel.skylinelib.RC4;

import java.nio.charset.StandardCharsets;

/**
 * Plain RC4: every call starts a fresh cipher state from the key, so encrypting and decrypting are
 * the same operation. The string form is upper-case hex.
 */
public class RC4 {

    public static byte[] encry_RC4_byte(byte[] data, String key) {
        return rc4(data, key);
    }

    public static byte[] decry_RC4(byte[] data, String key) {
        return rc4(data, key);
    }

    public static String encry_RC4_string(byte[] data, String key) {
        StringBuilder hex = new StringBuilder();
        for (byte b : rc4(data, key)) {
            hex.append(String.format("%02X", b & 0xFF));
        }
        return hex.toString();
    }

    public static String decry_RC4(String data, String key) {
        // Two hex digits make one byte; an odd trailing digit is ignored and a non-hex pair throws
        // NumberFormatException. For example, "4A3F" gives the two bytes 0x4A and 0x3F.
        byte[] bytes = new byte[data.length() / 2];
        for (int i = 0; i < bytes.length; i++) {
            bytes[i] = (byte) Integer.parseInt(data.substring(i * 2, i * 2 + 2), 16);
        }
        return new String(rc4(bytes, key), StandardCharsets.UTF_8);
    }

    private static byte[] rc4(byte[] data, String key) {
        // The key is used as UTF-8 bytes; an empty key makes i % keyBytes.length divide by zero
        // and throw ArithmeticException.
        byte[] keyBytes = key.getBytes(StandardCharsets.UTF_8);
        int[] state = new int[256];
        for (int i = 0; i < 256; i++) {
            state[i] = i;
        }
        for (int i = 0, j = 0; i < 256; i++) {
            // Key scheduling: each of the 256 steps mixes in one key byte, cycling through the
            // key.
            j = (j + state[i] + (keyBytes[i % keyBytes.length] & 0xFF)) & 0xFF;
            int swap = state[i];
            state[i] = state[j];
            state[j] = swap;
        }
        byte[] result = new byte[data.length];
        // The state scrambled above keeps changing per byte, so the output depends on the position
        // of every byte from the start of data.
        for (int n = 0, i = 0, j = 0; n < data.length; n++) {
            i = (i + 1) & 0xFF;
            j = (j + state[i]) & 0xFF;
            int swap = state[i];
            state[i] = state[j];
            state[j] = swap;
            result[n] = (byte) (data[n] ^ state[(state[i] + state[j]) & 0xFF]);
        }
        return result;
    }
}
