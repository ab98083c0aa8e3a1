/*
 * Encrypts text with AES in ECB mode with PKCS5 padding and returns the ciphertext as Base64, and
 * holds two string constants that are filled once, when the class loads, from private getters.
 */
package com.norravex.bhs.utils;

import android.util.Base64;

import javax.crypto.Cipher;
import javax.crypto.spec.SecretKeySpec;

public class AESUtil {

    /*** 加密算法名称* */
    static final String KEY_ALGORITHM = "AES";
    
    /*** AES是加密方式 ECB是工作模式 PKCS5Padding是填充模式* */
    static final String CIPHER_ALGORITHM_ECB = "AES/ECB/PKCS5Padding";
    
    /**
     * AES 加密操作
     *
     * @param content 待加密内容
     * @param key     加密密码
     * @return 返回Base64转码后的加密数据
     */
    public static String encrypt(String content, String key) throws Exception {
        byte[] byteContent = content.getBytes("utf-8");

        // The key's UTF-8 bytes are used directly as the AES key, with no derivation, so the key
        // must encode to 16, 24 or 32 bytes or cipher.init throws.
        byte[] enCodeFormat = key.getBytes("utf-8");
        SecretKeySpec secretKey = new SecretKeySpec(enCodeFormat, KEY_ALGORITHM);
        Cipher cipher = Cipher.getInstance(CIPHER_ALGORITHM_ECB);// 创建密码器
        cipher.init(Cipher.ENCRYPT_MODE, secretKey);// 初始化为加密模式的密码器
        byte[] result = cipher.doFinal(byteContent);// 加密
        // NO_WRAP keeps the Base64 output on a single line with no line breaks.
        return Base64.encodeToString(result, Base64.NO_WRAP);
    }

    
    /**
     * encrypt does not read either constant, so callers must pass the key in themselves.
     */
    public static final String taoyoubaoAppid = getTaoyoubaoAppid();
    
    public static final String taoyoubaoKEY = getTaoyoubaoKEY();

    
    private static String getTaoyoubaoAppid() {
        return "YOUR_TAOYOUBAO_APPID";
    }

    private static String getTaoyoubaoKEY() {
        return "YOUR_TAOYOUBAO_KEY";
    }
}
