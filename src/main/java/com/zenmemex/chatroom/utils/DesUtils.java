package com.zenmemex.chatroom.utils;

import javax.crypto.Cipher;
import javax.crypto.SecretKeyFactory;
import javax.crypto.spec.DESKeySpec;

/**
 * DES (ECB, PKCS5) with a fixed key; encrypt returns upper-case hex. Built in static initializers,
 * so the constructor touches nothing but the JDK.
 */
public class DesUtils {

    private static final String DEFAULT_KEY = "YOUR_DES_KEY";

    private Cipher encryptCipher;

    public DesUtils() {
        try {
            encryptCipher = Cipher.getInstance("DES/ECB/PKCS5Padding");
            encryptCipher.init(Cipher.ENCRYPT_MODE, SecretKeyFactory.getInstance("DES")
                    .generateSecret(new DESKeySpec(DEFAULT_KEY.getBytes("UTF-8"))));
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    public String encrypt(String plain) {
        try {
            byte[] bytes = encryptCipher.doFinal(plain.getBytes("UTF-8"));
            StringBuilder sb = new StringBuilder();
            for (byte b : bytes) {
                sb.append(String.format("%02X", b & 0xff));
            }
            return sb.toString();
        } catch (Exception e) {
            e.printStackTrace();
            return null;
        }
    }
}
