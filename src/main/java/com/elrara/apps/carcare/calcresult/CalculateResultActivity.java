/*
 * Shows the maintenance results computed from a car state entity passed in the intent. onCreate
 * runs initData, initViews and fillResults in that order. initData builds the model, result
 * helper, oil-wear calculator and share controller from the entity. initViews finds the text views
 * and attaches listeners. fillResults stores each computed value in the model and then copies the
 * model into the text views. Listener classes in this package read resultHelper, model and
 * shareHelper directly, which is why those three fields are package-private.
 */
package com.elrara.apps.carcare.calcresult;

import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;
import android.view.KeyEvent;
import android.view.View;
import android.widget.TextView;

import com.elrara.apps.carcare.calcresult.entity.CalcResultModel;
import com.elrara.apps.carcare.care.state.CarCareStateEntity;
import com.elrara.apps.carcare.common.view.TitleBarHolder;
import com.elrara.apps.carcare.util.NumberFormatUtil;
import com.elrara.apps.upkeep.R;
import com.elrara.dsp.dtdsp.DspBannerView;
import com.elrara.libs.common.BaseActivity;
import com.elrara.libs.share.ShareController;

public class CalculateResultActivity extends BaseActivity {

    /**
     * Created before onCreate; it reads resultHelper, model and shareHelper only at click time, so
     * those must be set before any click.
     */
    private View.OnClickListener actionClickListener = new ActionClickListener(this);

    public static void start(Activity activity, CarCareStateEntity entity) {
        Intent intent = new Intent(activity, CalculateResultActivity.class);
        // The key "intent_key_entity" must match the one initData reads with getSerializableExtra.
        intent.putExtra("intent_key_entity", entity);
        activity.startActivity(intent);
    }

    private TextView tipText;

    private TextView oilWearText;
    private TextView tyreText;
    private TextView oilFilterText;
    private TextView airFilterText;
    private TextView brakeOilText;
    private TextView airConditionerFilterText;

    private CarCareStateEntity entity;

    /**
     * Read at click time by ActionClickListener to share the result, so these must be set before
     * the user can click.
     */
    CalcResultHelper resultHelper;
    private OilWearCalculator oilWearCalculator;
    CalcResultModel model;
    ShareController shareHelper;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_calculate_result);
        // initData must come first because the helpers need the entity. initViews must precede
        // fillResults because fillResults writes into the text views found there.
        initData();
        initViews();
        fillResults();
    }

    private void initData() {
        entity = (CarCareStateEntity) getIntent().getSerializableExtra("intent_key_entity");
        // finish() only asks for the activity to close. Execution continues, so the helpers below,
        // initViews and fillResults still run with a null entity.
        if (entity == null) {
            finish();
        }
        model = new CalcResultModel();
        resultHelper = new CalcResultHelper(this, entity);
        oilWearCalculator = new OilWearCalculator(this, entity);
        // Created eagerly here, so the null check in onKeyDown never finds it null after a normal
        // onCreate.
        shareHelper = new ShareController(this, "");
    }

    private void initViews() {
        tipText = (TextView) findViewById(R.id.calc_result_tip);
        // All three buttons share one listener, which tells them apart by view id.
        findViewById(R.id.calc_result_share_btn).setOnClickListener(actionClickListener);
        findViewById(R.id.calc_result_open_remind_btn).setOnClickListener(actionClickListener);
        findViewById(R.id.calc_result_recalc_btn).setOnClickListener(actionClickListener);
        initTitleBar();
        initOilWear();
        initTyre();
        initOilFilter();
        initAirFilter();
        initAirConditionerFilter();
        initBrakeOil();
        initBanner();
    }

    private void initTitleBar() {
        View decorView = getWindow().getDecorView();
        // Given the decor view, the holder searches the whole window. Its left button id,
        // head_title_btn_left, is the id ActionClickListener maps to finish().
        TitleBarHolder titleBar = new TitleBarHolder(decorView);
        titleBar.getTitleView().setText("计算结果");
        titleBar.setLeftClickListener(actionClickListener);
    }

    private void initOilWear() {
        oilWearText = (TextView) findViewById(R.id.calc_result_oil_wear_txt);
        // The whole row layout is clickable and opens the matching help article, while the text
        // view inside only shows the result.
        findViewById(R.id.calc_result_oil_wear_layout).setOnClickListener(new OilWearHelpClickListener(this));
    }

    private void initTyre() {
        tyreText = (TextView) findViewById(R.id.calc_result_tyre_txt);
        findViewById(R.id.calc_result_tyre_layout).setOnClickListener(new TyreHelpClickListener(this));
    }

    private void initOilFilter() {
        oilFilterText = (TextView) findViewById(R.id.calc_result_oil_filter_txt);
        findViewById(R.id.calc_result_oil_filter_layout).setOnClickListener(new OilFilterHelpClickListener(this));
    }

    private void initAirFilter() {
        airFilterText = (TextView) findViewById(R.id.calc_result_air_filter_txt);
        findViewById(R.id.calc_result_air_filter_layout).setOnClickListener(new AirFilterHelpClickListener(this));
    }

    private void initBrakeOil() {
        brakeOilText = (TextView) findViewById(R.id.calc_result_brake_oil_txt);
        findViewById(R.id.calc_result_brake_oil_layout).setOnClickListener(new BrakeOilHelpClickListener(this));
    }

    private void initBanner() {
        DspBannerView bannerView = (DspBannerView) findViewById(R.id.cal_result_dsp_banner);
        bannerView.render(10);
    }

    private void initAirConditionerFilter() {
        airConditionerFilterText = (TextView) findViewById(R.id.calc_result_air_conditioner_filter_txt);
        findViewById(R.id.calc_result_air_conditioner_filter_layout).setOnClickListener(new AirConditionerHelpClickListener(this));
    }

    private void fillResults() {
        // The oil wear is a float that is formatted with two decimals further down.
        model.setOilWear(oilWearCalculator.getOilWear());
        // The air-conditioner filter is judged by a separate time-based method, not by the
        // distance-based judgeNeedReplace used for the other rows.
        model.setAirConditionerFilter(resultHelper.judgeWearByTime());
        // Each judgeNeedReplace call passes an id, a distance and a count straight to CalcResultHelper;
        // changing one changes only that row's result.
        model.setTyre(resultHelper.judgeNeedReplace(1001, 5000, 5));
        model.setOilFilter(resultHelper.judgeNeedReplace(1002, 10000, 12));
        model.setAirFilter(resultHelper.judgeNeedReplace(1003, 40000, 18));
        model.setBrakeOil(resultHelper.judgeNeedReplace(1004, 8000, 12));
        // For example, 6.5 is shown as "6.50升/百公里". Zero or a negative value is shown as
        // "0.00升/百公里".
        oilWearText.setText(String.format("%s升/百公里", NumberFormatUtil.formatTwoDecimals(model.getOilWear())));
        tyreText.setText(model.getTyre());
        oilFilterText.setText(model.getOilFilter());
        airFilterText.setText(model.getAirFilter());
        brakeOilText.setText(model.getBrakeOil());
        airConditionerFilterText.setText(model.getAirConditionerFilter());
        // The overall tip comes from the helper and does not depend on the model.
        tipText.setText(resultHelper.getResultTip());
    }

    @Override
    public boolean onKeyDown(int keyCode, KeyEvent event) {
        // Back while the share panel is open only closes the panel and consumes the key, so the
        // results screen stays open.
        if (keyCode == KeyEvent.KEYCODE_BACK && shareHelper != null && shareHelper.isShowing()) {
            shareHelper.dismiss();
            return true;
        }
        return super.onKeyDown(keyCode, event);
    }
}
