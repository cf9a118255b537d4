/*
 * Checks CalcResultHelper's verdicts on a car with a single care item: wear by time, need to
 * replace by mileage or by months, and the tip and share title picked from its tallies. Each case
 * builds its helper through helper(), which gives the car exactly one care record, so a case
 * decides whether the asked item has a record by the id it passes. The verdict methods add to
 * unnecessaryCount and needReplaceCount. The tests read those fields back, and the last test also
 * sets them directly.
 */
package com.elrara.apps.carcare.calcresult;

import static com.elrara.apps.carcare.calcresult.CalculateResultActivityTest.monthsAgo;
import static org.junit.Assert.assertEquals;

import android.app.Activity;

import com.elrara.apps.carcare.care.item.CarCareItemEntity;
import com.elrara.apps.carcare.care.state.CarCareStateEntity;
import com.elrara.apps.upkeep.R;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

@RunWith(RobolectricTestRunner.class)
public class CalcResultHelperTest {
    private final Activity activity = Robolectric.buildActivity(Activity.class).get();

    /**
     * The buy time fills both time slots of the car. The one record added is the car's only
     * record, so a case that passes another item's id leaves the asked item with none.
     */
    private CalcResultHelper helper(int mileage, long buyTime, int careItemId, long careTime) {
        CarCareStateEntity car = new CarCareStateEntity("大众", 1.6f, mileage, buyTime, buyTime);
        car.getCarCareItemEntities().add(new CarCareItemEntity(careItemId, careTime));
        return new CalcResultHelper(activity, car);
    }

    @Test
    public void wearByTimeUsesTheCareRecordElseTheBuyTime() {
        // These are edge cases. 29 months gives low wear and one unnecessary tally. 30 and 35
        // months give medium wear and no tally. 36 months gives need_replace and one need tally.
        int[] months = {29, 30, 35, 36};
        int[] verdicts = {R.string.low_wear, R.string.medium_wear, R.string.medium_wear, R.string.need_replace};
        int[] unnecessary = {1, 0, 0, 0};
        int[] needReplace = {0, 0, 0, 1};
        for (int i = 0; i < months.length; i++) {
            // Each helper carries the age under test in a different place. One has an item 1000
            // record that old. The other has that buy time and only an item 1001 record 100 months
            // old, which the verdict ignores; both must give the same result.
            CalcResultHelper withRecord = helper(0, monthsAgo(100), 1000, monthsAgo(months[i]));
            CalcResultHelper withoutRecord = helper(0, monthsAgo(months[i]), 1001, monthsAgo(100));
            for (CalcResultHelper helper : new CalcResultHelper[] {withRecord, withoutRecord}) {
                assertEquals(activity.getString(verdicts[i]), helper.judgeWearByTime());
                assertEquals(unnecessary[i], helper.unnecessaryCount);
                assertEquals(needReplace[i], helper.needReplaceCount);
            }
        }
    }

    @Test
    public void needReplaceByMileageWithoutRecordAndByMonthsWithOne() {
        String need = activity.getString(R.string.need_replace);
        String unnecessary = activity.getString(R.string.unnecessary_replace);
        // The record is for item 1002, so item 1001 has none and mileage is compared with 5000:
        // 4999 stays under the limit, and 5000 reaches it.
        assertEquals(unnecessary, helper(4999, monthsAgo(1), 1002, 0).judgeNeedReplace(1001, 5000, 5));
        assertEquals(need, helper(5000, monthsAgo(1), 1002, 0).judgeNeedReplace(1001, 5000, 5));
        // With a record, months count and mileage does not.
        assertEquals(unnecessary, helper(90000, monthsAgo(1), 1001, monthsAgo(4)).judgeNeedReplace(1001, 5000, 5));
        // Five months since the item 1001 record meets the limit of 5, and the verdict adds one to
        // needReplaceCount only.
        CalcResultHelper helper = helper(0, monthsAgo(1), 1001, monthsAgo(5));
        assertEquals(need, helper.judgeNeedReplace(1001, 5000, 5));
        assertEquals(1, helper.needReplaceCount);
        assertEquals(0, helper.unnecessaryCount);
    }

    @Test
    public void tipAndShareTitleFollowTheTalliesGoodFirst() {
        // The tallies are set by hand. 3 and 3 gives the good tip and title although the needs
        // also reach 3, so the good case is checked before the bad one. 2 and 3 gives bad, and 2
        // and 2 gives normal.
        CalcResultHelper helper = helper(0, 0, 0, 0);
        int[][] tallies = {{3, 3}, {2, 3}, {2, 2}};
        int[] tips = {R.string.result_tip_good, R.string.result_tip_bad, R.string.result_tip_normal};
        int[] titles = {R.string.result_share_title_good, R.string.result_share_title_bad,
                R.string.result_share_title_normal};
        for (int i = 0; i < tallies.length; i++) {
            helper.unnecessaryCount = tallies[i][0];
            helper.needReplaceCount = tallies[i][1];
            assertEquals(activity.getString(tips[i]), helper.getResultTip());
            assertEquals(activity.getString(titles[i]), helper.getShareTitle());
        }
    }
}
