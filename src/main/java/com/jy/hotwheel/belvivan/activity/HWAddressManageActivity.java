/*
 * Shows the user's saved shipping addresses, loaded by the view model, and can also show a list of
 * pickup points with two tabs to switch between them. handleIntent reads the caller's extras, and
 * initData uses them to choose which panels show before it calls fetchAddresses. onViewModelReady
 * observes addressList and builds or refreshes the address adapter. Tapping an address or a pickup
 * point writes the choice into the launching intent and finishes with RESULT_OK, while handleBack
 * sets a result from the latest list. Adding or editing goes through HWEditAddressActivity, and a
 * RESULT_OK from it triggers a refetch.
 */
package com.jy.hotwheel.belvivan.activity;

import android.content.Intent;
import android.graphics.Color;
import android.os.Bundle;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.Nullable;
import androidx.lifecycle.Observer;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.OnClick;

import com.jy.hotwheel.R;
import com.jy.hotwheel.base.activity.HWBaseLifeCycleActivity;
import com.jy.hotwheel.belvivan.adapter.HWAddressManageAdapter;
import com.jy.hotwheel.belvivan.adapter.YAddressZiTiAdapter;
import com.jy.hotwheel.belvivan.model.HWAddressModel;
import com.jy.hotwheel.belvivan.model.YSelectedAddressBean;
import com.jy.hotwheel.belvivan.model.YYPickAddressBean;
import com.jy.hotwheel.belvivan.viewholder.YAddressListener;
import com.jy.hotwheel.belvivan.viewmodel.HWAddressManageViewModel;

import app.stats.BuriedTracker;

import java.util.List;

/**
 * 地址管理。可新增、修改、选择地址
 */
public class HWAddressManageActivity extends HWBaseLifeCycleActivity<HWAddressManageViewModel> implements YAddressListener {

    public static int REQUEST_CODE_PICK = 1000;
    /**
     * Result code set by handleBack when no address is left, so the caller can clear its
     * own.
     */
    public static int RESULT_CODE_NO_ADDRESS = 100;

    /**
     * RESULT_KEY carries a plain HWAddressModel when no selection bean was passed in;
     * SELECTED_RESULT_KEY carries the updated YSelectedAddressBean when one was.
     */
    public static String RESULT_KEY = "result";
    public static String SELECTED_RESULT_KEY = "key_selected_result";

    /**
     * Intent extras read by handleIntent; any of them may be absent, leaving the matching field
     * null.
     */
    public static String INIT_ADDRESS_KEY = "init_address";
    public static final String ZITI_ADDRESS_KEY = "ziti_address";
    public static final String SELECTED_ADDRESS_KEY = "key_selected_address";


    @BindView(R.id.rv_address)
    public RecyclerView mRv;
    @BindView(R.id.recyclerZiTi)
    public RecyclerView recyclerZiTi;
    @BindView(R.id.flZiTiTitle)
    public FrameLayout flZiTiTitle;

    public HWAddressManageAdapter addressAdapter;
    public YAddressZiTiAdapter zitiAdapter;

    private HWAddressModel initAddress; //从依赖方传递过来的地址信息
    /**
     * Pickup points passed by the caller, or null when the extra is missing.
     */
    private List<YYPickAddressBean> zitiAddressList;

    // 自提
    @BindView(R.id.tvBtnZiTi)
    public TextView tvBtnZiTi;
    // 邮寄
    @BindView(R.id.tvBtnYouJi)
    public TextView tvBtnYouJi;

    @BindView(R.id.llZiTi)
    public LinearLayout llZiTi;
    @BindView(R.id.llYouJi)
    public LinearLayout llYouJi;

    /**
     * When null, results go back under RESULT_KEY as a bare address; otherwise this bean is
     * updated and returned under SELECTED_RESULT_KEY.
     */
    public YSelectedAddressBean selectedAddress = null;

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setImmersive(false);
        setContentView(R.layout.hw_activity_address_manage);
    }

    @Override
    public void handleIntent(Intent intent) {
        initAddress = intent.getParcelableExtra(INIT_ADDRESS_KEY);
        zitiAddressList = intent.getParcelableArrayListExtra(ZITI_ADDRESS_KEY);
        selectedAddress = intent.getParcelableExtra(SELECTED_ADDRESS_KEY);
    }

    @Override
    public void initData() {
        // Three modes: pickup only (pickup title, tab header hidden, pickup panel forced), pickup
        // allowed (tab header shown, starting tab follows isSelectedZiTi), or shipping only.
        if (selectedAddress != null && selectedAddress.isOnlyZiTi()) {
            titleBar.setTitle("选择自提点");
            flZiTiTitle.setVisibility(View.GONE);
            updateTabSelection(true);
            // The pickup adapter is only created for a non-empty list, so recyclerZiTi has no
            // adapter when there are no pickup points.
            if (zitiAddressList != null && zitiAddressList.size() > 0) {
                zitiAdapter = new YAddressZiTiAdapter(zitiAddressList, selectedAddress, this);
                recyclerZiTi.setAdapter(zitiAdapter);
            }
        } else if (selectedAddress != null && selectedAddress.isHasZiTi()) {
            titleBar.setDividerColor(Color.WHITE);
            flZiTiTitle.setVisibility(View.VISIBLE);
            updateTabSelection(selectedAddress.isSelectedZiTi());
            zitiAdapter = new YAddressZiTiAdapter(zitiAddressList, selectedAddress, this);
            recyclerZiTi.setAdapter(zitiAdapter);
        } else {
            flZiTiTitle.setVisibility(View.GONE);
            updateTabSelection(false);
        }
        // Fetched in every mode; the result arrives through the observer registered in
        // onViewModelReady.
        viewModel.fetchAddresses();
    }

    @Override
    public void initWidgets() {
        setupStatusBar(true);
        titleBar.setTitle("收货地址管理");

        mRv.setLayoutManager(new LinearLayoutManager(this));
        recyclerZiTi.setLayoutManager(new LinearLayoutManager(this));
        BuriedTracker.getInstance().trackEvent("XMSHDZGLPage", "XMSHDZGLPage_Show", "");
    }

    @Override
    public void onViewModelReady() {
        viewModel.addressList.observe(this, new Observer<List<HWAddressModel>>() {
            @Override
            public void onChanged(List<HWAddressModel> addresses) {
                // The adapter is created on the first emission and reused after that, so a refetch
                // after an edit only swaps its list.
                if (addressAdapter == null) {
                    addressAdapter = new HWAddressManageAdapter(addresses, HWAddressManageActivity.this);
                    mRv.setAdapter(addressAdapter);
                } else {
                    addressAdapter.setAddresses(addresses);
                    addressAdapter.notifyDataSetChanged();
                }
            }
        });
    }

    @Override
    public void onAddressClick(HWAddressModel address) {
        BuriedTracker.getInstance().trackEvent("XMSHDZGLPage", "XMSHDZGLPage_AddedAdressesClick", "");
        // With a selection bean, the tapped address replaces its shipping address and the pickup
        // flag is cleared, so the caller switches to shipping mode.
        if (selectedAddress != null) {
            selectedAddress.setHwAddressModel(address);
            selectedAddress.setSelectedZiTi(false);

            // The launching intent is reused as the result, so the caller gets its original extras
            // back along with the result key.
            Intent intent = getIntent();
            intent.putExtra(SELECTED_RESULT_KEY, selectedAddress);
            setResult(RESULT_OK, intent);
        } else {
            Intent intent = getIntent();
            intent.putExtra(RESULT_KEY, address);
            setResult(RESULT_OK, intent);
        }
        finishWithAnimation();
    }

    @Override
    public void onAddressEdit(HWAddressModel address) {
        BuriedTracker.getInstance().trackEvent("XMSHDZGLPage", "XMSHDZGLPage_AddedAdressesEdit", "");
        //编辑地址界面
        Intent intent = new Intent(this, HWEditAddressActivity.class);
        intent.putExtra(HWEditAddressActivity.addressModelKey,address);
        startActivityForResult(intent, HWEditAddressActivity.requestCode);
    }

    @Override
    public void onSelfPickSelected(YYPickAddressBean item) {
        //需要传递数据 到上一个页面 子提点数据 状态成为子提状态
        selectedAddress.setYyPickAddressBean(item);
        // Setting the flag tells the caller to use pickup mode with the chosen point.
        selectedAddress.setSelectedZiTi(true);
        // 当前选择的是自提，返回的时候，自提选中，并传递自提点数据
        Intent intent = getIntent();
        intent.putExtra(SELECTED_RESULT_KEY, selectedAddress);
        setResult(RESULT_OK, intent);
        finishWithAnimation();
    }

    @Override
    @OnClick({R.id.tvBtnZiTi, R.id.tvBtnYouJi, R.id.tv_add_address})
    public void onClick(View view) {
        // The tabs only switch panels and never touch selectedAddress; the mode is recorded only
        // when an item is tapped or by handleBack.
        switch (view.getId()) {
            case R.id.tvBtnZiTi:
                updateTabSelection(true);
                break;
            case R.id.tvBtnYouJi:
                updateTabSelection(false);

                break;
            case R.id.tv_add_address:
                BuriedTracker.getInstance().trackEvent("XMSHDZGLPage", "XMSHDZGLPage_AddAdress", "");
                //add address
                Intent intent = new Intent(this, HWEditAddressActivity.class);
                // Opened without an address extra; a RESULT_OK comes back through onActivityResult
                // and refreshes the list.
                startActivityForResult(intent, HWEditAddressActivity.requestCode);
                break;
        }
    }

    /**
     * Exactly one panel is visible afterwards; the active tab gets white text on the purple
     * drawable, and the other tab gets grey text on a grey background.
     */
    public void updateTabSelection(boolean ifZiTi) {
        if (ifZiTi) {
            tvBtnZiTi.setTextColor(Color.WHITE);
            tvBtnZiTi.setBackgroundResource(R.drawable.hw_detail_bottom_purple_bg);

            tvBtnYouJi.setTextColor(Color.parseColor("#666666"));
            tvBtnYouJi.setBackgroundResource(R.color.grey_f0f0f0);

            llZiTi.setVisibility(View.VISIBLE);
            llYouJi.setVisibility(View.GONE);

        } else {
            tvBtnZiTi.setTextColor(Color.parseColor("#666666"));
            tvBtnZiTi.setBackgroundResource(R.color.grey_f0f0f0);

            tvBtnYouJi.setTextColor(Color.WHITE);
            tvBtnYouJi.setBackgroundResource(R.drawable.hw_detail_bottom_purple_bg);

            llZiTi.setVisibility(View.GONE);
            llYouJi.setVisibility(View.VISIBLE);
        }
    }

    /**
     * A selection bean is returned unchanged. An empty or unloaded list gives
     * RESULT_CODE_NO_ADDRESS. Otherwise, if initAddress was given, the result is the refreshed
     * copy with the same id, else a default address, else the first one. With no initAddress and a
     * non-empty list, no result is set here.
     */
    @Override
    public boolean handleBack() {
        //结果中 需要给一个 最新的地址,
        List<HWAddressModel> newAddresses = viewModel.addressList.getValue();
        if (selectedAddress != null) {
            Intent intent = getIntent();
            intent.putExtra(SELECTED_RESULT_KEY, selectedAddress);
            setResult(RESULT_OK, intent);
        } else {
            if (newAddresses == null || newAddresses.size() == 0) {
                setResult(RESULT_CODE_NO_ADDRESS);
            } else {
                //寻找依赖方传递进来的地址
                if (initAddress != null) {
                    Intent intent = getIntent();
                    HWAddressModel defaultAddress = null;
                    // The loop stops at the first id match, so defaultAddress only matters when
                    // there is no match, and then it holds the last entry flagged as default. For
                    // example, with [A(default), B, C] and initAddress.id equal to C's id, C is
                    // returned; if no entry has that id, A is returned.
                    for (int i = 0; i < newAddresses.size(); i++) {
                        if (newAddresses.get(i).isDefaultAddress()) {
                            defaultAddress = newAddresses.get(i);
                        }
                        // Matching by id returns the refreshed object, so edits made in
                        // HWEditAddressActivity reach the caller.
                        if (newAddresses.get(i).getId().equals(initAddress.getId())) {
                            intent.putExtra(RESULT_KEY, newAddresses.get(i));
                            setResult(RESULT_OK, intent);
                            // Returning here keeps the default-or-first fallback below from
                            // overwriting the matched result.
                            return super.handleBack();
                        }
                    }
                    //如果没有此id的地址，找到默认地址，传递。如果没有默认地址，则传递第一个地址
                    if (defaultAddress != null) {
                        intent.putExtra(RESULT_KEY, defaultAddress);
                        setResult(RESULT_OK, intent);
                    } else {
                        intent.putExtra(RESULT_KEY, newAddresses.get(0));
                        setResult(RESULT_OK, intent);
                    }
                }
            }
        }

        return super.handleBack();
    }

    @Override
    public void onActivityResult(int requestCode, int resultCode, @Nullable Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // Only a confirmed add or edit refetches; a cancelled edit leaves the list as it is.
        if (requestCode == HWEditAddressActivity.requestCode && resultCode == RESULT_OK) {
            viewModel.fetchAddresses();
        }
    }
}
