/*
 * Drives MainActivity's form through every refusal calculate makes, in the order it checks them,
 * then fills the form fully and reads back the entity sent to CalculateResultActivity. Each
 * refusal is checked twice: by the latest toast and by no activity having been started.
 */
package com.elrara.apps.carcare;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.widget.TextView;

import com.elrara.apps.carcare.calcresult.CalculateResultActivity;
import com.elrara.apps.carcare.care.item.CarCareItemEntity;
import com.elrara.apps.carcare.care.state.CarCareStateEntity;
import com.elrara.apps.carcare.carbrand.CarBrandListActivity;
import com.elrara.apps.carcare.util.DateUtil;
import com.elrara.apps.upkeep.R;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowActivity;
import org.robolectric.shadows.ShadowToast;

@RunWith(RobolectricTestRunner.class)
public class MainActivityTest {
    /**
     * JUnit builds a new test object for each method, so each test gets its own launched activity.
     */
    private final MainActivity activity = Robolectric.setupActivity(MainActivity.class);

    private void type(int id, String text) {
        ((TextView) activity.findViewById(id)).setText(text);
    }

    private void calculateExpectingToast(String toast) {
        activity.findViewById(R.id.main_calc_btn).performClick();
        assertEquals(toast, ShadowToast.getTextOfLatestToast());
        // Null proves calculate returned before starting the result screen.
        assertNull(shadowOf(activity).getNextStartedActivity());
    }

    @Test
    public void opensTheResultForThePickedBrandAndFilledCar() {
        calculateExpectingToast("请选择汽车品牌");

        activity.findViewById(R.id.main_brand_layout).performClick();
        ShadowActivity.IntentForResult picker = shadowOf(activity).getNextStartedActivityForResult();
        assertEquals(CarBrandListActivity.class.getName(), picker.intent.getComponent().getClassName());
        assertEquals(CarBrandListActivity.REQUEST_CAR_BRAND, picker.requestCode);
        // The picker intent is removed so the later no-start checks are not fooled by it.
        shadowOf(activity).clearNextStartedActivities();
        shadowOf(activity).receiveResult(picker.intent, Activity.RESULT_OK,
                new Intent().putExtra(CarBrandListActivity.RESULT_CAR_BRAND_NAME, "大众"));
        assertEquals("大众", ((TextView) activity.findViewById(R.id.main_brand_txt)).getText().toString());

        type(R.id.main_emissions_edit, "1.6");
        // Mileage is still empty, so Integer.parseInt throws and the number toast appears even
        // though emissions parse.
        calculateExpectingToast("请填写排量和里程");
        type(R.id.main_mileage_edit, "30000");
        type(R.id.main_buy_date_edit, "2018-03-01");
        type(R.id.main_produce_date_edit, "2018/01/01");
        // A slash-separated production date parses to 0 and is refused.
        calculateExpectingToast("请按yyyy-MM-dd填写购车日期和出厂日期");
        type(R.id.main_produce_date_edit, "2018-01-01");
        type(R.id.main_tyre_edit, "2020-5");
        // Only the tyre care field is filled; a malformed value there aborts even though the car's
        // own dates are now valid.
        calculateExpectingToast("请按yyyy-MM-dd填写保养日期");
        type(R.id.main_tyre_edit, "2020-05-01");

        activity.findViewById(R.id.main_calc_btn).performClick();
        Intent result = shadowOf(activity).getNextStartedActivity();
        assertEquals(CalculateResultActivity.class.getName(), result.getComponent().getClassName());
        CarCareStateEntity car = (CarCareStateEntity) result.getSerializableExtra("intent_key_entity");
        assertEquals("大众", car.getBrand());
        assertEquals(1.6f, car.getCarEmissions(), 0f);
        assertEquals(30000, car.getMileage());
        assertEquals(DateUtil.parseDate("2018-03-01"), car.getBuyTime());
        assertEquals(DateUtil.parseDate("2018-01-01"), car.getProduceTime());
        // Empty care fields are skipped, so only one item arrives, and the tyre field's index 1
        // makes its id 1001.
        assertEquals(1, car.getCarCareItemEntities().size());
        CarCareItemEntity tyre = car.getCarCareItemEntities().get(0);
        assertEquals(1001, tyre.getId());
        assertEquals(DateUtil.parseDate("2020-05-01"), tyre.getCareTime());
    }
}
