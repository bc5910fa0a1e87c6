/*
 * Lets the user add, edit or delete a receiving address, binding the form's fields to views and
 * sending each action to a view model. The view model's live data drives the screen. An address
 * fills the form and shows the edit controls, while no address shows the add button. A true save
 * result finishes the activity with RESULT_OK. The province/city/district field holds one
 * space-joined text: the picker writes it, the save handlers split it into three parts, and
 * setCitySelectedIndexs maps it back to picker positions. Area data loads only when that field is
 * first tapped, and the state field makes a repeated tap during loading just show a notice.
 */
package com.jy.hotwheel.belvivan.activity;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.View;
import android.view.ViewGroup;
import android.view.inputmethod.InputMethodManager;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.lifecycle.Observer;

import butterknife.BindView;
import butterknife.OnClick;

import com.bigkoo.pickerview.builder.OptionsPickerBuilder;
import com.bigkoo.pickerview.listener.OnOptionsSelectListener;
import com.bigkoo.pickerview.view.OptionsPickerView;
import com.jy.hotwheel.R;
import com.jy.hotwheel.base.activity.HWBaseLifeCycleActivity;
import com.jy.hotwheel.base.widget.toggleButton.HWToggleButton;
import com.jy.hotwheel.belvivan.model.HWAddressModel;
import com.jy.hotwheel.belvivan.model.JsonBean;
import com.jy.hotwheel.belvivan.viewmodel.HWEditAddressViewModel;

import app.util.ToastUtils;
import app.util.Logger;

import java.util.ArrayList;
import java.util.List;

public class HWEditAddressActivity extends HWBaseLifeCycleActivity<HWEditAddressViewModel> {
    /**
     * Rebuilt on every showCityPicker call, so it refers to the most recently shown picker.
     */
    public OptionsPickerView pickerView;

    /**
     * Fields are public and non-final because HWEditAddressActivity_ViewBinding assigns them by id
     * and sets them back to null on unbind.
     */
    @BindView(R.id.et_people)
    public EditText mPeopleEt;

    @BindView(R.id.et_phone)
    public EditText mPhoneEt;

    @BindView(R.id.tv_province_city)
    public TextView mProvinceTv;

    @BindView(R.id.tv_district)
    public EditText mDistrictEt;

    @BindView(R.id.tb_default)
    public HWToggleButton mTb;
    @BindView(R.id.ll_edit)
    public LinearLayout mEditLl;
    @BindView(R.id.tv_add_address)
    public TextView mAddTv;


    // 省市区数据的加载状态
    private final int stateIdle = 0,
            stateLoading = 1,
            stateLoaded = 2;


    /**
     * Moves from idle to loading when the area field is tapped, to loaded when loadStatus reports
     * success, and back to idle on error so the next tap retries the load.
     */
    private int state = stateIdle;
    public static int requestCode = 1001;
    /**
     * Intent extra key; a non-null parcelable under it is what makes initWidgets title the screen
     * as an edit rather than an add.
     */
    public static String addressModelKey = "address_model";

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        setImmersive(false);
        setupStatusBar(true);
        setContentView(R.layout.hw_activity_edit_address);
    }

    @Override
    public void initWidgets() {
        setupStatusBar(true);
        if (getIntent().getParcelableExtra(addressModelKey) != null) {
            // 编辑
            titleBar.setTitle("编辑地址");
        } else {
            // 添加
            titleBar.setTitle("添加地址");
        }
    }

    @Override
    public void handleIntent(Intent data) {
        // The view model reads the extras itself; the activity only checks addressModelKey, and
        // only for the title.
        viewModel.readIntentExtras(data);
    }

    @Override
    public void initData() {
        viewModel.fetchAddresses();
    }

    @Override
    public void onViewModelReady() {
        viewModel.saveResult.observe(this, new Observer<Boolean>() {
            @Override
            public void onChanged(Boolean aBoolean) {
                // Only true acts; the result code is set before finishing so the caller receives
                // RESULT_OK.
                if (aBoolean == true) {
                    setResult(RESULT_OK);
                    finishWithResult(HWEditAddressActivity.this);
                }
            }
        });

        viewModel.addressLive.observe(this, new Observer<HWAddressModel>() {
            @Override
            public void onChanged(HWAddressModel hwAddressModel) {
                // A non-null model fills every form field, shows the edit controls in mEditLl and
                // hides the add button. Null leaves the fields as they are and shows only the add
                // button.
                if (hwAddressModel != null) {
                    mPeopleEt.setText(hwAddressModel.getReceiver());
                    mPhoneEt.setText(hwAddressModel.getPhone());
                    // Written in the same space-joined form that the save handlers and
                    // setCitySelectedIndexs split back apart.
                    mProvinceTv.setText(hwAddressModel.getProvince() + " " + hwAddressModel.getCity() + " " + hwAddressModel.getVillage());
                    mDistrictEt.setText(hwAddressModel.getDetail());
                    if (hwAddressModel.isDefaultAddress()) {
                        mTb.setToggleOn();
                    } else {
                        mTb.setToggleOff();
                    }
                    mEditLl.setVisibility(View.VISIBLE);
                    mAddTv.setVisibility(View.GONE);
                } else {
                    mEditLl.setVisibility(View.GONE);
                    mAddTv.setVisibility(View.VISIBLE);
                }
            }
        });

        viewModel.addressList.observe(this, new Observer<List<HWAddressModel>>() {
            @Override
            public void onChanged(List<HWAddressModel> hwAddressModels) {
            }
        });

        viewModel.loadStatus.observe(this, new Observer<Integer>() {
            @Override
            public void onChanged(Integer integer) {
                // Statuses other than success and error are ignored and leave state unchanged. On
                // success the picker opens at once, so the tap that started the load still ends
                // with the picker shown.
                switch (integer.intValue()) {
                    case HWEditAddressViewModel.STATUS_SUCCESS:
                        state = stateLoaded;
                        showCityPicker(mProvinceTv.getText());
                        break;
                    case HWEditAddressViewModel.STATUS_ERROR:
                        state = stateIdle;
                        break;
                }
            }
        });

    }

    @OnClick({R.id.tv_add_address, R.id.tv_update_address, R.id.tv_province_city, R.id.tv_delete_address})
    @Override
    public void onClick(View view) {
        switch (view.getId()) {
            case R.id.tv_add_address: {
                String msg = validateInput();
                if (msg == null) {
                    // Limit -1 keeps trailing empty parts, e.g. "A B " splits into ["A", "B", ""],
                    // so an empty district arrives as an empty string.
                    String[] args = mProvinceTv.getText().toString().split(" ", -1);
                    viewModel.saveAddress(
                            mPeopleEt.getText().toString(),
                            mPhoneEt.getText().toString(),
                            args[0],
                            args[1],
                            args[2],
                            mDistrictEt.getText().toString(), mTb.isToggleOn());
                } else {
                    ToastUtils.show(msg);
                }
                break;
            }
            case R.id.tv_update_address: {
                String msg = validateInput();
                if (msg == null) {
                    String[] args = mProvinceTv.getText().toString().split(" ", -1);
                    // Sends the same values as adding; no address id is passed from here.
                    viewModel.updateAddress(
                            mPeopleEt.getText().toString(),
                            mPhoneEt.getText().toString(),
                            args[0],
                            args[1],
                            args[2],
                            mDistrictEt.getText().toString(),
                            mTb.isToggleOn());
                } else {
                    ToastUtils.show(msg);
                }
                break;
            }
            case R.id.tv_delete_address: {
                // No input is checked before deleting.
                viewModel.deleteAddress();

                break;
            }
            case R.id.tv_province_city:
                // The keyboard is hidden first so it does not cover the picker.
                hideKeyboard();
                if (state == stateIdle) {
                    state = stateLoading;
                    viewModel.loadAreasAsync();
                } else if (state == stateLoading) {
                    ToastUtils.show("正在加载省市区数据，请稍候...");
                } else if (state == stateLoaded) {
                    showCityPicker(mProvinceTv.getText());
                }
                break;
        }
    }

    /**
     * 检测输入合法性
     */
    private String validateInput() {
        if (TextUtils.isEmpty(mPeopleEt.getText().toString())) {
            return "请填写收货人";
        }

        if (TextUtils.isEmpty(mPhoneEt.getText().toString())) {
            return "请填写手机号";
        }

        if (mPhoneEt.getText().toString().length() < 11) {
            return "请填写正确手机号";
        }

        if (TextUtils.isEmpty(mProvinceTv.getText().toString())) {
            return "请选择省市区";
        }

        if (TextUtils.isEmpty(mDistrictEt.getText().toString())) {
            return "请填写详细地址";
        }
        return null;
    }

    /**
     * 隐藏键盘
     */
    private void hideKeyboard() {
        InputMethodManager imm = (InputMethodManager) getApplicationContext().getSystemService(Context.INPUT_METHOD_SERVICE);
        if (imm != null) {
            imm.hideSoftInputFromWindow(mProvinceTv.getWindowToken(), 2);
        }
    }

    /**
     * Builds a fresh picker each call from the view model's three parallel lists: cityNames.get(p)
     * holds the cities of province p and areaNames.get(p).get(c) the districts of city c. The
     * start position comes from the current field text, and the picker is placed inside the
     * window's llAddress view.
     */
    private void showCityPicker(CharSequence place) {
        final List<JsonBean> provinces = viewModel.provinces;
        final ArrayList<ArrayList<String>> cityNames = viewModel.cityNames;
        final ArrayList<ArrayList<ArrayList<String>>> areaNames = viewModel.areaNames;

        int[] indexs = setCitySelectedIndexs(place);
        pickerView = new OptionsPickerBuilder(HWEditAddressActivity.this, new OnOptionsSelectListener() {

            @Override
            public void onOptionsSelect(int options1, int options2, int options3, View v) {
                //返回的分别是三个级别的选中位置
                String tx = (provinces.size() > 0 ? provinces.get(options1).getPickerViewText() : "")
                        + " " + (cityNames.size() > 0 ? (cityNames.get(options1).size() > 0 ? cityNames.get(options1).get(options2) : "") : "")
                        + " " + (cityNames.size() > 0 ? (areaNames.get(options1).size() > 0 ? (areaNames.get(options1).get(options2).size() > 0 ?
                        areaNames.get(options1).get(options2).get(options3) : "") : "") : "");
                mProvinceTv.setText(tx);

            }
        }).setDividerColor(getResources().getColor(R.color.grey_e5e5e5))
                .setItemVisibleCount(5)
                .setLineSpacingMultiplier(2.4f)
                .setTextColorCenter(getResources().getColor(R.color.black_333333))
                .setContentTextSize(17)
                .setCancelColor(getResources().getColor(R.color.grey_999999))
                .setSubmitColor(getResources().getColor(R.color.purple_9000ff))
                .setSelectOptions(indexs[0], indexs[1], indexs[2])
                .setDecorView((ViewGroup) getWindow().getDecorView().findViewById(R.id.llAddress)).build();
        // The three lists are passed together so each column follows the selection in the column
        // before it.
        pickerView.setPicker(provinces, cityNames, areaNames);
        if (!pickerView.isShowing()) {
            pickerView.show();
        }
    }

    /**
     * Maps the space-joined text back to picker positions, giving {0, 0, 0} for empty text.
     * Example: for "X Y Z" with X at province index 3, Y at index 1 in cityNames.get(3) and Z
     * absent, the result is {3, 1, 0}.
     */
    private int[] setCitySelectedIndexs(CharSequence place) {
        int[] ret = {0, 0, 0};

        if (!TextUtils.isEmpty(place)) {
            final List<JsonBean> provinces = viewModel.provinces;
            final ArrayList<ArrayList<String>> cityNames = viewModel.cityNames;
            final ArrayList<ArrayList<ArrayList<String>>> areaNames = viewModel.areaNames;
            String[] args = place.toString().split(" ", -1);  // 省 市 区文本
            // If no province name matches, index 0 stays, so city and district are then looked up
            // in the first province.
            for (int i = 0; i < provinces.size(); ++i) {
                if (provinces.get(i).getName().equals(args[0])) {
                    ret[0] = i;
                    break;
                }
            }
            // City and district are found by exact text within the chosen province. A name not in
            // the loaded lists falls back to index 0.
            ret[1] = Math.max(0, cityNames.get(ret[0]).indexOf(args[1]));
            ret[2] = Math.max(0, areaNames.get(ret[0]).get(ret[1]).indexOf(args[2]));
            Logger.error("indexs", ret[0] + " " + ret[1] + " " + ret[2]);
        }

        return ret;
    }

    /**
     * Used by the save observer; it only runs the base class's animated finish, so the result has
     * to be set before calling it.
     */
    public static void finishWithResult(HWEditAddressActivity activity) {
        activity.finishWithAnimation();
    }
}
