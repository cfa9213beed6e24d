/*
 * Describes one city in a province, city and district tree: it carries its own id and name, the id
 * of the province it belongs to and the list of districts below it.
 */
package com.teltator.teacher.basemodule.dto;

import java.util.List;

public class AreaCity {

    /** 所属省份id */
    public String provinceId;
    /** 市代码 */
    public String cityId;
    /** 市名称 */
    public String cityName;
    /** 县区列表 */
    public List<AreaDistrict> districts;

    public String getCityId() {
        return cityId;
    }

    public String getCityName() {
        return cityName;
    }

    /**
     * Returns the stored list itself, which is null if setDistricts was never called.
     */
    public List<AreaDistrict> getDistricts() {
        return districts;
    }

    public String getProvinceId() {
        return provinceId;
    }

    public void setCityId(String cityId) {
        this.cityId = cityId;
    }

    public void setCityName(String cityName) {
        this.cityName = cityName;
    }

    public void setDistricts(List<AreaDistrict> districts) {
        this.districts = districts;
    }

    public void setProvinceId(String provinceId) {
        this.provinceId = provinceId;
    }
}
