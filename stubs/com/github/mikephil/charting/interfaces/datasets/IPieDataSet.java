/* Stand-in for MPAndroidChart's IPieDataSet (com.github.mikephil.charting.interfaces.datasets), written from the app's calls. */
package com.github.mikephil.charting.interfaces.datasets;

import com.github.mikephil.charting.data.PieEntry;

/**
 * The slices of a pie chart.
 */
public interface IPieDataSet extends IDataSet<PieEntry> {
}
