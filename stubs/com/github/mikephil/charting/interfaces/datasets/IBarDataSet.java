/* Stand-in for MPAndroidChart's IBarDataSet (com.github.mikephil.charting.interfaces.datasets), written from the app's calls. */
package com.github.mikephil.charting.interfaces.datasets;

import com.github.mikephil.charting.data.BarEntry;

/**
 * The bars of a bar chart.
 */
public interface IBarDataSet extends IDataSet<BarEntry> {
}
