/*
 * Checks where OilWearCalculator gets its oil wear: a brand's standard value, values it has
 * cached, or a general value by displacement alone. The test's own ListCache opens the same
 * CAR_OIL_WEAR file the calculator writes to, so the test can read what was stored and plant an
 * entry. Float results are compared exactly, with a delta of 0.
 */
package com.elrara.apps.carcare.calcresult;

import static org.junit.Assert.assertEquals;

import android.app.Activity;

import com.elrara.apps.carcare.calcresult.entity.CarOilWearEntity;
import com.elrara.apps.carcare.care.state.CarCareStateEntity;
import com.vanchu.libs.common.storage.ListCache;

import java.util.List;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

@RunWith(RobolectricTestRunner.class)
public class OilWearCalculatorTest {
    private final Activity activity = Robolectric.buildActivity(Activity.class).get();
    private final ListCache<CarOilWearEntity> cache =
            new ListCache<CarOilWearEntity>(activity, "CAR_OIL_WEAR", 100, null);

    private float oilWear(String brand, float emissions) {
        CarCareStateEntity car = new CarCareStateEntity(brand, emissions, 0, 0, 0);
        return new OilWearCalculator(activity, car).getOilWear();
    }

    @Test
    public void standardHitIsCachedAndTheCacheComesFirst() {
        // A hit in the standard values is stored as one entry of brand and displacement. The count
        // of 1 relies on the file starting empty in each test.
        assertEquals(6.9f, oilWear("大众", 1.6f), 0f);
        List<CarOilWearEntity> cached = cache.getAll();
        assertEquals(1, cached.size());
        assertEquals("大众", cached.get(0).getBrand());
        assertEquals(1.6f, cached.get(0).getOutputVolumn(), 0f);

        // The planted entry of 4.4 for that brand and displacement is what the calculator then
        // returns.
        cache.add(new CarOilWearEntity("丰田", 1.5f, 4.4f));
        assertEquals(4.4f, oilWear("丰田", 1.5f), 0f);
    }

    @Test
    public void generalTableWhenTheBrandLacksTheEmissionsAndNothingCached() {
        // The brand has no 1.8 value and an unknown brand has none at all, so both fall back to
        // the general value. A displacement found nowhere gives 0, and none of these three results
        // is cached.
        assertEquals(7.9f, oilWear("大众", 1.8f), 0f);
        assertEquals(7.2f, oilWear("无名", 1.6f), 0f);
        assertEquals(0f, oilWear("无名", 9.9f), 0f);
        assertEquals(0, cache.getAll().size());
    }
}
