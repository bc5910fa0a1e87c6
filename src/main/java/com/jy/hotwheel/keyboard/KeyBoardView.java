/*
 * Provides an in-app keyboard that replaces the system soft input for registered EditText fields
 * and for a GridPasswordView. setTouchListener records each field's mode in etTypes, and a tap on
 * that field reaches showKeyBoard. showKeyBoard suppresses the system keyboard, then setEditText
 * stores inputMode, configures the target and slides the keyboard up. Key presses arrive in
 * keyActionListener.onKey. In grid mode they edit passwordText and mirror it into the
 * GridPasswordView; in other modes they insert or delete at the cursor in the field's Editable,
 * with a length cap per mode. A long press on delete starts a Timer whose task calls
 * deleteCharacter every 100 ms. That method posts its edits through mHandler, and handleMessage
 * applies them. keyboardShown is shared by every show and hide method, which animate translationY
 * between keyboardHeight and 0.
 */
package com.jy.hotwheel.keyboard;

import android.animation.Animator;
import android.animation.ObjectAnimator;
import android.app.Activity;
import android.content.Context;
import android.inputmethodservice.Keyboard;
import android.inputmethodservice.KeyboardView;
import android.os.Message;
import android.text.Editable;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewConfiguration;
import android.view.WindowManager;
import android.widget.EditText;
import android.widget.FrameLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.core.view.ViewConfigurationCompat;

import com.jy.hotwheel.R;
import com.jy.hotwheel.girdpasswordview.GridPasswordView;
import com.jy.hotwheel.girdpasswordview.OnPasswordChangedListener;
import com.jy.hotwheel.handler.HWHandlerCallback;

import util.handler.WeakHandler;

import java.lang.ref.WeakReference;
import java.lang.reflect.Method;
import java.util.HashMap;
import java.util.Timer;
import java.util.TimerTask;

/**
 * Implements OnTouchListener to detect taps on registered fields, and HWHandlerCallback so that
 * handleMessage receives the messages sent through mHandler.
 */
public class KeyBoardView extends FrameLayout implements View.OnTouchListener, HWHandlerCallback {

    /**
     * 点击事件通知
     */
    public interface KeyBoardCompleteListener {
        /**
         * Forwarded from the focus listener that setupEditText installs, before the keyboard hides
         * on focus loss.
         */
        void onFocusChange(View view, boolean b);

        /**
         * Called by hideKeyBoardComplete and hideKeyboardQuickly, and only when the keyboard was
         * marked as shown.
         */
        void onComplete();
    }


    /**
     * Used only while inputMode is KGridPassword.
     */
    public interface OnKeyBoardListener {
        /**
         * Fires when a key press brings passwordText to exactly maxLength, which grid mode forces
         * to 6.
         */
        void onPasswordFull(String pwd);

        /**
         * Fires after each removal from the grid password, whether by a single delete press or by
         * repeated delete; appends do not trigger it.
         */
        void onPasswordChanged(String pwd);
    }


    /**
     * Mode values passed as inputMode or keyBoardType. They select the label and code of key
     * KKeyIndex in setupEditText and the length cap applied in onKey.
     */
    public static final int KBankCard = 0x00;    //数字及空格
    public static final int KPhoneNum = 0x01;  //数字及空格
    public static final int KCheckCode = 0x02;   //数字
    public static final int KPassword = 0x03;     //字母数字
    public static final int KPoint = 0x04;    //数字及点
    public static final int KIDCard = 0x05;      //数字及X
    public static final int KGridPassword = 0x06;     //数字
    public static final int KDefault = 0x07;   //键盘中设置好的数字及空格


    private static final int DEFAULT_STATE = 0;
    private static final int ALT_STATE = 1;

    /**
     * Index into keyboard.getKeys() of the one key whose label and code are rewritten for each
     * mode.
     */
    public static final int KKeyIndex = 9;
    /**
     * The key codes of the blank, point and X keys. In grid mode onKey ignores all three, and in
     * the other modes it drops blank.
     */
    public static final int KPointAscii = 46;  //点
    public static final int KBlankAscii = 32;  //空格
    public static final int KXAscii = 88;  //X


    private CustomKeyBoardView keyboardView;
    private Keyboard keyboard;
    /**
     * The view that the show and hide animations move along translationY.
     */
    private RelativeLayout keyboardLayout;

    private RelativeLayout hideLayout;
    private TextView titleView;
    private TextView hideTextView;

    private EditText editText;
    /**
     * Cached Editable of editText, re-read from editText.getText() before most edits because the
     * field can be swapped.
     */
    private Editable editable;


    private GridPasswordView gridPasswordView;
    /**
     * Holds the grid password; after each change the GridPasswordView receives this string through
     * setPassword.
     */
    private String passwordText = "";


    /**
     * A new Timer and task are created at each long-press start; deleteCharacter and
     * onDeleteLongPressEnd cancel them.
     */
    private Timer mTimer;
    private RepeatDeleteTask mTask;
    /**
     * Set when a delete long press ends, so that the next onKey call is skipped and then cleared.
     */
    private boolean mIsRepeatPressDel = false;
    /**
     * Guards the show and hide methods, so repeated calls do nothing until the state flips.
     */
    private boolean keyboardShown = false;
    private boolean hideTitle = false;

    /**
     * Taken from onLayout and used as the off-screen translationY; until the first layout it is 0,
     * so the animations do not move the keyboard.
     */
    private int keyboardHeight;

    private int inputMode;
    /**
     * onKey overwrites this for most modes on every key. KPoint and KDefault keep whatever value
     * was last stored here, whether by setMaxLength or by an earlier mode.
     */
    private int maxLength = 100;


    private KeyBoardCompleteListener completeListener;

    //增加密码输入框完成时的回调函数
    private OnKeyBoardListener mListener;

    //隐藏键盘回调
    private HideKeyboardListener mHideListener;

    /**
     * Receives the delete messages posted by deleteCharacter and delivers them to handleMessage on
     * this view.
     */
    private WeakHandler mHandler = new WeakHandler(this);
    /**
     * Maps each field registered through setTouchListener to its mode; onTouch looks up the tapped
     * field here.
     */
    private HashMap<EditText, Integer> etTypes;

    /**
     * Paging touch slop in pixels. A press counts as a tap only if it moves less than this on both
     * axes.
     */
    public float mTouchSlop;
    private float mTouchDownX;
    private float mTouchDownY;

    public KeyBoardView(Context context, AttributeSet attrSet) {
        super(context, attrSet);
        mContext = context;
        initViews(context);
    }


    /**
     * Holds the view weakly, so a scheduled task does not keep it reachable; once the view is
     * collected, run does nothing.
     */
    public static class RepeatDeleteTask extends TimerTask {
        private WeakReference<KeyBoardView> mWeakKeyBoardView;

        public RepeatDeleteTask(KeyBoardView view) {
            mWeakKeyBoardView = new WeakReference<KeyBoardView>(view);
        }

        @Override
        public void run() {
            KeyBoardView keyboardview = mWeakKeyBoardView.get();
            if (null != keyboardview) {
                keyboardview.deleteCharacter();
            }
        }
    }

    /**
     * 增加字符
     *
     * @param primaryCode 键值asic
     */
    private void insertCharacter(int primaryCode) {
        // Re-read so that the length check sees the current text. Example: in KBankCard mode with
        // maxLength 23, a 23-character field rejects any further input.
        editable = editText.getText();
        //检查输入字符串是否大于最大值
        if (editable.length() >= maxLength) {
            return;
        }
        int start = editText.getSelectionStart();
        //判断身份证输入中的X
        if (inputMode == KIDCard && start != maxLength - 1 && (primaryCode == KXAscii)) {
            return;
        }
        // The key code is cast to a char and inserted at the selection start; any selected range
        // is left in place.
        editable.insert(start, Character.toString((char) primaryCode));
    }

    /**
     * 删一个字符
     */
    private void deleteCharacter() {
        // Runs on the Timer thread each period. It cancels both timer and task when nothing is
        // left to delete, which stops the repetition.
        if (inputMode == KGridPassword) {
            //GridPasswordView处理
            if (passwordText.length() == 0) {
                mTimer.cancel();
                mTask.cancel();
                return;
            }
            gridPasswordView.getPassWord();
            // In grid mode the string is trimmed on the main thread, when handleMessage gets
            // message 0.
            Message message = mHandler.obtainMessage(0);
            mHandler.sendMessage(message);
            return;
        } else {
            //一般处理
            if (editText.length() == 0) {
                mTimer.cancel();
                mTask.cancel();
                return;
            }
            // Example: in "abc" with the cursor at 0 there is nothing before the cursor, so
            // repetition stops even though the text is not empty.
            int index = editText.getSelectionStart();
            if (index > 0) {
                // Message 1 carries the cursor position read at this moment. handleMessage deletes
                // the character before the cursor position current when it runs.
                Message message = mHandler.obtainMessage(1, index);
                mHandler.sendMessage(message);

            } else if (index == 0) {
                mTimer.cancel();
                mTask.cancel();
            }
        }
    }

    /**
     * 设置etitText
     *
     * @param et
     * @param inputMode1
     */
    private void setupEditText(final EditText et, int inputMode1) {
        //设置标题不可见

        if (hideTitle) {
            // Whether the hide strip shows depends on the sticky hideTitle flag set by
            // setHideTitle.
            hideLayout.setVisibility(GONE);
        } else {
            hideLayout.setVisibility(VISIBLE);
        }
        titleView.setVisibility(GONE);
        hideTextView.setVisibility(VISIBLE);
        // Tapping the hide strip slides the keyboard down and notifies completeListener.
        hideLayout.setOnClickListener(new OnClickListener() {
            @Override
            public void onClick(View view) {
                //关闭键盘
                hideKeyBoardComplete();
            }
        });
        this.editText = et;
        editable = editText.getText();
        //设置焦点变化监听
        editText.setOnFocusChangeListener(new OnFocusChangeListener() {
            @Override
            public void onFocusChange(View view, boolean b) {
                if (completeListener != null) {
                    completeListener.onFocusChange(view, b);
                }
                if (!b) {
                    hideKeyboard();
                }
            }
        });
        // The Key object is changed in place on the shared keyboard. The default branch therefore
        // leaves whatever label and code the previous mode set, and showKeyboard later passes the
        // same keyboard to setKeyboard again.
        final Keyboard.Key key = keyboard.getKeys().get(KKeyIndex);
        switch (inputMode1) {
            case KBankCard:
            case KPhoneNum:
            case KCheckCode:
            case KPassword:
            case KDefault:
                key.label = " ";
                key.codes[0] = KBlankAscii;
                break;
            case KPoint:
                key.label = "·";
                key.codes[0] = KPointAscii;
                break;
            case KIDCard:
                key.label = "X";
                key.codes[0] = KXAscii;
                break;
            default:
                break;
        }
    }


    /**
     * 设置GridPasswordView
     *
     * @param gp gridPasswordView
     */
    private void setupPasswordView(GridPasswordView gp) {
        //设置标题不可见
        hideLayout.setVisibility(GONE);
        // Grid mode shows none of the title parts, whatever hideTitle holds.
        titleView.setVisibility(GONE);
        hideTextView.setVisibility(GONE);
        this.gridPasswordView = gp;

        // Only onShow does anything here. Password text changes are driven by onKey and
        // handleMessage, not by these callbacks.
        this.gridPasswordView.setOnPasswordChangedListener(new OnPasswordChangedListener() {
            @Override
            public void onTextChanged(String psw) {
            }

            @Override
            public void onPasswordFull(String psw) {
            }

            @Override
            //当触摸到输入框的时候
            public void onShow() {
                showKeyboard();
            }

        });
        gridPasswordView.setOnClickListener(new OnClickListener() {
            @Override
            public void onClick(View view) {
                //让键盘显示
                showKeyboard();
            }
        });

    }

    /**
     * Inflates the layout into this view and loads the keyboard from R.xml.symbols. The setup and
     * hide methods depend on the views found here.
     */
    private void initViews(Context context) {
        etTypes = new HashMap<EditText, Integer>();
        //LayoutInflater是用来找res/layout/下的xml布局文件，并且实例化
        View ownView = LayoutInflater.from(context).inflate(R.layout.key_board_view, this);//将加载的key_board_view视图设为KeyBoardView（ownView）的子节点
        keyboard = new Keyboard(context, R.xml.symbols);//加载symbols的xml布局文件
        keyboardView = (CustomKeyBoardView) ownView.findViewById(R.id.keyboard_view);
        // Long-press start schedules deleteCharacter with no delay and a 100 ms period, about ten
        // deletes a second, but only when there is something to delete.
        keyboardView.setListener(new DeleteLongPressListener() {
            @Override
            public void onDeleteLongPressStart() {
                //启动重复响应定时器
                if (inputMode == KGridPassword) {
                    if (passwordText.length() > 0) {
                        mTimer = new Timer();
                        mTask = new RepeatDeleteTask(KeyBoardView.this);
                        mTimer.schedule(mTask, 0, 100);
                    }
                } else {
                    if (editable.length() > 0) {
                        mTimer = new Timer();
                        mTask = new RepeatDeleteTask(KeyBoardView.this);
                        mTimer.schedule(mTask, 0, 100);
                    }
                }
            }

            @Override
            public void onDeleteLongPressEnd() {
                //关闭重复响应定时器
                mIsRepeatPressDel = true;
                if (mTimer != null) {
                    mTimer.cancel();
                }
                if (mTask != null) {
                    mTask.cancel();
                }
            }
        });
        hideLayout = (RelativeLayout) ownView.findViewById(R.id.hide_relativeLayout);
        titleView = (TextView) ownView.findViewById(R.id.password_keyboard_title_tv);
        hideTextView = (TextView) ownView.findViewById(R.id.hide_text_view);
        keyboardView.setKeyboard(keyboard);
        keyboardShown = false;
        keyboardView.setEnabled(true);
        keyboardView.setPreviewEnabled(false);
        // keyActionListener is a field initializer, which runs before the constructor body, so it
        // is already set when initViews runs.
        keyboardView.setOnKeyboardActionListener(keyActionListener);
        keyboardLayout = (RelativeLayout) ownView.findViewById(R.id.keyboard_relative_layout);
        // The slop is read once here for use by onTouch.
        mTouchSlop = ViewConfigurationCompat.getScaledPagingTouchSlop(ViewConfiguration.get(getContext()));

    }


    /**
     * Routes each key code by inputMode: grid mode edits passwordText, and the other modes edit
     * the focused field's Editable.
     */
    private KeyboardView.OnKeyboardActionListener keyActionListener = new KeyboardView.OnKeyboardActionListener() {
        @Override
        public void onKey(int primaryCode, int[] keyCodes) {

            //长按删除结束后的这次按键不处理
            if (mIsRepeatPressDel) {
                mIsRepeatPressDel = false;
                return;
            }
            // The cap is reset to 6 on every key in grid mode, so a value from setMaxLength does
            // not survive here.
            if (inputMode == KGridPassword) {
                //对密码框的输入进行处理
                maxLength = 6;
                //回退
                if (primaryCode == Keyboard.KEYCODE_DELETE) {
                    // Example: "1234" becomes "123"; the view is updated and
                    // onPasswordChanged("123") fires.
                    if (passwordText.length() > 0) {
                        gridPasswordView.getPassWord();
                        //小圆点删除
                        passwordText = passwordText.substring(0, passwordText.length() - 1);
                        gridPasswordView.setPassword(passwordText);
                        if (mListener != null)
                            mListener.onPasswordChanged(passwordText);
                    }

                } else if (primaryCode != KBlankAscii && primaryCode != KPointAscii && primaryCode != KXAscii) {
                    // Example: "12345" plus '6' gives "123456", which reaches 6 and fires
                    // onPasswordFull; a seventh key is then ignored.
                    if (passwordText.length() < maxLength) {
                        passwordText = passwordText + Character.toString((char) primaryCode);
                        gridPasswordView.setPassword(passwordText);
                        if (passwordText.length() == maxLength && mListener != null) {
                            mListener.onPasswordFull(passwordText);
                        }
                    }
                }
            } else {
                //处理其他输入框
                //对回退进行处理
                if (primaryCode == Keyboard.KEYCODE_DELETE) {
                    //只有当输入框不为空的时候才进行回退
                    if (editText != null) {
                        editable = editText.getText();
                    }
                    if (editable.length() > 0) {
                        int start = editText.getSelectionStart();
                        if (start > 0) {
                            editable = editText.getText();
                            editable.delete(start - 1, start);
                        }
                    }
                    return;
                }
                //其他字符的输入
                switch (primaryCode) {
                    case KBlankAscii:
                        return;
                }
                // Each case stores its cap before calling insertCharacter, which checks the cap.
                // Example: KPhoneNum allows 13 characters.
                switch (inputMode) {
                    //数字及空格
                    case KBankCard:
                        maxLength = 23;
                        insertCharacter(primaryCode);
                        break;
                    case KPhoneNum:
                        //有空格的情况的最大长度
                        maxLength = 13;
                        insertCharacter(primaryCode);
                        break;
                    //验证码
                    case KCheckCode:
                        maxLength = 6;
                        insertCharacter(primaryCode);
                        break;
                    //密码输入
                    case KPassword:
                        maxLength = 6;
                        insertCharacter(primaryCode);
                        break;
                    //小数点的输入
                    case KPoint:
                        // No cap is set for this mode, so the last stored maxLength applies.
                        insertCharacter(primaryCode);
                        break;
                    case KIDCard:
                        maxLength = 20;
                        insertCharacter(primaryCode);
                        break;
                    case KDefault:
                        insertCharacter(primaryCode);
                        break;
                    default:
                        break;
                }
            }
        }

        // The remaining callbacks are left empty; only onKey acts on keys.
        @Override
        public void onPress(int primaryCode) {

        }

        @Override
        public void onRelease(int primaryCode) {

        }

        @Override
        public void onText(CharSequence text) {

        }

        @Override
        public void swipeDown() {

        }

        @Override
        public void swipeLeft() {

        }

        @Override
        public void swipeRight() {

        }

        @Override
        public void swipeUp() {

        }
    };

    /**
     * 根据情况，有选择的输入值，通式，
     */
    public void addValues() {
        // Refreshes the cached Editable; it has no effect when no field is set up.
        if (this.editText != null)
            editable = this.editText.getText();

    }

    /**
     * 用来清空密码的输入框
     */
    public void clearPassword() {
        gridPasswordView.clearPassword();
        // The local copy is reset as well, so the next key starts a new password.
        passwordText = "";
    }

    /**
     * Applies the edits queued by deleteCharacter. What 0 trims the grid password by one
     * character, and what 1 carries the cursor index as an Integer.
     */
    @Override
    public void handleMessage(Message msg) {
        switch (msg.what) {
            case 0:
                // Several messages can be queued before they run, so an empty password is checked
                // again here.
                if (passwordText.length() == 0) {
                    break;
                }
                passwordText = passwordText.substring(0, passwordText.length() - 1);
                String password = passwordText;
                gridPasswordView.setPassword(password);
                if (mListener != null)
                    mListener.onPasswordChanged(password);
                break;

            case 1:
                // The cursor is read when the message is handled, not from msg.obj. The bounds
                // check skips the delete when the cursor is at 0 or past the end of the text.
                int index = editText.getSelectionStart();
                editable = editText.getText();
                if (index > 0 && index <= editable.length()) {
                    editable.delete(index - 1, index);
                }
                break;
            default:
                break;
        }
    }

    //监听KeyBoard隐藏时的操作
    public void hideKeyBoardComplete() {
        // keyboardShown is cleared and onComplete fires right away, before the slide-down ends. At
        // the end of the animation the view becomes GONE in grid mode and INVISIBLE otherwise.
        if (keyboardShown) {
            ObjectAnimator hideAnim = ObjectAnimator.ofFloat(keyboardLayout, "translationY", 0, keyboardHeight);
            hideAnim.start();
            hideAnim.addListener(new Animator.AnimatorListener() {
                @Override
                public void onAnimationStart(Animator animation) {
                }

                @Override
                public void onAnimationEnd(Animator animation) {
                    if (inputMode == KGridPassword) {
                        KeyBoardView.this.setVisibility(GONE);
                    } else {
                        KeyBoardView.this.setVisibility(INVISIBLE);
                    }
                }

                @Override
                public void onAnimationCancel(Animator animation) {
                }

                @Override
                public void onAnimationRepeat(Animator animation) {
                }
            });
            keyboardShown = false;
            if (completeListener != null) {
                completeListener.onComplete();
            }
        }

    }

    /**
     * 隐藏键盘
     */
    public void hideKeyboard() {
        // Only slides the layout down; visibility is not changed and no listener is told.
        if (keyboardShown) {
            ObjectAnimator hideAnim = ObjectAnimator.ofFloat(keyboardLayout, "translationY", 0, keyboardHeight);
            hideAnim.start();
            keyboardShown = false;
        }
    }


    /**
     * 在显示新的dialog之前隐藏键盘
     */
    public void hideKeyboardBeforeShowDialog() {
        // onHide runs after the slide-down ends, or at once if the keyboard was already hidden.
        if (keyboardShown) {
            ObjectAnimator hideAnim = ObjectAnimator.ofFloat(keyboardLayout, "translationY", 0, keyboardHeight);
            hideAnim.addListener(new Animator.AnimatorListener() {
                @Override
                public void onAnimationStart(Animator animation) {
                }

                @Override
                public void onAnimationEnd(Animator animation) {
                    if (mHideListener != null) {
                        mHideListener.onHide();
                    }
                }

                @Override
                public void onAnimationCancel(Animator animation) {
                }

                @Override
                public void onAnimationRepeat(Animator animation) {
                }
            });
            hideAnim.start();
            keyboardShown = false;
        } else {
            if (mHideListener != null) {
                mHideListener.onHide();
            }
        }
    }

    /*
     *立即隐藏键盘
     */
    public void hideKeyboardQuickly() {
        // Hides with no animation. translationY stays 0, while showKeyboard later animates from
        // keyboardHeight.
        if (keyboardShown) {
            this.setVisibility(INVISIBLE);
            keyboardShown = false;
            if (completeListener != null) {
                completeListener.onComplete();
            }
        }
    }

    /**
     * 键盘是否在显示状态
     *
     * @return true/false
     */
    public boolean ismIsShow() {
        return keyboardShown;
    }

    @Override
    public void onLayout(boolean changed, int left, int top, int right, int bottom) {
        super.onLayout(changed, left, top, right, bottom);
        // keyboardHeight is recaptured only when the bounds change.
        if (changed) {
            keyboardHeight = getHeight();
        }
    }

    public void setHideKeyboardListener(HideKeyboardListener listener) {
        mHideListener = listener;
    }

    /**
     * 隐藏标题
     */
    public void setHideTitle() {
        // The flag stays set, so every later setupEditText also hides the strip.
        hideTitle = true;
        if (hideLayout != null) {
            hideLayout.setVisibility(GONE);
        }
    }

    public void setKeyBoardCompleteListener(KeyBoardCompleteListener keyBoardCompleteListener) {
        this.completeListener = keyBoardCompleteListener;
    }

    /**
     * Registers the field for taps and then shows the keyboard for it at once.
     */
    public void setLoginTouchListener(Activity activity, EditText editText, int typeKH) {

        setTouchListener(activity, editText, typeKH);

        showKeyBoard(editText, typeKH);

    }


    public void setMaxLength(int maxLength) {
        this.maxLength = maxLength;
    }

    //设置密码输入框完成时的监听事件
    public void setOnKeyBoardListenerListener(OnKeyBoardListener mListener) {
        this.mListener = mListener;
    }

    public void setTouchListener(Activity activity, EditText editText, int keyBoardType) {

        // The activity is held weakly. Each call replaces the reference, so the most recent
        // activity is used for all fields.
        this.mActivityRef = new WeakReference<>(activity);

        etTypes.put(editText, keyBoardType);

        editText.setOnTouchListener(this);
    }

    public void showKeyBoard(EditText editText, int keyBoardType) {

        // Does nothing once the activity registered in setTouchListener has been collected.
        Activity activity = mActivityRef.get();

        if (activity == null) {
            return;
        }

        showKeyBoard(activity, editText, keyBoardType);
    }

    /**
     * 显示软键盘
     */
    public void showKeyBoard(Activity activity, EditText editText, int keyBoardType) {

        int input = editText.getInputType();

        // Keeps the system keyboard from opening for this window.
        activity.getWindow().setSoftInputMode(WindowManager.LayoutParams.SOFT_INPUT_STATE_ALWAYS_HIDDEN);

        // Calls setShowSoftInputOnFocus(false) through reflection, so that focusing the field does
        // not bring up the system keyboard; a failure is only printed and setup continues.
        try {

            Class<EditText> cls = EditText.class;

            Method setShowSoftInputOnFocus = cls.getMethod("setShowSoftInputOnFocus", boolean.class);

            setShowSoftInputOnFocus.setAccessible(true);

            setShowSoftInputOnFocus.invoke(editText, false);

        } catch (Exception e) {

            e.printStackTrace();
        }

        editText.setFocusable(true);

        editText.setFocusableInTouchMode(true);

        editText.requestFocus();

        editText.setInputType(input);

        setEditText(editText, keyBoardType);

    }

    //显示键盘
    public void showKeyboard() {
        // In grid mode the flag is set without an animation or a visibility change; the view must
        // already be visible.
        if (keyboardShown) {
            return;
        }
        //如果输入模式不是Password.
        if (inputMode != KGridPassword) {
            //让键盘显示
            ObjectAnimator uiAnim = ObjectAnimator.ofFloat(keyboardLayout, "translationY", keyboardHeight, 0);
            uiAnim.addListener(new Animator.AnimatorListener() {
                @Override
                public void onAnimationStart(Animator animation) {
                    //开始显示的时候让其可见
                    KeyBoardView.this.setVisibility(VISIBLE);
                }

                @Override
                public void onAnimationEnd(Animator animation) {
                }

                @Override
                public void onAnimationCancel(Animator animation) {
                }

                @Override
                public void onAnimationRepeat(Animator animation) {
                }
            });
            uiAnim.start();
        }
        keyboardShown = true;
        keyboardView.setKeyboard(keyboard);
    }

    //根据输入模式，设置键盘的显示，和输入情况
    public void setEditText(View input_view, int inputMode) {
        // The cast depends on the mode, so the view passed in must match inputMode.
        this.inputMode = inputMode;
        if (inputMode == KGridPassword) {
            setupPasswordView((GridPasswordView) input_view);
        } else {
            setupEditText((EditText) input_view, inputMode);
        }
        showKeyboard();
    }

    private WeakReference<Activity> mActivityRef;

    private Context mContext;

    /**
     * Returns false, so the EditText still handles the touch itself.
     */
    @Override
    public boolean onTouch(View v, MotionEvent event) {
        if (event.getAction() == MotionEvent.ACTION_DOWN) {
            mTouchDownX = event.getRawX();
            mTouchDownY = event.getRawY();
        } else if (event.getAction() == MotionEvent.ACTION_UP) {
            float x = event.getRawX();
            float y = event.getRawY();
            // Example: a press at (100,200) released at (104,203) counts as a tap whenever
            // mTouchSlop is greater than 4.
            if (Math.abs(x - mTouchDownX) < mTouchSlop && Math.abs(y - mTouchDownY) < mTouchSlop) {
                EditText editText = (EditText) v;

                editText.moveCursorToVisibleOffset();

                // The tapped field's registered mode comes from etTypes.
                showKeyBoard(editText, etTypes.get(editText));
            }
        }
        return false;
    }
}
