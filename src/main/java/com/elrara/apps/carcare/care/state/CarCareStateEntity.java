/*
 * Fixed car values go in through the constructor and stay final, while care items are added
 * afterwards through the list that getCarCareItemEntities returns, which is the entity's own live
 * list. Everything it holds, the ArrayList and CarCareItemEntity included, is serializable, so the
 * whole object fits in an intent extra.
 */
package com.elrara.apps.carcare.care.state;

import com.elrara.apps.carcare.care.item.CarCareItemEntity;

import java.io.Serializable;
import java.util.ArrayList;
import java.util.List;

/**
 * The car to judge: travels to the result screen in an intent, so it stays serializable.
 */
public class CarCareStateEntity implements Serializable {
    private final String brand;
    private final float carEmissions;
    private final int mileage;
    private final long buyTime;
    private final long produceTime;
    /**
     * Starts empty; a car with no care dates filled in is sent with this list empty, not null.
     */
    private final List<CarCareItemEntity> carCareItemEntities = new ArrayList<CarCareItemEntity>();

    /**
     * carEmissions in litres, mileage in km, buyTime and produceTime in millis.
     */
    public CarCareStateEntity(String brand, float carEmissions, int mileage, long buyTime, long produceTime) {
        this.brand = brand;
        this.carEmissions = carEmissions;
        this.mileage = mileage;
        this.buyTime = buyTime;
        this.produceTime = produceTime;
    }

    public String getBrand() {
        return brand;
    }

    public float getCarEmissions() {
        return carEmissions;
    }

    public int getMileage() {
        return mileage;
    }

    public long getBuyTime() {
        return buyTime;
    }

    public long getProduceTime() {
        return produceTime;
    }

    public List<CarCareItemEntity> getCarCareItemEntities() {
        return carCareItemEntities;
    }
}
