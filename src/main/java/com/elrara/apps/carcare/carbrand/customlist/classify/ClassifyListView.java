package com.elrara.apps.carcare.carbrand.customlist.classify;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Paint;
import android.util.AttributeSet;
import android.view.MotionEvent;
import android.widget.ListView;
import android.widget.SectionIndexer;

/**
 * A ListView with a letter index at its right side, drawn as ClassifyViewParams say. The letters
 * are its adapter's sections. It reports the letter under the finger and the finger's release.
 */
public class ClassifyListView extends ListView {
    private final Paint paint = new Paint(Paint.ANTI_ALIAS_FLAG);
    private ClassifyViewParams params;
    private OnClassificationChangeListener listener;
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
        return new Object[0];
    }

    private float density() {
        return getResources().getDisplayMetrics().density;
    }

    private float left() {
        return getWidth() - (params.offsetX + params.width) * density();
    }

    private float top() {
        return params.offsetY * density();
    }

    private float cellHeight(int count) {
        float available = getHeight() - 2 * top();
        return Math.min(params.height * density(), available / count);
    }

    @Override
    protected void dispatchDraw(Canvas canvas) {
        super.dispatchDraw(canvas);
        Object[] letters = letters();
        if (letters.length == 0) {
            return;
        }
        float cell = cellHeight(letters.length);
        float right = left() + params.width * density();
        paint.setColor(params.backgroundColor);
        canvas.drawRect(left(), top(), right, top() + cell * letters.length, paint);
        paint.setColor(params.textColor);
        paint.setTextSize(params.textSize * getResources().getDisplayMetrics().scaledDensity);
        for (int i = 0; i < letters.length; i++) {
            float baseline = top() + cell * i + (cell + paint.getTextSize()) / 2;
            canvas.drawText(letters[i].toString(), (left() + right) / 2, baseline, paint);
        }
    }

    @Override
    public boolean onTouchEvent(MotionEvent event) {
        Object[] letters = letters();
        int action = event.getActionMasked();
        if (touchedIndex < 0 && (action != MotionEvent.ACTION_DOWN || letters.length == 0
                || event.getX() < left() || event.getX() > left() + params.width * density()
                || event.getY() < top() || event.getY() >= top() + cellHeight(letters.length) * letters.length)) {
            return super.onTouchEvent(event);
        }
        if (action == MotionEvent.ACTION_UP || action == MotionEvent.ACTION_CANCEL) {
            touchedIndex = -1;
            listener.onClassificationRelease();
            return true;
        }
        int index = (int) ((event.getY() - top()) / cellHeight(letters.length));
        index = Math.max(0, Math.min(letters.length - 1, index));
        if (index != touchedIndex) {
            touchedIndex = index;
            listener.onClassificationChange(letters[index].toString());
        }
        return true;
    }
}
