/*
 * Binds a list of electricity accounts. Each row shows the account number, the provider text and
 * the joined province and city, plus an editable remark with its own save button. The save
 * button's look and the input tip follow whether the remark field holds text, set once at bind
 * time and again after every edit. Saving posts the account id and remark, and on success writes
 * the remark back into the bound bean so later binds show it. Selection is kept by account id, and
 * the matching position is recorded only when that account's row is bound.
 */
package com.jy.hotwheel.charge.adapter;

import android.content.Context;
import android.graphics.Color;
import android.text.Editable;
import android.text.TextWatcher;
import android.view.View;
import android.view.inputmethod.InputMethodManager;
import android.widget.EditText;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.viewholder.BaseViewHolder;
import com.jy.hotwheel.R;
import com.jy.hotwheel.charge.model.YElectricAccountBean;
import com.jy.okhttp.Interface.ICallback;
import com.jy.okhttp.JYOkHttp;
import com.jy.okhttp.common.TagParam;

import app.net.ApiUrls;
import app.net.RequestParams;
import app.util.FormatUtils;
import app.util.ToastUtils;

import java.util.List;

import org.json.JSONException;

public class YElectricAccountAdapter extends BaseQuickAdapter<YElectricAccountBean, BaseViewHolder> {
    /**
     * Id of the selected account; -1 means none. It is compared with each bean's id in convert.
     */
    private int selectedId = -1;
    /**
     * Filled in by convert when it binds the row whose id equals selectedId, so it can lag behind
     * setSelectedId until that row is bound again.
     */
    private int selectedPosition = -1;

    public YElectricAccountAdapter(int layoutResId, @Nullable List<YElectricAccountBean> data) {
        super(layoutResId, data);
    }

    @Override
    public int getItemViewType(int position) {
        // Returning the position gives each row its own view type, so a recycled holder is only
        // bound again at the same position index.
        return position;
    }

    @Override
    public void convert(@NonNull BaseViewHolder helper, YElectricAccountBean yElectricAccountBean) {
        EditText editText = helper.getView(R.id.editInputDesc);
        helper.setText(R.id.tvNum, "充值户号：" + yElectricAccountBean.getAccountNum());
        helper.setText(R.id.tvDW, yElectricAccountBean.getIsp());
        helper.setText(R.id.tvArea, FormatUtils.joinProvinceCity(yElectricAccountBean.getChargeProv(), yElectricAccountBean.getChargeCity()));
        // remark is the empty string here, so the tip is always made visible at this step.
        // applySaveButtonStyle below then sets its final state from the EditText content.
        String remark = "";
        if (FormatUtils.isEmptyOrNull(remark)) {
            helper.setVisible(R.id.tvInputTip, true);
        } else {
            helper.setGone(R.id.tvInputTip, true);
        }
        // The remark is written before the button style is computed, so a row with a stored remark
        // starts with the active button and a hidden tip.
        helper.setText(R.id.editInputDesc, yElectricAccountBean.getRemark());
        // Example: with selectedId 7, binding the bean whose id is 7 at position 3 sets
        // selectedPosition to 3 and marks ivChoose selected. Any other row is explicitly
        // unselected when bound, because holders are reused.
        if (selectedId == yElectricAccountBean.getId()) {
            setSelectedPosition(getItemPosition(yElectricAccountBean));
            helper.getView(R.id.ivChoose).setSelected(true);
        } else {
            helper.getView(R.id.ivChoose).setSelected(false);
        }
        applySaveButtonStyle(helper, editText.getText().length() > 0);

        editText.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {

            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {

            }

            @Override
            public void afterTextChanged(Editable s) {
                // An empty field greys the button and shows the tip again.
                boolean hasText = s != null && s.length() > 0;
                applySaveButtonStyle(helper, hasText);
            }
        });
        editText.setOnFocusChangeListener(new View.OnFocusChangeListener() {
            @Override
            public void onFocusChange(View v, boolean hasFocus) {
                // The keyboard is hidden only when focus is lost, using the edit text's own window
                // token.
                if (!hasFocus) {
                    InputMethodManager imm = (InputMethodManager) getContext().getSystemService(Context.INPUT_METHOD_SERVICE);
                    imm.hideSoftInputFromWindow(v.getWindowToken(), 0);
                }
            }
        });

        helper.getView(R.id.tvSaveBtn).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // If the field had focus, clearing it fires the focus listener above, which hides
                // the keyboard before the save starts.
                editText.clearFocus();
                // Appending an empty string turns the Editable into a String. Blank fields are not
                // sent.
                if (!FormatUtils.isEmptyOrNull(editText.getText() + "")) {
                    saveRemark(yElectricAccountBean, editText.getText() + "");
                }
            }
        });
    }

    /**
     * When canSave is true the button gets the gradient, #FFFFFF text and a hidden tip. When it is
     * false the button gets #E6E6E6, #333333 text and a visible tip. The tip therefore follows the
     * same flag as the button.
     */
    private void applySaveButtonStyle(BaseViewHolder helper, boolean canSave) {
        if (canSave) {
            helper.setBackgroundResource(R.id.tvSaveBtn, R.drawable.y_gradient_bc00e9_8400ff);
            helper.setTextColor(R.id.tvSaveBtn, Color.parseColor("#FFFFFF"));
            helper.setGone(R.id.tvInputTip, true);
        } else {
            helper.setBackgroundColor(R.id.tvSaveBtn, Color.parseColor("#E6E6E6"));
            helper.setTextColor(R.id.tvSaveBtn, Color.parseColor("#333333"));
            helper.setVisible(R.id.tvInputTip, true);
        }
    }


    /**
     * Posts the account id and new remark as a JSON body. The response body is not read, so any
     * success callback counts as saved. The bean is updated only on success; after a failed save
     * the bean keeps its old remark while the field still shows the typed text.
     */
    private void saveRemark(YElectricAccountBean bean, String content) {
        TagParam tagParam = new TagParam.Builder(ApiUrls.SAVE_ACCOUNT_REMARK)
                .intervalLimit(0).build();
        JYOkHttp.post(ApiUrls.SAVE_ACCOUNT_REMARK, RequestParams.newInstance()
                        .put("id", bean.getId())
                        .put("remark", content)
                        .toJsonString(),
                tagParam, new ICallback() {
                    @Override
                    public void onSuccess(TagParam tag, String resString) throws JSONException {
                        ToastUtils.show("保存成功");
                        bean.setRemark(content);
                    }

                    @Override
                    public void onBegin(TagParam tag) {

                    }

                    @Override
                    public void onError(int code, String resString, TagParam tagParam) {
                        ToastUtils.show("保存失败");
                    }
                });
    }

    public int getSelectedId() {
        return selectedId;
    }

    public int getSelectedPosition() {
        return selectedPosition;
    }

    /**
     * A negative id also clears selectedPosition at once. A non-negative id leaves the old
     * position in place until convert binds the matching row.
     */
    public void setSelectedId(int selectedId) {
        this.selectedId = selectedId;
        if (selectedId < 0) {
            setSelectedPosition(-1);
        }
    }

    public void setSelectedPosition(int selectedPosition) {
        this.selectedPosition = selectedPosition;
    }

}
