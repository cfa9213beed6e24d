// Stand-in for Baidu Location's BDLocation (com.baidu.location, not on Maven Central): a location
// result. The stand-in only makes failed results (TypeCriteriaException, 62: no basis to locate
// from), which carry no address.
package com.baidu.location;

public class BDLocation {
    public static final int TypeCriteriaException = 62;

    private final int locType;

    public BDLocation(int locType) {
        this.locType = locType;
    }


    public String getProvince() {
        return null;
    }

    public String getCity() {
        return null;
    }

    public String getDistrict() {
        return null;
    }
}
