/* Stand-in for MPAndroidChart's PieChart (com.github.mikephil.charting.charts), written from the app's calls. */
package com.github.mikephil.charting.charts;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;
import android.graphics.RectF;
import android.graphics.Typeface;
import android.util.AttributeSet;

import com.github.mikephil.charting.data.PieData;
import com.github.mikephil.charting.data.PieEntry;
import com.github.mikephil.charting.interfaces.datasets.IPieDataSet;

/**
 * A pie: one slice per entry, sized by the entry's share of the sum of all values, starting at
 * the top and going clockwise. Each slice carries its value (as a percent of that sum when percent
 * values are on) and its entry label. The pie does not turn; rotation is only a kept setting.
 */
public class PieChart extends Chart<PieData> {

    private boolean usePercentValues;
    private boolean drawHoleEnabled = true;
    private boolean rotationEnabled = true;
    private boolean drawEntryLabels = true;
    private boolean drawCenterText = true;
    private float entryLabelTextSize = 13f;
    private Typeface entryLabelTypeface;
    private final Paint slicePaint = new Paint(Paint.ANTI_ALIAS_FLAG);
    private final Paint entryLabelPaint = new Paint(Paint.ANTI_ALIAS_FLAG);

    public PieChart(Context context, AttributeSet attrs) {
        super(context, attrs);
        entryLabelPaint.setColor(Color.WHITE);
        entryLabelPaint.setTextAlign(Paint.Align.CENTER);
    }

    public void setUsePercentValues(boolean enabled) {
        usePercentValues = enabled;
    }

    public boolean isUsePercentValuesEnabled() {
        return usePercentValues;
    }

    public void setDrawHoleEnabled(boolean enabled) {
        drawHoleEnabled = enabled;
    }

    public void setRotationEnabled(boolean enabled) {
        rotationEnabled = enabled;
    }

    public void setDrawEntryLabels(boolean enabled) {
        drawEntryLabels = enabled;
    }

    /** Kept only: no centre text is ever given, so none is drawn. */
    public void setDrawCenterText(boolean enabled) {
        drawCenterText = enabled;
    }

    /** In dp. */
    public void setEntryLabelTextSize(float size) {
        entryLabelTextSize = size;
    }

    public void setEntryLabelTypeface(Typeface typeface) {
        entryLabelTypeface = typeface;
    }

    @Override
    protected void drawData(Canvas canvas, PieData data) {
        IPieDataSet set = data.getDataSet();
        float total = 0f;
        for (int i = 0; i < set.getEntryCount(); i++) {
            total += Math.abs(set.getEntryForIndex(i).getValue());
        }
        float radius = Math.min(getWidth() - getPaddingLeft() - getPaddingRight(), getHeight() - getPaddingTop() - getPaddingBottom()) / 2f - dp(4f);
        if (total == 0f || radius <= 0f) {
            return;
        }
        float cx = getPaddingLeft() + (getWidth() - getPaddingLeft() - getPaddingRight()) / 2f;
        float cy = getPaddingTop() + (getHeight() - getPaddingTop() - getPaddingBottom()) / 2f;
        RectF oval = new RectF(cx - radius, cy - radius, cx + radius, cy + radius);
        float angle = -90f;
        // Slices are never highlighted here: this stub handles no touches, while MPAndroidChart
        // highlights a slice when it is tapped.
        for (int i = 0; i < set.getEntryCount(); i++) {
            float sweep = Math.abs(set.getEntryForIndex(i).getValue()) / total * 360f;
            slicePaint.setColor(set.getColor(i));
            canvas.drawArc(oval, angle, sweep, true, slicePaint);
            angle += sweep;
        }
        // Only the white hole is drawn; MPAndroidChart also draws a half-transparent ring just
        // outside the hole by default, which this stub leaves out.
        if (drawHoleEnabled) {
            slicePaint.setColor(Color.WHITE);
            canvas.drawCircle(cx, cy, radius / 2f, slicePaint);
        }

        useValueStyle(set);
        entryLabelPaint.setTypeface(entryLabelTypeface);
        entryLabelPaint.setTextSize(dp(entryLabelTextSize));
        float textRadius = drawHoleEnabled ? radius * 0.75f : radius * 0.6f;
        angle = -90f;
        for (int i = 0; i < set.getEntryCount(); i++) {
            PieEntry entry = set.getEntryForIndex(i);
            float sweep = Math.abs(entry.getValue()) / total * 360f;
            double middle = Math.toRadians(angle + sweep / 2f);
            float x = cx + (float) (textRadius * Math.cos(middle));
            float y = cy + (float) (textRadius * Math.sin(middle));
            if (set.isDrawValuesEnabled()) {
                float value = usePercentValues ? entry.getValue() / total * 100f : entry.getValue();
                canvas.drawText(formatValue(set, value), x, y, valuePaint);
                y += entryLabelPaint.getTextSize();
            }
            if (drawEntryLabels && entry.getLabel() != null) {
                canvas.drawText(entry.getLabel(), x, y, entryLabelPaint);
            }
            angle += sweep;
        }
    }
}
