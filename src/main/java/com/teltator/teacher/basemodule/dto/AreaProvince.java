/*
 * Top level of the area tree: one province with its id, its name and its AreaCity entries, each of
 * which carries a provinceId of its own.
 */
package com.teltator.teacher.basemodule.dto;

import java.util.List;

public class AreaProvince {

    /** 省份代码 */
    public String provinceId;
    /** 省份名称 */
    public String provinceName;
    /** 城市列表 */
    public List<AreaCity> cities;

    /**
     * Returns the stored list as is; null if setCities was never called.
     */
    public List<AreaCity> getCities() {
        return cities;
    }

    public String getProvinceId() {
        return provinceId;
    }

    public String getProvinceName() {
        return provinceName;
    }

    public void setCities(List<AreaCity> cities) {
        this.cities = cities;
    }

    public void setProvinceId(String provinceId) {
        this.provinceId = provinceId;
    }

    public void setProvinceName(String provinceName) {
        this.provinceName = provinceName;
    }
}
