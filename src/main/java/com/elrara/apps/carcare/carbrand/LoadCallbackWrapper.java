/*
 * Shares loader.loading and loader.waitingCallbacks with CarBrandLoader and changes both only
 * inside the runnable posted to the main thread.
 */
package com.elrara.apps.carcare.carbrand;

import android.os.Handler;
import android.os.Looper;

import java.util.List;

/**
 * Hands the loader thread's report to the main thread, ends the loader's loading and passes the
 * report on, also to the callbacks that waited for this load.
 */
class LoadCallbackWrapper implements BrandLoadCallback {
    final CarBrandLoader loader;
    final BrandLoadCallback callback;

    LoadCallbackWrapper(CarBrandLoader loader, BrandLoadCallback callback) {
        this.loader = loader;
        this.callback = callback;
    }

    @Override
    public void onBrandsLoaded(final List<CarBrandItem> brands) {
        new Handler(Looper.getMainLooper()).post(new Runnable() {
            @Override
            public void run() {
                // Loading is marked done before any callback runs, so every callback already sees
                // loader.loading as false.
                loader.loading = false;
                callback.onBrandsLoaded(brands);
                for (BrandLoadCallback waiting : loader.waitingCallbacks) {
                    waiting.onBrandsLoaded(brands);
                }
                // Cleared after the loop, so every waiting callback hears this report exactly once
                // and the next load starts with an empty list.
                loader.waitingCallbacks.clear();
            }
        });
    }
}
