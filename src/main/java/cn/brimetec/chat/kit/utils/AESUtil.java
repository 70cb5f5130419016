/*
 * encrypt turns a UTF-8 string into Base64 text and decrypt reverses it. Both use a fresh cipher
 * that cipher(mode) builds from the fixed key and IV. Null input, and any failure such as bad
 * Base64 or bad padding, return null instead of throwing.
 */
package cn.brimetec.chat.kit.utils;

import java.nio.charset.StandardCharsets;
import java.util.Base64;

import javax.crypto.Cipher;
import javax.crypto.spec.IvParameterSpec;
import javax.crypto.spec.SecretKeySpec;

/**
 * AES-128/CBC with the key and IV shared with the app server; the cipher text travels as Base64.
 */
public class AESUtil {
    /**
     * 16 UTF-8 bytes, which selects AES-128; the IV below is also 16 bytes, the AES block size
     * that CBC requires.
     */
    private static final byte[] KEY = "cyrovia-im-key16".getBytes(StandardCharsets.UTF_8);
    private static final byte[] IV = "cyrovia-im-iv-16".getBytes(StandardCharsets.UTF_8);

    public static String encrypt(String plain) {
        if (plain == null) {
            return null;
        }
        try {
            return Base64.getEncoder().encodeToString(cipher(Cipher.ENCRYPT_MODE).doFinal(plain.getBytes(StandardCharsets.UTF_8)));
        } catch (Exception e) {
            return null;
        }
    }

    public static String decrypt(String encrypted) {
        if (encrypted == null) {
            return null;
        }
        try {
            return new String(cipher(Cipher.DECRYPT_MODE).doFinal(Base64.getDecoder().decode(encrypted)), StandardCharsets.UTF_8);
        } catch (Exception e) {
            return null;
        }
    }

    private static Cipher cipher(int mode) throws Exception {
        // A new instance on each call, because a Cipher keeps state between init and doFinal.
        Cipher cipher = Cipher.getInstance("AES/CBC/PKCS5Padding");
        cipher.init(mode, new SecretKeySpec(KEY, "AES"), new IvParameterSpec(IV));
        return cipher;
    }
}
