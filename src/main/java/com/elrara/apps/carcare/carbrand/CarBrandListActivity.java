/*
 * Brand-picker screen that a caller opens for a result. It gets the brand list from the shared
 * `CarBrandLoader` and shows it through an adapter backed by a letter indexer on a
 * `ClassifyListView` with a letter sidebar. The listener objects hold this activity: a tap reaches
 * `returnBrand`, which finishes with `RESULT_OK` and the brand name, and a sidebar letter reaches
 * `scrollToBrand`.
 */
package com.elrara.apps.carcare.carbrand;

import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;

import com.elrara.apps.carcare.carbrand.customlist.classify.ClassifyFactory;
import com.elrara.apps.carcare.carbrand.customlist.classify.ClassifyListActivity;
import com.elrara.apps.carcare.carbrand.customlist.classify.ClassifyListView;
import com.elrara.apps.carcare.common.view.TitleBarHolder;
import com.elrara.apps.upkeep.R;

import java.util.ArrayList;
import java.util.List;

public class CarBrandListActivity extends ClassifyListActivity {
    /**
     * Request code the caller should check in `onActivityResult` before reading
     * `RESULT_CAR_BRAND_NAME`.
     */
    public final static int REQUEST_CAR_BRAND = 12816;
    public final static String RESULT_CAR_BRAND_NAME = "RESULT_CAR_BRAND_NAME";
    private CarBrandLoader brandLoader;
    /**
     * This same list instance is handed to the indexer in `setupBrandList`.
     */
    List<CarBrandItem> brands = new ArrayList<CarBrandItem>();
    CarBrandAdapter brandAdapter;

    private ClassifyListView classifyListView;
    private CarBrandIndexer brandIndexer;

    public static void startBrandList(Activity activity) {
        Intent intent = new Intent(activity, CarBrandListActivity.class);
        activity.startActivityForResult(intent, REQUEST_CAR_BRAND);
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // The layout must be set before `initViews`, because the list is looked up by id; the base
        // `onCreate` has already built the letter indicator.
        setContentView(R.layout.activity_car_brand_list);
        initViews();
        loadBrands();
    }

    private void initViews() {
        setupTitleBar();
        setupBrandList();
    }

    private void setupTitleBar() {
        TitleBarHolder titleBarHolder = new TitleBarHolder(getWindow().getDecorView());
        titleBarHolder.getTitleView().setText("选择汽车品牌");
        titleBarHolder.setLeftClickListener(new BackClickListener(this));
    }

    private void setupBrandList() {
        classifyListView = (ClassifyListView)findViewById(R.id.car_brand_listview);
        brandIndexer = new CarBrandIndexer(brands);
        brandAdapter = new CarBrandAdapter(this, brandIndexer, ClassifyFactory.create());
        classifyListView.setAdapter(brandAdapter);
        classifyListView.setOnItemClickListener(new BrandItemClickListener(this));
        // Configures the sidebar through the base class and leaves it in its reset, transparent
        // state.
        setupClassify(classifyListView, new BrandClassifyListener(this));
    }

    /**
     * Hands the chosen name back to the caller under `RESULT_CAR_BRAND_NAME` and closes the
     * screen.
     */
    final void returnBrand(String brand) {
        Intent intent = new Intent();
        intent.putExtra(RESULT_CAR_BRAND_NAME, brand);
        setResult(RESULT_OK, intent);
        finish();
    }

    /**
     * A negative index means no brand starts with that letter, and the list stays where it is.
     * Header rows come before the data rows, so they are added. Example: brand index 4 with one
     * header selects row 5.
     */
    final void scrollToBrand(String letter) {
        int brandIndex = brandIndexer.getPositionForLetter(letter);
        if (brandIndex >= 0) {
            brandIndex += classifyListView.getHeaderViewsCount();
            classifyListView.setSelection(brandIndex);
        }
    }

    private void loadBrands() {
        // The singleton loader keeps parsed brands in memory, so screens opened later get them
        // without re-reading the asset.
        brandLoader = CarBrandLoader.getInstance();
        brandLoader.loadBrands(this, new BrandsLoadedListener(this));
    }
}
