/*
 * Wires an EditText so that the keyboard's search action, or a pressed Enter key, hides the soft
 * keyboard through the held Activity and calls the listener's onSearch. attach also keeps the
 * delete icon visible only while the field has text, while bind leaves the icon untouched. Both
 * methods replace any editor-action listener already set on the field.
 */
package app.search.view;

import android.app.Activity;
import android.content.Context;
import android.text.Editable;
import android.text.TextWatcher;
import android.view.KeyEvent;
import android.view.View;
import android.view.inputmethod.EditorInfo;
import android.view.inputmethod.InputMethodManager;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.TextView;

import com.jy.hotwheel.search.interfaces.YSearchListener;

/**
 * 搜索输入框的辅助：键盘上的搜索键触发 onSearch 并收起键盘。
 */
public class SearchTextWatcher {

    private final Activity activity;

    public SearchTextWatcher(Activity activity) {
        this.activity = activity;
    }

    /**
     * 搜索键 + 清除按钮：有文字时显示清除按钮，没有时隐藏。
     */
    public void attach(EditText editText, final ImageView deleteView, YSearchListener listener) {
        editText.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {
            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {
            }

            @Override
            public void afterTextChanged(Editable s) {
                deleteView.setVisibility(s.length() > 0 ? View.VISIBLE : View.GONE);
            }
        });
        // This sets the icon's starting state, because afterTextChanged fires only on the next
        // edit; without it, a field with preset text would keep whatever visibility the icon had
        // before.
        deleteView.setVisibility(editText.length() > 0 ? View.VISIBLE : View.GONE);
        bindSearchAction(editText, listener);
    }

    /**
     * 只绑定搜索键；清除按钮的显示由调用方（按焦点）控制。
     */
    public void bind(EditText editText, ImageView deleteView, YSearchListener listener) {
        bindSearchAction(editText, listener);
    }

    private void bindSearchAction(final EditText editText, final YSearchListener listener) {
        editText.setOnEditorActionListener(new TextView.OnEditorActionListener() {
            @Override
            public boolean onEditorAction(TextView v, int actionId, KeyEvent event) {
                // Enter can arrive as a key event instead of a search action. Only ACTION_DOWN is
                // accepted, so one press does not search twice through its down and up events.
                boolean enterKey = event != null && event.getKeyCode() == KeyEvent.KEYCODE_ENTER
                        && event.getAction() == KeyEvent.ACTION_DOWN;
                if (actionId == EditorInfo.IME_ACTION_SEARCH || enterKey) {
                    hideKeyboard(editText);
                    if (listener != null) {
                        listener.onSearch();
                    }
                    // Returning true consumes the action, so the keyboard does not also apply its
                    // default handling. Any other action returns false and keeps that default.
                    return true;
                }
                return false;
            }
        });
    }

    private void hideKeyboard(View view) {
        InputMethodManager manager = (InputMethodManager) activity.getSystemService(Context.INPUT_METHOD_SERVICE);
        if (manager != null) {
            manager.hideSoftInputFromWindow(view.getWindowToken(), 0);
        }
    }
}
