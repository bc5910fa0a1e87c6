package app.util;

import android.util.Base64;

import java.nio.charset.StandardCharsets;

/**
 * 字节编码
 */
public class ByteUtils {

    /**
     * UTF-8 文本的 URL 安全 Base64 编码（无换行、无填充），结果可直接用作文件名
     */
    public static byte[] encode(String text) {
        return Base64.encode(text.getBytes(StandardCharsets.UTF_8), Base64.URL_SAFE | Base64.NO_WRAP | Base64.NO_PADDING);
    }
}
