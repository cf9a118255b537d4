/*
 * Bridges the side index to CarBrandListActivity: each new letter goes to scrollToBrand, while the
 * finger's release is ignored here, so the list stays wherever the last letter moved it.
 */
package com.elrara.apps.carcare.carbrand;

import com.elrara.apps.carcare.carbrand.customlist.classify.OnClassificationChangeListener;

/**
 * Scrolls the list to the brands of a touched index letter.
 */
class BrandClassifyListener implements OnClassificationChangeListener {
    final CarBrandListActivity activity;

    BrandClassifyListener(CarBrandListActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onClassificationChange(String letter) {
        activity.scrollToBrand(letter);
    }

    @Override
    public void onClassificationRelease() {
    }
}
