/*
 * Tests the car brand picker. It covers CarBrandIndexer's letter lookup, and the singleton
 * CarBrandLoader handing a load begun before a recreate to the new activity. It also covers the
 * list screen's rows, letter index, pick and cancel. Brands arrive through the main looper after
 * loading, so openLoadedList polls and idles the looper until the activity's brands are filled.
 * Touches go straight to the ListView, which is where the letter index reads them.
 */
package com.elrara.apps.carcare.carbrand;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.os.Looper;
import android.os.SystemClock;
import android.view.MotionEvent;
import android.view.View;
import android.widget.ListView;
import android.widget.TextView;

import com.elrara.apps.upkeep.R;

import java.util.ArrayList;
import java.util.List;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.util.ReflectionHelpers;

@RunWith(RobolectricTestRunner.class)
public class CarBrandListActivityTest {

    /**
     * Waits at most 500 rounds of 10 ms. Each round idles the main looper so results posted to it
     * are delivered. It returns even if nothing arrived, which leaves the size checks to fail.
     */
    private static CarBrandListActivity openLoadedList() throws InterruptedException {
        CarBrandListActivity activity = Robolectric.setupActivity(CarBrandListActivity.class);
        for (int i = 0; i < 500 && activity.brands.isEmpty(); i++) {
            Thread.sleep(10);
            shadowOf(Looper.getMainLooper()).idle();
        }
        return activity;
    }

    /**
     * Down time and event time are both now, with no meta state, so each call is a fresh
     * single-pointer event at x, y.
     */
    private static void touch(ListView list, int action, float x, float y) {
        long now = SystemClock.uptimeMillis();
        list.dispatchTouchEvent(MotionEvent.obtain(now, now, action, x, y, 0));
    }

    @Test
    public void indexerGivesEachLettersFirstPositionElseNegative() {
        List<CarBrandItem> brands = new ArrayList<CarBrandItem>();
        for (String letter : new String[] {"A", "B", "B", "D"}) {
            CarBrandItem brand = new CarBrandItem();
            brand.letter = letter;
            brands.add(brand);
        }
        // Letters A, B, B, D give each letter the index of its first brand, so B is at 1, not 2,
        // and D is at 3. C has no brand and gives a negative value.
        CarBrandIndexer indexer = new CarBrandIndexer(brands);
        assertEquals(0, indexer.getPositionForLetter("A"));
        assertEquals(1, indexer.getPositionForLetter("B"));
        assertEquals(3, indexer.getPositionForLetter("D"));
        assertTrue(indexer.getPositionForLetter("C") < 0);
    }

    @Test
    public void aListRecreatedDuringTheLoadStillGetsTheBrands() {
        CarBrandLoader loader = CarBrandLoader.getInstance();
        // The loader is a shared singleton. Its state is set to no brands and a load under way
        // before the activities are built.
        loader.brands = null;
        loader.loading = true;
        ActivityController<CarBrandListActivity> controller =
                Robolectric.buildActivity(CarBrandListActivity.class).setup();
        CarBrandListActivity first = controller.get();
        CarBrandListActivity recreated = controller.recreate().get();
        // The load that was under way ends and reports to its own caller.
        new BrandsLoadTask(loader, first, new LoadCallbackWrapper(loader, new BrandsLoadedListener(first))).run();
        shadowOf(Looper.getMainLooper()).idle();
        assertEquals(10, recreated.brands.size());
    }

    @Test
    public void listsBrandsScrollsByLetterAndHandsThePickBack() throws InterruptedException {
        CarBrandListActivity activity = openLoadedList();
        ListView list = (ListView) activity.findViewById(R.id.car_brand_listview);
        assertEquals(10, list.getAdapter().getCount());
        // Row 1 is where the index below scrolls for B, the first brand under that letter, so its
        // letter header shows. Row 2 hides its header.
        View bmw = list.getAdapter().getView(1, null, list);
        assertEquals("宝马", ((TextView) bmw.findViewById(R.id.item_car_brand_name_txt)).getText().toString());
        assertEquals(View.VISIBLE, bmw.findViewById(R.id.item_car_brand_alpha_txt).getVisibility());
        View benz = list.getAdapter().getView(2, null, list);
        assertEquals(View.GONE, benz.findViewById(R.id.item_car_brand_alpha_txt).getVisibility());

        // The index: 26 letters from 5dp below the top, 50dp wide 5dp off the right edge.
        float density = activity.getResources().getDisplayMetrics().density;
        // A cell is the smaller of 50 dp and the height left after two 5 dp margins, split 26
        // ways. At density 1 with a 530 px list that is min(50, 520 / 26) = 20. x falls in the
        // middle of the strip from width − 55 dp to width − 5 dp.
        float cell = Math.min(50 * density, (list.getHeight() - 10 * density) / 26);
        float x = list.getWidth() - 30 * density;
        TextView indicator = ReflectionHelpers.getField(activity, "indicatorView");
        // 1.5 cells down is the middle of the second letter, B. The indicator shows B, and the
        // list jumps to B's first row, 1.
        touch(list, MotionEvent.ACTION_DOWN, x, 5 * density + cell * 1.5f);
        shadowOf(Looper.getMainLooper()).idle();
        assertEquals(View.VISIBLE, indicator.getVisibility());
        assertEquals("B", indicator.getText().toString());
        assertEquals(1, list.getFirstVisiblePosition());
        // C has no brand, so the indicator follows the finger but the list stays at row 1.
        touch(list, MotionEvent.ACTION_MOVE, x, 5 * density + cell * 2.5f);
        shadowOf(Looper.getMainLooper()).idle();
        assertEquals("C", indicator.getText().toString());
        assertEquals(1, list.getFirstVisiblePosition());
        touch(list, MotionEvent.ACTION_UP, x, 5 * density + cell * 2.5f);
        // Lifting the finger hides the indicator with INVISIBLE, not GONE.
        assertEquals(View.INVISIBLE, indicator.getVisibility());

        // Picking row 2 finishes the screen with RESULT_OK and that row's brand name in the result
        // extra.
        list.performItemClick(null, 2, 2);
        assertTrue(activity.isFinishing());
        assertEquals(Activity.RESULT_OK, shadowOf(activity).getResultCode());
        assertEquals("奔驰", shadowOf(activity).getResultIntent()
                .getStringExtra(CarBrandListActivity.RESULT_CAR_BRAND_NAME));

        CarBrandListActivity left = openLoadedList();
        // A second loaded list checks the header's left button, which finishes with
        // RESULT_CANCELED.
        left.findViewById(R.id.head_title_btn_left).performClick();
        assertTrue(left.isFinishing());
        assertEquals(Activity.RESULT_CANCELED, shadowOf(left).getResultCode());
    }
}
