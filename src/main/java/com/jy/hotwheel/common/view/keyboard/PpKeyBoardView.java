/*
 * A KeyboardView that, after the default drawing, repaints chosen keys of the numeric keyboard
 * with custom backgrounds, icons and labels, and records which kind of key sits on the right.
 * onDraw reads the current keyboard from KeyboardUtil into a static field shared by all instances.
 * Only when that keyboard equals KeyboardUtil.numberKeyboard does it walk the keys, calling
 * updateRightType and then drawKeyIcons. drawKeyIcons calls drawKeyDrawable and then drawKeyLabel,
 * and drawKeyLabel reads the static field, so it relies on onDraw having set it first.
 */
package com.jy.hotwheel.common.view.keyboard;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;
import android.graphics.Rect;
import android.graphics.drawable.Drawable;
import android.inputmethodservice.Keyboard;
import android.inputmethodservice.KeyboardView;
import android.util.AttributeSet;

import com.jy.hotwheel.R;

import java.util.List;

public class PpKeyBoardView extends KeyboardView {

    private Context context;
    private int screenHeight;
    private float density;
    /**
     * Starts at 1 and is overwritten while the numeric keyboard is drawn; since every key is
     * checked in order, the value left is the one set by the last matching key in the list.
     */
    private int rightType = 1;//右边的类型
    /**
     * Static, so the keyboard seen by one instance's onDraw is also what any other instance's
     * drawKeyLabel compares against.
     */
    private static Keyboard keyboard;


    public PpKeyBoardView(Context context, AttributeSet attrs) {
        super(context, attrs);
        this.context = context;
        screenHeight = context.getResources().getDisplayMetrics().heightPixels;
        density = this.context.getResources().getDisplayMetrics().density;
    }

    public PpKeyBoardView(Context context, AttributeSet attrs, int defStyle) {
        super(context, attrs, defStyle);
        this.context = context;
        screenHeight = context.getResources().getDisplayMetrics().heightPixels;
        density = this.context.getResources().getDisplayMetrics().density;
    }

    /**
     * 设置按键图片
     *
     * @param id  图片
     * @param can 绘图canvas
     * @param key 键盘按键
     */
    private void drawKeyDrawable(int id, Canvas can, Keyboard.Key key) {
        Drawable drawable = context.getResources().getDrawable(id);
        int[] state = key.getCurrentDrawableState();
        // Keys whose first code is 0 skip the pressed/normal state and draw with the drawable's
        // default state.
        if (key.codes[0] != 0) {
            drawable.setState(state);
        }
        // Bounds equal the key's rectangle, so the background covers the whole key.
        drawable.setBounds(key.x, key.y, key.x + key.width, key.y + key.height);
        drawable.draw(can);
    }

    /**
     * 更改按键图标
     *
     * @param key
     * @param canvas
     */
    private void drawKeyIcons(Keyboard.Key key, Canvas canvas) {

        // The three checks are separate ifs: each matching key gets its background first, then its
        // label or icon drawn on top.
        if (key.codes[0] == Keyboard.KEYCODE_DELETE) { // 回删
            drawKeyDrawable(R.drawable.btn_keyboard_key_num_delete, canvas, key);
            drawKeyLabel(canvas, key);
        }

        // Only the unlabeled cancel key matches, which sends drawKeyLabel to its icon branch.
        if (key.codes[0] == Keyboard.KEYCODE_CANCEL&& key.label == null) {
            drawKeyDrawable(R.drawable.btn_keyboard_key_pull, canvas, key);
            drawKeyLabel(canvas, key);
        }

        // A done key gets this background only when it has a label.
        if (key.codes[0] == 0||key.codes[0] == 741741||key.codes[0] == 88
                || (key.codes[0] ==  Keyboard.KEYCODE_DONE&&key.label != null) || key.codes[0]  == 46) {
            drawKeyDrawable(R.drawable.btn_keyboard_key2, canvas, key);
            drawKeyLabel(canvas, key);
        }

    }

    /**
     * 绘制文字
     *
     * @param canvas 画布
     * @param key    key
     */
    private void drawKeyLabel(Canvas canvas, Keyboard.Key key) {
        Rect bounds = new Rect();
        Paint keyPaint = new Paint();
        keyPaint.setTextAlign(Paint.Align.CENTER);
        // Paint text size is in pixels and does not scale with density: 70 for code 46, 40 for
        // every other key.
        if(key.codes[0]  == 46){
            keyPaint.setTextSize(70f);
        }else{
            keyPaint.setTextSize(40f);
        }
        keyPaint.setAntiAlias(true);
        keyPaint.setColor(Color.BLACK);
        if (keyboard.equals(KeyboardUtil.numberKeyboard)) {

            if (key.label != null) {// 画出文字
                keyPaint.getTextBounds(key.label.toString(), 0, key.label.toString().length(), bounds);
                // The baseline sits half the text height below the key's centre, which centres the
                // text vertically; for example, y=0, height=100 and a bounds height of 30 give a
                // baseline of 65.
                canvas.drawText(key.label.toString(), key.x + (key.width / 2), (key.y + key.height / 2) + bounds.height() / 2, keyPaint);
            } else { // 画出图标
                if (key.codes[0] == Keyboard.KEYCODE_CANCEL) {
                    // Integer maths keeps the icon in the middle tenth of the width and the middle
                    // quarter of the height; for example, width 200 and height 80 give x+90..x+110
                    // and y+30..y+50.
                    key.icon.setBounds(key.x + key.width * 9 / 20, key.y + key.height * 3 / 8,
                            key.x + key.width * 11 / 20, key.y + key.height *5/8);
                    key.icon.draw(canvas);
                } else if (key.codes[0] == Keyboard.KEYCODE_DELETE) {
                    // The icon spans 40–60% of the width and 32.8–67.2% of the height, truncated
                    // to int; for example, width 200 and height 100 give x+80..x+120 and
                    // y+32..y+67.
                    key.icon.setBounds(key.x + (int) (key.width * 0.4),
                            key.y + (int) (key.height * 0.328),
                            key.x + (int) (key.width * 0.6),
                            key.y + (int) (key.height * 0.672));
                    key.icon.draw(canvas);
                }
            }

        }

    }

    /**
     * 更新右边按钮类型
     *
     * @param key
     */
    private void updateRightType(Keyboard.Key key) {
        // Only the first matching branch applies to each key; a done key whose label matches
        // neither text leaves rightType unchanged.
        if (key.codes[0] == 0) {
            rightType = 1;
        } else if (key.codes[0] == 88) {
            rightType = 2;
        } else if (key.codes[0] == 46) {
            rightType = 3;
        } else if (key.codes[0] == Keyboard.KEYCODE_DONE && key.label.equals("完成")) {//完成
            rightType = 4;
        } else if (key.codes[0] == Keyboard.KEYCODE_DONE && key.label.equals("下一项")) {//下一项
            rightType = 5;
        }
    }

    /**
     * @return 右键盘类型
     */
    public int getRightType() {
        // Returns 1 until the numeric keyboard has been drawn once.
        return rightType;
    }

    @Override
    public void onDraw(Canvas canvas) {
        // The default key drawing runs first so that the custom drawings paint over it.
        super.onDraw(canvas);
        // Re-read on every draw so that the static field follows whichever keyboard KeyboardUtil
        // currently holds.
        keyboard = KeyboardUtil.getKeyboard();
        List<Keyboard.Key> keys = keyboard.getKeys();
        for (Keyboard.Key key : keys) {
            // Any other keyboard keeps only the default drawing and does not change rightType.
            if (keyboard.equals(KeyboardUtil.numberKeyboard)) {
                updateRightType(key);
                drawKeyIcons(key, canvas);
            }
        }
    }


}
