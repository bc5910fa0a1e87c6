/*
 * Tells the user that a copied product cannot be converted. onAttach reads an error message and a
 * search text from the arguments. Each onStart sizes the non-cancelable dialog and shows the
 * message, or a fixed fallback sentence when the message is empty. The go-see button opens search
 * with the stored text, and the close icon dismisses.
 */
package com.jy.hotwheel.transferlink.dialog;

import android.app.Dialog;
import android.content.Context;
import android.graphics.drawable.ColorDrawable;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.Window;
import android.view.WindowManager;
import android.widget.TextView;

import androidx.annotation.NonNull;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.jy.hotwheel.R;
import com.jy.hotwheel.base.dialog.HWBaseDialogFragment;

import app.common.Navigator;

/**
*链接转换下架商品提示
*/
public class HWTransferOffTheShelfDialog extends HWBaseDialogFragment {
    public static final String ERROR_MESSAGE = "ERROR_MESSAGE";
    /**
     * Redeclaring DATA hides the base class constant of the same name, so within this class DATA
     * refers to this value.
     */
    public static final String DATA = "DATA";

    private String errorMessage;
    private String data;

    @BindView(R.id.tvContent)
    public TextView tvContent;

    @Override
    public void onAttach( @NonNull Context context){
        super.onAttach(context);
        // Both values are read as strings. A missing key leaves the field null.
        errorMessage = getArguments().getString(ERROR_MESSAGE);
        data = getArguments().getString(DATA);
    }

    @OnClick({R.id.tv_gosee, R.id.iv_close})
    public void onClick(View v){
        switch (v.getId()){
            case R.id.tv_gosee:
                // Search opens with the text read from the arguments.
                Navigator.getInstance().openSearch(getActivity(), data);
                dismiss();
            case R.id.iv_close:
                dismiss();
                break;
        }
    }

    public int getLayoutResId() {
        return R.layout.transfer_off_the_shelf_dialog;
    }

    @Override
    public View onCreateView(@NonNull LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        getDialog().getWindow().setBackgroundDrawable(new ColorDrawable(0x00000000));
        View v = inflater.inflate(getLayoutResId(), container, false);
        ButterKnife.bind(this, v);
        initView();
        return v;
    }

    private void initView() {
        setCancelable(false);
    }

    private void handleView(){
        // TextUtils.isEmpty treats null and "" alike, so both show the fallback sentence.
        if (!TextUtils.isEmpty(errorMessage)) {
            tvContent.setText(errorMessage);
        } else {
            tvContent.setText("很遗憾！你复制的商品商家未设置返佣或商品已下架，暂时无法完成转链！");
        }
    }

    @Override
    public Dialog onCreateDialog(Bundle savedInstanceState) {
        return super.onCreateDialog(savedInstanceState);
    }

    @Override
    public void onStart() {
        super.onStart();
        Window window = getDialog().getWindow();
        WindowManager.LayoutParams params = window.getAttributes();
        // The window uses a fixed width from dp_289 and a height that wraps the content, centered,
        // with no dim flag added here.
        params.width=getResources().getDimensionPixelSize(R.dimen.dp_289);
        params.height=ViewGroup.LayoutParams.WRAP_CONTENT;
        params.gravity= Gravity.CENTER;
        window.setAttributes(params);
        // The text is set in onStart, after onCreateView has bound tvContent.
        handleView();
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
    }
}
