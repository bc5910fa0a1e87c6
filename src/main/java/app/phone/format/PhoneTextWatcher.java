/*
 * Reformats phone input in place on every edit and reports it to an optional callback:
 * afterTextChanged strips spaces, rebuilds the text with format, writes it back only when it
 * differs, then passes the space-free digits and the loose mobile check to the callback.
 */
package app.phone.format;

import android.text.Editable;
import android.text.TextWatcher;

import com.jy.hotwheel.common.editutils.TextChangeCallback;

/**
 * 手机号输入格式化：按 3-4-4 插入空格（"138 1234 5678"），
 * 每次变化把去掉空格的号码和它是否像手机号回调给 callback
 */
public class PhoneTextWatcher implements TextWatcher {

    private TextChangeCallback callback;
    private boolean formatting;

    public void setCallback(TextChangeCallback callback) {
        this.callback = callback;
    }

    /**
     * 宽松校验：去掉空格后为 1 开头的 11 位数字
     */
    public static boolean isValidMobileLoose(String text) {
        if (text == null) {
            return false;
        }
        return text.replace(" ", "").matches("^1\\d{10}$");
    }

    @Override
    public void beforeTextChanged(CharSequence s, int start, int count, int after) {

    }

    @Override
    public void onTextChanged(CharSequence s, int start, int before, int count) {

    }

    @Override
    public void afterTextChanged(Editable s) {
        // The s.replace below fires this watcher again; the flag makes that nested call return at
        // once, so the callback runs once per edit.
        if (formatting) {
            return;
        }
        String digits = s.toString().replace(" ", "");
        String formatted = format(digits);
        if (!formatted.equals(s.toString())) {
            formatting = true;
            s.replace(0, s.length(), formatted);
            formatting = false;
        }
        if (callback != null) {
            callback.onTextChanged(digits, isValidMobileLoose(digits));
        }
    }

    private static String format(String digits) {
        StringBuilder builder = new StringBuilder();
        for (int i = 0; i < digits.length(); i++) {
            // Example: "13812345678" gets a space before index 3 and index 7, giving "138 1234
            // 5678"; characters past the eleventh are appended with no further spaces.
            if (i == 3 || i == 7) {
                builder.append(' ');
            }
            builder.append(digits.charAt(i));
        }
        return builder.toString();
    }
}
