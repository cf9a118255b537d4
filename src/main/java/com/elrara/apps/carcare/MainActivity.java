/*
 * Collects a car's brand, emissions, mileage, purchase and production dates and up to five
 * last-care dates, and hands them to CalculateResultActivity as one CarCareStateEntity. The brand
 * arrives from CarBrandListActivity through onActivityResult and is kept in brand. The other
 * values are read from the form's fields only when the calculate button is tapped. calculate
 * checks the inputs in a fixed order and stops at the first failure with a toast, so no result
 * screen starts from a half-read form.
 */
package com.elrara.apps.carcare;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.widget.TextView;
import android.widget.Toast;

import com.elrara.apps.carcare.calcresult.CalculateResultActivity;
import com.elrara.apps.carcare.care.item.CarCareItemEntity;
import com.elrara.apps.carcare.care.state.CarCareStateEntity;
import com.elrara.apps.carcare.carbrand.CarBrandListActivity;
import com.elrara.apps.carcare.common.view.TitleBarHolder;
import com.elrara.apps.carcare.util.DateUtil;
import com.elrara.apps.upkeep.R;
import com.elrara.libs.common.BaseActivity;

/**
 * The launcher: the car form that feeds the result screen.
 */
public class MainActivity extends BaseActivity implements View.OnClickListener {

    /**
     * Care item ids as the result screen judges them, with the fields of their last-care dates.
     */
    private static final int[] CARE_ITEM_IDS = {1000, 1001, 1002, 1003, 1004};
    /**
     * Paired with CARE_ITEM_IDS by index, so both arrays must keep the same length and order; for
     * example the tyre field at index 1 becomes care item 1001.
     */
    private static final int[] CARE_DATE_EDIT_IDS = {R.id.main_air_conditioner_filter_edit,
            R.id.main_tyre_edit, R.id.main_oil_filter_edit, R.id.main_air_filter_edit, R.id.main_brake_oil_edit};

    /**
     * Null until a brand is picked; calculate refuses to go on while it is null.
     */
    private String brand;
    private TextView brandText;

    public static void start(Context context) {
        context.startActivity(new Intent(context, MainActivity.class));
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_main);
        TitleBarHolder titleBar = new TitleBarHolder(getWindow().getDecorView());
        titleBar.getTitleView().setText("汽车保养");
        titleBar.setLeftClickListener(new BackClickListener(this));
        brandText = (TextView) findViewById(R.id.main_brand_txt);
        findViewById(R.id.main_brand_layout).setOnClickListener(this);
        findViewById(R.id.main_calc_btn).setOnClickListener(this);
    }

    @Override
    public void onClick(View v) {
        switch (v.getId()) {
            case R.id.main_brand_layout:
                CarBrandListActivity.startBrandList(this);
                break;

            case R.id.main_calc_btn:
                calculate();
                break;
        }
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        if (requestCode == CarBrandListActivity.REQUEST_CAR_BRAND && resultCode == RESULT_OK) {
            // Only a successful pick with the brand request code changes the brand; a cancelled
            // picker leaves the earlier choice as it was.
            brand = data.getStringExtra(CarBrandListActivity.RESULT_CAR_BRAND_NAME);
            brandText.setText(brand);
        }
    }

    /**
     * Starts nothing and says what is missing when the brand, a number or a required date is
     * empty or unreadable. A care date left empty means no care record.
     */
    private void calculate() {
        if (brand == null) {
            toast("请选择汽车品牌");
            return;
        }
        float emissions;
        int mileage;
        try {
            // Both fields are trimmed first; an empty or non-numeric text makes either parse
            // throw, so one toast covers both.
            emissions = Float.parseFloat(textOf(R.id.main_emissions_edit));
            mileage = Integer.parseInt(textOf(R.id.main_mileage_edit));
        } catch (NumberFormatException e) {
            toast("请填写排量和里程");
            return;
        }
        long buyTime = DateUtil.parseDate(textOf(R.id.main_buy_date_edit));
        long produceTime = DateUtil.parseDate(textOf(R.id.main_produce_date_edit));
        // An unreadable date comes back as 0, which this code treats as failure; unlike care
        // dates, these two may not be left empty.
        if (buyTime == 0 || produceTime == 0) {
            toast("请按yyyy-MM-dd填写购车日期和出厂日期");
            return;
        }
        CarCareStateEntity entity = new CarCareStateEntity(brand, emissions, mileage, buyTime, produceTime);
        for (int i = 0; i < CARE_ITEM_IDS.length; i++) {
            String date = textOf(CARE_DATE_EDIT_IDS[i]);
            if (date.isEmpty()) {
                continue;
            }
            long careTime = DateUtil.parseDate(date);
            // A filled but unreadable care date aborts the whole calculation, so the result screen
            // never gets a list with a date dropped.
            if (careTime == 0) {
                toast("请按yyyy-MM-dd填写保养日期");
                return;
            }
            entity.getCarCareItemEntities().add(new CarCareItemEntity(CARE_ITEM_IDS[i], careTime));
        }
        CalculateResultActivity.start(this, entity);
    }

    /**
     * Every id passed here must be a TextView in activity_main because of the cast; the trim makes
     * blank input count as empty.
     */
    private String textOf(int editId) {
        return ((TextView) findViewById(editId)).getText().toString().trim();
    }

    private void toast(String text) {
        Toast.makeText(this, text, Toast.LENGTH_SHORT).show();
    }
}
