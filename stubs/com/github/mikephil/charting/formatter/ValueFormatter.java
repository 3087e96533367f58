/* Stand-in for MPAndroidChart's ValueFormatter (com.github.mikephil.charting.formatter), written from the app's calls. */
package com.github.mikephil.charting.formatter;

/**
 * Turns a value into the text a chart writes next to its bar or slice.
 */
public abstract class ValueFormatter {

    public abstract String getFormattedValue(float value);
}
