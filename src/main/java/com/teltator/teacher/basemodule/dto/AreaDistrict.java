package com.teltator.teacher.basemodule.dto;

/**
 * One district of a city in a province, city and district tree.
 */
public class AreaDistrict {

    /** 县区代码 */
    public String districtId;
    /** 县区名称 */
    public String districtName;
}
