/* Stand-in for MPAndroidChart's XAxis (com.github.mikephil.charting.components), written from the app's calls. */
package com.github.mikephil.charting.components;

/**
 * The horizontal axis of a bar chart: a base line and one vertical grid line per bar.
 */
public class XAxis extends ComponentBase {

    private boolean drawGridLines = true;
    private boolean drawAxisLine = true;

    public void setDrawGridLines(boolean enabled) {
        drawGridLines = enabled;
    }

    public boolean isDrawGridLinesEnabled() {
        return drawGridLines;
    }

    public void setDrawAxisLine(boolean enabled) {
        drawAxisLine = enabled;
    }

    public boolean isDrawAxisLineEnabled() {
        return drawAxisLine;
    }
}
