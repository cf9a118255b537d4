/*
 * Turns a tap on a row into CarBrandListActivity.returnBrand with that row's name. The cast holds
 * because CarBrandAdapter.getItem returns CarBrandItem; only the name goes back, not the id or
 * letter.
 */
package com.elrara.apps.carcare.carbrand;

import android.view.View;
import android.widget.AdapterView;

/**
 * Hands a tapped brand's name back through the activity.
 */
class BrandItemClickListener implements AdapterView.OnItemClickListener {
    final CarBrandListActivity activity;

    BrandItemClickListener(CarBrandListActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
        CarBrandItem brand = (CarBrandItem) parent.getItemAtPosition(position);
        activity.returnBrand(brand.name);
    }
}
