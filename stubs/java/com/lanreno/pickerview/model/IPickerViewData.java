// Stand-in for the pickerview library module: only the members this app calls; written from the
// app's callers.
package com.lanreno.pickerview.model;

/** An item that a picker column shows by this text. */
public interface IPickerViewData {
    String getPickerViewText();
}
