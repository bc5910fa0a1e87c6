/*
 * Bottom-anchored dialog for entering a phone number to charge. onAttach reads the preset number,
 * a tip and a history list from the arguments; onCreateView binds the views and initView wires the
 * text watcher and the history list; onStart sizes the window and handleView fills in text, tip
 * and history. Every submit goes through okInputPhone, which passes the current text and a
 * validity flag to the listener and dismisses. It is reached by the IME done action, by the
 * watcher reporting a phone number, by tapping a history row, and by the close button. A row's
 * delete icon opens YRemoveHistoryDialog and drops the entry from data once that dialog reports
 * back.
 */
package com.jy.hotwheel.common.dialog;

import android.content.Context;
import android.graphics.Color;
import android.graphics.drawable.ColorDrawable;
import android.os.Bundle;
import android.view.Gravity;
import android.view.KeyEvent;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.Window;
import android.view.WindowManager;
import android.view.inputmethod.EditorInfo;
import android.view.inputmethod.InputMethodManager;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.listener.OnItemChildClickListener;
import com.chad.library.adapter.base.listener.OnItemClickListener;
import com.jy.hotwheel.R;
import com.jy.hotwheel.base.dialog.HWBaseDialogFragment;
import com.jy.hotwheel.charge.adapter.YPhoneChargeHistoryAdapter;
import com.jy.hotwheel.charge.dialog.YRemoveHistoryDialog;
import com.jy.hotwheel.charge.interfaces.YChargeDeleteNumListener;
import com.jy.hotwheel.charge.interfaces.YChargeListener;
import com.jy.hotwheel.charge.model.YHistoryNumBean;
import com.jy.hotwheel.charge.model.YPhoneNumIspBean;
import com.jy.hotwheel.common.editutils.TextChangeCallback;

import app.util.FormatUtils;
import app.phone.format.PhoneTextWatcher;

import java.util.ArrayList;
import java.util.List;

public class YPhoneChargeInputDialog extends HWBaseDialogFragment {
    /**
     * Argument keys; each value is read once, in onAttach.
     */
    public static String PHONE_NUMBER = "PHONE_NUMBER";
    /**
     * Never null: it starts empty and getString with a default returns "" when the key is missing
     * or null, so the equals checks in the watcher are safe.
     */
    private String phoneNumber = "";

    public static String PHONE_NUMBER_TIP = "PHONE_NUMBER_TIP";
    private String phoneNumberTip = "";

    public static String DATA = "DATA";
    /**
     * Stays null when no DATA argument is given, and then the history list stays empty; otherwise
     * the same list is handed to the adapter and edited by the delete callback.
     */
    public List<YPhoneNumIspBean> data;

    @BindView(R.id.editPhoneNum)
    public EditText editText;

    @BindView(R.id.ivDelete)
    public ImageView ivDelete;

    @BindView(R.id.tvNumIpsTip)
    public TextView tvNumIpsTip;

    @BindView(R.id.recyclerNumHistory)
    public RecyclerView recyclerNumHistory;

    private YChargeListener yChargeListener;
    /**
     * Built in initView over an empty list and filled later by handleView.
     */
    private YPhoneChargeHistoryAdapter yPhoneChargeHistoryAdapter;
    /**
     * Set true when the view is made and in handleView, false once handleView has shown
     * phoneNumber. While it is true, a text change whose text equals phoneNumber does not submit,
     * so neither the restored text of a dialog shown again nor the preset submits by itself.
     */
    private boolean isFirstInto = true;

    @Override
    @Nullable
    public View onCreateView(@NonNull LayoutInflater inflater, @Nullable ViewGroup container,
                             @Nullable Bundle savedInstanceState) {
        // A transparent window background leaves only what the layout itself draws.
        getDialog().getWindow().setBackgroundDrawable(new ColorDrawable(Color.TRANSPARENT));
        View view = inflater.inflate(getLayoutResId(), container, false);
        ButterKnife.bind(this, view);
        initView();
        return view;
    }

    private void handleView() {
        isFirstInto = true;
        // handleView runs on every onStart, so each time the dialog becomes visible again the
        // field is reset to the preset, replacing typed text.
        editText.setText(phoneNumber);
        isFirstInto = false;
        tvNumIpsTip.setText(phoneNumberTip);
        // With no history data the adapter keeps whatever list it already holds.
        if (data != null) {
            yPhoneChargeHistoryAdapter.setList(data);
        }
    }

    private void initView() {
        // Back and outside taps do not dismiss; the dialog closes only through okInputPhone,
        // including from the close button.
        setCancelable(false);
        isFirstInto = true;
        editText.setFocusable(true);
        editText.setFocusableInTouchMode(true);
        editText.setOnEditorActionListener(new TextView.OnEditorActionListener() {
            @Override
            public boolean onEditorAction(TextView textView, int actionId, KeyEvent keyEvent) {
                // Returning false leaves the event unconsumed, so default handling of the action
                // still runs.
                if (actionId == EditorInfo.IME_ACTION_DONE) {
                    okInputPhone();
                }
                return false;
            }
        });
        PhoneTextWatcher phoneTextWatcher = new PhoneTextWatcher();
        editText.addTextChangedListener(phoneTextWatcher);
        phoneTextWatcher.setCallback(new TextChangeCallback() {
            @Override
            public void onTextChanged(String unformatText, boolean isPhone) {
                // INVISIBLE rather than GONE keeps the icon's space, so the text field does not
                // shift as the icon toggles.
                if (unformatText.length() > 0) {
                    ivDelete.setVisibility(View.VISIBLE);
                } else {
                    ivDelete.setVisibility(View.INVISIBLE);
                }
                // the preset number shown on entry does not submit by itself
                boolean differ = phoneNumber.equals("" + editText.getText()) && isFirstInto;
                // Example: with preset "13800000000" and a tip, deleting one digit makes the text
                // differ, so the tip is emptied; it stays empty until handleView sets it again.
                if (!FormatUtils.isEmptyOrNull(phoneNumberTip) && !phoneNumber.equals("" + editText.getText())) {
                    tvNumIpsTip.setText("");
                }
                // differ is true only when the text equals the preset and isFirstInto is set; in
                // every other case a change the watcher marks as a phone number submits and
                // dismisses at once.
                if (!differ) {
                    if (isPhone) {
                        okInputPhone();
                    }
                }
            }
        });
        recyclerNumHistory.setLayoutManager(new LinearLayoutManager(getContext()));
        List<YPhoneNumIspBean> list = new ArrayList<>();
        yPhoneChargeHistoryAdapter = new YPhoneChargeHistoryAdapter(R.layout.y_phone_charge_history, list);
        recyclerNumHistory.setAdapter(yPhoneChargeHistoryAdapter);
        // Only clicks on these child ids reach the listener below; R.id.ivDelete here is the icon
        // inside a row, so these clicks come from adapter rows and not from the dialog's own
        // delete icon handled in onClick.
        yPhoneChargeHistoryAdapter.addChildClickViewIds(R.id.ivDelete, R.id.flPhoneNumHistory);
        yPhoneChargeHistoryAdapter.setOnItemChildClickListener(new OnItemChildClickListener() {
            @Override
            public void onItemChildClick(@NonNull BaseQuickAdapter<?, ?> baseQuickAdapter, @NonNull View view, int i) {
                if (view.getId() == R.id.ivDelete) {
                        // The position indexes the adapter's list as it is at click time.
                        YPhoneNumIspBean yPhoneNumIspBean = yPhoneChargeHistoryAdapter.getData().get(i);
                        YRemoveHistoryDialog yRemoveHistoryDialog = new YRemoveHistoryDialog();
                        int id = yPhoneNumIspBean.getId();
                        Bundle bundle = new Bundle();
                        // The record id goes under YRemoveHistoryDialog.DATA and the number under
                        // "number".
                        bundle.putInt(YRemoveHistoryDialog.DATA, id);
                        bundle.putString("number", yPhoneNumIspBean.getPhoneNum());
                        yRemoveHistoryDialog.setListener(new YChargeDeleteNumListener() {
                            @Override
                            public void onDeleteNumChanged(int i) {
                                // The bean captured at click time is removed from data, and the
                                // adapter is reloaded from that list.
                                data.remove(yPhoneNumIspBean);
                                yPhoneChargeHistoryAdapter.setList(data);
                                yPhoneChargeHistoryAdapter.notifyDataSetChanged();
                            }
                        });
                        yRemoveHistoryDialog.setArguments(bundle);
                        // Shown on the parent fragment manager, so it runs alongside this dialog
                        // rather than inside it.
                        yRemoveHistoryDialog.show(getParentFragmentManager(), "yRemoveHistoryDialog");
                }
                if (view.getId() == R.id.flPhoneNumHistory) {
                        YPhoneNumIspBean yPhoneNumIspBean = yPhoneChargeHistoryAdapter.getData().get(i);
                        // The stored number is formatted before display, then submitted here
                        // unless the watcher has already submitted it.
                        editText.setText(FormatUtils.formatPhoneNumber(yPhoneNumIspBean.getPhoneNum()));
                        // A submit from the watcher has already called dismiss, so the dialog no
                        // longer reports itself showing and this second call is skipped.
                        if (getDialog() != null && getDialog().isShowing()) {
                            okInputPhone();
                        }
                }
            }
        });
    }

    @OnClick({R.id.ivClose, R.id.ivDelete})
    public void onClick(View view) {
        switch (view.getId()) {
            case R.id.ivDelete:
                // Clearing the text goes through the watcher, which hides the delete icon and,
                // when a tip was given, clears it.
                editText.setText("");
                break;
            case R.id.ivClose:
                // Closing reports the current text and its validity flag instead of cancelling, so
                // the listener also sees partial input, flagged by the loose check.
                okInputPhone();
                break;
        }
    }

    private void okInputPhone() {
        if (yChargeListener != null) {
            // The listener gets the field's text as shown, together with the loose mobile-number
            // check on that same text.
            yChargeListener.onChargeResult("" + editText.getText(), PhoneTextWatcher.isValidMobileLoose("" + editText.getText()));
        }
        // Dismisses even when no listener is set.
        dismiss();
    }

    @Override
    public void onViewCreated(@NonNull View view, @Nullable Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        // The 100 ms delay lets the dialog window attach before focus is requested.
        editText.postDelayed(new Runnable() {
            @Override
            public void run() {
                InputMethodManager inputManager = (InputMethodManager) editText.getContext().getSystemService(Context.INPUT_METHOD_SERVICE);
                editText.requestFocus();
                // SHOW_IMPLICIT asks for the keyboard without forcing it, and moving the selection
                // to the end makes typing append after any preset text.
                inputManager.showSoftInput(editText, InputMethodManager.SHOW_IMPLICIT);
                editText.setSelection(editText.getText().length());
            }
        }, 100);
    }

    @Override
    public void onAttach(@NonNull Context context) {
        super.onAttach(context);
        // Arguments must be set before the dialog is attached, since getArguments() is used
        // directly.
        phoneNumber = getArguments().getString(PHONE_NUMBER, "");
        phoneNumberTip = getArguments().getString(PHONE_NUMBER_TIP, "");
        // DATA holds a serialized YHistoryNumBean whose list becomes the history.
        YHistoryNumBean yHistoryNumBean = (YHistoryNumBean) getArguments().getSerializable(DATA);
        if (yHistoryNumBean != null) {
            data = yHistoryNumBean.getyPhoneNumIspBeanList();
        }
    }

    @Override
    public void onStart() {
        super.onStart();
        Window window = getDialog().getWindow();
        WindowManager.LayoutParams layoutParams = window.getAttributes();
        // Full width, wrapped height, pinned to the bottom, with the content behind dimmed to 0.7.
        layoutParams.width = ViewGroup.LayoutParams.MATCH_PARENT;
        layoutParams.height = ViewGroup.LayoutParams.WRAP_CONTENT;
        layoutParams.gravity = Gravity.BOTTOM;
        layoutParams.dimAmount = 0.7f;
        getDialog().getWindow().addFlags(WindowManager.LayoutParams.FLAG_DIM_BEHIND);
        getDialog().getWindow().setAttributes(layoutParams);
        // By onStart the views from onCreateView exist, so handleView can fill them.
        handleView();
    }

    public void setInputListener(YChargeListener yChargeListener) {
        // Without a listener, okInputPhone only dismisses.
        this.yChargeListener = yChargeListener;
    }

    public int getLayoutResId() {
        return R.layout.y_phone_charge_input_dialog;
    }
}
