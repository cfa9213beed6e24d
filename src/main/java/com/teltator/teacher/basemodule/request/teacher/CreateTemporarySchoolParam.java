package com.teltator.teacher.basemodule.request.teacher;

import java.io.Serializable;

/**
 * Applies for a school not yet listed, in the chosen province, city and district.
 */
public class CreateTemporarySchoolParam implements Serializable {

    public String provinceId;
    public String cityId;
    public String districtId;
    public String name;

    public void setProvinceId(String provinceId) {
        this.provinceId = provinceId;
    }

    public void setCityId(String cityId) {
        this.cityId = cityId;
    }

    public void setDistrictId(String districtId) {
        this.districtId = districtId;
    }

    public void setName(String name) {
        this.name = name;
    }
}
