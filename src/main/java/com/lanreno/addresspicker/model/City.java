/*
 * City entry for the selector, keyed by cityId and nested under its province through provinceId.
 */
package com.lanreno.addresspicker.model;

public class City implements IBaseSelector {

    public int cityId;
    public String cityName;
    public int provinceId;

    @Override
    public int getParentId() {
        return provinceId;
    }

    @Override
    public int getSelectorId() {
        return cityId;
    }

    @Override
    public String getSelectorName() {
        return cityName;
    }
}
