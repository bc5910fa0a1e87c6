/*
 * Maps text to a file name by encoding it with ByteUtils and building a String from the result.
 */
package core.lib.app.util.tools;

import app.util.ByteUtils;

/**
 * 字符串工具
 */
public class StringUtils {

    /**
     * 把链接等任意文本转成可用作文件名的字符串（URL 安全 Base64，同一文本得到同一文件名）
     */
    public static String toFileName(String text) {
        return new String(ByteUtils.encode(text));
    }
}
