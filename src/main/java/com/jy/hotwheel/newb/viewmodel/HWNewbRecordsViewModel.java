/*
 * Pages through the NB account records. loadRecords asks the repository for the current page, and
 * handleRecords parses each successful response, raises pageIndex and feeds either the refresh
 * LiveData or the load-more LiveData. The load type travels on the request tag, so the two kinds
 * of result never mix.
 */
package com.jy.hotwheel.newb.viewmodel;

import android.app.Application;

import androidx.annotation.NonNull;
import androidx.lifecycle.MutableLiveData;

import com.jy.hotwheel.base.viewmodel.HWBaseViewModel;
import com.jy.hotwheel.newb.model.NewbAccountRecords;
import com.jy.hotwheel.newb.model.NewbRecord;
import com.jy.hotwheel.newb.repository.HWNewbRecordsRepository;
import com.jy.okhttp.common.TagParam;
import net.sydalor.ApiResponse;

import app.util.LiveDataUtils;
import app.util.ToastUtils;
import app.util.Logger;
import app.net.ApiUrls;

import java.util.ArrayList;
import java.util.List;

import org.json.JSONException;

public class HWNewbRecordsViewModel extends HWBaseViewModel<HWNewbRecordsRepository> {
    private static final int loadTypeRefresh = 1;
    private static final int loadTypeMore = 2;

    /**
     * Only handleRecords changes this value, adding one after each successful page, so it always
     * holds the next page to request.
     */
    private int pageIndex = 1;  //---服务器页码从 1
    public MutableLiveData<Boolean> hasMore = new MutableLiveData<>();
    public MutableLiveData<List<NewbRecord>> refreshList = new MutableLiveData<>();
    public MutableLiveData<List<NewbRecord>> moreList = new MutableLiveData<>();
    public MutableLiveData<String> totalNb = new MutableLiveData<>();

    public HWNewbRecordsViewModel(@NonNull Application application) {
        super(application);
    }

    @Override
    public void onBegin(TagParam tag) {

    }

    private void handleRecords(String data, int loadType) {
        ApiResponse<NewbAccountRecords> parser = ApiResponse.parse(data, NewbAccountRecords.class);
        NewbAccountRecords records = parser.mData;
        List<NewbRecord> receiveList = records.getPageInfo().getList();
        totalNb.setValue("" + records.getTotalNb());
        // The page advances even when a load-more page is empty, e.g. an empty page 3 sets hasMore
        // to false and leaves pageIndex at 4.
        pageIndex++;  //---当读取数据成功后增加页码
        if (loadType == loadTypeRefresh) {
            // A refresh always posts a list, using an empty one in place of null, and leaves
            // hasMore untouched.
            if (receiveList == null) {
                receiveList = new ArrayList<>();
            }
            LiveDataUtils.setValue(this.refreshList, receiveList);
        } else {
            if (receiveList != null && receiveList.size() > 0) {
                LiveDataUtils.setValue(this.moreList, receiveList);
                LiveDataUtils.setValue(this.hasMore, true);
            } else {
                LiveDataUtils.setValue(this.hasMore, false);
            }
        }
    }

    @Override
    public void onError(int errCode, String errMsg, TagParam tag) {
        // Any failure clears loading and shows a toast; pageIndex is unchanged, so the next call
        // asks for the same page again.
        LiveDataUtils.setValue(getLoading(), false);
        ToastUtils.showError(errCode, errMsg);
        Logger.debug("HOME_NB_RECORDS", "onError " + errCode + " " + errMsg);
    }

    @Override
    public void onSuccess(TagParam tag, String response) throws JSONException {
        // Loading is cleared before the null-tag check, so even an untagged response ends the
        // loading state.
        LiveDataUtils.setValue(getLoading(), false);
        if (tag == null) return;
        if (tag.getTag().equals(ApiUrls.HOME_NB_ACCOUNT_RECORDS)) {
            Logger.debug("HOME_NB_ACCOUNT_RECORDS", response);
            handleRecords(response, tag.getInt());
        }
    }


    public void loadRecords() {
        // Only page 1 counts as a refresh and sets loading; e.g. after one success pageIndex is 2,
        // and the next call loads more without setting loading.
        if (pageIndex == 1) {
            LiveDataUtils.setValue(getLoading(), true);
            repository.loadRecords(pageIndex, loadTypeRefresh);
        } else {
            repository.loadRecords(pageIndex, loadTypeMore);
        }
    }
}
