/* Stand-in for MPAndroidChart's YAxis (com.github.mikephil.charting.components), written from the app's calls. */
package com.github.mikephil.charting.components;

/**
 * A vertical axis of a bar chart. Only its switch is kept; the chart draws no vertical axes.
 */
public class YAxis extends ComponentBase {
}
