/*
 * Hashing for requests: digest gives the MD5 hex that signs them, encrypt the one-way form of a
 * password that is sent and stored instead of the password itself.
 */
package com.jalnotro.zundai.util;

import java.io.UnsupportedEncodingException;
import java.security.MessageDigest;
import java.security.NoSuchAlgorithmException;

public class Encryptor {

    public static String digest(String text) {
        try {
            byte[] hash = MessageDigest.getInstance("MD5").digest(text.getBytes("UTF-8"));
            StringBuilder hex = new StringBuilder();
            for (byte b : hash) {
                hex.append(String.format("%02x", b & 0xff));
            }
            return hex.toString();
        } catch (NoSuchAlgorithmException e) {
            throw new IllegalStateException(e);
        } catch (UnsupportedEncodingException e) {
            throw new IllegalStateException(e);
        }
    }

    /**
     * The password's digest, digested again with a fixed prefix.
     */
    public static String encrypt(String password) {
        return digest("psw&" + digest(password));
    }
}
