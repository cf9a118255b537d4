/*
 * Keeps the given list, not a copy, and scans it from the start on each call; since the first
 * match wins, the result is a block's start only while same-letter brands sit together.
 */
package com.elrara.apps.carcare.carbrand;

import java.util.List;

/**
 * Finds where each letter starts in the brand list, which is sorted by letter.
 */
class CarBrandIndexer {
    private final List<CarBrandItem> brands;

    CarBrandIndexer(List<CarBrandItem> brands) {
        this.brands = brands;
    }

    /**
     * The position of the first brand with this letter, or -1 when none has it.
     */
    int getPositionForLetter(String letter) {
        for (int i = 0; i < brands.size(); i++) {
            if (brands.get(i).letter.equals(letter)) {
                return i;
            }
        }
        return -1;
    }
}
