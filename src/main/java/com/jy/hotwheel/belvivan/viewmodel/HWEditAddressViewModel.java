/*
 * Backs the add and edit address screen. It loads the province, city and district hierarchy from
 * the province.json asset on a single background thread into three index-aligned lists and reports
 * progress on loadStatus. readIntentExtras picks up the address being edited, if any, and
 * publishes it. Saving, updating and deleting go through the repository, and each of those success
 * tags sets saveResult to true. deleteAddress and updateAddress use editingAddress's id, so
 * readIntentExtras must have supplied an address first.
 */
package com.jy.hotwheel.belvivan.viewmodel;

import android.app.Application;
import android.content.Intent;

import androidx.annotation.NonNull;
import androidx.lifecycle.MutableLiveData;

import com.google.gson.Gson;
import com.jy.hotwheel.app.HotWheelApplication;
import com.jy.hotwheel.base.viewmodel.HWBaseViewModel;
import com.jy.hotwheel.belvivan.activity.HWEditAddressActivity;
import com.jy.hotwheel.belvivan.model.HWAddressModel;
import com.jy.hotwheel.belvivan.model.JsonBean;
import com.jy.hotwheel.belvivan.repository.HWEditAddressRepository;
import com.jy.okhttp.common.TagParam;
import net.sydalor.ApiResponse;

import app.asset.AssetReader;
import app.util.LiveDataUtils;
import app.util.ToastUtils;
import app.util.Logger;
import app.net.ApiUrls;

import java.util.ArrayList;
import java.util.List;
import java.util.concurrent.ExecutorService;
import java.util.concurrent.Executors;

import org.json.JSONArray;

public class HWEditAddressViewModel extends HWBaseViewModel<HWEditAddressRepository> {

    /**
     * The address passed in through the Intent, or null when the screen was opened without one.
     */
    private HWAddressModel editingAddress;
    /**
     * One thread, so area loads run one after another. onCleared shuts it down, after which it
     * accepts no new tasks.
     */
    private ExecutorService executor = Executors.newFixedThreadPool(1);
    /**
     * Values published on loadStatus. This class sets STATUS_SUCCESS after building the lists and
     * STATUS_ERROR when parsing throws.
     */
    public static final int STATUS_LOADING = 1;
    public static final int STATUS_SUCCESS = 2;
    public static final int STATUS_ERROR = 3;
    /**
     * The three lists line up by index. cityNames.get(i).get(j) is the name of city j in province
     * i, and areaNames.get(i).get(j) is that city's district list. For example, a province with
     * two cities of 3 and 1 districts gives cityNames.get(i) size 2 and areaNames.get(i) sizes 3
     * and 1.
     */
    public List<JsonBean> provinces = new ArrayList<>();
    public ArrayList<ArrayList<String>> cityNames = new ArrayList<>();
    public ArrayList<ArrayList<ArrayList<String>>> areaNames = new ArrayList<>();


    public MutableLiveData<List<HWAddressModel>> addressList = new MutableLiveData<>();
    public MutableLiveData<HWAddressModel> addressLive = new MutableLiveData<>();
    public MutableLiveData<Boolean> saveResult =
            new MutableLiveData<>();
    public MutableLiveData<Integer> loadStatus =
            new MutableLiveData<>();


    public HWEditAddressViewModel(@NonNull Application application) {
        super(application);
    }

    /**
     * Runs on the calling thread. loadAreasAsync is what moves it onto the executor.
     */
    public static void loadAreasInBackground(HWEditAddressViewModel viewModel) {
        viewModel.loadProvinceData();
    }

    private void loadProvinceData() {
        AssetReader reader = new AssetReader();
        String string = reader.readAssetFile(HotWheelApplication.getInstance().getApplicationContext(), "province.json");
        ArrayList<JsonBean> jsonBeans = parseJsonBeans(string);
        this.provinces = jsonBeans;
        // Each province adds exactly one entry to both cityNames and areaNames, keeping them in
        // the same order as provinces.
        for (int i = 0; i < jsonBeans.size(); i++) {
            ArrayList<String> urbanNames = new ArrayList<>();
            // This local, despite sharing the field's name, collects one district list per city
            // and is stored in areaNames.
            ArrayList<ArrayList<String>> cityNames = new ArrayList<>();
            for (int j = 0; j < jsonBeans.get(i).getCityList().size(); j++) {
                urbanNames.add(jsonBeans.get(i).getCityList().get(j).getName());
                ArrayList<String> districtNames = new ArrayList<>();
                // The districts are copied into a new list instead of sharing the bean's list.
                districtNames.addAll(jsonBeans.get(i).getCityList().get(j).getArea());
                cityNames.add(districtNames);
            }
            this.cityNames.add(urbanNames);
            this.areaNames.add(cityNames);
        }
        LiveDataUtils.setValue(loadStatus, STATUS_SUCCESS);
    }

    public void saveAddress(String receiver,
                            String phone,
                            String province,
                            String city,
                            String village,
                            String detail,
                            boolean defaultAddress) {
        repository.saveAddress(receiver,
                phone,
                province,
                city,
                village,
                detail,
                defaultAddress);
    }

    public void deleteAddress() {
        // editingAddress must be non-null, so this is only valid when editing an existing address.
        repository.deleteAddress(editingAddress.getId());
    }

    public void readIntentExtras(Intent data) {
        editingAddress = data.getParcelableExtra(HWEditAddressActivity.addressModelKey);
        // Publishes even a null address, which tells the screen it is creating a new address
        // rather than editing one.
        addressLive.setValue(editingAddress);
    }

    public ArrayList<JsonBean> parseJsonBeans(String json) {
        //Gson 解析
        ArrayList<JsonBean> detail = new ArrayList<>();
        try {
            JSONArray data = new JSONArray(json);
            Gson gson = new Gson();
            // Each element is turned back into text and read by Gson as a JsonBean.
            for (int i = 0; i < data.length(); i++) {
                JsonBean entity = gson.fromJson(data.optJSONObject(i).toString(), JsonBean.class);
                detail.add(entity);
            }
        } catch (Exception e) {
            e.printStackTrace();
            LiveDataUtils.setValue(loadStatus, STATUS_ERROR);
        }
        return detail;
    }

    public void loadAreasAsync() {
        executor.execute(new Runnable() {
            @Override
            public void run() {
                loadAreasInBackground(HWEditAddressViewModel.this);
            }
        });
    }

    @Override
    protected void onCleared() {
        // Shutting down lets a load that is already running finish.
        super.onCleared();
        executor.shutdown();
    }

    @Override
    public void onBegin(TagParam param) {
        if (param == null) return;
        // Reads the tag but changes no state, so no loading flag is set here.
        param.getTag();
    }

    @Override
    public void onError(int errCode, String errMsg, TagParam param) {
        // Every failure, whatever its tag, is logged under the USER_ADDRESS_FIND label and shown
        // through showError.
        Logger.debug("USER_ADDRESS_FIND", errCode + "   " + errMsg);
        ToastUtils.showError(errCode, errMsg);
    }

    @Override
    public void onSuccess(TagParam param, String data) {
        if (param == null) {
            return;
        }
        String tag = param.getTag();
        if (tag.equals(ApiUrls.USER_ADDRESS_FIND)) {
            Logger.debug("USER_ADDRESS_FIND", data);
            List<HWAddressModel> list = ApiResponse.parse(data, HWAddressModel.class).mDataAsList;
            addressList.setValue(list);
        } else if (tag.equals(ApiUrls.ADDRESS_ADD)) {
            Logger.debug("ADDRESS_ADD", data);
            saveResult.setValue(true);
        } else if (tag.equals(ApiUrls.ADDRESS_UPDATE)) {
            Logger.debug("ADDRESS_UPDATE", data);
            saveResult.setValue(true);
        } else if (tag.equals(ApiUrls.ADDRESS_DELETE)) {
            Logger.debug("ADDRESS_DELETE", data);
            saveResult.setValue(true);
        }
    }

    public void fetchAddresses() {
        repository.getAddressList();
    }

    public void updateAddress(String receiver, String phone, String province, String city, String village, String detail, boolean defaultAddress) {
        // Sends the edited fields under the id of the address read from the Intent.
        repository.updateAddress(editingAddress.getId(),
                receiver,
                phone,
                province,
                city,
                village,
                detail,
                defaultAddress);
    }
}
