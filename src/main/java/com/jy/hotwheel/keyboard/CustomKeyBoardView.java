/*
 * KeyboardView subclass that restyles some keys after the platform has drawn them. Delete and
 * space get their own background drawables, and the delete label is redrawn in a custom font,
 * sized from KeyboardView's private text size fields read by reflection. A key code chosen through
 * setKeyChoosed is drawn in a highlight colour. A long press on delete becomes start and end
 * callbacks on a DeleteLongPressListener, with the end signalled by the next touch release or
 * cancel.
 */
package com.jy.hotwheel.keyboard;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;
import android.graphics.Rect;
import android.graphics.Typeface;
import android.graphics.drawable.Drawable;
import android.inputmethodservice.Keyboard;
import android.inputmethodservice.KeyboardView;
import android.util.AttributeSet;
import android.view.MotionEvent;

import com.jy.hotwheel.R;

import app.util.FontCache;

import java.lang.reflect.Field;
import java.util.List;

/**
 * 自定义键盘
 */
public class CustomKeyBoardView extends KeyboardView {

    private Paint textPaint, highlightPaint;
    private Context context;
    private Typeface keyTypeface;
    private DeleteLongPressListener longPressListener;
    private boolean longPressed;
    /**
     * Key code whose label is drawn with highlightPaint. It is 0 by default and onLongPress resets
     * it to 0, so a key whose first code is 0 would match.
     */
    private int selectedKeyCode = 0;


    /**
     * The listener must be set before a delete long press, because onLongPress and
     * dispatchTouchEvent call it without a null check.
     */
    public void setListener(DeleteLongPressListener pListener) {
        longPressListener = pListener;
    }

    public CustomKeyBoardView(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        this.context = context;
        initPaints();
    }

    public CustomKeyBoardView(Context context, AttributeSet attrs) {
        super(context, attrs);
        this.context = context;
        initPaints();
    }

    /**
     * 画图片
     */
    private void drawKeyDrawable(int drawable, Canvas canvas, Keyboard.Key key) {
        Drawable delt = context.getResources().getDrawable(drawable);
        int[] drawableState = key.getCurrentDrawableState();
        // Keys whose first code is 0 keep the drawable's default state instead of the key's
        // current state.
        if (key.codes[0] != 0) {
            delt.setState(drawableState);
        }
        // The drawable is stretched over the key's full rectangle.
        delt.setBounds(key.x, key.y, key.x + key.width, key.y + key.height);
        delt.draw(canvas);
    }

    private void drawSelectorBackground(Canvas canvas, Keyboard.Key key) {
        Drawable delt = context.getResources().getDrawable(R.drawable.keyboard_selector);
        int[] drawableState = key.getCurrentDrawableState();
        if (key.codes[0] != 0) {
            delt.setState(drawableState);
        }
        delt.setBounds(key.x, key.y, key.x + key.width, key.y + key.height);
        delt.draw(canvas);
    }

    /**
     * 画按键文字，如果选中了作不同的颜色处理
     */
    private void drawKeyLabel(Canvas canvas, Keyboard.Key key) {
        // Example: a label "Del" on a key with a single code uses mLabelTextSize, while "1" uses
        // mKeyTextSize.
        if (key.label != null) {
            // 多字符标签用标签字号，否则用按键字号
            if (key.label.toString().length() > 1 && key.codes.length < 2) {
                setSize("mLabelTextSize");
            } else {
                setSize("mKeyTextSize");
            }
            // The measured bounds give the text height used below to centre the label vertically.
            textPaint.getTextBounds(key.label.toString(), 0, key.label.toString().length(), textBounds);

            if (key.codes[0] == selectedKeyCode) {
                // Both paints are centre-aligned, so x is the key's middle. The baseline sits half
                // a text height below the key centre: key y 100, height 80 and text height 20 give
                // 150.
                canvas.drawText(key.label.toString(), key.x + (key.width / 2), (key.y + key.height / 2) + (textBounds.height() / 2), highlightPaint);
            } else {
                canvas.drawText(key.label.toString(), key.x + (key.width / 2), (key.y + key.height / 2) + (textBounds.height() / 2), textPaint);
            }

        } else if (key.icon != null) {
            // Centres the icon at its intrinsic size; a key 100 px wide with a 40 px icon gets
            // left = x + 30 and right = x + 70.
            key.icon.setBounds(key.x + (key.width - key.icon.getIntrinsicWidth()) / 2, key.y + (key.height - key.icon.getIntrinsicHeight()) / 2, key.x + (key.width - key.icon.getIntrinsicWidth()) / 2 + key.icon.getIntrinsicWidth(), key.y + (key.height - key.icon.getIntrinsicHeight()) / 2 + key.icon.getIntrinsicHeight());
            key.icon.draw(canvas);
        }
    }

    private Rect textBounds;

    private void initPaints() {
        // Font and colours are set once here; setSize applies the text size each time a label is
        // drawn.
        keyTypeface = FontCache.loadTypeface("fonts/BarlowCondensed-Medium.ttf");
        textBounds = new Rect();
        textPaint = new Paint();
        textPaint.setTextAlign(Paint.Align.CENTER);
        textPaint.setAntiAlias(true);
        textPaint.setColor(Color.parseColor("#333333"));
        highlightPaint = new Paint();
        highlightPaint.setTextAlign(Paint.Align.CENTER);
        highlightPaint.setAntiAlias(true);
        highlightPaint.setColor(context.getResources().getColor(R.color.key_board_complete));
    }

    /**
     * 通过反射读取 KeyboardView 的字号字段并应用到画笔
     */
    private void setSize(String pFieldName) {
        int size = 0;
        Class<?> clz = KeyboardView.class;
        try {
            // The fields belong to KeyboardView itself, so the lookup starts there rather than at
            // this subclass.
            final Field field = clz.getDeclaredField(pFieldName);
            field.setAccessible(true);
            final Integer integer = (Integer) field.get(this);
            size = integer;
        } catch (NoSuchFieldException e) {
            e.printStackTrace();
        } catch (IllegalAccessException e) {
            e.printStackTrace();
        }
        // If the field is missing or unreadable, size stays 0 and both paints get a text size of
        // zero.
        textPaint.setTextSize(size);
        textPaint.setTypeface(keyTypeface);
        highlightPaint.setTextSize(size);
        highlightPaint.setTypeface(keyTypeface);
    }

    /**
     * The change takes effect on the next redraw; nothing here calls invalidate.
     */
    public void setKeyChoosed(int keyCode) {
        selectedKeyCode = keyCode;
    }

    @Override
    public void onDraw(Canvas canvas) {
        // super draws all keys first. The loop below then overpaints only the delete key
        // (Keyboard.KEYCODE_DELETE), whose label it draws again on top, and the space key
        // (KeyBoardView.KBlankAscii).
        super.onDraw(canvas);
        // 当前键盘信息
        final Keyboard keyboard = getKeyboard();
        List<Keyboard.Key> keys = null;
        // With no keyboard attached, only super's drawing happens.
        if (keyboard != null) {
            keys = keyboard.getKeys();
        }
        if (keys != null) {
            for (Keyboard.Key key : keys) {
                // 绘制
                if (key.codes[0] == Keyboard.KEYCODE_DELETE) {
                    // 键盘-key=-5
                    drawKeyDrawable(R.drawable.btn_keyboard_key_num_delete, canvas, key);
                    drawKeyLabel(canvas, key);
                }
                if (key.codes[0] == KeyBoardView.KBlankAscii) {
                    // 键盘-key=32
                    drawKeyDrawable(R.drawable.keyboard_special_nom, canvas, key);
                }
            }
        }
    }

    @Override
    public boolean onLongPress(Keyboard.Key popupKey) {
        // 长按监听
        if (popupKey.codes[0] == Keyboard.KEYCODE_DELETE) {
            // dispatchTouchEvent reads this flag to pair the end callback with this start.
            longPressed = true;
            setKeyChoosed(0);
            longPressListener.onDeleteLongPressStart();
            // super is skipped, so no popup keyboard opens for delete.
            return false;
        }
        return super.onLongPress(popupKey);
    }

    @Override
    public boolean dispatchTouchEvent(MotionEvent me) {
        // ACTION_UP or ACTION_CANCEL ends a delete long press. The end callback fires only if the start
        // callback fired.
        if (me.getAction() == MotionEvent.ACTION_UP || me.getAction() == MotionEvent.ACTION_CANCEL) {
            if (longPressed) {
                longPressListener.onDeleteLongPressEnd();
            }
            // The flag is cleared on every release or cancel, so the next gesture starts fresh.
            longPressed = false;
        }
        return super.dispatchTouchEvent(me);
    }

}
