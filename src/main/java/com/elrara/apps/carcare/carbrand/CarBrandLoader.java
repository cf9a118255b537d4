/*
 * Process-wide singleton that parses the brand list from `car_brand.json` and keeps it in memory
 * once parsed. Requests that arrive while a background load is running are queued instead of
 * starting a second thread. The package-visible fields let the load task and callback wrapper in
 * this package reach the list, the loading flag and the queue.
 */
package com.elrara.apps.carcare.carbrand;

import android.content.Context;
import android.text.TextUtils;

import com.elrara.apps.carcare.util.AssetReader;

import java.util.ArrayList;
import java.util.List;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

public class CarBrandLoader {
    private static CarBrandLoader instance;
    /**
     * Null until a parse succeeds; it stays null when the asset is empty or is not a valid JSON
     * array.
     */
    List<CarBrandItem> brands;
    boolean loading = false;
    /**
     * Holds callers that asked while a load was running; they are queued unwrapped.
     */
    final List<BrandLoadCallback> waitingCallbacks = new ArrayList<BrandLoadCallback>();

    private CarBrandLoader() {

    }

    public synchronized static CarBrandLoader getInstance() {
        if (instance == null) {
            instance = new CarBrandLoader();
        }
        return instance;
    }

    /**
     * When brands are loaded, the callback runs synchronously. Otherwise a background thread is
     * started only if no load is already under way; a callback that comes during a load waits for
     * that load's result.
     */
    public void loadBrands(Context context, BrandLoadCallback callback) {
        if (brands != null) {
            callback.onBrandsLoaded(brands);
        } else {
            // A wrapper is built on every call, but only the thread started here uses it.
            BrandLoadCallback handleCallback = new LoadCallbackWrapper(this, callback);
            if (!loading) {
                loading = true;
                (new Thread(new BrandsLoadTask(this, context, handleCallback))).start();
            } else {
                waitingCallbacks.add(callback);
            }
        }
    }

    /**
     * Overwrites `brands` with the parse result, which may be null.
     */
    final void readBrandsFromAssets(Context context) {
        String content = AssetReader.readAsset(context, "car_brand.json");
        brands = parseBrands(content, context);
    }

    private List<CarBrandItem> parseBrands(String content, Context context) {
        List<CarBrandItem> brands = null;
        // Empty content yields null, and so does invalid JSON, because `brands` is assigned only
        // after the whole array parses. An empty array yields an empty list.
        if (!TextUtils.isEmpty(content)) {
            List<CarBrandItem> parsedBrands = new ArrayList<CarBrandItem>();
            try {
                JSONArray jsonArray = new JSONArray(content);
                if (jsonArray.length() != 0) {
                    for (int i = 0, len = jsonArray.length(); i < len; i++) {
                        JSONObject brandObj = jsonArray.getJSONObject(i);
                        parsedBrands.add(parseBrand(brandObj, context));
                    }
                }
                brands = parsedBrands;
            } catch (JSONException e) {
                e.printStackTrace();
            }
        }
        return brands;
    }

    private CarBrandItem parseBrand(JSONObject brandObj, Context context) throws JSONException {
        CarBrandItem brand = new CarBrandItem();
        brand.id = brandObj.getString("id");
        brand.name = brandObj.getString("name");
        brand.letter = brandObj.getString("letter");

        // The brand id doubles as a drawable name; `getIdentifier` returns 0 when no such drawable
        // exists, leaving `logoResId` 0.
        brand.logoResId = context.getResources().getIdentifier(brand.id, "drawable",context.getPackageName());

        return brand;
    }


}
