/*
 * Immutable: all three values are final and set only by the constructor, and every field is a
 * String or float, so the whole object serializes as it stands.
 */
package com.elrara.apps.carcare.calcresult.entity;

import java.io.Serializable;

/**
 * Litres per 100 km for one brand and emissions, as the oil-wear cache keeps it.
 */
public class CarOilWearEntity implements Serializable {
    private final String brand;
    private final float outputVolumn;
    private final float oilWear;

    public CarOilWearEntity(String brand, float outputVolumn, float oilWear) {
        this.brand = brand;
        this.outputVolumn = outputVolumn;
        this.oilWear = oilWear;
    }

    public String getBrand() {
        return brand;
    }

    public float getOutputVolumn() {
        return outputVolumn;
    }

    public float getOilWear() {
        return oilWear;
    }
}
