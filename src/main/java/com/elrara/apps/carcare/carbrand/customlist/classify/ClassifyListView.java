/*
 * Draws the index over the list rows in dispatchDraw and hit-tests touches against the same
 * rectangle from indexBounds, so what is shown and what is touched line up. A touch that begins
 * inside the index stays with this view until it is lifted or cancelled, and each new letter is
 * reported once; every other touch goes to ListView unchanged.
 */
package com.elrara.apps.carcare.carbrand.customlist.classify;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Paint;
import android.graphics.RectF;
import android.util.AttributeSet;
import android.view.MotionEvent;
import android.widget.ListView;
import android.widget.SectionIndexer;

import com.vanchu.libs.common.device.ScreenInfo;

/**
 * A ListView with a letter index at its right side, drawn as ClassifyViewParams say. The letters
 * are its adapter's sections. It reports the letter under the finger and the finger's release.
 */
public class ClassifyListView extends ListView {
    private final Paint paint = new Paint(Paint.ANTI_ALIAS_FLAG);
    private ClassifyViewParams params;
    private OnClassificationChangeListener listener;
    /**
     * The letter under the finger during an index touch, or -1 when no index touch is under way.
     */
    private int touchedIndex = -1;

    public ClassifyListView(Context context, AttributeSet attrs) {
        super(context, attrs);
        paint.setTextAlign(Paint.Align.CENTER);
    }

    public void setClassificationViewParams(ClassifyViewParams params) {
        this.params = params;
        invalidate();
    }

    public void setOnClassificationChangeListener(OnClassificationChangeListener listener) {
        this.listener = listener;
    }

    private Object[] letters() {
        if (params != null && getAdapter() instanceof SectionIndexer) {
            return ((SectionIndexer) getAdapter()).getSections();
        }
        // No letters turns off both drawing and touch handling, so params must be set before the
        // index appears.
        return new Object[0];
    }

    /**
     * Where the index stands: width and offsets in dp, one letter at most height dp tall.
     */
    private RectF indexBounds(int count) {
        float density = ScreenInfo.getDensity(getContext());
        float top = params.offsetY * density;
        // Each letter cell is at most height dp and shrinks to fit the view less the top and
        // bottom margins. Example: view 1000 px, density 2, offsetY 10 and height 16 give top 20,
        // cell min(32, 960 / 26 = 36.9) = 32 and bottom 20 + 32 * 26 = 852.
        float cell = Math.min(params.height * density, (getHeight() - 2 * top) / count);
        float right = getWidth() - params.offsetX * density;
        return new RectF(right - params.width * density, top, right, top + cell * count);
    }

    @Override
    protected void dispatchDraw(Canvas canvas) {
        super.dispatchDraw(canvas);
        Object[] letters = letters();
        if (letters.length == 0) {
            return;
        }
        RectF bounds = indexBounds(letters.length);
        float cell = bounds.height() / letters.length;
        paint.setColor(params.backgroundColor);
        canvas.drawRect(bounds, paint);
        paint.setColor(params.textColor);
        paint.setTextSize(params.textSize * getResources().getDisplayMetrics().scaledDensity);
        for (int i = 0; i < letters.length; i++) {
            // Puts the baseline half a text size below the cell's middle, roughly centring the
            // glyphs; with top 20, cell 32 and text 24 px the first letter sits at 48.
            float baseline = bounds.top + cell * i + (cell + paint.getTextSize()) / 2;
            canvas.drawText(letters[i].toString(), bounds.centerX(), baseline, paint);
        }
    }

    @Override
    public boolean onTouchEvent(MotionEvent event) {
        Object[] letters = letters();
        int action = event.getActionMasked();
        if (letters.length == 0) {
            return super.onTouchEvent(event);
        }
        RectF bounds = indexBounds(letters.length);
        // With no index touch under way, only a DOWN inside the index starts one; anything else
        // goes to ListView.
        if (touchedIndex < 0 && (action != MotionEvent.ACTION_DOWN || event.getX() < bounds.left
                || event.getX() > bounds.right || event.getY() < bounds.top || event.getY() >= bounds.bottom)) {
            return super.onTouchEvent(event);
        }
        if (action == MotionEvent.ACTION_UP || action == MotionEvent.ACTION_CANCEL) {
            touchedIndex = -1;
            listener.onClassificationRelease();
            return true;
        }
        // Once the touch has started, moves outside the index still pick a letter: y 100 gives
        // (100 - 20) / 32 = 2, the letter C, and y above or below the index clamps to the first or
        // last letter.
        int index = (int) ((event.getY() - bounds.top) / (bounds.height() / letters.length));
        index = Math.max(0, Math.min(letters.length - 1, index));
        if (index != touchedIndex) {
            touchedIndex = index;
            listener.onClassificationChange(letters[index].toString());
        }
        return true;
    }
}
