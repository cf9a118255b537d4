/*
 * Base activity that adds a large floating letter indicator in its own window and styles the
 * letter sidebar of a `ClassifyListView`. The indicator is built in `onCreate`, added to the
 * window in `onResume` and removed in `onPause`, so each add is paired with one remove. Subclasses
 * must call `setupClassify` before `resetClassification` or `showLetterDialog`, because both reuse
 * the `classifyParams` it creates. While a letter is active, the sidebar background is tinted and
 * the indicator shows the letter; on reset, both go back to transparent and hidden.
 */
package com.elrara.apps.carcare.carbrand.customlist.classify;

import android.content.Context;
import android.graphics.Color;
import android.graphics.PixelFormat;
import android.os.Bundle;
import android.view.Gravity;
import android.view.View;
import android.view.ViewGroup;
import android.view.WindowManager;
import android.widget.TextView;

import com.elrara.apps.upkeep.R;
import com.elrara.libs.common.BaseActivity;
import com.vanchu.libs.common.device.ScreenInfo;

public class ClassifyListActivity extends BaseActivity {

    private TextView indicatorView;
    private ClassifyViewParams classifyParams;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        createIndicatorView();
    }

    @Override
    protected void onResume() {
        super.onResume();
        addIndicatorToWindow();
    }

    @Override
    protected void onPause() {
        super.onPause();
        removeIndicatorFromWindow();
    }

    /**
     * Wraps the caller's listener in a `ClassificationChangeHandler` that also gets this activity
     * and the list, then applies a fixed offset, size and text style to the sidebar.
     */
    protected void setupClassify(ClassifyListView listView, OnClassificationChangeListener classifyListener) {
        listView.setOnClassificationChangeListener(new ClassificationChangeHandler(this, listView, classifyListener));
        classifyParams = new ClassifyViewParams();
        classifyParams.setOffsetX(5);
        classifyParams.setOffsetY(5);
        classifyParams.setWidth(50);
        classifyParams.setHeight(50);
        classifyParams.setTextColor(getResources().getColor(R.color.car_brand_indicator));
        classifyParams.setTextSize(15);
        listView.setClassificationViewParams(classifyParams);
        // Starts in the idle look: transparent sidebar and hidden indicator.
        resetClassification(listView);
    }

    /**
     * The same params object is changed and then re-applied, so the list picks up the new
     * background.
     */
    void resetClassification(ClassifyListView listView) {
        classifyParams.setBackgroundColor(Color.TRANSPARENT);
        listView.setClassificationViewParams(classifyParams);
        hideLetter();
    }

    /**
     * Tints the sidebar with the dialog colour and shows the letter in the floating indicator.
     */
    void showLetterDialog(ClassifyListView listView, String letter) {
        classifyParams.setBackgroundColor(getResources().getColor(R.color.car_brand_dialog_layout));
        listView.setClassificationViewParams(classifyParams);
        showLetter(letter);
    }

    private void createIndicatorView() {
        float density = ScreenInfo.getDensity(this);
        indicatorView = new TextView(this);
        indicatorView.setTextSize(50);
        indicatorView.setBackgroundColor(getResources().getColor(R.color.car_brand_dialog_layout));
        indicatorView.setTextColor(getResources().getColor(R.color.car_brand_indicator));

        // The 80 units are scaled by screen density to pixels; for example, density 2.0 gives a
        // 160 by 160 pixel indicator.
        int indicatorSize = (int)(80 * density);
        ViewGroup.LayoutParams params = new ViewGroup.LayoutParams(indicatorSize, indicatorSize);
        indicatorView.setLayoutParams(params);
        indicatorView.setMinHeight(indicatorSize);
        indicatorView.setMaxHeight(indicatorSize);
        indicatorView.setMinWidth(indicatorSize);
        indicatorView.setMaxHeight(indicatorSize);

        indicatorView.setGravity(Gravity.CENTER);
        // Invisible rather than gone, so the window keeps its size but shows nothing until
        // `showLetter`.
        indicatorView.setVisibility(View.INVISIBLE);
    }

    private void addIndicatorToWindow() {
        WindowManager winManager = (WindowManager) getSystemService(Context.WINDOW_SERVICE);
        // A wrap-content window that takes neither focus nor touches, so input still reaches the
        // activity underneath; the translucent format lets the background colour show through.
        WindowManager.LayoutParams params = new WindowManager.LayoutParams(
                WindowManager.LayoutParams.WRAP_CONTENT,
                WindowManager.LayoutParams.WRAP_CONTENT,
                WindowManager.LayoutParams.TYPE_APPLICATION,
                WindowManager.LayoutParams.FLAG_NOT_FOCUSABLE | WindowManager.LayoutParams.FLAG_NOT_TOUCHABLE,
                PixelFormat.TRANSLUCENT);
        winManager.addView(indicatorView, params);
    }

    private void removeIndicatorFromWindow() {
        WindowManager winManager = (WindowManager) getSystemService(Context.WINDOW_SERVICE);
        // Removed on every pause to match the add in `onResume`, so a resumed activity never adds
        // the same view twice.
        winManager.removeView(indicatorView);
    }

    private void showLetter(String letter) {
        indicatorView.setText(letter);
        indicatorView.setVisibility(View.VISIBLE);
    }

    private void hideLetter() {
        // The view stays attached to the window; only its visibility changes.
        indicatorView.setVisibility(View.INVISIBLE);
    }
}
