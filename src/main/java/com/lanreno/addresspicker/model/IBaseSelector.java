package com.lanreno.addresspicker.model;

/**
 * One entry of a selector level: its id, its display name and the id of its parent in the level
 * above (0 for the top level).
 */
public interface IBaseSelector {

    int getParentId();

    int getSelectorId();

    String getSelectorName();
}
