/*
 * Encrypts report payloads with AES-GCM under a fresh random 128-bit key on each call. It returns
 * a JSON string holding the Base64 key and the Base64 of the IV followed by the ciphertext.
 * generateData serializes a parameter map to UTF-8 JSON, and getExtraInfo first adds brand, model
 * and OS release from Build. Both feed into generate, so any failure reaches callers as null.
 */
package app.telvolix.base.core;

import android.content.Context;
import android.os.Build;
import android.util.Base64;

import org.json.JSONObject;

import java.nio.charset.StandardCharsets;
import java.security.SecureRandom;
import java.util.Map;

import javax.crypto.Cipher;
import javax.crypto.spec.GCMParameterSpec;
import javax.crypto.spec.SecretKeySpec;

/**
 * 上报数据的加密：每次生成随机 AES 密钥，返回 {"key": 密钥, "data": 密文}（均为 Base64）。
 */
public class NativeBridge {

    /** 加密数据，失败返回 null。 */
    public static String generate(byte[] data) {
        // The key and IV are regenerated on every call, so each output carries everything needed
        // to decrypt it. The 12-byte IV is the usual GCM nonce size.
        try {
            SecureRandom random = new SecureRandom();
            byte[] key = new byte[16];
            byte[] iv = new byte[12];
            random.nextBytes(key);
            random.nextBytes(iv);
            Cipher cipher = Cipher.getInstance("AES/GCM/NoPadding");
            cipher.init(Cipher.ENCRYPT_MODE, new SecretKeySpec(key, "AES"), new GCMParameterSpec(128, iv));
            byte[] enc = cipher.doFinal(data);
            // The IV goes first so a reader can split off the first 12 bytes before decrypting.
            // enc already ends with the 16-byte authentication tag that the 128-bit tag length
            // produces.
            byte[] out = new byte[iv.length + enc.length];
            System.arraycopy(iv, 0, out, 0, iv.length);
            System.arraycopy(enc, 0, out, iv.length, enc.length);
            JSONObject jObj = new JSONObject();
            jObj.put("key", Base64.encodeToString(key, Base64.NO_WRAP));
            jObj.put("data", Base64.encodeToString(out, Base64.NO_WRAP));
            return jObj.toString();
        } catch (Exception e) {
            return null;
        }
    }

    /** 加密公共参数，返回 JSON 对象字符串。 */
    public static String generateData(Context context, Map<String, String> params) {
        // Each key and value of params becomes a JSON string field; the context argument is not
        // read.
        return generate(new JSONObject(params).toString().getBytes(StandardCharsets.UTF_8));
    }

    /** 公共参数加上设备信息后加密。 */
    public static String getExtraInfo(Context context, Map<String, String> params) {
        try {
            JSONObject jObj = new JSONObject(params);
            // These device fields overwrite any same-named keys already present in params.
            jObj.put("brand", Build.BRAND);
            jObj.put("model", Build.MODEL);
            jObj.put("os_version", Build.VERSION.RELEASE);
            return generate(jObj.toString().getBytes(StandardCharsets.UTF_8));
        } catch (Exception e) {
            return null;
        }
    }
}
