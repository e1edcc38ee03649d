/*
 * Street entry keyed by streetId and nested under its district via areaId. cityId and provinceId
 * are stored, but no selector method returns them.
 */
package com.lanreno.addresspicker.model;

public class Street implements IBaseSelector {

    public int streetId;
    public int cityId;
    public int areaId;
    public String streetName;
    public int provinceId;

    @Override
    public int getParentId() {
        return areaId;
    }

    @Override
    public int getSelectorId() {
        return streetId;
    }

    @Override
    public String getSelectorName() {
        return streetName;
    }
}
