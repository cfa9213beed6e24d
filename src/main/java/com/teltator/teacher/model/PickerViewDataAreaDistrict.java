/*
 * District entry for an area picker: the picker text is the district name, and both the id and the
 * name are kept as strings behind getters.
 */
package com.teltator.teacher.model;

import com.contrarywind.interfaces.IPickerViewData;

/**
 * 地区选择器中的县区数据
 */
public class PickerViewDataAreaDistrict implements IPickerViewData {

    /**
     * Held as a string; nothing here parses it as a number.
     */
    public String districtId;
    public String districtName;

    /**
     * The picker shows districtName exactly as stored.
     */
    @Override
    public String getPickerViewText() {
        //选择器中显示县区名
        return districtName;
    }

    public String getDistrictId() {
        return districtId;
    }

    public String getDistrictName() {
        return districtName;
    }
}
