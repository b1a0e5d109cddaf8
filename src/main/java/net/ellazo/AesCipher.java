/*
 * Encrypts and decrypts strings with AES in ECB mode with PKCS5 padding, using a 16-character key
 * taken as its UTF-8 bytes, and carries ciphertext as Base64 text. Both methods check the key in
 * the same way first. They return an empty string instead of throwing when the key is blank or not
 * 16 characters, or when any cipher step fails, so a caller cannot tell a failure from an empty
 * result.
 */
package net.ellazo;

import android.annotation.SuppressLint;
import android.util.Base64;

import javax.crypto.Cipher;
import javax.crypto.spec.SecretKeySpec;

import app.ui2.TextHelper;

import logger.LogUtils;

import kotlin.text.Charsets;

@SuppressLint("GetInstance")
public final class AesCipher {

    public static final AesCipher instance = new AesCipher();

    /**
     * Sixteen ASCII characters give a 16-byte AES-128 key. Base64.DEFAULT wraps lines and ends the
     * text with a newline, so a 5-byte input pads to one 16-byte block and comes back as 24 Base64
     * characters plus a newline.
     */
    public final String encrypt(String context, String encryptKey) {
        if (TextHelper.isBlank(encryptKey)) {
            LogUtils.error("Key为空null");
            return "";
        }

        if (encryptKey == null || encryptKey.length() != 16) {
            LogUtils.error("Key长度不是16位");
            return "";
        }

        String str = "";
        try {
            byte[] raw = encryptKey.getBytes(Charsets.UTF_8);
            SecretKeySpec secretKeySpec = new SecretKeySpec(raw, "AES");
            Cipher cipher = Cipher.getInstance("AES/ECB/PKCS5Padding");
            cipher.init(Cipher.ENCRYPT_MODE, secretKeySpec);
            byte[] bytes = context.getBytes(Charsets.UTF_8);
            byte[] encrypted = cipher.doFinal(bytes);
            String value = Base64.encodeToString(encrypted, Base64.DEFAULT);
            String value_end = value;

            str = value_end;
        } catch (Exception e) {
            e.printStackTrace();
        }
        return str;
    }

    public final String decrypt(String context, String decryptKey) {
        if (TextHelper.isBlank(decryptKey)) {
            LogUtils.error("Key为空null");
            return "";
        }

        if (decryptKey == null || decryptKey.length() != 16) {
            LogUtils.error("Key长度不是16位");
            return "";
        }

        String str = "";
        try {
            byte[] raw = decryptKey.getBytes(Charsets.UTF_8);
            SecretKeySpec secretKeySpec = new SecretKeySpec(raw, "AES");
            String newContext = context;
            Cipher cipher = Cipher.getInstance("AES/ECB/PKCS5Padding");
            cipher.init(Cipher.DECRYPT_MODE, secretKeySpec);
            // The Base64 text is decoded before doFinal. With a wrong key or damaged text the
            // padding check usually throws, and a null context throws too; each of these ends in
            // the catch and yields an empty string.
            byte[] original = cipher.doFinal(Base64.decode(newContext.getBytes(Charsets.UTF_8), Base64.DEFAULT));

            str = new String(original, Charsets.UTF_8);
        } catch (Exception e) {
            e.printStackTrace();
        }
        return str;
    }
}
