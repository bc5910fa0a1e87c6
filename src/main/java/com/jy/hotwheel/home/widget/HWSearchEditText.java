/*
 * An EditText that shows a clear icon in its right or end drawable slot while it has focus and
 * text, and empties the field when a touch lifts over that icon. It registers itself as its own
 * focus listener and text watcher. The overridden setters divert any outside listener or watcher
 * into a single stored slot, and its callbacks forward to that slot after updating the icon.
 * Keyboard input passes through a reusable JYInputConnection wrapper, which reports committed text
 * and sent key events to an optional listener before passing them on.
 */
package com.jy.hotwheel.home.widget;

import android.content.Context;
import android.graphics.drawable.Drawable;
import android.text.Editable;
import android.text.TextUtils;
import android.text.TextWatcher;
import android.util.AttributeSet;
import android.view.KeyEvent;
import android.view.MotionEvent;
import android.view.View;
import android.view.inputmethod.EditorInfo;
import android.view.inputmethod.InputConnection;
import android.view.inputmethod.InputConnectionWrapper;

import androidx.appcompat.widget.AppCompatEditText;

public class HWSearchEditText extends AppCompatEditText implements TextWatcher, View.OnFocusChangeListener {

    /**
     * Captured once in init from the right slot, or from the relative end slot if right is empty.
     * When it is null the clear feature is off and setClearIconVisible returns early.
     */
    private Drawable clearIcon;
    private TextWatcher userTextWatcher;
    private View.OnFocusChangeListener userFocusListener;
    /**
     * Mirrors the focus state from onFocusChange so onTextChanged can decide icon visibility.
     */
    private boolean hasFocus;

    private JYInputConnection inputConnection;


    public HWSearchEditText(Context context, AttributeSet attrs) {
        super(context, attrs);
        init();
    }

    public HWSearchEditText(Context context, AttributeSet attrs, int defStyle) {
        super(context, attrs, defStyle);
        init();
    }

    public HWSearchEditText(Context context) {
        super(context);
        init();
    }

    private void init() {
        hasFocus = hasFocus();
        //获取EditText的DrawableRight,没有则取DrawableEnd
        clearIcon = getCompoundDrawables()[2];
        if (clearIcon == null) {
            clearIcon = getCompoundDrawablesRelative()[2];
        }
        if (clearIcon != null) {
            //定义删除图标图片大小
            clearIcon.setBounds(0, 0, clearIcon.getIntrinsicWidth(), clearIcon.getIntrinsicHeight());
        }
        //默认设置删除图标隐藏
        setClearIconVisible(false);
        //设置焦点改变监听
        setOnFocusChangeListener(this);
        //设置输入框里面内容发生改变的监听
        addTextChangedListener(this);
        // Created with no target; onCreateInputConnection sets the real target each time the input
        // method connects, so a key listener set earlier survives reconnections.
        inputConnection = new JYInputConnection(null, true);
    }


    /**
     * 因为我们不能直接给EditText设置点击事件，所以我们用记住我们抬起的位置来模拟点击事件
     * 当我们抬起的位置在  EditText的宽度 - （右侧总内边距 + 图标间距） 和
     * EditText的宽度之间我们就算点击了删除
     */
    @Override
    public boolean onTouchEvent(MotionEvent event) {
        if (event.getAction() == MotionEvent.ACTION_UP) {
            // The identity check passes only while the icon is shown, because setClearIconVisible
            // swaps the right drawable to null when hiding it.
            if (clearIcon != null && getCompoundDrawables()[2] == clearIcon) {
                // Left edge of the tap zone. For example, width 600, total right padding 80 (this
                // includes the icon width) and drawable padding 10 give x = 510, so a release at
                // 520 clears the field but one at 500 does not.
                int x = getWidth() - getTotalPaddingRight()-getCompoundDrawablePadding();
                boolean available = (event.getX() > x) && (event.getX() < getWidth() );
                if (available) {
                    this.setText("");
                }
            }
        }
        // The event still goes to the superclass, so normal cursor and focus handling happen even
        // after clearing.
        return super.onTouchEvent(event);
    }

    /**
     * 当输入框焦点发生变化的时候，判断里面字符串长度设置清除图标的显示与隐藏
     */
    @Override
    public void onFocusChange(View v, boolean hasFocus) {
        this.hasFocus = hasFocus;
        setClearIconVisible(hasFocus && !TextUtils.isEmpty(getText()));
        if (userFocusListener != null) {
            userFocusListener.onFocusChange(v, hasFocus);
        }
    }

    /**
     * 当输入框里面内容发生变化的时候回调的方法
     */
    @Override
    public void onTextChanged(CharSequence s, int start, int before, int count) {
        setClearIconVisible(hasFocus && s.length() > 0);
        if (userTextWatcher != null) {
            userTextWatcher.onTextChanged(s, start, before, count);
        }
    }

    @Override
    public void beforeTextChanged(CharSequence s, int start, int count, int after) {
        if (userTextWatcher != null) {
            userTextWatcher.beforeTextChanged(s, start, count, after);
        }
    }

    @Override
    public void afterTextChanged(Editable s) {
        if (userTextWatcher != null) {
            userTextWatcher.afterTextChanged(s);
        }
    }

    /**
     * 设置清除图标的显示与隐藏，调用setCompoundDrawables为EditText绘制上去
     */
    public void setClearIconVisible(boolean visible) {
        if (clearIcon == null) {
            return;
        }
        Drawable right = visible ? clearIcon : null;
        // Only the right slot changes; the left, top and bottom drawables are read back and passed
        // through unchanged.
        setCompoundDrawablesWithIntrinsicBounds(getCompoundDrawables()[0], getCompoundDrawables()[1], right, getCompoundDrawables()[3]);
    }

    @Override
    public void setOnFocusChangeListener(OnFocusChangeListener l) {
        // init passes this, which goes to the framework. Any other listener overwrites the stored
        // one, so only one outside focus listener is kept and a later call drops an earlier one.
        if (l instanceof HWSearchEditText) {
            super.setOnFocusChangeListener(l);
        } else {
            userFocusListener = l;
        }
    }


    @Override
    public void addTextChangedListener(TextWatcher watcher) {
        // Same split for text watchers: only the most recent outside watcher is kept and forwarded
        // to.
        if (watcher instanceof HWSearchEditText) {
            super.addTextChangedListener(watcher);
        } else {
            userTextWatcher = watcher;
        }
    }

    @Override
    public InputConnection onCreateInputConnection(EditorInfo outAttrs) {
        inputConnection.setTarget(super.onCreateInputConnection(outAttrs));
        return inputConnection;
    }

    /**
     * 包装输入连接，用户提交文本或发送按键时通知监听者
     */
    public static class JYInputConnection extends InputConnectionWrapper {

        private KeyInputListenner keyInputListener;

        public JYInputConnection(InputConnection target, boolean mutable) {
            super(target, mutable);
        }

        public interface KeyInputListenner {
            public void onKeyInput();
        }

        public void setKeyInputListener(KeyInputListenner inputListenner) {
            this.keyInputListener = inputListenner;
        }

        @Override
        public boolean commitText(CharSequence text, int newCursorPosition) {
            // The listener runs before the text reaches the wrapped connection.
            if (keyInputListener != null) {
                keyInputListener.onKeyInput();
            }
            return super.commitText(text, newCursorPosition);
        }

        @Override
        public boolean deleteSurroundingText(int beforeLength, int afterLength) {
            // Passes straight through without notifying the listener, so deletions made this way
            // do not trigger it.
            return super.deleteSurroundingText(beforeLength, afterLength);
        }

        @Override
        public boolean sendKeyEvent(KeyEvent event) {
            if (keyInputListener != null) {
                keyInputListener.onKeyInput();
            }
            return super.sendKeyEvent(event);
        }
    }

    public void setKeyInputLisetener(JYInputConnection.KeyInputListenner lisetener) {
        this.inputConnection.setKeyInputListener(lisetener);
    }
}
