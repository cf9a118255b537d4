/*
 * One report per load; implementations must treat a null list as failure.
 */
package com.elrara.apps.carcare.carbrand;

import java.util.List;

/**
 * Told the brands once they are read; null when the read failed.
 */
interface BrandLoadCallback {
    void onBrandsLoaded(List<CarBrandItem> brands);
}
