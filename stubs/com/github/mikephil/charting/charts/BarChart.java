/* Stand-in for the chart library, which no registry here serves: only the members the app calls. */
package com.github.mikephil.charting.charts;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;
import android.util.AttributeSet;
import android.view.MotionEvent;
import android.view.View;

import com.github.mikephil.charting.components.Description;
import com.github.mikephil.charting.components.XAxis;
import com.github.mikephil.charting.components.YAxis;
import com.github.mikephil.charting.data.BarData;
import com.github.mikephil.charting.data.BarEntry;
import com.github.mikephil.charting.highlight.Highlight;
import com.github.mikephil.charting.interfaces.datasets.IBarDataSet;
import com.github.mikephil.charting.listener.OnChartValueSelectedListener;

/**
 * Draws one bar per entry, placed on the x axis' range and scaled to the left axis' range, with each
 * bar's x label written by the x axis' formatter. A tap on a bar hands its entry to the listener.
 */
public class BarChart extends View {
    private static final float LABEL_SPACE = 40f;
    private final Description description = new Description();
    private final XAxis xAxis = new XAxis();
    private final YAxis axisLeft = new YAxis();
    private final YAxis axisRight = new YAxis();
    private final Paint paint = new Paint(Paint.ANTI_ALIAS_FLAG);
    private BarData data;
    private OnChartValueSelectedListener listener;
    /**
     * This flag and the ones below it are stored but never read, so bar shadow, value placement,
     * value count, pinch zoom and grid background do not change this drawing, unlike in the
     * library.
     */
    private boolean drawBarShadow;
    private boolean drawValueAboveBar = true;
    private int maxVisibleValueCount = 100;
    private boolean pinchZoom;
    private boolean drawGridBackground;

    public BarChart(Context context, AttributeSet attrs) {
        super(context, attrs);
        paint.setTextSize(24f);
    }

    public void setOnChartValueSelectedListener(OnChartValueSelectedListener listener) {
        this.listener = listener;
    }

    public void setDrawBarShadow(boolean enabled) {
        drawBarShadow = enabled;
    }

    public void setDrawValueAboveBar(boolean enabled) {
        drawValueAboveBar = enabled;
    }

    public Description getDescription() {
        return description;
    }

    public void setMaxVisibleValueCount(int count) {
        maxVisibleValueCount = count;
    }

    public void setPinchZoom(boolean enabled) {
        pinchZoom = enabled;
    }

    public void setDrawGridBackground(boolean enabled) {
        drawGridBackground = enabled;
    }

    public XAxis getXAxis() {
        return xAxis;
    }

    public YAxis getAxisLeft() {
        return axisLeft;
    }

    public YAxis getAxisRight() {
        return axisRight;
    }

    // Bars are drawn at their full height at once.
    public void animateY(int durationMillis) {
        invalidate();
    }

    public BarData getData() {
        return data;
    }

    public void setData(BarData data) {
        this.data = data;
        invalidate();
    }

    public void notifyDataSetChanged() {
        invalidate();
    }

    private float toPixelX(float x) {
        return (x - xAxis.getAxisMinimum()) / (xAxis.getAxisMaximum() - xAxis.getAxisMinimum()) * getWidth();
    }

    private float toPixelY(float y) {
        float chartHeight = getHeight() - LABEL_SPACE;
        return chartHeight - (y - axisLeft.getAxisMinimum()) / (axisLeft.getAxisMaximum() - axisLeft.getAxisMinimum()) * chartHeight;
    }

    /**
     * Draws only the bars and their x labels; the library also draws axis lines, grid lines and,
     * by default, value text.
     */
    @Override
    protected void onDraw(Canvas canvas) {
        super.onDraw(canvas);
        if (data == null) {
            return;
        }
        float halfWidth = data.getBarWidth() / 2;
        for (int d = 0; d < data.getDataSetCount(); d++) {
            IBarDataSet set = data.getDataSetByIndex(d);
            for (int i = 0; i < set.getValues().size(); i++) {
                BarEntry entry = set.getValues().get(i);
                paint.setColor(set.getColor(i));
                canvas.drawRect(toPixelX(entry.getX() - halfWidth), toPixelY(entry.getY()),
                        toPixelX(entry.getX() + halfWidth), toPixelY(axisLeft.getAxisMinimum()), paint);
                paint.setColor(Color.DKGRAY);
                canvas.drawText(xAxis.getValueFormatter().getFormattedValue(entry.getX(), xAxis),
                        toPixelX(entry.getX() - halfWidth), getHeight() - LABEL_SPACE / 3, paint);
            }
        }
    }

    @Override
    public boolean onTouchEvent(MotionEvent event) {
        // Any finger lift counts as a tap, even one that ends a drag, and no highlight is drawn,
        // unlike the library.
        if (event.getAction() != MotionEvent.ACTION_UP || data == null || listener == null) {
            return true;
        }
        float halfWidth = data.getBarWidth() / 2;
        for (int d = 0; d < data.getDataSetCount(); d++) {
            for (BarEntry entry : data.getDataSetByIndex(d).getValues()) {
                if (event.getX() >= toPixelX(entry.getX() - halfWidth) && event.getX() <= toPixelX(entry.getX() + halfWidth)) {
                    listener.onValueSelected(entry, new Highlight(entry.getX(), entry.getY(), d));
                    return true;
                }
            }
        }
        listener.onNothingSelected();
        return true;
    }
}
