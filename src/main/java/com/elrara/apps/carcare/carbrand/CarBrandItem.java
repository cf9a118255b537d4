/*
 * A plain field bag with no checks; letter is compared by equals against the index letters.
 */
package com.elrara.apps.carcare.carbrand;

/**
 * One brand of car_brand.json. logoResId is the drawable named by id, or 0 when there is none.
 */
class CarBrandItem {
    String id;
    String name;
    String letter;
    int logoResId;
}
