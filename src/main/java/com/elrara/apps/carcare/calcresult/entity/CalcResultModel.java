/*
 * Mutable holder with no logic: each setter stores its value as given, oilWear starts at 0 and the
 * five verdict strings stay null until set, so readers must allow for unset verdicts.
 */
package com.elrara.apps.carcare.calcresult.entity;

/**
 * What the result screen shows and shares: the oil wear and the five verdicts.
 */
public class CalcResultModel {
    /**
     * Kept as a number, not as text like the five verdicts, so whoever shows or shares it has to
     * format it.
     */
    private float oilWear;
    private String tyre;
    private String oilFilter;
    private String airFilter;
    private String brakeOil;
    /**
     * Each verdict is free text; nothing here checks it or ties it to a care item id.
     */
    private String airConditionerFilter;

    public float getOilWear() {
        return oilWear;
    }

    public void setOilWear(float oilWear) {
        this.oilWear = oilWear;
    }

    public String getTyre() {
        return tyre;
    }

    public void setTyre(String tyre) {
        this.tyre = tyre;
    }

    public String getOilFilter() {
        return oilFilter;
    }

    public void setOilFilter(String oilFilter) {
        this.oilFilter = oilFilter;
    }

    public String getAirFilter() {
        return airFilter;
    }

    public void setAirFilter(String airFilter) {
        this.airFilter = airFilter;
    }

    public String getBrakeOil() {
        return brakeOil;
    }

    public void setBrakeOil(String brakeOil) {
        this.brakeOil = brakeOil;
    }

    public String getAirConditionerFilter() {
        return airConditionerFilter;
    }

    public void setAirConditionerFilter(String airConditionerFilter) {
        this.airConditionerFilter = airConditionerFilter;
    }
}
