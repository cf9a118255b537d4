/*
 * Reads first and reports second, on the same background thread, so the callback it is given runs
 * off the main thread and must move to it before touching views, as LoadCallbackWrapper does.
 */
package com.elrara.apps.carcare.carbrand;

import android.content.Context;

/**
 * Runs on the loader's thread: reads the brands and reports them.
 */
class BrandsLoadTask implements Runnable {
    final CarBrandLoader loader;
    final Context context;
    final BrandLoadCallback callback;

    BrandsLoadTask(CarBrandLoader loader, Context context, BrandLoadCallback callback) {
        this.loader = loader;
        this.context = context;
        this.callback = callback;
    }

    @Override
    public void run() {
        loader.readBrandsFromAssets(context);
        callback.onBrandsLoaded(loader.brands);
    }
}
