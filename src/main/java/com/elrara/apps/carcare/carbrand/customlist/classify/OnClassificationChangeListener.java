/*
 * A change fires once per new letter during one touch, and a release once when that touch ends or
 * is cancelled.
 */
package com.elrara.apps.carcare.carbrand.customlist.classify;

/**
 * Told the index letter under the finger, and when the finger is lifted.
 */
public interface OnClassificationChangeListener {
    void onClassificationChange(String letter);

    void onClassificationRelease();
}
