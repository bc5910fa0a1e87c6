/*
 * Lists the user's electricity account numbers from the server. The user can delete one after a
 * confirm dialog or open the charge screen for one. initData reads any account passed in under
 * "currentShowAcc" and then fetches the list. The list and delete requests share AccountCallback,
 * which tells them apart by tag. A successful delete clears currentAccount if it was the deleted
 * one, then fetches the list again. finish returns the selected row, or else currentAccount, under
 * the same extra key.
 */
package com.jy.hotwheel.charge.actvity;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.OnClick;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.listener.OnItemChildClickListener;
import com.jy.hotwheel.R;
import com.jy.hotwheel.base.activity.HWBaseLifeCycleActivity;
import com.jy.hotwheel.charge.adapter.YElectricAccountAdapter;
import com.jy.hotwheel.charge.dialog.YRemoveElectricHistoryDialog;
import com.jy.hotwheel.charge.interfaces.YChargeDeleteNumListener;
import com.jy.hotwheel.charge.model.YElectricAccountBean;
import com.jy.okhttp.Interface.ICallback;
import com.jy.okhttp.JYOkHttp;
import com.jy.okhttp.common.TagParam;
import net.sydalor.ApiResponse;

import app.shared.main.KeyboardUtils;
import app.util.ToastUtils;
import app.common.Navigator;
import app.net.ApiUrls;
import app.net.RequestParams;

import java.util.ArrayList;
import java.util.List;
import java.util.Map;

import org.json.JSONException;

public class YElectricAccountActivity extends HWBaseLifeCycleActivity {

    @BindView(R.id.recyclerAccount)
    public RecyclerView recyclerAccount;
    @BindView(R.id.tvGoAddAccNum)
    public TextView tvGoAddAccNum;

    /**
     * Starts as the empty list given to the adapter in onCreate, and showAccounts replaces it with
     * each non-null server list.
     */
    public List<YElectricAccountBean> accounts = new ArrayList<>();
    /**
     * The account the screen was opened with; it decides which id showAccounts marks as selected
     * and is the fallback result in finish.
     */
    private YElectricAccountBean currentAccount;
    private YElectricAccountAdapter accountAdapter;
    private Context context;

    private void loadAccounts() {
        String url = ApiUrls.ELECTRIC_ACCOUNT_LIST;
        TagParam tag = new TagParam.Builder(url)
                .intervalLimit(0)
                .build();
        Map<String, Object> params = RequestParams.newInstance()
                .toMap();
        // The tag is built from this URL, which AccountCallback.onSuccess compares with
        // ELECTRIC_ACCOUNT_LIST to route the response to showAccounts.
        JYOkHttp.get(url, params, tag, new AccountCallback());
    }

    /**
     * Posts to ELECTRIC_ACCOUNT_DELETE with the id appended; id 42 gives ELECTRIC_ACCOUNT_DELETE +
     * "42". The id is also put on the tag through param(id), which onSuccess reads back with
     * getInt().
     */
    private void deleteAccount(int id) {
        String url = ApiUrls.ELECTRIC_ACCOUNT_DELETE + id;
        TagParam tag = new TagParam.Builder(url)
                .intervalLimit(0)
                .param(id)
                .build();
        JYOkHttp.post(url, null, tag, new AccountCallback());
    }

    public class AccountCallback implements ICallback {

        private AccountCallback() {
        }

        @Override
        public void onBegin(TagParam tagParam) {

        }

        @Override
        public void onError(int errCode, String message, TagParam tagParam) {
            // A failure of either the list or the delete request only shows the message, so the
            // list and selection stay as they were.
            ToastUtils.show(message);
        }

        @Override
        public void onSuccess(TagParam tagParam, String s) throws JSONException {
            String tag = tagParam.getTag();
            // Delete responses match either the bare delete URL or that URL plus
            // tagParam.getInt(), the form deleteAccount builds, for example
            // ELECTRIC_ACCOUNT_DELETE + "42" with getInt() 42.
            if (ApiUrls.ELECTRIC_ACCOUNT_LIST.equals(tag)) {
                // A null mDataAsList reaches showAccounts, which then clears accounts.
                List list = ApiResponse.parse(s, YElectricAccountBean.class).mDataAsList;
                showAccounts(list);
            } else if (ApiUrls.ELECTRIC_ACCOUNT_DELETE.equals(tag)
                    || (ApiUrls.ELECTRIC_ACCOUNT_DELETE + tagParam.getInt()).equals(tag)) {
                ToastUtils.show("删除成功");
                // Drops currentAccount only when its id is the deleted one, so neither
                // showAccounts nor finish keeps an account that is gone.
                if (currentAccount != null && currentAccount.getId() == tagParam.getInt()) {
                    currentAccount = null;
                }
                // Reloads from the server instead of removing the row locally.
                loadAccounts();
            }
        }
    }

    @Override
    public void initData() {
        super.initData();
        // Without this extra, currentAccount stays null and no row is preselected.
        if (getIntent() != null && getIntent().getSerializableExtra("currentShowAcc") != null) {
            currentAccount = (YElectricAccountBean) getIntent().getSerializableExtra("currentShowAcc");
        }
        loadAccounts();
    }

    @Override
    public void initWidgets() {
        super.initWidgets();
        setupStatusBar(false);
        hideTitleBar();
    }

    /**
     * Needs the accountAdapter created in onCreate. The selected id, or -1 for none, is set before
     * setList so the new rows draw with it.
     */
    public void showAccounts(List<YElectricAccountBean> list) {
        if (list != null) {
            accounts = list;
        } else {
            accounts.clear();
        }
        if (currentAccount != null) {
            accountAdapter.setSelectedId(currentAccount.getId());
        } else {
            accountAdapter.setSelectedId(-1);
        }
        accountAdapter.setList(accounts);
    }

    @Override
    public void finish() {
        Intent intent = new Intent();
        // A position below 0 means no row is selected, so the account passed in, possibly null, is
        // returned instead.
        if (accountAdapter.getSelectedPosition() >= 0){
            intent.putExtra("currentShowAcc", accountAdapter.getItem(accountAdapter.getSelectedPosition()));
        } else{
            intent.putExtra("currentShowAcc", currentAccount);
        }
        // The result is set before super.finish(), so the back button, which calls finish(), also
        // delivers it.
        setResult(10511, intent);
        super.finish();
    }

    @Override
    @OnClick({R.id.ivBack2, R.id.llGoAddAccNum})
    public void onClick(View view) {
        super.onClick(view);
        switch (view.getId()) {
            case R.id.llGoAddAccNum:
                Navigator.getInstance().openShowWebView(context,
                        "https://m.charge-portal.example/app/charging-fee/account-number-edit");
                break;
            case R.id.ivBack2:
                finish();
                break;
            default:
                break;
        }
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        context = this;
        setContentView(R.layout.y_electric_charge_account);
        recyclerAccount.setLayoutManager(new LinearLayoutManager(context));
        accountAdapter = new YElectricAccountAdapter(R.layout.y_electric_charge_account_item, accounts);
        recyclerAccount.setAdapter(accountAdapter);
        // Only taps on tvDelete and llWhole reach the child-click listener below.
        accountAdapter.addChildClickViewIds(R.id.tvDelete);
        accountAdapter.addChildClickViewIds(R.id.llWhole);
        recyclerAccount.addOnScrollListener(new RecyclerView.OnScrollListener() {
            @Override
            public void onScrollStateChanged(@NonNull RecyclerView recyclerView, int newState) {
                // Hides the soft keyboard as soon as the list starts dragging or settling.
                if (newState != RecyclerView.SCROLL_STATE_IDLE) {
                    KeyboardUtils.hideKeyboard(context, recyclerView);
                }
            }
        });
        accountAdapter.setOnItemChildClickListener(new OnItemChildClickListener() {
            @Override
            public void onItemChildClick(@NonNull BaseQuickAdapter baseQuickAdapter, @NonNull View view, final int i) {
                // account is final so the dialog callback deletes the row that was tapped, even if
                // the list changes before the user confirms.
                final YElectricAccountBean account = accountAdapter.getItem(i);
                switch (view.getId()) {
                    case R.id.tvDelete:
                        YRemoveElectricHistoryDialog removeHistoryDialog = new YRemoveElectricHistoryDialog();
                        removeHistoryDialog.show(getSupportFragmentManager(), "yRemoveElectricHistoryDialog");
                        removeHistoryDialog.setListener(new YChargeDeleteNumListener() {
                            @Override
                            public void onDeleteNumChanged(int delete) {
                                // The dialog's int argument is not used, and any call deletes this
                                // account by id.
                                deleteAccount(account.getId());
                            }
                        });
                        break;
                    case R.id.llWhole:
                        Navigator.getInstance().openElectricChargeWithAccount(context, account);
                        break;
                    default:
                        break;
                }
            }
        });
    }
}
