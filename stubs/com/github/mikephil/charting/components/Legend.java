/* Stand-in for MPAndroidChart's Legend (com.github.mikephil.charting.components), written from the app's calls. */
package com.github.mikephil.charting.components;

/**
 * The chart's legend switch. The app lists its legends in a RecyclerView, so the chart draws none.
 */
public class Legend extends ComponentBase {
}
