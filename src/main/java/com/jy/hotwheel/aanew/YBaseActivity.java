/*
 * Base activity that gives subclasses two helpers: letting content draw under a transparent status
 * bar, and showing or hiding one loading dialog that is created on first use and then reused. The
 * three shorter toggle methods all call toggleLoadingDialog and fill in defaults of an empty
 * message, type 0 and a visible cancel control. The dialog is shared across calls, so its cancel
 * flag, type and message are reapplied on every open.
 */
package com.jy.hotwheel.aanew;

import android.graphics.Color;
import android.os.Build;
import android.view.View;

import androidx.appcompat.app.AppCompatActivity;

import com.jy.hotwheel.base.ui.HWLoadingDialog;

public class YBaseActivity extends AppCompatActivity {

    private HWLoadingDialog loadingDialog;

    public void makeStatusBarTransparent(){
        // Status bar colour and the layout flags need API 21 or later; older devices keep their
        // default bar.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.LOLLIPOP) {
            getWindow().setStatusBarColor(Color.TRANSPARENT);
            getWindow().getDecorView().setSystemUiVisibility(View.SYSTEM_UI_FLAG_LAYOUT_FULLSCREEN | View.SYSTEM_UI_FLAG_LAYOUT_STABLE);
        }
    }

    public void toggleLoading(boolean isOpen){
        toggleLoadingWithMessage(isOpen,"");
    }

    public void toggleLoadingWithMessage(boolean isOpen, String loadingMsg){
        toggleLoadingDialog(isOpen, loadingMsg,0, true);
    }

    public void toggleLoadingWithType(boolean isOpen, String loadingMsg, int type){
        toggleLoadingDialog(isOpen, loadingMsg, type, true);
    }

    public void toggleLoadingDialog(boolean isOpen, String loadingMsg, int type, boolean showCancel){
        if(isOpen){
            // The dialog is built once per activity and kept in the field. Later opens only update
            // its settings, and a touch outside never closes it.
            if(loadingDialog == null){
                loadingDialog = new HWLoadingDialog(this);
                loadingDialog.setCanceledOnTouchOutside(false);
            }
            loadingDialog.setShowCancel(showCancel);
            loadingDialog.setDialogType(type);
            loadingDialog.setMessage(loadingMsg);
            // Any exception thrown while showing is caught and not passed on, so a failed open
            // leaves the caller running and keeps the dialog for the next call.
            try{
                loadingDialog.show();
            }catch (Exception err){
                // 显示失败时忽略
            }
        }else {
            // Hiding is a no-op when the dialog was never created or is already hidden, so a close
            // call without a matching open is harmless.
            if(loadingDialog != null && loadingDialog.isShowing()){
                loadingDialog.dismiss();
            }
        }
    }

}
