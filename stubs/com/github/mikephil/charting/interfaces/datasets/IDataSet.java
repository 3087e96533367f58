/* Stand-in for MPAndroidChart's IDataSet (com.github.mikephil.charting.interfaces.datasets), written from the app's calls. */
package com.github.mikephil.charting.interfaces.datasets;

import android.graphics.Typeface;

import com.github.mikephil.charting.data.Entry;
import com.github.mikephil.charting.formatter.ValueFormatter;

import java.util.List;

/**
 * A labelled list of entries with the colours and value text style a chart draws them in.
 */
public interface IDataSet<E extends Entry> {

    String getLabel();

    int getEntryCount();

    E getEntryForIndex(int index);

    List<Integer> getColors();

    /** The colour of entry {@code index}; the colours repeat when there are fewer than entries. */
    int getColor(int index);

    ValueFormatter getValueFormatter();

    Typeface getValueTypeface();

    void setValueTypeface(Typeface typeface);

    float getValueTextSize();

    void setValueTextSize(float size);

    int getValueTextColor();

    void setValueTextColor(int color);

    boolean isDrawValuesEnabled();

    void setDrawValues(boolean enabled);
}
