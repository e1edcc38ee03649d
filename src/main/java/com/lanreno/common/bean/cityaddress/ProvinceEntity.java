/*
 * An immutable holder: the province name given at construction is returned unchanged as the picker
 * text, and no other data is kept.
 */
package com.lanreno.common.bean.cityaddress;

import com.lanreno.pickerview.model.IPickerViewData;

/**
 * 地址选择中的一个省，由 AddressUtils 从 jsAddress.json 读出，在 OptionsPickerView 中按名称显示。
 */
public class ProvinceEntity implements IPickerViewData {

    private final String name;

    public ProvinceEntity(String name) {
        this.name = name;
    }

    @Override
    public String getPickerViewText() {
        return name;
    }
}
