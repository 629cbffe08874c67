/*
 * Draws a vertical strip of index letters loaded from a bundled city-list JSON asset and reports
 * the letter under the finger. Drawing and touch handling split the view height evenly by the
 * letter count, so the drawn rows and the touched rows line up. While a finger is down,
 * selectedPosition turns that row red; lifting or cancelling the gesture clears it.
 */
package com.talvalix.mytaxirealtimemeterdisplay.view;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;
import android.util.AttributeSet;
import android.view.MotionEvent;
import android.view.View;

import com.calbevik.common.net.JsonUtil;
import com.calbevik.common.util.ViewUtil;
import com.talvalix.mytaxirealtimemeterdisplay.ui.bean.TaxiFeeCityListBean;

import java.util.List;

public class CityIndexView extends View {
    private Paint paint;
    private List<String> letters;
    private OnLetterSelectedListener listener;
    private int selectedPosition = -1;

    public CityIndexView(Context context) {
        this(context, null);
        init(context);
    }

    public CityIndexView(Context context, AttributeSet attrs) {
        super(context, attrs);
        init(context);
    }

    private void init(final Context context) {
        String jsonFromAssets = ViewUtil.getJsonFromAssets(context, "china_city_list.json");
        TaxiFeeCityListBean cityIndexBeen = JsonUtil.fromJson(jsonFromAssets, TaxiFeeCityListBean.class);
        // This list must be non-empty, because onDraw divides the height by its size.
        letters = cityIndexBeen.classifyList;
        paint = new Paint();
        paint.setColor(Color.GRAY);
        paint.setTextSize(30);
        paint.setTextAlign(Paint.Align.CENTER);
        paint.setAntiAlias(true);

    }

    @Override
    protected void onDraw(Canvas canvas) {
        super.onDraw(canvas);

        int width = getWidth();
        int height = getHeight();
        // Integer division: a 520 px view with 26 letters gives 20 px rows, and any leftover
        // pixels stay empty at the bottom.
        int itemHeight = height / letters.size();

        for (int i = 0; i < letters.size(); i++) {
            String letter = letters.get(i);
            float x = width / 2;
            // The baseline is the row centre plus half the font height, which roughly centres the
            // text vertically; for row 0 with 20 px rows, the centre is at 10.
            float y = itemHeight * i + itemHeight / 2 + getTextHeight(letter) / 2;

            if (i == selectedPosition) {
                paint.setColor(Color.RED);
            } else {
                paint.setColor(Color.GRAY);
            }

            canvas.drawText(letter, x, y, paint);
        }
    }

    private int getTextHeight(String text) {
        Paint.FontMetrics fontMetrics = paint.getFontMetrics();
        // Gives the same value for every string, because it comes from the paint's font metrics
        // rather than from the text.
        return (int) (fontMetrics.bottom - fontMetrics.top);
    }

    @Override
    public boolean onTouchEvent(MotionEvent event) {
        // Map the touch height onto the index of the letter under the finger
        int position = (int) (event.getY() / getHeight() * letters.size());

        switch (event.getAction()) {
            case MotionEvent.ACTION_DOWN:
            case MotionEvent.ACTION_MOVE:
                // A touch slightly above the top still truncates to 0, for example -10 / 520 * 26
                // = -0.5 becomes 0, so only positions past the bottom are rejected here.
                if (position >= 0 && position < letters.size()) {
                    selectedPosition = position;
                    String selectedLetter = letters.get(position);
                    if (listener != null) {
                        listener.onLetterSelected(selectedLetter);
                    }
                    invalidate();
                }
                break;
            case MotionEvent.ACTION_UP:
            case MotionEvent.ACTION_CANCEL:
                selectedPosition = -1;
                invalidate();
                break;
        }

        // Consuming every event keeps MOVE and UP events arriving after DOWN.
        return true;
    }

    public void setOnLetterSelectedListener(OnLetterSelectedListener listener) {
        this.listener = listener;
    }

    public interface OnLetterSelectedListener {
        void onLetterSelected(String letter);
    }
}
