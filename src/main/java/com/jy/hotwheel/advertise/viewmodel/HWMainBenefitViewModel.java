/*
 * Holds the benefit screen's income, order and withdraw results as LiveData that the screen
 * observes. Each request method hands its work to the repository inherited from the base class.
 * onSuccess routes each response by its tag's URL string, parses it with ApiResponse and publishes
 * the result. pageIndex is shared state: it decides between the first-page tab and the more-pages
 * tab for order requests, and it advances after every orders response, so paging depends on the
 * order of calls.
 */
package com.jy.hotwheel.advertise.viewmodel;

import android.app.Application;

import androidx.annotation.NonNull;
import androidx.lifecycle.MutableLiveData;

import com.jy.hotwheel.account.model.OrderModel;
import com.jy.hotwheel.advertise.model.IncomeStatistics;
import com.jy.hotwheel.advertise.model.WithdrawModel;
import com.jy.hotwheel.advertise.repository.HWMainBenefitRepository;
import com.jy.hotwheel.base.viewmodel.HWBaseViewModel;
import com.jy.hotwheel.home.model.HWGoodsListCat;
import com.jy.okhttp.common.TagParam;
import net.sydalor.ApiResponse;

import app.net.ApiUrls;
import app.util.Logger;
import app.util.ToastUtils;

import java.util.ArrayList;
import java.util.List;

public class HWMainBenefitViewModel extends HWBaseViewModel<HWMainBenefitRepository> {
    public HWMainBenefitViewModel(@NonNull Application application) {
        super(application);
    }

    /**
     * Starts at 1, which the request methods treat as the first page; calling setPageIndex(1)
     * restarts paging.
     */
    private int pageIndex = 1;
    public MutableLiveData<IncomeStatistics> incomeStatistics = new MutableLiveData<>();
    public MutableLiveData<HWGoodsListCat> goodsList = new MutableLiveData<>();
    public MutableLiveData<List<OrderModel>> firstPageOrders = new MutableLiveData<>();
    public MutableLiveData<List<OrderModel>> moreOrders = new MutableLiveData<>();
    /**
     * Tab values sent to the repository and read back through the response tag's int, to tell a
     * first-page load from a load of more pages.
     */
    private static final int tabFirst = 1;
    private static final int tabSecond = 2;


    /**
     * Set to true when a later page returns orders and to false when it returns none; a first-page
     * response never sets it.
     */
    public MutableLiveData<Boolean> hasMoreOrders = new MutableLiveData<>();

    public MutableLiveData<Boolean> withdrawSuccess = new MutableLiveData<>();

    public void requestIncomeStatistics() {
        repository.loadBenefit();
    }

    private int orderStatus = 0;
    private int pageSize = 1;


    /**
     * Calls loadOrders with the current page and tab 1 only when pageIndex is 1, and with tab 2
     * otherwise. Example: after one orders response pageIndex is 2, so the next call sends (2, 2).
     */
    public void requestGoodsList() {
        if (tabFirst == pageIndex) {
            repository.loadOrders(pageIndex, tabFirst);
        } else {
            repository.loadOrders(pageIndex, tabSecond);
        }
    }

    /**
     * Makes the same page-to-tab choice as requestGoodsList and also passes a fixed "0",
     * orderStatus 0, pageSize 1 and tabFirst.
     */
    public void requestOrders() {
        if (pageIndex == tabFirst) {
            repository.loadGoodsList("0", orderStatus, pageSize, tabFirst, pageIndex, tabFirst);
        } else {
            repository.loadGoodsList("0", orderStatus, pageSize, tabFirst, pageIndex, tabSecond);
        }
    }

    public void setPageIndex(int pageIndex) {
        this.pageIndex = pageIndex;
    }

    public void requestWithdraw() {
        repository.loadSummary();
    }

    @Override
    public void onError(int errCode, String msg, TagParam tag) {
        // Every failed request, whatever its tag, is shown as a toast with its code and message.
        ToastUtils.show(errCode, msg);
    }

    @Override
    public void onSuccess(TagParam tag, String response) {
        Logger.debug("HWMustPushViewModelS", response);
        // A null tag cannot be routed, so the response is only logged.
        if (tag == null) {
            return;
        }
        String tagg = tag.getTag();
        if (tagg.equals(ApiUrls.INCOME_STATISTICS)) {
            Logger.debug("IncomeStatistics", response);
            IncomeStatistics mData = ApiResponse.parse(response, IncomeStatistics.class).mData;
            incomeStatistics.setValue(mData);
        } else if (tagg.equals(ApiUrls.ORDERS)) {
            Logger.debug("requestOrders", response);
            List<OrderModel> orders = ApiResponse.parse(response, OrderModel.class).mDataAsList;
            // Advances before the tab is checked, so every orders response moves on to the next
            // page, even an empty one.
            pageIndex++;
            if (tag.getInt() == tabFirst) {
                // The first page always publishes a list, so observers get an empty list rather
                // than null when the response has no data.
                if (orders == null) {
                    orders = new ArrayList<>();
                }
                firstPageOrders.setValue(orders);
            } else if (tag.getInt() == tabSecond) {
                // A null or empty later page posts no orders and only sets hasMoreOrders to false.
                if (orders != null && orders.size() > 0) {
                    moreOrders.setValue(orders);
                    hasMoreOrders.setValue(true);
                } else {
                    hasMoreOrders.setValue(false);
                }
            }
        } else if (tagg.equals(ApiUrls.WITHDRAW)) {
            Logger.debug("COMMISSION_WITHDRAW", response);
            WithdrawModel withdraw = ApiResponse.parse(response, WithdrawModel.class).mData;
            // States 1, 4, 5 and 6 count as success; any other state passes the response's message
            // to the message LiveData supplied by the base class.
            if (withdraw.getState() == 1 || withdraw.getState() == 4 || withdraw.getState() == 5 || withdraw.getState() == 6) {
                withdrawSuccess.setValue(true);
            } else {
                messageLiveData().setValue(withdraw.getMsg());
            }
        }
    }

    @Override
    public void onBegin(TagParam tag) {

    }
}
