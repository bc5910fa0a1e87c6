/*
 * Reports pastes made from the text context menu through an optional callback; every other menu
 * action passes straight through.
 */
package com.jy.hotwheel.common.view;

import android.content.Context;
import android.util.AttributeSet;

import androidx.appcompat.widget.AppCompatEditText;

/**
 * 输入框：用户从长按菜单粘贴后回调 OnPasteCallback。
 */
public class PasteEditText extends AppCompatEditText {

    public interface OnPasteCallback {
        void onPaste();
    }

    private OnPasteCallback onPasteCallback;

    public PasteEditText(Context context) {
        super(context);
    }

    public PasteEditText(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public PasteEditText(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
    }

    public void setOnPasteCallback(OnPasteCallback onPasteCallback) {
        this.onPasteCallback = onPasteCallback;
    }

    @Override
    public boolean onTextContextMenuItem(int id) {
        // The superclass runs first, so the pasted text is already in the field when the callback
        // runs; its result is returned unchanged.
        boolean consumed = super.onTextContextMenuItem(id);
        // 回调在文字粘贴进输入框之后
        if ((id == android.R.id.paste || id == android.R.id.pasteAsPlainText) && onPasteCallback != null) {
            onPasteCallback.onPaste();
        }
        return consumed;
    }
}
