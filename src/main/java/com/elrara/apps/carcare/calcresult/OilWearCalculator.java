/*
 * Finds the fuel consumption for the car's brand and engine displacement by trying three sources
 * in turn. These are a persisted `ListCache`, a brand-specific asset table, and a general asset
 * table keyed by displacement alone. A result of zero or less means "not found" and moves on to
 * the next source. A hit in the brand table is written to the cache so later calls skip parsing
 * that asset; general-table values are not cached. If nothing matches, the result is 0.
 */
package com.elrara.apps.carcare.calcresult;

import android.app.Activity;

import com.elrara.apps.carcare.calcresult.entity.CarOilWearEntity;
import com.elrara.apps.carcare.care.state.CarCareStateEntity;
import com.elrara.apps.carcare.util.AssetReader;
import com.vanchu.libs.common.storage.ListCache;

import java.util.List;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

public class OilWearCalculator {
    private Activity activity;
    private CarCareStateEntity carCareState;
    private ListCache<CarOilWearEntity> oilWearCache;

    OilWearCalculator(Activity activity, CarCareStateEntity carCareState) {
        this.activity = activity;
        this.carCareState = carCareState;
        // Entries are stored under the "CAR_OIL_WEAR" cache name together with the brand and
        // displacement they were found for.
        this.oilWearCache = new ListCache<CarOilWearEntity>(activity, "CAR_OIL_WEAR", 100, null);
    }

    float getOilWear() {
        float result = getOilWearFromCache();
        // A stored value of 0 or less counts as missing, as does no entry at all.
        if (result <= 0) {
            result = getOilWearFromStandard();
        }
        if (result <= 0) {
            result = getGeneralOilWear();
        }
        return result;
    }

    private float getOilWearFromCache() {
        float result = 0;
        List<CarOilWearEntity> cache = oilWearCache.getAll();
        for (CarOilWearEntity oilWear : cache) {
            // A cache entry matches only when both the brand string and the displacement compare
            // equal.
            if (carCareState.getBrand().equals(oilWear.getBrand())
                    && carCareState.getCarEmissions() == oilWear.getOutputVolumn()) {
                result = oilWear.getOilWear();
                break;
            }
        }
        return result;
    }

    private float getOilWearFromStandard() {
        float result = 0;
        String content = AssetReader.readAsset(activity, "standard_oil_wear.json");
        try {
            JSONArray oilWearArray = new JSONArray(content);
            for (int i = 0; i < oilWearArray.length(); i ++) {
                JSONObject oilWearObject = oilWearArray.getJSONObject(i);
                // The brand table is an array of brand objects, each holding an `info` array of
                // displacement and oil-wear pairs stored as strings.
                if (oilWearObject.getString("brand").equals(carCareState.getBrand())) {
                    JSONArray infoArray = oilWearObject.getJSONArray("info");
                    for (int j = 0; j < infoArray.length(); j ++) {
                        JSONObject infoObj = infoArray.getJSONObject(j);
                        // The string is parsed before comparing, so "1.60" and "1.6" both match a
                        // displacement of 1.6.
                        float outputVol = Float.parseFloat(infoObj.getString("output_vol"));
                        if (outputVol == carCareState.getCarEmissions()) {
                            result = Float.parseFloat(infoObj.getString("oil_wear"));
                            // Cached right after the hit, so the next call for this brand and
                            // displacement returns from `getOilWearFromCache`.
                            oilWearCache.add(new CarOilWearEntity(carCareState.getBrand(), carCareState.getCarEmissions(), result));
                            break;
                        }
                    }
                    // The search stops at the first entry with the brand's name even when none of
                    // its displacements matched, so a later entry with the same name is never
                    // read.
                    break;
                }
            }
        } catch (JSONException e) {
            e.printStackTrace();
        }
        return result;
    }

    /**
     * Matches on displacement alone and takes the first entry whose `output_vol` equals the car's
     * emissions.
     */
    private float getGeneralOilWear() {
        float result = 0;
        String content = AssetReader.readAsset(activity, "general_oil_wear.json");
        try {
            JSONArray oilWearArray = new JSONArray(content);
            for (int i = 0; i < oilWearArray.length(); i ++) {
                JSONObject oilWearObject = oilWearArray.getJSONObject(i);
                float outPutVol = Float.parseFloat(oilWearObject.getString("output_vol"));
                if (outPutVol == carCareState.getCarEmissions()) {
                    result = Float.parseFloat(oilWearObject.getString("oil_wear"));
                    break;
                }
            }
        } catch (JSONException e) {
            e.printStackTrace();
        }
        return result;
    }
}
