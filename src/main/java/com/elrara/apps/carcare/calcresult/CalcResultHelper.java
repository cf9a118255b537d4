/*
 * Rates the wear of car care items, either from the months since each was last cared for or from
 * the car's mileage, and returns a localized label for each. Each judgement also bumps one of two
 * public counters, and those counters then pick the result tip and the share title. `shareResult`
 * sends the share controller a URL-encoded JSON summary of a `CalcResultModel`. The judge methods
 * must run before `getResultTip`, `getShareTitle` or `shareResult`, since those only read the
 * counters. Nothing resets the counters, so judging twice on one instance adds to the earlier
 * tallies.
 */
package com.elrara.apps.carcare.calcresult;

import android.app.Activity;

import com.elrara.apps.carcare.calcresult.entity.CalcResultModel;
import com.elrara.apps.carcare.care.item.CarCareItemEntity;
import com.elrara.apps.carcare.care.state.CarCareStateEntity;
import com.elrara.apps.carcare.config.BaseUrl;
import com.elrara.apps.carcare.util.DateUtil;
import com.elrara.apps.carcare.util.NumberFormatUtil;
import com.elrara.apps.upkeep.R;
import com.elrara.libs.share.ShareController;
import com.elrara.libs.share.util.ShareUtil;

import java.io.UnsupportedEncodingException;
import java.net.URLEncoder;
import java.util.List;

import org.json.JSONException;
import org.json.JSONObject;

public class CalcResultHelper {
    private Activity activity;
    private CarCareStateEntity carCareState;

    /**
     * Tallies of "replace" and "no need" outcomes; a medium-wear result from `judgeWearByTime`
     * raises neither.
     */
    public int needReplaceCount = 0;
    public int unnecessaryCount = 0;


    CalcResultHelper(Activity activity, CarCareStateEntity carCareState) {
        this.activity = activity;
        this.carCareState = carCareState;
    }

    /**
     * Bands by whole months since care: under 30 is low wear and counts as unnecessary, 30 to 35
     * is medium and counts nothing, 36 or more needs replacing. Example: a care time 32 months ago
     * returns the medium label and leaves both counters as they were.
     */
    String judgeWearByTime() {
        // Falls back to the buy time when item 1000 has never been cared for
        CarCareItemEntity airConditionerItemEntity = findCareItemById(1000);
        long careTime = (airConditionerItemEntity == null) ? carCareState.getBuyTime() : airConditionerItemEntity.getCareTime();
        long now = System.currentTimeMillis();
        int monthDiff = DateUtil.monthsBetween(careTime, now);
        if (monthDiff < 30) {
            unnecessaryCount ++;
            return activity.getString(R.string.low_wear);
        } else if(monthDiff < 36) {
            return activity.getString(R.string.medium_wear);
        } else {
            needReplaceCount ++;
            return  activity.getString(R.string.need_replace);
        }
    }

    /**
     * With no care record for the item, mileage decides; otherwise months since the last care
     * decide. `needReplace` starts true, so a value equal to its threshold means replace. Example:
     * mileage 5000 with `kmThreshold` 5000 is not below it, so the method counts and returns "need
     * replace".
     */
    String judgeNeedReplace(int itemId, int kmThreshold, int monthThreshold) {
        CarCareItemEntity itemEntity = findCareItemById(itemId);
        boolean needReplace = true;
        if (itemEntity == null) {
            if (carCareState.getMileage() < kmThreshold) {
                needReplace = false;
            }
        } else {
            long careTime = itemEntity.getCareTime();
            long now = System.currentTimeMillis();
            int monthDiff = DateUtil.monthsBetween(careTime, now);
            if (monthDiff < monthThreshold) {
                needReplace = false;
            }
        }
        if (needReplace) {
            needReplaceCount ++;
            return activity.getString(R.string.need_replace);
        } else {
            unnecessaryCount ++;
            return activity.getString(R.string.unnecessary_replace);
        }
    }

    String getResultTip() {
        // The good tip is checked first, so when both counters reach 3 (say after six judgements),
        // the good tip wins over the bad one.
        if (unnecessaryCount >= 3) {
        return activity.getResources().getString(R.string.result_tip_good);
        } else if (needReplaceCount >= 3) {
            return activity.getString(R.string.result_tip_bad);
        } else {
            return activity.getResources().getString(R.string.result_tip_normal);
        }
    }

    void shareResult(ShareController shareController, CalcResultModel model) {
        // The share link carries the encoded JSON as its `param` query value; an empty string
        // there leaves the link ending in "param=".
        ShareUtil.setShareContent(shareController, getShareTitle(),
                activity.getResources().getString(R.string.result_share_content),
                "http://img.example/s1/0396fe76fa074895b0cbadde2bdb1ea0.png",
                BaseUrl.ROOT + "/unkeep_sharePage.html?param=" + buildShareParams(model));
        shareController.show();
    }

    /**
     * Uses the same thresholds and order as `getResultTip`, so the title and the tip always fall
     * in the same band.
     */
    String getShareTitle() {
        if (unnecessaryCount >= 3) {
            return activity.getResources().getString(R.string.result_share_title_good);
        } else if (needReplaceCount >= 3) {
            return activity.getString(R.string.result_share_title_bad);
        } else {
            return activity.getResources().getString(R.string.result_share_title_normal);
        }
    }

    /**
     * Any `JSONException` or encoding failure is printed and leaves `param` as the empty string it
     * started as.
     */
    private String buildShareParams(CalcResultModel model) {
        String param = "";
        JSONObject jsonObject = new JSONObject();
        try {
            jsonObject.put("date", DateUtil.formatYearMonth(carCareState.getProduceTime()));
            jsonObject.put("carname", carCareState.getBrand());
            // Oil wear is formatted to two decimals and given a litres-per-hundred-kilometres unit
            // suffix.
            jsonObject.put("oilwear", String.format("%s升/百公里", NumberFormatUtil.formatTwoDecimals(model.getOilWear())));
            jsonObject.put("tyer", model.getTyre());
            jsonObject.put("machine", model.getOilFilter());
            jsonObject.put("air", model.getAirFilter());
            jsonObject.put("stoped", model.getBrakeOil());
            jsonObject.put("airclear", model.getAirConditionerFilter());

            // The title is recomputed from the counters as they stand at share time.
            jsonObject.put("title", getShareTitle());

            param = URLEncoder.encode(jsonObject.toString(), "UTF-8");
        } catch (JSONException e) {
            e.printStackTrace();
        } catch (UnsupportedEncodingException e) {
            e.printStackTrace();
        }
        return param;
    }

    /**
     * Linear search that returns the first item with the id, or null when none matches; the
     * state's item list must not be null.
     */
    private CarCareItemEntity findCareItemById(int id) {
        List<CarCareItemEntity> careItemEntityList = carCareState.getCarCareItemEntities();
        CarCareItemEntity careItem = null;
        for (CarCareItemEntity item : careItemEntityList) {
            if (item.getId() == id) {
                careItem = item;
                break;
            }
        }
        return careItem;
    }
}
