/*
 * Two-level name tree for a picker: each JsonBean has a name and a list of CityBean, and each
 * CityBean has a name and a list of area strings. As an IPickerViewData item, it shows its name as
 * the row text.
 */
package com.jy.hotwheel.belvivan.model;

import com.contrarywind.interfaces.IPickerViewData;
import com.jy.hotwheel.base.bean.HWBaseNormalData;

import java.util.List;

public class JsonBean extends HWBaseNormalData implements IPickerViewData {

    private String name;
    /**
     * The field is called city while its accessors say CityList; both refer to this one list.
     */
    private List<CityBean> city;

    public List<CityBean> getCityList() {
        return city;
    }

    public String getName() {
        return name;
    }

    @Override
    public String getPickerViewText() {
        return name;
    }

    public void setCityList(List<CityBean> cityList) {
        this.city = cityList;
    }

    public void setName(String name) {
        this.name = name;
    }

    public static class CityBean extends HWBaseNormalData {

        private String name;
        private List<String> area;

        public List<String> getArea() {
            return area;
        }

        public String getName() {
            return name;
        }

        public void setArea(List<String> area) {
            this.area = area;
        }

        public void setName(String name) {
            this.name = name;
        }
    }
}
