/*
 * Holds one province in the area picker: its id, its display name and its cities, each of which
 * names this province through provinceId. getPickerViewText returns provinceName, so that field is
 * the row label the user sees.
 */
package com.teltator.teacher.model;

import com.contrarywind.interfaces.IPickerViewData;

import java.util.List;

/**
 * 地区选择器中的省份数据
 */
public class PickerViewDataAreaProvince implements IPickerViewData {
    public String provinceId;
    public String provinceName;
    public List<PickerViewDataAreaCity> cities;



    @Override
    public String getPickerViewText() {
        //选择器中显示省份名
        return provinceName;
    }

    public String getProvinceId() {
        return provinceId;
    }

    public String getProvinceName() {
        return provinceName;
    }

    public List<PickerViewDataAreaCity> getCities() {
        return cities;
    }

    public void setProvinceId(String provinceId) {
        this.provinceId = provinceId;
    }

    public void setProvinceName(String provinceName) {
        this.provinceName = provinceName;
    }

    public void setCities(List<PickerViewDataAreaCity> cities) {
        this.cities = cities;
    }
}
