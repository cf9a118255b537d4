/*
 * Copies a loaded list into activity.brands, the list that the adapter and the indexer both read,
 * then tells the list view to redraw from it.
 */
package com.elrara.apps.carcare.carbrand;

import java.util.List;

/**
 * Fills the activity's brands and refreshes the list. A failed load (null) leaves it empty.
 */
class BrandsLoadedListener implements BrandLoadCallback {
    final CarBrandListActivity activity;

    BrandsLoadedListener(CarBrandListActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onBrandsLoaded(List<CarBrandItem> brands) {
        // The indexer holds the activity's list, so it is filled in place.
        activity.brands.clear();
        // Clearing first means a second load replaces the brands instead of doubling them.
        if (brands != null) {
            activity.brands.addAll(brands);
        }
        activity.brandAdapter.notifyDataSetChanged();
    }
}
