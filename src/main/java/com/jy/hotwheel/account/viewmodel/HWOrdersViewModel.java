/*
 * Pages through the user's orders. pageIndex starts at 1, is sent with each request, and goes up
 * by one on every orders reply. The second argument to the repository marks a first or a later
 * load. It returns as the reply tag's int and decides whether the list replaces ordersLiveData or
 * goes to moreOrdersLiveData with a hasMore flag. resetPage returns to page 1 before a reload from
 * the top.
 */
package com.jy.hotwheel.account.viewmodel;

import android.app.Application;

import androidx.annotation.NonNull;
import androidx.lifecycle.MutableLiveData;

import com.jy.hotwheel.account.model.OrderModel;
import com.jy.hotwheel.account.repository.HWOrdersRepository;
import com.jy.hotwheel.base.viewmodel.HWBaseViewModel;
import com.jy.okhttp.common.TagParam;
import net.sydalor.ApiResponse;

import app.net.ApiUrls;
import app.util.Logger;

import java.util.List;

public class HWOrdersViewModel extends HWBaseViewModel<HWOrdersRepository> {
    /**
     * This constant and the next mark the type of load, not a page number, although FIRST_PAGE
     * also serves as the starting page index.
     */
    private static final int FIRST_PAGE = 1;
    private static final int NEXT_PAGE = 2;
    /**
     * Next page to request. It advances only on a successful reply, so after an error the same
     * page is requested again.
     */
    private int pageIndex = FIRST_PAGE;

    public MutableLiveData<List<OrderModel>> ordersLiveData = new MutableLiveData<>();
    public MutableLiveData<List<OrderModel>> moreOrdersLiveData = new MutableLiveData<>();
    public MutableLiveData<Boolean> hasMoreLiveData = new MutableLiveData<>();

    public HWOrdersViewModel(@NonNull Application application) {
        super(application);
    }

    public void loadOrders() {
        // Page 1 is sent as a first load and any later page as a next load. For example, after two
        // successful replies pageIndex is 3 and the request is sent as NEXT_PAGE.
        if (FIRST_PAGE == pageIndex) {
            repository.loadOrders(pageIndex, FIRST_PAGE);
        } else {
            repository.loadOrders(pageIndex, NEXT_PAGE);
        }
    }

    public void loadOrdersByState(int orderState) {
        // Shares pageIndex with loadOrders; the page count is not tied to the state filter.
        if (FIRST_PAGE == pageIndex) {
            repository.loadOrdersByState(pageIndex, orderState, FIRST_PAGE);
        } else {
            repository.loadOrdersByState(pageIndex, orderState, NEXT_PAGE);
        }
    }

    public void resetPage() {
        pageIndex = FIRST_PAGE;
    }


    @Override
    public void onBegin(TagParam tag) {

    }

    @Override
    public void onError(int errCode, String message, TagParam tagParam) {
        Logger.debug("HWOrdersViewModelF", errCode + "   " + message);
    }

    @Override
    public void onSuccess(TagParam tagParam, String response) {
        Logger.debug("HWOrdersViewModelS", response);
        if (tagParam == null) {
            return;
        }
         String value = tagParam.getTag();
        if (value.equals(ApiUrls.TAG_ORDERS)) {
            List<OrderModel> orders = ApiResponse.parse(response, OrderModel.class).mDataAsList;
            // Incremented before the load type is checked, on first and later pages alike, even
            // when the page comes back empty.
            pageIndex++;
            if (tagParam.getInt() == FIRST_PAGE) {
                // A first page is published as it is, and hasMoreLiveData is left untouched.
                ordersLiveData.setValue(orders);
            } else if (tagParam.getInt() == NEXT_PAGE) {
                // An empty or missing later page only sets hasMore to false and leaves
                // moreOrdersLiveData unchanged.
                if (orders != null && orders.size() > 0) {
                    moreOrdersLiveData.setValue(orders);
                    hasMoreLiveData.setValue(true);

                } else {
                    hasMoreLiveData.setValue(false);
                }
            }


        }
    }

}
