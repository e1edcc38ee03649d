/*
 * District entry for the selector, keyed by areaId and grouped under its city through cityId.
 * provinceId is carried but returned by no selector method.
 */
package com.lanreno.addresspicker.model;

public class Area implements IBaseSelector {

    public int areaId;
    public int provinceId;
    public String areaName;
    public int cityId;

    @Override
    public int getParentId() {
        return cityId;
    }

    @Override
    public int getSelectorId() {
        return areaId;
    }

    @Override
    public String getSelectorName() {
        return areaName;
    }
}
