/* Stand-in for MPAndroidChart's Chart base view (com.github.mikephil.charting.charts), written from the app's calls. */
package com.github.mikephil.charting.charts;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;
import android.util.AttributeSet;
import android.view.View;

import com.github.mikephil.charting.components.Description;
import com.github.mikephil.charting.components.Legend;
import com.github.mikephil.charting.data.ChartData;
import com.github.mikephil.charting.data.Entry;
import com.github.mikephil.charting.formatter.ValueFormatter;
import com.github.mikephil.charting.interfaces.datasets.IDataSet;

import java.text.DecimalFormat;

/**
 * A view that keeps the chart data it is given and draws it, with its description text in the
 * bottom right corner. Nothing is drawn until data is set.
 */
public abstract class Chart<T extends ChartData<? extends IDataSet<? extends Entry>>> extends View {

    private static final DecimalFormat PLAIN_FORMAT = new DecimalFormat("0.#");

    private T data;
    private Description description = new Description();
    /**
     * Nothing in this stub ever draws this legend, whether or not it is enabled; MPAndroidChart
     * draws an enabled legend on the chart itself.
     */
    private final Legend legend = new Legend();
    private final Paint descriptionPaint = new Paint(Paint.ANTI_ALIAS_FLAG);
    protected final Paint valuePaint = new Paint(Paint.ANTI_ALIAS_FLAG);

    public Chart(Context context, AttributeSet attrs) {
        super(context, attrs);
        descriptionPaint.setColor(Color.GRAY);
        descriptionPaint.setTextAlign(Paint.Align.RIGHT);
        valuePaint.setTextAlign(Paint.Align.CENTER);
    }

    public void setData(T data) {
        this.data = data;
        invalidate();
    }

    public T getData() {
        return data;
    }

    public Description getDescription() {
        return description;
    }

    public void setDescription(Description description) {
        this.description = description;
        invalidate();
    }

    public Legend getLegend() {
        return legend;
    }

    @Override
    protected void onDraw(Canvas canvas) {
        super.onDraw(canvas);
        // Without data this stub leaves the view blank, whereas MPAndroidChart writes its no-data
        // text in the middle of the view.
        if (data == null) {
            return;
        }
        drawData(canvas, data);
        String text = description.getText();
        if (description.isEnabled() && text != null && !text.isEmpty()) {
            descriptionPaint.setTextSize(dp(10f));
            canvas.drawText(text, getWidth() - getPaddingRight() - dp(4f), getHeight() - getPaddingBottom() - dp(4f), descriptionPaint);
        }
    }

    protected abstract void drawData(Canvas canvas, T data);

    protected float dp(float value) {
        return value * getResources().getDisplayMetrics().density;
    }

    /** Sets valuePaint to the value text style of the data set. */
    protected void useValueStyle(IDataSet<?> set) {
        valuePaint.setTypeface(set.getValueTypeface());
        valuePaint.setTextSize(dp(set.getValueTextSize()));
        valuePaint.setColor(set.getValueTextColor());
    }

    protected String formatValue(IDataSet<?> set, float value) {
        ValueFormatter formatter = set.getValueFormatter();
        return formatter != null ? formatter.getFormattedValue(value) : PLAIN_FORMAT.format(value);
    }
}
