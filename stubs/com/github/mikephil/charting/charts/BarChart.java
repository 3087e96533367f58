/* Stand-in for MPAndroidChart's BarChart (com.github.mikephil.charting.charts), written from the app's calls. */
package com.github.mikephil.charting.charts;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;
import android.util.AttributeSet;

import com.github.mikephil.charting.components.XAxis;
import com.github.mikephil.charting.components.YAxis;
import com.github.mikephil.charting.data.BarData;
import com.github.mikephil.charting.data.BarEntry;
import com.github.mikephil.charting.interfaces.datasets.IBarDataSet;

/**
 * Vertical bars from the zero line, each centred on its entry's x and as wide as the data's bar
 * width. At most the visible x range is drawn, from the first bar on; the chart takes no touches,
 * so zoom settings are only kept.
 */
public class BarChart extends Chart<BarData> {

    private boolean drawValueAboveBar = true;
    private boolean pinchZoom;
    private boolean doubleTapToZoomEnabled = true;
    private boolean drawGridBackground;
    private float visibleXRangeMaximum = Float.MAX_VALUE;
    private final XAxis xAxis = new XAxis();
    private final YAxis axisLeft = new YAxis();
    private final YAxis axisRight = new YAxis();
    private final Paint barPaint = new Paint();
    private final Paint linePaint = new Paint();

    public BarChart(Context context, AttributeSet attrs) {
        super(context, attrs);
        linePaint.setColor(Color.GRAY);
    }

    public void setDrawValueAboveBar(boolean enabled) {
        drawValueAboveBar = enabled;
    }

    public void setPinchZoom(boolean enabled) {
        pinchZoom = enabled;
    }

    public void setDoubleTapToZoomEnabled(boolean enabled) {
        doubleTapToZoomEnabled = enabled;
    }

    public void setDrawGridBackground(boolean enabled) {
        drawGridBackground = enabled;
    }

    public void setVisibleXRangeMaximum(float maxXRange) {
        visibleXRangeMaximum = maxXRange;
        invalidate();
    }

    public XAxis getXAxis() {
        return xAxis;
    }

    /**
     * The returned axis is never read while drawing in this stub, so its settings change nothing,
     * whereas MPAndroidChart draws the left Y axis with labels and grid lines by default.
     */
    public YAxis getAxisLeft() {
        return axisLeft;
    }

    /**
     * Also never read while drawing in this stub, whereas MPAndroidChart draws a right Y axis by
     * default.
     */
    public YAxis getAxisRight() {
        return axisRight;
    }

    @Override
    protected void drawData(Canvas canvas, BarData data) {
        float xMin = Float.MAX_VALUE;
        float xMax = -Float.MAX_VALUE;
        float yMin = 0f;
        float yMax = 0f;
        for (IBarDataSet set : data.getDataSets()) {
            for (int i = 0; i < set.getEntryCount(); i++) {
                BarEntry entry = set.getEntryForIndex(i);
                xMin = Math.min(xMin, entry.getX());
                xMax = Math.max(xMax, entry.getX());
                yMin = Math.min(yMin, entry.getY());
                yMax = Math.max(yMax, entry.getY());
            }
        }
        if (xMin > xMax) {
            return;
        }
        if (yMax == yMin) {
            yMax = yMin + 1f;
        }
        // Room above and below the bars for their values.
        float textSpace = dp(20f);
        float left = getPaddingLeft();
        float right = getWidth() - getPaddingRight();
        float top = getPaddingTop() + textSpace;
        float bottom = getHeight() - getPaddingBottom() - textSpace;
        if (right <= left || bottom <= top) {
            return;
        }
        float fromX = xMin - 0.5f;
        float unit = (right - left) / Math.min(xMax - xMin + 1f, visibleXRangeMaximum);
        float yScale = (bottom - top) / (yMax - yMin);
        float zeroY = top + yMax * yScale;

        canvas.save();
        canvas.clipRect(left, 0f, right, getHeight());
        if (drawGridBackground) {
            barPaint.setColor(Color.rgb(240, 240, 240));
            canvas.drawRect(left, top, right, bottom, barPaint);
        }
        if (xAxis.isEnabled() && xAxis.isDrawGridLinesEnabled()) {
            for (float x = xMin; x <= xMax; x++) {
                float px = left + (x - fromX) * unit;
                canvas.drawLine(px, top, px, bottom, linePaint);
            }
        }
        if (xAxis.isEnabled() && xAxis.isDrawAxisLineEnabled()) {
            // This stub always draws the x axis line along the bottom and draws no x labels,
            // whereas MPAndroidChart places the x axis at the top by default and labels it.
            canvas.drawLine(left, bottom, right, bottom, linePaint);
        }
        float halfBar = data.getBarWidth() / 2f;
        for (IBarDataSet set : data.getDataSets()) {
            useValueStyle(set);
            for (int i = 0; i < set.getEntryCount(); i++) {
                BarEntry entry = set.getEntryForIndex(i);
                float barLeft = left + (entry.getX() - halfBar - fromX) * unit;
                float barRight = left + (entry.getX() + halfBar - fromX) * unit;
                float barY = zeroY - entry.getY() * yScale;
                barPaint.setColor(set.getColor(i));
                canvas.drawRect(barLeft, Math.min(barY, zeroY), barRight, Math.max(barY, zeroY), barPaint);
                if (set.isDrawValuesEnabled()) {
                    float gap = dp(4f);
                    boolean up = entry.getY() >= 0f;
                    // Past the bar's end, or just inside it.
                    float textY = up == drawValueAboveBar ? barY - gap : barY + gap + valuePaint.getTextSize();
                    canvas.drawText(formatValue(set, entry.getY()), (barLeft + barRight) / 2f, textY, valuePaint);
                }
            }
        }
        canvas.restore();
    }
}
