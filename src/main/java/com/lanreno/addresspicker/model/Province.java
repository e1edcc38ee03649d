/*
 * Top-level province entry keyed by provinceId. getParentId returns 0 because a province has no
 * level above it.
 */
package com.lanreno.addresspicker.model;

public class Province implements IBaseSelector {

    public int provinceId;
    public String provinceName;

    @Override
    public int getSelectorId() {
        return provinceId;
    }

    @Override
    public String getSelectorName() {
        return provinceName;
    }

    @Override
    public int getParentId() {
        return 0;
    }
}
