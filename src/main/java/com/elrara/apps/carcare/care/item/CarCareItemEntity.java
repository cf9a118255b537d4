/*
 * Immutable pair carried inside CarCareStateEntity's list, hence Serializable; careTime comes from
 * DateUtil.parseDate in MainActivity.
 */
package com.elrara.apps.carcare.care.item;

import java.io.Serializable;

/**
 * One care item, by id, and when it was last cared for.
 */
public class CarCareItemEntity implements Serializable {
    private final int id;
    private final long careTime;

    public CarCareItemEntity(int id, long careTime) {
        this.id = id;
        this.careTime = careTime;
    }

    public int getId() {
        return id;
    }

    public long getCareTime() {
        return careTime;
    }
}
