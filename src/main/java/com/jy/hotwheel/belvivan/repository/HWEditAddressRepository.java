/*
 * Saves, updates, deletes and lists the user's shipping addresses. The write calls post JSON
 * bodies built with RequestParams. The list call is a parameterless GET to ADDRESS_LIST, identical
 * to the one in HWAddressManageRepository. Every result goes to the callback inherited from
 * BaseRepository.
 */
package com.jy.hotwheel.belvivan.repository;

import androidx.annotation.Keep;

import com.jy.okhttp.Interface.ICallback;
import com.jy.okhttp.JYOkHttp;
import com.jy.okhttp.common.TagParam;

import core.library.app.data.repository.BaseRepository;
import app.net.ApiUrls;
import app.net.RequestParams;

import java.util.Map;

public class HWEditAddressRepository extends BaseRepository {
    @Keep
    public HWEditAddressRepository(ICallback httpcoreCallback) {
        super(httpcoreCallback);
    }

    public void saveAddress(String receiver,String phone, String province, String city, String village, String detail, boolean defaultAddress) {
        // defaultAddress is sent as a JSON boolean; unlike updateAddress, no id is included.
        String jsonRequest = RequestParams.newInstance()
                .put("receiver",receiver)
                .put("phone",phone)
                .put("province", province)
                .put("city", city)
                .put("village",village)
                .put("detail",detail)
                .put("defaultAddress",defaultAddress)
                .toJsonString();
        String host = ApiUrls.SAVE_ADDRESS;
        TagParam tagParam = new TagParam.Builder(host).intervalLimit(0).build();
        JYOkHttp.post(host,jsonRequest,tagParam,callback);
    }

    public void deleteAddress(String id){
        // The id goes in a JSON body, not appended to the URL as the order-status calls do.
        String jsonRequest = RequestParams.newInstance()
                .put("id",id)
                .toJsonString();
        String host = ApiUrls.DELETE_ADDRESS;
        TagParam tagParam = new TagParam.Builder(host).intervalLimit(0).build();
        JYOkHttp.post(host,jsonRequest,tagParam,callback);
    }

    public void getAddressList() {
        Map<String, Object> map = RequestParams.newInstance()
                .toMap();
        // Same request and tag as HWAddressManageRepository.getAddressList, so both report under
        // the ADDRESS_LIST tag.
        String host = ApiUrls.ADDRESS_LIST;
        TagParam tagParam = new TagParam.Builder(host).intervalLimit(0).build();
        JYOkHttp.get(host, map, tagParam, callback);
    }

    public void updateAddress(String id,String receiver,String phone, String province, String city, String village, String detail, boolean defaultAddress) {
        // Carries the same fields as saveAddress plus the id of the address to change, and posts
        // to UPDATE_ADDRESS instead of SAVE_ADDRESS.
        String jsonRequest = RequestParams.newInstance()
                .put("id",id)
                .put("receiver",receiver)
                .put("phone",phone)
                .put("province", province)
                .put("city", city)
                .put("village",village)
                .put("detail",detail)
                .put("defaultAddress",defaultAddress)
                .toJsonString();
        String host = ApiUrls.UPDATE_ADDRESS;
        TagParam tagParam = new TagParam.Builder(host).intervalLimit(0).build();
        JYOkHttp.post(host,jsonRequest,tagParam,callback);
    }
}
