/*
 * Holds one city in a province, city and district area picker: its id, its name, the id of the
 * province it belongs to and its districts. The picker library labels the row with
 * getPickerViewText, so the user sees the city name, while the ids stay with the chosen item.
 */
package com.teltator.teacher.model;

import com.contrarywind.interfaces.IPickerViewData;

import java.util.List;

/**
 * 地区选择器中的城市数据
 */
public class PickerViewDataAreaCity implements IPickerViewData {

    public String cityId;
    public String cityName;
    public String provinceId;
    /**
     * Districts for the next picker column, kept by reference; null until set.
     */
    public List<PickerViewDataAreaDistrict> districts;


    @Override
    public String getPickerViewText() {
        //选择器中显示城市名
        return cityName;
    }

    public String getCityId() {
        return cityId;
    }

    public String getCityName() {
        return cityName;
    }

    public String getProvinceId() {
        return provinceId;
    }

    public List<PickerViewDataAreaDistrict> getDistricts() {
        return districts;
    }

    public void setCityId(String cityId) {
        this.cityId = cityId;
    }

    public void setCityName(String cityName) {
        this.cityName = cityName;
    }

    public void setProvinceId(String provinceId) {
        this.provinceId = provinceId;
    }

    public void setDistricts(List<PickerViewDataAreaDistrict> districts) {
        this.districts = districts;
    }
}
