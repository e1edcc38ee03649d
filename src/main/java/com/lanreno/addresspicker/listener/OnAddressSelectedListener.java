package com.lanreno.addresspicker.listener;

import com.lanreno.addresspicker.model.IBaseSelector;

/**
 * Called once when the selection is complete. Levels below the last chosen one are null.
 */
public interface OnAddressSelectedListener {

    void onAddressSelected(IBaseSelector province, IBaseSelector city, IBaseSelector area, IBaseSelector street);
}
