/* Stand-in for MPAndroidChart's chart component base (com.github.mikephil.charting.components), written from the app's calls. */
package com.github.mikephil.charting.components;

/**
 * A part of a chart (legend, axis, description) that can be switched on or off.
 */
public abstract class ComponentBase {

    private boolean enabled = true;

    public void setEnabled(boolean enabled) {
        this.enabled = enabled;
    }

    public boolean isEnabled() {
        return enabled;
    }
}
