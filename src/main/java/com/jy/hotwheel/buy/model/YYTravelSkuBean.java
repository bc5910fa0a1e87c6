/*
 * Models one bookable variant (SKU) of a travel product: its headcounts, age bounds, prices and
 * subsidies, date-based prices, and typed detail sections. Two accessors do more than return a
 * field. getDatePriceVos filters its list in place on every call. The detail sections are also
 * indexed by their getType() value into a map that is kept in step with detailVos, either rebuilt
 * on each setDetailVos call or built lazily by getHashMapWebDetail when nothing has built it yet.
 * localChoseDate and localPriceData hold only what their setters were last given.
 */
package com.jy.hotwheel.buy.model;

import com.jy.hotwheel.base.bean.HWBaseNormalData;

import com.jy.hotwheel.common.view.mycalendar.bean.DateBean;
import app.util.FormatUtils;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;

public class YYTravelSkuBean extends HWBaseNormalData {

    private int id;
    private int productId;
    private String skuName;
    private int adultNum;
    private int childrenNum;
    private int reservationDays;
    private String description;
    private String originalPrice;
    private int ageLimit;
    private String housingSupplement;

    /**
     * skuImg is typed as ArrayList rather than List, so a setter argument must be an ArrayList.
     */
    private ArrayList<String> skuImg;

    private String finalPrice;
    private int adultMinAge;
    private int adultMaxAge;

    private int childrenMinAge;
    private int childrenMaxAge;

    private String adultSubsidyAmt;
    private String childrenSubsidyAmt;

    private int memberType;
    private List<YYTravelDeailsVo> detailVos;
    /**
     * This is an index of detailVos keyed by each entry's getType(). It is rebuilt by setDetailVos
     * and otherwise created once on the first getHashMapWebDetail call.
     */
    private HashMap<Integer, YYTravelDeailsVo> hashMapWebDetail;

    /**
     * numLimit is a boxed Integer, so null stands apart from 0; unboxing it while it is null
     * throws NullPointerException.
     */
    private Integer numLimit;
    private List<YYDatePriceVo> datePriceVos;

    private String subsidyAmt;
    private String housingSupplementAmount;
    private String overageCost;

    /**
     * The field is created eagerly, so getShareEarn is non-null unless setShareEarn is given null.
     */
    private YYShareEarn shareEarn = new YYShareEarn();

    public int getAdultMaxAge() {
        return adultMaxAge;
    }

    public int getAdultMinAge() {
        return adultMinAge;
    }

    public int getAdultNum() {
        return adultNum;
    }

    public String getAdultSubsidyAmt() {
        return adultSubsidyAmt;
    }

    public int getAgeLimit() {
        return ageLimit;
    }

    public int getChildrenMaxAge() {
        return childrenMaxAge;
    }

    public int getChildrenMinAge() {
        return childrenMinAge;
    }

    public int getChildrenNum() {
        return childrenNum;
    }

    public String getChildrenSubsidyAmt() {
        return childrenSubsidyAmt;
    }

    /**
     * Drops null entries and entries without a month before returning the list.
     */
    public List<YYDatePriceVo> getDatePriceVos() {
        // A null or empty list is returned unchanged. Otherwise the stored list itself is
        // filtered, so removed entries stay gone for later calls and for any other holder of the
        // same list.
        if (datePriceVos != null && datePriceVos.size() > 0) {
            for (int i = 0; i < datePriceVos.size(); i++) {
                YYDatePriceVo shopDataMonthBean = datePriceVos.get(i);
                if (shopDataMonthBean == null) {
                    datePriceVos.remove(shopDataMonthBean);
                    // Removal shifts the later elements left, so i is stepped back to re-check the
                    // new element at the same index. For example, in [A, null, B] the null at
                    // index 1 is removed, i goes from 1 to 0, the loop raises it to 1, and B is
                    // then checked.
                    i--;
                } else {
                    // An entry whose month FormatUtils.isEmptyOrNull reports as empty or null is
                    // dropped the same way as a null entry.
                    if (FormatUtils.isEmptyOrNull(shopDataMonthBean.getMonth())) {
                        datePriceVos.remove(shopDataMonthBean);
                        i--;
                    }
                }
            }
        }
        return datePriceVos;
    }

    public String getDescription() {
        return description;
    }

    public List<YYTravelDeailsVo> getDetailVos() {
        return detailVos;
    }

    public String getFinalPrice() {
        return finalPrice;
    }

    public HashMap<Integer, YYTravelDeailsVo> getHashMapWebDetail() {
        // The map is built only when it is still null. Once built, this getter never refreshes it
        // from a detailVos list that has changed in place.
        if (hashMapWebDetail == null) {
            hashMapWebDetail = new HashMap<>();
            if (getDetailVos() != null) {
                for (YYTravelDeailsVo showVo : getDetailVos()) {
                    // When two entries share a type, put keeps the later one, so for each type the
                    // last entry in list order wins.
                    hashMapWebDetail.put(showVo.getType(), showVo);
                }
            }
        }
        return hashMapWebDetail;
    }

    public String getHousingSupplement() {
        return housingSupplement;
    }

    public String getHousingSupplementAmount() {
        return housingSupplementAmount;
    }

    public int getId() {
        return id;
    }

    public DateBean getLocalChoseDate() {
        return localChoseDate;
    }

    public PriceDataBean getLocalPriceData() {
        return localPriceData;
    }

    public int getMemberType() {
        return memberType;
    }

    public Integer getNumLimit() {
        return numLimit;
    }

    public String getOriginalPrice() {
        return originalPrice;
    }

    public String getOverageCost() {
        return overageCost;
    }

    public int getProductId() {
        return productId;
    }

    public int getReservationDays() {
        return reservationDays;
    }

    public YYShareEarn getShareEarn() {
        return shareEarn;
    }

    public ArrayList<String> getSkuImg() {
        return skuImg;
    }

    public String getSkuName() {
        return skuName;
    }

    public String getSubsidyAmt() {
        return subsidyAmt;
    }


    public void setAdultMaxAge(int adultMaxAge) {
        this.adultMaxAge = adultMaxAge;
    }

    public void setAdultMinAge(int adultMinAge) {
        this.adultMinAge = adultMinAge;
    }

    public void setAdultNum(int adultNum) {
        this.adultNum = adultNum;
    }

    public void setAdultSubsidyAmt(String adultSubsidyAmt) {
        this.adultSubsidyAmt = adultSubsidyAmt;
    }

    public void setAgeLimit(int ageLimit) {
        this.ageLimit = ageLimit;
    }

    public void setChildrenMaxAge(int childrenMaxAge) {
        this.childrenMaxAge = childrenMaxAge;
    }

    public void setChildrenMinAge(int childrenMinAge) {
        this.childrenMinAge = childrenMinAge;
    }

    public void setChildrenNum(int childrenNum) {
        this.childrenNum = childrenNum;
    }

    public void setChildrenSubsidyAmt(String childrenSubsidyAmt) {
        this.childrenSubsidyAmt = childrenSubsidyAmt;
    }

    public void setDatePriceVos(List<YYDatePriceVo> datePriceVos) {
        this.datePriceVos = datePriceVos;
    }

    public void setDescription(String description) {
        this.description = description;
    }

    public void setDetailVos(List<YYTravelDeailsVo> detailVos) {
        // The index is rebuilt before the list is stored, so both always reflect the same
        // argument. A null argument leaves an empty map rather than a null one, so the getter then
        // does not try to rebuild it.
        setHashMapWebDetail(detailVos);
        this.detailVos = detailVos;
    }

    public void setFinalPrice(String finalPrice) {
        this.finalPrice = finalPrice;
    }

    public void setHashMapWebDetail(List<YYTravelDeailsVo> detailVos) {
        // A new map replaces any previous one, so types from an earlier list do not linger after a
        // later list is set.
        this.hashMapWebDetail = new HashMap<>();
        if (detailVos == null) {
            return;
        }
        for (YYTravelDeailsVo travelDeailsVo : detailVos) {

            hashMapWebDetail.put(travelDeailsVo.getType(), travelDeailsVo);
        }
    }

    public void setHousingSupplement(String housingSupplement) {
        this.housingSupplement = housingSupplement;
    }

    public void setHousingSupplementAmount(String housingSupplementAmount) {
        this.housingSupplementAmount = housingSupplementAmount;
    }

    public void setId(int id) {
        this.id = id;
    }

    public void setLocalChoseDate(DateBean localChoseDate) {
        this.localChoseDate = localChoseDate;
    }

    public void setLocalPriceData(PriceDataBean localPriceData) {
        this.localPriceData = localPriceData;
    }

    public void setMemberType(int memberType) {
        this.memberType = memberType;
    }

    public void setNumLimit(Integer numLimit) {
        this.numLimit = numLimit;
    }

    public void setOriginalPrice(String originalPrice) {
        this.originalPrice = originalPrice;
    }

    public void setOverageCost(String overageCost) {
        this.overageCost = overageCost;
    }

    public void setProductId(int productId) {
        this.productId = productId;
    }

    public void setReservationDays(int reservationDays) {
        this.reservationDays = reservationDays;
    }

    public void setShareEarn(YYShareEarn shareEarn) {
        this.shareEarn = shareEarn;
    }

    public void setSkuImg(ArrayList<String> skuImg) {
        this.skuImg = skuImg;
    }

    public void setSkuName(String skuName) {
        this.skuName = skuName;
    }

    public void setSubsidyAmt(String subsidyAmt) {
        this.subsidyAmt = subsidyAmt;
    }

    /**
     * These two fields are declared at the end of the class but are used by the accessors above.
     * They are not derived from datePriceVos or the prices; they change only through their
     * setters.
     */
    private DateBean localChoseDate;
    private PriceDataBean localPriceData;
}
